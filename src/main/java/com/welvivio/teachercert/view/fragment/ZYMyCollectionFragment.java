/*
 * Lists the user's collected papers for one column and opens ZYDatiActivity for the item picked.
 * initData asks a CollectionPresenter to load data with the three Bundle strings stored by
 * newInstance, and the presenter reports back through showCollections. With key "1" the data is
 * drawn as an expanded tree, and launches come from CollectionReceiver, which listens for local
 * broadcasts on "com.content.collection". With any other key it is a flat list whose row clicks
 * start the activity directly. Both launch paths call syncPaperType first, so paperType and
 * examMode match the key.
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
import com.welvivio.teachercert.presenter.CollectionPresenter;
import com.welvivio.teachercert.view.adapter.MyCollectionAdapter;
import com.welvivio.teachercert.view.activity.ZYDatiActivity;
import com.welvivio.teachercert.view.bean.ZYCollectionDetails;
import com.welvivio.teachercert.view.bean.ZYMyCollectionBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.CollectionContract;
import com.welvivio.teachercert.view.utils.treeView.ExpandableTreeNode;
import com.welvivio.teachercert.view.utils.treeView.TreeAdapter2;
import com.welvivio.teachercert.view.utils.treeView.TreeBuilder;
import com.welvivio.teachercert.view.utils.treeView.TreeNode;
import com.welvivio.teachercert.view.utils.treeView.TreeShowMode;

import java.util.ArrayList;
import java.util.List;

public class ZYMyCollectionFragment extends BaseFragment implements CollectionContract.CollectionView {

    @BindView(R.id.main_list)
    RecyclerView mainList;

    @BindView(R.id.empty_relative)
    RelativeLayout empty_relative;

    /**
     * Set only on the tree path (key "1") and null otherwise, which is why the receiver checks it
     * before refreshing.
     */
    private TreeAdapter2 treeAdapter;

    private LocalBroadcastManager broadcastManager;
    private IntentFilter receiverFilter;
    /**
     * Kept so initData can unregister an earlier instance and onDestroy can unregister the current
     * one, leaving at most one receiver registered per fragment.
     */
    private CollectionReceiver receiver;

    /**
     * Set only on the flat-list path; onResume treats null here as "nothing to update".
     */
    private MyCollectionAdapter adapter;

    private CollectionPresenter presenter;

    /**
     * Row index last clicked in the flat list; -1 means none yet, and onResume then leaves the
     * adapter untouched.
     */
    private int selectedPosition = -1;

    /**
     * Filled by syncPaperType from the key. Keys other than "1", "3" and "4" leave the earlier
     * values, which are 0 before any match.
     */
    private int paperType;
    private int examMode;
    /**
     * The three strings go into the arguments Bundle so they survive re-creation of the fragment;
     * the getters below read them back under the same keys.
     */
    public static ZYMyCollectionFragment newInstance(String erTitle, String siTitle, String key) {
        Bundle args = new Bundle();

        ZYMyCollectionFragment fragment = new ZYMyCollectionFragment();
        args.putString("key", key);
        args.putString("ertitle", erTitle);
        args.putString("sititle", siTitle);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The assert is checked only when assertions are enabled; with them off, missing arguments
     * make the next line throw a NullPointerException.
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
        presenter = new CollectionPresenter(this);
        presenter.loadData(getErTitle(), getSiTitle(), getKey());

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        receiverFilter = new IntentFilter("com.content.collection");

        // If initData runs again on the same instance, the old receiver is removed first so
        // broadcasts are not handled twice.
        if (receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
        receiver = new CollectionReceiver();
        broadcastManager.registerReceiver(receiver, receiverFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops broadcasts reaching this fragment once it is destroyed, pairing with the
        // registration in initData.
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

    @Override
    public void showCollections(final ZYMyCollectionBean collectionBean) {
        // A null bean, null data and an empty list all show the empty view and hide the list.
        if (collectionBean != null && collectionBean.getData() != null && collectionBean.getData().size() != 0) {
            empty_relative.setVisibility(View.GONE);
            mainList.setVisibility(View.VISIBLE);
            // This branch sets no click listener, so for key "1" launches come only from
            // CollectionReceiver.
            if (TextUtils.equals(getKey(), "1")) {
                treeAdapter = new TreeAdapter2(TreeShowMode.SHOW_DEFAULT, getActivity(), "collection");
                mainList.setLayoutManager(new LinearLayoutManager(getContext()));
                mainList.setAdapter(treeAdapter);
                buildTree(collectionBean.getData());
            } else {
                adapter = new MyCollectionAdapter(getActivity(), collectionBean.getData());
                mainList.setLayoutManager(new LinearLayoutManager(getContext()));
                mainList.setAdapter(adapter);
                adapter.setListener(new MyCollectionAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Remembered so onResume can hand it to the adapter after the launched
                        // activity returns.
                        selectedPosition = position;
                        ZYMyCollectionBean.DataBean dataBean = collectionBean.getData().get(position);
                        // Runs before the extras are filled, so key_paper_type and
                        // key_kaoshi_moshi use values for this key; key "3", for example, gives 3
                        // and 3.
                        syncPaperType();
                        UserSettings.setCollectionYearAndMokao(dataBean.getId());
                        final Intent i = new Intent(mContext, ZYDatiActivity.class);
                        i.putExtra("key_view_error", true);
                        // Integer.parseInt throws NumberFormatException unless the id, the sititle
                        // argument and the rid are decimal integer strings.
                        i.putExtra("key_paper_id", Integer.parseInt(dataBean.getId()));    //试卷id
                        i.putExtra("key_paper_name", dataBean.getName());    //试卷名；
                        i.putExtra("key_paper_type", paperType);    //试卷类型
                        i.putExtra("key_mode", 3);    //试卷模式
                        i.putExtra("key_lanmuid", Integer.parseInt(getSiTitle()));  //栏目id
                        i.putExtra("key_kaoshi_moshi", examMode);    //考试模式
                        i.putExtra("key_wrong_question", "0");    //是否是错题本模式
                        i.putExtra("key_clear", 1);
                        // The collection path sends key_redo 1, while the error fragment sends 0
                        // for the same extra.
                        i.putExtra("key_redo", 1);
                        i.putExtra("key_rid", Integer.parseInt(dataBean.getRid()));
                        i.putExtra("key_chongzuo", 1);
                        i.putExtra("from", "collection");
                        i.putExtra("ErrorOrCollection", 1);
                        i.putExtra("sbjIdString",dataBean.getSbjIdString());
                        ZYCollectionDetails.DataBean collectionSubject = new ZYCollectionDetails.DataBean();
                        collectionSubject.setPaperId(dataBean.getId());
                        // A null or empty sbjIdString skips this block, so key_collection_subjects
                        // is then absent. "12,15,20" yields three SbjIdListBean entries with ids
                        // "12", "15" and "20". String.split drops trailing empty parts, so
                        // "12,15," yields two.
                        if (dataBean.getSbjIdString() != null && dataBean.getSbjIdString().length() != 0) {
                            String[] split = dataBean.getSbjIdString().split(",");
                            ArrayList<ZYCollectionDetails.DataBean.SbjIdListBean> subjects = new ArrayList<>();
                            for (int i1 = 0; i1 < split.length; i1++) {
                                ZYCollectionDetails.DataBean.SbjIdListBean ss = new ZYCollectionDetails.DataBean.SbjIdListBean();
                                ss.setSbjId(split[i1]);
                                subjects.add(ss);
                            }
                            collectionSubject.setSbjIdList(subjects);

                            i.putExtra("key_collection_subjects", collectionSubject);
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

    private void buildTree(List<ZYMyCollectionBean.DataBean> list) {
        // The cast makes the null argument resolve to the build form that takes an
        // ExpandableTreeNode. Each expandable node in the returned list is opened before the list
        // is handed to the tree manager.
        List<TreeNode> treeNodes = TreeBuilder.build(list, (ExpandableTreeNode) null);

        for (TreeNode treeNode : treeNodes) {
            if (treeNode instanceof ExpandableTreeNode) {
                ((ExpandableTreeNode) treeNode).setExpanded(true);
            }
        }

        treeAdapter.getTreeManager().setAll(treeNodes);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the flat-list path creates adapter, so the tree view skips this.
        if (adapter != null) {
            if (-1 != selectedPosition) {
                adapter.setSelectedPosition(selectedPosition);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Maps key "1", "3" or "4" to the same number for both paper type and exam mode. Any other
     * key, including null, changes nothing.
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
     * Acts only when the extra "sum" is present and not "0" and the key is "1", so a fragment
     * showing the flat list ignores these broadcasts.
     */
    private class CollectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra("id");
            Log.d("我发了通知并接受到通知", id);
            String level = intent.getStringExtra("level");
            String name = intent.getStringExtra("name");
            String SbjIdString = intent.getStringExtra("SbjIdString");

            String sum = intent.getStringExtra("sum");
            if(sum != null && !"0".equals(sum)){
                if (TextUtils.equals("1", getKey())) {
                    UserSettings.setCollectionZhangjie(id);
                    if (null != treeAdapter) {
                        treeAdapter.notifyDataSetChanged();
                    }

                    syncPaperType();
                    final Intent i = new Intent(mContext, ZYDatiActivity.class);
                    i.putExtra("key_view_error", true);
                    // No single paper is chosen here, so the paper id is 0 and no rid is sent. The
                    // selection travels as sbjIdString plus FourID (the sititle argument) and
                    // EDirID (the ertitle argument).
                    i.putExtra("key_paper_id", 0);    //试卷id
                    i.putExtra("key_paper_name", name);    //试卷名；
                    i.putExtra("key_paper_type", paperType);    //试卷类型
                    i.putExtra("key_mode", 3);    //试卷模式
                    i.putExtra("key_lanmuid", Integer.parseInt(getSiTitle()));  //栏目id
                    i.putExtra("key_kaoshi_moshi", examMode);    //考试模式
                    i.putExtra("key_wrong_question", "0");    //是否是错题本模式
                    i.putExtra("key_clear", 1);
                    i.putExtra("key_redo", 1);
                    i.putExtra("key_chongzuo", 1);
                    i.putExtra("ErrorOrCollection",1);
                    i.putExtra("from", "collection");
                    i.putExtra("sbjIdString",SbjIdString);
                    i.putExtra("FourID",getSiTitle());
                    i.putExtra("EDirID",getErTitle());
                    startActivity(i);
                }
            }
        }
    }

}
