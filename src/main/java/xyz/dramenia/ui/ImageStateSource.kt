package xyz.dramenia.ui

/**
 * The image state a dialog's background is drawn from: the same holder as [MutableStateHolder]
 * (getState() gives the ImageBitmap state; update(width, height, colour) draws it).
 */
typealias ImageStateSource = MutableStateHolder
