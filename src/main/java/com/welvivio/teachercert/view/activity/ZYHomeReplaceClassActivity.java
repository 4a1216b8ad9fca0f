/*
 * Lets the user pick a subject from a list loaded by ReplaceClassPresenter and submit it as the
 * new group value. initViews starts the load, and the presenter passes the list to showSubjects,
 * which builds the adapter, stores per-stage subject ids in UserSettings and marks the saved or
 * tapped subject as selected. The replace button saves the choice locally, resets the GanXingQu
 * settings and submits it; onReplaceSuccess returns result code 200 to the caller and closes.
 */
package com.welvivio.teachercert.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.ReplaceClassPresenter;
import com.welvivio.teachercert.view.adapter.SubjectReplaceAdapter;
import com.welvivio.teachercert.view.bean.ZYHomeRePlaceClassBean;
import com.welvivio.teachercert.view.bean.ZYInterestClassBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.ReplaceClassContract;

/**
 * 重新选择进入科目
 */

public class ZYHomeReplaceClassActivity extends BaseActivity implements ReplaceClassContract.ReplaceClassView {


    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.replace_but)
    Button replaceBut;
    private String subjectId;
    private ReplaceClassPresenter presenter;
    private SubjectReplaceAdapter adapter;
    private int stageId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_zyreplace_class;
    }

    @Override
    public void initViews() {
        // Starts from the saved subject so it is preselected when the list arrives.
        subjectId = UserSettings.getGroupValue();
        presenter = new ReplaceClassPresenter(this);
        presenter.loadSubjects("0");
    }

    @Override
    public void onDataReceived(Object o) {

    }

    @Override
    public void onDataReceived(Object o, Object o1) {

    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void showSubjects(final ZYHomeRePlaceClassBean bean) {

        // Null or empty data leaves the list without an adapter and without click handling.
        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {

            adapter = new SubjectReplaceAdapter(this, bean.getData());

            for (int i = 0; i < bean.getData().size(); i++) {
                ZYHomeRePlaceClassBean.DataBean magBean = bean.getData().get(i);
                // The first match wins in this order, so a name containing both 小 and 中 is stored
                // only through setXiaoxue; names matching none of the checks are skipped.
                if (magBean.getName().contains("幼")) {
                    UserSettings.setYouer(magBean.getSubjectID());
                } else if (magBean.getName().contains("小")) {
                    UserSettings.setXiaoxue(magBean.getSubjectID());
                } else if (magBean.getName().contains("中")) {
                    UserSettings.setChuzhong(magBean.getSubjectID());
                } else if (magBean.getName().contains("普")) {
                    UserSettings.setPutonghua(magBean.getSubjectID());
                }
            }


            // An empty saved id leaves no row marked until one is tapped.
            if (!TextUtils.isEmpty(subjectId)) {
                adapter.setSelectedSubjectId(subjectId);
            }
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping only changes the local selection; nothing is saved until the replace
                    // button is pressed.
                    subjectId = bean.getData().get(position).getSubjectID();
                    adapter.setSelectedSubjectId(subjectId);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onReplaceSuccess(ZYInterestClassBean dataBean) {
        //修改成功
        setResult(200);
        finish();
    }


    @OnClick({R.id.login_finsh, R.id.replace_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_finsh:
                finish();
                break;
            case R.id.replace_but:
                replaceClass();
                break;
        }
    }


    //提交这次选的科目
    private void replaceClass() {
        // The new group value, GanXingQu id 0 and name "" are stored before submitting, whatever
        // the request's outcome.
        UserSettings.setGroupValue(subjectId);
        UserSettings.setGanXingQuId(0);
        UserSettings.setGanXingQuName("");
        presenter.submitReplace(subjectId);
    }
}
