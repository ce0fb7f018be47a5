// Stand-in for Tracer Lite's core (ru.ok.tracer.lite, OK.Tech's crash reporter embedded in the SDKs; no registry serves it): the uploader, under its shrunken member name; there is no Tracer server here, so it sends nothing.
package ru.ok.tracer.lite.crash.report.upload

import ru.ok.tracer.lite.TracerLite
import ru.ok.tracer.lite.crash.report.LogEntryLite

class CrashUploaderLite(private val tracer: TracerLite, private val libraryPackageName: String) {

    internal fun a(e: Throwable, issueKey: String?, logs: List<LogEntryLite>, tags: Map<String, String>) = Unit
}
