/*
 * Adapts a Kotlin lambda into a LiveData Observer: onChanged hands each value straight to the
 * wrapped function. Equality and hash code both come from that function, so two observers wrapping
 * the same function instance compare equal and hash alike.
 */
package com.priretec.funverse.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
