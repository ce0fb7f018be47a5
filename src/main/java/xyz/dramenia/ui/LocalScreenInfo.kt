package xyz.dramenia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The campaign the dialog shows: its pages, their count and the privacy footer. Without a provider,
 * readers get a DefaultScreenInfo.
 */
val LocalScreenInfo: ProvidableCompositionLocal<ScreenInfo> = compositionLocalOf { DefaultScreenInfo() }
