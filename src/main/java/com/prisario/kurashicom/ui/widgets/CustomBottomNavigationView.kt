/*
 * While isBlock is true, all touches on the bottom navigation are blocked: returning false drops
 * each event before it reaches the menu items.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.bottomnavigation.BottomNavigationView

class CustomBottomNavigationView(context: Context, attrs: AttributeSet) : BottomNavigationView(context, attrs) {
    var isBlock = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (isBlock) false else super.dispatchTouchEvent(ev)
    }
}
