package dream.style.miaoy.main.goods.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.classification.EvaluateAllActivity;
import dream.style.miaoy.main.goods.checkphone.CheckPhotoActivity;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From a product's reviews on its detail screen to all reviews (EvaluateAllActivity), one
 * review with its replies (DetailsEvaluationActivity: like it, answer it) and its pictures
 * (CheckPhotoActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsEvaluationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void reviewsOpenOneReviewToLikeAndAnswerAndItsPictures() throws Exception {
        GoodsDetailsActivity detail = TestBackend.openProduct(1);
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(detail.getWindow().getDecorView(), "查看全部") != null, 8000));
        TestBackend.clickText(detail.getWindow().getDecorView(), "查看全部");
        Activity all = TestBackend.startNext();
        assertEquals(EvaluateAllActivity.class, all.getClass());
        View list = all.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(list, "味道淡淡的，还不错。") != null, 5000));

        TestBackend.clickText(list, "质地清爽，保湿效果很好，会回购。");
        DetailsEvaluationActivity one = (DetailsEvaluationActivity) TestBackend.startNext();
        View root = one.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, "油皮也可以用，很清爽") != null, 5000));
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(root).containsAll(java.util.List.of("感谢您的支持，欢迎再次光临！", "请问适合油皮吗？")), 5000));

        android.view.ViewGroup pics = root.findViewById(R.id.pic_recyclerview);
        assertTrue(TestBackend.waitFor(() -> pics.getChildCount() == 2, 3000));
        TestBackend.tap(pics.getChildAt(1).findViewById(R.id.image));
        Activity photos = TestBackend.startNext();
        assertEquals(CheckPhotoActivity.class, photos.getClass());
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_pic_number)).getText().toString());

        int likes = review().get("like_num").getAsInt();
        TestBackend.tap(root.findViewById(R.id.layout_like));
        assertTrue(TestBackend.waitFor(() -> ((TextView) root.findViewById(R.id.tv_like_num)).getText().toString().equals("" + (likes + 1)), 5000));

        ((EditText) root.findViewById(R.id.ed_content)).setText("谢谢分享");
        TestBackend.tap(root.findViewById(R.id.tv_sending));
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, "谢谢分享") != null, 5000));
    }

    private static JsonObject review() throws Exception {
        return TestBackend.call("GET", "productCommentDetail?comment_id=1").getAsJsonObject();
    }
}
