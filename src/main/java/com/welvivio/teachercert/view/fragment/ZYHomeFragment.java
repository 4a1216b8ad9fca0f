/*
 * Shows the home screen for the user's current stage: a tab strip over a ViewPager of per-subject
 * ZYHomeItemFragment pages, a message-count badge, a bottom action sheet of study tools, and a
 * privacy-agreement dialog. onCreateView binds the views, creates HomePresenter and installs the
 * pager adapter. onResume asks the presenter for the message count, reloads home data through
 * refreshHomeName when the stored group value differs from the cached stage, and requests the
 * privacy-policy state when a group id is stored. The presenter callbacks then update the views,
 * and the stageId and subjectId they leave behind are passed as extras to the activities opened
 * from the action sheet.
 */
package com.welvivio.teachercert.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.PrivacyPresenter;
import com.welvivio.teachercert.presenter.HomePresenter;
import com.welvivio.teachercert.view.adapter.RefreshFragmentPageAdapter;
import com.welvivio.teachercert.view.activity.ZYCollectionActivity;
import com.welvivio.teachercert.view.activity.ZYErrorSubjectActivity;
import com.welvivio.teachercert.view.activity.ZYHomeReplaceClassActivity;
import com.welvivio.teachercert.view.activity.ZYMessageCenterActivity;
import com.welvivio.teachercert.view.activity.ZYRecordsActivity;
import com.welvivio.teachercert.view.activity.ZYStudyReportActivity;
import com.welvivio.teachercert.view.bean.ZYAgreePrivacyBean;
import com.welvivio.teachercert.view.bean.ZYHomeBean;
import com.welvivio.teachercert.view.bean.ZYMessAgeCountBean;
import com.welvivio.teachercert.view.bean.ZYPrivacyPolicyBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.CustomProgressDialog;
import com.welvivio.teachercert.view.customview.MultipleStatusView;
import com.welvivio.teachercert.view.customview.nicedialog.ViewConvertListener;
import com.welvivio.teachercert.view.customview.nicedialog.BaseNiceDialog;
import com.welvivio.teachercert.view.customview.nicedialog.NiceDialogBuilder;
import com.welvivio.teachercert.view.customview.nicedialog.NiceViewHolder;
import com.welvivio.teachercert.view.contract.HomeContract;
import com.welvivio.teachercert.view.contract.MessageContract;
import com.welvivio.teachercert.view.flycotablayout.listener.OnTabSelectListener;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.utils.WebNavigator;

import java.util.ArrayList;

/**
 * 首页
 */

public class ZYHomeFragment extends BaseFragment implements HomeContract.LoginView, MessageContract.View2 {

