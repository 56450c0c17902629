/*
 * Computes the circle from the padded content area on each draw. It clips the canvas to that
 * circle while the superclass draws the image, restores the canvas, and then strokes the ring over
 * the result. The border colour and width are read from attributes once and stay fixed.
 */
package com.prironor.jsjpcoach.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.prironor.jsjpcoach.R

/**
 * An image view that shows its image clipped to the largest circle centred in the view, with an
 * optional ring of `border_width` in `border_color` drawn inside the circle's edge.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val borderColor: Int
    private val borderWidth: Int
    private val clipPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        borderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK)
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0)
        a.recycle()
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        val cx = left + w / 2f
        val cy = top + h / 2f
        // For a 100 × 60 content area the radius is 30, so the circle fits the shorter side and is
        // centred along the longer one.
        val radius = minOf(w, h) / 2f
        if (radius <= 0f) return

        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)

        if (borderWidth > 0) {
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the whole ring inside the circle. A width of 4 at radius 30 paints the ring from 26
            // to 30.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint)
        }
    }
}
