/*
 * Wraps the backend calls for orders, returns, addresses, carts, favourites, coupons, merchants,
 * videos, messages, teams and payouts, each as one static method that builds a single OkGo request
 * and hands the reply to an asynchronous StringCallback. Every method follows the same chain:
 * choose the HTTP verb and endpoint (taken from My.net except in jpushTest), set the shared cache
 * key and CacheMode.DEFAULT, add a Bearer token read from SpGo.user() plus Accept, Accept-Language
 * from My.config.language and a JSON Content-Type, then attach the arguments and call execute.
 * Arguments travel either as named params or, in the methods that take a json string or build an
 * AddCommentBean, as a raw JSON body through upJson. No state is kept between calls: the token and
 * the language are read again on each call, so a new login or language takes effect from the next
 * request, and the outcome reaches the caller only through the callback.
 */
package dream.style.miaoy.util.play;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.bean.AddCommentBean;

import java.util.List;

/**
 * Has no fields and only static methods, so there is nothing to construct; OkGo must already be
 * initialised and SpGo.user() must return a user object, because each method dereferences it
 * before the request is even built.
 */
public class HttpUtil {

    /**
     * Fetches the order confirmation data with a GET, so every value here ends up in the query
     * string. The signature takes the upgrade flag before the reward flag, but the params are
     * added reward first; they are matched by key name, not by position, so swapping the two
     * arguments at a call site silently swaps the flags. buyToGroup is turned into text with + "",
     * so 1 is sent as "1". cartIds and memberCouponIds are single strings, which means the caller
     * has to join any list of ids itself before calling.
     */
    public static void confirmOrder(String cartIds,int _is_enterprise_upgrade,int _is_enterprise_reward,int agentGiftId,int buyToGroup,double useMemberCurrency,String memberCouponIds, int address_id,
                                    StringCallback callback) {
        // The cacheKey literal and CacheMode.DEFAULT are repeated unchanged in every method of
        // this class, so changing the caching policy means editing each method. The Authorization
        // value is built on each call, so a token refreshed in SpGo is used from the next request
        // onward.
        OkGo.<String>get(My.net.orderConfirm)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .params("cart_ids", cartIds)
                .params("is_enterprise_reward", _is_enterprise_reward)
                .params("is_enterprise_upgrade", _is_enterprise_upgrade)
                .params("agent_gift_id", agentGiftId)
                .params("is_purchase", buyToGroup + "")
                .params("use_member_currency", useMemberCurrency)
                .params("member_coupon_ids", memberCouponIds)
                .params("address_id", address_id)
                .execute(callback);
    }
    /**
     * Posts the caller's JSON text unchanged as the request body through upJson. Nothing here
     * checks or reshapes it, so the caller owns the field names and the serialisation. Same
     * body-only shape as addReturn, returnUpdate and OrderPay.
     */
    public static void CreateOrder(String json,StringCallback callback) {
        OkGo.<String>post(My.net.createOrder)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization", "Bearer " + SpGo.user().getAccessToken())
                .headers("Accept", "*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(callback);

    }
    /**
     * Pages through the order list with a GET. The argument names do not match the keys they fill:
     * date is sent as type, status as normal_status, and type as group_status. Keep this mapping
     * in mind when adding a filter, because a caller passing type expects group_status to change,
     * not the type key.
     */
    public static void getOrderLists(int page, int size , String date, String status,String type, StringCallback callback){
        OkGo.<String>get(My.net.orderLists)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("page",page)
                .params("size",size)
                .params("type",date)
                .params("normal_status",status)
                .params("group_status",type)
                .execute(callback);
    }
    /**
     * One-key GET: the type argument selects which label set the getLabel endpoint returns.
     */
    public static void getLabel( String type, StringCallback callback){
        OkGo.<String>get(My.net.getLabel)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("type",type)
                .execute(callback);
    }
    /**
     * Submits feedback with a POST. type_id and content go through params, which OkGo places in
     * the request body for a POST, while the images go through addUrlParams and so land in the URL
     * query as repeated imgs[] keys. For example, images ["a.png","b.png"] adds imgs[]=a.png and
     * imgs[]=b.png (URL-encoded) to the address. The list therefore has to hold short references
     * such as uploaded file paths, not file contents.
     */
    public static void feedback(int type_id,String content,List<String> images, StringCallback callback){
        OkGo.<String>post(My.net.feedback)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("type_id",type_id)
                .params("content",content)
                .addUrlParams("imgs[]", images)
                .execute(callback);
    }
    /**
     * Pays an order with a PUT whose params are master_order_sn (taken from id), paytype and from.
     * This is not the same as OrderPay further down: that method differs only in capitalisation,
     * but it targets a different endpoint constant and sends a JSON body instead of params.
     */
    public static void orderPay(String id, String payType,String from,  StringCallback callback) {
        OkGo.<String>put(My.net.orderpay)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("master_order_sn", id)
                .params("paytype",payType)
                .params("from",from)
                .execute(callback);
    }
    /**
     * Loads an order detail with a GET. The type argument is sent under master_order_sn and id
     * under id, so callers must put the master order number in the second parameter, whatever the
     * parameter is named.
     */
    public static void GetOrderDetail(String id,String type,StringCallback callback) {
        OkGo.<String>get(My.net.orderDetail)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("id",id)
                .params("master_order_sn",type)
                .execute(callback);
    }
    /**
     * Pages recommended products with a GET; pageSize is sent under the key size, and both params
     * are chained on one line.
     */
    public static void recommendProductList(int page,int pageSize,StringCallback callback) {
        OkGo.<String>get(My.net.recommend_roducts)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("page",page).params("size",pageSize)
                .execute(callback);
    }
    /**
     * Cancels an order with a PUT, sending the master order number together with the chosen
     * reason_id.
     */
    public static void cancelOrder(String master_order_sn,int reason_id,StringCallback callback) {
        OkGo.<String>put(My.net.cancelOrder)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("master_order_sn",master_order_sn)
                .params("reason_id",reason_id)
                .execute(callback);
    }
    /**
     * Posts a return request whose whole body is the caller's JSON string, passed through
     * unchanged like CreateOrder.
     */
    public static void addReturn(String json, StringCallback callback) {
        OkGo.<String>post(My.net.addReturn)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .upJson(json)
                .execute(callback);
    }
    /**
     * Reads an order's shipping list with a GET; the order id, a String here, is sent under the
     * plain key id.
     */
    public static void expressList(String order_id, StringCallback c) {
        OkGo.<String>get(My.net.expressList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("id",order_id)
                .execute(c);
    }
    /**
     * Reads one shipment's tracking detail with a GET; the int bill id is sent under id.
     */
    public static void expressDetail(int bill_id, StringCallback c) {
        OkGo.<String>get(My.net.expressDetail)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("id",bill_id)
                .execute(c);
    }
    /**
     * Same request shape as expressDetail, but aimed at the returnExpressDetail endpoint, so it
     * covers the shipment sent back for a return. A change to one of the two usually belongs in
     * both.
     */
    public static void returnExpressDetail(int bill_id, StringCallback c) {
        OkGo.<String>get(My.net.returnExpressDetail)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("id",bill_id)
                .execute(c);
    }
    /**
     * Confirms receipt of an order with a PUT. The pay password goes out as an ordinary request
     * param next to the order id, so it depends on the transport for protection.
     */
    public static void receiptOrder(int order_id, String pay_password, StringCallback c) {
        OkGo.<String>put(My.net.receiptOrder)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("id",order_id)
                .params("pay_password",pay_password)
                .execute(c);
    }
    /**
     * Unlike the other JSON senders, builds its body here from the per-item comments and the order
     * id instead of taking a prepared string.
     */
    public static void CommentOrder(List<AddCommentBean.CommentBean> list, int order_id, StringCallback c) {
        // A new bean is made on every call, so concurrent calls never share or overwrite each
        // other's comment data.
        AddCommentBean bean = new AddCommentBean();
        bean.setComment(list);
        // The bean stores the id as a String, so the int is converted first: order_id 1024 becomes
        // "1024", and the JSON carries "id":"1024" as a quoted string rather than a number.
        bean.setId(String.valueOf(order_id));
        // Gson serialises the bean field by field. Under Gson's default settings null fields are
        // left out, so an empty list is sent as "comment":[] while a null list drops the key
        // altogether.
        OkGo.<String>post(My.net.CommentOrder)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .upJson(new Gson().toJson(bean))
                .execute(c);
    }
    /**
     * Fetches the comments already left on an order with a GET, keyed by id.
     */
    public static void commentList(String order_id, StringCallback c) {
        OkGo.<String>get(My.net.commentList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("id", order_id)
                .execute(c);
    }
    /**
     * This two-int overload pages the orderproductlist endpoint. The six-argument productList
     * further down, which also takes a String and an int filter, hits product_list instead. Java
     * picks between them by argument types, so a call with only page, size and callback always
     * lands here.
     */
    public static void productList(int page,int size, StringCallback c) {
        OkGo.<String>get(My.net.orderproductlist)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("page", page)
                .params("size", size)
                .execute(c);
    }
    /**
     * Pages return records with a GET. The parameter called order_id is sent under the key type,
     * not id, so it acts as a filter on the list rather than an order lookup.
     */
    public static void returnList(int page,int size, String order_id, StringCallback c) {
        OkGo.<String>get(My.net.returnList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("page", page)
                .params("size", size)
                .params("type", order_id)
                .execute(c);
    }
    /**
     * Fetches one return record by id with a GET.
     */
    public static void returnDetail(String return_id,StringCallback c) {
        OkGo.<String>get(My.net.returnDetail)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("id", return_id)
                .execute(c);
    }
    /**
     * Cancels a return with a PUT carrying only its id.
     */
    public static void returnCancel(int id, StringCallback c) {
        OkGo.<String>put(My.net.returnCancel)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("id", id)
                .execute(c);
    }
    /**
     * Reads by id from the returnupdateDetail endpoint. The write side is returnUpdate below,
     * which sends a JSON body to a different endpoint.
     */
    public static void returnupdateDetail(String order_id, StringCallback c) {
        OkGo.<String>get(My.net.returnupdateDetail)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("id", order_id)
                .execute(c);
    }
    /**
     * Updates a return with a PUT carrying the caller's JSON. upJson sits between the header calls
     * here, but each builder call only records a setting until execute runs, so its position makes
     * no difference to the request.
     */
    public static void returnUpdate(String json, StringCallback c) {
        OkGo.<String>put(My.net.returnUpdate)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .upJson(json)
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .execute(c);
    }
    /**
     * Pages the FirstTeam endpoint with a GET. The params are set before the headers, which has no
     * effect on the request that is sent.
     */
    public static void FirstTeam(int page,int size,StringCallback callback){
        OkGo.<String> get(My.net.FirstTeam)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .params("page",page)
                .params("size", size)
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(callback);
    }
    /**
     * Identical to FirstTeam apart from the endpoint, so paging changes should be kept the same in
     * both.
     */
    public static void SecondTeam(int page,int size,StringCallback callback){
        OkGo.<String> get(My.net.SecondTeam)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .params("page",page)
                .params("size", size)
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(callback);
    }
    /**
     * Sends a payment as a raw JSON body with a PUT to OrderPay. It must not be confused with
     * orderPay, which sends master_order_sn, paytype and from as params to a different endpoint.
     */
    public static void OrderPay(String json, StringCallback c){
        OkGo.<String> put(My.net.OrderPay)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .upJson(json)
                .execute(c);
    }
    /**
     * Creates an enterprise record with a POST using body params. Note the renames: type is sent
     * as from and is_use as use_member_currency. is_use is a String, so the caller decides the
     * exact text that goes out.
     */
    public static void enterpriseCreate(String mobile, String area_code,String paytype,String type,String is_use, StringCallback c) {
        OkGo.<String> post(My.net.enterpriseCreate)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("mobile", mobile)
                .params("area_code", area_code)
                .params("paytype", paytype)
                .params("from", type)
                .params("use_member_currency", is_use)
                .execute(c);
    }
    /**
     * GET for activity products. page, size and type arrive as Strings and are passed through
     * untouched, so the caller does the number formatting.
     */
    public static void getActivityProductList(String page,String size,String type, StringCallback c) {
        OkGo.<String> get(My.net.getActivityProductList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("page", page)
                .params("size", size)
                .params("type", type)
                .execute(c);
    }
    /**
     * Unlike every other method, builds its address from a literal with the id glued onto the
     * query text. The id does not go through params, so it skips the encoding OkGo applies to
     * params. The headers match the rest of the class.
     */
    public static void jpushTest(String id, StringCallback c){
        OkGo.<String>get("http://shop.example/api/test?id=" + id)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(c);
    }

    /**
     * GET with no params; only the shared headers go out with it.
     */
    public static void getOverseasCate(StringCallback callback){
        OkGo.<String>get(My.net.getOverseasCate)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(callback);
    }

    /**
     * Pages overseas products with a GET, filtered by the category id cid, which is passed as a
     * String.
     */
    public static void getOverseasProduct(int page,int size,String cid,StringCallback callback){
        OkGo.<String>get(My.net.getOverseasProduct)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("page",page)
                .params("size", size)
                .params("cid", cid)
                .execute(callback);
    }

    /**
     * Lists the user's addresses with a GET; the token in the header is the only thing that
     * identifies whose list comes back.
     */
    public static void getAddressList(StringCallback callback){
        OkGo.<String>get(My.net.getAddressList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(callback);
    }

    /**
     * Fetches the businessTeam endpoint with a GET. There are no params, so it does no paging,
     * unlike FirstTeam and SecondTeam.
     */
    public static void getMyTeam(StringCallback callback){
        OkGo.<String>get(My.net.businessTeam)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(callback);
    }

    /**
     * Pages the comments on a product with a GET; the id argument is sent as product_id.
     */
    public static void getcommentList(int id,int page,int size,StringCallback callback){
        OkGo.<String>get(My.net.getcommentList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("product_id",id)
                .params("page",page)
                .params("size", size)
                .execute(callback);
    }

    /**
     * Pages withdrawal records with a GET, filtered by a time string passed under the key time.
     */
    public static void withdrawList(int page,int size,String time,StringCallback callback){
        OkGo.<String>get(My.net.withdrawList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("page",page)
                .params("size", size)
                .params("time",time)
                .execute(callback);
    }

    /**
     * Pages reward-log records. The argument is called type but is sent under the key time, which
     * is the same key withdrawList uses for its filter.
     */
    public static void getrewardLog(int page,int size,String type,StringCallback callback){
        OkGo.<String>get(My.net.getrewardLog)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("page",page)
                .params("size", size)
                .params("time", type)
                .execute(callback);
    }

    /**
     * Adds favourites with a POST, sending the ids as one collect_ids string plus a type.
     */
    public static void addCollect(String id,String type,StringCallback callback){
        OkGo.<String>post(My.net.addCollect)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("collect_ids",id)
                .params("type", type)
                .execute(callback);
    }
    /**
     * Posts to the same endpoint as addCollect. The only difference is that the ids go under
     * cart_ids, so the collection is built from cart entries rather than from item ids.
     */
    public static void addCartCollect(String cartIds,String _type,StringCallback callback){
        OkGo.<String>post(My.net.addCollect) //加入收藏&加入心愿单
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("cart_ids",cartIds)
                .params("type", _type)
                .execute(callback);
    }
    /**
     * Removes cart entries with a DELETE. All ids travel in one cart_ids string, so the caller
     * joins several ids itself.
     */
    public static void del_cart(String id,StringCallback callback){
        OkGo.<String>delete(My.net.del_cart)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("cart_ids",id)
                .execute(callback);
    }
    /**
     * Checks the pay password with a POST. The argument named id is the value sent as
     * pay_password.
     */
    public static void checkPaypwd(String id,StringCallback callback){
        OkGo.<String>post(My.net.businessCcheckPaypwd)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("pay_password",id)
                .execute(callback);
    }

    /**
     * Removes a bank card with a DELETE. The card id goes as member_bank_id and the code argument
     * goes as pay_password, so the request needs both values together.
     */
    public static void delBankCard(int id,String code,StringCallback callback){
        OkGo.<String>delete(My.net.businessDelBankCard)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("member_bank_id",id)
                .params("pay_password",code)
                .execute(callback);
    }

    //商品详情
    public static void ProductDetail(int id, StringCallback callback){
        // Loads one product's detail with a GET keyed by product_id.
        OkGo.<String>get(My.net.product_detail)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("product_id",id)
                .execute(callback);
    }

    /**
     * Deletes an order with a DELETE that sends both the int id and the master order number. The
     * string is the first parameter in the signature even though it is attached second.
     */
    public static void deleteOrder(String order_sn,int id,StringCallback callback){
        OkGo.<String>delete(My.net.orderDel)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("id",id)
                .params("master_order_sn",order_sn)
                .execute(callback);
    }

    /**
     * Asks for the fee on a withdrawal with a GET. The id argument carries the amount, sent as
     * withdraw_money, so the caller formats the money text.
     */
    public static void withdrawHandlingFee(String id,StringCallback callback){
        OkGo.<String>get(My.net.withdrawHandlingFee)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("withdraw_money",id)
                .execute(callback);
    }

    /**
     * Pages reward records with a GET. Here the time argument is sent under the key type, the
     * reverse of the renaming in getrewardLog.
     */
    public static void reward(int page,int size,String time,StringCallback callback){
        OkGo.<String>get(My.net.reward)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("type",time)
                .params("page",page)
                .params("size", size)
                .execute(callback);
    }
    /**
     * Pages group-buy products with a GET. sort is sent as type and word as keyword, so a search
     * term and a sort order can be combined in one call.
     */
    public static void groupProductList(String sort,String word,int page,int size,StringCallback callback){
        OkGo.<String>get(My.net.groupProductList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("type",sort)
                .params("keyword",word)
                .params("page",page)
                .params("size",size)
                .execute(callback);
    }
    /**
     * Requests the group code for a product with a GET, keyed by product_id.
     */
    public static void groupPwd(int id,StringCallback callback){
        OkGo.<String>get(My.net.groupPwd)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("product_id",id)
                .execute(callback);
    }
    /**
     * Sends a code string under the key code with a GET, the opposite direction to groupPwd, which
     * sends a product id.
     */
    public static void groupPwddecode(String id,StringCallback callback){
        OkGo.<String>get(My.net.groupPwddecode)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("code",id)
                .execute(callback);
    }
    /**
     * Loads a group order with a GET. The type argument is sent as order_id, next to
     * master_order_sn taken from order_sn.
     */
    public static void groupDetail(String order_sn,String type,StringCallback callback){
        OkGo.<String>get(My.net.groupDetail)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("master_order_sn",order_sn)
                .params("order_id",type)
                .execute(callback);
    }
    /**
     * Lists the group joins for a product with a GET, keyed by product_id.
     */
    public static void groupJoinList(int id,StringCallback callback){
        OkGo.<String>get(My.net.groupJoinList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("product_id",id)
                .execute(callback);
    }
    /**
     * Fetches a product's share information with a GET, keyed by product_id.
     */
    public static void shareProductInfo(int id,StringCallback callback){
        OkGo.<String>get(My.net.shareProductInfo)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("product_id",id)
                .execute(callback);
    }

    /**
     * Fetches agreement text with a GET; the type argument selects which agreement.
     */
    public static void agreement(String type,StringCallback callback){
        OkGo.<String>get(My.net.agreement)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("type",type)
                .execute(callback);
    }

    /**
     * Looks up a referrer by phone with a GET. The code argument is the area_code that goes with
     * mobile.
     */
    public static void referrer(String code,String mobile, StringCallback c) {
        OkGo.<String>get(My.net.referrer)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer " + SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language",My.config.language)
                .headers("Content-Type","application/json")
                .params("area_code",code)
                .params("mobile",mobile)
                .execute(c);
    }
    /**
     * Fetches banners with a GET; the key argument is sent as type and picks the banner slot.
     */
    public static void getBanner(String key,StringCallback c){
        OkGo.<String>get(My.net.banner)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("type",key)
                .execute(c);
    }

    /**
     * Pages videos with a GET, starting from video_id and filtered by type.
     */
    public static void getVideoList(int id,String type,int page,int size,StringCallback c){
        OkGo.<String>get(My.net.videoList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("video_id",id)
                .params("type",type)
                .params("page",page)
                .params("size",size)
                .execute(c);
    }

    /**
     * Likes a video with a POST keyed by video_id. Its counterpart videounlike uses PUT rather
     * than POST or DELETE, so the two calls use different HTTP verbs.
     */
    public static void videoLike(int id,StringCallback c){
        OkGo.<String>post(My.net.videoLike)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("video_id",id)
                .execute(c);
    }

    /**
     * Reverses videoLike with a PUT to a separate endpoint, using the same video_id key.
     */
    public static void videounlike(int id,StringCallback c){
        OkGo.<String>put(My.net.videoUnlike)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("video_id",id)
                .execute(c);
    }

    /**
     * Lists member levels with a GET that takes no params.
     */
    public static void memberLevelList(StringCallback c){
        OkGo.<String>get(My.net.memberLevelList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(c);
    }

    /**
     * Fetches a leaderboard with a GET. gradeId is sent as level_id and top as parent_id.
     */
    public static void memberLeaderboard(int gradeId,int top,StringCallback c){
        OkGo.<String>get(My.net.memberLeaderBoard)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("level_id",gradeId)
                .params("parent_id",top)
                .execute(c);
    }
    /**
     * Fetches activity share data with a GET; is_new is sent under the generic key type.
     */
    public static void activityShareInfo(String is_new,StringCallback c){
        OkGo.<String>get(My.net.activityShareInfo)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("type",is_new)
                .execute(c);
    }

    //秒杀时间段
    public static void getKillTime( StringCallback callback) {
        // Lists the flash-sale time slots with a GET that carries no params.
        OkGo.<String>get(My.net.seckill_time_list)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(callback);
    }
    //普通商品列表
    public static void productList(String id, int page, int size, int type, String sort, StringCallback c) {
        // Six-argument overload of productList: id is sent as keyword and the int type as cid,
        // next to paging and a sort string. This is the way to search by keyword inside a
        // category.
        OkGo.<String>get(My.net.product_list)
        .cacheKey("cacheKey")
        .cacheMode(CacheMode.DEFAULT)
        .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
        .headers("Accept","*/*")
        .headers("Accept-Language", My.config.language)
        .headers("Content-Type","application/json")
        .params("keyword",id)
        .params("page",page)
        .params("size",size)
        .params("cid",type)
        .params("sort",sort)
        .execute(c);

    }
    /**
     * Fetches an article's share data with a GET keyed by id.
     */
    public static void articleShareInfo(String id, StringCallback c) {
        OkGo.<String>get(My.net.article_shareInfo)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("id",id)
                .execute(c);
    }
    /**
     * Adds an address with a POST using body params. The int fields are turned into text with + ""
     * before they are attached, so is_default 1 is sent as "1" and town_id 0 as "0". label_id is
     * passed exactly as the caller gives it.
     */
    public static void addAddress(String consignee, String areaCode,String mobile,int is_default,int country_id,
                                  int province_id,int city_id,int district_id,String address,String idCards,String _label_id,int _town_id, StringCallback c) {
        OkGo.<String>post(My.net.add_address)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("consignee",consignee)
                .params("area_code",areaCode)
                .params("mobile",mobile)
                .params("is_default",is_default+"")
                .params("country_id",country_id+"")
                .params("province_id",province_id+"")
                .params("city_id",city_id+"")
                .params("district_id",district_id+"")
                .params("address",address+"")
                .params("label_id",_label_id)
                .params("town_id",_town_id+"")
                .execute(c);
    }
    /**
     * Same field list as addAddress but sent with a PUT, plus the address id attached as an int
     * under id. When a field is added or renamed in one of the two methods, the other has to
     * change in step.
     */
    public static void editAddress(String consignee, String areaCode,String mobile,int is_default,int country_id,
                                   int province_id,int city_id,int district_id,String address,String idCards,String _label_id,int _town_id,int _address_id, StringCallback c) {
        OkGo.<String>put(My.net.edit_address)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("consignee",consignee)
                .params("area_code",areaCode)
                .params("mobile",mobile)
                .params("is_default",is_default+"")
                .params("country_id",country_id+"")
                .params("province_id",province_id+"")
                .params("city_id",city_id+"")
                .params("district_id",district_id+"")
                .params("address",address+"")
                .params("label_id",_label_id)
                .params("town_id",_town_id+"")
                .params("id",_address_id)
                .execute(c);
    }
    /**
     * Loads a merchant's home page data with a GET, passing _id under merchant_id.
     */
    public static void getMerchantHome(int _id, StringCallback c) {
        OkGo.<String>get(My.net.merchant_home+"?merchant_id=1")
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("merchant_id",_id)
                .execute(c);
    }
    /**
     * Fetches merchant information with a GET keyed by merchant_id.
     */
    public static void MerchantInfo(int _id, StringCallback c) {
        OkGo.<String>get(My.net.merchant_info)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("merchant_id",_id)
                .execute(c);
    }
    /**
     * Pages a merchant's products with a GET. Filters are sort, cid and keyword, all sent as
     * given, so a search inside one category of one shop is a single call.
     */
    public static void getMerchantProducts(int _id, int page,int size,int sort,int cid,String keyword, StringCallback c) {
        OkGo.<String>get(My.net.merchant_products)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("merchant_id",_id)
                .params("sort",sort)
                .params("page",page)
                .params("size",size)
                .params("cid",cid)
                .params("keyword",keyword)
                .execute(c);
    }
    /**
     * Lists the coupons available for a product with a GET keyed by product_id.
     */
    public static void ProductCoupon(int _id, StringCallback c) {
        OkGo.<String>get(My.net.product_coupon)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("product_id",_id)
                .execute(c);
    }
    /**
     * Claims a coupon with a POST whose only param is coupon_id.
     */
    public static void receiveCoupon(int _id, StringCallback c) {
        OkGo.<String>post(My.net.receiveCoupon)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("coupon_id",_id)
                .execute(c);
    }
    /**
     * Loads the cart with a GET and no params; the bearer token decides whose cart comes back.
     */
    public static void getCartList( StringCallback c) {
        OkGo.<String>get(My.net.cartList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(c);
    }
    /**
     * Fetches the coupons that apply to the chosen cart entries with a GET. The ids go in one
     * cart_ids string, the same key confirmOrder uses.
     */
    public static void OrderCoupon(String _id, StringCallback c) {
        OkGo.<String>get(My.net.OrderCoupon)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("cart_ids",_id)
                .execute(c);
    }
    /**
     * Pages a merchant search with a GET; the search text is sent under keyword.
     */
    public static void SearchMerchant(String _keywords,int page,int size, StringCallback c) {
        OkGo.<String>get(My.net.search_merchant)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("keyword",_keywords)
                .params("page",page)
                .params("size",size)
                .execute(c);
    }
    /**
     * Removes a favourite with a DELETE. The key is the plural member_collect_ids, but this
     * signature carries a single int, so each call removes by one id.
     */
    public static void delCollect(int member_collect_id,String type, StringCallback c){
        OkGo.<String>delete(My.net.delCollect)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("member_collect_ids",member_collect_id)
                .params("type",type)
                .execute(c);
    }
    /**
     * Pages a merchant's coupons with a GET keyed by merchant_id.
     */
    public static void merchantCoupons(int _id,int page,int size, StringCallback c) {
        OkGo.<String>get(My.net.merchant_coupons)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("merchant_id",_id)
                .params("page",page)
                .params("size",size)
                .execute(c);
    }
    /**
     * Lists a merchant's product categories with a GET keyed by merchant_id.
     */
    public static void MerchantCategories(int _id, StringCallback c) {
        OkGo.<String>get(My.net.merchant_categories)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("merchant_id",_id)
                .execute(c);
    }
    /**
     * Pages a merchant's buyer-show posts with a GET. size is attached before page, which does not
     * change the resulting query.
     */
    public static void MerchantBuyerShowList(int _id,int page,int size, StringCallback c) {
        OkGo.<String>get(My.net.MerchantBuyerShowList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("merchant_id",_id)
                .params("size",size)
                .params("page",page)
                .execute(c);
    }
    /**
     * Loads one buyer-show post with a GET; the id is sent as show_id.
     */
    public static void merchantBuyerShowDetail(int _id, StringCallback c) {
        OkGo.<String>get(My.net.merchantBuyerShowDetail)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("show_id",_id)
                .execute(c);
    }
    /**
     * Likes a buyer-show post with a POST that sends the id under comment_id.
     */
    public static void addBuyShowLike(int _id, StringCallback c) {
        OkGo.<String>post(My.net.addBuyShowLike)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("comment_id",_id)
                .execute(c);
    }
    /**
     * Reverses addBuyShowLike with a POST to removeBuyShowLike using the same comment_id key. Both
     * directions use POST.
     */
    public static void removeLike(int _id, StringCallback c) {
        OkGo.<String>post(My.net.removeBuyShowLike)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("comment_id",_id)
                .execute(c);
    }
    /**
     * Posts a comment on a buyer-show post. _id is sent as comment_id and replay_id as review_id,
     * which marks the entry being answered, and the text goes under comment.
     */
    public static void  merchantBuyerShowComment(int _id,int replay_id,String contents, StringCallback c) {
        OkGo.<String>post(My.net.merchantBuyerShowComment)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("comment_id",_id)
                .params("review_id",replay_id)
                .params("comment",contents)
                .execute(c);
    }
    /**
     * Pages the comments under a buyer-show post with a GET keyed by show_id.
     */
    public static void MerchantBuyerShowCommentList(int _id,int page ,int size, StringCallback c) {
        OkGo.<String>get(My.net.MerchantBuyerShowCommentList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("show_id",_id)
                .params("page",page)
                .params("size",size)
                .execute(c);
    }
    /**
     * Fetches a merchant's menu with a GET keyed by merchant_id.
     */
    public static void getMerchantMenu(int _id, StringCallback c) {
        OkGo.<String>get(My.net.merchant_menu)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("merchant_id",_id)
                .execute(c);
    }
    /**
     * Fetches a merchant's activities with a GET keyed by merchant_id.
     */
    public static void getMerchantActivity(int _id, StringCallback c) {
        OkGo.<String>get(My.net.merchant_activity)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("merchant_id",_id)
                .execute(c);
    }
    /**
     * Loads one product comment with a GET keyed by comment_id.
     */
    public static void getProductCommentDetail(int _id, StringCallback c) {
        OkGo.<String>get(My.net.ProductCommentDetail)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("comment_id",_id)
                .execute(c);
    }
    /**
     * Pages the replies under a product comment. The comment's id is sent as comment_id, together
     * with page and size.
     */
    public static void getProductReviewList(int _id,int page,int size, StringCallback c) {
        OkGo.<String>get(My.net.getProductReviewList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("comment_id",_id)
                .params("page",page)
                .params("size",size)
                .execute(c);
    }
    /**
     * Likes a reply with a POST keyed by review_id.
     */
    public static void reviewLike(int _id, StringCallback c){
        OkGo.<String>post(My.net.reviewLike)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("review_id",_id)
                .execute(c);
    }
    /**
     * Reverses reviewLike with a POST to reviewUnlike using the same review_id key.
     */
    public static void reviewUnlike(int _id, StringCallback c){
        OkGo.<String>post(My.net.reviewUnlike)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("review_id",_id)
                .execute(c);
    }
    /**
     * Fetches a merchant's share data with a GET keyed by merchant_id.
     */
    public static void merchantShare(int _id, StringCallback c){
        OkGo.<String>get(My.net.merchant_share)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("merchant_id",_id)
                .execute(c);
    }
    /**
     * Pages messages of one category with a GET; the _id argument is sent under the key type.
     */
    public static void MessageGetList(int _id,int page,int size, StringCallback c){
        OkGo.<String>get(My.net.MessageGetList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("type",_id)
                .params("page",page)
                .params("size",size)
                .execute(c);
    }
    /**
     * GET with no params; the result feeds the type value that MessageGetList and MessageRead
     * send.
     */
    public static void MessagesTypeGetList( StringCallback c){ //消息类型列表
        OkGo.<String>get(My.net.MessagesTypeGetList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(c);
    }

    /**
     * Pages member coupons with a GET. Every value is turned into text with + "" before it is
     * attached, so page 2 goes out as "2", and the type and orderSn strings are passed through the
     * same way.
     */
    public static void MemberCoupon( int page,int size, String type,String orderSn,StringCallback  c){
        OkGo.<String>get(My.net.MemberCoupon)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("page",page+"")
                .params("size",size+"")
                .params("type",type+"")
                .params("master_order_sn",orderSn+"")
                .execute(c);
    }
    public static void messagesSend(StringCallback  c){ //给官方平台留言
        OkGo.<String>post(My.net.messagesSend)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(c);
    }
    /**
     * Pages a video's intro and comments with a GET. The int ids are sent as text, and the type
     * argument goes under video_type rather than type.
     */
    public static void videoCommentList(int page,int size,int video_id, int notice_id,int type, StringCallback  c){ //获取视频简介和评论
        OkGo.<String>get(My.net.videoCommentList)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("video_id",video_id+"")
                .params("notice_id",notice_id+"")
                .params("video_type",type+"")
                .params("page",page)
                .params("size",size)
                .execute(c);
    }
    /**
     * Posts a comment on a video, with video_id sent as text and the content under content.
     */
    public static void videoComment(int video_id, String content, StringCallback  c){ //评论视频
        OkGo.<String>post(My.net.videoComment)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("video_id",video_id+"")
                .params("content",content+"")
                .execute(c);
    }
    /**
     * Deletes one message with a DELETE; the id is turned into text before it is attached.
     */
    public static void deleteMessage(int message_id, StringCallback  c){ //删除消息
        OkGo.<String>delete(My.net.deleteMessage)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("message_id",message_id+"")
                .execute(c);
    }
    /**
     * Marks messages as read with a POST. type and all are sent as text, while message_id stays an
     * int, so a single call can target one category, everything, or one message.
     */
    public static void MessageRead(int type,int all,int message_id, StringCallback  c){ //标记消息已读
        OkGo.<String>post(My.net.MessageRead)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("type",type+"")
                .params("all",all+"")
                .params("message_id",message_id)
                .execute(c);
    }
    /**
     * Loads a zone's detail with a GET keyed by type_id.
     */
    public static void getZoneDetail(int type_id,  StringCallback c){
        OkGo.<String>get(My.net.ZoneDetail)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("type_id",type_id)
                .execute(c);
    }
    /**
     * Pages fund log records with a GET that attaches the key type twice.
     */
    public static void getLog(int page,int size,String type,  StringCallback c){
        OkGo.<String>get(My.net.log)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                //资金明微明细：p_all_detail
                .params("type","p_all_detail")
                .params("page",page)
                .params("size", size)
                .params("type", type)
                .execute(c);
    }

    /**
     * Fetches the level settings with a GET that takes no params.
     */
    public static void levelSetting(StringCallback  c){
        OkGo.<String>get(My.net.levelSetting)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(c);
    }
    /**
     * Loads a business article by id with a GET.
     */
    public static void businessArticle(int id,StringCallback  c){
        OkGo.<String>get(My.net.businessArticle)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("id",id)
                .execute(c);
    }
    //足迹
    public static void getFootPrint(StringCallback  c){
        // Fetches the user's product viewing history with a GET that carries no params.
        OkGo.<String>get(My.net.member_product_viewlog)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(c);
    }
    /**
     * Fetches the registration configuration with a GET that carries no params.
     */
    public static void RegisterConfig(StringCallback  c){
        OkGo.<String>get(My.net.registerConfig)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(c);
    }
    /**
     * Fetches the echatSign value with a GET; the response is only passed to the callback and is
     * not stored here.
     */
    public static void echatSign(StringCallback  c){
        OkGo.<String>get(My.net.echatSign)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .execute(c);
    }
    /**
     * Shares cart entries with a POST whose only param is the joined cart_ids string.
     */
    public static void shareCart(String id,StringCallback  c){
        OkGo.<String>post(My.net.shareCart)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("Authorization","Bearer "+ SpGo.user().getAccessToken())
                .headers("Accept","*/*")
                .headers("Accept-Language", My.config.language)
                .headers("Content-Type","application/json")
                .params("cart_ids",id)
                .execute(c);
    }

}
