/*
 * Checks how the app starts under Robolectric. launcher() finds the manifest's launcher activity,
 * and AppStart uses it as well. The tests check that this activity opens on a three-page guide,
 * and that a posted MyMainActivityEvent changes MainActivity's checked tab and shown fragment.
 * Each test first starts TestBackend so the screens' requests get answers.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.welvivio.teachercert.view.activity.MainActivity;
import com.welvivio.teachercert.view.activity.ZYApplication;
import com.welvivio.teachercert.view.bean.event.MyMainActivityEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The manifest's launcher activity, as the launcher would start it. */
    static Class<? extends Activity> launcher() throws ClassNotFoundException {
        // Limiting the query to the app's own package keeps launcher activities of other packages
        // out of the result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity is required; none or several fail here, before any screen
        // is built.
        assertEquals(1, found.size());
        // asSubclass throws if the resolved class is not an Activity.
        return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    }

    @Test
    public void firstLaunchShowsTheGuidePages() throws Exception {
        TestBackend.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZYApplication);
        Activity welcome = Robolectric.buildActivity(launcher()).setup().get();
        ViewPager pager = welcome.findViewById(R.id.welcome_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager's first child must show the bg_screen2 mipmap; this is checked through the
        // resource id the drawable was created from.
        ImageView first = pager.getChildAt(0).findViewById(R.id.guide_imageview);
        assertEquals(R.mipmap.bg_screen2, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertTrue(!welcome.isFinishing());
    }

    @Test
    public void aMainActivityEventSelectsItsTab() throws Exception {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        assertEquals(R.id.main_tab_home, tabs.getCheckedRadioButtonId());
        EventBus.getDefault().post(new MyMainActivityEvent(true, 3));
        // The tab is checked before the looper is idled, so the event has to switch it during post
        // itself.
        assertEquals(R.id.main_tab_study, tabs.getCheckedRadioButtonId());
        // Idling runs the fragment show and hide transaction; afterwards the fragment at position
        // 2 is visible and the one at position 0 is hidden.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        assertTrue(!pages.get(2).isHidden() && pages.get(0).isHidden());
    }
}
