/*
 * Frame layout whose height is forced to its measured width divided by ratio. The ratio comes from
 * the ratio attribute (default 1) or from setRatio.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import res.TitleTextStyleable

class CustomRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyeAttr: Int = 0,
) : FrameLayout(context, attr, defStyeAttr) {

    private var ratio = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: width 300 and ratio 1.5 give an exact height of 200. The incoming height spec
        // is ignored.
        val widthSize = (MeasureSpec.getSize(widthMeasureSpec) / ratio).toInt()

        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
        )
    }

    init {
        if (attr != null) {
            val a =
                context.obtainStyledAttributes(attr, TitleTextStyleable.CustomRatioFrameLayout)
            ratio = a.getFloat(TitleTextStyleable.CustomRatioFrameLayout_ratio, 1f)
            a.recycle()
        }
    }

    fun setRatio(value: Float) {
        // Requests a new layout only when the value actually changes.
        if (ratio != value) {
            ratio = value
            requestLayout()
        }
    }
}
