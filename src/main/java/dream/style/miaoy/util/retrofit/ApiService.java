/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation. Each method
 * maps to one request: its annotation gives the verb and path, and its parameters become query
 * strings, form fields or a raw body. Every method returns an RxJava Observable that sends its
 * request when subscribed and emits the body converted to the declared bean by the Retrofit
 * instance's converter. Paths begin with "/", so Retrofit resolves them against the base URL's
 * host and drops any path the base URL has. DELETE calls that need a form body use @HTTP with
 * hasBody, because @DELETE carries no body.
 */
package dream.style.miaoy.util.retrofit;

import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.PcInfoBean;
import dream.style.miaoy.bean.AccountDetailBean;
import dream.style.miaoy.bean.ActivityGroupBean;
import dream.style.miaoy.bean.AddCartBean;
import dream.style.miaoy.bean.AddressListBean;
import dream.style.miaoy.bean.ArticleCateBean;
import dream.style.miaoy.bean.ArticleDetailBean;
import dream.style.miaoy.bean.ArticleListBean;
import dream.style.miaoy.bean.BankCardListBean;
import dream.style.club.miaoy.data.BannerBean;
import dream.style.miaoy.bean.BusinessTeamOrderLogBean;
import dream.style.miaoy.bean.CartListBean;
import dream.style.miaoy.bean.CartSettlementBean;
import dream.style.miaoy.bean.CateDataBean;
import dream.style.miaoy.bean.ChangeAccountListBean;
import dream.style.miaoy.bean.CheckCollectBean;
import dream.style.miaoy.bean.CollectListBean;
import dream.style.miaoy.bean.EnterpriseQrcodeBean;
import dream.style.miaoy.bean.EnterpriseStatusBean;
import dream.style.miaoy.bean.FirstTeamBean;
import dream.style.miaoy.bean.FootPrintBean;
import dream.style.miaoy.bean.GiftListBean;
import dream.style.miaoy.bean.GiftProductListBean;
import dream.style.miaoy.bean.HelpListBean;
import dream.style.miaoy.bean.HomeGoodsListBean;
import dream.style.miaoy.bean.ImgFileBean;
import dream.style.miaoy.bean.LabelBean;
import dream.style.miaoy.bean.LogBean;
import dream.style.miaoy.bean.LogStatisticsBean;
import dream.style.miaoy.bean.LoginBean;
import dream.style.miaoy.bean.MemberIntegralStatisticsBean;
import dream.style.miaoy.bean.MessagesGetListBean;
import dream.style.miaoy.bean.MyAccountBean;
import dream.style.miaoy.bean.MyAccountListBean;
import dream.style.miaoy.bean.MyGroupDetailBean;
import dream.style.miaoy.bean.MyGroupListBean;
import dream.style.miaoy.bean.MyNameCardBean;
import dream.style.miaoy.bean.MyPrivilegeBean;
import dream.style.miaoy.bean.MyTeamDetailBean;
import dream.style.miaoy.bean.PersonListBean;
import dream.style.miaoy.bean.PrivilegeDetailBean;
import dream.style.miaoy.bean.RankingBaseDetail;
import dream.style.miaoy.bean.RecommendProductListBean;
import dream.style.miaoy.bean.RewardLogBean;
import dream.style.miaoy.bean.RewardProductListBean;
import dream.style.miaoy.bean.SecKillGoodsBean;
import dream.style.miaoy.bean.SecKillGoodsListBean;
import dream.style.miaoy.bean.SecKillTimeListBean;
import dream.style.miaoy.bean.SecondTeamBean;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.bean.SupportBankBean;
import dream.style.miaoy.bean.TogetherGroupDetailBean;
import dream.style.miaoy.bean.VipIntegralBean;
import dream.style.miaoy.bean.WithdrawBankListBean;
import dream.style.miaoy.bean.WithdrawDetailBean;
import dream.style.miaoy.bean.WithdrawListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Some paths are reached by more than one method, each parsing into its own bean: /api/v1/log by
 * getMyAccountListInfo and log, member/collectList by getoCllectList and getMyCollection,
 * seckill/productList by getProductList and getSecKillGoods, member/feedback by addFeedback and
 * feedback, and member/delCollect by cancelMyCollection and delCollect. The names member, withdraw
 * and getArticleList are each overloaded across different endpoints, so the argument types pick
 * the request. For example, member(1, msg) goes to enterprise/bonus while member(map) goes to
 * /api/v1/member, and withdraw(id, pwd, 100.0) posts to /api/v1/withdraw while withdraw(map) posts
 * to transferBalance.
 */
