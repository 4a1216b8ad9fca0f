/*
 * Adds or deletes a stored question entry for the signed-in user. Both methods build a fresh
 * RequestParams from stored credentials, the app id and the time, add their own keys, sign them
 * into one string, and send that string with a method name and version "1" through ApiService.
 * Results go to a PaperListCallback on the main thread; the add call yields a ZYShiTiShouCangBean
 * and the delete call uses the generic getCommonResult.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYShiTiShouCangBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.base.PaperListCallback;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionFavoriteApi {

    /**
     * 收藏题目
     * <p>
     * UserAuthKey 用户标识码
     * UserGroupId 用户组标识码
     * AppId	分配的App标识
     * TimeStamp	时间戳（ms）
     * PaperId	试卷ID
     * RelationId	所属ID
     * FenLei	分类
     * FourID	科目分类Id
     */
    public void addQuestionFavorite(int paperId, String relationId, int fenLei, int fourId, PaperListCallback<ZYShiTiShouCangBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // paperId, fenLei and fourId are put as ints and relationId as a String, each under the
        // key listed in the Javadoc.
        params.put("PaperId", paperId);
        params.put("RelationId", relationId);
        params.put("FenLei", fenLei);
        params.put("FourID", fourId);
        // req is the only place these params travel; the ApiService call receives no other caller
        // data.
        String req = params.sign(params);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getQuestionFavorites("JiaoShiZiGeZhengApp.TiKu.ShiTiShouCang", "1", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(callback));
    }

    /**
     * 删除收藏题目
     */
    public void removeQuestionFavorite(String shouCangId, PaperListCallback<DefaultHttpBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // The entry is identified only by shouCangId; no paper, relation or question id is sent
        // with the delete request.
        params.put("ShouCangId", shouCangId);
        String req = params.sign(params);
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getCommonResult("JiaoShiZiGeZhengApp.TiKu.ShiTiShouCangDelete", "1", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(callback));
    }
}
