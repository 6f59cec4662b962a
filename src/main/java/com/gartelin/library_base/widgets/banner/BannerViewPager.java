/*
 * Most options, from XML attributes or chained setters, take effect only in create. create hands
 * data, loop mode and click listener to the adapter, sets padding and page transformers, and jumps
 * to the start page. One internal page callback on the ViewPager2 maps positions before fanning
 * them out to the registered callbacks, and on each idle state moves a looping pager back from the
 * ends. Auto play is a self-reposting runnable on the main Handler, started and stopped by attach
 * state, touches and an optional lifecycle.
 */
package com.gartelin.library_base.widgets.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.gartelin.library_base.R;
import com.gartelin.library_base.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner over a ViewPager2: pages from a {@link BaseBannerAdapter}, optional looping and auto
 * play, pages revealed at the sides, and page callbacks that report the real position of the data.
 * The bvp_* attributes give the starting options (the indicator ones are declared, not drawn).
 */
public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {
    public static final int PAGE_STYLE_NORMAL = 0;
    /**
     * Distinct bit values, but only compared with ==. Any style but NORMAL turns on side padding
     * in setupPages, and only MULTI_PAGE_SCALE adds a transformer of its own.
     */
    public static final int PAGE_STYLE_MULTI_PAGE = 1 << 1;
    public static final int PAGE_STYLE_MULTI_PAGE_OVERLAP = 1 << 2;
    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 1 << 3;

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Outside callbacks; they receive real positions from the single callback registered on
     * mViewPager.
     */
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private BaseBannerAdapter<T> mBannerAdapter;
    private OnPageClickListener mPageClickListener;
    private CompositePageTransformer mTransformer;

    private boolean isAutoPlay;
    private boolean isCanLoop;
    private int mInterval;
    private int mScrollDuration;
    private int mPageMargin;
    /**
     * -1 means no reveal width; 0 or more turns on side padding in setupPages.
     */
    private int mLeftRevealWidth = -1;
    private int mRightRevealWidth = -1;
    private int mPageStyle;
    private float mPageScale = 0.85f;
    /**
     * True while a step is posted, so startLoop does not start a second chain.
     */
    private boolean isLooping;
    private ValueAnimator mScrollAnimator;
    /**
     * Target of the running fake-drag animation, so a repeat request for the same page is ignored.
     */
    private int mScrollTarget;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting when there is no adapter, one page or none, or auto
            // play is off.
            if (mBannerAdapter == null || mBannerAdapter.getListSize() <= 1 || !isAutoPlay) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            // Past the adapter's last item the pager jumps to item 0 without animation; otherwise
            // it animates one page forward.
            if (next >= mBannerAdapter.getItemCount()) {
                mViewPager.setCurrentItem(0, false);
            } else {
                scrollToItem(next);
            }
            // Reposting itself makes the loop: with the default interval of 3000 ms a step comes
            // every 3 s.
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // bvp_layout supplies the ViewPager2 as vp_main.
        LayoutInflater.from(context).inflate(R.layout.bvp_layout, this);
        mViewPager = findViewById(R.id.vp_main);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
        // Defaults: no auto play, looping on, 3000 ms interval, duration 0 (so scrollToItem uses
        // ViewPager2's own smooth scroll), no margin, no reveal, normal style, square corners.
        isAutoPlay = a.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, false);
        isCanLoop = a.getBoolean(R.styleable.BannerViewPager_bvp_can_loop, true);
        mInterval = a.getInteger(R.styleable.BannerViewPager_bvp_interval, 3000);
        mScrollDuration = a.getInteger(R.styleable.BannerViewPager_bvp_scroll_duration, 0);
        mPageMargin = a.getDimensionPixelSize(R.styleable.BannerViewPager_bvp_page_margin, 0);
        int revealWidth = a.getDimensionPixelSize(R.styleable.BannerViewPager_bvp_reveal_width, -1);
        mLeftRevealWidth = revealWidth;
        mRightRevealWidth = revealWidth;
        mPageStyle = a.getInt(R.styleable.BannerViewPager_bvp_page_style, PAGE_STYLE_NORMAL);
        int roundCorner = a.getDimensionPixelSize(R.styleable.BannerViewPager_bvp_round_corner, 0);
        a.recycle();
        // The outline clips the whole banner to corners of roundCorner px.
        if (roundCorner > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
                }
            });
            setClipToOutline(true);
        }
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the adapter position to a data position before any outside callback sees
                // it.
                int real = BannerUtils.getRealPosition(position, getListSize());
                // Iterates a copy so a callback may register another during dispatch without a
                // ConcurrentModificationException.
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = BannerUtils.getRealPosition(position, getListSize());
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Runs before the outside callbacks hear of the idle state, so they already
                    // see the moved position.
                    resetLoopPosition();
                }
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * The loop mode uses MAX_VALUE items: back at an edge, the pager jumps to the same page near
     * the middle so it never runs out of pages.
     */
    private void resetLoopPosition() {
        int size = getListSize();
        int item = mViewPager.getCurrentItem();
        // Only in loop mode with two or more pages, and only within one list length of either end.
        // Example: with size 4 it acts at items 0 to 3, or from MAX_VALUE - 4 upward.
        if (isCanLoop && size > 1 && (item < size || item >= BaseBannerAdapter.MAX_VALUE - size)) {
            mViewPager.setCurrentItem(BannerUtils.getOriginalPosition(size) + BannerUtils.getRealPosition(item, size), false);
        }
    }

    private int getListSize() {
        return mBannerAdapter == null ? 0 : mBannerAdapter.getListSize();
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        // Only stored; the pager gets it in create.
        mBannerAdapter = adapter;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mBannerAdapter;
    }

    /**
     * Applied at the next create, as are the page margin, reveal widths and page style.
     */
    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    /**
     * The time in ms of a programmatic page change (auto play, setCurrentItem with smooth).
     */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        // Read by each scrollToItem, so it applies to the next animated change.
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        mLeftRevealWidth = leftRevealWidth;
        mRightRevealWidth = rightRevealWidth;
        return this;
    }

    /**
     * @param pageStyle one of PAGE_STYLE_*; with PAGE_STYLE_MULTI_PAGE_SCALE the side pages are
     *                  scaled down to pageScale.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        mPageStyle = pageStyle;
        mPageScale = pageScale;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mPageClickListener = onPageClickListener;
        // Passed on at once if an adapter is set; create passes it again either way.
        if (mBannerAdapter != null) {
            mBannerAdapter.setPageClickListener(onPageClickListener);
        }
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        // No duplicate check: a callback added twice gets each event twice.
        mCallbacks.add(callback);
        return this;
    }

    /**
     * Auto play stops while the owner is paused and for good once it is destroyed.
     */
    public BannerViewPager<T> registerLifecycleObserver(@NonNull Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Resume only asks startLoop, which still checks auto play, page count and attachment.
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
        }
    }

    /**
     * Shows the given data from its first page with the options set so far.
     */
    public void create(List<? extends T> data) {
        if (mBannerAdapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        // Removes a pending step so it cannot run against the old data.
        stopLoop();
        mBannerAdapter.setCanLoop(isCanLoop);
        mBannerAdapter.setPageClickListener(mPageClickListener);
        mBannerAdapter.setData(data);
        setupPages();
        // The same adapter is not set again; it is told its data changed instead.
        if (mViewPager.getAdapter() != mBannerAdapter) {
            mViewPager.setAdapter(mBannerAdapter);
        } else {
            mBannerAdapter.notifyDataSetChanged();
        }
        int size = getListSize();
        // Each create restarts from this position rather than the page shown before:
        // BannerUtils.getOriginalPosition(size) in loop mode with two or more pages, item 0
        // otherwise.
        mViewPager.setCurrentItem(isCanLoop && size > 1 ? BannerUtils.getOriginalPosition(size) : 0, false);
        startLoop();
    }

    private void setupPages() {
        // The ViewPager2's first child is its internal RecyclerView, whose padding holds the side
        // pages.
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        if (mPageStyle != PAGE_STYLE_NORMAL || mLeftRevealWidth >= 0 || mRightRevealWidth >= 0) {
            // Padding per side is the reveal width (negative counts as 0) plus the page margin.
            // Example: reveal 40 px and margin 10 px give 50 px each side.
            int left = Math.max(mLeftRevealWidth, 0) + mPageMargin;
            int right = Math.max(mRightRevealWidth, 0) + mPageMargin;
            recyclerView.setPadding(left, 0, right, 0);
            // With clipping to padding off, neighbouring pages draw into the padding; an offscreen
            // limit of 2 keeps them bound.
            recyclerView.setClipToPadding(false);
            mViewPager.setOffscreenPageLimit(2);
        }
        if (mTransformer != null) {
            // Clears the old transformer before the new one replaces it.
            mViewPager.setPageTransformer(null);
        }
        mTransformer = new CompositePageTransformer();
        if (mPageMargin > 0) {
            mTransformer.addTransformer(new MarginPageTransformer(mPageMargin));
        }
        if (mPageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            mTransformer.addTransformer((page, position) -> {
                // The scale runs from 1 at the centre to mPageScale one page away and stays there.
                // Example: mPageScale 0.85 at position 0.5 gives 1 - 0.15 * 0.5 = 0.925.
                float scale = 1f - (1f - mPageScale) * Math.min(1f, Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        }
        mViewPager.setPageTransformer(mTransformer);
    }

    /**
     * The real position of the page shown.
     */
    public int getCurrentItem() {
        return BannerUtils.getRealPosition(mViewPager.getCurrentItem(), getListSize());
    }

    /**
     * Shows the page of the given real position; in loop mode by the shortest way.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int size = getListSize();
        int current = mViewPager.getCurrentItem();
        int target = item;
        // In loop mode the target is reached from the current adapter item by the fewest pages.
        if (isCanLoop && size > 1) {
            int real = BannerUtils.getRealPosition(current, size);
            // Example with 5 pages: from real 4 to item 0 goes one page forward rather than four
            // back, and from real 0 to item 4 goes one back.
            if (item == 0 && real == size - 1) {
                target = current + 1;
            } else if (real == 0 && item == size - 1) {
                target = current - 1;
            } else {
                // Otherwise current moves by the difference of real positions: from real 1 to item
                // 3 it moves by +2.
                target = current + (item - real);
            }
        }
        if (smoothScroll) {
            scrollToItem(target);
        } else {
            mViewPager.setCurrentItem(target, false);
        }
    }

    /**
     * A smooth page change over the scroll duration, made as a drag of the pages' width.
     */
    private void scrollToItem(int target) {
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        // One page width: the RecyclerView width less its side padding.
        int pageSize = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        int delta = target - mViewPager.getCurrentItem();
        // A running animation to another target is cancelled. Cancelling also fires
        // onAnimationEnd, which ends its fake drag before a new one begins.
        if (mScrollAnimator != null && mScrollAnimator.isRunning()) {
            if (target == mScrollTarget) {
                return;
            }
            mScrollAnimator.cancel();
        }
        if (delta == 0) {
            return;
        }
        // Falls back to ViewPager2's smooth scroll when no duration is set, the pager has no width
        // yet, or a fake drag cannot begin.
        if (mScrollDuration <= 0 || pageSize <= 0 || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(target, true);
            return;
        }
        mScrollTarget = target;
        // One-element array so the listener lambda can keep how far it has dragged.
        int[] dragged = {0};
        mScrollAnimator = ValueAnimator.ofInt(0, delta * pageSize);
        mScrollAnimator.setDuration(mScrollDuration);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // Feeds only the change since the last frame, negated because negative offsets move
            // ViewPager2 forward. Example: delta 1 with a 900 px page drags the pages 900 px in
            // total.
            mViewPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending the drag lets ViewPager2 settle on the page reached.
                mViewPager.endFakeDrag();
            }
        });
        mScrollAnimator.start();
    }


    private void startLoop() {
        // Starts only when not already looping, with auto play on, more than one page and the view
        // attached. The first step comes one interval later.
        if (!isLooping && isAutoPlay && getListSize() > 1 && isAttachedToWindow()) {
            isLooping = true;
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    private void stopLoop() {
        isLooping = false;
        // Removes any posted step, which ends the chain.
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A touch pauses auto play so a step cannot move the page under the finger; lifting or
        // cancelling restarts it with a full interval.
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so no step stays posted for a view no longer in a window.
        stopLoop();
        super.onDetachedFromWindow();
    }

    /**
     * Handed to the adapter in create and setOnPageClickListener; this class never calls it
     * itself.
     */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
