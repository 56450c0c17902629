package com.prironor.jsjpcoach.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target for any Drawable. It follows the GIF target's sizing and error handling but shows
 * no toast.
 */
class ImageViewTarget(view: ImageView) : CustomViewTarget<View, Drawable>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.apply {
            val imageView: ImageView = view as ImageView
            imageView.setImageDrawable(errorDrawable)
        }
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {

        val width = resource.intrinsicWidth
        val height = resource.intrinsicHeight
        // The ratio is height over width, so multiplying by the view width gives the height. For
        // example, 400×300 in a 800 px view gives 600 px.
        val aspectRatio = (height.toDouble() / width)
        val barW: Int = view.width
        val barH = (view.width * aspectRatio).toInt()

        // The layout params are changed in place before the drawable is set, so the new height
        // applies when the view is next laid out.
        view.layoutParams.apply {
            this.width = barW
            this.height = barH
        }
        (view as ImageView).setImageDrawable(resource)

    }

    /**
     * Glide calls this when the request is cleared, so the view must stop drawing the resource
     * here.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        // A null placeholder clears the view, so the released drawable is no longer drawn.
        val imageView: ImageView = view as ImageView
        imageView.setImageDrawable(placeholder)
    }

}
