/*
 * Lists the questions for the current lesson, each grouped with its answers, and lets the user
 * reply with text and pictures or rate a question. A QuestionAnswerPresenter does the loading and
 * submitting, and it calls back into showQuestionList, onQuestionDeleted, onEvalSubmitted and the
 * loading and toast methods. The MyQuestionAdapter reports taps through the ItemActionListener
 * methods. Pictures from the gallery or camera arrive in onActivityResult and are kept in two
 * lists that share indexes and belong to the reply at groupPosition/childPosition. A layout
 * listener on the window, active between onResume and onPause, lifts the bottom container above
 * the soft keyboard.
 */
package com.welvivio.teachercert.view.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.QuestionAnswerPresenter;
import com.welvivio.teachercert.view.adapter.MyQuestionAdapter;
import com.welvivio.teachercert.view.qa.KeyValuePair;
import com.welvivio.teachercert.view.activity.ZYm3u8PlayerDetailsActivity;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterListBeen;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.ImagePreviewDialog;
import com.welvivio.teachercert.view.customview.CustomProgressDialog;
import com.welvivio.teachercert.view.customview.PhotoChooseDialog;
import com.welvivio.teachercert.view.customview.RatingDialog;
import com.welvivio.teachercert.view.live.QuestionAnswerView;
import com.welvivio.teachercert.view.utils.CommonUtils;
import com.welvivio.teachercert.view.utils.DimenUtil;
import com.welvivio.teachercert.view.utils.ToastUtils2;
import com.welvivio.teachercert.view.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAnsterMyFragment extends Fragment
        implements MyQuestionAdapter.ItemActionListener, RatingDialog.RatingSubmitListener,
        QuestionAnswerView.QuestionAnswerContractListener {
    /**
     * 上传的图片
     **/
    public static final String photoFileName = "question.jpg";
    /**
     * 键盘高度
     **/
    public static int keyboardHeight = 0;
    View rootView;
    Unbinder unbinder;
    /**
     * Set only by onHiddenChanged, so it stays false until the fragment is shown again after a
     * hide; onResume needs it to be true before it clears paused.
     */
    protected boolean visible;
    private MyQuestionAdapter adapter;
    private QuestionAnswerPresenter presenter;
    private int courseId;
    private RelativeLayout.LayoutParams bottomParams;
    private ImagePreviewDialog imagePreviewDialog;
    private PhotoChooseDialog photoPickDialog;
    /**
     * imageDataList and base64ImageList are parallel: index i in each holds the same picture. The
     * first stores it as a Bitmap under "ImageData" for the adapter, and the second as a base64
     * string under the same key for submitAnswer. Every add and remove must touch both lists.
     */
    private List<Map<String, Object>> imageDataList;
    private List<Map<String, String>> base64ImageList;
    private CustomProgressDialog loadingDialog;
    /**
     * While this is true, showLoading does nothing; it becomes false again only in an onResume
     * where visible is already true.
     */
    private boolean paused;
    /**
     * Held so that onPause can remove the same listener that onResume added; each resume creates a
     * new one.
     */
    private View.OnLayoutChangeListener layoutListener;
    /**
     * 是否在UI上显示软件盘了
     **/
    private boolean keyboardShown = false;
    /**
     * 图片的位置信息
     **/
    private int groupPosition = -1;
    /**
     * Both positions start at -1, meaning no reply has picked pictures yet. onReplyClick and
     * onEditStart set them, and the adapter.setData calls pass them to say which reply row the
     * picture list belongs to.
     */
    private int childPosition = -1;

    /**
     * The question chosen in onQuestionClick, read later by onSubmit when the rating dialog
     * reports a score.
     */
    private String questionId;
    /**
     * 打分弹框
     **/
    private RatingDialog inputDialog;

    @BindView(R.id.tv_qa_my_close)
    TextView tvQaMyClose;
    @BindView(R.id.recy_qa_my)
    RecyclerView recyQaMy;
    @BindView(R.id.view_qa_my)
    View viewQaMy;//底部按钮容器
    @BindView(R.id.tv_qa_my_empty)
    TextView tvQaEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question_answer_my, null);
        unbinder = ButterKnife.bind(this, rootView);

        // initView needs the views bound on the line above, since it sets the adapter on recyQaMy
        // and copies viewQaMy's layout params.
        initView();

        return rootView;
    }

    public void initView() {
        imageDataList = new ArrayList<>();
        base64ImageList = new ArrayList<>();

        // The host must be a ZYm3u8PlayerDetailsActivity; any other host makes this cast throw
        // ClassCastException.
        courseId = ((ZYm3u8PlayerDetailsActivity) getContext()).getLessonId();

        presenter = new QuestionAnswerPresenter(this);
        adapter = new MyQuestionAdapter(getContext());
        adapter.setListener(this);
        recyQaMy.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyQaMy.setLayoutManager(manager);

        // A copy of the container's current params with ALIGN_PARENT_BOTTOM added. The keyboard
        // listener only changes its bottom margin and reassigns it, so width and height stay as
        // first copied.
        bottomParams = new RelativeLayout.LayoutParams(viewQaMy.getLayoutParams());
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        loadingDialog = new CustomProgressDialog(getContext());

        //第一次加载
        presenter.getQuestionList(String.valueOf(courseId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_qa_my_close)
    public void onViewClicked() {
        // Looks itself up by tag in the parent's child manager, so this works only when the parent
        // added it under the tag "QuestionAnsterMyFragment". commitAllowingStateLoss lets the hide
        // go through even after the activity has saved its state.
        Fragment fragmentchild = getParentFragment().getChildFragmentManager().findFragmentByTag("QuestionAnsterMyFragment");
        if (fragmentchild.isAdded() && fragmentchild.isVisible()) {
            getParentFragment().getChildFragmentManager().beginTransaction().hide(fragmentchild).commitAllowingStateLoss();
        }
    }

    @Override
    public void showLoading() {
        if (!paused) {
            loadingDialog.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void showToast(String msg) {
        UserSettings.logoutToLogin(getActivity(), msg, 1);
    }

    @Override
    public void showQuestionList(ZYQuestionAnsterListBeen bean) {
        // A null bean, null data or an empty list all show the empty label, and the adapter is
        // emptied.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            List<ZYQuestionAnsterBeen> questionList = bean.getData();
            if (questionList != null && questionList.size() > 0) {
                tvQaEmpty.setVisibility(View.GONE);
                showQuestionItems(questionList);
            } else {
                tvQaEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            tvQaEmpty.setVisibility(View.VISIBLE);
            showQuestionItems(new ArrayList<ZYQuestionAnsterBeen>());
        }
    }

    private void showQuestionItems(List<ZYQuestionAnsterBeen> questionList) {
        // Each question becomes one group: a KeyValuePair of the question and its getApp_PiPeiList
        // answers, so a group's index equals its index in questionList. For example, three
        // questions give groups 0, 1 and 2.
        List keyValueList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            //获取提问列表
            ZYQuestionAnsterBeen questionAnswer = questionList.get(i);
            //获取回答列表
            List answerList = questionAnswer.getApp_PiPeiList();
            keyValueList.add(new KeyValuePair(questionAnswer, answerList));
        }

        adapter.setGroups(keyValueList);

    }

    @Override
    public void onQuestionDeleted(ZYQuestionAnsterBeen answerBean) {
        //清空数据
        imageDataList.clear();
        // Held pictures are dropped before the reload, so none stay tied to row positions that can
        // shift once a question is gone.
        base64ImageList.clear();

        presenter.getQuestionList(String.valueOf(courseId));
    }

    @Override
    public void onEvalSubmitted(ZYQuestionAnsterBeen answerBean) {
        ToastUtils2.showCustomToastRes(getContext(), R.string.string_qa_eval_m_t);
        // Reloads the list after the toast so the new rating appears.
        presenter.getQuestionList(String.valueOf(courseId));
    }

    @Override
    public void showErrorToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showCustomToast(getContext(), msg);
        }
    }

    @Override
    public void onImagesClick(List<String> urls) {
        if (imagePreviewDialog == null) {
            imagePreviewDialog = new ImagePreviewDialog(getContext());
        }
        imagePreviewDialog.showUrls(urls);
    }

    @Override
    public void onReplyClick(int groupPosition, int childPosition) {
        //清空上一条数据的
        if (this.groupPosition >= 0 && this.groupPosition != groupPosition) {//第一次点击的时候this.groupPosition = -1;
            // Switching to a different group drops the pictures gathered for the previous reply.
            // setData with the old positions makes the adapter show that old row empty.
            imageDataList.clear();
            base64ImageList.clear();
            adapter.setData(imageDataList, this.groupPosition, this.childPosition);
        }

        this.groupPosition = groupPosition;
        this.childPosition = childPosition;

        // Three pictures is the cap: with 3 already held, a further tap only shows the limit toast
        // and the picker stays closed. The positions above are still updated, so the tapped row
        // becomes the current one.
        if (imageDataList != null && imageDataList.size() >= 3) {
            ToastUtils2.showCustomToastRes(getContext(), R.string.string_dialog_photo_limit);
            return;
        }

        /**
         * 加载图片
         */
        if (photoPickDialog == null) {
            // Created once and reused for later taps.
            photoPickDialog = new PhotoChooseDialog(getActivity(), this);
        }
        photoPickDialog.show();
    }

    @Override
    public void onItemClick(View v, int childPosition) {//点击图片
        if (v.getId() == R.id.iv_qa_ask_recy) {//预览
            if (imagePreviewDialog == null) {
                imagePreviewDialog = new ImagePreviewDialog(getContext());
            }
            imagePreviewDialog.showBitmaps(imageDataList);
        } else {//删除
            // Each list loses the entry only if it is long enough, so an out-of-range
            // childPosition removes nothing instead of throwing IndexOutOfBoundsException.
            if (imageDataList.size() > childPosition) {
                imageDataList.remove(childPosition);
            }
            if (base64ImageList.size() > childPosition) {
                base64ImageList.remove(childPosition);
            }
            //更新适配
            adapter.setData(imageDataList, groupPosition, this.childPosition);
        }
    }

    @Override
    public void onEditStart(int groupPosition, int childPosition) {
        // Starting an edit always discards the held pictures, even for the same row, and then
        // records that row as the current one.
        imageDataList.clear();
        base64ImageList.clear();

        adapter.setData(imageDataList, groupPosition, childPosition);

        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onEditCancel(int groupPosition, int childPosition) {
        // Only the row that owns the pictures clears them; cancelling another row leaves them. The
        // check against -1 skips the case where no row has been chosen yet.
        if (this.groupPosition >= 0 && this.groupPosition == groupPosition) {
            imageDataList.clear();
            base64ImageList.clear();
            adapter.setData(imageDataList, this.groupPosition, this.childPosition);
        }
    }

    @Override
    public void onReplySubmit(String content, String questionId) {
        // An empty or null reply is refused with a toast. Otherwise base64ImageList goes along as
        // it is, so pictures are optional and whatever is held is sent with the text.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showCustomToastRes(getContext(), R.string.string_dialog_edit_m);
        } else {
            presenter.submitAnswer(base64ImageList, content, questionId, "2.0.7");

        }
    }

    //提交评价
    @Override
    public void onQuestionClick(String questionId) {
        this.questionId = questionId;
        if (inputDialog == null) {
            inputDialog = new RatingDialog(getContext());
        }
        inputDialog.setSubmitListener(this);
        inputDialog.resetAndShow();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves both lists unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        Bitmap bm = null;
        if (requestCode == 4/* 打开相册 */) {
            if (data != null) {
                Uri uri = data.getData();
                //添加了判断，如果数据不空才执行
                if (uri != null) {
                    //获取data关联的图片uri的路径
                    ContentResolver cr = getActivity().getContentResolver();
                    String[] procection = {MediaStore.Images.Media.DATA};
                    // The first query asks the returned uri itself for the file path column.
                    Cursor cursor = cr.query(uri, procection, null, null, null);
                    String imgPath = null;
                    // On API 19 and above, the uri path may be a document id such as
                    // "/document/image:42". The part after the first colon, "42", is used as the
                    // media _ID: the first cursor is closed and replaced by a query on the
                    // external images table.
                    if (Build.VERSION.SDK_INT > 18) {
                        String wholeID = uri.getPath();
                        // If the path has no colon, or neither cursor yields a row, the uri's own
                        // path stays as the file path.
                        imgPath = wholeID;
                        // 4.4及之后的 是以 content:// 开头的，比如 content://com.android.providers.media.documents/document/image%3A235700
                        if (!TextUtils.isEmpty(wholeID)) {
                            if (wholeID.contains(":")) {
                                String id = wholeID.split(":")[1];
                                String[] column = {MediaStore.Images.Media.DATA};
                                String sel = MediaStore.Images.Media._ID + "=?";
                                if (cursor != null) {
                                    cursor.close();
                                }
                                cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[]{id}, null);
                            }
                        }
                    }
                    // A row from whichever cursor is current overrides that path.
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            imgPath = cursor.getString(cursor
                                    .getColumnIndex(procection[0]));
                        }
                        cursor.close();
                    }
                    if (!TextUtils.isEmpty(imgPath)) {
                        bm = BitmapFactory.decodeFile(imgPath);
                        bm = BitmapUtil.scaleBitmap(bm);//像素过大过小处理
                    }
                }
            }
            // A null bitmap, from a failed decode or an empty path, adds nothing, which keeps the
            // two lists the same length.
            if (null != bm) {
                Map<String, Object> data1 = new HashMap<String, Object>();
                data1.put("ImageData", bm);
                imageDataList.add(data1);

                Map<String, String> data2 = new HashMap<String, String>();
                data2.put("ImageData", PhotoChooseDialog.toBase64(bm));
                base64ImageList.add(data2);

                //将图片设置到界面,用HashMap 封装listView
                adapter.setData(imageDataList, groupPosition, this.childPosition);
            }
        } else if (requestCode == 3/* 使用相机照了相片 */) {
            // 拍照的回调
            Bitmap bitmap = BitmapFactory.decodeFile(CommonUtils.getDownloadDir() + "/" + photoFileName);
            // The null check comes after scaling, so only a non-null scaled bitmap is stored in
            // both lists.
            bitmap = BitmapUtil.scaleBitmap(bitmap);
            if (null != bitmap) {
                Map<String, Object> data1 = new HashMap<String, Object>();
                data1.put("ImageData", bitmap);
                imageDataList.add(data1);

                Map<String, String> data2 = new HashMap<String, String>();
                data2.put("ImageData", PhotoChooseDialog.toBase64(bitmap));
                base64ImageList.add(data2);

                //将图片设置到界面,用HashMap 封装listView
                adapter.setData(imageDataList, groupPosition, this.childPosition);
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            visible = false;
        } else {
            //  实现刷新用
            visible = true;

            // Each time the fragment is shown again, the lesson id is read afresh from the host
            // and the list is reloaded. presenter is null only before initView has run.
            courseId = ((ZYm3u8PlayerDetailsActivity) getContext()).getLessonId();

            if (presenter != null) {
                presenter.getQuestionList(String.valueOf(courseId));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Removing and nulling the listener here limits keyboard handling to the resumed period;
        // onResume installs a fresh one.
        if (layoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
            layoutListener = null;
        }
        MobclickAgent.onPageEnd("QuestionAnsterMyFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visible && paused) {
            paused = false;
        }
        MobclickAgent.onPageStart("QuestionAnsterMyFragment");
        if (getActivity() != null) {
            //获取当前界面可视部分
            layoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (getActivity() != null) {
                        //获取当前界面可视部分
                        Rect r = new Rect();
                        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    /* 可视部分底部与 bottom 之比小于0.8，即认为软键盘弹起 */
                        //软键盘弹起
                        boolean open = (double) r.bottom / bottom < 0.8;
                        // Only a change of state goes on, so repeated layouts while the keyboard
                        // stays open or closed don't redo the margins.
                        if ((open && keyboardShown) || (!open && !keyboardShown)) {
                            return;
                        }
                        if (open) {
                            //这里就是弹起的高度
                            keyboardHeight = (CommonUtils.isMeizuDevice() ? CommonUtils.getScreenHeight(getActivity()) : CommonUtils.getScreenRealHeight(getActivity())) - r.bottom;
                            keyboardHeight -= DimenUtil.getNavigationBarHeight(getActivity());
                            applyKeyboardMargin();
                            keyboardShown = true;
                        } else {
                            //这里就是输入法关闭的高度 遮罩层需要底部遮挡 dimen中加
                            bottomParams.setMargins(0, 0, 0, DimenUtil.getDimenPx(getActivity(), R.dimen.padding_huge));//遮罩层底部需要遮挡
                            viewQaMy.setLayoutParams(bottomParams);//遮罩层重新获取布局
                            keyboardShown = false;
                        }
                    }
                }
            };
            // Listens on the window's decor view, so it sees layout passes of the whole window,
            // including those when the visible frame shrinks for the keyboard.
            getActivity().getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
        }
    }

    private void applyKeyboardMargin() {
        bottomParams.setMargins(0, 0, 0, keyboardHeight);//遮罩层底部不遮挡
        viewQaMy.setLayoutParams(bottomParams);//遮罩层重新获取布局
    }

    @Override
    public void onSubmit(int rating) {
        // Sends the rating together with the questionId saved in onQuestionClick.
        presenter.submitEvaluation(this.questionId, String.valueOf(rating));
    }

}
