package com.prironor.jsjpcoach.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads images into ImageViews through {@link GlideApp}, with a placeholder and an error image.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(Context context, String url, ImageView view, int defRes, int errorRes) {
        GlideApp.with(context).load(url).placeholder(defRes).error(errorRes).into(view);
    }

    /**
     * @param isCircle crops the image to a circle
     */
    public void displayImage(Context context, String url, ImageView view, int defRes, boolean isCircle) {
        GlideRequest<android.graphics.drawable.Drawable> request = GlideApp.with(context).load(url).placeholder(defRes).error(defRes);
        (isCircle ? request.circleCrop() : request).into(view);
    }

    public void displayImage(Context context, int resId, int defResId, int errorResId, ImageView view) {
        GlideApp.with(context).load(resId).placeholder(defResId).error(errorResId).into(view);
    }
}
