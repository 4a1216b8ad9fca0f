/*
 * Shows the paged lesson list of a course beside collect and download buttons, and keeps the host
 * activity told which lesson is selected. initData reads the fragment arguments and the activity
 * intent, then either takes a ready list from the intent (download flow) or asks LessonPresenter
 * for the page holding the lesson, starting at the intent's page index. Each result reaches
 * onLessonListLoaded, which appends or prepends the page to the one lessonList shared with the
 * adapter, finds the selected lesson, reports it through FragmentInteraction and queues every
 * lesson to be written to the local store on a single background thread. Pull-down refresh walks
 * back to earlier pages and load-more walks forward, with startPage, currentPage, endPage and
 * totalPage tracking the loaded window. Collect state lives in collectId and is copied into the
 * selected lesson and DownloadDao whenever it changes.
 */
package com.welvivio.teachercert.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.CollectPresenter;
import com.welvivio.teachercert.presenter.LessonPresenter;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.bean.ZYCourse;
import com.welvivio.teachercert.view.bean.ZYShouCan;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.CustomProgressDialog;
import com.welvivio.teachercert.view.customview.ZYMyRecyclerView;
import com.welvivio.teachercert.view.customview.ZYPtrClassicListHeader;
import com.welvivio.teachercert.view.customview.ZYScrollLinearLayoutManager;
import com.welvivio.teachercert.view.live.CollectContract;
import com.welvivio.teachercert.view.live.LessonContract;
import com.welvivio.teachercert.view.provider.ChooseClassRecord;
import com.welvivio.teachercert.view.provider.DownloadDao;
import com.welvivio.teachercert.view.service.ZYDownloadService;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the view for both the lesson-list and the collect presenters, so their callbacks all
 * land on this one instance and share its fields.
 */
public class ZYCourseDetailFragment extends Fragment implements CollectContract.CollectView, LessonContract.LessonView{
    @BindView(R.id.class_type_text)//课程名称
    TextView classTypeText;
    @BindView(R.id.course_detail_list)//课程列表
    ZYMyRecyclerView courseDetailList;
    private LessonAdapter lessonAdapter;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper headerAdapter;
    @BindView(R.id.kecheng_collec_img)//收藏图片
    ImageView collecImg;
    @BindView(R.id.kecheng_download_img)//下载图片
    ImageView downloadImg;
    @BindView(R.id.kecheng_download_text)//下载文字
    TextView downloadText;

    private Unbinder unbinder;
    @BindView(R.id.player_lanmu_layout)//课件笔记的线性布局
    LinearLayout lanMuLayout;
    @BindView(R.id.course_detail_linear)
    LinearLayout courseDetailLinear;
    @BindView(R.id.recycle_layout)//课程列表外面的线性布局
    LinearLayout recycleLayout;

    private LessonPresenter lessonPresenter;//课程列表中课时的presenter
    private CollectPresenter collectPresenter;
    /**
     * The same list instance is handed to LessonAdapter, so every change is made in place (clear
     * plus addAll) and followed by notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<ZYClassTypeBean.ResultDataBean.LessonListBean> lessonList;//课时列表的列表



    //自定义变量
    private boolean isLoadingMore = false;//加载的数据是否放到列表前面
    private  boolean hasMore = true;

    private int selectedIndex;//被选中的课时的index
    private Context context;//上下文
    private int classId;//班级id
    private int currentPage;//课程列表的当前页
    private int totalPage;//课程列表的总页数
    private int pageSize;//课程列表中每页的课程数量
    private int subjectId;//课程对应的科目id
    private int lessonId;//课程id
    private int classType;
    private CustomProgressDialog loadingDialog;//自定义loading
    private int eFourColumnId;//四级分类id
    private int classTyp;//课程对应的班级类型
    /**
     * One worker thread, so queued saveLesson calls run one at a time in the order they were
     * submitted.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);//线程
    private boolean isDownActivity;//是否为直接跳转到播放页的流程（非正常课程列表流程）
    @BindView(R.id.store_house_ptr_frame_course)
    PtrFrameLayout freshLayout;
    private int closeDown;//课程是否可以下载
    private FragmentInteraction listener;
    private String gongKaiHuiFang;//是否是公开回放，为空时是正常课程
    private boolean isShiTing;//是否是试听
    private boolean isLocal;//是否是本地观看
    private int collectId;//收藏id

    private int isAllow; //是否有权限
    private int lessonClassType;
    private int dbExamId;//考试类型id
    private ZYDownloadService.DownloadBinder downloadBinder;
    /**
     * startPage and endPage let a course open in the middle of its list: refresh moves below
     * startPage, load-more moves past endPage.
     */
    private int startPage;//开始的页面
    private int endPage;//已加载的最后一页
    private boolean needScrollToSelected=false;//是否需要滑动到选中的课时

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement FragmentInteraction; attaching to any other activity
        // fails at once instead of failing later on a null listener.
        if (activity instanceof FragmentInteraction) {
            listener = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        context = getActivity();
        // Views are bound before initData, which reads and configures them straight away.
        unbinder = ButterKnife.bind(this, view);

        loadingDialog = new CustomProgressDialog(context);
        initData();
        return view;
    }

