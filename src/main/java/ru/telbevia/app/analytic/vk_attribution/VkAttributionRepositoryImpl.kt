/*
 * Each request is sent in its own coroutine on the IO dispatcher, and trackEvent returns at once.
 * The scope's SupervisorJob keeps one failed send from cancelling the scope or later sends, and a
 * per-launch handler logs the failure on the main dispatcher.
 */
package ru.telbevia.app.analytic.vk_attribution

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telbevia.app.data.global.network.VkAttributionApiService
import ru.telbevia.app.data.global.network.VkAttributionEventRequest
import timber.log.Timber

class VkAttributionRepositoryImpl(
    private val vkAttributionApiService: VkAttributionApiService
) : VkAttributionRepository {
    companion object {
        private const val VK_ATTRIBUTION_REPOSITORY_IMPL_TAG = "VK_ATTRIBUTION_REPOSITORY_IMPL_TAG"
    }
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun trackEvent(eventRequest: VkAttributionEventRequest) {
        scope.launch(
            CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) {
                    Timber.tag(VK_ATTRIBUTION_REPOSITORY_IMPL_TAG).e(throwable)
                }
            } + Dispatchers.IO
        ) {
            // Logged before the call, so a request that fails still leaves a trace before the
            // handler reports the error.
            Timber.tag(VK_ATTRIBUTION_REPOSITORY_IMPL_TAG).d("eventRequest=$eventRequest")

            vkAttributionApiService.trackEvent(eventRequest)
        }
    }
}
