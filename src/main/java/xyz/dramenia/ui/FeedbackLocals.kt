package xyz.dramenia.ui

import androidx.compose.runtime.compositionLocalOf

// Composition local for CoreDialogsCallbacks
internal val LocalDialogCallbacks = compositionLocalOf { CoreDialogsCallbacks({}, {}, {}) } // Default empty callbacks
