package com.prironor.jsjpcoach.widget.rview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose background (colour, corners, border), text colour and icons are set from
 * attributes (R.styleable.RTextView, normal state); [helper] changes them in code.
 */
class RTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val helper: RTextViewHelper = RTextViewHelper(this, attrs)
}
