package dream.style.club.miaoy.com;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import dream.style.club.miaoy.BuildConfig;
import dream.style.club.miaoy.data.SpGo;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * App 的常量与小工具: 接口地址、配置、操作码、权限组、屏幕、时间、动画和调试输出.
 */
public final class My {
    public static final boolean DEBUG = BuildConfig.DEBUG;

    private My() {
    }

    /**
     * 接口地址: 基址由系统属性 api.url 给出, 默认 BuildConfig.API_URL
     */
    public static final class net {
        private static final String API = System.getProperty("api.url", BuildConfig.API_URL) + "/api/v1/";

        public static final String tab = API + "tab";
        public static final String systemConfig = API + "systemConfig";
        public static final String areaCode = API + "areaCode";
        public static final String region = API + "region";
        public static final String banner = API + "banner";
        public static final String refreshToken = API + "refreshToken";
        public static final String version = API + "version";
        public static final String index = API + "index";
        public static final String agreement = API + "agreement";
        public static final String registerConfig = API + "registerConfig";
        public static final String log = API + "log";
        public static final String img_file = API + "imgFile";
        public static final String video_file = API + "videoFile";
        public static final String echatSign = API + "echatSign";
        // 登录注册
        public static final String getCaptcha = API + "captcha";
        public static final String send = API + "send";
        public static final String verify = API + "verify";
        public static final String login = API + "login";
        public static final String mobileLogin = API + "mobileLogin";
        public static final String wechatLogin = API + "wechatLogin";
        public static final String bind_mobile = API + "bindMobile";
        public static final String register = API + "register";
        public static final String resetPassword = API + "resetPassword";
        public static final String resetLoginpwd = API + "member/resetLoginpwd";
        public static final String referrer = API + "member/referrer";
        // 会员
        public static final String member = API + "member";
        public static final String centerInfo = API + "member/centerInfo";
        public static final String getAddressList = API + "member/addressList";
        public static final String add_address = API + "member/addAddress";
        public static final String edit_address = API + "member/editAddress";
        public static final String del_address = API + "member/delAddress";
        public static final String getLabel = API + "label";
        public static final String personList = API + "member/personList";
        public static final String addPerson = API + "member/addPerson";
        public static final String editPerson = API + "member/editPerson";
        public static final String delPerson = API + "member/delPerson";
        public static final String collectList = API + "member/collectList";
        public static final String addCollect = API + "member/addCollect";
        public static final String delCollect = API + "member/delCollect";
        public static final String checkCollect = API + "member/checkCollect";
        public static final String feedback = API + "member/feedback";
        public static final String member_product_viewlog = API + "member/productViewLog";
        public static final String recommend_roducts = API + "member/recommendProductList";
        public static final String MemberCoupon = API + "member/coupon";
        public static final String memberLevelList = API + "member/levelList";
        public static final String memberLeaderBoard = API + "member/leaderBoard";
        public static final String levelSetting = API + "member/levelSetting";
        // 商品
        public static final String cate = API + "cate";
        public static final String cateRecommend = API + "cateRecommend";
        public static final String hot_search = API + "hotSearch";
        public static final String product_list = API + "productList";
        public static final String product_channel_list = API + "productChannelList";
        public static final String product_detail = API + "productDetail";
        public static final String sku_detail = API + "skuDetail";
        public static final String product_coupon = API + "productCoupon";
        public static final String receiveCoupon = API + "receiveCoupon";
        public static final String checkAddressStock = API + "checkAddressStock";
        public static final String shareProductInfo = API + "shareProductInfo";
        public static final String commentList = API + "commentList";
        public static final String getcommentList = API + "productCommentList";
        public static final String getProductReviewList = API + "productReviewList";
        public static final String ProductCommentDetail = API + "productCommentDetail";
        public static final String reviewLike = API + "review/like";
        public static final String reviewUnlike = API + "review/unlike";
        public static final String getActivityProductList = API + "activityProductList";
        public static final String ZoneDetail = API + "zone/detail";
        public static final String activityShareInfo = API + "activity/shareInfo";
        public static final String getOverseasCate = API + "overseas/cate";
        public static final String getOverseasProduct = API + "overseas/productList";
        public static final String seckill_time_list = API + "seckillTimeList";
        public static final String seckill_goods_list = API + "seckill/productList";
        // 购物车与订单
        public static final String add_cart = API + "member/addCart";
        public static final String del_cart = API + "member/delCart";
        public static final String cartList = API + "member/cartList";
        public static final String changeCartNum = API + "member/changeCartNum";
        public static final String shareCart = API + "member/shareCart";
        public static final String orderConfirm = API + "order/confirm";
        public static final String createOrder = API + "order/create";
        public static final String OrderCoupon = API + "order/coupon";
        public static final String orderpay = API + "order/pay";
        public static final String OrderPay = API + "order/payment";
        public static final String orderLists = API + "order/lists";
        public static final String orderDetail = API + "order/detail";
        public static final String orderproductlist = API + "order/productList";
        public static final String cancelOrder = API + "order/cancel";
        public static final String receiptOrder = API + "order/receipt";
        public static final String orderDel = API + "order/del";
        public static final String CommentOrder = API + "order/comment";
        public static final String expressList = API + "order/expressList";
        public static final String expressDetail = API + "order/expressDetail";
        // 售后
        public static final String addReturn = API + "return/add";
        public static final String returnList = API + "return/list";
        public static final String returnDetail = API + "return/detail";
        public static final String returnCancel = API + "return/cancel";
        public static final String returnUpdate = API + "return/update";
        public static final String returnupdateDetail = API + "return/updateDetail";
        public static final String returnExpressDetail = API + "return/expressDetail";
        // 拼团
        public static final String groupProductList = API + "group/productList";
        public static final String groupDetail = API + "group/detail";
        public static final String groupJoinList = API + "group/joinList";
        public static final String groupPwd = API + "group/pwd";
        public static final String groupPwddecode = API + "group/pwdDecode";
        // 店铺
        public static final String search_merchant = API + "merchant/search";
        public static final String merchant_home = API + "merchant/home";
        public static final String merchant_info = API + "merchant/info";
        public static final String merchant_products = API + "merchant/products";
        public static final String merchant_coupons = API + "merchant/coupons";
        public static final String merchant_categories = API + "merchant/categories";
        public static final String merchant_activity = API + "merchant/activity";
        public static final String merchant_menu = API + "merchant/menu";
        public static final String merchant_share = API + "merchant/share";
        public static final String MerchantBuyerShowList = API + "merchant/buyerShowList";
        public static final String merchantBuyerShowDetail = API + "merchant/buyerShowDetail";
        public static final String MerchantBuyerShowCommentList = API + "merchant/buyerShowCommentList";
        public static final String merchantBuyerShowComment = API + "merchant/buyerShowComment";
        public static final String addBuyShowLike = API + "merchant/addBuyShowLike";
        public static final String removeBuyShowLike = API + "merchant/removeBuyShowLike";
        // 消息
        public static final String MessageGetList = API + "messages/getList";
        public static final String MessagesTypeGetList = API + "messages/typeList";
        public static final String MessageRead = API + "messages/read";
        public static final String messagesSend = API + "messages/send";
        public static final String deleteMessage = API + "messages/delete";
        public static final String circleMsg = API + "FriendCircle/countMessageTip";
        // 商学院与提现
        public static final String businessCenterInfo = API + "business/centerInfo";
        public static final String businessTeam = API + "business/team";
        public static final String FirstTeam = API + "business/firstTeam";
        public static final String SecondTeam = API + "business/secondTeam";
        public static final String businessArticleCate = API + "business/articleCate";
        public static final String businessArticle = API + "business/article";
        public static final String articleList = API + "business/articleList";
        public static final String article_shareInfo = API + "business/articleShareInfo";
        public static final String businessCcheckPaypwd = API + "business/checkPaypwd";
        public static final String businessDelBankCard = API + "business/delBankCard";
        public static final String withdrawList = API + "withdraw/lst";
        public static final String withdrawHandlingFee = API + "withdraw/handlingFee";
        public static final String getrewardLog = API + "rewardLog";
        // 企业会员
        public static final String status = API + "enterprise/status";
        public static final String rewardStatus = API + "enterprise/rewardStatus";
        public static final String bonus = API + "enterprise/bonus";
        public static final String apply = API + "enterprise/apply";
        public static final String applyDetail = API + "enterprise/applyDetail";
        public static final String giftList = API + "enterprise/giftList";
        public static final String productList = API + "enterprise/giftProductList";
        public static final String rewardProductList = API + "enterprise/rewardProductList";
        public static final String reward = API + "enterprise/reward";
        public static final String enterpriseCreate = API + "enterprise/create";
        public static final String enterpriseOpenGift = API + "enterprise/openGift";
        public static final String enterprisePay = API + "enterprise/pay";
        public static final String enterprisePayInfo = API + "enterprise/payInfo";
        public static final String enterpriseReferrer = API + "enterprise/referrer";
        public static final String member_cartList = API + "enterprise/cartList";
        public static final String member_delCart = API + "enterprise/delCart";
        public static final String giftCartSettlement = API + "enterprise/giftCartSettlement";
        public static final String pool_cartList = API + "enterprise/poolCartList";
        public static final String poolCartSettlement = API + "enterprise/poolCartSettlement";
        // 短视频与直播
        public static final String videoList = API + "video/list";
        public static final String videoLike = API + "video/like";
        public static final String videoUnlike = API + "video/unlike";
        public static final String videoComment = API + "video/comment";
        public static final String videoCommentList = API + "video/commentList";
        public static final String myRoom = API + "liveRoom/myRoom";
        public static final String updateRoom = API + "liveRoom/update";
        public static final String liveRoomProducts = API + "liveRoom/products";
        public static final String liveRoomVideoList = API + "liveRoom/videoList";
        public static final String liveRoomLike = API + "liveRoom/like";
        public static final String liveRoomUnlike = API + "liveRoom/unlike";
        public static final String liveRoomFeedback = API + "liveRoom/feedback";
        public static final String liveRoomSaveStatistics = API + "liveRoom/saveStatistics";
        public static final String liveRoomInfo = API + "liveRoom/info";
    }

