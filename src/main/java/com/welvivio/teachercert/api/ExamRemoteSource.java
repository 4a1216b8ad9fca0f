/*
 * Fetches the mock-exam list and enrols in one mock exam, using the shared sign-and-send pattern.
 * Each method builds its own RequestParams from the session values in UserSettings plus its
 * arguments, and signs it into one request string. It sends that through the ApiService proxy. The
 * request runs on an IO thread and the listener gets the parsed bean on the main thread. The two
 * calls are independent, and the order in which they are made does not matter here.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYMoKaoBaoMingBean;
import com.welvivio.teachercert.view.bean.ZYMoKaoBean;
import com.welvivio.teachercert.view.contract.ExamListContract;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.response.Listener;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamRemoteSource implements ExamListContract.Model {
    @Override
    public void loadMoKaoList(String mSubjectID, String userId, Listener<ZYMoKaoBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // userId is sent under the key FourID.
        params.put("FourID", userId);
        String request = params.sign(params);
        RetrofitClient.getInstance().create(ApiService.class).getMockExam("JiaoShiZiGeZhengApp.TiKu.GetMoKaoDaSaiExamList", "1", request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYMoKaoBean>(listener));
    }

    @Override
    public void enrollMoKao(String paperId, int baoMingId, String task_id, Listener<ZYMoKaoBaoMingBean> listener) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSettings.getAuthKey());
        params.put("UserGroupId", UserSettings.getGroupId());
        params.put("AppId", 39);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("PaperId", paperId);
        // baoMingId is put as an int, while paperId and task_id are strings. None of the three is
        // checked here, so each reaches RequestParams exactly as the caller gave it.
        params.put("BaoMingId", baoMingId);
        params.put("task_id", task_id);
        String request = params.sign(params);
        // The response is parsed as ZYMoKaoBaoMingBean, while the list call parses ZYMoKaoBean;
        // each needs its own ApiService method.
        RetrofitClient.getInstance().create(ApiService.class).getMockExamSignUp("JiaoShiZiGeZhengApp.TiKu.MoKaoBaoMing", "1", request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<ZYMoKaoBaoMingBean>(listener));
    }
}
