/*
 * Binds the user's question bubble: the text with emoticons replaced, a masked phone number, a
 * round avatar, a time line, and up to three thumbnails. Thumbnails come from in-memory bitmaps
 * (imageMaps) or from URLs and local paths (imagePaths). The constructors take no Context; it
 * arrives only through setImageClickListener, setImagePaths or setImageData. One of those should
 * run before bind, which passes context to Picasso and FaceManager. Image taps report imageMaps
 * when it is non-empty, otherwise imagePaths.
 */
package com.welvivio.teachercert.view.qa;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.common.AppConstants2;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.diff.CommonViewHolder;
import com.welvivio.teachercert.view.customview.diff.MultiItemEntity;
import com.welvivio.teachercert.view.customview.face.FaceManager;
import com.welvivio.teachercert.view.utils.CircleTransform;
import com.welvivio.teachercert.view.utils.CommonUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * @description 用户问题显示视图
 */
public class UserQuestionItem implements MultiItemEntity {
    /**
     * Shown through CommonUtils.maskPhoneNumber, never raw.
     */
    private String phone;
    /**
     * Set only by the three setters that take a Context; the last one called wins.
     */
    private Context context;
    private String content;
    private List<String> imagePaths;
    /**
     * Each map's "ImageData" entry is drawn directly when it is a Bitmap; other values are
     * skipped.
     */
    private List<Map<String,Object>> imageMaps;
    private ImageClickListener imageClickListener;
    /**
     * Toggles tv_qa_ask_bottom between VISIBLE and GONE.
     */
    private boolean expanded;
    private boolean showTime;
    /**
     * Passed with time to CommonUtils.formatDateDisplay when a stored time is shown.
     */
    private String title;
    private String time;
    private String avatarUrl;

    /**
     * Leaves context null until a Context-taking setter is called.
     */
    public UserQuestionItem(String phone, String content, String time, String avatarurl) {
        this.phone = phone;
        this.content = content;
        this.time = time;
        this.avatarUrl = avatarurl;
    }

    /**
     * Leaves time and avatarUrl null, so bind falls back to the current time and the local avatar
     * file.
     */
    public UserQuestionItem(String phone, String content) {
        this.phone = phone;
        this.content = content;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setImageClickListener(Context context, ImageClickListener listener){
        this.context = context;
        this.imageClickListener = listener;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Can be combined with setImageData. bind then draws the bitmaps first and the paths over the
     * same slots, while taps still report only the maps.
     */
    public void setImagePaths(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    public void setImageData(Context context, List<Map<String,Object>> imageMaps) {
        this.context = context;
        this.imageMaps = imageMaps;
    }

    public interface ImageClickListener{
        void onImageDataClick(@NonNull View view, List<Map<String,Object>> imageMaps);
        void onImagePathClick(@NonNull View view, List<String> imageList);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_qa_muti_user;
    }

    @Override
    public void bind(final CommonViewHolder holder) {
        // Empty content clears the text so the view shows nothing for this item.
        if (!TextUtils.isEmpty(content)) {
            TextView textView = holder.findTextView(R.id.tv_qa_user_c);
            textView.setText(FaceManager.getInstance().replaceEmoticons(context, content));
        } else {
            holder.findTextView(R.id.tv_qa_user_c).setText("");
        }
        if (!TextUtils.isEmpty(phone)) {
            holder.findTextView(R.id.tv_qa_user_name).setText(CommonUtils.maskPhoneNumber(phone));
        } else {
            holder.findTextView(R.id.tv_qa_user_name).setText("");
        }
        // The remote avatar goes through UserSettings.resolveUrl. The placeholder depends on
        // getSex: MODE_ONE gives ic_qa_user, MODE_TWO gives ic_qa_user_girl, and any other value
        // gives ic_qa_user_default.
        if (!TextUtils.isEmpty(avatarUrl)){
            Picasso.with(context)
                    .load(UserSettings.resolveUrl(avatarUrl))
                    .placeholder(UserSettings.getSex() == AppConstants2.MODE_ONE? R.drawable.ic_qa_user :
                            UserSettings.getSex() == AppConstants2.MODE_TWO? R.drawable.ic_qa_user_girl:R.drawable.ic_qa_user_default)
                    .transform(new CircleTransform())
                    .into(holder.findImageView(R.id.iv_qa_t_user));
        } else {
            // Without an avatar URL, the image is loaded from myicon.png in
            // CommonUtils.getDownloadDir, using the same placeholder rule.
            String filePath = CommonUtils.getDownloadDir() + "/" + "myicon.png";
            File file = new File(filePath);
            Picasso.with(context)
                    .load(file)
                    .placeholder(UserSettings.getSex() == AppConstants2.MODE_ONE? R.drawable.ic_qa_user :
                            UserSettings.getSex() == AppConstants2.MODE_TWO? R.drawable.ic_qa_user_girl:R.drawable.ic_qa_user_default)
                    .transform(new CircleTransform())
                    .into(holder.findImageView(R.id.iv_qa_t_user));
        }

        if(expanded){
            holder.findView(R.id.tv_qa_ask_bottom).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_qa_ask_bottom).setVisibility(View.GONE);
        }
        // With showTime, the stored time is formatted, or the current date and time is used when
        // none is stored. Without showTime, only the current time is shown.
        if(showTime){
            if (!TextUtils.isEmpty(time)) {
                holder.findTextView(R.id.tv_qa_t_time).setText(CommonUtils.formatDateDisplay(time, title));
            } else {
                holder.findTextView(R.id.tv_qa_t_time).setText(CommonUtils.getCurrentDateTimeChinese());
            }
        } else {
            holder.findTextView(R.id.tv_qa_t_time).setText(CommonUtils.getCurrentTimeChinese());
        }
        // The three tap handlers differ only in the view they pass. Each reports the whole list,
        // not the index of the tapped slot.
        holder.findView(R.id.iv_qa_ask_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener!=null) {
                    if (imageMaps!=null && imageMaps.size() > 0 ) {
                        imageClickListener.onImageDataClick(holder.findView(R.id.iv_qa_ask_one), imageMaps);
                    } else if (imagePaths != null && imagePaths.size() > 0) {
                        imageClickListener.onImagePathClick(holder.findView(R.id.iv_qa_ask_one), imagePaths);
                    }
                }
            }
        });

