/*
 * Callback that hands the host dialog's current screenshot bitmap, wrapped as ImageData, to its
 * callback.
 */
package xyz.dramenia.ui

import xyz.dramenia.ui.ImageData.ImageDataFactory

public class ScreenshotAction(public val host: ScreenshotTakeDialog): () -> Unit {
	override fun invoke() {
		val bitmap = host.screenshotBuilder.bitmap
		host.callback(ImageDataFactory.fromTake(bitmap))
	}
	
}
