/*
 * A named byte size with child sizes, as built by BundleSizes.
 */
package app.statelog

data class SizeTree(
    val key: String,
    val totalSize: Int,
    val subTrees: List<SizeTree>
)
