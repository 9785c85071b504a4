/*
 * Drives the address screens through one AddressModel: loading address labels and the address
 * list, adding and editing an address, and submitting feedback. Each call becomes a subscription
 * passed to addDisposable, and its callbacks reach the AddressView only while the view field is
 * non-null. The add and edit methods flatten their arguments into a HashMap of text values keyed
 * by the request field names. detachView nulls the view and then calls clearDisposable, so results
 * that arrive after detaching are ignored.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.AddressListBean;
import dream.style.miaoy.bean.LabelBean;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.mvp.model.AddressModel;
import dream.style.miaoy.mvp.view.AddressView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AddressPresenter extends BasePresenter {
    private AddressView view;//视图层接口对象
    private AddressModel model = new AddressModel();

    public AddressPresenter(AddressView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * 获取地址类型列表
     */
    public void getAddressLabel(String typeId){
        // The typeId is passed straight to the model, and the view receives the LabelBean whatever
        // it contains, with no status check here.
        addDisposable(model.getAddressLabel(typeId).subscribe(new Consumer<LabelBean>() {
            @Override
            public void accept(LabelBean bean) throws Exception {
                if (view!=null){
                    view.onGetLabelSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 请求失败时不做处理
            }
        }));
    }

    /**
     *添加地址
     */
    public void addAddress(String consignee,String areaCode,String mobile,int is_defalt,
                           int countryId,
                           int provinceId,
                           int cityId,
                           int districtId,
                           String address,String labelName,
                           String labelId,int townId){
        // A chosen label id wins over a typed name. With labelId "3", the request carries
        // label_name "" and label_id "3". With labelId null and labelName "Home", it carries
        // label_name "Home".
        String lableString="";

         if (labelId!=null){
             lableString="";
         }else {
             lableString=labelName;
         }

         // Every value is stored as a String, and int arguments are converted by appending "", so
         // is_defalt 1 becomes "1".
         HashMap<String,String> hashMap=new HashMap<>();
         hashMap.put("consignee",consignee);
         hashMap.put("area_code",areaCode);
         hashMap.put("mobile",mobile);
         hashMap.put("is_default",is_defalt+"");
         hashMap.put("country_id",countryId+"");
         hashMap.put("province_id",provinceId+"");
         hashMap.put("city_id",cityId+"");
         hashMap.put("district_id",districtId+"");

         // Appending "" turns a null address into the text null rather than leaving the value
         // null.
         hashMap.put("address",address+"");
         hashMap.put("label_name",lableString);
         // labelId goes in unchanged, so when it is null the map holds a null value under
         // label_id.
         hashMap.put("label_id",labelId);
         hashMap.put("town_id",townId+"");


         // Success and failure both go to the view, and the SimpleBean is passed through without
         // any check of its status.
         addDisposable(model.addAddress(hashMap).subscribe(new Consumer<SimpleBean>() {
             @Override
             public void accept(SimpleBean bean) throws Exception {
                 if (view!=null){
                     view.onAddAddress(bean);
                 }
             }
         }, new Consumer<Throwable>() {
             @Override
             public void accept(Throwable throwable) throws Exception {
                 if (view!=null){
                     view.onError(MyException.handleException(throwable),MyException.errorMsg);
                 }
             }
         }));
    }

    /**
     * 获取地址列表
     */
    public void getAddressList() {
        // The list bean is forwarded as received, so an empty list or a non-success status is left
        // for the view to interpret.
        addDisposable(model.getAddressList().subscribe(new Consumer<AddressListBean>() {
            @Override
            public void accept(AddressListBean addressListBean) throws Exception {
                if (view != null) {
                    view.onGetAddressListSuccess(addressListBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    /**
     *修改地址
     */
    public void editAddress(String consignee,String areaCode,String mobile,
                            int is_defalt, int countryId, int provinceId, int cityId,
                            int districtId,
                            String address,String labelId,String labelName,
                            int addressId,int townId){
        // This uses the same label rule as addAddress: a non-null labelId empties label_name, and
        // otherwise labelName is sent.
        String lableString="";

        if (labelId!=null){
           lableString="";
        }else {
            lableString=labelName;
        }

        HashMap<String,String> hashMap=new HashMap<>();

        hashMap.put("consignee",consignee);
        hashMap.put("area_code",areaCode);
        hashMap.put("mobile",mobile);
        hashMap.put("is_default",is_defalt+"");
        hashMap.put("country_id",countryId+"");
        hashMap.put("province_id",provinceId+"");
        hashMap.put("city_id",cityId+"");
        hashMap.put("district_id",districtId+"");

        hashMap.put("address",address+"");
        hashMap.put("label_name",lableString);
        // Unlike addAddress, labelId is concatenated with "", so a null labelId is sent as the
        // text null.
        hashMap.put("label_id",labelId+"");
        // The addressId is sent under the key id, so 42 becomes "42".
        hashMap.put("id",String.valueOf(addressId));
        hashMap.put("town_id",townId+"");


        addDisposable(model.editAddress(hashMap).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean bean) throws Exception {
                if (view!=null){
                    view.onEditAddress(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view!=null){
                    view.onError(MyException.handleException(throwable),
                            MyException.errorMsg);
                }
            }
        }));
    }


    /**
     * Sends feedback of the given type, with its text and image array, straight to the model. Only
     * a failure reaches the view, through onError.
     */
    public void addFeedback (int type,String content,String[] imgJson){

        addDisposable(model.addFeedback(type,content,imgJson).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean simpleBean) throws Exception {
                // 提交成功后不通知视图
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view!=null){
                    view.onError(MyException.handleException(throwable),
                            MyException.errorMsg);
                }
            }
        }));
    }

}
