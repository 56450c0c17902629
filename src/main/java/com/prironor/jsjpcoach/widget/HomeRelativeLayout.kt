package com.prironor.jsjpcoach.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.prironor.jsjpcoach.R

/**
 * A tile of the home screen. Its `index` attribute numbers the tile; a tap on the tile calls the
 * listener given to [setOnHomeClick] with that number.
 */
class HomeRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val index: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.HomeRelativeLayout)
        index = a.getInt(R.styleable.HomeRelativeLayout_index, 0)
        a.recycle()
    }

    fun setOnHomeClick(listener: (index: Int) -> Unit) {
        setOnClickListener { listener(index) }
    }
}
