/*
 * Loads the list of past exam papers for one subject category. Stored credentials, the app id, the
 * time, the category id and a fixed paper type are signed into one string. That string is sent
 * through ApiService.getYearTopics with a method name and version "1", and the ZYYearTopicBean
 * result arrives on the main thread.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYYearTopicBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.YearTopicContract;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class YearTopicApi implements YearTopicContract.Api {

    /**
     * 历年真题
     */
    @Override
    public void getYearTopicList(String fourId, Listener<ZYYearTopicBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // fourId is put as a String here, while QuestionFavoriteApi puts FourID as an int.
        params.put("FourID", fourId);
        // PaperType is fixed at "2", so callers cannot request any other paper type through this
        // method.
        params.put("PaperType", "2");
        // sign runs last, so all six keys are inside the signed string.
        String sign = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getYearTopics("JiaoShiZiGeZhengApp.TiKu.GetLiNianZhenTIExamList", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(listener));
    }
}
