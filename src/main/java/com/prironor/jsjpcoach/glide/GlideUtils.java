/*
 * Wraps common image-display calls for ImageView targets. The url and resource-id overloads of
 * showImage that take drawable ids hand off to the ImageLoader singleton. The request*Options
 * methods build RequestOptions presets with a placeholder and an error drawable. The remaining
 * methods drive GlideApp directly, and the two asset helpers load as Bitmap with fitCenter and no
 * animation. Each method that uses GlideApp returns without loading when the view is null.
 */
package com.prironor.jsjpcoach.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.prironor.jsjpcoach.R;

public class GlideUtils {
    public static void showImage(Context context, String url, ImageView view) {
        // Uses ic_error as both the placeholder and the error drawable.
        showImage(context, url, R.drawable.ic_error, R.drawable.ic_error, view);
    }

    public static void showImage(Context context, String url, int defRes, int errorRes, ImageView view) {
        // ImageLoader takes the view before the two drawable ids, unlike this method's parameter
        // order.
        ImageLoader.getInstance().displayImage(context, url, view, defRes, errorRes);
    }

    public static void showImage(Context context, String url, int defRes, ImageView view) {
        ImageLoader.getInstance().displayImage(context, url, view, defRes, false);
    }

    public static void showImage(Context context, int resId, int defResId, int errorResId, ImageView view) {
        ImageLoader.getInstance().displayImage(context, resId, defResId, errorResId, view);
    }

    /**
     * The raw Transformation type lets any transformation through without a generic check, so
     * passing it to transform is an unchecked call.
     */
    public static RequestOptions requestOptionsTransform(int defRes, int errorRes, Transformation transformation){
        return new RequestOptions()
                .placeholder(defRes)
                .error(errorRes)
                .transform(transformation);
    }

    public static RequestOptions requestCenterCropOptions(int defRes, int errorRes){
        return new RequestOptions()
                .centerCrop()
                .placeholder(defRes)
                .error(errorRes);
    }

    public static RequestOptions requestCenterInsideOptions(int defRes, int errorRes){
        return new RequestOptions()
                .centerInside()
                .placeholder(defRes)
                .error(errorRes);
    }

    public static RequestOptions requesFitCenterOptions(int defRes, int errorRes){
        return new RequestOptions()
                .fitCenter()
                .placeholder(defRes)
                .error(errorRes);
    }

    public static RequestOptions requestOptions(int defRes, int errorRes){
        return new RequestOptions()
                .placeholder(defRes)
                .error(errorRes);
    }

    /**
     * Applies the given bitmap transformation after the placeholder and error drawable; it is
     * typed to Transformation<Bitmap>, unlike requestOptionsTransform.
     */
    public static RequestOptions requestOptionsNoTransform(int defRes, int errorRes,Transformation<Bitmap> bitmapTransformation){
        return new RequestOptions()
                .placeholder(defRes)
                .error(errorRes)
                .transform(bitmapTransformation);
    }


    public static void showImage(Context context, String url, RequestOptions options, ImageView view){
        if (view == null) return;
        // The options are merged into the request, then into(view) starts the load and binds it to
        // the view.
        GlideApp.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }


    /**
     * Loads url exactly as given, with no asset prefix, unlike showImageAsset.
     */
    public static void showQuestionImageAsset(Context context, String url, int defRes, int errorRes, ImageView view, RequestListener<Bitmap> listener) {
        if (view == null) return;
        if (listener == null) {
            GlideApp.with(context)
                    .asBitmap()
                    .fitCenter()
                    .placeholder(defRes)
                    .error(errorRes)
                    .dontAnimate()
                    .load(url)
                    .into(view);
        } else {
            // A listener is attached only when one is given; it receives the success or failure
            // callbacks for the Bitmap.
            GlideApp.with(context)
                    .asBitmap()
                    .fitCenter()
                    .placeholder(defRes)
                    .error(errorRes)
                    .dontAnimate()
                    .load(url)
                    .listener(listener)
                    .into(view);
        }
    }

    public static void showImageAsset(Context context, String url, int defRes, int errorRes, ImageView view, RequestListener<Bitmap> listener) {
        if (view == null) return;
        String imgUrl = "file:///android_asset/" + url;
        if (listener == null) {
            GlideApp.with(context)
                    .asBitmap()
                    .fitCenter()
                    .placeholder(defRes)
                    .error(errorRes)
                    .dontAnimate()
                    .load(imgUrl)
                    .into(view);
        } else {
            GlideApp.with(context)
                    .asBitmap()
                    .fitCenter()
                    .placeholder(defRes)
                    .error(errorRes)
                    .dontAnimate()
                    .load(imgUrl)
                    .listener(listener)
                    .into(view);
        }
    }
}
