/*
 * Holds a captured bitmap of a view and its window rectangle, plus the drag, centre and scale
 * state that a pinch gesture updates.
 */
package ru.telbevia.core_ui.drawover

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect

class DrawOverImage(
    val targetBitmap: Bitmap,
    val targetPosition: Rect,
    val targetView: DrawOverView
) {
    var offsetX: Float = 0F
    var offsetY: Float = 0F
    var startPoint: PointF? = null
    var currentPoint: PointF? = null
    var centerX: Float = 0F
    var centerY: Float = 0F
    var scale: Float = 1F
}
