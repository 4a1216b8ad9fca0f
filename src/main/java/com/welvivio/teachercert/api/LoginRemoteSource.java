/*
 * Sends the user name and password as a signed request to the login method. The parsed ZYLoginBean
 * is delivered to the listener on the main thread, after the call has run on an IO thread. No
 * stored session values are read, so the request depends only on the arguments and the current
 * time.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYLoginBean;
import com.welvivio.teachercert.view.contract.LoginView;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginRemoteSource implements LoginView.Model {
    @Override
    public void login(String userName, String password, Listener<ZYLoginBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserName", userName);
        params.put("Password", password);
        // Modal gets the same userName value as UserName.
        params.put("Modal", userName);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 39);
        // Every field is put before sign returns the immutable request string.
        String request = params.sign(params);
        RetrofitClient.getInstance().create(ApiService.class).login("Android.WangXiaoV2.Login", "1", request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYLoginBean>(listener));
    }
}
