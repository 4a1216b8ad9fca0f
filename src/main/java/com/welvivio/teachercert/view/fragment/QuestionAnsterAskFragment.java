/*
 * Runs a chat-style question screen inside the lesson player. The user types a question, may
 * attach up to three pictures from the gallery or the camera, and sends it through
 * QuestionPresenter; on success the question is added as a bubble under a fixed robot greeting.
 * Each attached picture is kept twice, as a bitmap for display and as a base64 string for
 * submission, in two lists whose positions must stay aligned. A layout listener on the window's
 * decor view, added in onResume and removed in onPause, detects the soft keyboard and moves the
 * input bar up by its height. The host context must be ZYm3u8PlayerDetailsActivity, which supplies
 * the lesson id and name each time data loads or the fragment is unhidden.
 */
package com.welvivio.teachercert.view.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.QuestionPresenter;
import com.welvivio.teachercert.view.qa.RobotAnswerItem;
import com.welvivio.teachercert.view.qa.UserQuestionItem;
import com.welvivio.teachercert.view.adapter.QaAskImageAdapter;
import com.welvivio.teachercert.view.adapter.EmptyDiffAdapter;
import com.welvivio.teachercert.view.activity.ZYm3u8PlayerDetailsActivity;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.AlertDialogBuilder;
import com.welvivio.teachercert.view.customview.ImagePreviewDialog;
import com.welvivio.teachercert.view.customview.diff.MultiItemEntity;
import com.welvivio.teachercert.view.customview.face.FaceRelativeLayout;
import com.welvivio.teachercert.view.customview.PhotoChooseDialog;
import com.welvivio.teachercert.view.live.QuestionContract;
import com.welvivio.teachercert.view.utils.CommonUtils;
import com.welvivio.teachercert.view.utils.DimenUtil;
import com.welvivio.teachercert.view.utils.BitmapUtil;
import com.welvivio.teachercert.view.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAnsterAskFragment extends Fragment implements UserQuestionItem.ImageClickListener, QaAskImageAdapter.ImageActionListener, FaceRelativeLayout.OnKeyboardToggleListener, QuestionContract.QuestionView {
    /**
     * The camera result handler decodes the file with this name from CommonUtils.getDownloadDir().
     */
    public static final String CAMERA_FILE_NAME = "question.jpg";
    Unbinder unbinder;
    View rootView;
    @BindView(R.id.ns_quest)
    RecyclerView nsQuest;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_face_qa_a)
    ImageButton btnFaceQaA;
    @BindView(R.id.btn_img_qa_a)
    ImageButton btnImgQaA;
    @BindView(R.id.et_sendmessage)
    EditText etSendmessage;
    @BindView(R.id.view_qa_my)
    View viewQaMy;
    @BindView(R.id.view_qa_ask)
    View viewQaAsk;
    @BindView(R.id.view_d_qa_ask)
    View viewDQaAsk;
    @BindView(R.id.vp_contains)
    ViewPager vpContains;
    @BindView(R.id.ll_facechoose)
    RelativeLayout llFacechoose;
    @BindView(R.id.iv_image)
    LinearLayout ivImage;
    @BindView(R.id.recy_qa_ask_img)
    RecyclerView recyQaAskImg;
    @BindView(R.id.recy_img_face)
    RelativeLayout recyImgFace;
    @BindView(R.id.FaceRelativeLayout)
    FaceRelativeLayout faceRelativeLayout;


    private PhotoChooseDialog photoDialog;
    /**
     * True from onCreateView until onDestroyView; loadData and resetChat run from visibility
     * callbacks only while this is true, because they touch bound views.
     */
    private boolean viewCreated;
    private int classId;
    private int courseId;
    /**
     * The same list object is handed to messageAdapter, and its first item is always the robot
     * greeting.
     */
    private List<MultiItemEntity> chatItems;
    private EmptyDiffAdapter messageAdapter;
    private QuestionPresenter presenter;
    /**
     * Parallel to encodedImages: entry i in both lists is the same picture, stored as a Bitmap
     * here and as a base64 String there, each under the key "ImageData".
     */
    private List<Map<String, Object>> imageList;
    private List<Map<String, String>> encodedImages;
    private QaAskImageAdapter imageAdapter;
    private ImagePreviewDialog previewDialog;
    private boolean isLive;
    private String videoId;
    /**
     * A copy of the input bar's params with bottom alignment added; only its bottom margin
     * changes, switching between keyboardHeight and padding_huge.
     */
    private RelativeLayout.LayoutParams qaLayoutParams;
    /**
     * Written by the face layout callback and by a tap on the input field, while keyboardOpen is
     * written only by the layout listener.
     */
    private boolean keyboardVisible;
    private View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Trimmed text saved at send time and read back in onSubmitSuccess.
     */
    private String pendingQuestion;

    private boolean keyboardOpen = false;
    /**
     * Static, so the last measured keyboard height in pixels is shared by every instance.
     */
    public static int keyboardHeight = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question_answer_ask, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Set before loadData so that later visibility callbacks know the views are bound.
        viewCreated = true;
        loadData();
        return rootView;
    }

    /**
     * Reads ClassId (default 0) and isLive (default false) from the activity intent. Every call
     * creates fresh lists and a fresh message adapter, so a repeat call from setUserVisibleHint
     * drops any chat and attached pictures.
     */
    public void loadData() {
        classId = getActivity().getIntent().getIntExtra("ClassId", 0);
        isLive = getActivity().getIntent().getBooleanExtra("isLive", false);
        courseId = ((ZYm3u8PlayerDetailsActivity) getContext()).getLessonId();
        videoId = ((ZYm3u8PlayerDetailsActivity) getContext()).getLessonName();
        chatItems = new ArrayList<>();
        imageList = new ArrayList<>();
        encodedImages = new ArrayList<>();
        faceRelativeLayout.setListener(this);
        // Copies the current params of viewQaMy so its size is kept, then pins the bar to the
        // parent's bottom.
        qaLayoutParams = new RelativeLayout.LayoutParams(viewQaMy.getLayoutParams());
        qaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        presenter = new QuestionPresenter(this);

        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView this is skipped, because onCreateView calls loadData itself.
        if (isVisibleToUser) {
            if (viewCreated) {
                loadData();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming unhidden resets the chat only while the view exists, but the lesson values
        // below are re-read on every unhide so the next submit uses the host's current values.
        if (!hidden) {
            if (viewCreated) {
                resetChat();
            }
        }
        if (!hidden) {
            courseId = ((ZYm3u8PlayerDetailsActivity) getContext()).getLessonId();
            videoId = ((ZYm3u8PlayerDetailsActivity) getContext()).getLessonName();
        }
    }

    /**
     * Clears the three lists in place, installs a new adapter holding only the greeting, empties
     * the input field and hides the image strip.
     */
    private void resetChat() {
        if (chatItems != null) {
            chatItems.clear();
        }
        if (imageList != null) {
            imageList.clear();
        }
        if (encodedImages != null) {
            encodedImages.clear();
        }

        messageAdapter = new EmptyDiffAdapter();
        nsQuest.setAdapter(messageAdapter);

        RobotAnswerItem firstRobotItem = new RobotAnswerItem(getContext(), getResources().getString(R.string.string_qa_robot_ask_c), false);
        firstRobotItem.setShowActions(false);
        // Inserting at chatItems.size() appends, so the greeting ends up as the only item.
        chatItems.add(chatItems.size(), firstRobotItem);
        messageAdapter.setItems(chatItems);
        etSendmessage.setText("");
        setImageSectionVisible(false);
    }

    private void initViews() {
        imageAdapter = new QaAskImageAdapter(this);
        recyQaAskImg.setAdapter(imageAdapter);
        // Attached thumbnails scroll horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyQaAskImg.setLayoutManager(linearLayoutManager);

        messageAdapter = new EmptyDiffAdapter();
        nsQuest.setAdapter(messageAdapter);

        // The next line casts the item animator, so it relies on the RecyclerView's default
        // DefaultItemAnimator; turning off change animations stops updated items from
        // cross-fading.
        nsQuest.setLayoutManager(new LinearLayoutManager(getContext()));
        ((DefaultItemAnimator) nsQuest.getItemAnimator()).setSupportsChangeAnimations(false);

        RobotAnswerItem firstRobotItem = new RobotAnswerItem(getContext(), getResources().getString(R.string.string_qa_robot_ask_c), false);
        firstRobotItem.setShowActions(false);
        chatItems.add(chatItems.size(), firstRobotItem);
        messageAdapter.setItems(chatItems);
        etSendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, even spaces only, turns the button red; the send handler trims, so
                // spaces-only text still gets the empty-message dialog.
                if (etSendmessage.getText().length() > 0) {
                    btnSend.setBackground(getResources().getDrawable(R.drawable.ripple_button_shape_red));
                    btnSend.setTextColor(0xFFFFFFFF);
                } else {
                    btnSend.setBackground(getResources().getDrawable(R.drawable.ripple_tr_bg));
                    btnSend.setTextColor(0xff999999);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * toggleSoftInput flips the keyboard instead of forcing a state, so each branch runs only when
     * the flag shows the keyboard in the opposite state. If visible and the keyboard is open, the
     * flip closes it; if neither, the flip opens it, focuses the input and hides the face row.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        this.keyboardVisible = visible;
        if (visible && keyboardOpen) {
            toggleSoftInput();
        } else if (!visible && !keyboardOpen) {
            toggleSoftInput();
            etSendmessage.requestFocus();
            recyImgFace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) return;

        // A new listener is made on each resume and removed on pause, so only one is registered at
        // a time.
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (getActivity() == null) return;

                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                // Visible-frame bottom over decor-view bottom; below 0.80 counts as keyboard
                // shown. For a 2000 px decor, r.bottom 1200 gives 0.6 (shown), and 1900 gives 0.95
                // (hidden).
                double heightRatio = (double) (r.bottom) / bottom;
                boolean keyboardNowVisible = heightRatio < 0.80;
                // Layout passes that report no change in keyboard state return early, so the
                // margins are not re-applied on every layout.
                if ((keyboardNowVisible && keyboardOpen) || (!keyboardNowVisible && !keyboardOpen)) return;

                if (keyboardNowVisible) {
                    // Keyboard height is the screen height (the real height when CommonUtils
                    // reports no soft keys) minus the visible bottom minus the status bar; for
                    // example, 2160 - 1200 - 60 = 900 px.
                    boolean isNoSoftKey = CommonUtils.hasNoSoftKey();
                    if (isNoSoftKey)
                        keyboardHeight = CommonUtils.getScreenRealHeight(getActivity()) - r.bottom - DimenUtil.getStatusBarHeight(getActivity());
                    else
                        keyboardHeight = CommonUtils.getScreenHeight(getActivity()) - r.bottom - DimenUtil.getStatusBarHeight(getActivity());
                    showFaceLayoutAboveKeyboard();
                    keyboardOpen = true;
                    faceRelativeLayout.setSoftKeyboardHeight(keyboardHeight);
                } else {
                    // When the keyboard goes away, the bar drops back to the padding_huge margin,
                    // and the face row is hidden unless the face layout reported itself visible.
                    qaLayoutParams.setMargins(0, 0, 0, DimenUtil.getDimensionPixelSize(getActivity(), R.dimen.padding_huge));
                    viewQaMy.setLayoutParams(qaLayoutParams);
                    if (!QuestionAnsterAskFragment.this.keyboardVisible) recyImgFace.setVisibility(View.GONE);
                    keyboardOpen = false;
                    etSendmessage.clearFocus();
                }

                // Scrolls to the last message after either change; the greeting means there is
                // always at least one item.
                nsQuest.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        };
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed only when onResume created one and the activity is still
        // attached.
        if (getActivity() != null && layoutChangeListener != null)
            getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * Hides the face chooser, shows the image and face row, and lifts the input bar by the
     * measured keyboard height.
     */
    private void showFaceLayoutAboveKeyboard() {
        llFacechoose.setVisibility(View.GONE);
        recyImgFace.setVisibility(View.VISIBLE);
        qaLayoutParams.setMargins(0, 0, 0, keyboardHeight);
        viewQaMy.setLayoutParams(qaLayoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        unbinder.unbind();
    }

    @OnClick({R.id.btn_send, R.id.tv_qa_close, R.id.btn_img_qa_a, R.id.et_sendmessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_img_qa_a:
                // The fourth picture is refused with a toast; the photo dialog is created on first
                // use and reused afterwards.
                if (imageList != null && imageList.size() >= 3) {
                    ToastUtils2.showCustomToastRes(getContext(), R.string.string_dialog_photo_limit);
                } else {
                    if (photoDialog == null) photoDialog = new PhotoChooseDialog(getActivity(), this);
                    photoDialog.show();
                }
                break;
            case R.id.btn_send:
                // Empty or spaces-only text opens the notice dialog; otherwise the trimmed text is
                // saved for the success callback and submitted with all encoded pictures.
                if (TextUtils.isEmpty(etSendmessage.getText().toString().trim())) {
                    showMessageDialog("提示", getResources().getString(R.string.string_dialog_edit_m));
                } else {
                    pendingQuestion = etSendmessage.getText().toString().trim();
                    // The two calls differ only in the fifth argument, which is chosen by isLive.
                    if (isLive)
                        presenter.submitQuestion(encodedImages, etSendmessage.getText().toString().trim(), String.valueOf(courseId), String.valueOf(classId), "12", videoId, "2.0.7");
                    else
                        presenter.submitQuestion(encodedImages, etSendmessage.getText().toString().trim(), String.valueOf(courseId), String.valueOf(classId), "6", videoId, "2.0.7");
                }

                break;
            case R.id.tv_qa_close:
                // Closing hides this fragment by its tag in the parent's child manager;
                // commitAllowingStateLoss lets the hide be committed even after the parent's state
                // has been saved.
                Fragment questionAnsterFragment = getParentFragment().getChildFragmentManager().findFragmentByTag("QuestionAnsterAskFragment");
                if (questionAnsterFragment.isAdded() && questionAnsterFragment.isVisible()) {
                    getParentFragment().getChildFragmentManager().beginTransaction().hide(questionAnsterFragment).commitAllowingStateLoss();
                }
                break;
            case R.id.et_sendmessage:
                // Clearing keyboardVisible before the flip means a later keyboard-hide event also
                // hides the face row.
                keyboardVisible = false;
                toggleSoftInput();
                break;
        }
    }

    private void showMessageDialog(String title, String message) {
        new AlertDialogBuilder(getActivity()).builder().setCancelable(false).setTitle(title)
                .setMsg(message)
                .setPositiveButton("好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButtonBackground(R.drawable.ripple_button_shape_red_b)
                .show(true);
    }

    /**
     * 切换系统键盘
     */
    private void toggleSoftInput() {
        // Does nothing before the view is inflated. Flags 0 and HIDE_NOT_ALWAYS make
        // toggleSoftInput show the keyboard when hidden and hide it when shown.
        if (rootView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * true shows the thumbnail strip and divider with the 10 background; false hides both and
     * restores the 90 background.
     */
    private void setImageSectionVisible(boolean b) {
        if (b) {
            recyQaAskImg.setVisibility(View.VISIBLE);
            viewDQaAsk.setVisibility(View.VISIBLE);
            viewQaAsk.setBackground(getResources().getDrawable(R.drawable.bg_circle_10_gray));
        } else {
            recyQaAskImg.setVisibility(View.GONE);
            viewDQaAsk.setVisibility(View.GONE);
            viewQaAsk.setBackground(getResources().getDrawable(R.drawable.bg_circle_90_gray));
        }
    }

    /**
     * Only RESULT_OK is handled; a picture is appended only when a non-null Bitmap comes out of
     * either branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            /**
             * 根据RequestCode进行操作
             */
            Bitmap image = null;
            Map<String, Object> img_info = null;
            // 4: 相册, 3: 拍照
            if (requestCode == 4 && data != null) {
                // The first query reads the DATA column of the returned uri directly.
                Uri uri = data.getData();
                if (uri != null) {
                    ContentResolver cr = getActivity().getContentResolver();
                    String[] columns = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor = cr.query(uri, columns, null, null, null);
                    String path = null;
                    // Above API 18, a uri path with a colon is split and the part after the first
                    // colon is used as the image _ID. For example, "/document/image:42" gives id
                    // "42", and the external images table is queried again after the first cursor
                    // is closed.
                    if( Build.VERSION.SDK_INT > 18 ){
                        path = uri.getPath();
                        if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().contains(":")) {
                            String[] split = uri.getPath().split(":");
                            String id = split[1];
                            if (actualimagecursor != null) actualimagecursor.close();
                            actualimagecursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Images.Media._ID + "=?", new String[]{id}, null);
                        }
                    }
                        // A row from the cursor overrides the raw uri path; on API 18 and below,
                        // path stays null when no row is found.
                        if (actualimagecursor != null && actualimagecursor.moveToFirst()) {
                            int actual_image_column_index = actualimagecursor.getColumnIndex(columns[0]);
                            path = actualimagecursor.getString(actual_image_column_index);
                        }
                        if (actualimagecursor != null) actualimagecursor.close();
                        if (!TextUtils.isEmpty(path)) {
                            // The decoded file goes through BitmapUtil.normalizeBitmap before it
                            // is stored.
                            image = BitmapUtil.normalizeBitmap(BitmapFactory.decodeFile(path));
                        }
                }
            } else if (requestCode == 3) {
                // A camera result always reads the same fixed file, so each new photo replaces the
                // previous one on disk.
                String files = CommonUtils.getDownloadDir() + "/" + CAMERA_FILE_NAME;
                Bitmap bitmap = BitmapFactory.decodeFile(files);
                image = BitmapUtil.normalizeBitmap(bitmap);
            }

            // Both lists are appended together so that their positions stay aligned.
            if (image != null) {

                img_info = new HashMap<>();
                img_info.put("ImageData", image);
                imageList.add(img_info);
                Map<String, String> encodeImage = new HashMap<>();
                // Encoding happens here, at attach time, so a submit only passes the ready
                // strings.
                encodeImage.put("ImageData", PhotoChooseDialog.toBase64(image));
                encodedImages.add(encodeImage);
                setImageSectionVisible(true);
                imageAdapter.setImages(imageList);
            }
        }
    }

    /**
     * 用作点击图片查看大图
     *
     * @param view
     * @param position
     */
    @Override
    public void onImageAction(View view, int position) {
        // A tap on the thumbnail previews every attached picture; any other view in the item
        // removes position from both lists.
        if (view.getId() == R.id.iv_qa_ask_recy) {
            if (previewDialog == null) previewDialog = new ImagePreviewDialog(getContext());
            previewDialog.show(imageList);
        } else {
            // The size checks let an out-of-range position skip the removal; an empty strip is
            // then hidden.
            if (imageList.size() > position) imageList.remove(position);
            if (encodedImages.size() > position) encodedImages.remove(position);
            if (imageList.size() <= 0) setImageSectionVisible(false);
            imageAdapter.setImages(imageList);
        }
    }

    /**
     * 用作聊天界面的图片查看
     *
     * @param view
     * @param images
     */
    @Override
    public void onImageDataClick(@NonNull View view, List<Map<String, Object>> images) {
        // One preview dialog is created lazily and shared by all three preview paths.
        if (previewDialog == null) previewDialog = new ImagePreviewDialog(getContext());
        previewDialog.show(images);
    }

    @Override
    public void onImagePathClick(@NonNull View view, List<String> encodedImages) {
        // The parameter shadows the field, so this shows the strings passed in by the chat item
        // and not the pending attachments.
        if (previewDialog == null) previewDialog = new ImagePreviewDialog(getContext());
        previewDialog.showEncoded(encodedImages);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void showToast(String message) {
        // Messages sent here go to UserSettings.logoutToLogin with mode 1 rather than to a plain
        // toast.
        UserSettings.logoutToLogin(getActivity(), message, 1);
    }

    /**
     * The bubble is built from the fragment's own state, not from the returned bean.
     */
    @Override
    public void onSubmitSuccess(ZYQuestionAnsterBeen beans) {
        // Uses the text captured when the question was sent.
        UserQuestionItem userItem = new UserQuestionItem(UserSettings.getMineName(), pendingQuestion);
        userItem.setShowTime(true);
        userItem.setExpanded(true);
        userItem.setImageClickListener(this.getContext(), this);
        // The pictures are copied into a new list so the bubble keeps them after imageList is
        // cleared below.
        if (imageList != null && imageList.size() > 0) {
            List<Map<String, Object>> mImage = new ArrayList<>();
            mImage.addAll(imageList);
            userItem.setImageData(getContext(), mImage);
        }

        chatItems.add(chatItems.size(), userItem);
        messageAdapter.setItems(chatItems);
        etSendmessage.setText("");
        // Both lists are cleared together, keeping them aligned for the next question.
        imageList.clear();
        encodedImages.clear();
        imageAdapter.notifyDataSetChanged();
        setImageSectionVisible(false);
        if (keyboardVisible) {
            recyImgFace.setVisibility(View.GONE);
            llFacechoose.setVisibility(View.GONE);
        }
        // SNAP_TO_END lines the new last bubble up with the bottom edge of the list.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_END;
            }
        };
        smoothScroller.setTargetPosition(messageAdapter.getItemCount() - 1);
        nsQuest.getLayoutManager().startSmoothScroll(smoothScroller);

        showMessageDialog("提交成功", getResources().getString(R.string.string_dialog_commit_m));
    }

    @Override
    public void showErrorToast(String message) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showCustomToast(getContext(), message);
        }
    }
}
