package ru.telbevia.app.domain.global.models

data class AndroidVersion(
    val recommended: String,
    val critical: String,
    val popupDescription: String,
    val popupTitle: String,
    val showMainBlock: Boolean
) {

    /**
     * Recomputed on every read by stripping the dots: "4.12.0" gives 4120, and an empty or
     * non-numeric string gives -1.
     */
    val criticalVersion: Int get() = toNumber(critical)
    val recommendedVersion: Int get() = toNumber(recommended)

    // Strips the dots from a version string and parses the rest, or returns FAILED_VERSION
    fun toNumber(version: String): Int = version
        .replace(VERSION_DIVIDER, DIVIDER_REPLACE)
        .toIntOrNull() ?: FAILED_VERSION

    companion object {
        private const val VERSION_DIVIDER = "."
        private const val DIVIDER_REPLACE = ""
        private const val FAILED_VERSION = -1
    }
}
