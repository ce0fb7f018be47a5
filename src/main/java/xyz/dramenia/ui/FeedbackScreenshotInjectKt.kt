/*
 * Registers the screenshot field as callbacks on the current router host during composition.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
fun FeedbackScreenshotInject(screenshotField: ScreenshotField) {
    val routerHost = LocalRouterState.current
    (routerHost as RouterHost).setCallbacks(screenshotField)
}
