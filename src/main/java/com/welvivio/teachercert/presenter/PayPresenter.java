/*
 * Fetches WeiXin payment parameters for an id through WeiXinPayApi and gives them to a PayView. No
 * loading state is shown or hidden on any path. Error code "100" goes to showMessage, a non-empty
 * errMsg to showError, and otherwise the parameters reach showData. Listener failures go to
 * showError.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.WeiXinPayApi;
import com.welvivio.teachercert.view.contract.PayContract;
import com.welvivio.teachercert.view.bean.ZYWeiXinPayParms;
import com.welvivio.teachercert.view.response.Listener;

public class PayPresenter implements PayContract.Presenter {
    private PayContract.PayView view;
    private PayContract.PayApi model;

    public PayPresenter(PayContract.PayView view) {
        this.view = view;
        model = new WeiXinPayApi();
    }

    @Override
    public void loadPayParams(int id) {
        model.getWeiXinPayParams(id, new Listener<ZYWeiXinPayParms>() {
            @Override
            public void onResult(ZYWeiXinPayParms bean) {
                // Because errCode is checked first, a "100" reply never reaches showError, even
                // with errMsg set.
                if(bean.getErrCode() != null && bean.getErrCode().equals("100")){
                    view.showMessage(bean.getErrMsg());
                }else if(bean.getErrMsg()!=null &&!TextUtils.isEmpty(bean.getErrMsg())){
                    view.showError(bean.getErrMsg());
                }else {
                    view.showData(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }
        });
    }
}
