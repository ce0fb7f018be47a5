package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

private class ResultLoader(
    private val doneState: MutableState<Boolean>,
    private val resultState: MutableState<ImageBitmap?>,
    private val key: String,
    private val forceRefresh: Boolean,
) {
    suspend fun load() {
        try {
            // Once a load has failed, later calls return without trying again.
            if (doneState.value) return

            resultState.value =
                SdkLauncher.sdkComponent.bitmapRepository.get().loadBitmap(key, forceRefresh)
        } catch (e: Exception) {
            // Only a failure sets doneState; a successful load leaves it false, so a later call
            // loads again.
            doneState.value = true
        }
    }
}
