/*
 * Handles the question-favorite list through QuestionFavoriteApi for a BaseView held in the
 * inherited view field. Both methods return at once when view is null. Otherwise they show loading
 * and leave the reply to a PaperListCallback.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.DefaultHttpBean;
import com.welvivio.teachercert.api.QuestionFavoriteApi;
import com.welvivio.teachercert.view.bean.ZYShiTiShouCangBean;
import com.welvivio.teachercert.view.base.BaseView;
import com.welvivio.teachercert.view.base.PaperListCallback;

//试题收藏
public class QuestionFavoritePresenter extends BasePresenter {

    private QuestionFavoriteApi model;

    public QuestionFavoritePresenter(BaseView callBack) {
        super();
        this.view = callBack;
        model = new QuestionFavoriteApi();
    }
    /**
     * 获取收藏题目列表
     *
     * @param kemuId 科目id
     * @param keyId key id
     * @param page 第几页
     * @param pageSize 一页多大
     */
    public void loadFavorites(int kemuId,String keyId,int page,int pageSize) {
        if (view == null){
            return;
        }
        view.showLoading();
        // keyId goes both into the request and into the callback, which is typed for
        // ZYShiTiShouCangBean.
        model.addQuestionFavorite(kemuId,keyId,page,pageSize,new PaperListCallback<ZYShiTiShouCangBean>(keyId, view));
    }

    /**
     * 删除收藏题目列表
     *
     * @param ids 收藏 id
     */
    public void loadCollection(String ids,String url) {
        if (view == null){
            return;
        }
        view.showLoading();
        // The url is not sent with the request; it is only given to the callback alongside the
        // view.
        model.removeQuestionFavorite(ids, new PaperListCallback<DefaultHttpBean>(url, view));
    }
}
