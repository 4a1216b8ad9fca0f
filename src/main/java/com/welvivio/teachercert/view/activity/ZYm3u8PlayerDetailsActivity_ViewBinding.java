/*
 * Looks up five views of a ZYm3u8PlayerDetailsActivity by resource id, stores them in the
 * activity's fields, and clears those fields again on unbind. Each lookup goes through
 * Butterknife's findRequiredViewAsType. That call throws if the id is absent from the source view
 * or the view has a different type, so binding fails at once instead of leaving a null field.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.zytv.danmaku.ijk.media.view.VideoPlayView;

public class ZYm3u8PlayerDetailsActivity_ViewBinding implements Unbinder {
    private ZYm3u8PlayerDetailsActivity target;

    @UiThread
    public ZYm3u8PlayerDetailsActivity_ViewBinding(ZYm3u8PlayerDetailsActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYm3u8PlayerDetailsActivity_ViewBinding(ZYm3u8PlayerDetailsActivity target, View source) {
        this.target = target;

        // The quoted string names the field only for Butterknife's error message if the lookup
        // fails.
        target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", LinearLayout.class);
        target.videoItemView = Utils.findRequiredViewAsType(source, R.id.view_m3u8_player, "field 'videoItemView'", VideoPlayView.class);

        target.m3u8_media_indicator = Utils.findRequiredViewAsType(source, R.id.m3u8_media_indicator, "field 'm3u8_media_indicator'", TabLayout.class);
        target.mViewpage = Utils.findRequiredViewAsType(source, R.id.m3u8_media_viewpage, "field 'mViewpage'", ViewPager.class);
        target.linDoc = Utils.findRequiredViewAsType(source, R.id.lin_doc, "field 'linDoc'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYm3u8PlayerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.playerLayout = null;
        target.videoItemView = null;
        target.m3u8_media_indicator = null;
        target.mViewpage = null;
        target.linDoc = null;
    }
}
