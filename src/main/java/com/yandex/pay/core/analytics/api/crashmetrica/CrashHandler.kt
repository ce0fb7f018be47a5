/*
 * Acts as an uncaught exception handler that reports a crash to MetricaReporter only when some
 * throwable in its cause chain has an SDK frame and was not raised from a merchant callback. Every
 * crash is then passed on to the previous handler. If classifying or reporting throws, that
 * failure is reported together with the original crash's stack trace, and the original crash is
 * reported anyway.
 */
package com.yandex.pay.core.analytics.api.crashmetrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.errors.RtmError
import java.lang.Thread.UncaughtExceptionHandler

internal class CrashHandler(
    private val nextHandler: UncaughtExceptionHandler?,
    private val metricaReporter: MetricaReporter,
) : UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, uncaughtException: Throwable) {
        // The outer finally makes sure nextHandler runs even when reportHandlerFailure itself
        // throws, so the previous crash behaviour is kept.
        try {
            try {
                if (isPayCrash(uncaughtException)) metricaReporter.reportException(uncaughtException)
            } catch (t: Exception) {
                reportHandlerFailure(t, uncaughtException)
            }
        } finally {
            nextHandler?.uncaughtException(thread, uncaughtException)
        }
    }

    private fun reportHandlerFailure(exception: Throwable, originalUncaughtException: Throwable) {
        metricaReporter.reportError(
            RtmError.Exception(exception, "Failed to process an uncaught exception"),
            baseParams = mapOf(
                CRASH_HANDLER_FAILURE_MESSAGE_KEY to originalUncaughtException.stackTrace.joinToString("\n") {
                    it.toString()
                },
            ),
        )
        // This runs even when isPayCrash was the step that failed, so the original crash is
        // reported without being classified.
        metricaReporter.reportException(originalUncaughtException)
    }

    // Walks the full cause chain instead of only inspecting the top-level throwable.
    private fun isPayCrash(exception: Throwable?): Boolean {
        var current = exception
        while (current != null) {
            // For example, with frames [merchant.Foo.run, MerchantCallback.<init>, SDK caller],
            // the top frame is outside the SDK and the first SDK run contains MerchantCallback, so
            // this throwable is skipped and its cause is checked.
            if (hasPayFrame(current) && !isMerchantCallbackOrigin(current)) return true
            // A throwable that is its own cause ends the walk instead of looping.
            current = current.cause?.takeIf { it != current }
        }
        return false
    }

    // The top frame lies outside the SDK and the first run of SDK frames passes through MerchantCallback.
    private fun isMerchantCallbackOrigin(throwable: Throwable): Boolean {
        val origin = throwable.stackTrace.firstOrNull() ?: return false
        // An exception raised inside SDK code counts as an SDK crash even if a MerchantCallback
        // frame appears further down.
        if (origin.isPayFrame()) return false
        return collectPayFrames(throwable).any { it.isMerchantCallbackFrame() }
    }

    // Returns the first contiguous run of SDK frames in the stack trace.
    private fun collectPayFrames(throwable: Throwable): List<StackTraceElement> {
        val stackTrace = throwable.stackTrace
        for (idx in stackTrace.indices) {
            // Frames before the first SDK frame are skipped, and the run stops at the next non-SDK
            // frame, so MerchantCallback frames in later runs are ignored.
            if (!stackTrace[idx].isPayFrame()) continue
            val segment = mutableListOf<StackTraceElement>().apply {
                add(stackTrace[idx])
                for (next in idx + 1 until stackTrace.size) {
                    if (!stackTrace[next].isPayFrame()) break
                    add(stackTrace[next])
                }
            }
            return segment
        }
        return emptyList()
    }

    private fun hasPayFrame(throwable: Throwable): Boolean =
        throwable.stackTrace.any { it.isPayFrame() }

    /**
     * The prefix match also covers MerchantCallback itself, so its frame joins the first run of
     * SDK frames.
     */
    private fun StackTraceElement.isPayFrame(): Boolean = className.startsWith("com.yandex.pay.")

    private fun StackTraceElement.isMerchantCallbackFrame(): Boolean =
        className == "com.yandex.pay.core.analytics.api.crashmetrica.MerchantCallback"

    private companion object {
        private const val CRASH_HANDLER_FAILURE_MESSAGE_KEY = "uncaught_exception_stacktrace"
    }
}
