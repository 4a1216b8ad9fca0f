/*
 * Welcome and guide screen shown at launch: a pager of three full-screen images whose last page,
 * when tapped, marks the welcome as seen and opens the login screen. If UserSettings says the
 * welcome was already seen, it starts the login screen when no group id is stored, and the main
 * screen otherwise. It also requests storage permission and starts fetching the app config on each
 * create.
 */
package com.welvivio.teachercert.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.update.AppConfigLoader;

/**
 * app欣赏页面。
 */
public class ZYWelcomeActivity extends AppCompatActivity {

    private ViewPager viewPager;
    /**
     * Pager pages in order; the last entry is the page that takes the tap to leave the guide.
     */
    private int[] guideImages = {
            R.mipmap.bg_screen2, R.mipmap.bg_screen3, R.mipmap.bg_screen4};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() does not return, so after a redirect the rest of onCreate still runs for this
        // instance before it closes.
        if (!UserSettings.getWelcome()) {
            if (TextUtils.isEmpty(UserSettings.getGroupId())) {
                startActivity(new Intent(this, ZYLoginActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        }
        setContentView(R.layout.activity_welcome);
        viewPager = findViewById(R.id.welcome_viewpager);

        viewPager.setAdapter(new GuidePagerAdapter(this));
        requestStoragePermission(this);

        AppConfigLoader.getInstance().fetchConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private static final int REQUEST_PERMISSIONS_CODE = 1;
    /**
     * The check below looks at write access only; if that is missing, both permissions in this
     * array are requested under request code 1.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 动态申请读写SD卡权限
     *
     * @param activity Activity
     */
    public void requestStoragePermission(Activity activity) {
        try {
            //判断是否有权限，如果没有弹出提示框信息
            int permission = ActivityCompat.checkSelfPermission(activity,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                //没有授权，申请授权
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS_CODE);
            }
        } catch (Exception e) {
            // Any exception from the check or the request is printed and swallowed, so onCreate
            // carries on.
            ThrowableExtension.printStackTrace(e);
        }
    }

    // ViewPager的适配器
    private class GuidePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        public GuidePagerAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent so that addView below attaches it; each position gets a new
            // view, which destroyItem removes again.
            View view = inflater.inflate(
                    R.layout.guide_item_layout, null);
            ImageView imageView = view.findViewById(R.id.guide_imageview);
            imageView.setImageResource(guideImages[position]);

            if (position == guideImages.length - 1) { // 最后一张
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the flag false makes the next launch skip the guide. This path
                        // always goes to login, without the group id check done in onCreate.
                        UserSettings.setWelcome(false);
                        Intent intent = new Intent(ZYWelcomeActivity.this, ZYLoginActivity.class);
                        startActivity(intent);
                        ZYWelcomeActivity.this.finish();

                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

}