    public static final class config {
        public static final int appVersionCode = BuildConfig.VERSION_CODE;
        public static final String appVersionName = BuildConfig.VERSION_NAME;
        public static final long app_start_delay_time = 1500L;
        public static final String default_area_code = "86";
        public static final int home_tab_num = 4;
        public static final String language = "zh-CN";
        public static final int password_must_have_at_least_digits = 6;
        public static final int simple_line_color = 0xFFEEEEEE;
        /**
         * 界面版本(渠道), 3 为完整版
         */
        private static final int UI_VERSION = 3;

        public static boolean isV1() {
            return UI_VERSION == 1;
        }

        public static boolean isV2() {
            return UI_VERSION == 2;
        }

        public static boolean isV3() {
            return UI_VERSION == 3;
        }

        /**
         * 广告位编号 -> 接口的 type
         */
        public static String getMyTypeByAllBannerType(int type) {
            switch (type) {
                case 0:
                    return "enterprise";
                case 10:
                    return "agent";
                default:
                    return String.valueOf(type);
            }
        }

        /**
         * 登录失效: 清除登录数据, 打开登录入口
         */
        public static void gotoLogin(Activity activity) {
            SpGo.user().clearAllData();
            Context context = activity != null ? activity : Lin.handle.app();
            if (context == null) return;
            Intent intent = new Intent().setClassName(context, "dream.style.miaoy.login.HelloActivity");
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * 应用已在运行时点击图标: 不再走启动页, 直接回到原来的界面
         *
         * @return true: 已关闭启动页
         */
        public static boolean startBack(Activity activity) {
            Intent intent = activity.getIntent();
            if (!activity.isTaskRoot() && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intent.getAction())) {
                activity.finish();
                return true;
            }
            return false;
        }
    }

