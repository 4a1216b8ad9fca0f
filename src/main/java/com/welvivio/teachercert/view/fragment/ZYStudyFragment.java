/*
 * Shows a study screen with the last lesson heard, a chosen exam directory and the class list for
 * that exam. On every resume and on pull-to-refresh it asks StudyPresenter for study info, and
 * asks SwitchDirectoryPresenter for the directory of the group id read from UserSettings. The
 * directory reply settles which exam is selected, stores that choice in UserSettings and requests
 * its class list. The class-list reply then fills the RecyclerView or shows the no-data panel. The
 * study-info reply saves the site settings and fills the last-heard panel, whose again button
 * opens the player. Bound views are nulled in onDestroyView, so the late callbacks check for null
 * before touching them.
 */
package com.welvivio.teachercert.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.StudyPresenter;
import com.welvivio.teachercert.presenter.SwitchDirectoryPresenter;
import com.welvivio.teachercert.view.adapter.StudyListAdapter;
import com.welvivio.teachercert.view.adapter.SwitchDirectoryAdapter;
import com.welvivio.teachercert.view.activity.ZYClassTypeActivity;
import com.welvivio.teachercert.view.activity.ZYOpenClassActivity;
import com.welvivio.teachercert.view.activity.ZYZhiBoCalendarActivity;
import com.welvivio.teachercert.view.activity.ZYm3u8PlayerDetailsActivity;
import com.welvivio.teachercert.view.bean.ZYStudyBean;
import com.welvivio.teachercert.view.bean.ZYStudyListBean;
import com.welvivio.teachercert.view.bean.ZYSwitchDirectoryBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.StudyContract;
import com.welvivio.teachercert.view.contract.StudyListContract;
import com.welvivio.teachercert.view.utils.ClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Both view contracts are served here, so replies from the two presenters arrive on this one
 * fragment. The two showData overloads are told apart only by their bean type.
 */
public class ZYStudyFragment extends BaseFragment implements StudyContract.StudyView, StudyListContract.StudyListView {


