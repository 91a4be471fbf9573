/*
 * Text view that, on every setText, finds Japanese full-width punctuation and wraps each mark in a
 * TypefaceSpan built from FontLoader, leaving other characters in the view's own typeface. The
 * span font follows the view's style: plain when no typeface is set or its style is NORMAL, bold
 * otherwise. Null or empty text goes to the superclass untouched.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.display.FontLoader
import app.widget.TypefaceSpan

import com.prisario.kurashicom.data.models.PositionSpecialText

import java.util.regex.Matcher
import java.util.regex.Pattern

open class CustomTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        var updatedText = text
        if (!text.isNullOrEmpty()) {
            val listStringSpecial: MutableList<PositionSpecialText> = arrayListOf()
            val pattern = Pattern.compile("[、。！？〈〉《》「」『』【】〔〕・（）：；［］｛｝]")
            val matcher: Matcher = pattern.matcher(text)
            val ss = SpannableStringBuilder(text)
            while (matcher.find()) {
                listStringSpecial.add(PositionSpecialText(matcher.start(), matcher.end()))
            }

            // Any style other than NORMAL, including italic alone, selects the bold font for the
            // punctuation.
            updatedText = if ((typeface?.style ?: Typeface.NORMAL) == Typeface.NORMAL) {
                applyTypefaceSpans(listStringSpecial, ss, Typeface.NORMAL)
            } else {
                applyTypefaceSpans(listStringSpecial, ss, Typeface.BOLD)
            }
        }
        super.setText(updatedText, type)
    }

    private fun applyTypefaceSpans(
        listStringSpecial: List<PositionSpecialText>,
        ss: SpannableStringBuilder,
        typefaceStyle: Int
    ): SpannableStringBuilder {
        for (item in listStringSpecial) {
            val myTypeFace = FontLoader.getTypeface(context,typefaceStyle)
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after a mark pick up the same
            // span.
            ss.setSpan(
                TypefaceSpan(myTypeFace),
                item.start,
                item.end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return ss
    }
}
