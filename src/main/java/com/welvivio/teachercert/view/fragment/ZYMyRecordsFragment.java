/*
 * Lists the user's paper records of one type and reopens the one tapped. newInstance stores a type
 * key and two title ids as arguments, and initData passes them to RecordsPresenter.getRecords,
 * which replies through showRecords. A tap saves the paper id in UserSettings under that type and
 * calls updatePaperType. It then opens the report screen for a record in the completed state, or
 * the answering screen otherwise. The tapped position is kept so onResume can mark that row.
 */
package com.welvivio.teachercert.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.data.PaperDataManager;
import com.welvivio.teachercert.presenter.RecordsPresenter;
import com.welvivio.teachercert.view.adapter.MyRecordsAdapter;
import com.welvivio.teachercert.view.activity.ZYDatiActivity;
import com.welvivio.teachercert.view.activity.ZYSubjectReportActivityNew;
import com.welvivio.teachercert.view.bean.ZYMyRecordsBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.RecordsContract;

public class ZYMyRecordsFragment extends BaseFragment implements RecordsContract.RecordsView {

    @BindView(R.id.main_list)
    RecyclerView mainList;
    private MyRecordsAdapter adapter;
    private RecordsPresenter presenter;
    private int paperType;
    private int examMode;

    /**
     * type becomes the key argument read by getKeyArg, and the two ids become ertitle and sititle.
     * headTitleId must be an integer string, because clicks pass it through Integer.parseInt.
     */
    public static ZYMyRecordsFragment newInstance(
                                                  String eachAbilityTitleId,
                                                  String headTitleId, String type) {
        Bundle args = new Bundle();
        ZYMyRecordsFragment fragment = new ZYMyRecordsFragment();
        args.putString("key", type);
        args.putString("ertitle", eachAbilityTitleId);
        args.putString("sititle", headTitleId);
        fragment.setArguments(args);
        return fragment;
    }

    private String getKeyArg() {
        // Requires the arguments set by newInstance.
        assert getArguments() != null;
        return getArguments().getString("key");
    }

    private String getErTitle() {

        assert getArguments() != null;
        return getArguments().getString("ertitle");
    }

    private String getSiTitle() {
        assert getArguments() != null;
        return getArguments().getString("sititle");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_error_layout;
    }

    @Override
    public void initData() {
        presenter = new RecordsPresenter(this);
        // The arguments go in the order ertitle, sititle, key, which differs from newInstance's
        // parameter order.
        presenter.getRecords(getErTitle(),getSiTitle(),getKeyArg());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @BindView(R.id.empty_relative)
    RelativeLayout empty_relative;

    @Override
    public void showRecords(final ZYMyRecordsBean records) {
        // A null bean, a null list and an empty list all show the empty view.
        if(records==null||records.getData()==null||records.getData().size()==0) {
            empty_relative.setVisibility(View.VISIBLE);
            mainList.setVisibility(View.GONE);
        } else {
            empty_relative.setVisibility(View.GONE);
            mainList.setVisibility(View.VISIBLE);
            // Each reply builds a new adapter and layout manager over that reply's list.
            adapter = new MyRecordsAdapter(getActivity(), records.getData(), getKeyArg());
            mainList.setLayoutManager(new LinearLayoutManager(getContext()));
            mainList.setAdapter(adapter);
            adapter.setListener(new MyRecordsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Saved for onResume, which marks this row when the user comes back.
                    lastClickedPosition = position;
                    ZYMyRecordsBean.DataBean data = records.getData().get(position);
                    // Keys "1", "2" and "3" each have their own UserSettings setter. Any other
                    // key, including "4" or null, goes to setRecordMokao.
                    if (TextUtils.equals(getKeyArg(), "1")) {
                        UserSettings.setRecordZujuan(data.getPaperId());
                    } else if (TextUtils.equals(getKeyArg(), "2")) {
                        UserSettings.setRecordZhangjie(data.getPaperId());
                    } else if (TextUtils.equals(getKeyArg(), "3")) {
                        UserSettings.setRecordZhenti(data.getPaperId());
                    } else {
                        UserSettings.setRecordMokao(data.getPaperId());
                    }

                    if (TextUtils.equals("已完成", data.getState())) {
                        Intent intent = new Intent(context, ZYSubjectReportActivityNew.class);//报告界面
                        // Must run before the extras are filled, because examMode is read from the
                        // field it sets.
                        updatePaperType();
                        intent.putExtra("rid", data.getRId());
                        intent.putExtra("type", examMode);
                        // The paper id must parse as an integer, as must the sititle argument;
                        // otherwise parseInt throws inside the click handler.
                        intent.putExtra("paperId", Integer.parseInt(data.getPaperId()));
                        intent.putExtra("key_kaoshi_moshi", examMode);
                        intent.putExtra("key_lanmuid", Integer.parseInt(getSiTitle()));
                        // the report loads the record's own paper only when none is held
                        PaperDataManager.getInstance().clear();
                        startActivity(intent);
                    } else {
                        updatePaperType();
                        Intent intent = new Intent(context, ZYDatiActivity.class);//答题界面
                        intent.putExtra("key_view_error", false);
                        intent.putExtra("key_paper_id", Integer.parseInt(data.getPaperId()));
                        intent.putExtra("key_paper_name", data.getPaperName());
                        intent.putExtra("key_paper_type", paperType);
                        // key_mode 2, key_clear 1 and both redo flags at 0 are sent for every
                        // unfinished record.
                        intent.putExtra("key_mode", 2);
                        intent.putExtra("key_lanmuid", Integer.parseInt(getSiTitle()));
                        intent.putExtra("key_kaoshi_moshi", examMode);
                        intent.putExtra("key_clear", 1);
                        intent.putExtra("key_redo", 0);
                        intent.putExtra("key_chongzuo", 0);
                        intent.putExtra("EDirID", getErTitle());
                        intent.putExtra("FourID", getSiTitle());
                        // A remaining time that is null or not an integer leaves key_spendtime out
                        // of the intent.
                        try {
                            intent.putExtra("key_spendtime", Integer.parseInt(data.getShengYuShiJian()));
                        } catch(Exception e) {

                        }

                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * -1 means no row has been tapped yet.
     */
    private int lastClickedPosition = -1;
    @Override
    public void onResume() {
        super.onResume();
        // Nothing is marked until a list exists and a row has been tapped. notifyDataSetChanged
        // then redraws every row with the new selection.
        if (adapter != null && -1 != lastClickedPosition) {
            adapter.setSelectedPosition(lastClickedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    // Derives paper type and exam mode from the record type key
    private void updatePaperType() {
        // Each key "1" to "4" sets both fields to its own number; for example, "3" gives paperType
        // 3 and examMode 3. Any other key leaves them unchanged, which means 0 until a known key
        // has been seen.
        if (TextUtils.equals("2", getKeyArg())) {
            paperType = 2;
            examMode = 2;
        } else if (TextUtils.equals("3", getKeyArg())) {
            paperType = 3;
            examMode = 3;
        } else if (TextUtils.equals("1", getKeyArg())) {
            paperType = 1;
            examMode = 1;
        } else if (TextUtils.equals("4", getKeyArg())) {
            paperType = 4;
            examMode = 4;
        }
    }

    @Override
    public void onItemUpdated(int position) {

    }

    @Override
    public void onError(String msg) {

    }

}