public interface ApiService {


    @POST("/api/v1/login")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<LoginBean> login(@Body Map<String, String> phoneParams);

    /**
     * Takes no arguments, so the request is a bare GET of the path with no query string. The reply
     * parses into PcInfoBean, which is imported from the club data package rather than the bean
     * package most other responses use.
     */
    @GET("/api/v1/member/centerInfo")
    Observable<PcInfoBean> getCenterInfo();

    /**
     * 个人中心 - 我的分享 - 我的名片
     */
    @GET("/api/v1/member/card")
    Observable<MyNameCardBean> getMyNameCard(@QueryMap Map<String, String> params);

    /**
     * 个人中心 - 我的分享 - 团队
     */
    @GET("/api/v1/business/team")
    Observable<MyTeamDetailBean> getMyTeamDetail(@QueryMap Map<String, String> params);

    /**
     * 个人中心 - 我的分享 - 第一代人员
     */
    @GET("/api/v1/business/firstTeam")
    Observable<FirstTeamBean> getFirstTeam(@QueryMap Map<String, String> params);

    /**
     * 个人中心 - 我的分享 - 第二代人员
     */
    @GET("/api/v1/business/secondTeam")
    Observable<SecondTeamBean> getSecondTeam(@QueryMap Map<String, String> params);

    /**
     * 个人中心 - 我的分享 - 我的收益  -我的账户信息
     */
    @GET("/api/v1/business/account")
    Observable<MyAccountBean> getMyAccountInfo();

    /**
     * 个人中心 - 我的分享 - 账户 -我的账户列表
     */
    @GET("/api/v1/log")
    Observable<MyAccountListBean> getMyAccountListInfo(@QueryMap Map<String, String> params);

    /**
     * 个人中心 - 我的分享 - 账户 - 详情
     */
    @GET("/api/v1/business/transfer/log")
    Observable<AccountDetailBean> getMyAccountDetailInfo(@QueryMap Map<String, String> params);

    /**
     * 个人中心 - 支持的银行
     */
    @GET("/api/v1/bank")
    Observable<SupportBankBean> getSupportBank();

    /**
     * 个人中心 - 收货地址
     */
    @GET("/api/v1/member/addressList")
    Observable<AddressListBean> getAddressList();

    /**
     * 首页 - 商品列表接口
     */
    @GET("/api/v1/productList")
    Observable<HomeGoodsListBean> getHomeGoodsList(@QueryMap Map<String, Object> params);

    /**
     * 爆款专区 状态
     */
    @GET("/api/v1/enterprise/status")
    Observable<EnterpriseStatusBean> getEnterpriseStatus();

    /**
     * 礼物专区列表
     */
    @GET("/api/v1/enterprise/giftList")
    Observable<GiftListBean> getGiftList();


    /**
     * 获取礼物下的商品列表
     *
     * @param gift_id
     * @return
     */
    @GET("/api/v1/enterprise/giftProductList")
    Observable<GiftProductListBean> getGiftProductList(@Query("page") int page, @Query("size") int size, @Query("gift_id") int
            gift_id);

    /**
     * 奖励专区商品
     *
     * @param page
     * @param size
     * @return
     */
    @GET("/api/v1/enterprise/rewardProductList")
    Observable<RewardProductListBean> getRewardProductList(@Query("page") int page, @Query("size") int size);

