/*
 * Wraps one Bundle that the put calls fill in place, each returning this so calls can be chained;
 * build() returns that same Bundle, not a copy, so later puts still change it.
 */
package analytics

import android.os.Bundle

/** Collects the parameters of an analytics event; build() gives the Bundle to log. */
class AnalyticsBundle {
    val bundle = Bundle()

    /**
     * A null value is stored as a null entry under the key, and putting a key again replaces its
     * earlier value.
     */
    fun putString(key: String, value: String?): AnalyticsBundle {
        bundle.putString(key, value)
        return this
    }

    fun putInt(key: String, value: Int): AnalyticsBundle {
        bundle.putInt(key, value)
        return this
    }

    fun putLong(key: String, value: Long): AnalyticsBundle {
        bundle.putLong(key, value)
        return this
    }

    fun build(): Bundle = bundle
}
