/*
 * Fills fifteen view fields of ZYSeedingActivity from the views under a root: layouts, a video
 * view, top and bottom bars, volume and brightness indicators, and several icons and labels. Every
 * lookup is typed and required, so a missing id or a view of the wrong class fails at bind time.
 * No listeners are set, so unbind only nulls the same fields, and calling it twice throws.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gensee.view.GSVideoView;
import com.welvivio.teachercert.R;

public class ZYSeedingActivity_ViewBinding implements Unbinder {
  private ZYSeedingActivity target;

  @UiThread
  public ZYSeedingActivity_ViewBinding(ZYSeedingActivity target) {
    // Uses the decor view as the root, so the activity's layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYSeedingActivity_ViewBinding(ZYSeedingActivity target, View source) {
    this.target = target;

    // Each lookup is independent. The first one that fails throws and stops the rest, leaving
    // earlier fields assigned.
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", LinearLayout.class);
    target.liveRelativeLayout = Utils.findRequiredViewAsType(source, R.id.live_relativelayout, "field 'liveRelativeLayout'", RelativeLayout.class);
    // The view under live_videoview must be a GSVideoView or a subclass, or the type check fails.
    target.gsVideoView = Utils.findRequiredViewAsType(source, R.id.live_videoview, "field 'gsVideoView'", GSVideoView.class);
    target.videoBottomBox = Utils.findRequiredViewAsType(source, R.id.app_live_bottom_box_layout, "field 'videoBottomBox'", LinearLayout.class);
    target.videoTopBox = Utils.findRequiredViewAsType(source, R.id.app_live_top_box_layout, "field 'videoTopBox'", LinearLayout.class);
    target.videoVolumeIcon = Utils.findRequiredViewAsType(source, R.id.app_video_volume_icon, "field 'videoVolumeIcon'", ImageView.class);
    target.videoBrightnessBox = Utils.findRequiredViewAsType(source, R.id.app_video_brightness_box, "field 'videoBrightnessBox'", LinearLayout.class);
    target.videoVolumeBox = Utils.findRequiredViewAsType(source, R.id.app_video_volume_box, "field 'videoVolumeBox'", LinearLayout.class);
    target.videoVolume = Utils.findRequiredViewAsType(source, R.id.app_video_volume, "field 'videoVolume'", TextView.class);
    target.videoBrightness = Utils.findRequiredViewAsType(source, R.id.app_video_brightness, "field 'videoBrightness'", TextView.class);
    target.playerFullscreen = Utils.findRequiredViewAsType(source, R.id.view_jky_player_fullscreen, "field 'playerFullscreen'", ImageView.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.app_video_current_num, "field 'currentNum'", TextView.class);
    target.videoHand = Utils.findRequiredViewAsType(source, R.id.app_video_hand, "field 'videoHand'", TextView.class);
    target.videoFinish = Utils.findRequiredViewAsType(source, R.id.app_video_finish, "field 'videoFinish'", ImageView.class);
    target.app_video_title = Utils.findRequiredViewAsType(source, R.id.app_video_title, "field 'app_video_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYSeedingActivity target = this.target;
    // A null this.target means unbind has already run, so the second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fifteen fields that the constructor set. A field added to one list has to be
    // added to the other.
    target.liveLayout = null;
    target.liveRelativeLayout = null;
    target.gsVideoView = null;
    target.videoBottomBox = null;
    target.videoTopBox = null;
    target.videoVolumeIcon = null;
    target.videoBrightnessBox = null;
    target.videoVolumeBox = null;
    target.videoVolume = null;
    target.videoBrightness = null;
    target.playerFullscreen = null;
    target.currentNum = null;
    target.videoHand = null;
    target.videoFinish = null;
    target.app_video_title = null;
  }
}
