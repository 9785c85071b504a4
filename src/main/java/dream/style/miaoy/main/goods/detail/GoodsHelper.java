package dream.style.miaoy.main.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * 打开商品详情 (GoodsDetailsActivity) 的统一入口
 */
public class GoodsHelper {

    private GoodsHelper() {
    }

    /**
     * 普通商品
     *
     * @param productId 商品ID
     */
    public static void launch(Context context, int productId) {
        GoodsDetailsActivity.launch(context, productId);
    }

    /**
     * 秒杀商品
     *
     * @param productId 商品ID
     * @param seckillId 秒杀ID
     */
    public static void launch(Context context, int productId, int seckillId) {
        GoodsDetailsActivity.launch(context, productId, seckillId);
    }

    /**
     * 礼包里查看商品, attr 为拼好的规格文字 (或 "gift_hide_sale" 只看不买)
     */
    public static void launchForLookWithAttr(Activity activity, int productId, String attr) {
        GoodsDetailsActivity.launch(activity, productId, attr);
    }

    /**
     * 代理专区选购商品, 加入礼包后把结果带回 requestCode
     */
    public static void launchByAgentForResult(Activity activity, int productId, boolean is_enterprise_upgrade,
                                              boolean is_purchase, int gift_id, int requestCode) {
        GoodsDetailsActivity.launchForResult(activity, productId, is_enterprise_upgrade, is_purchase, gift_id, requestCode);
    }

    /**
     * 规格弹窗用的 Intent (不指定界面), 带上购买方式和商品信息
     */
    public static Intent getStyleIntent(int buyType, int productId, int seckillId, boolean is_enterprise_upgrade,
                                        boolean is_purchase, int gift_id, Serializable serializable) {
        return GoodsDetailsActivity.launch(buyType, productId, seckillId, is_enterprise_upgrade, is_purchase, gift_id, serializable);
    }
}
