/*
 * Feeds the option strip of the video player. A single adapter instance shows whichever option
 * list the player selects through setMode: quality, speed, settings, sleep timer, share targets,
 * episode names or cast devices. Fixed lists come from string and drawable resources loaded in the
 * constructor, while episode names and cast devices are supplied from outside. Binding styles one
 * TextView per row: the selected row gets the mode's colour and, for quality, a background shape,
 * and portrait or landscape picks icon sets, text sizes and margins. Taps are reported as layout
 * positions through VideoTypeListener.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.zytv.danmaku.ijk.media.view.VideoPlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放页选项适配器
 */
@SuppressWarnings("deprecation")
public class VideoTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The row highlighted by bindItem. It is set together with type in setMode and compared
     * against each bound position.
     */
    private int selectedIndex;
    /**
     * Mode chosen by setMode: 6 type texts, 7 speeds, 8 settings, 9 close options, 10 share
     * targets, 11 names, 12 devices. Mode 13 counts rows by shareTexts and draws from the share
     * arrays.
     */
    private int type;
    private String[] typeTexts;
    private String[] speedTexts;
    private String[] settingTexts;
    private String[] closeTexts;
    private String[] shareTexts;
    private Drawable[] settingIcons;
    private Drawable[] shareIcons;
    private Drawable[] settingIconsHighlight;
    private Drawable[] shareIconsHighlight;
    /**
     * Episode names. This stays null until setNames is called, and until then getItemCount reports
     * 0 rows for the episode mode.
     */
    private ArrayList<String> names;
    private LayoutInflater inflater;
    private VideoTypeListener listener;
    private Context context;
    /**
     * Cast devices, set with setDevices or created empty by getDevices.
     */
    private List<LelinkServiceInfo> devices;

    /**
     * Only read in the constructor and in setLandscape, where true rebuilds the setting arrays.
     */
    private boolean landscape;

    /**
     * Defaults to true. When false, setting and share rows use the highlighted icon sets, setting
     * rows use the middle text size, and rows with side margins take the margin_title_top
     * resource.
     */
    private boolean portrait = true;

    /**
     * Passing true rebuilds settingTexts and both setting icon arrays from the same resources the
     * constructor uses; false leaves every array as it is. Either way the list is redrawn.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
        // 重置数据
        if (this.landscape) {
            settingTexts = new String[]{getString(R.string.play_setting_close), getString(R.string.play_setting_speed), getString(R.string.play_setting_yinpin), getString(R.string.tiku_kaoshi_share), getString(R.string.play_setting_pingjia)};

            settingIcons = new Drawable[]{getDrawable2(R.drawable.video_close), getDrawable2(R.drawable.video_speed), getDrawable2(R.drawable.video_yinpin), getDrawable2(R.drawable.video_share), getDrawable2(R.drawable.video_pingjia)};
            settingIconsHighlight = new Drawable[]{getDrawable2(R.drawable.video_h_close), getDrawable2(R.drawable.video_h_speed), getDrawable2(R.drawable.video_h_yinpin), getDrawable2(R.drawable.video_h_share), getDrawable2(R.drawable.video_h_pingjia)};
        }
        notifyDataSetChanged();
    }

    public interface VideoTypeListener {
        void onItemSelected(int index);
    }

    public VideoTypeAdapter(Context context) {
        this.context = context;

        // These are parallel arrays: each text array's length sets the row count for its mode, and
        // icon arrays are indexed by the same position. Setting row i, for example, uses
        // settingTexts[i] with settingIcons[i] or settingIconsHighlight[i]. Lengths are 3 for
        // quality, 5 for speed, 4 for close, 5 for setting and 4 for share.
        typeTexts = new String[]{getString(R.string.play_tyoe_high), getString(R.string.play_tyoe_mid), getString(R.string.play_tyoe_low)};
        speedTexts = new String[]{getString(R.string.play_tyoe_point), getString(R.string.play_tyoe_one), getString(R.string.play_tyoe_onepoin2), getString(R.string.play_tyoe_onepointhalfpath), getString(R.string.play_tyoe_twopath)};
        closeTexts = new String[]{getString(R.string.play_close), getString(R.string.play_close_danqian), getString(R.string.play_close_30), getString(R.string.play_close_60)};
        if (landscape) {
            settingTexts = new String[]{getString(R.string.play_setting_close), getString(R.string.play_setting_speed), getString(R.string.play_setting_yinpin), getString(R.string.tiku_kaoshi_share), getString(R.string.play_setting_pingjia)};

            settingIcons = new Drawable[]{getDrawable2(R.drawable.video_close), getDrawable2(R.drawable.video_speed), getDrawable2(R.drawable.video_yinpin), getDrawable2(R.drawable.video_share), getDrawable2(R.drawable.video_pingjia)};
            settingIconsHighlight = new Drawable[]{getDrawable2(R.drawable.video_h_close), getDrawable2(R.drawable.video_h_speed), getDrawable2(R.drawable.video_h_yinpin), getDrawable2(R.drawable.video_h_share), getDrawable2(R.drawable.video_h_pingjia)};

        } else {
            settingTexts = new String[]{getString(R.string.play_setting_close), getString(R.string.play_setting_speed), getString(R.string.play_setting_yinpin), getString(R.string.tiku_kaoshi_share), getString(R.string.play_setting_pingjia)};
            shareTexts = new String[]{getString(R.string.play_share_qq), getString(R.string.play_share_qzone), getString(R.string.play_share_weixin), getString(R.string.play_share_weixin_q)};

            settingIcons = new Drawable[]{getDrawable2(R.drawable.video_close), getDrawable2(R.drawable.video_speed), getDrawable2(R.drawable.video_yinpin), getDrawable2(R.drawable.video_share), getDrawable2(R.drawable.video_pingjia)};
            settingIconsHighlight = new Drawable[]{getDrawable2(R.drawable.video_h_close), getDrawable2(R.drawable.video_h_speed), getDrawable2(R.drawable.video_h_yinpin), getDrawable2(R.drawable.video_h_share), getDrawable2(R.drawable.video_h_pingjia)};

            // Four icons in each share set, matching the four share texts by index.
            shareIcons = new Drawable[]{getDrawable2(R.drawable.qq), getDrawable2(R.drawable.qqkj), getDrawable2(R.drawable.wwx), getDrawable2(R.drawable.pyq)};
            shareIconsHighlight = new Drawable[]{getDrawable2(R.drawable.hqq), getDrawable2(R.drawable.hqqkj), getDrawable2(R.drawable.hwx), getDrawable2(R.drawable.hpyq)};
        }

        // Fetched once from the context's system service and reused by every onCreateViewHolder
        // call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        int result = 0;
        // The row count depends on the current mode. Fixed modes use their text array's length;
        // episode and device modes give 0 while their lists are null; a type matching none of the
        // cases also gives 0.
        switch (type) {
            case VideoPlayView.TYPE_QUALITY:
                result = typeTexts.length;
                break;
            case VideoPlayView.TYPE_SPEED:
                result = speedTexts.length;
                break;
            case VideoPlayView.TYPE_SETTING:
                result = settingTexts.length;
                break;
            case VideoPlayView.TYPE_CLOSE_TIME:
                result = closeTexts.length;
                break;
            case VideoPlayView.TYPE_SHARE:
                result = shareTexts.length;
                break;
            case VideoPlayView.TYPE_EPISODE:
                if (names != null) {
                    result = names.size();
                }
                break;
            case VideoPlayView.TYPE_CAST_DEVICE:
                if (devices != null) {
                    result = devices.size();
                }
                break;
            case VideoPlayView.TYPE_CAST:
                result = shareTexts.length;
                break;
        }
        return result;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false lets the parent resolve layout
        // params without attaching the view, which RecyclerView does itself.
        View view = inflater.inflate(R.layout.video_center_type_item, viewGroup, false);
        return new VideoTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((VideoTypeHolder) holder).bindItem(i, holder);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it changes whenever rows shift.
        return i;
    }

    /**
     * The only call that switches lists: it sets the mode and the highlighted row together and
     * redraws. setNames and setDevices do not redraw, so call them before setMode or follow them
     * with a notify.
     */
    public void setMode(int type, int selectedIndex) {
        this.type = type;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setNames(ArrayList<String> names) {
        this.names = names;
    }

    public void setDevices(List<LelinkServiceInfo> devices) {
        this.devices = devices;
    }

    /**
     * Creates and keeps an empty list on the first call, so callers can fill the returned list in
     * place. Rows update only after a later notify or setMode.
     */
    public List<LelinkServiceInfo> getDevices() {
        if (this.devices == null) {
            this.devices = new ArrayList<>();
        }
        return this.devices;
    }

    /**
     * Redraws because bindItem and applyStyle read portrait for icons, text size and margins.
     */
    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
        notifyDataSetChanged();
    }


    private String getString(int resId) {
        return context.getString(resId);
    }

    private Drawable getDrawable2(int resId) {
        return context.getResources().getDrawable(resId);
    }

    private int getColor2(int resId) {
        return context.getResources().getColor(resId);
    }

    private int getDimen(int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }


    public void setListener(VideoTypeListener listener) {
        this.listener = listener;
    }


    /**
     * Holds one TextView per row. Its click handler is installed once here and reads the position
     * at tap time, so it stays correct after the row is rebound to another index.
     */
    public class VideoTypeHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RecyclerView.ViewHolder boundHolder;

        VideoTypeHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.video_type_text);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getLayoutPosition is the position in the current layout, which can
                        // briefly differ from the adapter position while an update is pending.
                        listener.onItemSelected(getLayoutPosition());
                    }
                }
            });
        }

        void bindItem(int position, RecyclerView.ViewHolder holder) {
            boundHolder = holder;
            // Each case picks the text, selection colour, icon and sizing for the current mode and
            // leaves the view setup to applyStyle. Only TYPE_QUALITY passes a background and a
            // fixed width. Speed, setting, close, share and cast rows request side margins;
            // quality, episode and device rows do not.
            switch (type) {
                case VideoPlayView.TYPE_QUALITY:
                    applyStyle(textView, getDrawable2(R.drawable.play_type_shape), getDimen(R.dimen.text_size_huge), getColor2(R.color.label_select_end), null, typeTexts[position], getDimen(R.dimen.button_width_middle), position == selectedIndex, false);
                    break;
                case VideoPlayView.TYPE_SPEED:
                    applyStyle(textView, null, getDimen(R.dimen.text_size_huge), getColor2(R.color.label_select_end), null, speedTexts[position], 0, position == selectedIndex, true);
                    break;
                case VideoPlayView.TYPE_SETTING:
                    int textSize;
                    Drawable icon;
                    // Landscape rows take the highlighted icon variant and the middle text size;
                    // portrait rows use the plain icons and small text.
                    if (!portrait) {
                        textSize = getDimen(R.dimen.text_size_middle);
                        icon = settingIconsHighlight[position];
                    } else {
                        textSize = getDimen(R.dimen.text_size_small);
                        icon = settingIcons[position];
                    }
                    applyStyle(textView, null, textSize, getColor2(R.color.background_white), icon, settingTexts[position], 0, position == selectedIndex, true);
                    break;
                case VideoPlayView.TYPE_CLOSE_TIME:
                    applyStyle(textView, null, getDimen(R.dimen.text_size_huge), getColor2(R.color.label_select_end), null, closeTexts[position], 0, position == selectedIndex, true);
                    break;
                case VideoPlayView.TYPE_SHARE:
                    Drawable icon1;
                    if (!portrait) {
                        icon1 = shareIconsHighlight[position];
                    } else {
                        icon1 = shareIcons[position];
                    }
                    applyStyle(textView, null, getDimen(R.dimen.text_size_middle), getColor2(R.color.background_white), icon1, shareTexts[position], 0, position == selectedIndex, true);
                    break;
                case VideoPlayView.TYPE_EPISODE:
                    // This null check matches getItemCount, which reports no rows for the mode
                    // while the list is null.
                    if (names != null) {
                        applyStyle(textView, null, getDimen(R.dimen.text_size_huge), getColor2(R.color.label_select_end), null, names.get(position), 0, position == selectedIndex, false);
                    }
                    break;
                case VideoPlayView.TYPE_CAST_DEVICE:
                    if (devices != null) {
                        applyStyle(textView, null, getDimen(R.dimen.text_size_middle), getColor2(R.color.label_select_end), null, devices.get(position).getName(), 0, position == selectedIndex, false);
                    }
                    break;
                // Cast mode reuses the share texts and share icons, so its rows are drawn the same
                // way as share rows.
                case VideoPlayView.TYPE_CAST:
                    Drawable icon2;
                    if (!portrait) {
                        icon2 = shareIconsHighlight[position];
                    } else {
                        icon2 = shareIcons[position];
                    }
                    applyStyle(textView, null, getDimen(R.dimen.text_size_middle), getColor2(R.color.background_white), icon2, shareTexts[position], 0, position == selectedIndex, true);
                    break;
            }
        }

        /**
         * Selection decides background and colour: a selected row gets the given background and
         * colour, while any other row has its background cleared and white text.
         */
        private void applyStyle(TextView view, Drawable background, int textSize, int color, Drawable dr, String text, int width, boolean selected, boolean top) {
            if (selected) {
                view.setBackground(background);
                view.setTextColor(color);
            } else {
                view.setBackground(null);
                view.setTextColor(context.getResources().getColor(R.color.background_white));
            }

            // Fresh LinearLayout params are built on every bind, centred and wrap_content in both
            // directions. A positive width overrides that; quality rows, for example, get
            // button_width_middle pixels. With top set, equal left and right margins come from
            // margin_big in portrait or margin_title_top otherwise.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (width > 0) {
                layoutParams.width = width;
            }
            if (top) {
                int margin = portrait ? getDimen(R.dimen.margin_big) : getDimen(R.dimen.margin_title_top);
                layoutParams.setMargins(margin, 0, margin, 0);
            }
            layoutParams.gravity = Gravity.CENTER;

            view.setLayoutParams(layoutParams);
            // The icon is placed above the text at its intrinsic size. Passing null removes any
            // icon left over from an earlier mode.
            view.setCompoundDrawablesWithIntrinsicBounds(null, dr, null, null);
            // Pixel units because every size was read with getDimensionPixelSize, so no second
            // scaling is applied.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setText(text);
        }
    }
}
