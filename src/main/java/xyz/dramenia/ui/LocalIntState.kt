package xyz.dramenia.ui

import androidx.compose.runtime.staticCompositionLocalOf

// The index of the campaign page on screen
internal val LocalPageIndex = staticCompositionLocalOf(LocalIntStateInitializer)
