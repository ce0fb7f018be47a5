package xyz.dramenia.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The confused smile (rating 2) as it shows when not selected.
 */
object ConfusedIcon {
    fun create(smile1Color: IntValueSource, smile2Color: IntValueSource): ImageVector =
        confusedGlowIcon(smile1Color, smile2Color).withoutGlow("confused")
}
