/*
 * Exception whose only content is the wrapped cause passed in.
 */
package xyz.dramenia.ui

internal class WrappedCauseException(cause: Exception) : Exception(cause)
