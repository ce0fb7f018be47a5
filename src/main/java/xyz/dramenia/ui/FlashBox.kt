/*
 * Draws a full-screen white overlay while visibleState is true. The overlay fades from opaque to
 * transparent over 300 ms and then calls flashDone.
 */
package xyz.dramenia.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

@Composable
internal fun FeedbackTakeDialogFlashBox(
    visibleState: MutableState<Boolean>,
    flashDone: () -> Unit
) {
    if (visibleState.value) {
        // The Animatable is remembered, so recompositions keep the fade's progress. If
        // visibleState turns false, this branch leaves composition and the next flash starts again
        // at 1.
        val alpha = remember { Animatable(1f) }
        LaunchedEffect(Unit) {
            alpha.animateTo(targetValue = 0f, animationSpec = tween(300))
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { this.alpha = alpha.value }
                .background(color = Color.White)
        )
        // Reading alpha.value makes the last animation frame recompose this check. The Unit-keyed
        // effect then runs flashDone once while the branch stays composed.
        if (alpha.value == 0f) {
            LaunchedEffect(Unit) {
                flashDone()
            }
        }
    }
}
