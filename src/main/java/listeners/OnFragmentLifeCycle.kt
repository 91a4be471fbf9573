/*
 * A single callback, keyed by the closing fragment's tag string.
 */
package listeners

/** Told when a fragment pushed over this one is destroyed; tag is that fragment's tag. */
interface OnFragmentLifeCycle {
    fun onFragmentDestroy(tag: String)
}
