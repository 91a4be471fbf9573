package web

/** A web screen that handles back itself; true means it consumed the back press. */
interface WebBackFragment {
    fun handleBackPress(): Boolean
}
