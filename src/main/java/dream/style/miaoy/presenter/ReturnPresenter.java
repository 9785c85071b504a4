package dream.style.miaoy.presenter;

import dream.style.miaoy.bean.ExpressListBean;
import dream.style.miaoy.constract.ReturnContract;
import dream.style.miaoy.service.VideoService;

import java.util.List;

import rx.functions.Action1;

/**
 * 退货填写物流的 presenter: 取快递公司列表、提交运单
 */
public class ReturnPresenter implements ReturnContract.ReturnPresenter {

    private final ReturnContract.ReturnView mView;
    private final VideoService mService;

    public ReturnPresenter(ReturnContract.ReturnView view, VideoService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void getExpressList() {
        ApiRequest.send(mService.getExpressList(), mView, new Action1<List<ExpressListBean>>() {
            @Override
            public void call(List<ExpressListBean> list) {
                mView.onGetSuccess(list);
            }
        });
    }

    /**
     * 参数依次为快递公司 id、运单号、备注、凭证图片地址、退货单 id
     */
    @Override
    public void addExpress(int expressId, String waybillNumber, String remark, String[] photos, String id) {
        ApiRequest.send(mService.addExpress(expressId, waybillNumber, remark, photos, id), mView,
                new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        mView.onAddSuccess();
                    }
                });
    }
}
