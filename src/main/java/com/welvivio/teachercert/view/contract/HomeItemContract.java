/*
 * Declares the contract for one subject's question-bank page: HomeItemApi loads the chapter tree,
 * the exam-point practice list, an automatically built paper and an exam-point paper, each
 * answering through a typed Listener. HomeItemView receives loading start and end, info and error
 * messages, and one callback for each result type.
 */
package com.welvivio.teachercert.view.contract;

import com.welvivio.teachercert.view.bean.ZYHomeItemBean;
import com.welvivio.teachercert.view.bean.ZYHomeItemZuJuanBean;
import com.welvivio.teachercert.view.bean.ZYZhangJieKaoDianBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * 题库首页单个科目：章节考点树、考点练习、智能组卷
 */
public interface HomeItemContract {

    interface HomeItemApi {
        void loadHomeItems(String sbjIdString, Listener<ZYHomeItemBean> listener);

        /**
         * Answers with the same ZYHomeItemBean tree type as loadHomeItems.
         */
        void loadKaoDianPracticeList(String sbjIdString, String fourId, Listener<ZYHomeItemBean> listener);

        void loadZhiNengZuJuan(String sbjIdString, String fourId, Listener<ZYHomeItemZuJuanBean> listener);

        /**
         * Takes five strings in a row, so the compiler cannot catch a misordered argument; keep
         * the order as declared.
         */
        void loadKaoDianZuJuan(String sbjIdString, String fourId, String sbjIdStr, String sbjIdNumStr, String kaoDian, Listener<ZYZhangJieKaoDianBean> listener);
    }

    interface HomeItemView {
        void onLoadingStart();

        void onLoadingEnd();

        void onInfoMessage(String message);

        void onErrorMessage(String message);

        void onHomeItemsLoaded(ZYHomeItemBean bean);

        void onKaoDianLoaded(ZYZhangJieKaoDianBean bean);

        void onZuJuanLoaded(ZYHomeItemZuJuanBean bean);
    }
}
