/*
 * Binds the activity_ted_image_picker layout to typed fields. The static inflate and bind methods
 * obtain an instance through ViewDataBinding, and the constructor stores each view and nested
 * layout binding once. Button, album and count-format state lives in protected @Bindable fields
 * that the public getters read directly. The matching setters are abstract, so a concrete subclass
 * decides how each value reaches the views.
 */
package com.gartelin.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.builder.type.ButtonGravity;
import com.gartelin.library_base.widgets.picker.model.Album;

/**
 * Abstract, so every instance the factories return is a concrete subclass that implements the
 * setters declared below.
 */
public abstract class ActivityTedImagePickerBinding extends ViewDataBinding {

    /**
     * View references are final and assigned only in the constructor, so they stay fixed for the
     * life of the binding.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LayoutTedImagePickerContentBinding layoutContent;

    @NonNull
    public final LayoutSelectedAlbumDropDownBinding layoutSelectedAlbumDropDown;

    @NonNull
    public final RecyclerView rvAlbum;

    @NonNull
    public final RecyclerView rvAlbumDropDown;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout viewBottom;

    /**
     * Two done-button bindings share this type; the constructor tells them apart only by parameter
     * position, so swapping those arguments would swap top and bottom.
     */
    @NonNull
    public final LayoutDoneButtonBinding viewDoneBottom;

    @NonNull
    public final LayoutDoneButtonBinding viewDoneTop;

    @NonNull
    public final LinearLayout viewSelectedAlbum;

    @NonNull
    public final FrameLayout viewSelectedAlbumDropDown;

    /**
     * Boxed Integer, so it can hold null; getButtonBackground returns null until a value has been
     * stored.
     */
    @Bindable
    protected Integer mButtonBackground;

    /**
     * Primitive booleans such as this one read as false until their setter stores a value.
     */
    @Bindable
    protected boolean mButtonDrawableOnly;

    @Bindable
    protected ButtonGravity mButtonGravity;

    @Bindable
    protected String mButtonText;

    @Bindable
    protected Integer mButtonTextColor;

    @Bindable
    protected String mImageCountFormat;

    @Bindable
    protected boolean mIsAlbumOpened;

    /**
     * Holds the current album, or null, for the getter below; the getter never computes it.
     */
    @Bindable
    protected Album mSelectedAlbum;

    @Bindable
    protected boolean mShowButton;

    /**
     * The three leading arguments go straight to ViewDataBinding, and the rest are stored field by
     * field, so callers must pass views in exactly this parameter order.
     */
    public ActivityTedImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout, LayoutTedImagePickerContentBinding layoutContent,
            LayoutSelectedAlbumDropDownBinding layoutSelectedAlbumDropDown, RecyclerView rvAlbum,
            RecyclerView rvAlbumDropDown, Toolbar toolbar, ConstraintLayout viewBottom,
            LayoutDoneButtonBinding viewDoneBottom, LayoutDoneButtonBinding viewDoneTop,
            LinearLayout viewSelectedAlbum, FrameLayout viewSelectedAlbumDropDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.layoutContent = layoutContent;
        this.layoutSelectedAlbumDropDown = layoutSelectedAlbumDropDown;
        this.rvAlbum = rvAlbum;
        this.rvAlbumDropDown = rvAlbumDropDown;
        this.toolbar = toolbar;
        this.viewBottom = viewBottom;
        this.viewDoneBottom = viewDoneBottom;
        this.viewDoneTop = viewDoneTop;
        this.viewSelectedAlbum = viewSelectedAlbum;
        this.viewSelectedAlbumDropDown = viewSelectedAlbumDropDown;
    }

    /**
     * Only reading is implemented here; the getter returns whatever the subclass setter left in
     * mButtonBackground.
     */
    public abstract void setButtonBackground(@Nullable Integer buttonBackground);

    @Nullable
    public Integer getButtonBackground() {
        return mButtonBackground;
    }

    public abstract void setButtonDrawableOnly(boolean buttonDrawableOnly);

    public boolean getButtonDrawableOnly() {
        return mButtonDrawableOnly;
    }

    public abstract void setButtonGravity(@Nullable ButtonGravity buttonGravity);

    @Nullable
    public ButtonGravity getButtonGravity() {
        return mButtonGravity;
    }

    public abstract void setButtonText(@Nullable String buttonText);

    @Nullable
    public String getButtonText() {
        return mButtonText;
    }

    public abstract void setButtonTextColor(@Nullable Integer buttonTextColor);

    @Nullable
    public Integer getButtonTextColor() {
        return mButtonTextColor;
    }

    public abstract void setImageCountFormat(@Nullable String imageCountFormat);

    @Nullable
    public String getImageCountFormat() {
        return mImageCountFormat;
    }

    /**
     * Same split as the other properties: the abstract setter is supplied by the subclass, and the
     * getter just reports the stored flag.
     */
    public abstract void setIsAlbumOpened(boolean isAlbumOpened);

    public boolean getIsAlbumOpened() {
        return mIsAlbumOpened;
    }

    public abstract void setSelectedAlbum(@Nullable Album selectedAlbum);

    @Nullable
    public Album getSelectedAlbum() {
        return mSelectedAlbum;
    }

    public abstract void setShowButton(boolean showButton);

    public boolean getShowButton() {
        return mShowButton;
    }

    @NonNull
    public static ActivityTedImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component from DataBindingUtil, then defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTedImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_ted_image_picker and returns its binding; when
        // attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<ActivityTedImagePickerBinding>inflateInternal(inflater, R.layout.activity_ted_image_picker, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTedImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Root-less variant that resolves the default component; the overload it calls passes null
        // for root and false for attachToRoot.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTedImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because nothing is attached here, the caller must add the returned binding's root view
        // to a parent itself.
        return ViewDataBinding.<ActivityTedImagePickerBinding>inflateInternal(inflater, R.layout.activity_ted_image_picker, null, false, component);
    }

    public static ActivityTedImagePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTedImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating one. The superclass bind is keyed by
        // the activity_ted_image_picker layout id and its result is cast, so the view must come
        // from that layout.
        return (ActivityTedImagePickerBinding)bind(component, view, R.layout.activity_ted_image_picker);
    }
}
