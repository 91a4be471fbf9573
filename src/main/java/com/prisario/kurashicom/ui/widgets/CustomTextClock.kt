/*
 * Extends TextClock so every time string it shows gets a short Japanese weekday in parentheses
 * appended, and every non-digit character of the result is drawn smaller. The digits keep full
 * size, while separators and the weekday shrink.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.widget.TextClock

import com.prisario.kurashicom.data.models.PositionSpecialText

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class CustomTextClock(context: Context, attrs: AttributeSet) : TextClock(context, attrs) {

    /**
     * Formats the current moment with the ja-JP-JP locale, so the weekday comes out as a Japanese
     * abbreviation wrapped in parentheses.
     */
    private fun getToday(): String {
        val sdf = SimpleDateFormat("(EE)", Locale("ja", "JP", "JP"))
        return sdf.format(Calendar.getInstance().time)
    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text == null) {
            return super.setText(text, type)
        } else {
            val day = getToday()
            val mixedText = "$text$day"
            val listStringSpecial: MutableList<PositionSpecialText> = arrayListOf()
            val pattern: Pattern = Pattern.compile("[^0-9]")
            val matcher: Matcher = pattern.matcher(mixedText)
            val ss = SpannableStringBuilder(mixedText)
            while (matcher.find()) {
                listStringSpecial.add(PositionSpecialText(matcher.start(), matcher.end()))
            }
            for (item in listStringSpecial) {
                // AbsoluteSizeSpan takes pixels and textSize is in pixels, so a 36 px clock draws
                // its separators and weekday at 30 px.
                val targetText = (textSize * 5 / 6).toInt()
                val sizeSpan = AbsoluteSizeSpan(targetText)
                ss.setSpan(sizeSpan, item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            super.setText(ss, type)
        }
    }

}
