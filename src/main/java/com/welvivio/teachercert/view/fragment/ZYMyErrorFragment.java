/*
 * Lists the user's wrong-answer papers for one column and opens ZYDatiActivity to review a chosen
 * item. initData creates an ErrorPresenter, which loads data with the Bundle strings set by
 * newInstance and returns it through showErrors. Key "1" gives an expanded tree whose picks arrive
 * as local broadcasts on "com.content.error" and are handled by ErrorReceiver. Other keys give a
 * flat list that launches from its row clicks. Both launch paths turn a comma-separated
 * sbjIdString into a SbjListBean list under "key_error_id".
 */
package com.welvivio.teachercert.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.ErrorPresenter;
import com.welvivio.teachercert.view.adapter.MyErrorAdapter;
import com.welvivio.teachercert.view.activity.ZYDatiActivity;
import com.welvivio.teachercert.view.bean.ZYErrorSubject;
import com.welvivio.teachercert.view.bean.ZYMyErrorBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.ErrorContract;
import com.welvivio.teachercert.view.utils.treeView.ExpandableTreeNode;
import com.welvivio.teachercert.view.utils.treeView.TreeAdapter2;
import com.welvivio.teachercert.view.utils.treeView.TreeBuilder;
import com.welvivio.teachercert.view.utils.treeView.TreeNode;
import com.welvivio.teachercert.view.utils.treeView.TreeShowMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZYMyErrorFragment extends BaseFragment implements ErrorContract.ErrorView {

    @BindView(R.id.main_list)
    RecyclerView mainList;

    @BindView(R.id.empty_relative)
    RelativeLayout empty_relative;

    /**
     * Only created for key "1"; null on the flat-list path, so the receiver guards its refresh
     * call.
     */
    private TreeAdapter2 treeAdapter;

    private LocalBroadcastManager broadcastManager;
    private IntentFilter receiverFilter;
    /**
     * Stored so a repeated initData and onDestroy can unregister it, keeping a single registration
     * at a time.
     */
    private ErrorReceiver receiver;

    /**
     * Only created for keys other than "1"; onResume skips work while it is null.
     */
    private MyErrorAdapter adapter;

    private ErrorPresenter presenter;

    /**
     * Index of the last clicked flat-list row, with -1 meaning no click yet.
     */
    private int selectedPosition = -1;

    /**
     * Written only by syncPaperType; a key outside "1", "3" and "4" leaves them at their last
     * values, which start at 0.
     */
    private int paperType;
    private int examMode;
    /**
     * Arguments are stored in a Bundle rather than fields so they are restored when the fragment
     * is re-created.
     */
    public static ZYMyErrorFragment newInstance(String erTitle, String siTitle, String key) {
        Bundle args = new Bundle();

        ZYMyErrorFragment fragment = new ZYMyErrorFragment();
        args.putString("key", key);
        args.putString("ertitle", erTitle);
        args.putString("sititle", siTitle);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The assert has no effect when assertions are disabled, and a null arguments Bundle then
     * throws a NullPointerException on getString.
     */
    private String getKey() {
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
        presenter = new ErrorPresenter(this);
        presenter.loadData(getErTitle(), getSiTitle(), getKey());

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        receiverFilter = new IntentFilter("com.content.error");

        // Removes a receiver from an earlier initData call before a new one is registered.
        if (receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
        receiver = new ErrorReceiver();
        broadcastManager.registerReceiver(receiver, receiverFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData.
        broadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onPageChanged(int position) {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    /**
     * After returning from the launched activity, this passes the last clicked row to the list
     * adapter and redraws it; the tree path has no adapter, so it is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            if (-1 != selectedPosition) {
                adapter.setSelectedPosition(selectedPosition);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showErrors(final ZYMyErrorBean errorBean) {
        // The empty view replaces the list when the bean, its data or the data list is null or
        // empty.
        if (errorBean != null && errorBean.getData() != null && errorBean.getData().size() != 0) {
            empty_relative.setVisibility(View.GONE);
            mainList.setVisibility(View.VISIBLE);
            // The tree branch sets no listener; for key "1", ErrorReceiver is the only launch
            // path.
            if (TextUtils.equals(getKey(), "1")) {
                treeAdapter = new TreeAdapter2(TreeShowMode.SHOW_DEFAULT, getActivity(), "error");
                mainList.setLayoutManager(new LinearLayoutManager(getContext()));
                mainList.setAdapter(treeAdapter);
                buildTree(errorBean.getData());
            } else {
                adapter = new MyErrorAdapter(getActivity(), errorBean.getData());
                mainList.setLayoutManager(new LinearLayoutManager(getContext()));
                mainList.setAdapter(adapter);
                adapter.setListener(new MyErrorAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        selectedPosition = position;
                        ZYMyErrorBean.DataBean dataBean = errorBean.getData().get(position);
                        // Stores the paper id through UserSettings before the mode is worked out
                        // and the intent is built.
                        UserSettings.setErrorYearAndMokao(dataBean.getId());
                        syncPaperType();
                        final Intent i = new Intent(mContext, ZYDatiActivity.class);
                        i.putExtra("key_view_error", true);
                        // parseInt needs decimal strings for the id, the sititle argument and the
                        // rid; anything else throws NumberFormatException.
                        i.putExtra("key_paper_id", Integer.parseInt(dataBean.getId()));    //试卷id
                        i.putExtra("key_paper_name", dataBean.getName());    //试卷名；
                        i.putExtra("key_paper_type", paperType);    //试卷类型
                        i.putExtra("key_mode", 3);    //试卷模式
                        i.putExtra("key_lanmuid", Integer.parseInt(getSiTitle()));  //栏目id
                        i.putExtra("key_kaoshi_moshi", examMode);    //考试模式
                        i.putExtra("key_wrong_question", "0");    //是否是错题本模式
                        i.putExtra("key_clear", 1);
                        // The error path sends key_redo 0, while the collection fragment sends 1.
                        i.putExtra("key_redo", 0);
                        i.putExtra("key_rid", Integer.parseInt(dataBean.getRid()));
                        i.putExtra("key_chongzuo", 1);
                        i.putExtra("from", "error");
                        i.putExtra("ErrorOrCollection", 1);
                        i.putExtra("sbjIdString", dataBean.getSbjIdString());
                        // With a null or empty sbjIdString, key_error_id is left out. Otherwise
                        // "7,9" yields two SbjListBean entries with ids "7" and "9". The cast
                        // picks the Serializable form of putExtra, since subjects is declared as a
                        // List.
                        if (dataBean.getSbjIdString() != null && dataBean.getSbjIdString().length() != 0) {
                            String[] split = dataBean.getSbjIdString().split(",");
                            List<ZYErrorSubject.DataBean.SbjListBean> subjects = new ArrayList<>();
                            for (int i1 = 0; i1 < split.length; i1++) {
                                ZYErrorSubject.DataBean.SbjListBean ss = new ZYErrorSubject.DataBean.SbjListBean();
                                ss.setSbjId(split[i1]);
                                subjects.add(ss);
                            }
                            i.putExtra("key_error_id", (Serializable) subjects);
                        }
                        startActivity(i);
                    }
                });
            }

        } else {
            empty_relative.setVisibility(View.VISIBLE);
            mainList.setVisibility(View.GONE);
        }
    }

    private void buildTree(List<ZYMyErrorBean.DataBean> list) {
        // Null is cast to ExpandableTreeNode to choose that build form. Each expandable node
        // returned is expanded before the nodes are passed to the tree manager.
        List<TreeNode> treeNodes = TreeBuilder.build(list, (ExpandableTreeNode) null);
        for (TreeNode treeNode : treeNodes) {
            if (treeNode instanceof ExpandableTreeNode) {
                ((ExpandableTreeNode) treeNode).setExpanded(true);
            }
        }
        treeAdapter.getTreeManager().setAll(treeNodes);
    }

    /**
     * Key "1", "3" or "4" sets both paperType and examMode to that number; any other key leaves
     * both unchanged.
     */
    private void syncPaperType() {
        if (TextUtils.equals("1", getKey())) {
            paperType = 1;    //试卷类型
            examMode = 1;
        } else if (TextUtils.equals("3", getKey())) {
            paperType = 3;    //试卷类型
            examMode = 3;
        } else if (TextUtils.equals("4", getKey())) {
            paperType = 4;    //试卷类型
            examMode = 4;
        }
    }

    /**
     * Ignores broadcasts whose "sum" extra is missing or "0", and any broadcast while the key is
     * not "1".
     */
    private class ErrorReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra("id");
            Log.d("我发了通知并接受到通知", id);
            String level = intent.getStringExtra("level");
            String name = intent.getStringExtra("name");
            String SbjIdString = intent.getStringExtra("SbjIdString");
            String sum = intent.getStringExtra("sum");
            if (sum != null && !"0".equals(sum)) {
                if (TextUtils.equals("1", getKey())) {
                    UserSettings.setErrorZhangjie(id);
                    if (null != treeAdapter) {
                        treeAdapter.notifyDataSetChanged();
                    }

                    syncPaperType();
                    final Intent i = new Intent(mContext, ZYDatiActivity.class);
                    i.putExtra("key_view_error", true);
                    // Paper id 0 and no key_rid: the chosen node is identified by sbjIdString,
                    // FourID (the sititle argument) and EDirID (the ertitle argument).
                    i.putExtra("key_paper_id", 0);    //试卷id
                    i.putExtra("key_paper_name", name);    //试卷名；
                    i.putExtra("key_paper_type", paperType);    //试卷类型
                    i.putExtra("key_mode", 3);    //试卷模式
                    i.putExtra("key_lanmuid", Integer.parseInt(getSiTitle()));  //栏目id
                    i.putExtra("key_kaoshi_moshi", examMode);    //考试模式
                    i.putExtra("key_wrong_question", "0");    //是否是错题本模式
                    i.putExtra("key_clear", 1);
                    i.putExtra("key_redo", 0);
                    i.putExtra("key_chongzuo", 1);
                    i.putExtra("from", "error");
                    i.putExtra("ErrorOrCollection", 1);
                    i.putExtra("sbjIdString", SbjIdString);
                    i.putExtra("FourID", getSiTitle());
                    i.putExtra("EDirID", getErTitle());
                    // Unlike the collection receiver, this one also sends the parsed subject list;
                    // an empty or null SbjIdString omits key_error_id.
                    if (SbjIdString != null && SbjIdString.length() != 0) {
                        String[] split = SbjIdString.split(",");
                        List<ZYErrorSubject.DataBean.SbjListBean> subjects = new ArrayList<>();
                        for (int i1 = 0; i1 < split.length; i1++) {
                            ZYErrorSubject.DataBean.SbjListBean ss = new ZYErrorSubject.DataBean.SbjListBean();
                            ss.setSbjId(split[i1]);
                            subjects.add(ss);
                        }
                        i.putExtra("key_error_id", (Serializable) subjects);
                    }
                    startActivity(i);
                }
            }
        }
    }
}
