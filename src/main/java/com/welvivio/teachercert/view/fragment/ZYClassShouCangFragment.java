/*
 * Lists the class groups returned for one exam, and opens a detail screen for the tapped group.
 * newInstance takes the caller's Bundle as the fragment arguments. initView reads ExamId from it,
 * asks StudyListPresenter for that exam's list, and attaches classNames to a StudyListAdapter. The
 * presenter answers through showData, which either fills the list or swaps in the empty-state
 * layout; the loading and message callbacks do nothing.
 */
package com.welvivio.teachercert.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.StudyListPresenter;
import com.welvivio.teachercert.view.adapter.StudyListAdapter;
import com.welvivio.teachercert.view.activity.ZYClassShouCangLieBaoActivity;
import com.welvivio.teachercert.view.bean.ZYStudyListBean;
import com.welvivio.teachercert.view.contract.StudyListContract;

import java.util.ArrayList;
import java.util.List;

public class ZYClassShouCangFragment extends BaseFragment implements StudyListContract.StudyListView {
    Unbinder unbinder;
    @BindView(R.id.shoucang_recyc)
    RecyclerView shoucangRecyc;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_downloaddone_data_layout)
    RelativeLayout noDownloaddoneDataLayout;
    private StudyListAdapter adapter;
    /**
     * The adapter and the click handler share this list, and the handler reads the tapped entry by
     * position.
     */
    private List<ZYStudyListBean.ClassNameBean> classNames;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_shoucang_layout;
    }

    @Override
    public void initView() {
        // Defaults to 1 when the Bundle has no ExamId; the same value goes to the presenter and to
        // every detail screen opened.
        int examId = getArguments().getInt("ExamId", 1);
        // The presenter is kept only as a local variable, so this is the only request the fragment
        // makes.
        StudyListPresenter presenter = new StudyListPresenter(this);
        presenter.loadStudyList(examId);

        classNames = new ArrayList<>();
        adapter = new StudyListAdapter(getActivity(), classNames);
        shoucangRecyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        shoucangRecyc.setAdapter(adapter);
        shoucangRecyc.setNestedScrollingEnabled(false);
        adapter.setListener(new StudyListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(),
                        ZYClassShouCangLieBaoActivity.class);
                // The detail screen gets the group's ClassTypeId plus the exam id captured in
                // initView.
                intent.putExtra("ClassType", classNames.get(position).getClassTypeId());
                intent.putExtra("ExamId", examId);
                startActivity(intent);

            }
        });
    }

    /**
     * The Bundle is used as given, and initView reads ExamId from it.
     */
    public static ZYClassShouCangFragment newInstance(Bundle bundle) {
        ZYClassShouCangFragment fragment = new ZYClassShouCangFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(ZYStudyListBean responseBean) {
        // A non-empty reply replaces the list; an empty one hides the RecyclerView but leaves
        // classNames as it was.
        if (responseBean.getResultData().getClassNameList().size() != 0) {
            classNames.clear();
            classNames.addAll(responseBean.getResultData().getClassNameList());
            adapter.notifyDataSetChanged();
            noDownloaddoneDataLayout.setVisibility(View.GONE);
            shoucangRecyc.setVisibility(View.VISIBLE);
        } else {
            noDownloaddoneDataLayout.setVisibility(View.VISIBLE);
            shoucangRecyc.setVisibility(View.GONE);
        }
    }
}
