/*
 * Feeds the pages of a banner pager from a list. Each adapter position is turned into a list
 * index, the subclass's bindData fills the holder with that item, and a click on the page reports
 * the same index to the page-click listener. Loop mode, switched with setCanLoop, only changes the
 * reported count, and only when the list has more than one item. Subclasses supply the layout id
 * and the holder.
 */
package com.gartelin.library_base.widgets.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelin.library_base.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a {@link BannerViewPager}. In loop mode the pager holds MAX_VALUE items and each
 * adapter position maps to the real position of its data (BannerUtils.getRealPosition).
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseBannerViewHolder<T>> {
    /**
     * Count reported in loop mode with two or more items; with 3 items the pager still gets 1000
     * positions, each mapped back to one of the 3 indices.
     */
    static final int MAX_VALUE = 1000;

    protected List<T> mList = new ArrayList<>();
    private boolean isCanLoop;
    private BannerViewPager.OnPageClickListener mPageClickListener;

    @NonNull
    @Override
    public final BaseBannerViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so layout params resolve, but not attached, since
        // RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseBannerViewHolder<T> holder, int position) {
        // Computed once and captured by the click lambda below, so a click reports the list index
        // and not the large adapter position.
        int realPosition = BannerUtils.getRealPosition(position, getListSize());
        // A new listener is set on every bind, replacing the one left by the holder's previous
        // position; mPageClickListener is read at click time, so a listener set later still takes
        // effect.
        holder.itemView.setOnClickListener(v -> {
            if (mPageClickListener != null) {
                mPageClickListener.onPageClick(v, realPosition);
            }
        });
        bindData(holder, mList.get(realPosition), realPosition, getListSize());
    }

    @Override
    public int getItemCount() {
        // With loop off or a single item the plain size is used, so one page never loops; an empty
        // list gives 0 pages.
        return isCanLoop && getListSize() > 1 ? MAX_VALUE : getListSize();
    }

    int getListSize() {
        return mList.size();
    }

    List<T> getData() {
        return mList;
    }

    /**
     * Copies into the adapter's own list and treats null as empty; nothing here notifies the
     * adapter, so callers refresh it afterwards.
     */
    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    void setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener pageClickListener) {
        mPageClickListener = pageClickListener;
    }

    protected abstract void bindData(BaseBannerViewHolder<T> holder, T data, int position, int pageSize);

    public abstract BaseBannerViewHolder<T> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType);

    public abstract int getLayoutId(int viewType);
}
