package listener

import listeners.OnFragmentLifeCycle

/** A web detail screen: told when a screen over it closes, and of its page scrolling. */
interface WebViewListener : OnFragmentLifeCycle, WebViewScrollListener