    /**
     * 个人中心 - 收货地址 -添加收货地址
     */
    @FormUrlEncoded
    @POST("/api/v1/member/addAddress")
    Observable<SimpleBean> addAddress(@FieldMap Map<String, String> params);

    /**
     * 个人中心 - 收货地址 -修改收货地址
     */
    @FormUrlEncoded
    @PUT("/api/v1/member/editAddress")
    Observable<SimpleBean> editAddress(@FieldMap Map<String, String> params);

    /**
     * 个人中心 -申请微创客
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("/api/v1/member")
    Observable<SimpleBean> member(@FieldMap Map<String, String> params);


    /**
     * 个人中心 -更换手机号
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("/api/v1/member/resetMobile")
    Observable<NullBean> changePhone(@FieldMap Map<String, String> params);

    /**
     * 个人中心 -完善档案
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("/api/v1/business/realnameVerify")
    Observable<SimpleBean> realNameVerify(@FieldMap Map<String, Object> params);

    /**
     * 个人中心 - 收货地址 -删除收货地址
     *
     * @return
     */
    @HTTP(method = "DELETE", path = "/api/v1/member/delAddress", hasBody = true)
    @FormUrlEncoded
    Observable<SimpleBean> delAddress(@FieldMap Map<String, String> params);


    //我的消息

    /**
     * 获取我的消息
     *
     * @param map type(平台:system，留言:leave_word),page,size
     * @return
     */
    @GET("/api/v1/messages/getList")
    Observable<MessagesGetListBean> getMessageList(@QueryMap Map<String, Object> map);


    //帮助
    @GET("/api/v1/helpArticleCate")
    Observable<HelpListBean> getHelpList();

    /**
     * This getArticleList overload is chosen by a String argument: it reaches helpArticleList and
     * parses as HelpListBean, the same type getHelpList returns. A Map argument instead reaches
     * business/articleList as ArticleListBean. A cid of "5" is sent as ?cid=5, and Retrofit leaves
     * a null cid out of the query entirely.
     */
    @GET("/api/v1/helpArticleList")
    Observable<HelpListBean> getArticleList(@Query("cid") String cid);

    /**
     * 收藏列表
     *
     * @param page
     * @param size
     * @return
     */
    @GET("/api/v1/member/collectList")
    Observable<CollectListBean> getoCllectList(@Query("page") int page, @Query("size") int size);


    /**
     * Retrofit sends the array of imgs as one repeated imgs field per element.
     */
    @FormUrlEncoded
    @POST("/api/v1/member/feedback")
    Observable<SimpleBean> addFeedback(@Field("type_id") int type_id, @Field("content") String content, @Field("imgs") String[] imgs);


    //反馈
    // The body goes out as the caller built it, so type_id and content travel in the query.
    @POST("/api/v1/member/feedback")
    Observable<SimpleBean> feedback(@Query("type_id") int type_id, @Query("content") String content, @Body RequestBody
            multipartBody);

    //上传图片获取文件的id
    @Multipart
    @POST("/api/v1/imgFile")
    Observable<ImgFileBean> imgFile(@Body RequestBody multipartBody);

    //日志记录
    @GET("/api/v1/log")
    Observable<LogBean> log(@QueryMap Map<String, String> phoneParams);

    /**
     * 浏览记录
     *
     * @return
     */
    @GET("/api/v1/member/productViewLog")
    Observable<FootPrintBean> getFootPrint();

    /**
     * 首页搜索,添加搜索关键字
     *
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/member/addSearch")
    Observable<SimpleBean> addSearch(@Field("keyword") String keyword);

    //删除购物车
    @HTTP(method = "DELETE", path = "/api/v1/member/delCart", hasBody = true)
    @FormUrlEncoded
    Observable<SimpleBean> delCart(@Field("cart_ids") String cart_ids);


    @DELETE("/api/v1/member/delCollect")
    Observable<NullBean> cancelMyCollection(@QueryMap Map<String, String> queryMap);

    /**
     * 查询账户集合
     *
     * @return
     */
    @GET("/api/v1/accountList")
    Observable<ChangeAccountListBean> getAccountList();

