/*
 * Registers one ViewPager2 callback that passes each of the three page events straight to the
 * indicator.
 */
package com.gartelin.library_base.widgets.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds a {@link MagicIndicator} to a ViewPager2: every scroll event of the pager reaches the
 * indicator.
 */
public class ViewPagerHelper {

    /**
     * Each call adds another callback without removing earlier ones, so binding twice delivers
     * every event twice.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
