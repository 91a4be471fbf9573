/*
 * Wraps a one-argument lambda as a LiveData Observer that just forwards each value to it; equality
 * and hashing follow the wrapped lambda, so two wrappers around the same lambda count as one
 * observer.
 */
package app.ui.product

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Derived from the function delegate only, which keeps it consistent with equals.
     */
    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
