package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.contract.PasswordContract;

/**
 * 修改密码：与 view.contract.PasswordContract 是同一契约
 */
public interface ChangePasswordContract {

    interface PasswordApi extends PasswordContract.PasswordApi {
    }

    interface View extends PasswordContract.PasswordView {
    }
}
