/*
 * Lists the debug statistics keys, each carrying the lowercase string returned by getValue().
 */
package com.vk.stat.sak.model

enum class DebugStatsEventKey(private val value: String) {
    SUPERAPPKIT_CRASHES("superappkit_crashes"),
    SUPERAPPKIT_INIT_TIME("superappkit_init_time"),
    SUPERAPPKIT_WIDGET_PERF("superappkit_widget_perf"),
    SUPERAPPKIT_SILENT_AUTH("superappkit_silent_auth");

    fun getValue() = value
}
