/*
 * Shows a course package's catalog as an expandable list. newInstance stores the package id in the
 * arguments. initView reads it back and asks a new ClassCatalogPresenter to load the catalog,
 * which is handed to showData. The loading, message and failure callbacks do nothing here.
 */
package com.welvivio.teachercert.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.ClassCatalogPresenter;
import com.welvivio.teachercert.view.adapter.ClassCatalogAdapter;
import com.welvivio.teachercert.view.bean.ZYClassCatalogBean;
import com.welvivio.teachercert.view.live.ClassCatalogContract;

import java.util.List;

public class ZYClassCatalogFragment extends BaseFragment implements ClassCatalogContract.CatalogView {

    @BindView(R.id.catalog_recycler)
    ExpandableListView catalogRecycler;
    private String packageId;
    Unbinder unbinder;

    /**
     * The id travels in the arguments bundle under "packageId", so it is restored along with the
     * fragment if the system recreates it.
     */
    public static ZYClassCatalogFragment newInstance(String id){
        Bundle bundle = new Bundle();
        ZYClassCatalogFragment fragment = new ZYClassCatalogFragment();
        bundle.putString("packageId", id);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_catalog_layout;
    }

    @Override
    public void initView() {
        packageId = getArguments().getString("packageId");
        // The id must be a decimal integer string; anything else, including null, makes parseInt
        // throw NumberFormatException. The presenter is not kept in a field.
        new ClassCatalogPresenter(this).loadCatalog(Integer.parseInt(packageId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView has built the root view, so catalogRecycler is set only
        // from here until onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void updateLoading() {

    }

    @Override
    public void onMessage(String msg) {
    }


    //实现CatalogView-begin----------------------
    @Override
    public void showData(ZYClassCatalogBean listBean) {
        // A result of "false" shows the error code in a long toast and leaves the list as it is.
        if (TextUtils.equals(listBean.getResult(), "false")) {
            Toast.makeText(getActivity(), listBean.getErrCode(), Toast.LENGTH_LONG).show();
        }else if (catalogRecycler != null) {
            List<ZYClassCatalogBean.ResultDataBean> resultDataBeanList=listBean.getResultData();
            ClassCatalogAdapter adapter=new ClassCatalogAdapter(resultDataBeanList,getActivity());
            catalogRecycler.setGroupIndicator(null);
            catalogRecycler.setAdapter(adapter);
        }
    }



    @Override
    public void onLoadFailed(String msg) {
    }

    //实现CatalogView-end----------------------

}
