package xyz.dramenia.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The neutral smile (rating 3) as it shows when not selected.
 */
object NeutralIcon {
    fun create(smile1Color: IntValueSource, smile2Color: IntValueSource): ImageVector =
        neutralGlowIcon(smile1Color, smile2Color).withoutGlow("neutral")
}
