package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.StudentEvaluateContract.EvaluateApi;
import com.welvivio.teachercert.view.bean.ZYStudentEvaluateBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.net.ResponseObserver;
import com.welvivio.teachercert.view.net.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 学习评价实现接口
 */
public class EvaluateApiImpl implements EvaluateApi {

    //获取学生评价数据
    @Override
    public void loadPackageEvaluates(int packageId,int pageIndex, int pageSize, final Listener<ZYStudentEvaluateBean> listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId", UserSettings.getGroupId());
        // packageId is sent as PackageId. pageIndex and pageSize go out unchanged as PageIndex and
        // PageSize, so pageIndex 2 with pageSize 10 asks for the second block of 10. Any offset
        // for pageIndex is left to the caller.
        requestParams.put("PackageId", packageId );
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("PageSize", pageSize);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId",39);
        String data = requestParams.encode(requestParams);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getStudentEvaluate("JiaoShiZiGeZhengApp.KeCheng.GetTaoCanPingJiaList", "1", data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<>(listener));

    }
}
