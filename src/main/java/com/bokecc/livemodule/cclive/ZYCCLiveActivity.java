/*
 * Runs the live-room screen. It hides the action bar, keeps the screen on, builds a tab pager
 * whose pages depend on what LiveRoomManager reports (document, Q&A), and registers itself with
 * the manager for state and RTC callbacks. Room events from LiveRoomLayout drive orientation
 * changes: going full screen switches to landscape, hides the tab area and, one second later,
 * moves the document page out of the pager into the VideoDocSwitcher popup. restorePortrait
 * reverses this and puts the document back as the first page. The docSwapped flag records which of
 * video and document sits in the main container, so both paths rebuild the same arrangement.
 */
package com.bokecc.livemodule.cclive;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.popup.ExitController;
import com.bokecc.livemodule.popup.VideoDocSwitcher;
import com.bokecc.livemodule.live.LiveControlListener;
import com.bokecc.livemodule.live.LiveRoomManager;
import com.bokecc.livemodule.live.LiveStateListener;
import com.bokecc.livemodule.live.chat.LiveChatComponent;
import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;
import com.bokecc.livemodule.live.doc.LiveDocComponent;
import com.bokecc.livemodule.live.function.LiveFunctionManager;
import com.bokecc.livemodule.live.intro.LiveIntroComponent;
import com.bokecc.livemodule.live.morefunction.MoreFunctionLinLayout;
import com.bokecc.livemodule.live.morefunction.rtc.RTCVideoLayout;
import com.bokecc.livemodule.live.qa.LiveQAComponent;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.video.LiveVideoView;

import java.util.ArrayList;
import java.util.List;

public class ZYCCLiveActivity extends ZYCCLiveBaseActivity implements LiveStateListener, LiveControlListener {
    View rootView;

    RelativeLayout topLayout; // 控制键盘收起
    RelativeLayout videoContainer; // 视频父layout, 用于切换位置
    RelativeLayout msgLayout; // 下半布局，各种tab切换等
    BarrageLayout barrageLayout;
    LiveVideoView videoView;
    RTCVideoLayout rtcVideoLayout;
    LiveRoomLayout roomLayout;
    VideoDocSwitcher videoDocSwitcher;
    LiveFunctionManager functionManager;
    MoreFunctionLinLayout moreFunctionLayout;
    ExitController exitController;

    ViewPager viewPager;
    RadioGroup tagGroup;
    RadioButton introButton, qaButton, chatButton, docButton;

    LiveIntroComponent introComponent;
    LiveQAComponent qaComponent;
    LiveChatComponent chatComponent;
    LiveDocComponent docComponent;

