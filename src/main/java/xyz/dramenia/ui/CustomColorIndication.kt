/*
 * Draws a flat colour overlay on pressed content. The indication collects the pressed state from
 * the interaction source and hands that State to an instance. On each draw pass the instance reads
 * the state, paints a rectangle or a circle in the given colour and alpha, then draws the content
 * over it.
 */
@file:Suppress("DEPRECATION_ERROR")

package xyz.dramenia.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class CustomColorIndication(
    private val color: Color,
    private val alpha: Float = 1f,
    private val rounded: Boolean = true
) : Indication {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        val isPressed = interactionSource.collectIsPressedAsState()
        // Keyed on the interaction source, so a new instance is built only when the source
        // changes; the State is read at draw time, so a press redraws without rebuilding the
        // instance.
        return remember(interactionSource) {
            PressIndicationInstance(isPressed)
        }
    }

    private inner class PressIndicationInstance(
        val isPressed: State<Boolean>
    ) : IndicationInstance {
        override fun ContentDrawScope.drawIndication() {
            if (isPressed.value) {
                if (rounded) {
                    // Both radii are zero, so the rectangle covers the full bounds with square
                    // corners.
                    val corner = CornerRadius(0f, 0f)
                    drawRoundRect(
                        color = color.copy(alpha = alpha),
                        size = this.size,
                        cornerRadius = corner
                    )
                } else {
                    // The centre defaults to the middle of the bounds and the radius is the full
                    // width, so a 40-wide view gets a radius of 40 and the circle reaches past its
                    // edges.
                    drawCircle(
                        color = color.copy(alpha = alpha),
                        radius = this.size.width
                    )
                }
            }
            // Drawn after the overlay so the content sits on top; it runs whether or not the
            // content is pressed.
            drawContent()
        }
    }
}
