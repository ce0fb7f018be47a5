/*
 * Groups four click handlers; delete and preview receive a nullable ImageData.
 */
package xyz.dramenia.ui

data class ScreenshotFieldCallbacks(
    val takeClick: () -> Unit,
    val attachClick: () -> Unit,
    val deleteClick: (ImageData?) -> Unit,
    val previewClick: (ImageData?) -> Unit
)
