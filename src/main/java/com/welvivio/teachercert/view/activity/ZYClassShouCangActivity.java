/*
 * A screen of saved courses split into tabs, one for each exam category. initViews sets the title,
 * creates a DirectoryPresenter and requests the directory. The presenter then delivers the result
 * to showData. An empty category list shows the no-data layout. Otherwise one
 * ZYClassShouCangFragment is created per category with its exam id as an argument. Those fragments
 * and the category names are handed to a TabFragmentAdapter on the view pager, which is linked to
 * the sliding tab strip.
 */
package com.welvivio.teachercert.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.DirectoryPresenter;
import com.welvivio.teachercert.view.adapter.TabFragmentAdapter;
import com.welvivio.teachercert.view.bean.ZYSwitchDirectoryBean;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.fragment.ZYClassShouCangFragment;
import com.welvivio.teachercert.view.live.DirectoryContract;
import com.welvivio.teachercert.view.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：收藏课程分类界面
 */

public class ZYClassShouCangActivity extends BaseActivity implements DirectoryContract.View {
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_down_data_layout)
    RelativeLayout noDownDataLayout;
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.download_manager_viewpager)
    ViewPagerUtils downloadManagerViewpager;
    @BindView(R.id.slTab)
    SlidingTabLayout slTab;
    /**
     * Each fragment has the same index as its title in the strings array built in showData, which
     * is how the adapter pairs tabs with pages.
     */
    private List<Fragment> fragments;

    private DirectoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyclass_shou_cang;
    }

    @Override
    public void initViews() {
        topTitleContentTv.setText("收藏课程");
        presenter = new DirectoryPresenter(this);

        presenter.loadDirectory();

        fragments = new ArrayList<>();
    }

    /**
     * The back arrow just closes this screen.
     */
    @OnClick(R.id.top_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showData(ZYSwitchDirectoryBean bean) {
        // With zero categories no fragments are built and the no-data layout replaces the pager.
        if (bean.getResultData().getClassNameList().size() == 0) {
            downloadManagerViewpager.setVisibility(View.GONE);
            noDownDataLayout.setVisibility(View.VISIBLE);
        } else {

            List<ZYSwitchDirectoryBean.ClassNameListBean> classNameList = bean.getResultData().getClassNameList();
            // The array is sized to the category count, so strings[i] and fragments entry i
            // describe the same category.
            String[] strings = new String[classNameList.size()];
            // 每个考试分类一个标签页
            for (int i = 0; i < classNameList.size(); i++) {
                String  examName = classNameList.get(i).getExamName();
                strings[i] = examName;
                final Bundle bundle1 = new Bundle();
                // The category's exam id goes into the fragment's argument bundle under the key
                // "ExamId".
                bundle1.putInt("ExamId", classNameList.get(i).getExamId());
                ZYClassShouCangFragment fragment;
                fragment = ZYClassShouCangFragment.newInstance(bundle1);
                fragments.add(fragment);
            }

            // When no fragment was added, this falls back to the same no-data layout as the
            // empty-list case.
            if (fragments.size() > 0) {
                TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, strings);
                downloadManagerViewpager.setAdapter(adapter);
                // The tab strip shares the pager and the titles and starts on tab 0.
                slTab.setViewPager(downloadManagerViewpager, strings, 0);
                // Index 0 exists here because at least one fragment was added; only the first
                // tab's title is drawn bold.
                slTab.getTitleView(0).getPaint().setFakeBoldText(true);
                slTab.setVisibility(View.VISIBLE);
            } else {
                downloadManagerViewpager.setVisibility(View.GONE);
                noDownDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
