package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.live.ExamContract.PaperApi;
import com.welvivio.teachercert.view.bean.ZYShenTiHourBean;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.network.RequestParams;
import com.welvivio.teachercert.view.network.ResponseObserver;
import com.welvivio.teachercert.view.network.RetrofitClient;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 试卷移除实现类
 */

public class PaperDeleteApiImpl implements PaperApi {
    //移除试卷
    @Override
    public void deletePaper(String paperID, final Listener<ZYShenTiHourBean> listener) {
        // paperID is sent as PaperId. The request goes through getBodyHours and is read as
        // ZYShenTiHourBean; the method name selects the delete.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSettings.getAuthKey());
        requestParams.put("UserGroupId",UserSettings.getGroupId());
        requestParams.put("AppId",39);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("PaperId",paperID);
        String data = requestParams.encode(requestParams);
        //订阅服务器交互
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getBodyHours("JiaoShiZiGeZhengApp.TiKu.DeleteAppPaper", "1", data)
                .a(d.a.b.a_2.a())
                .d(d.i.c_2.c())
                .b(new ResponseObserver<>(listener));
    }
}
