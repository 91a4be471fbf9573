/*
 * SeekBar that responds only to gestures starting on its thumb. A press outside the thumb bounds
 * returns false, so the view gets no further events from that gesture and tapping the track cannot
 * make the thumb jump.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

class OnlySeekableSeekBar(context: Context, attrs: AttributeSet): AppCompatSeekBar(context, attrs) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (event?.action == MotionEvent.ACTION_DOWN && (event.x < thumb.bounds.left || event.x > thumb.bounds.right
                    || event.y > thumb.bounds.bottom || event.y < thumb.bounds.top)) {
            false
        } else {
            super.onTouchEvent(event)
            true
        }
    }
}
