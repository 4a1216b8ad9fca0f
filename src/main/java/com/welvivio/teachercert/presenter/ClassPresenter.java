package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.ClassListApi;
import com.welvivio.teachercert.view.contract.ClassContract;
import com.welvivio.teachercert.view.bean.ZYClassBean;
import com.welvivio.teachercert.view.response.Listener;

/**
 * Loads the class list for a page size and page index. The bean goes to showData without its error fields
 * being checked.
 */
public class ClassPresenter implements ClassContract.Presenter {
    private ClassContract.ClassView view;
    private ClassContract.ClassApi model;

    public ClassPresenter(ClassContract.ClassView view) {
        this.view = view;
        model = new ClassListApi();
    }

    @Override
    public void loadClasses(int pageSize, int pageIndex) {
        view.showLoading();;
        model.getClassList(pageSize,pageIndex,new Listener<ZYClassBean>(){
            @Override
            public void onResult(ZYClassBean bean) {
                view.hideLoading();
                view.showData(bean);
            }
            @Override
            public void onError(String error) {
                // On failure only the loading state is cleared.
                view.hideLoading();
            }
        });
    }
}
