package xyz.dramenia.ui

public class ScreenshotAction(public val host: ScreenshotTakeDialog): () -> Unit {
	override fun invoke() {
		// The capture happens before delivery, so the callback gets image data from this capture.
		val bitmap = host.screenshotBuilder.capture()
		host.callback(ImageDataFactory.fromTake(bitmap))
	}
	
}
