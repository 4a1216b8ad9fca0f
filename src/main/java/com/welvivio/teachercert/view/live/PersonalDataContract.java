/*
 * Profile contract. PersonalDataService saves edited profile fields and uploads a head image
 * passed as a string, each call with its own result bean. PersonalDataView receives those results
 * and reports errors through an overloaded onLoadError taking one or two values.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYPersonalDataBean;
import com.welvivio.teachercert.view.bean.ZYSaveImageBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 个人资料：修改资料、上传头像
 */
public interface PersonalDataContract {

    interface PersonalDataService {
        void editUserInfo(String nickName, String xueli, String sex, String nianxian, Listener<ZYPersonalDataBean> listener);

        void saveHeadImage(String uimg, Listener<ZYSaveImageBean> listener);
    }

    interface PersonalDataView {
        void onLoadError(Object obj);

        void onLoadError(Object obj, Object obj2);

        void onSaveImageSuccess(ZYSaveImageBean bean);

        void onSavePersonalDataResult(ZYPersonalDataBean bean);
    }
}
