/*
 * Submits an evaluation of a course package. The xingji value and content text are packed with the
 * current user's auth key and group id into one request string. That string goes to the
 * ClassEvaluate method at version 1, and the parsed ZYEvaluateClassBean reaches the listener
 * through ResponseObserver.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYEvaluateClassBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.EvaluateContract2.ClassEvaluateApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassEvaluator implements ClassEvaluateApi {
    @Override
    public void evaluateClass(int packageId, String xingji, String content, Listener<ZYEvaluateClassBean> listener) {
        RequestParams fields = new RequestParams();
        // Auth key and group id are read from UserSettings at call time, so each call sends
        // whatever those return at that moment.
        fields.put("UserAuthKey", UserSettings.getAuthKey());
        fields.put("UserGroupId", UserSettings.getGroupId());
        fields.put("PackageId", packageId);
        fields.put("XingJi", xingji);
        fields.put("Content", content);
        fields.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        fields.put("AppId", 39);
        // buildRequest turns every field put so far into the single req string, so all fields must
        // be added before this line.
        String req = fields.buildRequest(fields);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .evaluateClass("JiaoShiZiGeZhengApp.UserInfoApi.ClassEvaluate", "1", req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver<ZYEvaluateClassBean>(listener));
    }
}
