package xyz.dramenia.ui

import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The dialog window the campaign is shown in (popup or slide-in). The dialog provides it.
 */
val LocalDialog: ProvidableCompositionLocal<AppCompatDialog> =
    staticCompositionLocalOf { error("LocalDialog is not provided") }
