/*
 * Receives a web view's new scroll position and the one before it.
 */
package listener

interface WebViewScrollListener {
    fun onScrollChangedWebView(x: Int, y: Int, oldX: Int, oldY: Int)
}
