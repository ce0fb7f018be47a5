// Stand-in for Tracer Lite's core (ru.ok.tracer.lite, OK.Tech's crash reporter embedded in the SDKs; no registry serves it): the executor a crash report is uploaded on.
package ru.ok.tracer.lite.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import ru.ok.tracer.lite.TracerLite

class TracerExecutorsHolder private constructor(val ioExecutor: Executor) {

    companion object {
        private val holder by lazy { TracerExecutorsHolder(Executors.newSingleThreadExecutor()) }

        fun get(tracer: TracerLite): TracerExecutorsHolder = holder
    }
}