    public static final class debug {
        public static final boolean NO_CHECK_VERSION = false;
        public static final boolean TEMPORARY_NET_OPEN = false;
        public static final String invitation_code = "";
    }

    /**
     * H5 链接里的 ac 参数 -> MainActivity 打开的页面
     */
    public static final class h5 {
        public static String getMyAc(String ac) {
            if ("order".equals(ac)) return "dream.style.miaoy.main.order.MyOrderActivity";
            return null;
        }
    }

    public static final class is {
        public static boolean login() {
            return SpGo.user().getIsLogin();
        }

        public static boolean setPsw() {
            return SpGo.user().isUserHasSetPsw();
        }

        public static boolean needUpdatePersonalCenter() {
            return operate.needUpdatePersonalCenter;
        }
    }

    /**
     * 会员等级: 0 普通用户, 1 VIP, 2 金卡及以上
     */
    public static final class level {
        public static boolean noHuiYuan() {
            return SpGo.user().getUserLevel() <= 0;
        }

        public static boolean isLargeVip() {
            return SpGo.user().getUserLevel() >= 2;
        }

        public static boolean isLowGoldCard() {
            return SpGo.user().getUserLevel() < 2;
        }
    }

    public static final class operate {
        public static final int launch_main = 0x100;
        public static final int operate_data = 0x101;
        public static final int result_data = 0x102;
        public static final int refresh_data = 0x103;
        public static final int hide_big_gift_package_operate = 0x104;
        public static final int rebuy_big_gift_package_operate = 0x105;
        public static boolean is_user_need_to_home_first = false;
        private static boolean needUpdatePersonalCenter = false;

