/*
 * Resolves the album layout's views into the base class fields, watches viewModel.album, and
 * writes author name, star name and star description into four TextViews. Changes are recorded as
 * bits in mDirtyFlags: 0x1 when the album LiveData value changes, 0x2 when the view model is
 * replaced, and 0x4 for a full invalidation. setViewModel, onChangeViewModelAlbum and
 * invalidateAll set bits and ask for a rebind. executeBindings later takes and clears the bits
 * under the lock and recomputes all four texts. It walks viewModel, album, value and starInfo with
 * a null check at each step. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.garritia.gartelin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritia.gartelin.R;
import com.gartelin.library_base.BR;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

    /**
     * Null because no included layouts carry bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; here it maps ids
     * to slots 5 to 43. Slots 0 to 4 are not listed: they are the root and the four bound
     * TextViews.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topBar, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.wallpaper, 7);
        sViewsWithIds.put(R.id.ivMore, 8);
        sViewsWithIds.put(R.id.starInfoLayout, 9);
        sViewsWithIds.put(R.id.ivStarAvatar, 10);
        sViewsWithIds.put(R.id.ivV, 11);
        sViewsWithIds.put(R.id.star_tag, 12);
        sViewsWithIds.put(R.id.ivFollow, 13);
        sViewsWithIds.put(R.id.tvIndicator, 14);
        sViewsWithIds.put(R.id.bannerStarImages, 15);
        sViewsWithIds.put(R.id.bannerThumbnails, 16);
        sViewsWithIds.put(R.id.upload_image, 17);
        sViewsWithIds.put(R.id.my_album_empty_layout, 18);
        sViewsWithIds.put(R.id.my_album_empty, 19);
        sViewsWithIds.put(R.id.my_album_empty_add_btn, 20);
        sViewsWithIds.put(R.id.pay_des, 21);
        sViewsWithIds.put(R.id.pay_tag, 22);
        sViewsWithIds.put(R.id.pay_title, 23);
        sViewsWithIds.put(R.id.pay_info, 24);
        sViewsWithIds.put(R.id.album_money_tag, 25);
        sViewsWithIds.put(R.id.album_money_numble, 26);
        sViewsWithIds.put(R.id.pay_price_des, 27);
        sViewsWithIds.put(R.id.btnConfirm, 28);
        sViewsWithIds.put(R.id.member_tag, 29);
        sViewsWithIds.put(R.id.descLayout, 30);
        sViewsWithIds.put(R.id.authorLayout, 31);
        sViewsWithIds.put(R.id.ivAuthorAvatar, 32);
        sViewsWithIds.put(R.id.tvContent, 33);
        sViewsWithIds.put(R.id.tvPublishTime, 34);
        sViewsWithIds.put(R.id.bottomButtons, 35);
        sViewsWithIds.put(R.id.album_like_layout, 36);
        sViewsWithIds.put(R.id.ivLike, 37);
        sViewsWithIds.put(R.id.tvLikeCount, 38);
        sViewsWithIds.put(R.id.album_down_layout, 39);
        sViewsWithIds.put(R.id.ivDownload, 40);
        sViewsWithIds.put(R.id.album_collect_layout, 41);
        sViewsWithIds.put(R.id.ivSave, 42);
        sViewsWithIds.put(R.id.tvCollect, 43);
    }
    /**
     * Root ConstraintLayout at slot 0; it has no public field in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns a 44-entry array, one entry for each slot from 0 to 43.
     */
    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count for the single observable, the album LiveData at slot 0.
     * Each cast index must match sViewsWithIds; for example topBar reads bindings[5] because
     * R.id.topBar maps to 5. Slots 1 to 4 feed tvStarName, tvStarName1, tvStarDesc and
     * tvAuthorName.
     */
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (com.gartelin.library_base.widgets.banner.BannerViewPager) bindings[15]
            , (com.gartelin.library_base.widgets.banner.BannerViewPager) bindings[16]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find slots 0 to 4, which leaves those views' tags
        // free for app code.
        this.mboundView0.setTag(null);
        this.tvAuthorName.setTag(null);
        this.tvStarDesc.setTag(null);
        this.tvStarName.setTag(null);
        this.tvStarName1.setTag(null);
        // Links the root view to this binding so bind can find the existing binding from the view.
        setRootTag(root);
        // Schedules the first full pass, so the texts are set even if no view model is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; this is safe because executeBindings treats any of the
                // three bits the same way under its 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garritia.gartelin.ui.album.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritia.gartelin.ui.album.AlbumViewModel ViewModel) {
        // The field is set before the flag so that a pass triggered by the flag reads the new
        // model; null is accepted and later clears the four texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that the @Bindable viewModel changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlbum((androidx.lifecycle.MutableLiveData<com.garritia.gartelin.data.bean.Album>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlbum(androidx.lifecycle.MutableLiveData<com.garritia.gartelin.data.bean.Album> ViewModelAlbum, int fieldId) {
        // 0 means any property of the observed value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the album bit; a non-zero fieldId is ignored and returns false, so no
                    // rebind follows.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives during this pass sets fresh
        // bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null and 0, are what reach the views when any link of the chain is null.
        androidx.lifecycle.LiveData<com.garritia.gartelin.data.bean.Album> viewModelAlbum = null;
        com.garritia.gartelin.ui.album.AlbumViewModel viewModel = mViewModel;
        java.lang.String tvStarDescResourcesGetStringRStringStarDescFormatViewModelAlbumStarInfoZhanCountViewModelAlbumStarInfoAlbumCount = null;
        com.garritia.gartelin.data.bean.Album viewModelAlbumValue = null;
        com.garritia.gartelin.data.bean.StarInfo viewModelAlbumStarInfo = null;
        java.lang.String viewModelAlbumStarInfoStarName = null;
        java.lang.String viewModelAlbumUserName = null;
        java.lang.String viewModelAlbumStarInfoZhanCount = null;
        int viewModelAlbumStarInfoAlbumCount = 0;

        // The 0x7 mask covers all three bits, so any kind of change recomputes every text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.album
                    viewModelAlbum = viewModel.getAlbum();
                }
                // Runs even when viewModelAlbum is null. It drops the observer on a previous
                // LiveData, so a replaced or cleared view model stops driving this binding.
                // Otherwise it observes the new LiveData, so value changes reach onFieldChange
                // with id 0.
                updateLiveDataRegistration(0, viewModelAlbum);


                if (viewModelAlbum != null) {
                    // read viewModel.album.getValue()
                    viewModelAlbumValue = viewModelAlbum.getValue();
                }


                // starInfo and userName are both read from the same value snapshot, so one pass
                // never mixes two album objects.
                if (viewModelAlbumValue != null) {
                    // read viewModel.album.getValue().starInfo
                    viewModelAlbumStarInfo = viewModelAlbumValue.getStarInfo();
                    // read viewModel.album.getValue().userName
                    viewModelAlbumUserName = viewModelAlbumValue.getUserName();
                }


                // albumCount stays 0 and zhanCount and starName stay null when starInfo is
                // missing.
                if (viewModelAlbumStarInfo != null) {
                    // read viewModel.album.getValue().starInfo.zhanCount
                    viewModelAlbumStarInfoZhanCount = viewModelAlbumStarInfo.getZhanCount();
                    // read viewModel.album.getValue().starInfo.albumCount
                    viewModelAlbumStarInfoAlbumCount = viewModelAlbumStarInfo.getAlbumCount();
                    // read viewModel.album.getValue().starInfo.starName
                    viewModelAlbumStarInfoStarName = viewModelAlbumStarInfo.getStarName();
                }




                // Formats R.string.star_desc_format with zhanCount (a String) and then albumCount
                // (an int). For example, zhanCount "12" and albumCount 3 give the arguments ("12",
                // 3). This runs even when starInfo is null, passing null and 0.
                tvStarDescResourcesGetStringRStringStarDescFormatViewModelAlbumStarInfoZhanCountViewModelAlbumStarInfoAlbumCount = tvStarDesc.getResources().getString(R.string.star_desc_format, viewModelAlbumStarInfoZhanCount, viewModelAlbumStarInfoAlbumCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so repeated passes cause no needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorName, viewModelAlbumUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStarDesc, tvStarDescResourcesGetStringRStringStarDescFormatViewModelAlbumStarInfoZhanCountViewModelAlbumStarInfoAlbumCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStarName, viewModelAlbumStarInfoStarName);
            // tvStarName1 shows userName, the same value as tvAuthorName, not the star name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStarName1, viewModelAlbumUserName);
        }
    }
}
