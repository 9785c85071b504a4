/*
 * Shows the audit result screen with a title and a back action that finish it. It reads the
 * integer extra "apply_status" from the launching Intent, defaulting to 0, and maps 0 to 3 to
 * pending, approved, not approved and under review strings. The chosen text is written to the log
 * and no view receives it.
 */
package dream.style.miaoy.main.bus.business_license;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.util.play.LogUtils;

/**
 * 审核结果
 */
public class UploadBusinessResultActivity extends BaseActivity {


    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.image)
    ImageView image;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_upload_business_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.audit_results);
        tvTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAc();
            }
        });

        Intent intent = getIntent();
        // A missing extra reads as 0 and so maps to the pending-review text.
        int apply_status = intent.getIntExtra("apply_status", 0);
        // Keeps the value 0 when apply_status is outside 0 to 3.
        int resourcesId = 0;
        if (apply_status == 0) {
            resourcesId = R.string.pending_review;
        }else if (apply_status == 1) {
            resourcesId = R.string.approved;
        }else if (apply_status == 2) {
            resourcesId = R.string.not_approved;
        }else if (apply_status == 3) {
            resourcesId = R.string.under_review;
        }
        LogUtils.e("审核结果：" + getString(resourcesId));

    }

    /**
     * Runs the default back handling, then finishAc.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAc();
    }
}
