/*
 * Loads the bitmap for key into resultState from the SDK's presenterStateProvider, cast to
 * ImageBitmapRepository. Any exception sets doneState, and later calls then return at once,
 * leaving resultState unchanged.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CoroutineScope

internal class ResultLoader(
    private val doneState: MutableState<Boolean>,
    private val resultState: MutableState<ImageBitmap>,
    private val key: String,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (doneState.value) return

            resultState.value =
                (FeedbackSdk2.SdkLauncher.getSdkComponent().presenterStateProvider.get() as ImageBitmapRepository).loadBitmap(key, forceRefresh)
        } catch (e: Exception) {
            doneState.value = true
        }
    }
}
