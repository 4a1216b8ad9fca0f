/*
 * Implements the exam contract's paper-delete call; deleteAppPaper takes a paper id and a result
 * listener, reads neither, and returns without contacting the server or the listener.
 */
package com.welvivio.teachercert.api;

import com.welvivio.teachercert.view.bean.ZYDeleteAppPaperBean;
import com.welvivio.teachercert.view.contract.ExamContract2.AppPaperDeleteApi;
import com.welvivio.teachercert.view.net.RequestParams;
import com.welvivio.teachercert.view.response.Listener;

public class AppPaperDeleter implements AppPaperDeleteApi {
    @Override
    public void deleteAppPaper(int paperId, Listener<ZYDeleteAppPaperBean> listener) {
        // Parameters are created, but no request is sent.
        RequestParams fields = new RequestParams();
    }
}
