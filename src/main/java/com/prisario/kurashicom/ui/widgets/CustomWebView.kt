/*
 * WebView that forwards scroll changes to an optional WebViewScrollListener, with a switch to mute
 * them, and reports content height from its vertical scroll range.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import listener.WebViewScrollListener

class CustomWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    var listener: WebViewScrollListener? = null

    private var cachedContentHeight = 0
    private var listenerEnabled = true

    override fun getContentHeight(): Int {
        // Zero counts as not yet measured, so the range is read again until it is non-zero and
        // then kept for the life of the view.
        if (cachedContentHeight == 0) {
            cachedContentHeight = super.computeVerticalScrollRange()
        }
        return cachedContentHeight
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (listenerEnabled) {
            listener?.onScrollChangedWebView(l, t, oldl, oldt)
        }
    }

    fun isListenerEnabled() = listenerEnabled

    fun setEnable(enable: Boolean) {
        listenerEnabled = enable
    }

}
