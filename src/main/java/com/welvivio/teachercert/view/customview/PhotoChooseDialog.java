/*
 * A full-width bottom sheet offering a gallery pick, a camera capture or cancel. Each choice first
 * asks for runtime permissions through RxPermissions bound to the given fragment. It then starts
 * an activity for result on that fragment, with request code 4 for the gallery and 3 for the
 * camera, so the fragment's result handling must tell them apart. The camera writes its full-size
 * JPEG to question.jpg in the directory from CommonUtils.getDownloadDir. The static toBase64
 * helper turns a Bitmap into Base64 JPEG text.
 */
package com.welvivio.teachercert.view.customview;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class PhotoChooseDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView photoButton;
    private TextView cameraButton;
    private TextView cancelButton;
    /**
     * Owns the permission requests and receives the activity results; only the (Context, Fragment)
     * constructor sets it.
     */
    private Fragment fragment;

    //动态申请权限
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;

    public PhotoChooseDialog(@NonNull Context context, Fragment fragment) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.fragment = fragment;
    }

    public PhotoChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qa_ask_photo);
        // The width is the full screen width in pixels, so the sheet spans edge to edge and sits
        // at the bottom.
        DisplayMetrics dm = CommonUtils.getDisplayMetrics2(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        photoButton = findViewById(R.id.tv_d_qa_a_photo);
        cameraButton = findViewById(R.id.tv_d_qa_a_camera);
        cancelButton = findViewById(R.id.tv_d_qa_a_cancel);
        photoButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_d_qa_a_photo:
                // A fresh RxPermissions is made per click. Its answer arrives asynchronously, so
                // the dismiss below runs before the callback, which then uses the fragment and
                // context fields.
                permissions = new com.tbruyelle.rxpermissions2.RxPermissions(fragment);
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // True only when WRITE_EXTERNAL_STORAGE is granted; a refusal
                                // shows a toast asking the user to enable the permission.
                                if (aBoolean) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("image/*");
                                    fragment.startActivityForResult(intent, 4);
                                } else {
                                    Toast.makeText(context, "请开启对应权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                dismiss();
                break;
            case R.id.tv_d_qa_a_camera:
                permissions = new com.tbruyelle.rxpermissions2.RxPermissions(fragment);
                permissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // RxPermissions emits true only if both CAMERA and
                                // WRITE_EXTERNAL_STORAGE were granted.
                                if (aBoolean) {
                                    launchCamera();
                                } else {
                                    Toast.makeText(context, "请开启对应权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                dismiss();
                break;
            case R.id.tv_d_qa_a_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 启动摄像头
     */
    private void launchCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra("return-data", false); // 传入false表明不是小图
        // The file name is fixed, so every capture targets the same path and replaces the previous
        // photo.
        File photoSaveFile = new File(CommonUtils.getDownloadDir(), "question.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android 7.0以上要使用FileProvider
            Uri fileUri = FileProvider.getUriForFile(context, "com.welvivio.teachercert.fileprovider", photoSaveFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } else {
            Uri outUri = Uri.fromFile(photoSaveFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outUri); // 传图片保存路径
        }
        captureIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); //显示指定输出JPEG格式
        captureIntent.putExtra("noFaceDetection", true); // 关闭人脸检测
        // Request code 3 marks the camera result for the fragment.
        fragment.startActivityForResult(captureIntent, 3);
    }

    //将图片转换为Base64编码
    public static String toBase64(Bitmap bitmap){
        // Compresses at quality 100 into memory and returns Base64 with DEFAULT flags, which
        // inserts line breaks. Any exception, including one from a null bitmap, leaves result
        // null.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // written bytes, and the second close in finally is harmless.
            baos.flush();
            baos.close();
            byte[] bitmapBytes = baos.toByteArray();
            result = Base64.encodeToString(bitmapBytes,Base64.DEFAULT);
        }catch (Exception e){
            // 转换失败时返回 null
        }finally {
            try {
                if(baos != null){
                    baos.flush();
                    baos.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        return  result;
    }
}
