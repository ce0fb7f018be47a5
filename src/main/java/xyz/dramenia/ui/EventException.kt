/*
 * Exception carrying a LogMessage and a parameter, using the message's template as its text.
 */
package xyz.dramenia.ui

public class EventException(
    public val event: LogMessage,
    public val param: String,
) : Exception(event.template)