    /**
     * 切换账户
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/member/selectAccount")
    Observable<NullBean> changeAccount(@Field("user_code_dw") String note);

    /**
     * Like cancelMyCollection, this DELETE carries its parameters only in the query string, so the
     * entries to remove must be identified in the map. An empty map sends a bare DELETE of the
     * path. Entries are appended in the map's iteration order, which a HashMap does not fix.
     */
    @DELETE("/api/v1/member/delProductViewLog")
    Observable<NullBean> deleteProductViewLog(@QueryMap Map<String, String> map);


    /**
     * 更换购物车数量
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/member/addCart")
    Observable<AddCartBean> addCart(@FieldMap Map<String, String> params);


    //购物车修改价格,运费
    @GET("/api/v1/member/cartSettlement")
    Observable<CartSettlementBean> getCartPrice(@QueryMap HashMap<String, String> params);

    /**
     * 购物车列表
     *
     * @return
     */
    @GET("/api/v1/member/cartList")
    Observable<CartListBean> getMemberCartList();


    /**
     * 会员积分
     *
     * @return
     */
    @GET("/api/v1/member/integral")
    Observable<VipIntegralBean> getMemberIntegral(@QueryMap Map<String, String> stringStringMap);

    /**
     * 会员积分统计
     *
     * @return
     */
    @GET("/api/v1/member/integralStatistics")
    Observable<MemberIntegralStatisticsBean> getMemberIntegralStatistics();

    /**
     * 商品详情标签组
     *
     * @return
     */
    @GET("/api/v1/label")
    Observable<LabelBean> getAddressLabel(@Query("type") String type);


    //添加银行卡

    /**
     * 绑定银行卡
     *
     * @param stringStringMap
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/business/addBankCard")
    Observable<SimpleBean> bindBankCard(@FieldMap Map<String, String> stringStringMap);


    /**
     * 通过手机重置支付密码
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("/api/v1/business/mobileResetPaypwd")
    Observable<SimpleBean> mobileResetPayPwd(@FieldMap Map<String, String> stringStringMap);

    /**
     * 首次设置密码
     *
     * @param pay_password
     * @return
     */
    @FormUrlEncoded
    @PUT("/api/v1/business/firstSetPaypwd")
    Observable<SimpleBean> firstSetPayPwd(@Field("pay_password") String pay_password);

    /**
     * 修改支付密码
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("/api/v1/business/resetPaypwd")
    Observable<SimpleBean> resetPayPwd(@Field("old_pay_password") String old_pay_password,
                                       @Field("new_pay_password") String new_pay_password);

    /**
     * 检查支付密码
     *
     * @param pay_password
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/business/checkPaypwd")
    Observable<SimpleBean> checkPayPwd(@Field("pay_password") String pay_password);

    /**
     * 获取集团活动区域
     */
    @GET("/api/v1/group/zone")
    Observable<ActivityGroupBean> getActivityGroup();


    /**
     * 当前用户的拼团列表
     */
    @GET("/api/v1/group/list")
    Observable<MyGroupListBean> getMyGroupList(@QueryMap Map<String, String> map);

    /**
     * 当前用户的拼团详情
     *
     * @return
     */
    @GET("/api/v1/group/openDetail")
    Observable<MyGroupDetailBean> getMyGroupDetail(@QueryMap Map<String, String> map);

    /**
     * 当前集团拼团详情
     *
     * @return
     */
    @GET("/api/v1/group/detail")
    Observable<TogetherGroupDetailBean> getGroupDetailInfo(@QueryMap Map<String, String> map);

    /**
     * 秒杀专区 - 时间集合
     */
    @GET("/api/v1/seckillTimeList")
    Observable<SecKillTimeListBean> getKillTimeList();

    /**
     * 秒杀专区 - 商品
     */
    @GET("/api/v1/seckill/productList")
    Observable<SecKillGoodsListBean> getProductList(@Query("seckill_id") String seckill_id);

