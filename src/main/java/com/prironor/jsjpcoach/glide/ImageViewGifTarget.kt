package com.prironor.jsjpcoach.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prironor.jsjpcoach.JsJpApplication

/**
 * Glide target that shows a GIF in an ImageView and sizes the view's height to the GIF's aspect
 * ratio at the view's current width. It pops a toast with the measured numbers. On failure it
 * shows the error drawable if there is one. On clear it swaps in the placeholder.
 */
class ImageViewGifTarget(view: ImageView) :
    CustomViewTarget<View, GifDrawable>(view){


    override fun onLoadFailed(errorDrawable: Drawable?) {
        // With no error drawable, whatever the view already shows stays in place.
        errorDrawable?.apply {
            val imageView: ImageView = view as ImageView
            imageView.setImageDrawable(errorDrawable)
        }
    }

    override fun onResourceReady(
        resource: GifDrawable,
        transition: Transition<in GifDrawable>?
    ) {

        val width = resource.intrinsicWidth
        val height = resource.intrinsicHeight
        // A zero intrinsic width makes the double division give Infinity or NaN instead of
        // throwing. toInt then turns these into Int.MAX_VALUE or 0.
        val aspectRatio = (height.toDouble() / width)
        val barW: Int = view.width
        val barH = (view.width * aspectRatio).toInt()

        view.layoutParams.apply {
            this.width = barW
            this.height = barH
        }
        // Reports the GIF size, view size and ratio using the application context, so the toast
        // does not depend on the view's activity.
        Toast.makeText(
            JsJpApplication.context,
            "imageWidth=$width, imageHeight=$height, viewWidth=$barW, viewHeight=$barH, ratio=$aspectRatio",
            Toast.LENGTH_LONG
        ).show()
        (view as ImageView).setImageDrawable(resource)

    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // A null placeholder clears the view, so the released drawable is no longer drawn.
        val imageView: ImageView = view as ImageView
        imageView.setImageDrawable(placeholder)
    }

}
