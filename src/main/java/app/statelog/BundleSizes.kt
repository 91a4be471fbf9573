/*
 * Measures how many bytes a Bundle takes when written to a Parcel, and splits that total by
 * top-level key into a SizeTree.
 */
package app.statelog

import android.os.Bundle
import android.os.Parcel

object BundleSizes {
    fun measureSize(bundle: Bundle): Int {
        // The parcel comes from the platform pool and is recycled in finally, even if writing
        // fails.
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(bundle)
            val size = parcel.dataSize()
            return size
        } finally {
            parcel.recycle()
        }
    }

    fun buildSizeTree(bundle: Bundle): SizeTree {
        // Looping over a copy's keys lets the caller's bundle shed keys without upsetting the
        // loop. The putAll in finally puts them back, but the bundle is changed while this runs.
        val tempBundle = Bundle(bundle)
        val subTrees = ArrayList<SizeTree>(bundle.size())
        try {
            // Each key's size is how much the parcel shrinks once that key is removed.
            var lastSize = measureSize(bundle)
            for (key in tempBundle.keySet()) {
                bundle.remove(key)
                val newSize = measureSize(bundle)
                // If the parcel is 100 bytes, and 60 without key a, then a is given 40.
                subTrees.add(
                    SizeTree(
                        key,
                        lastSize - newSize,
                        emptyList()
                    )
                )
                lastSize = newSize
            }
        } finally {
            bundle.putAll(tempBundle)
        }
        return SizeTree(
            "Bundle${System.identityHashCode(bundle)}",
            measureSize(bundle),
            subTrees
        )
    }
}
