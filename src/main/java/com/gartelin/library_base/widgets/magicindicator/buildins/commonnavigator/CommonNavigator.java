/*
 * A navigator that builds a scrolling row of title views and an indicator from a
 * CommonNavigatorAdapter. The whole layout is rebuilt on attach to a MagicIndicator, on an adapter
 * change after that, and on every adapter data change. Scroll events go first to the indicator,
 * then blend the two titles on either side of the scroll offset. A selection records
 * mSelectedIndex, recolours all titles, informs the indicator and scrolls the chosen title to the
 * middle. Every layout pass hands the title views to the indicator.
 */
package com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.magicindicator.abs.IPagerNavigator;
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gartelin.library_base.widgets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of the adapter's titles over its indicator. The selected title is scrolled to
 * the middle; titles change colour as the pager moves between them.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private LinearLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Holds only those titles that are Views, in adapter order; index i matches adapter title i
     * only while every title is a View.
     */
    private final List<View> mTitleViews = new ArrayList<>();
    /**
     * Survives rebuilds; init resets it to 0 when it is past the new count.
     */
    private int mSelectedIndex;

    /**
     * Registered with the current adapter only; any data change rebuilds everything.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // mTitleContainer is set only by init, so before the first build this only stores the
        // adapter and onAttachToMagicIndicator builds later.
        if (mTitleContainer != null) {
            init();
        }
    }

    private void init() {
        // Old views, the title list and the indicator are dropped, then the layout is inflated
        // afresh into this view, so a rebuild leaves no stale titles.
        removeAllViews();
        mTitleViews.clear();
        mIndicator = null;
        View root = LayoutInflater.from(getContext()).inflate(R.layout.pager_navigator_layout, this);
        mScrollView = root.findViewById(R.id.scroll_view);
        mTitleContainer = root.findViewById(R.id.title_container);
        mIndicatorContainer = root.findViewById(R.id.indicator_container);
        // With no adapter the empty layout stays.
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        // For example, index 4 with 3 titles falls back to 0.
        if (mSelectedIndex >= count) {
            mSelectedIndex = 0;
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                View view = (View) titleView;
                mTitleContainer.addView(view, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mTitleViews.add(view);
            }
        }
        // Titles are coloured before the indicator exists; the indicator is told the current index
        // once added.
        updateSelection();
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mIndicator.onPageSelected(mSelectedIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator != null) {
            // The indicator gets the current title views after each layout, when their bounds are
            // known.
            mIndicator.onPositionDataProvide(mTitleViews);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator gets each raw event before the titles are blended.
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleViews.size();
        // Offset 0 on the selected page means scrolling has settled, so titles are recoloured to
        // drop any leftover blend.
        if (positionOffset == 0f && position == mSelectedIndex) {
            updateSelection();
        }
        // Only mid-scroll is handled: position 1 at offset 0.3 makes title 1 leave and title 2
        // enter, both with 0.3; the last title has no next title.
        if (position < 0 || position >= count || positionOffset == 0f) {
            return;
        }
        ((IPagerTitleView) mTitleViews.get(position)).onLeave(position, count, positionOffset);
        if (position + 1 < count) {
            ((IPagerTitleView) mTitleViews.get(position + 1)).onEnter(position + 1, count, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedIndex = position;
        updateSelection();
        int count = mTitleViews.size();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (position >= 0 && position < count && mScrollView != null) {
            View title = mTitleViews.get(position);
            // Centres the title: left 300, width 100 in a 400-wide scroll view gives 300 + 50 -
            // 200 = 150; titles near the start give a negative x, clamped to 0.
            int x = title.getLeft() + title.getWidth() / 2 - mScrollView.getWidth() / 2;
            mScrollView.smoothScrollTo(Math.max(x, 0), 0);
        }
    }

    /**
     * The selected title takes its selected colour, the others their normal one.
     */
    private void updateSelection() {
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) mTitleViews.get(i);
            if (i == mSelectedIndex) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // The first build happens here, once this view has been added to the MagicIndicator.
        init();
    }

    @Override
    public void notifyDataSetChanged() {
        // Notifies the adapter, whose observer above then rebuilds the layout.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
