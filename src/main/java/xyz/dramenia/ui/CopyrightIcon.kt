package xyz.dramenia.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The copyright mark (a "C" in a ring) on a 24x24 viewport, drawn in [color]; shown while the
 * copyright's own image loads or when it has none.
 */
internal fun copyrightIcon(color: IntValueSource): ImageVector = ImageVector.Builder(
    "Copyright",
    24.dp,
    24.dp,
    24f,
    24f
)
    .addPath(
        pathData = addPathNodes("M3,12 A9,9 0 1,1 21,12 A9,9 0 1,1 3,12 Z"),
        stroke = SolidColor(Color(color.intValue)),
        strokeLineWidth = 2f
    )
    .addPath(
        pathData = addPathNodes("M14.83,9.17 A4,4 0 1,0 14.83,14.83"),
        stroke = SolidColor(Color(color.intValue)),
        strokeLineWidth = 2f
    )
    .build()
