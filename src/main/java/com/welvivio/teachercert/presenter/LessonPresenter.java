/*
 * Loads the page of lessons that contains the selected lesson for the player screen, with a
 * loading indicator around the request. Each reply is sorted into one of three outcomes: expired
 * login, another server error, or the lesson list.
 */
package com.welvivio.teachercert.presenter;

import android.text.TextUtils;

import com.welvivio.teachercert.api.LessonListFetcher;
import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.contract.LessonContract;
import com.welvivio.teachercert.view.live.LessonContract.LessonView;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 播放页课时列表：取所选课时所在的那一页；errCode "100" 为登录失效
 */
public class LessonPresenter {

    private LessonView view;
    private LessonContract.LessonListApi model;

    public LessonPresenter(LessonView view) {
        this.view = view;
        model = new LessonListFetcher();
    }

    public void getLessonList(String gongKaiHuiFang, int lessonId, int subjectId, int pageIndex, int pageSize) {
        view.showLoading();
        // gongKaiHuiFang and the paging arguments are forwarded unchanged. pageIndex and pageSize
        // select which slice of the list the request asks for.
        model.loadLessonListByLessonId(gongKaiHuiFang, lessonId, subjectId, pageIndex, pageSize, new Listener<ZYClassTypeBean>() {
            @Override
            public void onResult(ZYClassTypeBean bean) {
                view.hideLoading();
                // Order matters here: errCode "100" is tested first, so an expired login goes to
                // showMessage even when ErrMsg is also set. Any other non-empty ErrMsg becomes a
                // toast. Only a reply with an empty ErrMsg is shown as a list.
                if ("100".equals(bean.getErrCode())) {
                    view.showMessage(bean.getErrMsg());
                } else if (!TextUtils.isEmpty(bean.getErrMsg())) {
                    view.showToast(bean.getErrMsg());
                } else {
                    view.onLessonListLoaded(bean);
                }
            }

            @Override
            public void onError(String error) {
                view.hideLoading();
                view.showToast(error);
            }
        });
    }
}
