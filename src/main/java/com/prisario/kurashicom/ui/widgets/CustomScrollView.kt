/*
 * Forwards every scroll change of the NestedScrollView, after the base class has handled it, to an
 * optional WebViewScrollListener through onScrollChangedWebView. Callers can then use one listener
 * for both kinds of scrolling content.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import listener.WebViewScrollListener

/** A scroll view that reports its scrolling the way CustomWebView does. */
class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    private var listener: WebViewScrollListener? = null

    fun setListener(listener: WebViewScrollListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrollChangedWebView(l, t, oldl, oldt)
    }
}
