// Stand-in for Tracer Lite's core (ru.ok.tracer.lite, OK.Tech's crash reporter embedded in the SDKs; no registry serves it): the log kept for a report, and the build checks under their shrunken names (a release build: not debuggable, obfuscated).
package ru.ok.tracer.lite.crash.report

class LogStorageLite {

    private val lines = mutableListOf<String>()

    @Synchronized
    fun append(msg: String) {
        lines.add(msg)
    }

    @Synchronized
    fun snapshot(): List<String> = lines.toList()
}

object ObfuscationUtils {

    fun a(): Boolean = false

    fun b(): Boolean = true
}
