package xyz.dramenia.ui

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPath

/**
 * The plain smile of a glowing one: the same face and features, without the translucent ring (the
 * only path drawn as a stroke with no fill).
 */
internal fun ImageVector.withoutGlow(name: String): ImageVector =
    ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight).apply {
        root.filterIsInstance<VectorPath>().filter { it.fill != null }.forEach {
            addPath(
                it.pathData, it.pathFillType, it.name, it.fill, it.fillAlpha, it.stroke, it.strokeAlpha,
                it.strokeLineWidth, it.strokeLineCap, it.strokeLineJoin, it.strokeLineMiter
            )
        }
    }.build()
