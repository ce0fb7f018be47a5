package xyz.dramenia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal val Dimension2.toDp: Dp // Extension property on Dimension2 for type conversion
    get() = Dp(value.toFloat())

internal val ColorValue.toColor: Color // Extension property on ColorValue for type conversion
    get() = Color(intValue)

internal fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier { // Extension function on Modifier for adding click without ripple effect
    // composed lets remember run per modified element, so each use keeps its own interaction
    // source across recompositions.
    return composed {
        val interactionSource = remember { MutableInteractionSource() } // Remember interaction source
        // A null indication removes the ripple, and clicks still reach onClick.
        clickable(interactionSource = interactionSource, indication = null) { onClick() } // Apply clickable modifier
    }
}
