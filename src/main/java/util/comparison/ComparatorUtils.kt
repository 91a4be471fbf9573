package util.comparison

import java.util.Comparator

internal open class ComparatorUtils() : ComparatorUtilsBase() {
    companion object {
        // Returns the greater value by the comparator, the first one when they are equal
        @JvmStatic
        fun max(o1: Any?, o2: Any?, comparator: Comparator<Any?>): Any? = if (comparator.compare(o1, o2) < 0) o2 else o1
    }
}