    /**
     * 分享名片 -
     *
     * @return
     */
    @GET("/api/v1/annunciation")
    Observable<RankingBaseDetail> getAnnunciationInfo(@QueryMap Map<String, String> map);

    /**
     * 我的钱包 - 账户明细
     */
    @GET("/api/v1/logStatistics")
    Observable<LogStatisticsBean> getLogStatistics();

    /**
     * 漫基金 - 业务团队消费记录 - 团队订单
     */
    @GET("/api/v1/business/teamOrderLog")
    Observable<BusinessTeamOrderLogBean> getBusinessTeamOrderLog(@QueryMap HashMap<String, String> params);

    /**
     * 获取奖励专区状态
     *
     * @return
     */
    @GET("/api/v1/enterprise/rewardStatus")
    Observable<AddressListBean> getRewardStatus();


    /**
     * 申请微创客
     *
     * @param status 0不同意  1同意
     * @param msg    留言
     * @return
     */
    @FormUrlEncoded
    @PUT("/api/v1/enterprise/bonus")
    Observable<SimpleBean> member(@Field("status") int status, @Field("msg") String msg);

    /**
     * 我的收藏-取消关注
     *
     * @param param
     */
    @HTTP(method = "DELETE", path = "/api/v1/member/delCollect", hasBody = true)
    @FormUrlEncoded
    Observable<SimpleBean> delCollect(@Field("member_collect_ids") String param);

    /**
     * 我的钱包-代币提现列表
     */
    @GET("/api/v1/withdraw/lst")
    Observable<WithdrawListBean> getWithdrawList(@QueryMap Map<String, String> params);

    /**
     * 我的钱包-代币提现
     */
    @POST("/api/v1/withdraw")
    @FormUrlEncoded
    Observable<SimpleBean> withdraw(@Field("member_bank_id") int member_bank_id,
                                    @Field("pay_password") String pay_password,
                                    @Field("withdraw_money") double withdraw_money);

    /**
     * 我的钱包-代币提现详情
     */
    @GET("/api/v1/withdraw/detail")
    Observable<WithdrawDetailBean> getWithdrawDetail(@Query("withdraw_id") int id);

    /**
     * 我的钱包-代币兑换/提现/奖励申请/推广费转可用代币申请 -提现银行卡列表
     */
    @GET("/api/v1/withdraw/bankList")
    Observable<WithdrawBankListBean> getWithdrawBankList();

    /**
     * 我的钱包-解绑银行卡
     */
    @HTTP(method = "DELETE", path = "/api/v1/business/delBankCard", hasBody = true)
    @FormUrlEncoded
    Observable<SimpleBean> unBindBankCard(@Field("member_bank_id") String member_bank_id,
                                          @Field("pay_password") String pay_password);

    /**
     * 我的钱包-代币转账
     */
    @POST("/api/v1/transferBalance")
    @FormUrlEncoded
    Observable<SimpleBean> withdraw(@FieldMap HashMap<String, Object> params);

    /**
     * 个人中心-收藏列表
     */
    @GET("/api/v1/member/collectList")
    Observable<CollectListBean> getMyCollection(@QueryMap Map<String, String> params);

    /**
     * 详情-是否已关注
     */
    @GET("/api/v1/member/checkCollect")
    Observable<CheckCollectBean> checkCollect(@Query("collect_id") int id);


    /**
     * 公式-添加收藏
     */
    @POST("/api/v1/member/addCollect")
    @FormUrlEncoded
    Observable<SimpleBean> addCollect(@Field("collect_id") int id);

    /**
     * 收货人集合列表
     *
     * @return
     */
    @GET("/api/v1/member/personList")
    Observable<PersonListBean> getPersonList();

    /**
     * 添加默认收货人
     *
     * @return
     */
    @POST("/api/v1/member/addPerson")
    @FormUrlEncoded
    Observable<SimpleBean> addPerson(@Field("idcard") String idcard, @Field("real_name") String real_name,
                                     @Field("is_default") int is_default);

