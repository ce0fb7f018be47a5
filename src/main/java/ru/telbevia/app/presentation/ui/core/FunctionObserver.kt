/*
 * Adapts a plain function into a LiveData Observer that forwards each new value to that function.
 * Equality and hash code come from the wrapped function, so separate wrappers around the same
 * function count as the same observer.
 */
package ru.telbevia.app.presentation.ui.core

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        // Only another observer that also exposes a function delegate can be equal; any other
        // object, including null, gives false.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
