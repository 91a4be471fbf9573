/*
 * Span that sets one Typeface on the paint both when text is measured and when it is drawn, so
 * line widths match the rendered glyphs.
 */
package app.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.applyTypeface(typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.applyTypeface(typeface)
    }

    private fun Paint.applyTypeface(typeface: Typeface) {
        this.typeface = typeface
    }
}
