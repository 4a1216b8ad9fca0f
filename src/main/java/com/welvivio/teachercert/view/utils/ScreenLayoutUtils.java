/*
 * Sizes and positions views from the screen width, the status bar height and dimension resources
 * of the held activity. It also tints the status bar and switches its icon style. Widths come from
 * the display metrics, and 16:9 heights are derived from them by integer arithmetic. The title
 * helpers add the status bar height both to the height and as top padding, so title content sits
 * below a translucent status bar.
 */
package com.welvivio.teachercert.view.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvivio.teachercert.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 屏幕布局适配工具类
 */
public class ScreenLayoutUtils {

    /**
     * Supplies the resources, window and window manager for every instance method, so the
     * constructor needs a non-null activity.
     */
    private Activity activity;

    public ScreenLayoutUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 指定窗口的着色
     *
     * @param color    颜色值
     */
    public void applyStatusBarColor(int color) {
        // On KitKat and later the status bar is made translucent so the tint can be drawn behind
        // it. On older versions nothing happens.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //通过代码配置状态栏颜色
            StatusBarTintManager tintManager = new StatusBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            // 状态栏的颜色，和你的应用主题搭配
            tintManager.setStatusBarTintColor(color);
        }

    }

    /**
     * 将状态栏字体颜色设置成黑色,如果您的应用是浅色状态栏,建议您设置成此方法,为了保证状态栏上文字的清晰度
     *
     * @return True if set success.
     */
    public boolean setLightStatusBar(Activity activity, boolean dark) {
        // Uses the activity passed in, not the field. It returns true on Marshmallow and later,
        // where the flag is applied, and false below. setSystemUiVisibility replaces the whole
        // flag set, so the other visibility flags are cleared.
        boolean result = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            result = true;
            if (dark) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        return result;
    }

    public int getStatusBarHeight() {
        Resources resources = activity.getResources();
        // Looks up the platform's status bar height dimension by name and truncates its pixel
        // value to an int.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int heightInt = (int) resources.getDimension(resourceId);
        Log.v("dbw", "Status height:" + heightInt);
        return heightInt;
    }

    /**
     * Converts pixels to dp, rounding to nearest. For example, 301 px at density 2.0 gives 150.5 +
     * 0.5 = 151.
     */
    private static int pxToDp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;

        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕的宽度
     *
     * @return int freeScreenWidth
     */
    public int getScreenWidth() {
        // Reads the default display's metrics into a fresh DisplayMetrics and returns its pixel
        // width.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度
     *
     * @return int freeScreenHeight
     */
    public int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public void set16x9Layout(ViewGroup viewGroup) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = getScreenWidth();
        // Multiplies before dividing so only the final step truncates. For example, width 1080
        // gives 9720 / 16 = 607.
        layoutParams.height = getScreenWidth() * 9 / 16;
        viewGroup.setLayoutParams(layoutParams);
    }

    public void set16x9LayoutWithStatusBar(ViewGroup viewGroup, boolean withStatusBar) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = getScreenWidth();
        // With the flag set, the status bar height is added on top of the 16:9 height. An example
        // is 607 + 72 = 679.
        if (withStatusBar) {
            layoutParams.height = getScreenWidth() * 9 / 16 + getStatusBarHeight();
        } else {
            layoutParams.height = getScreenWidth() * 9 / 16;
        }
        viewGroup.setLayoutParams(layoutParams);
    }

    public void setHalfWidthLayout(View view, int maginLeft, int marginTop, int marginRight, int marginBottom) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Takes half the screen width minus two padding dimensions. For example, 1080 with
        // paddings summing to 60 gives 480, and the 16:9 height becomes 270.
        int width = getScreenWidth() / 2 - (activity.getResources().getDimensionPixelSize(R.dimen.padding_huge) + activity.getResources().getDimensionPixelSize(R.dimen.padding_middle));
        layoutParams.width = width;
        layoutParams.height = width * 9 / 16;
        layoutParams.setMargins(maginLeft, marginTop, marginRight, marginBottom);
        view.setLayoutParams(layoutParams);
    }

    public void set16x9LayoutBelow(ViewGroup viewGroup, ViewGroup viewGroup2) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = getScreenWidth();
        // Subtracts the second view's unconstrained measured height (index 1 of measureSize), so
        // both views together fill a 16:9 area.
        layoutParams.height = getScreenWidth() * 9 / 16 - measureSize(viewGroup2).get(1);
        viewGroup.setLayoutParams(layoutParams);
    }

    public void setFrameTitleLayout(ViewGroup viewGroup) {
        // Each title setter builds params of the matching parent layout type and hands them to
        // applyTitleLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.MATCH_PARENT);
        applyTitleLayout(viewGroup, layoutParams);
    }

    public void setLinearTitleLayout(ViewGroup viewGroup) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        applyTitleLayout(viewGroup, layoutParams);
    }

    public void setCollapsingTitleLayout(ViewGroup viewGroup) {
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.MATCH_PARENT);
        applyTitleLayout(viewGroup, layoutParams);
    }

    public void setRelativeTitleLayout(ViewGroup viewGroup) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        applyTitleLayout(viewGroup, layoutParams);

    }

    private void applyTitleLayout(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        int statusHeight = getStatusBarHeight();
        layoutParams.width = getScreenWidth();
        // The height is the top bar dimension plus the status bar height, and the same status bar
        // height becomes top padding. This keeps the bar's content out from under the translucent
        // status bar.
        layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.topbar_height) + statusHeight;
        viewGroup.setLayoutParams(layoutParams);
        viewGroup.setPadding(0, statusHeight, 0, 0);
    }

    public void setTitleViewLayout(View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int statusHeight = getStatusBarHeight();
        layoutParams.width = getScreenWidth();
        layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.topbar_height) + statusHeight;
        // Same sizing as applyTitleLayout, plus a top margin from a dimension resource.
        layoutParams.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.margin_title_top), 0, 0);
        view.setLayoutParams(layoutParams);
        view.setPadding(0, statusHeight, 0, 0);
    }

    public List<Integer> measureSize(View view) {
        List<Integer> integerList = new ArrayList<>();
        // Measures with UNSPECIFIED in both directions so the view reports its own desired size.
        // The result is the list [width, height].
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        integerList.add(width);
        integerList.add(height);
        return integerList;
    }

    public int[] getWindowLocation(View view) {
        int[] drawingLocation = new int[2];
        // Fills the array with the view's x and y in its window's coordinates.
        view.getLocationInWindow(drawingLocation);
        return drawingLocation;
    }
}