    @BindView(R.id.study_zhibo)
    TextView studyZhibo;
    @BindView(R.id.study_gongkai)
    TextView studyGongkai;
    @BindView(R.id.study_head_image)
    CircleImageView studyHeadImage;
    @BindView(R.id.study_class_name)
    TextView studyClassName;
    @BindView(R.id.study_time)
    TextView studyTime;
    @BindView(R.id.study_agin)
    TextView studyAgin;
    @BindView(R.id.study_teacher_card)
    TextView studyTeacherCard;
    @BindView(R.id.study_teacher_linear)
    LinearLayout studyTeacherLinear;
    @BindView(R.id.study_recyc)
    RecyclerView studyRecyc;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.study_guiji_text)
    TextView studyGuijiText;
    @BindView(R.id.study_linear)
    LinearLayout studyLinear;
    @BindView(R.id.study_teacher_image)
    ImageView studyTeacherImage;
    @BindView(R.id.study_noData)
    LinearLayout studyNoData;
    @BindView(R.id.no_guiji_text)
    TextView noGuijiText;

    private StudyPresenter studyPresenter;
    private SwitchDirectoryPresenter listPresenter;

    /**
     * This is the group value from UserSettings, reread on each onResume and also used by
     * pull-to-refresh. It must parse as an int, because Integer.parseInt throws
     * NumberFormatException on anything else; an empty value skips the directory load.
     */
    private String userId;
    /**
     * Holds the entries from the latest non-empty directory reply. The dialog adapter and the list
     * item click both index into this same list, and it stays empty until such a reply arrives.
     */
    private List<ZYSwitchDirectoryBean.ClassNameListBean> switchDirectoryList;
    private SwitchDirectoryAdapter directoryAdapter;
    /**
     * Top lesson from the latest study-info reply that had one. It is null until then, and the
     * again button does nothing while it is null.
     */
    private ZYStudyBean.ResultDataBean.TopInfoBean topInfo;

    /**
     * This is the same list instance handed to StudyListAdapter, so it is only refilled in place
     * with clear and addAll and is never reassigned.
     */
    private List<ZYStudyListBean.ClassNameBean> studyList;
    private StudyListAdapter studyAdapter;


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_layout;
    }

    @Override
    public void initView() {
        studyPresenter = new StudyPresenter(this);
        listPresenter = new SwitchDirectoryPresenter(this);

        switchDirectoryList = new ArrayList<>();

        studyList = new ArrayList<>();
        studyAdapter = new StudyListAdapter(getActivity(), studyList);
        studyRecyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        studyRecyc.setAdapter(studyAdapter);
        // With nested scrolling off, the list takes no part as a nested scrolling child of its
        // parent.
        studyRecyc.setNestedScrollingEnabled(false);
        studyAdapter.setListener(new StudyListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The class-type screen opens only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), ZYClassTypeActivity.class);
                    intent.putExtra("ClassType", studyList.get(i).getClassTypeId());
                    int switchId = UserSettings.getGanXingQuId();
                    // A stored GanXingQu id of 0 counts as no selection, so the first directory
                    // entry's exam id is sent instead. That path needs switchDirectoryList to hold
                    // at least one entry.
                    if (switchId == 0) {
                        intent.putExtra("SubjectId", switchDirectoryList.get(0).getExamId());
                    } else {
                        intent.putExtra("SubjectId", switchId);
                    }
                    startActivity(intent);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh repeats the onResume loads but uses the userId cached by the last
                // onResume instead of rereading it.
                studyPresenter.loadStudyInfo();
                if (!TextUtils.isEmpty(userId)) {
                    listPresenter.loadSwitchDirectory(Integer.parseInt(userId));
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the click handlers through
        // ZYStudyFragment_ViewBinding. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, and the null checks in stopRefresh and the data
        // callbacks depend on that. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopRefresh() {
        // The check skips the call once onDestroyView has nulled the bound views.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoginError(String msg) {
        // Any login error sends the user back through UserSettings.logoutToLogin; the msg argument
        // is not used.
        UserSettings.logoutToLogin(activity, "重新登录", 1);
    }

    @Override
    public void showData(ZYSwitchDirectoryBean data) {
        // A reply that arrives after onDestroyView finds the bound views nulled and is dropped.
        if (studyNoData == null) {
            return;
        }
        // TextUtils.equals compares without failing on null, so only the exact string false takes
        // the empty-state branch.
        if (TextUtils.equals(data.getResult(), "false")) {
            studyTeacherCard.setText("");
            studyTeacherImage.setVisibility(View.GONE);
            studyNoData.setVisibility(View.VISIBLE);
            studyRecyc.setVisibility(View.GONE);
        } else {
            // An empty directory list gets the same empty state as a false result.
            if (data.getResultData().getClassNameList().size() == 0) {
                studyTeacherCard.setText("");
                studyTeacherImage.setVisibility(View.GONE);
                studyNoData.setVisibility(View.VISIBLE);
                studyRecyc.setVisibility(View.GONE);
            } else {
                studyTeacherImage.setVisibility(View.VISIBLE);
                // The stored selection wins only when its id is positive and its name is
                // non-empty. Otherwise the first entry is chosen and saved, so the next reply
                // reuses it. For example, a stored id of 0 makes the first entry's exam id and
                // name the new selection.
                if (UserSettings.getGanXingQuId() > 0 && !TextUtils.isEmpty(UserSettings.getGanXingQuName())) {
                    studyPresenter.loadStudyList(UserSettings.getGanXingQuId());
                    studyTeacherCard.setText(UserSettings.getGanXingQuName());
                    studyPresenter.loadStudyList(UserSettings.getGanXingQuId());
                } else {

                    studyPresenter.loadStudyList(data.getResultData().getClassNameList().get(0).getExamId());
                    studyTeacherCard.setText(data.getResultData().getClassNameList().get(0).getExamName());
                    UserSettings.setGanXingQuId(data.getResultData().getClassNameList().get(0).getExamId());
                    UserSettings.setGanXingQuName(data.getResultData().getClassNameList().get(0).getExamName());
                    studyPresenter.loadStudyList(data.getResultData().getClassNameList().get(0).getExamId());
                }
                // The shared list is refreshed only on this branch, so a false or empty reply
                // leaves the previous entries in place for the dialog and the item click.
                switchDirectoryList.clear();
                switchDirectoryList.addAll(data.getResultData().getClassNameList());

            }
        }
    }

    @Override
    public void showStudyInfo(ZYStudyBean body) {
        if (body != null) {
            if (body.getResultData() != null) {
                ZYStudyBean.ResultDataBean resultDataBean = body.getResultData();
                // Each site setting below is stored only when the reply carries a non-empty value,
                // so a blank field keeps whatever UserSettings already held.
                if (!TextUtils.isEmpty(resultDataBean.getSiteBoFangValue())) {

                    UserSettings.setSiteType(resultDataBean.getSiteBoFangValue());
                }
                if (!TextUtils.isEmpty(resultDataBean.getSiteDownValue())) {

                    UserSettings.setSiteDownType(resultDataBean.getSiteDownValue());
                }
                if (!TextUtils.isEmpty(resultDataBean.getSiteBoFangProtocol())) {

                    UserSettings.setSiteBofangProtocol(resultDataBean.getSiteBoFangProtocol());
                }
                if (!TextUtils.isEmpty(resultDataBean.getSiteDownProtocol())) {

                    UserSettings.setSiteDownProtocol(resultDataBean.getSiteDownProtocol());
                }
                if (!TextUtils.isEmpty(resultDataBean.getCloseDown())) {

                    UserSettings.setCloseDown(resultDataBean.getCloseDown());
                }

                if (!TextUtils.isEmpty(resultDataBean.getSiteBoFangPCDN())) {

                    UserSettings.setSiteBofangPcdn(resultDataBean.getSiteBoFangPCDN());
                }
                if (!TextUtils.isEmpty(resultDataBean.getSiteDownPCDN())) {

                    UserSettings.setSiteDownPcdn(resultDataBean.getSiteDownPCDN());
                }

            }
        }

        // The site settings above are kept even when onDestroyView has nulled the bound views.
        if (body != null && studyLinear != null) {
            if (body.getResultData() != null) {
                if (body.getResultData().getTopInfo() != null) {
                    topInfo = body.getResultData().getTopInfo();
                    // The last-heard panel appears only when the top lesson has a TS URL;
                    // otherwise the no-track text replaces it. A reply without TopInfo leaves both
                    // views as they were.
                    if (!TextUtils.isEmpty(topInfo.getLessonObj().getTsTopUrl())) {
                        String name = "上次听到：" + topInfo.getLessonObj().getLessonName();
                        studyClassName.setText(name);
                        // playPosition is treated as milliseconds, so for example 3725000 shows as
                        // 01:02:05.
                        String time = formatTime((long) topInfo.getLessonObj().getPlayPosition());
                        studyTime.setText("上次学习:" + time);
                        noGuijiText.setVisibility(View.GONE);
                        studyLinear.setVisibility(View.VISIBLE);
                    } else {
                        noGuijiText.setVisibility(View.VISIBLE);
                        studyLinear.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    @Override
    public void showData(ZYStudyListBean data) {
        // A reply that arrives after onDestroyView finds the bound views nulled and is dropped.
        if (studyNoData == null) {
            return;
        }
        // A non-empty reply replaces the rows and notifies the adapter. An empty one only hides
        // the list, so its old rows stay in the adapter.
        if (data.getResultData().getClassNameList().size() != 0) {
            studyList.clear();
            studyList.addAll(data.getResultData().getClassNameList());
            studyAdapter.notifyDataSetChanged();
            studyNoData.setVisibility(View.GONE);
            studyRecyc.setVisibility(View.VISIBLE);
        } else {
            studyNoData.setVisibility(View.VISIBLE);
            studyRecyc.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // userId is reread from UserSettings here, and both loads are issued on every resume, the
        // first one included.
        userId = UserSettings.getGroupValue();
        studyPresenter.loadStudyInfo();
        if (!TextUtils.isEmpty(userId)) {
            listPresenter.loadSwitchDirectory(Integer.parseInt(userId));
        }

    }

    /**
     * These four ids are wired to this method in ZYStudyFragment_ViewBinding, each through a
     * DebouncingOnClickListener.
     */
    @OnClick({R.id.study_zhibo, R.id.study_gongkai, R.id.study_teacher_linear, R.id.study_agin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.study_zhibo:
                startActivity(new Intent(activity, ZYZhiBoCalendarActivity.class));
                break;
            case R.id.study_gongkai:
                startActivity(new Intent(getActivity(), ZYOpenClassActivity.class));
                break;
            case R.id.study_agin:
                if (topInfo != null) {
                    playTopLesson(topInfo);
                }
                break;
            case R.id.study_teacher_linear:
                showDirectoryDialog();
                break;
        }
    }

    private void showDirectoryDialog() {

        // A new dialog and a new SwitchDirectoryAdapter are built on each open, so
        // directoryAdapter holds the one from the latest dialog.
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_ganxingqu_class_layout, null);
        RecyclerView dialogRecyc = dialogView.findViewById(R.id.dialog_ganxingqu_recyc);
        Button dialogBut = dialogView.findViewById(R.id.dialog_ganxingqu_but);
        ImageView dialogQuXiao = dialogView.findViewById(R.id.dialog_ganxingqu_quxiao);
        dialogQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The adapter shares switchDirectoryList, so the position passed to onSwitch indexes the
        // same entries that are read below.
        directoryAdapter = new SwitchDirectoryAdapter(getActivity(), switchDirectoryList);
        dialogRecyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialogRecyc.setAdapter(directoryAdapter);
        dialogRecyc.setNestedScrollingEnabled(false);
        directoryAdapter.setListener(new SwitchDirectoryAdapter.ItemSwitchListener() {
            @Override
            public void onSwitch(int i, int id) {
                // Choosing an entry saves its id and name, updates the header and reloads the
                // class list. The dialog stays open until the cancel icon or the button dismisses
                // it.
                UserSettings.setGanXingQuId(id);
                UserSettings.setGanXingQuName(switchDirectoryList.get(i).getExamName());
                studyTeacherCard.setText(switchDirectoryList.get(i).getExamName());
                studyPresenter.loadStudyList(id);
                directoryAdapter.notifyDataSetChanged();
            }
        });

        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.show();

        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // After show, the window width is set to the display width, so the dialog spans the screen
        // horizontally.
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
    }


    private void playTopLesson(ZYStudyBean.ResultDataBean.TopInfoBean item) {
        ZYStudyBean.ResultDataBean.TopInfoBean.LessonObjBean data = item.getLessonObj();

        // A null or empty URL shows the toast instead of opening
        // the player. topInfo is stored even when this URL is empty, so the click path depends on
        // this check.
        if (!TextUtils.isEmpty(data.getTsTopUrl())) {
            Intent intent = new Intent(getActivity(), ZYm3u8PlayerDetailsActivity.class);
            String strVideoPath = TextUtils.isEmpty(data.getTsTopUrl()) ? "" : data.getTsTopUrl();
            // 获取不同清晰度视频地址
            String highPath = TextUtils.isEmpty(data.getHighPath()) ? "" : data.getHighPath();
            String midPath = TextUtils.isEmpty(data.getMidPath()) ? "" : data.getMidPath();
            String onePointHalfPath = TextUtils.isEmpty(data.getOnePointHalfPath()) ? "" : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + data.getOnePointHalfPath();
            String twoPath = TextUtils.isEmpty(data.getTwoPath()) ? "" : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + data.getTwoPath();


            intent.putExtra("highPath", highPath);
            intent.putExtra("midPath", midPath);
            intent.putExtra("onePointHalfPath", onePointHalfPath);
            intent.putExtra("twoPath", twoPath);
            // The extras carry the lesson fields; isLive is always false and IsAllow is always 1.
            intent.putExtra("currPosition", data.getPlayPosition());
            intent.putExtra("isLive", false);
            intent.putExtra("strVideoPath", strVideoPath);
            intent.putExtra("lessonName", data.getLessonName());
            intent.putExtra("lessonId", data.getLessonId());
            intent.putExtra("ClassTyp", data.getClassType());
            intent.putExtra("ClassId", data.getClassId());
            intent.putExtra("SubjectId", data.getSubjectId());
            intent.putExtra("ShouCangId", data.getShouCangId());
            intent.putExtra("ClassTypName", data.getClassTypeName());
            intent.putExtra("IsAllow", 1);
            intent.putExtra("SubjectName", data.getESubjectIdName());
            startActivity(intent);

        } else {
            Toast.makeText(activity, "此课件暂不能观看, 稍候再试", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Splits a millisecond count into hours, minutes and seconds by integer division, prints each
     * with at least two digits and joins them with colons; leftover milliseconds are dropped. For
     * 3725000 the hour is 1, the minute is (3725000 - 3600000) / 60000 = 2 and the second is 5000
     * / 1000 = 5, giving 01:02:05. Hours of 100 or more print in full, and a null argument fails
     * on unboxing.
     */
    public static String formatTime(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;

        // The mixed Long and Integer operands unbox to long arithmetic, so each division
        // truncates.
        Long hour = ms / hh;
        Long minute = (ms - hour * hh) / mi;
        Long second = (ms - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0" + hour + ":");
            } else {
                sb.append(hour + ":");
            }
        } else if (hour == 0) {
            sb.append("00:");
        }

        if (minute > 0) {
            if (minute < 10) {
                sb.append("0" + minute + ":");
            } else {
                sb.append(minute + ":");
            }
        } else if (minute == 0) {
            sb.append("00:");
        }

        if (second > 0) {
            if (second < 10) {
                sb.append("0" + second);
            } else {
                sb.append(second);
            }
        } else if (second == 0) {
            sb.append("00");
        }
        return sb.toString();
    }
}
