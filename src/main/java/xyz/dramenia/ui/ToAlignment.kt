package xyz.dramenia.ui

import androidx.compose.ui.Alignment

/**
 * The field image's alignment as a Compose alignment: left and right to that side, centre in the
 * middle.
 */
fun Alignment2.toAlignment(): Alignment = when (this) {
    Alignment2.Center -> Alignment.Center
    Alignment2.Left -> Alignment.CenterStart
    Alignment2.Right -> Alignment.CenterEnd
}
