/*
 * Saves profile fields and uploads an avatar through PersonalDataApi, then reports each outcome to
 * the view. Profile saves pass the bean through unchanged. Avatar uploads are split on the bean's
 * result flag into a failure path and a success path.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.PersonalDataApi;
import com.welvivio.teachercert.view.bean.ZYPersonalDataBean;
import com.welvivio.teachercert.view.bean.ZYSaveImageBean;
import com.welvivio.teachercert.view.live.PersonalDataContract;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 个人资料：保存昵称、性别、学历、工作年限，上传头像
 */
public class PersonalDataPresenter {
    private PersonalDataContract.PersonalDataView view;
    private PersonalDataContract.PersonalDataService model;

    public PersonalDataPresenter(PersonalDataContract.PersonalDataView view) {
        this.view = view;
        model = new PersonalDataApi();
    }

    public void savePersonalData(String nickName, String xueli, String sex, String nianxian) {
        // Any bean, accepted or rejected, reaches onSavePersonalDataResult; only request errors go
        // to onLoadError.
        model.editUserInfo(nickName, xueli, sex, nianxian, new Listener<ZYPersonalDataBean>() {
            @Override
            public void onResult(ZYPersonalDataBean bean) {
                view.onSavePersonalDataResult(bean);
            }

            @Override
            public void onError(String error) {
                view.onLoadError(error);
            }
        });
    }

    public void uploadHeadImage(String uimg) {
        model.saveHeadImage(uimg, new Listener<ZYSaveImageBean>() {
            @Override
            public void onResult(ZYSaveImageBean bean) {
                // 失败时没有 Data，只把原因交给页面
                if (TextUtils.equals(bean.getResult(), "false")) {
                    // TextUtils.equals treats a null result as different from "false", so a bean
                    // with no result flag takes the success branch below.
                    view.onLoadError(bean.getErrMsg(), bean);
                } else {
                    view.onSaveImageSuccess(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.onLoadError(error);
            }
        });
    }
}
