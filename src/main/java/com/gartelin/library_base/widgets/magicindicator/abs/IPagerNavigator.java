package com.gartelin.library_base.widgets.magicindicator.abs;

/**
 * What a {@link com.gartelin.library_base.widgets.magicindicator.MagicIndicator} shows: it gets
 * the pager's scroll events and is told when the titles changed.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}
