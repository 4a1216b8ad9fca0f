/*
 * Loads the switch directory, with no arguments, through FavoriteTitleFetcher and gives the
 * ZYSwitchDirectoryBean to a DirectoryView. SwitchDirectoryPresenter loads the same bean type
 * through a different API and contract.
 */
package com.welvivio.teachercert.presenter;

import com.welvivio.teachercert.api.FavoriteTitleFetcher;
import com.welvivio.teachercert.view.contract.SwitchDirectoryContract;
import com.welvivio.teachercert.view.bean.ZYSwitchDirectoryBean;
import com.welvivio.teachercert.view.response.Listener;

public class DirectoryPresenter implements SwitchDirectoryContract.Presenter {
    private SwitchDirectoryContract.DirectoryView view;
    private SwitchDirectoryContract.SwitchDirectoryApi model;

    public DirectoryPresenter(SwitchDirectoryContract.DirectoryView view) {
        this.view = view;
        model = new FavoriteTitleFetcher();
    }

    @Override
    public void loadDirectory() {
        view.showLoading();
        model.loadSwitchDirectory(new Listener<ZYSwitchDirectoryBean>() {
            @Override
            public void onResult(ZYSwitchDirectoryBean bean) {
                view.hideLoading();
                // The bean is passed as received, without checking its error fields.
                view.showData(bean);
            }

            @Override
            public void onError(String error) {
                // On failure loading is hidden and nothing else reaches the view.
                view.hideLoading();
            }
        });
    }
}
