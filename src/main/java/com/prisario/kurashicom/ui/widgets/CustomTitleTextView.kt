/*
 * Title text view that indents the first line of its text when the layout gives it a non-empty URL
 * attribute or setUrl receives one. It inherits the punctuation font handling of CustomTextView.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet

import res.TitleTextStyleable

class CustomTitleTextView(context: Context, attrs: AttributeSet) :
    CustomTextView(context, attrs) {

    init {
        applyTitleAttributes(attrs, 0)
    }

    private fun applyTitleAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        val arr = context.obtainStyledAttributes(
            attrs,
            TitleTextStyleable.ATTRS,
            defStyleAttr, 0
        )
        val url = arr.getString(TitleTextStyleable.URL)
        if (!url.isNullOrEmpty()) {
            applyLeadingMargin()
        }
        arr.recycle()
    }

    private fun applyLeadingMargin() {
        // All existing spans are stripped before the margin is added. Assigning text then goes
        // back through CustomTextView.setText, which adds the punctuation fonts again. The
        // first-line indent is textSize times 20/13, so 26 px text gets a 40 px indent.
        val ss = SpannableString(text)
        val spans = ss.getSpans(0, ss.length, Any::class.java)
        for (span in spans) {
            ss.removeSpan(span)
        }
        if (text.isNotEmpty()) {
            ss.setSpan(
                LeadingMarginSpan.Standard((textSize * 20 / 13).toInt(), 0),
                0,
                0,
                0
            )
        }
        text = ss
    }

    fun setUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        applyLeadingMargin()
    }
}
