/*
 * Wraps a Kotlin lambda as a lifecycle Observer whose equality and hash follow the wrapped lambda,
 * so two wrappers of one function count as the same observer.
 */
package com.priretec.funverse.ui.chat

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ChatObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // An observer that is not also a FunctionAdapter never equals this one. Others compare by
        // their delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
