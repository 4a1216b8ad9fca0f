/*
 * Updates the user's profile in two requests: uploading a head image as a multipart form, and
 * editing text fields. Both sign the stored group id, auth key and fixed AppId with RequestParams.
 * The image call adds the method name, version "2", timestamp, image and signature as separate
 * multipart parts. editUserInfo instead passes its signature, method, version and timestamp as
 * separate arguments. Replies reach the listeners on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYPersonalDataBean;
import com.welvivio.teachercert.view.bean.ZYSaveImageBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.PersonalDataContract;
import com.welvivio.teachercert.view.net.MultipartRequestBuilder;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * 个人资料
 */

public class PersonalDataApi implements PersonalDataContract.PersonalDataService {


    @Override
    public void saveHeadImage(String uimg, Listener<ZYSaveImageBean> saveImageBeanListener) {

        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("AppId", 39);
        // Only the group id, auth key and AppId are signed here. The image, method name and
        // timestamp go in as separate parts outside the signature.
        String req = params.sign(params);

        // The map keys are the form field names, so the "req" entry carries the signature computed
        // above.
        Map<String, RequestBody> map = MultipartRequestBuilder.newBuilder()
                .add("method", "JiaoShiZiGeZhengApp.UserInfoApi.SaveUserHeadImage")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", uimg)
                .add("req", req)
                .build();


        RetrofitClient.getInstance()
                .create(ApiService.class)
                .uploadImage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(saveImageBeanListener));
    }

    /**
     * The four profile values are added to the signed params, but the timestamp is not. It travels
     * as its own argument next to version "2".
     */
    @Override
    public void editUserInfo(String nickName, String xueli, String sex, String nianxian, Listener<ZYPersonalDataBean> personalDataBeanListener) {

        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("NickName", nickName);
        params.put("XueLi", xueli);
        params.put("Sex", sex);
        params.put("WorkNianXian", nianxian);
        params.put("AppId", 39);
        String req = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .editUserInfo("JiaoShiZiGeZhengApp.UserInfoApi.EditUserInfo",
                        "2",
                        String.valueOf(System.currentTimeMillis()),
                        req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(personalDataBeanListener));
    }
}
