// Stand-in for Tracer Lite's core (ru.ok.tracer.lite, OK.Tech's crash reporter embedded in the SDKs; no registry serves it): the tracer and its tags, as TracerCrashReportLite reads them.
package ru.ok.tracer.lite

class TracerLite(val libraryPackageName: String)

class TagsStorageLite private constructor() {

    val tags: Map<String, String> = emptyMap()

    companion object {
        fun get(tracer: TracerLite): TagsStorageLite = TagsStorageLite()
    }
}
