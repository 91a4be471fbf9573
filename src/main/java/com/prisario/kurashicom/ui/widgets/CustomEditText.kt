/*
 * Keeps a clear icon in the end compound-drawable slot in step with the text and the showIconClear
 * flag, and handles taps on it. The TextWatcher from init calls updateClearIcon after every edit,
 * and setShowIconClear calls it when the flag changes. onTouchEvent works out the icon's area from
 * the layout direction.
 */
package com.prisario.kurashicom.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.prisario.kurashicom.R
import listener.ClearListener

/**
 * A text field that can show a clear icon at its end while it holds text; tapping the icon empties
 * the field and tells the ClearListener.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var showIconClear = false
    private var clearListener: ClearListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
    }

    fun setShowIconClear(show: Boolean) {
        showIconClear = show
        updateClearIcon()
    }

    fun setClickListener(listener: ClearListener?) {
        clearListener = listener
    }

    private fun updateClearIcon() {
        val icon = if (showIconClear && !text.isNullOrEmpty()) {
            ContextCompat.getDrawable(context, R.drawable.ic_close)
        } else {
            null
        }
        val drawables = compoundDrawablesRelative
        // Only the end slot is replaced; start, top and bottom drawables set elsewhere are kept.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], icon, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[DRAWABLE_END]
        if (icon != null && event.action == MotionEvent.ACTION_UP) {
            // In RTL the end side is on the left, so the hit area is measured from the left
            // padding. Example: with width 400, paddingRight 16 and a 24-pixel-wide icon, a lift
            // at x of 360 or more clears the field.
            val onIcon = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                event.x <= paddingLeft + icon.bounds.width()
            } else {
                event.x >= width - paddingRight - icon.bounds.width()
            }
            if (onIcon) {
                setText("")
                // setText has already rerun updateClearIcon through the watcher, so the icon is
                // gone before the listener runs. Returning true keeps this lift from the normal
                // EditText handling.
                clearListener?.onSearchClear(this, DRAWABLE_END)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Index of the end slot in compoundDrawablesRelative, whose order is start, top, end,
         * bottom.
         */
        private const val DRAWABLE_END = 2
    }
}
