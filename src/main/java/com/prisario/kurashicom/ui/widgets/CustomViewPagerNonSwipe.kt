/*
 * Sets TabViewPager's swipeEnabled to false at construction. It has only the two-argument
 * constructor, so it is inflated from layout XML.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.util.AttributeSet
import app.widget.TabViewPager

/** A pager the user cannot swipe; the screen moves it. */
class CustomViewPagerNonSwipe(context: Context, attrs: AttributeSet) : TabViewPager(context, attrs) {
    init {
        swipeEnabled = false
    }
}
