/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash code come from the lambda.
 * Two wrappers around the same function instance therefore compare equal.
 */
package com.prisario.kurashicom.ui.screen.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MainContainerObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {


    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter can match, not only this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return  function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
