/*
 * Service contract that fetches the user's practice records for eDirId, fourId and mode as a
 * ZYMyRecordsBean.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.bean.ZYMyRecordsBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 做题记录：接口
 */
public interface RecordsContract {

    interface RecordsService {
        void getMyRecords(String eDirId, String fourId, String mode, Listener<ZYMyRecordsBean> httpResponse);
    }
}