    /**
     * 删除收货人
     *
     * @return
     */
    @HTTP(method = "DELETE", path = "/api/v1/member/delPerson", hasBody = true)
    @FormUrlEncoded
    Observable<SimpleBean> delPerson(@Field("person_ids") String person_ids);

    /**
     * 编辑收货人
     *
     * @return
     */
    @PUT("/api/v1/member/editPerson")
    @FormUrlEncoded
    Observable<SimpleBean> editPerson(@FieldMap Map<String, String> params);

    /**
     * 分销申请
     */
    @POST("/api/v1/enterprise/apply")
    @FormUrlEncoded
    Observable<SimpleBean> apply(@Field("license") String license, @Field("invitation_code") String invitation_code);

    /**
     * 企业分销商二维码
     */
    @GET("/api/v1/enterprise/qrcode")
    Observable<EnterpriseQrcodeBean> getEnterpriseQrCode();


    /**
     * 分销申请详情
     */
    @GET("/api/v1/enterprise/applyDetail")
    Observable<CheckCollectBean> enterpriseApplyDetail();

    /**
     * 企业被驳回，点击按钮修改信息后调用此接口
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("/api/v1/enterprise/applyAgain")
    Observable<SimpleBean> enterpriseApplyAgain(@Field("license") String license,
                                                @Field("invitation_code") String invitation_code,
                                                @Field("id") int id);

    /**
     * 获取推荐产品列表
     *
     * @param page
     * @param size
     * @return
     */
    @GET("/api/v1/member/recommendProductList")
    Observable<RecommendProductListBean> recommendProductList(@Query("page") int page, @Query("size") int size);


    /**
     * 首页Banner
     *
     * @return
     */
    @GET("/api/v1/banner")
    Observable<BannerBean> getBanner(@Query("type") String type);


    /**
     * 帮助中心 - 获取文章分类
     *
     * @return
     */
    @GET("/api/v1/business/articleCate")
    Observable<ArticleCateBean> getArticleCate();


    /**
     * 帮助中心 - 根据cid获取分类文章列表
     *
     * @return
     */

    @GET("/api/v1/business/articleList")
    Observable<ArticleListBean> getArticleList(@QueryMap Map<String, String> cid);


    /**
     * 帮助中心 - 根据id获取文章详情
     *
     * @return
     */
    @GET("/api/v1/business/article")
    Observable<ArticleDetailBean> getArticleDetail(@Query("id") String id);

    /**
     * 帮助中心 - 获取银行卡列表
     *
     * @return
     */
    @GET("/api/v1/business/bankList")
    Observable<BankCardListBean> getBankList();


    /**
     * Parameterless GET whose reply parses as MyPrivilegeBean. The separate levelIntroduction
     * endpoint is reached through getPrivilegeDetail and parses into PrivilegeDetailBean.
     */
    @GET("/api/v1/member/privilege")
    Observable<MyPrivilegeBean> getMyPrivilegeInfo();


    /**
     * Fetches category data with no parameters, so each call sends the same request, and any
     * narrowing of the result is left to whoever reads the CateDataBean.
     */
    @GET("/api/v1/cate")
    Observable<CateDataBean> getCateData();

    /**
     * 获取个人会员等级介绍
     *
     * @return
     */
    @GET("/api/v1/member/levelIntroduction")
    Observable<PrivilegeDetailBean> getPrivilegeDetail();


    /**
     * 获取秒杀商品列表
     *
     * @return
     */
    @GET("/api/v1/seckill/productList")
    Observable<SecKillGoodsBean> getSecKillGoods();


    /**
     * Values must be strings, so the caller converts numbers: a map holding page "1" and size "10"
     * produces ?page=1&size=10, in the map's iteration order. Methods whose maps take Object
     * values send each value's toString instead. The Observable is cold, so each subscription
     * sends a fresh request, and subscribing twice fetches the log twice.
     */
    @GET("/api/v1/rewardLog")
    Observable<RewardLogBean> getRewardLog(@QueryMap Map<String, String> map);
}