    /**
     * True after a switch that put the document in the popup and the video in the main container.
     * It is set on every switch, even in rooms without a document, so restorePortrait always sees
     * the latest state.
     */
    private boolean docSwapped;
    /**
     * Kept in a field so onPause can cancel a delayed start that has not fired yet.
     */
    private Runnable resumeStartRunnable;
    /**
     * Kept in a field so restorePortrait can cancel the pending landscape setup if portrait is
     * restored within a second.
     */
    private Runnable fullScreenRunnable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The action bar is hidden and keep-screen-on is set before super.onCreate and
        // setContentView, so the window is configured before content is attached.
        hideActionBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cclive_play);

        // The order matters: initViews finds the views and creates videoDocSwitcher, and
        // setupPager (through setupTabs) and bindRoomListener use those views.
        initViews();
        setupPager();
        bindRoomListener();

        functionManager = new LiveFunctionManager();
        functionManager.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        functionManager.onResume(rootView);
        // 打开弹幕
        if (barrageOn) {
            barrageLayout.start();
        }
        // Video start and the more-function refresh run one second after resume. The runnable is
        // kept so that onPause can remove it if the activity pauses first.
        resumeStartRunnable = new Runnable() {
            @Override
            public void run() {
                videoView.start();
                moreFunctionLayout.refresh();
            }
        };
        rootView.postDelayed(resumeStartRunnable, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        functionManager.onPause();
        // Cancels the delayed start from onResume. Removing a runnable that already ran has no
        // effect.
        rootView.removeCallbacks(resumeStartRunnable);

        videoView.stop();
        barrageLayout.stop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoDocSwitcher.dismiss();
        videoView.destroy();
        // Both listeners are cleared on the manager singleton, so it no longer calls back into
        // this destroyed screen.
        LiveRoomManager.getInstance().setLiveControlListener(null);
        LiveRoomManager.getInstance().setLiveStateListener(null);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: landscape returns to portrait first; in portrait the chat
        // component may consume the event; otherwise the exit confirmation is shown.
        if (!isPortrait()) {
            restorePortrait();
        } else if (null != chatComponent && chatComponent.onBackPressed()) {
            // 聊天组件已处理返回事件
        } else {
            if (exitController != null) {
                // The callback is set each time before showing, so confirming exit dismisses the
                // dialog and finishes this activity.
                exitController.setExitCallback(exitCallback);
                exitController.show(rootView);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the barrage overlay is reset to fill its parent and laid
        // out again for the new size.
        barrageLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        barrageLayout.resetLayout();
    }

    private void initViews() {

        // rootView is the content frame. It serves as the anchor for the popups and as the view
        // that delayed runnables are posted to.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        topLayout = findViewById(R.id.rl_pc_live_top_layout);

        videoContainer = findViewById(R.id.rl_video_container);
        videoView = findViewById(R.id.live_video_view);
        roomLayout = findViewById(R.id.live_room_layout);
        barrageLayout = findViewById(R.id.live_barrage);
        msgLayout = findViewById(R.id.ll_pc_live_msg_layout);

        viewPager = findViewById(R.id.live_portrait_container_viewpager);
        tagGroup = findViewById(R.id.rg_infos_tag);
        introButton = findViewById(R.id.live_portrait_info_intro);
        qaButton = findViewById(R.id.live_portrait_info_qa);
        chatButton = findViewById(R.id.live_portrait_info_chat);
        docButton = findViewById(R.id.live_portrait_info_document);

        moreFunctionLayout = findViewById(R.id.more_function_layout);

        exitController = new ExitController(this);
        videoDocSwitcher = new VideoDocSwitcher(this);
        rtcVideoLayout = findViewById(R.id.live_rtc_view);

        // Only the control (RTC) listener is registered here; the state listener is registered
        // later, in setupTabs.
        LiveRoomManager manager = LiveRoomManager.getInstance();
        if (null != manager) {
            manager.setLiveControlListener(this);
        }
        // The video/document switch button starts hidden; onFullScreen shows it only for document
        // rooms in landscape.
        roomLayout.setLiveVideoDocSwitchShow(false);
        checkPermissions();
    }

    private void checkPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int recordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        // The request is made only when camera or microphone permission is missing. Request code
        // 100 is the code matched in onRequestPermissionsResult.
        if (cameraPermission != PackageManager.PERMISSION_GRANTED || recordPermission != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "申请权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == 100) {
            // 请求被中断时结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        } else {
            // Any other request code goes to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void bindRoomListener() {
        if (null != roomLayout) {
            roomLayout.setLiveRoomStatusListener(roomStatusListener);
        }
    }

    /**
     * Callbacks from LiveRoomLayout. Each one that touches views goes through runOnUiThread, so it
     * runs on the main thread whatever thread calls it.
     */
    LiveRoomLayout.RoomStatusListener roomStatusListener = new LiveRoomLayout.RoomStatusListener() {
        @Override
        public void onVideoDocSwitch(final boolean swapped) {
            // Stored before the document check so restorePortrait sees the latest value even when
            // the method returns early.
            docSwapped = swapped;
            LiveRoomManager manager = LiveRoomManager.getInstance();
            if (manager == null || !manager.hasDoc()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When swapped is true, the document goes into the popup switcher, the video
                    // into the main container, and the document stops scrolling. When false, the
                    // reverse happens and the document scrolls in the container. Each view is
                    // detached from its old parent (removeAllViews, clear) before addView, because
                    // a view can have only one parent.
                    if (swapped) {
                        videoContainer.removeAllViews();
                        videoDocSwitcher.clear();
                        videoDocSwitcher.setContent(docComponent);
                        videoContainer.addView(videoView);
                        docComponent.setDocScrollable(false);
                    } else {
                        videoContainer.removeAllViews();
                        videoDocSwitcher.clear();
                        videoDocSwitcher.setContent(videoView);
                        videoContainer.addView(docComponent);
                        docComponent.setDocScrollable(true);
                    }
                }
            });
        }

        @Override
        public void onBackClick() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isPortrait()) {
                        // 竖屏下，点击返回，询问有无退出直播
                        if (exitController != null) {
                            exitController.setExitCallback(exitCallback);
                            exitController.show(rootView);
                        }
                    } else {
                        // 横屏下，先退出横屏，恢复竖屏
                        restorePortrait();
                    }
                }
            });
        }

        @Override
        public void onFullScreen() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Landscape hides the tab area. The document move and video restart wait one
                    // second and are kept in fullScreenRunnable, so restorePortrait can cancel
                    // them.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    msgLayout.setVisibility(View.GONE);
                    fullScreenRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    videoView.start();
                                    restoreDocLayout();
                                }
                            };
                    rootView.postDelayed(fullScreenRunnable, 1000);
                    if (LiveRoomManager.getInstance().hasDoc()) { // 文档直播，展示视频文档切换按钮
                        roomLayout.setLiveVideoDocSwitchShow(true);
                        docComponent.setDocScrollable(false);
                    }
                }
            });
        }

        @Override
        public void onKickOut() {
            // 踢出直播间
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ZYCCLiveActivity.this, "您已经被踢出直播间", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

        }
    };

    ExitController.ExitCallback exitCallback = new ExitController.ExitCallback() {
        @Override
        public void onConfirmExit() {
            // 确定退出
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The popup is dismissed first, so it is closed before the activity finishes.
                    exitController.dismiss();
                    ZYCCLiveActivity.this.finish();
                }
            });
        }
    };

    /**
     * Undoes full screen. It cancels the pending landscape setup, returns to portrait, shows the
     * tab area, resets the room layout and closes the switcher popup. It then moves the video back
     * into the main container and puts the document page back first in the pager.
     */
    private void restorePortrait() {
        // If onFullScreen's one-second task has not run yet, removing it stops the document from
        // being pulled out of the pager after portrait is restored.
        rootView.removeCallbacks(fullScreenRunnable);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        msgLayout.setVisibility(View.VISIBLE);
        roomLayout.reset();
        if (videoDocSwitcher.isShowing()) {
            videoDocSwitcher.dismiss();
        }

        // 文档直播，关闭视频文档切换按钮
        roomLayout.setLiveVideoDocSwitchShow(false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (docSwapped) { // 文档、视频交换了位置
                    videoContainer.removeAllViews();
                    videoDocSwitcher.clear();
                    videoContainer.addView(videoView);
                } else {
                    videoDocSwitcher.clear();
                    // Without a swap, the container is rebuilt with the video only when the
                    // manager does not ask to keep the current container content.
                    if (!LiveRoomManager.getInstance().shouldKeepVideoContainer()) {
                        videoContainer.removeAllViews();
                        videoContainer.addView(videoView);
                    }
                }
            }
        });

        // 文档直播，切换到竖屏时，显示 文档 页
        if (LiveRoomManager.getInstance().hasDoc()) {
            // The contains check avoids a duplicate when portrait was restored before
            // restoreDocLayout could remove the page.
            if (!pageViews.contains(docComponent)) {
                pageViews.add(0, docComponent);
            }
            // Pager children are removed before the notify. Because getItemPosition returns
            // POSITION_NONE, the adapter then re-instantiates every page from pageViews, so the
            // document reappears at index 0.
            viewPager.removeAllViews();
            viewPager.getAdapter().notifyDataSetChanged();
            docComponent.setDocScrollable(true);
        }
    }

    // LiveControlListener start
    @Override
    public void onRtcConnected(final boolean enabled, final String userStreamId) {
        // The same enabled flag goes to both views: the video view enters RTC mode first, then the
        // RTC layout shows the connection for userStreamId.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoView != null) {
                    videoView.enterRtcMode(enabled);
                }

                if (rtcVideoLayout != null) {
                    rtcVideoLayout.onConnected(enabled, userStreamId);
                }
            }
        });
    }

    @Override
    public void onRtcDisconnected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Disconnect and error both let the RTC layout react first, then take the video
                // view out of RTC mode.
                if (rtcVideoLayout != null) {
                    rtcVideoLayout.onDisconnected();
                }
                if (videoView != null) {
                    videoView.exitRtcMode();
                }
            }
        });
    }

    @Override
    public void onRtcError(final Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rtcVideoLayout != null) {
                    rtcVideoLayout.onError(e);
                }
                if (videoView != null) {
                    videoView.exitRtcMode();
                }
            }
        });
    }
    // LiveControlListener end

    // 是否打开弹幕
    boolean barrageOn = true;


    // LiveStateListener start
    @Override
    public void openBarrage() {
        // The flag changes only when the layout exists. onResume reads it to decide whether to
        // restart the barrage after a pause.
        if (barrageLayout != null) {
            barrageLayout.start();
            barrageOn = true;
        }
    }

    @Override
    public void closeBarrage() {
        if (barrageLayout != null) {
            barrageLayout.stop();
            barrageOn = false;
        }
    }
    // LiveStateListener end

    // pager组件
    List<View> pageViews = new ArrayList<>();
    /**
     * pageTabIds and pageTabButtons are kept parallel: index i holds the radio id and the button
     * of the i-th tab added. The pager listeners use that index in both directions.
     */
    List<Integer> pageTabIds = new ArrayList<>();
    List<RadioButton> pageTabButtons = new ArrayList<>();

    private void setupPager() {
        // 根据直播间特性，配置tab项
        setupTabs();
        // Pages come straight from pageViews, and each view serves as its own page key, which
        // isViewFromObject compares by identity.
        PagerAdapter adapter = new PagerAdapter() {

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Every page is rebuilt, since the pager's views are removed before each notify.
                return POSITION_NONE;
            }

            @Override
            public int getCount() {
                return pageViews == null ? 0 : pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = pageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The guard covers a list that shrank before the pager destroys the item, as when
                // restoreDocLayout removes the first page.
                if (pageViews.size() > position) {
                    container.removeView(pageViews.get(position));
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example with document and Q&A: pageViews is [doc, qa] and pageTabButtons is
                // [docButton, qaButton], so swiping to page 1 checks qaButton. The soft keyboard
                // is also hidden on every page change.
                pageTabButtons.get(i).setChecked(true);

                hideKeyboard();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tagGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // This is the reverse mapping: the checked radio id is looked up in pageTabIds, so
                // in the example above, checking qaButton gives index 1.
                viewPager.setCurrentItem(pageTabIds.indexOf(i), true);
            }
        });


        /**
         * 默认选中第一个tab
         */
        if (pageTabButtons != null && pageTabButtons.size() > 0) {
            // performClick checks the first tab's button. That fires the group listener, which
            // moves the pager to that tab's index.
            pageTabButtons.get(0).performClick();
        }

    }

    /**
     * 根据直播间特性，处理tab显示
     */
    private void setupTabs() {
        LiveRoomManager manager = LiveRoomManager.getInstance();
        if (null != manager) {
            // With a document, the document tab comes first and Q&A goes after it at index 1.
            // Without a document, Q&A alone goes to index 0. If neither applies, the pager stays
            // empty and no tab is preselected.
            if (manager.hasDoc()) {
                // 显示文档
                addDocTab();
                if (manager.hasQa()) {
                    addQaTab(1);
                }
            } else {
                if (manager.hasQa()) { // 显示问答
                    addQaTab(0);
                }
            }

            if (manager.shouldHideMoreFunction()) {
                moreFunctionLayout.setVisibility(View.GONE);
            }

            // The state listener (barrage open/close) is registered here, and only when the
            // manager exists.
            manager.setLiveStateListener(this);
        }
    }

    private void addIntroTab() {
        pageTabIds.add(R.id.live_portrait_info_intro);
        pageTabButtons.add(introButton);
        introButton.setVisibility(View.VISIBLE);
        introComponent = new LiveIntroComponent(this);
        pageViews.add(introComponent);
    }

    /**
     * position decides where the page goes in pageViews, while the id and button are always
     * appended. Callers pick position so that both lists stay in the same order.
     */
    private void addQaTab(int position) {
        pageTabIds.add(R.id.live_portrait_info_qa);
        pageTabButtons.add(qaButton);
        qaButton.setVisibility(View.VISIBLE);
        qaComponent = new LiveQAComponent(this);
        pageViews.add(position, qaComponent);
    }

    private void addChatTab() {
        pageTabIds.add(R.id.live_portrait_info_chat);
        pageTabButtons.add(chatButton);
        chatButton.setVisibility(View.VISIBLE);
        chatComponent = new LiveChatComponent(this);
        pageViews.add(chatComponent);
        chatComponent.setBarrageLayout(barrageLayout);
    }

    private void addDocTab() {
        pageTabIds.add(R.id.live_portrait_info_document);
        pageTabButtons.add(docButton);
        docButton.setVisibility(View.VISIBLE);
        docComponent = new LiveDocComponent(this);
        // The document page is always inserted at the front of pageViews.
        pageViews.add(0, docComponent);
    }

    private void ensureDocComponent() {
        // A component is created only if no document tab made one; it is then placed into the
        // popup switcher.
        if (docComponent == null) {
            docComponent = new LiveDocComponent(this);
        }
        videoDocSwitcher.setContent(docComponent);
    }

    // 切换到横屏时，如果是文档直播，清除viewpager中的文档页，加载文档组件
    private void restoreDocLayout() {
        LiveRoomManager manager = LiveRoomManager.getInstance();
        if (manager != null && manager.hasDoc()) {
            viewPager.removeAllViews();
            if (pageViews.size() > 0) {
                // Index 0 is the document page, because both addDocTab and restorePortrait insert
                // it there.
                pageViews.remove(0);
            }
            viewPager.getAdapter().notifyDataSetChanged();
            ensureDocComponent();
            // The check prevents showing the popup a second time if full screen is entered again
            // while it is still open.
            if (!videoDocSwitcher.isShowing()) {
                videoDocSwitcher.show(rootView);
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // topLayout's window token identifies this window, so the soft keyboard open on it is
            // closed.
            imm.hideSoftInputFromWindow(topLayout.getWindowToken(), 0);
        }
    }
}
