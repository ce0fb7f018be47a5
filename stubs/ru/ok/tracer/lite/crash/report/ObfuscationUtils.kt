// Stand-in for Tracer Lite's core (ru.ok.tracer.lite, OK.Tech's crash reporter embedded in the SDKs; no registry serves it): the build checks under their shrunken names (a release build: not debuggable, obfuscated).
package ru.ok.tracer.lite.crash.report

object ObfuscationUtils {

    fun a(): Boolean = false

    fun b(): Boolean = true
}