        public static void updatePersonalCenter() {
            needUpdatePersonalCenter = true;
        }

        public static void updatePersonalCenterFinish() {
            needUpdatePersonalCenter = false;
        }
    }

    public static final class permission {
        public static final String[] base = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        public static final String[] zhibo = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    public static final class screen {
        /**
         * 设计稿宽度(dp)
         */
        public static final float BASE_WIDTH = 375f;

        public static float ds() {
            return Resources.getSystem().getDisplayMetrics().density;
        }

        public static int w() {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        public static int h() {
            return Resources.getSystem().getDisplayMetrics().heightPixels;
        }
    }

    public static final class color {
        public static final int white = Color.WHITE;
        public static final int black = Color.BLACK;
        public static final int bg_progress = 0xFFF1F1F1;
        public static final int main_tab_default = 0xFF999999;
    }

    /**
     * AdMan 里各个板块的标记
     */
    public static final class ad {
        public static final int top_layout = 1;
        public static final int top_image = 2;
        public static final int top_type = 3;
        public static final int account_view = 4;
        public static final int my_team_view = 5;
        public static final int daily_info = 6;
        public static final int today_kill_time = 7;
        public static final int today_kill_goods = 8;
        public static final int single_layout = 9;
        public static final int single_grid = 10;
        public static final int gift_package_zone = 11;
        public static final int single_product_zone = 12;
    }

    public static final class symbol {
        public static String add1(String s) {
            return "+" + s;
        }

        public static String brackets(String s) {
            return "(" + s + ")";
        }

        public static String brackets(int i) {
            return brackets(String.valueOf(i));
        }
    }

    public static final class time {
        private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

        /**
         * "yyyy-MM-dd HH:mm:ss" -> 毫秒, 格式不对时为 0
         */
        public static long data2timeMs(String date) {
            try {
                return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date).getTime();
            } catch (ParseException | NullPointerException e) {
                return 0;
            }
        }

        /**
         * 明天零点的毫秒数
         */
        public static long tomorrow() {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        }
    }

    public static final class anim {
        private static final long DURATION = 250;

        /**
         * 底部弹出面板 panel, 同时显示遮罩 bg
         */
        public static void bottomIn(LinearLayout panel, LinearLayout bg) {
            bg.setVisibility(View.VISIBLE);
            panel.setVisibility(View.VISIBLE);
            TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0);
            in.setDuration(DURATION);
            panel.startAnimation(in);
        }

        public static void bottomOut(LinearLayout panel, LinearLayout bg) {
            panel.setVisibility(View.GONE);
            bg.setVisibility(View.GONE);
        }

        /**
         * 放大再缩回
         */
        public static void zoomInAndOut(ImageView iv) {
            iv.animate().scaleX(1.3f).scaleY(1.3f).setDuration(DURATION / 2)
                    .withEndAction(() -> iv.animate().scaleX(1f).scaleY(1f).setDuration(DURATION / 2).start())
                    .start();
        }
    }

    /**
     * 调试输出和测试数据
     */
    public static final class test {
        private static final String TAG = "My.test";
        public static final String videoHttp = net.API + "video/sample.mp4";
        public static final List<Object> imgList = new ArrayList<>();
        private static long startTime;

        public static void toast(String msg) {
            Context context = Lin.handle.current() != null ? Lin.handle.current() : Lin.handle.app();
            if (context == null || msg == null) return;
            Context app = context.getApplicationContext();
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }

        public static void log(String msg) {
            if (DEBUG) Log.e(TAG, msg);
        }

        public static void clickTest(int position) {
            log("click " + position);
        }

        public static void printList(List<File> list) {
            log(String.valueOf(list));
        }

        public static void printMemberOpenState(int state, String orderSn) {
            log("member open state " + state + ", " + orderSn);
        }

        public static void printfObjects(String a, String b) {
            log(a + ", " + b);
        }

        public static void timeStart() {
            startTime = System.currentTimeMillis();
        }

        public static void timeEnding(String tag) {
            log(tag + ": " + (System.currentTimeMillis() - startTime) + "ms");
        }

        /**
         * n 个相同的占位条目
         */
        public static List<String> getHowManyString(int n, String s) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < n; i++) list.add(s);
            return list;
        }

        public static List<String> getListString(String s) {
            List<String> list = new ArrayList<>();
            for (int i = 1; i <= 5; i++) list.add(s + i);
            return list;
        }
    }
}
