/*
 * Wraps the picture_banner_item layout, whose root is a RelativeLayout holding one
 * CornerImageView. The inflate overloads build the view tree and hand it to bind, which looks up
 * the image, reports a missing one by its resource name, and returns a holder whose fields point
 * straight at the views.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelin.library_base.widgets.CornerImageView;
import com.garritia.gartelin.R;

public final class PictureBannerItemBinding implements ViewBinding {

    @NonNull private final RelativeLayout rootView;



    @NonNull
    public final CornerImageView bannerImage;

    @NonNull
    public final RelativeLayout bannerImageRootview;

    private PictureBannerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CornerImageView bannerImage, @NonNull RelativeLayout bannerImageRootview) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerImageRootview = bannerImageRootview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater size the root from the parent's
        // layout params without adding it; adding happens below only when asked, and then parent
        // must not be null.
        View root = inflater.inflate(R.layout.picture_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureBannerItemBinding bind(@NonNull View rootView) {
        // a missing view leaves the block and is reported by its id
        int id;
        missingId: {
            id = R.id.banner_image;
            CornerImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            // The root itself serves as bannerImageRootview, so this field and getRoot return the
            // same view; a root that is not a RelativeLayout fails this cast.
            RelativeLayout bannerImageRootview = (RelativeLayout) rootView;

            return new PictureBannerItemBinding((RelativeLayout) rootView, bannerImage,
                    bannerImageRootview);
        }
        // On the break, id still holds the lookup that failed, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
