/*
 * Field composable whose content is rendered by ImageFieldCompose.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

public class ImageFieldContent(field: ScreenContent): FieldComposable(field) {
	@Composable
	override fun OnComposeContent() {
		ImageFieldCompose()
	}
	
}
