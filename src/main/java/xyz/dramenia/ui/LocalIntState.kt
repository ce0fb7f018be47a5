package xyz.dramenia.ui

import androidx.compose.runtime.staticCompositionLocalOf

// A custom CompositionLocal
internal val LocalIntState = staticCompositionLocalOf(LocalIntStateInitializer)
