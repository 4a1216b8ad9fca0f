/*
 * Shows downloaded courses grouped by subject: each record from DownloadDao.getSubjects becomes
 * one tab title and one ZYDownloadDoneFragment in a view pager. When there are no subjects, the
 * pager is hidden and the empty-data layout is shown instead. initViews reads the view fields that
 * ButterKnife.bind fills in onCreate, so it depends on binding having run first. The close button
 * finishes the activity, and the progress label opens ZYDownloadProgressActivity.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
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
import com.welvivio.teachercert.view.adapter.TabFragmentAdapter;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.fragment.ZYDownloadDoneFragment;
import com.welvivio.teachercert.view.provider.ChooseClassRecord;
import com.welvivio.teachercert.view.provider.DownloadDao;
import com.welvivio.teachercert.view.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

/****
 * 下载管理Activity
 */
public class ZYDownLoadManagerActivity extends BaseActivity {
    @BindView(R.id.download_manager_finsh)
    ImageView downloadManagerFinsh;
    @BindView(R.id.download_manager_jindu)
    TextView downloadManagerJindu;
    @BindView(R.id.download_manager_rela)
    RelativeLayout downloadManagerRela;

    @BindView(R.id.slTab)
    SlidingTabLayout slTab;
    @BindView(R.id.download_manager_viewpager)
    ViewPagerUtils downloadManagerViewpager;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_down_data_layout)
    RelativeLayout noDownDataLayout;


    /**
     * Holds one fragment per subject, at the same index as its title in the tab array.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Only used inside the loop in initViews; afterwards it holds the last subject's record.
     */
    private ChooseClassRecord currentTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zydown_load_manager;
    }

    @Override
    public void initViews() {
        List<ChooseClassRecord> classRecordList = DownloadDao.getSubjects(this);
        // Sized from the list so that tab[i] and fragments.get(i) describe the same subject; for
        // example, 3 subjects give 3 titles and 3 fragments.
        String[] tab = new String[classRecordList.size()];

        for (int i = 0; i < classRecordList.size(); i++) {
            currentTask = classRecordList.get(i);
            tab[i] = currentTask.subjectName;

            Bundle bundle = new Bundle();
            // The subject id is stored under the key "ExamId" and the class id under "ClassId".
            bundle.putInt("ExamId", currentTask.subjectId);
            bundle.putInt("ClassId", currentTask.classId);

            ZYDownloadDoneFragment allDownloadFragment = ZYDownloadDoneFragment.newInstance(bundle);
            fragments.add(allDownloadFragment);
        }

        // An empty subject list sets no adapter, so the tab strip is never attached to the pager.
        if (fragments.size() > 0) {
            TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, tab);
            downloadManagerViewpager.setAdapter(adapter);
            // Links the tabs to the pager with the given titles and selects tab 0 first.
            slTab.setViewPager(downloadManagerViewpager, tab, 0);

            slTab.setVisibility(View.VISIBLE);

        } else {
            // In this branch slTab is not changed, so it keeps the visibility set by the layout.
            downloadManagerViewpager.setVisibility(View.GONE);
            noDownDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataReceived(Object t) {

    }

    @Override
    public void onDataReceived(Object t, Object s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate, which is where the content view is expected to be
        // set from getLayoutId.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both views and chooses the action by the clicked view's id.
     */
    @OnClick({R.id.download_manager_finsh, R.id.download_manager_jindu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_manager_finsh:
                finish();
                break;
            case R.id.download_manager_jindu:
                startActivity(new Intent(this, ZYDownloadProgressActivity.class));
                break;
            default:
                        break;
        }
    }
}
