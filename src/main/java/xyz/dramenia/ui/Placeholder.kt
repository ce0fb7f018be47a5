package xyz.dramenia.ui

import androidx.compose.ui.graphics.ImageBitmap

/**
 * The 1x1 image shown where no real image is available (not loaded yet, or a failed capture).
 */
fun ImageBitmap.Companion.placeholder(): ImageBitmap = ImageBitmap(1, 1)
