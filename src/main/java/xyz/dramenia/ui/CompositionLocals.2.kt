package xyz.dramenia.ui

import androidx.compose.runtime.compositionLocalOf

/**
 * Reading this local where no value is provided throws from the default factory.
 */
val NonImplementLocal = compositionLocalOf(defaultFactory = NonImplementLocalDefault)
