/*
 * Draws content into an offscreen layer bounded by clipRect and composited with layerPaint;
 * restore after drawContent pops that layer.
 */
package xyz.dramenia.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class SaveLayerDrawAction(val clipRect: Rect, val layerPaint: Paint) :
    (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val canvas = scope.drawContext.canvas
        canvas.saveLayer(clipRect, layerPaint)
        scope.drawContent()
        canvas.restore()
    }
}
