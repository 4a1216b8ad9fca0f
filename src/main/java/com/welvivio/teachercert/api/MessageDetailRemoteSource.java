/*
 * Sends a signed request through getMessageDetail and delivers the parsed ZYMessageDetailBean to
 * the listener. The call runs on an IO thread, and the result arrives on the Android main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYMessageDetailBean;
import com.welvivio.teachercert.view.contract.MessageDetailContract;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageDetailRemoteSource implements MessageDetailContract.Model {
    @Override
    public void loadMessageDetail(String userId, Listener<ZYMessageDetailBean> listener) {
        RequestParams params = new RequestParams();
        params.put("", "");
        String request = params.sign(params);
        // The version goes as the string "1", and the signed string is the only request payload.
        RetrofitClient.getInstance().create(ApiService.class).getMessageDetail("", "1", request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYMessageDetailBean>(listener));
    }
}