    @BindView(R.id.home_name)
    TextView homeName;
    @BindView(R.id.home_name_image)
    ImageView homeNameImage;
    Unbinder unbinder;
    @BindView(R.id.home_message)
    ImageView homeMessage;
    @BindView(R.id.home_statistics)
    ImageView homeStatistics;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vpMs)
    ViewPager vpMs;
    @BindView(R.id.multipleStatusViewStudy)
    MultipleStatusView multipleStatusViewStudy;
    @BindView(R.id.my_message_text)
    TextView myMessageText;
    /**
     * Page list shared with the adapter by reference; showHomeData clears and refills this same
     * object before notifying the adapter, so the field must not be reassigned.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private RefreshFragmentPageAdapter adapter;
    private HomePresenter homePresenter;
    /**
     * Group value last applied by refreshHomeName; it starts null, so the first onResume loads
     * data unless the stored group value is also null.
     */
    private String stage;
    private int messageCount;
    private CustomProgressDialog loadingDialog;

    private PrivacyPresenter privacyPresenter;
    /**
     * Built at most once per fragment instance; later replies asking for agreement do not rebuild
     * it, and dismissPrivacyPolicy closes it.
     */
    private BaseNiceDialog privacyDialog;
    /**
     * Tab titles and subject ids are filled in parallel, so index i in each belongs to page i; the
     * tab and page listeners rely on this to map a position to subjectId.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> subjectIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void initData() {
    }

    /**
     * Needs the bound views and homePresenter, which is why onCreateView calls it after binding
     * and creating the presenter. It creates the loading dialog used by showLoading and installs
     * the adapter over the still-empty page list, so showHomeData only has to refill that list.
     */
    private void setupViews() {
        homePresenter.attachContext(activity);
        loadingDialog = new CustomProgressDialog(activity);

        adapter = new RefreshFragmentPageAdapter(getChildFragmentManager(), fragments);
        vpMs.setAdapter(adapter);

        // Tapping the status view's error state calls retryLoad.
        multipleStatusViewStudy.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });
    }

    private void retryLoad() {
    }

    /**
     * Maps the stored group value to the header title and stageId, then asks the presenter for
     * that stage's home data. The values youer, chuzhong, xiaoxue and putonghua each pick their
     * own title; anything else, including null, falls back to the primary title and the xiaoxue
     * stage. The fallback also writes xiaoxue back to UserSettings, while stage keeps the value
     * read before that write, so the next onResume sees a difference and runs this method once
     * more.
     */
    private void refreshHomeName() {
        stage = UserSettings.getGroupValue();
        if (TextUtils.equals(stage, UserSettings.getYouer())) {
            homeName.setText(getString(R.string.str_home_name_infant));
            stageId = UserSettings.getYouer();
        } else if (TextUtils.equals(UserSettings.getChuzhong(), stage)) {
            homeName.setText(getString(R.string.str_home_name_middle));
            stageId = UserSettings.getChuzhong();
        } else if (TextUtils.equals(UserSettings.getXiaoxue(), stage)) {
            homeName.setText(getString(R.string.str_home_name_primary));
            stageId = UserSettings.getXiaoxue();
        } else if (TextUtils.equals(UserSettings.getPutonghua(), stage)) {
            homeName.setText(getString(R.string.str_home_name_putong));
            stageId = UserSettings.getPutonghua();
        } else {
            homeName.setText(getString(R.string.str_home_name_primary));
            stageId = UserSettings.getXiaoxue();
            UserSettings.setGroupValue(UserSettings.getXiaoxue());
        }
        // The reply arrives in showHomeData, which passes the stageId set above to every page.
        homePresenter.loadHomeData(stageId);
    }

    /**
     * Views are bound before the presenter is created and setupViews runs, because setupViews uses
     * both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        homePresenter = new HomePresenter(this);
        setupViews();
        return view;
    }

    /**
     * Unbinding nulls the view fields, so presenter replies that arrive later must not touch them;
     * unbinding a second time throws IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The title text and its arrow icon both open the class-switch screen with request code 200.
     */
    @OnClick({R.id.home_name, R.id.home_name_image, R.id.home_message, R.id.home_statistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_message:
                startActivity(new Intent(getActivity(), ZYMessageCenterActivity.class));
                break;
            case R.id.home_name:
            case R.id.home_name_image:
                Intent intent = new Intent(getActivity(), ZYHomeReplaceClassActivity.class);
                this.startActivityForResult(intent, 200);
                break;
            case R.id.home_statistics:
                showStudyMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Branches on resultCode, not requestCode: any activity started for a result that finishes
     * with 200 reloads the stage title and home data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 200:
                refreshHomeName();
                break;
        }
    }

    /**
     * Builds a new bottom sheet on each call. The four entries each start their activity and then
     * dismiss the sheet; the close icon only dismisses it. The error, collection and records
     * screens receive the current stageId as "ertitle" and subjectId as "sititle".
     */
    private void showStudyMenu() {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_home_item_layout, null);
        ImageView quxiao = inflate.findViewById(R.id.dialog_home_quxiao);
        LinearLayout study = inflate.findViewById(R.id.dialog_home_study);
        LinearLayout cuoti = inflate.findViewById(R.id.dialog_home_cuoti);
        LinearLayout soucang = inflate.findViewById(R.id.dialog_home_soucang);
        LinearLayout jilu = inflate.findViewById(R.id.dialog_home_jilu);
        //初始化控件
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ZYStudyReportActivity.class));
                dialog.dismiss();
            }
        });
        cuoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZYErrorSubjectActivity.class);
                intent.putExtra("ertitle", stageId);
                intent.putExtra("sititle", subjectId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        soucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZYCollectionActivity.class);
                intent.putExtra("ertitle", stageId);
                intent.putExtra("sititle", subjectId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZYRecordsActivity.class);
                intent.putExtra("ertitle", stageId);
                intent.putExtra("sititle", subjectId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();// 显示对话框
        // Stretches the shown dialog window to the full width of the host activity's default
        // display.
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = mDisplay.getWidth();
        dialog.getWindow().setAttributes(p);
    }

    /**
     * The message count is fetched on every resume. Home data is reloaded only when the stored
     * group value has changed, for example after another screen switched groups.
     */
    @Override
    public void onResume() {
        super.onResume();
        homePresenter.loadMessageCount();
        if (!TextUtils.equals(stage, UserSettings.getGroupValue())) {
            refreshHomeName();
        }
        if (!TextUtils.isEmpty(UserSettings.getGroupId())) {
            // A new PrivacyPresenter is made on each resume with a non-empty group id, and the
            // dialog's agree button uses whichever instance the field holds at the moment of the
            // click.
            privacyPresenter = new PrivacyPresenter(this);
            privacyPresenter.getPrivacyPolicy(UserSettings.getGroupId(), UserSettings.getAuthKey());
        }
    }

    @Override
    public void onErrorCode(int code) {

    }

    @Override
    public void showLoading() {
        // Depends on setupViews having created loadingDialog.
        loadingDialog.showProgress();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }
    /**
     * Stage sent with the home-data request and handed to each page and to the action-sheet
     * screens; empty until refreshHomeName runs.
     */
    private String stageId = "";
    /**
     * Subject of the selected tab, reset on every data load and updated by the tab and page
     * listeners.
     */
    private String subjectId = "";

    /**
     * A non-empty reply replaces the titles and ids. On a null or empty reply the old lists are
     * kept and the pages are rebuilt from them, so the previous tabs stay. For example, a reply
     * with subjects A, B and C yields three pages, and subjectId becomes A's id.
     */
    @Override
    public void showHomeData(ZYHomeBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
            titles.clear();
            subjectIds.clear();
            for (int i = 0; i < bean.getData().size(); i++) {
                titles.add(bean.getData().get(i).getName());
                subjectIds.add(bean.getData().get(i).getSubjectID());
            }
        }
        // setViewPager takes the titles as a String array.
        String[] str = new String[titles.size()];
        titles.toArray(str);
        // Pages are rebuilt before notifyDataSetChanged so the adapter's count matches the new
        // list; each page gets stageId when it is created.
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(ZYHomeItemFragment.newInstance(stageId, subjectIds.get(i)));
        }
        adapter.notifyDataSetChanged();
        Log.d(logTag, "showData: " + vpMs.getAdapter().getCount());
        tabLayout.setViewPager(vpMs, str, 0);
        // Uses the first subject's id, or an empty string when there are no subjects.
        subjectId = subjectIds.isEmpty() ? "" : subjectIds.get(0);
        // Tab taps and swipes both update subjectId; the position indexes subjectIds because the
        // pages were built in that order.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                subjectId = subjectIds.get(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpMs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                subjectId = subjectIds.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private int currentIndex = 0;
    /**
     * Tag for the debug log of the adapter's page count.
     */
    private String logTag = "ZYHomeFragment";

    @Override
    public void showMessageCount(ZYMessAgeCountBean bean) {
        // A reply that arrives after onDestroyView finds the bound views nulled and is dropped.
        if (myMessageText == null) {
            return;
        }
        messageCount = bean.getResultData();
        // A count of zero hides the badge; any other count is shown as text, so 5 displays as "5".
        if (messageCount == 0) {
            myMessageText.setVisibility(View.GONE);
        } else {
            myMessageText.setVisibility(View.VISIBLE);
            myMessageText.setText(messageCount + "");
        }
    }

    @Override
    public void onUpdateSuccess(String s) {

    }

    @Override
    public void onUpdateFailed(String s) {

    }


    /**
     * Only an isAgree of "0" opens the dialog; any other value does nothing. Because
     * setOutCancel(false) is set and the refuse button only shows a toast, the dialog stays open
     * until agreement succeeds and dismissPrivacyPolicy closes it.
     */
    @Override
    public void showPrivacyPolicy(ZYPrivacyPolicyBean bean) {
        if ("0".equals(bean.getData().getIsAgree())) {
            if (privacyDialog == null) {
                privacyDialog = NiceDialogBuilder.init()
                        .setLayoutId(R.layout.dialog_agreement)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(NiceViewHolder holder, final BaseNiceDialog dialog) {
                                TextView agreement = holder.getView(R.id.tvAgreement);

                                // Makes characters 17 to 23 of the layout's agreement text a
                                // coloured link that opens the privacy policy through
                                // WebNavigator; setSpan throws if the text is shorter than 23
                                // characters.
                                SpannableStringBuilder style = new SpannableStringBuilder(agreement.getText().toString());
                                style.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {

                                    }

                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        WebNavigator.openPrivacyPolicy(activity);
                                    }
                                }, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.setSpan(new ForegroundColorSpan(Color.parseColor("#F6D118")), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // LinkMovementMethod is what delivers taps to the ClickableSpan;
                                // the highlight colour has alpha zero, so a tap leaves no visible
                                // highlight.
                                agreement.setMovementMethod(LinkMovementMethod.getInstance());
                                agreement.setHighlightColor(Color.parseColor("#00ffffff"));
                                agreement.setText(style);
                                holder.setOnClickListener(R.id.tvNo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Toast.makeText(getActivity(), "需要获得您的同意，才可继续使用示例APP提供的服务", Toast.LENGTH_LONG).show();
                                    }
                                });

                                // Agreeing only sends the request; the dialog stays open until the
                                // presenter calls dismissPrivacyPolicy.
                                holder.setOnClickListener(R.id.tvYes, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //同意
                                        privacyPresenter.agreePrivacy(UserSettings.getGroupId(), UserSettings.getAuthKey());
                                    }
                                });
                            }
                        })
                        .setOutCancel(false)
                        .setMargin(50)
                        .setAnimStyle(0)
                        .show(getActivity().getSupportFragmentManager());
            }

        }

    }

    /**
     * Closes the dialog but keeps the reference, so a later reply asking for agreement will not
     * reopen it in this fragment instance; the bean is not read.
     */
    @Override
    public void dismissPrivacyPolicy(ZYAgreePrivacyBean bean) {
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
    }
}
