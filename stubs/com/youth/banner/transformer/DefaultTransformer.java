// Stand-in for banner 1.4.10 transformer.DefaultTransformer (com.youth.banner:banner, not on Maven Central).
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

// 普通左右滑动，页面本身不做变换
public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
    }
}