        holder.findView(R.id.iv_qa_ask_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener!=null) {
                    if (imageMaps!=null && imageMaps.size() > 0 ) {
                        imageClickListener.onImageDataClick(holder.findView(R.id.iv_qa_ask_two), imageMaps);
                    } else if (imagePaths != null && imagePaths.size() > 0) {
                        imageClickListener.onImagePathClick(holder.findView(R.id.iv_qa_ask_two), imagePaths);
                    }
                }
            }
        });

        holder.findView(R.id.iv_qa_ask_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener!=null) {
                    if (imageMaps!=null && imageMaps.size() > 0 ) {
                        imageClickListener.onImageDataClick(holder.findView(R.id.iv_qa_ask_three), imageMaps);
                    } else if (imagePaths != null && imagePaths.size() > 0) {
                        imageClickListener.onImagePathClick(holder.findView(R.id.iv_qa_ask_three), imagePaths);
                    }
                }
            }
        });

        // view carries over between loop iterations. Any index above 2 keeps the third slot, so
        // with four entries both the third and fourth load into iv_qa_ask_three and the later one
        // is drawn last.
        ImageView view = null;
        // Slots two and three are cleared first so a reused holder shows no earlier images when
        // fewer are given. Slot one is cleared only in the no-image branch below.
        holder.findImageView(R.id.iv_qa_ask_two).setImageResource(0);
        holder.findImageView(R.id.iv_qa_ask_three).setImageResource(0);
        if (imageMaps!=null && imageMaps.size() > 0 ) {
            for (int i = 0; i < imageMaps.size(); i++) {
                Map<String,Object> imageMap = imageMaps.get(i);
                // Only slot one is made visible here; the visibility of slots two and three is
                // never changed by bind.
                if(i == 0){
                    view = holder.findImageView(R.id.iv_qa_ask_one);
                    view.setVisibility(View.VISIBLE);
                } else if(i == 1) {
                    view = holder.findImageView(R.id.iv_qa_ask_two);
                } else if(i == 2) {
                    view = holder.findImageView(R.id.iv_qa_ask_three);
                }
                // A missing or non-Bitmap "ImageData" leaves the slot as cleared above.
                if (imageMap.containsKey("ImageData")){
                    if (imageMap.get("ImageData") instanceof Bitmap) {
                        Bitmap bitmap = (Bitmap) imageMap.get("ImageData");
                        view.setImageBitmap(bitmap);
                    }
                }
            }
        }

        // Also requires a non-null context, since Picasso.with needs it; without one, this falls
        // to the else branch.
        if (imagePaths != null && imagePaths.size() > 0  && context != null) {
            for (int i = 0; i < imagePaths.size(); i++) {
                String imagePath = imagePaths.get(i);
                if(i == 0){
                    view = holder.findImageView(R.id.iv_qa_ask_one);
                    view.setVisibility(View.VISIBLE);
                } else if(i == 1) {
                    view = holder.findImageView(R.id.iv_qa_ask_two);
                } else if(i == 2) {
                    view = holder.findImageView(R.id.iv_qa_ask_three);
                }
                // A string starting with "http" or ending in ".png" or ".jpg" goes through
                // resolveUrl. Anything else is treated as a local base path with ".png" appended,
                // so "q1" loads the file "q1.png".
                if(imagePath.startsWith("http") || imagePath.endsWith(".png") || imagePath.endsWith(".jpg")){
                    Picasso.with(context)
                            .load(UserSettings.resolveUrl(imagePath))
                            .placeholder(R.drawable.ic_qa_img_default)
                            .into(view);
                } else {
                    String filePath = imagePaths.get(i) + ".png";
                    File file = new File(filePath);
                    Picasso.with(context)
                            .load(file)
                            .placeholder(R.drawable.ic_qa_img_default)
                            .into(view);
                }
            }
        } else {
            // Bitmaps were already drawn by the loop above, so nothing more is needed here.
            if (imageMaps!=null && imageMaps.size() > 0 ) {
                // 使用本地拍照或相册图片
            } else {
                // With no images of either kind, slot one is hidden and all three slots are
                // cleared.
                holder.findView(R.id.iv_qa_ask_one).setVisibility(View.GONE);
                holder.findImageView(R.id.iv_qa_ask_one).setImageResource(0);
                holder.findImageView(R.id.iv_qa_ask_two).setImageResource(0);
                holder.findImageView(R.id.iv_qa_ask_three).setImageResource(0);
            }
        }
    }
}
