package com.gartelin.library_base.widgets.imageviewer.loader;

import android.widget.ImageView;

/**
 * Loads one image of an image viewer into the view that shows it.
 */
public interface ImageLoader<T> {

    void loadImage(ImageView imageView, T image);
}
