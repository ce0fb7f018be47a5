/*
 * Returns a new ARGB_8888 bitmap. The source is drawn onto a blank canvas of the same size, and
 * then a tint color is laid over it.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

public class TintBitmapFilter : ImageFilter {
	public val opacity: Int
	public val tint: ColorValue
	
	public constructor(opacity: Int, tint: ColorValue) {
		this.opacity = opacity
		this.tint = tint
	}
	
	public override fun apply(bitmap: Bitmap): Bitmap {
		var completeBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888)
		var canvas = Canvas(completeBitmap)
		// The copy converts any source config to ARGB_8888 before drawing, which leaves the
		// original bitmap untouched.
		var properBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
		canvas.drawBitmap(properBitmap, 0.0F, 0.0F, Paint())
		// opacity is a percentage, scaled to a 0..255 alpha
		canvas.drawColor(Color.parseColor(withAlpha((this.opacity * 2.55F).toInt(), this.tint).colorString))
		return completeBitmap
	}
}
