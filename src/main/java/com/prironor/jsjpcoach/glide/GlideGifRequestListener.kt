package com.prironor.jsjpcoach.glide

import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener for GIF loads that resizes the given ImageView's layout params once the GIF is
 * ready. It lets Glide go on to display the resource.
 */
class GlideGifRequestListener(view: ImageView) : RequestListener<GifDrawable> {
    private var mView: ImageView = view
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // False lets Glide pass the failure on to the target's own onLoadFailed.
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        val width = resource.intrinsicWidth
        val height = resource.intrinsicHeight
        // Example: a 200×100 GIF gives a ratio of 0.5, so a 600 px wide view becomes 300 px tall.
        // If the view is not yet laid out, its width is 0 and the height becomes 0.
        val aspectRatio = (height.toDouble() / width)
        val barW: Int = mView.width
        val barH = (mView.width * aspectRatio).toInt()

        mView.layoutParams.apply {
            // The view keeps its width, and its height follows the GIF's aspect ratio.
            this.width = barW
            this.height = barH
        }

        // False means Glide still hands the resource to the target, so this listener only adjusts
        // the size.
        return false
    }
}