    public static ZYCourseDetailFragment newInstance(Bundle args) {
        ZYCourseDetailFragment fragment = new ZYCourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        currentPage =1;
        pageSize =10;
        // initData assumes arguments were set through newInstance; with assertions off a missing
        // bundle fails on the next line instead.
        assert getArguments() != null;
        gongKaiHuiFang=getArguments().getString("isGongKaiHuiFang");
        isShiTing = getArguments().getBoolean("IsShiTing");
        isLocal = getArguments().getBoolean("IsLocal", false);
        isDownActivity = getActivity().getIntent().getBooleanExtra("isDownActivity", false);
        classTyp = getActivity().getIntent().getIntExtra("ClassTyp", 0);
        classId=getActivity().getIntent().getIntExtra("ClassId",0);
        eFourColumnId = getActivity().getIntent().getIntExtra("EFourColumnID",0);
        collectId = getActivity().getIntent().getIntExtra("ShouCangId", 0);
        String classTypeName = getActivity().getIntent().getStringExtra("ClassTypName");
        lessonId = getActivity().getIntent().getIntExtra("lessonId", 0);
        dbExamId = getActivity().getIntent().getIntExtra("DBExamId", 0);
        subjectId=getActivity().getIntent().getIntExtra("subjectid",0);
        closeDown = getActivity().getIntent().getIntExtra("CloseDown", 0);
        isAllow = getActivity().getIntent().getIntExtra("IsAllow",0);
        // The intent's pageIndex becomes the first page fetched; without it the fetch starts at
        // page 1, which makes the load-more and refresh logic take their plain sequential
        // branches.
        startPage = getActivity().getIntent().getIntExtra("pageIndex", currentPage);
        currentPage = startPage;
        endPage = startPage;
        if (TextUtils.isEmpty(gongKaiHuiFang)){//为空时是正常课程
            courseDetailLinear.setVisibility(View.VISIBLE);
        }else {
            courseDetailLinear.setVisibility(View.GONE);

        }
        String subjectName = getActivity().getIntent().getStringExtra("SubjectName");//课程的科目名称
        String className="";

        // Builds the title: with subject "A" and class type "B" it reads "A/B"; with only one of
        // them it is that one; with neither it stays empty.
        if (!TextUtils.isEmpty(classTypeName) && !TextUtils.isEmpty(subjectName)) {
            className = subjectName + "/" + classTypeName;
        } else if (TextUtils.isEmpty(classTypeName)) {
            if (!TextUtils.isEmpty(subjectName)){
                className = subjectName;
            }
        }else {
            className = classTypeName;
        }

        // In the download flow there is no lesson presenter, so pull-to-refresh is not installed
        // at all.
        if (!isDownActivity){//非下载页进来的，需要下拉刷新
            initRefresh();
        }

        if (isShiTing) {//是试听
            lanMuLayout.setVisibility(View.GONE);
            // For trial viewing the notes area is hidden and the list container is stretched to
            // fill its parent, which must be a RelativeLayout for these params to apply.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            recycleLayout.setLayoutParams(layoutParams);
        }
        classTypeText.setText(className);
        ZYScrollLinearLayoutManager zyScrollLinearLayoutManager = new ZYScrollLinearLayoutManager(context);
        zyScrollLinearLayoutManager.setScrollEnabled(false);//滑动开关

        /********下载页进来的流程**********/
        if (isDownActivity) {
          // The download flow reuses a list passed in the intent and never fetches pages; this
          // list may be null if the extra is absent, which the load-more guard below tolerates.
          lessonList = (List<ZYClassTypeBean.ResultDataBean.LessonListBean>) getActivity().getIntent().getSerializableExtra("LessonList");
      } else {
          lessonList = new ArrayList<>();
      }

        lessonAdapter = new LessonAdapter(context, R.layout.fragment_course_detail_item, lessonList);
        headerAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper(lessonAdapter);//recycleview加载上拉loading
        courseDetailList.setLayoutManager(new LinearLayoutManager(context));//将recycleview设置成为线性布局
        courseDetailList.setAdapter(headerAdapter);
        headerAdapter.setOnLoadMoreListener(new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored while the list is empty, so it cannot run ahead of the
                // first page.
                if (lessonList!= null && lessonList.size()>0) {//列表不为空时加载下一页

                    // endPage keeps the last page loaded after the start. While currentPage is at or
                    // below startPage, earlier pages were the last ones fetched, so the next
                    // load-more jumps past endPage. Example: opened at page 3, pulled back to
                    // page 2, next load-more asks for page 4.
                    if (startPage > 1) {
                        if (currentPage > startPage){
                            currentPage += 1;
                        }else {
                            currentPage = endPage + 1;
                        }
                        endPage = currentPage;
                    }else {
                        // When the window started at page 1 pages are loaded strictly in order, so
                        // the next page is simply one more.
                        currentPage += 1;
                    }

                    if (!isDownActivity){
                        lessonPresenter.getLessonList(gongKaiHuiFang,lessonId, subjectId, currentPage, pageSize);
                        // This reduces to: keep the scroll flag only when it is still set and this
                        // is not the first load-more after startPage with the selected lesson past
                        // mid-page. Example: pageSize 10, selectedIndex 7, startPage 1,
                        // currentPage now 2, so the flag stays and the next result scrolls back to
                        // the selection.
                        if (needScrollToSelected && (!needScrollToSelected || selectedIndex <= pageSize/2 || currentPage != startPage + 1)){
                            needScrollToSelected = false;
                        }
                    }
                }
            }
        });
        lessonAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {//课程列表的点击事件
                selectLesson(position, lessonList);
            }

            @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Passes no message, so no toast is shown; this sets the collect icon from the intent's
        // collect id and tags the first lesson, since selectedIndex is still 0.
        updateCollectState("", collectId);
        /******从课程列表进入***********/
        if (!isDownActivity){
            // The presenter is created only in the list flow and before the first fetch; load-more
            // and refresh check isDownActivity so they never reach a null presenter.
            lessonPresenter = new LessonPresenter(this);//lesson的presenter
            // The first page should scroll to the lesson named by lessonId once it arrives.
            needScrollToSelected = true;
            lessonPresenter.getLessonList(gongKaiHuiFang,lessonId, subjectId, currentPage, pageSize);
        }
        // Needed by the collect button in both flows; onClick adds a collect without a null check.
        collectPresenter = new CollectPresenter(this);//收藏的presenter
    }

    private void initRefresh() {
        //设置刷新的动画
        final float density = getResources().getDisplayMetrics().density;
        ZYPtrClassicListHeader header = new ZYPtrClassicListHeader(context);
        header.setLastUpdateTimeRelateObject(this);
        // Pads the header by 15dp converted to pixels and rounded: at density 2.0 this gives 30.5,
        // cast to 30 px.
        header.setPadding(0, (int) (density * 15 + 0.5f), 0, (int) (density * 15 + 0.5f));
        freshLayout.setHeaderView(header);
        freshLayout.addPtrUIHandler(header);
        freshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override//当检测到是在第一条就刷新
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the first row is laid out and its top sits at the
                // list's top edge, i.e. the list is scrolled all the way up.
                return !isDownActivity && (courseDetailList.getLayoutManager().findViewByPosition(0) != null) && (courseDetailList.getLayoutManager().findViewByPosition(0)).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//下拉刷新
                reloadPage();

            }
        });
    }

    private void reloadPage() {
        // Walks the window back one page per pull. Example: opened at page 3 and loaded up to page
        // 5, a pull fetches page 2, the next page 1, and a further pull restarts from page 1.
        if (startPage > 1 ) {
            if (currentPage > startPage){//刷新上一页
                currentPage = startPage - 1;
                // isLoadingMore is read by onLessonListLoaded as "prepend this page" rather than
                // "append".
                isLoadingMore  = true;//避免覆盖原有课程列表，把上一页的数据置顶显示
            }else if (currentPage > 1){
                currentPage = currentPage - 1;
                isLoadingMore  = true;
            }else {//当前页==1了，从第一页重新加载
                startPage = 1;
                currentPage = 1;
                // -1 tells onLessonListLoaded to clear the list before adding, so a restart from
                // page 1 replaces the content instead of duplicating it.
                totalPage = -1;
            }
        }else {//从第一页开始刷新
            startPage = 1;
            currentPage = 1;
            totalPage = -1;
        }
        if (!isDownActivity){
            // A refresh must not yank the view back to the selected lesson.
            needScrollToSelected = false;
            lessonPresenter.getLessonList(gongKaiHuiFang,lessonId, subjectId, currentPage, pageSize);
        }

    }

    @Override
    public void onIndexChanged(int from) {

    }

    @Override
    public void showLoading() {
        loadingDialog.showProgress();
    }

    @Override
    public void hideLoading() {
        // Also ends a running pull-to-refresh; freshLayout is null once the views are unbound,
        // hence the checks.
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        if (freshLayout != null && freshLayout.isRefreshing()) {
            freshLayout.refreshComplete();
        }
    }

    @Override
    public void onCourseLoaded(ZYCourse course) {

    }

    @Override
    public void onLessonListLoaded(ZYClassTypeBean classTypeBean) {
        // Only a restart from page 1 sets totalPage to -1; on the very first load totalPage is
        // still 0, so nothing is cleared.
        if (-1 == totalPage){
            lessonList.clear();
            hasMore = true;
        }

        totalPage = classTypeBean.getResultData().getTotalPage();

        // Example: totalPage 4 and currentPage 4 turns hasMore off; an empty result with totalPage
        // 0 does the same.
        if (currentPage >= totalPage){//到了最后一页，停止上拉刷新
            hasMore = false;
        }

        if (isLoadingMore){//上一页的数据放到列表前面
            List<ZYClassTypeBean.ResultDataBean.LessonListBean> tmpLessonList = classTypeBean.getResultData().getLessonList();
            // The fetched earlier page goes first and the existing rows follow, then the result is
            // copied back into the shared list.
            tmpLessonList.addAll(lessonList);
            lessonList.clear();
            lessonList.addAll(tmpLessonList);
            isLoadingMore = false;
        }else {
            lessonList.addAll(classTypeBean.getResultData().getLessonList());//追加到列表末尾
        }
        // The footer must be updated before the adapter is notified so the wrapper draws or drops
        // the loading row in the same pass.
        updateFooter();
        headerAdapter.notifyDataSetChanged();//告诉recycleview数据更新了
        // The selection follows lessonId, so it survives rows being prepended; if several rows
        // match the last wins, and if none match selectedIndex keeps its previous value.
        for (int i = 0; i < lessonList.size(); i++) {
            ZYClassTypeBean.ResultDataBean.LessonListBean bean = lessonList.get(i);
            if (lessonId == bean.getLessonId()) {
                selectedIndex = i;
            }
        }
        if (needScrollToSelected){
            LinearLayoutManager scrollLayoutManager = (LinearLayoutManager) courseDetailList.getLayoutManager();
            // Uses the plain LinearLayoutManager set in initData and places the selected row one
            // pixel below the top.
            scrollLayoutManager.scrollToPositionWithOffset(selectedIndex, 1);
        }
        if (listener != null) {//fragment与列表交互
            // Sends the whole list and the selection so the host can rebuild its own copy.
            listener.onLessonListChanged(lessonList, selectedIndex);
        }
        // Every lesson in the list, not only the new page, is queued for saving each time; the
        // isShutdown check stops queuing once onDestroy has shut the executor, which would
        // otherwise reject the task.
        for (int i = 0; i < lessonList.size() && !executor.isShutdown(); i++) {
            final ZYClassTypeBean.ResultDataBean.LessonListBean lesson = lessonList.get(i);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    saveLesson(lesson);
                }
            });
        }
    }

    //当是最后一页时，将footview清除
    private void updateFooter() {
        // Example: on page 2 of 5 with more data the loading row stays; on page 5 of 5 it is
        // removed, which also stops further load-more calls.
        if (currentPage < totalPage && hasMore) {
            headerAdapter.setLoadMoreView(R.layout.list_foot_loading);
        } else {
            headerAdapter.setLoadMoreView(0);
            headerAdapter.setLoadMoreView((View) null);
        }
    }

    /**
     * 选择课程列表中的课程事件
     */
    public void selectLesson(int position, List<ZYClassTypeBean.ResultDataBean.LessonListBean> lessonList) {
        // Accepts 0 through size-1; a position of -1 or size, as when stepping past either end,
        // only shows a toast and changes nothing.
        if (position < 0 || position > lessonList.size() - 1) {
            if (getActivity()!=null && !getActivity().isFinishing()) {
                Toast.makeText(getActivity(), "已经到底啦！", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        selectedIndex = position;
        if (listener != null) {
            // A null list tells the host that only the index moved.
            listener.onLessonListChanged(null, selectedIndex);//通知选中的Lesson改变了
        }

        // The fields below now describe the newly chosen lesson, so the collect and download
        // buttons act on it.
        lessonId = lessonList.get(position).getLessonId();//更改课程id为选中的课程id
        closeDown = lessonList.get(position).getCloseDown();
        isAllow = 1;//有权限
        collectId = lessonList.get(position).getShouCangId();
        eFourColumnId = lessonList.get(position).getEFourColumnID();
        lessonClassType = lessonList.get(position).getClassType();

        if (headerAdapter != null) {
            // Rebinding makes LessonAdapter recolour rows against the new lessonId.
            headerAdapter.notifyDataSetChanged();//告诉lessonList数据改变了，刷新一下列表
        }

        updateCollectState("", collectId);//课程更换之后更新收藏状态（收藏按钮图标）

    }

    @Override
    public void onCollectSuccess(ZYShouCan shouCan) {
        updateCollectState(shouCan.getShouCanDate().getMessage(), shouCan.getShouCanDate().getShouCangId());
    }

    @Override
    public void onCollectFailed(ZYShouCan shouCan) {
        // A failed collect request leaves the lesson marked as not collected, with the error text
        // shown as a toast.
        updateCollectState(shouCan.geterrMsg(), 0);
    }

    /**
     * The single place that changes collectId: a positive id means collected, 0 means not.
     */
    public void updateCollectState(String message, int collectId) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        this.collectId = collectId;
        // Resources are read only while the fragment is attached, since getResources needs an
        // attached fragment.
        if (this.collectId > 0 && isAdded()) {
            collecImg.setImageDrawable(getResources().getDrawable(R.drawable.player_shoucang_success));
        } else if (isAdded()) {
            collecImg.setImageDrawable(getResources().getDrawable(R.drawable.player_shoucang));
        }
        // Keeps the lesson row's own collect id in step so it is right when that lesson is
        // selected again.
        if (lessonList != null && lessonList.size() > selectedIndex) {
            lessonList.get(selectedIndex).setShouCangId(this.collectId);
        }

        // Also stores the collect id against lessonId in the local store.
        DownloadDao.setExtraData(context,this.collectId,lessonId);
    }


    /**
     * Runs on the executor thread and turns one lesson into a local record, inserting it if no row
     * with the same lesson id and class id exists and updating it otherwise.
     */
    public void saveLesson(ZYClassTypeBean.ResultDataBean.LessonListBean lesson) {
        ChooseClassRecord record = new ChooseClassRecord();
        record.serverId = lesson.getLessonId();

        // A positive exam id from the intent wins; otherwise the lesson's fourth-level column id
        // is stored in the subjectId slot.
        if(dbExamId > 0){
            record.subjectId = dbExamId;//设置科目id
        }else {
            record.subjectId = lesson.getEFourColumnID();//设置科目id
        }
        record.examId = lesson.getEExamId();
        record.data0 = String.valueOf(lesson.getShouCangId());//收藏id
        record.classType = lesson.getClassType();
        record.classId = classId;
        record.lessonName = lesson.getLessonName();
        record.examName = lesson.getEExamIdName();
        record.subjectName = lesson.getEFourColumnIDName();
        record.classTypeName = lesson.getClassTypeName();
        record.playTime = lesson.getPlayPosition();
        record.duration = lesson.getShiChang();
        record.playStopUrl = lesson.getTsTopUrl();
        record.isClick = 0;
        record.user = UserSettings.getGroupId();
        if (!DownloadDao.hasRecord(context,record.serverId,record.classId)){
            record.insert2(context);
        }else {
            record.update2(context);
        }
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Used when the presenter reports a session problem: it logs out and goes to login with
        // the given message.
        UserSettings.logoutToLogin(context, msg, 1);
    }

    /**
     * Binds one lesson name per row and colours it by state: red for the lesson matching lessonId,
     * lighter gray for lessons DownloadDao says were clicked before, darker gray otherwise.
     */
    public class LessonAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ZYClassTypeBean.ResultDataBean.LessonListBean> {

        public LessonAdapter(Context context, int layoutId, List<ZYClassTypeBean.ResultDataBean.LessonListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ZYClassTypeBean.ResultDataBean.LessonListBean lesson, int position) {
            TextView nameText = holder.getView(R.id.course_detail_name);
            nameText.setText(lesson.getLessonName());
            if (lessonId == lesson.getLessonId()) {//当前选中的课时变色
                nameText.setTextColor(getResources().getColor(R.color.text_red));
                // Binding the selected row also updates selectedIndex and notifies the host, so
                // each rebind of that row re-reports the selection.
                selectedIndex = position;

                if (listener != null) {
                    listener.onLessonListChanged(lessonList, selectedIndex);//通知选中的Lesson改变了
                }
            } else {
                if (DownloadDao.isClicked(mContext,lesson.getLessonId())){//选中过的颜色
                    nameText.setTextColor(mContext.getResources().getColor(R.color.text_gray_9));
                } else {
                    nameText.setTextColor(getResources().getColor(R.color.text_gray_6));//默认普通颜色
                }
            }
        }
    }

    @OnClick({R.id.kecheng_collect_layout, R.id.kecheng_download_layout, R.id.kecheng_dy_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kecheng_collect_layout://点击收藏按钮
                if (isShiTing) {
                    Toast.makeText(context, "试听暂不支持收藏，购买课程后可收藏", Toast.LENGTH_SHORT).show();
                } else {
                    // No auth key means not logged in, so the login screen opens (request code 3)
                    // instead of changing the collect state.
                    if (TextUtils.isEmpty(UserSettings.getAuthKey())) {
                        Intent intent = new Intent(getActivity(), ZYLoginActivity.class);
                        intent.putExtra("goToPageType", 9);
                        startActivityForResult(intent, 3);
                        getActivity().overridePendingTransition(R.anim.login_activity_open, 0);
                    }else if (collectId > 0) {
                        if (collectPresenter != null){
                            collectPresenter.cancelCollect(collectId);
                        }
                    } else {
                        collectPresenter.addCollect(lessonId, classId, 2, eFourColumnId, classTyp);
                    }
                }
                break;
            case R.id.kecheng_download_layout://点击下载按钮
                if (isShiTing) {
                    Toast.makeText(context, "试听暂不支持下载，购买课程后可下载观看", Toast.LENGTH_SHORT).show();
                } else {
                    if (listener!=null) {
                        // Whether downloading is allowed is left to the host, which gets the
                        // lesson id with its closeDown and isAllow values.
                        listener.onDownloadClick(lessonId, closeDown, isAllow);
                    }
                }
                break;
            case R.id.kecheng_dy_layout:
                // This button only routes users who are not logged in to the login screen; for
                // logged-in users it does nothing here.
                if (TextUtils.isEmpty(UserSettings.getAuthKey())) {
                    Intent intent = new Intent(getActivity(), ZYLoginActivity.class);
                    intent.putExtra("goToPageType", 9);
                    startActivityForResult(intent, 3);
                    getActivity().overridePendingTransition(R.anim.login_activity_open, 0);
                }
                break;
        }
    }


    /**
     * Callbacks the host activity must provide; onAttach enforces it.
     */
    public interface FragmentInteraction {
        /**
         * 选中课程时调用，主要用来刷新列表
         * @param lessonBeenList 课程列表
         */
        void onLessonListChanged(List<ZYClassTypeBean.ResultDataBean.LessonListBean> lessonBeenList, int selected);
        void onDownloadClick(int lessonId,int closeDown,int isAllow);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ZYCourseDetailFragment");//友盟统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ZYCourseDetailFragment");
    }


    @Override
    public void onStop() {
        super.onStop();

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so code that runs after this must treat them as possibly
        // null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(context).release();
        // Accepts no new save tasks; tasks already queued still run.
        executor.shutdown();
    }
}
