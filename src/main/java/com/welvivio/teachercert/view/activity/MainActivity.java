/*
 * Hosts the four bottom tabs and swaps fragments as a tab is checked. The position of each id in
 * TAB_IDS must match the fragment at the same index in the list given to FragmentSwitcher. Other
 * screens can switch tabs by posting a MyMainActivityEvent on the default EventBus, which this
 * activity receives between initViews and onDestroy.
 */
package com.welvivio.teachercert.view.activity;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.event.MyMainActivityEvent;
import com.welvivio.teachercert.view.flycotablayout.utils.FragmentSwitcher;
import com.welvivio.teachercert.view.fragment.ZYClassFragment;
import com.welvivio.teachercert.view.fragment.ZYHomeFragment;
import com.welvivio.teachercert.view.fragment.ZYMyFragment;
import com.welvivio.teachercert.view.fragment.ZYStudyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 主界面：首页、课程、学习、我的四个底部标签
 */
public class MainActivity extends BaseActivity {

    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_class, R.id.main_tab_study, R.id.main_tab_my};

    private FragmentSwitcher switcher;
    private RadioGroup tabGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ZYHomeFragment());
        fragments.add(new ZYClassFragment());
        fragments.add(new ZYStudyFragment());
        fragments.add(new ZYMyFragment());
        switcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.main_container, fragments);
        tabGroup = findViewById(R.id.main_tabs);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A linear scan turns the checked radio id into a fragment index; for example,
                // main_tab_study sits at index 2 and shows the third fragment.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        switcher.showFragment(i);
                    }
                }
            }
        });
        // The first tab is checked after the listener is attached, so the listener shows the home
        // fragment at start.
        tabGroup.check(TAB_IDS[0]);
        EventBus.getDefault().register(this);
    }

    //page从1开始：1首页 2课程 3学习 4我的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MyMainActivityEvent event) {
        // Events with isBar false, or with a page outside 1 to 4, are ignored. Page 3 checks
        // TAB_IDS[2], and the checked-change listener then shows the study fragment.
        if (event.isBar() && event.getPage() >= 1 && event.getPage() <= TAB_IDS.length) {
            tabGroup.check(TAB_IDS[event.getPage() - 1]);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
