/*
 * A shared function object that ignores its argument and always returns null.
 */
package xyz.dramenia.ui

internal object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
