/*
 * Collects log lines and passes non-fatal exceptions on: log fills the size-bounded buffer, and
 * recordException, when enabled, queues a task on the tracer's IO executor that hands the
 * throwable, optional issue key, a buffer snapshot and current tags to crashUploader.a.
 */
package ru.ok.tracer.lite.crash.report

import java.util.concurrent.Executor

import kotlin.LazyThreadSafetyMode

import ru.ok.tracer.lite.TagsStorageLite
import ru.ok.tracer.lite.TracerLite
import ru.ok.tracer.lite.crash.report.upload.CrashUploaderLite
import ru.ok.tracer.lite.utils.TracerExecutorsHolder

class TracerCrashReportLite constructor(
    private val tracer: TracerLite,
    private val configuration: Configuration
) {

    private val logStorage = LogStorageLite()

    private val crashUploader = CrashUploaderLite(tracer, tracer.libraryPackageName)

    private val ioExecutor: Executor get() = TracerExecutorsHolder.get(tracer).ioExecutor

    private fun uploadReport(e: Throwable, issueKey: String?) {
        crashUploader.a(e, issueKey, logStorage.snapshot(), tagsStorage.tags)
    }

    private val tagsStorage
        get() = TagsStorageLite.get(tracer)

    fun log(msg: String) {
        logStorage.append(msg)
    }

    fun recordException(e: Throwable, issueKey: String? = null) {
        if (!isNonFatalsEnabled) {
            return
        }
        // The snapshot is taken when the task runs, so lines logged after this call but before the
        // task runs are included.
        ioExecutor.execute {
            uploadReport(e, issueKey)
        }
    }

    /**
     * Evaluated once, on the first recordException, with no locking; configuration.enabled set to
     * true enables it whatever the other two calls return.
     */
    private val isNonFatalsEnabled by lazy(LazyThreadSafetyMode.NONE) {
        configuration.enabled || !ObfuscationUtils.b() || ObfuscationUtils.a()
    }

    class Configuration private constructor(builder: Builder) {

        val enabled: Boolean

        init {
            enabled = builder.enabled
        }

        class Builder {

            var enabled = false
            fun build() = Configuration(this)
        }

        companion object
    }
}
