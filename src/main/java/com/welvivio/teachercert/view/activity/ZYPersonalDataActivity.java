/*
 * Lets the user edit a profile and send it through PersonalDataPresenter; the nickname, sex,
 * education and work-year labels and ids, and the head image URL arrive as Intent extras.
 * initViews fills the views, creates the presenter and builds the two option lists with one
 * BottomDialogListener shared by both. The pickers opened from onViewClicked write the chosen
 * labels into the TextViews and the chosen ids into educationId and workYearId, which
 * savePersonalData then reads. A new head image goes through a runtime permission check, then the
 * camera or gallery, then a 480 by 480 crop into fixed files on external storage. onActivityResult
 * chains those steps by request code and uploads the cropped bitmap, and the presenter reports
 * back through onSaveImageSuccess and onSavePersonalDataResult.
 */
package com.welvivio.teachercert.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.PersonalDataPresenter;
import com.welvivio.teachercert.view.bean.ZYDialogBottomBean;
import com.welvivio.teachercert.view.bean.ZYPersonalDataBean;
import com.welvivio.teachercert.view.bean.ZYSaveImageBean;
import com.welvivio.teachercert.view.bean.event.MyFragmentEvent;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.utils.CircleTransform;
import com.welvivio.teachercert.view.customview.SelectDialog;
import com.welvivio.teachercert.view.customview.ZYCircleImageView;
import com.welvivio.teachercert.view.live.PersonalDataContract;
import com.welvivio.teachercert.view.listener.BottomDialogListener;
import com.welvivio.teachercert.view.utils.BitmapUtils;
import com.welvivio.teachercert.view.utils.FileUriUtils;
import com.welvivio.teachercert.view.utils.FileUtils;
import com.welvivio.teachercert.view.utils.PhotoUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */
public class ZYPersonalDataActivity extends BaseActivity implements PersonalDataContract.PersonalDataView {

    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.my_head_img)
    ZYCircleImageView myHeadImg;
    @BindView(R.id.activity_personal_name)
    EditText activityPersonalName;
    @BindView(R.id.sex_text)
    TextView sexText;
    @BindView(R.id.personal_sex_rela)
    RelativeLayout personalSexRela;
    @BindView(R.id.xueli_text)
    TextView xueliText;
    @BindView(R.id.xueli_rela)
    RelativeLayout xueliRela;
    @BindView(R.id.work_text)
    TextView workText;
    @BindView(R.id.work_rela)
    RelativeLayout workRela;
    @BindView(R.id.personal_baocun)
    Button personalBaocun;


    /**
     * Fetched in initViews and used only to raise the keyboard when the name field is tapped.
     */
    private InputMethodManager inputMethodManager;

    /**
     * The photo request codes are passed to PhotoUtils and matched in onActivityResult, so they
     * must stay distinct for each result to reach the right step of the chain.
     */
    private static final int REQUEST_CODE_GALLERY = 160;

    private static final int REQUEST_CODE_CAMERA = 161;
    private static final int REQUEST_CODE_CROP = 162;
    private static final int REQUEST_CODE_WRITE_PERMISSION = 3;
    /**
     * Request code for the READ_EXTERNAL_STORAGE request made in openGallery.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 4;
    /**
     * The camera writes here and the crop step reads it through imageUri; onSaveImageSuccess
     * deletes the same path by rebuilding the string, so both spellings must stay in step.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Crop output target: it is read back in the REQUEST_CODE_CROP branch and deleted after a
     * successful upload.
     */
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Shareable URI for photoFile, set when the camera is launched and rebuilt from photoFile in
     * onActivityResult whenever it is null.
     */
    private Uri imageUri;
    /**
     * File URI of cropFile, set again before each crop and reused when the crop result comes back.
     */
    private Uri cropUri;


    private PersonalDataPresenter presenter;
    /**
     * Built once in initOptions; each item pairs a display label with the id that savePersonalData
     * sends.
     */
    private ArrayList<ZYDialogBottomBean> educationList;
    private ArrayList<ZYDialogBottomBean> workYearList;
    private BottomDialogListener optionListener;
    /**
     * Starts as "0", but initViews replaces it with the xueLiId extra, which is null when that
     * extra is absent; savePersonalData passes the value unchanged.
     */
    private String educationId = "0";
    /**
     * Holds the code that savePersonalData computes just before sending: "0", "1" or "2".
     */
    private String sex;
    /**
     * Holds the picker opened last; optionListener dismisses this one, so it must be assigned
     * before the dialog can report a choice.
     */
    private SelectDialog selectDialog;
    private String workYearId = "0";


    @Override
    public int getLayoutId() {
        return R.layout.activity_zypersonal_data;
    }

    @Override
    public void initViews() {
        // Every label falls back to the "请选择" prompt when its extra is empty, and an empty
        // nickname falls back to the stored user name.
        Intent intent = getIntent();
        String nickName = intent.getStringExtra("nickName");
        String headImageUrl = intent.getStringExtra("headImageUrl");
        String sex = intent.getStringExtra("sex");
        String xueli = intent.getStringExtra("xueLi");
        String workNianXian = intent.getStringExtra("workNianXian");
        // These two reads override the "0" defaults even when the extras are missing.
        educationId = intent.getStringExtra("xueLiId");
        workYearId = intent.getStringExtra("workNianXianId");
        String user_name = UserSettings.getUserName();

        if (TextUtils.isEmpty(nickName)) {
            activityPersonalName.setText(user_name);
        } else {
            activityPersonalName.setText(nickName);
        }
        if (TextUtils.isEmpty(sex)) {
            sexText.setText("请选择");
        } else {
            sexText.setText(sex);
        }
        if (TextUtils.isEmpty(xueli)) {
            xueliText.setText("请选择");
        } else {
            xueliText.setText(xueli);
        }
        if (TextUtils.isEmpty(workNianXian)) {
            workText.setText("请选择");
        } else {
            workText.setText(workNianXian);
        }
        // The ic_head drawable shows while the image loads and stays there if loading fails.
        Picasso.with(activity)
                .load(UserSettings.resolveUrl(headImageUrl))
                .placeholder(R.drawable.ic_head).error(R.drawable.ic_head)
                .into(myHeadImg);
        // Created only here, so the save and upload paths both depend on initViews having run
        // first.
        presenter = new PersonalDataPresenter(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Must run before any picker is tapped, because the pickers use the lists and the listener
        // that initOptions builds.
        initOptions();
    }


    @OnClick({R.id.login_finsh, R.id.my_head_img, R.id.activity_personal_name, R.id.personal_sex_rela,
            R.id.xueli_rela, R.id.work_rela, R.id.personal_baocun})
    public void onViewClicked(View view) {
        // A single handler serves all seven bound views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.login_finsh:
                this.finish();
                break;
            case R.id.my_head_img:
                // 选择头像
                chooseHeadImage();
                break;
            case R.id.activity_personal_name:
                // The field is made focusable and given focus before the keyboard is requested;
                // flag 2 is InputMethodManager.SHOW_FORCED.
                activityPersonalName.setFocusable(true);
                activityPersonalName.setFocusableInTouchMode(true);
                activityPersonalName.requestFocus();
                activityPersonalName.findFocus();
                inputMethodManager.showSoftInput(activityPersonalName, 2);

                break;
            case R.id.personal_sex_rela:
                // Reuses the head-picture dialog layout and relabels its two options. The choice
                // only changes sexText, and savePersonalData maps that text to a code later.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_setting_get_head_picture)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
                                TextView man = holder.getView(R.id.man);
                                TextView woman = holder.getView(R.id.woman);
                                man.setText("男");
                                woman.setText("女");
                                man.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sexText.setText("男");
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sexText.setText("女");
                                        dialog.dismiss();
                                    }
                                });

                                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setOutCancel(true)
                        .setShowBottom(true)
                        .setMargin(10)
                        .show(getSupportFragmentManager());
                break;
            case R.id.xueli_rela:
                // A new dialog is built on each tap and stored so that optionListener can dismiss
                // it; mode 1 makes the listener update xueliText and educationId.
                selectDialog = new SelectDialog(this, optionListener, educationList, 1);
                selectDialog.show();

                break;
            case R.id.work_rela:
                // Mode 2 routes the selection to workText and workYearId.
                selectDialog = new SelectDialog(this, optionListener, workYearList, 2);
                selectDialog.show();

                break;
            case R.id.personal_baocun:
                savePersonalData();
                break;
        }
    }

    private void initOptions() {
        educationList = new ArrayList<>();
        // Ids run from 1 to 5 in display order; for example, picking the fourth education entry
        // sets educationId to "4".
        educationList.add(new ZYDialogBottomBean("高中", "1"));
        educationList.add(new ZYDialogBottomBean("中专", "2"));
        educationList.add(new ZYDialogBottomBean("大专", "3"));
        educationList.add(new ZYDialogBottomBean("本科", "4"));
        educationList.add(new ZYDialogBottomBean("硕士", "5"));

        workYearList = new ArrayList<>();
        workYearList.add(new ZYDialogBottomBean("1-2年", "1"));
        workYearList.add(new ZYDialogBottomBean("3-4年", "2"));
        workYearList.add(new ZYDialogBottomBean("5-6年", "3"));
        workYearList.add(new ZYDialogBottomBean("7-10年", "4"));
        workYearList.add(new ZYDialogBottomBean("10年以上", "5"));
        // Shared by both pickers. id_ picks the target: 2 updates the work-year label and id, 1
        // updates the education label and id, and any other value only dismisses.
        optionListener = new BottomDialogListener() {

            @Override
            public void onItemSelected(String name, String id, int id_) {
                if (id_ ==2 ){
                    workText.setText(name);
                    workYearId = id;
                }else if (id_ ==1 ){
                    xueliText.setText(name);
                    educationId = id;
                }
                // Dismisses the dialog stored by onViewClicked, so selectDialog must be non-null
                // by the time an item is picked.
                selectDialog.dismiss();
            }
        };
    }

    /**
     * 保存信息
     */
    private void savePersonalData() {
        // Maps the shown label to a code: "男" gives "0", "女" gives "1", and anything else,
        // including the "请选择" prompt, gives "2".
        if (sexText.getText().toString().trim().equals("男")) {
            sex = "0";
        } else if (sexText.getText().toString().trim().equals("女")) {
            sex = "1";
        } else {
            sex = "2";
        }
        // Only the name is read from the screen here; the ids are whatever initViews or the
        // pickers set last.
        presenter.savePersonalData(activityPersonalName.getText().toString().trim(), educationId, sex, workYearId);
    }

    public static boolean isSdCardMounted() {
        // True only for MEDIA_MOUNTED, meaning readable and writable storage; a read-only mount
        // returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 选择头像
     */
    private void chooseHeadImage() {

        // READ_EXTERNAL_STORAGE is requested first. Only when it is granted does the bottom dialog
        // appear, with the camera as its first option and the gallery as its second.
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        NiceDialog.init()
                                .setLayoutId(R.layout.dialog_setting_get_head_picture)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    protected void convertView(ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
                                        // In this layout the view with id man serves as the camera
                                        // option, and woman serves as the gallery option.
                                        holder.getView(R.id.man).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openCamera();
                                                dialog.dismiss();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PhotoUtils.openGallery(ZYPersonalDataActivity.this, REQUEST_CODE_GALLERY);
                                                dialog.dismiss();
                                            }
                                        });

                                        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setOutCancel(true)
                                .setMargin(10)
                                .setShowBottom(true)
                                .show(getSupportFragmentManager());
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // When the user has chosen never to be asked again, a non-cancelable
                        // dialog offers to open the app's permission settings instead of asking
                        // again.
                        if (AndPermission.hasAlwaysDeniedPermission(ZYPersonalDataActivity.this, permissions)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ZYPersonalDataActivity.this).setCancelable(false);
                            builder.setTitle("提示")
                                    .setMessage("请打开读写相册权限否则无法使用头像功能")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AndPermission.with(ZYPersonalDataActivity.this)
                                                    .runtime()
                                                    .setting().onComeback(new Setting.Action() {
                                                @Override
                                                public void onAction() {

                                                }
                                            }).start();

                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {

                            // After a plain denial only a toast is shown; the next tap on the head
                            // image asks again.
                            Toast.makeText(ZYPersonalDataActivity.this, "没有读写相册权限,无法获取修改头像功能", Toast.LENGTH_LONG).show();
                        }
                    }
                }).start();
    }

    /**
     * 打开照相机
     */
    private void openCamera() {
        // Camera permission is requested separately, and only after the storage grant, when the
        // user picks the camera option.
        AndPermission.with(this).runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // photoFile sits on external storage, so the camera starts only while that
                        // storage is mounted; imageUri is kept for the crop step that follows.
                        if (isSdCardMounted()) {
                            imageUri = FileUriUtils.getUriForFile(ZYPersonalDataActivity.this, photoFile);
                            PhotoUtils.takePicture(ZYPersonalDataActivity.this, imageUri, REQUEST_CODE_CAMERA);
                        } else {
                            Toast.makeText(ZYPersonalDataActivity.this, "设备没有SD卡！", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(ZYPersonalDataActivity.this, permissions)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ZYPersonalDataActivity.this).setCancelable(false);
                            builder.setTitle("提示")
                                    .setMessage("请打开相机权限否则无法使用拍照功能")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AndPermission.with(ZYPersonalDataActivity.this)
                                                    .runtime()
                                                    .setting().onComeback(new Setting.Action() {
                                                @Override
                                                public void onAction() {

                                                }
                                            }).start();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            Toast.makeText(ZYPersonalDataActivity.this, "没有读写相册权限,无法获取修改头像功能", Toast.LENGTH_LONG).show();
                        }
                    }
                }).start();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the chain stops at whichever step returned
        // them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY:
                    // PhotoUtils.getPath turns the picked item into a file path, which is parsed
                    // back into a URI. From Android N on, that URI is rewrapped through
                    // FileUriUtils, because plain file URIs can't be handed to another app there.
                    if (isSdCardMounted()) {
                        cropUri = Uri.fromFile(cropFile);
                        Uri uri;
                        Uri newUri;
                        uri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileUriUtils.getUriForFile(this, new File(uri.getPath()));
                        } else {
                            newUri = uri;
                        }
                        // Requests a square 1:1 crop sized 480 by 480, and its result returns
                        // under REQUEST_CODE_CROP.
                        PhotoUtils.cropImageUri(this, newUri, cropUri, 1, 1, 480, 480, REQUEST_CODE_CROP);
                    } else {
                        Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_LONG).show();
                    }
                    break;
                case REQUEST_CODE_CAMERA:
                    // Unlike the gallery branch, this one does not check the mount state again; it
                    // crops the file that the camera wrote.
                    cropUri = Uri.fromFile(cropFile);
                    if (imageUri == null) {
                        imageUri = FileUriUtils.getUriForFile(this, photoFile);
                    }
                    PhotoUtils.cropImageUri(this, imageUri, cropUri, 1, 1, 480,
                            480, REQUEST_CODE_CROP);
                    break;
                case REQUEST_CODE_CROP:
                    // Falls back to cropFile when the field is null, so the crop result can still
                    // be read.
                    if (cropUri == null) {
                        cropUri = Uri.fromFile(cropFile);
                    }
                    // A null bitmap means the crop output couldn't be read, and then nothing is
                    // shown or uploaded. Otherwise the preview appears at once and the encoded
                    // bitmap goes to the presenter.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropUri, this);
                    if (bitmap != null) {
                        myHeadImg.setImageBitmap(bitmap);
                        presenter.uploadHeadImage(BitmapUtils.encodeBitmap(bitmap));
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // Opens the gallery straight away when READ_EXTERNAL_STORAGE is already held; otherwise it
        // only requests the permission under REQUEST_CODE_STORAGE_PERMISSION.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
        } else {
            PhotoUtils.openGallery(this, REQUEST_CODE_GALLERY);
        }
    }

    @Override
    public void onLoadError(Object obj) {

    }

    @Override
    public void onLoadError(Object obj, Object obj2) {

    }

    @Override
    public void onSaveImageSuccess(ZYSaveImageBean bean) {
        // Only a non-empty returned URL replaces the image, shown as a circle. noPlaceholder
        // leaves the local preview visible until the network image arrives.
        if (bean.getData().getHeadImageUrl() != null && !bean.getData().getHeadImageUrl().equals("")) {
            Picasso.with(activity)
                    .load(UserSettings.resolveUrl(bean.getData().getHeadImageUrl()))
                    .noPlaceholder()
                    .noFade()
                    .transform(new CircleTransform())
                    .into(myHeadImg);
        }
        // Both temporary files are deleted by rebuilding their paths, so the next pick starts from
        // fresh files.
        FileUtils.deleteFiles(new String[]{Environment.getExternalStorageDirectory().getPath() + "/photo.jpg"});
        FileUtils.deleteFiles(new String[]{Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg"});
        Toast.makeText(this, "上传头像成功！", Toast.LENGTH_LONG).show();
        // Posts MyFragmentEvent on the default EventBus so any registered subscriber can react to
        // the new head image.
        EventBus.getDefault().post(new MyFragmentEvent());
    }

    @Override
    public void onSavePersonalDataResult(ZYPersonalDataBean bean) {
        // Only the exact string "false" counts as failure. Any other result, including null,
        // closes the screen with result code 1000 for the caller.
        if (TextUtils.equals(bean.getResult(), "false")) {
            Toast.makeText(this, bean.getErrMsg(), Toast.LENGTH_LONG).show();
        } else {
            setResult(1000, new Intent());
            finish();
        }
    }
}
