/*
 * Default lambda that always throws IllegalStateException with message "NonImplementLocally" when
 * invoked.
 */
package xyz.dramenia.ui

internal object NonImplementLocalDefault : () -> Nothing {
    override fun invoke(): Nothing = error("NonImplementLocally")
}
