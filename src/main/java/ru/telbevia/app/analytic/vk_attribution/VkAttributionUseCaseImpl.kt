/*
 * Calls the repository sendTimes times, and each call launches its own send. Zero or negative
 * sendTimes sends nothing.
 */
package ru.telbevia.app.analytic.vk_attribution

import ru.telbevia.app.data.global.network.VkAttributionEventRequest

class VkAttributionUseCaseImpl(private val vkAttributionRepository: VkAttributionRepository) :
    VkAttributionUseCase {
    override fun trackEvent(eventRequest: VkAttributionEventRequest, sendTimes: Int) {
        repeat(sendTimes){
            vkAttributionRepository.trackEvent(eventRequest = eventRequest)
        }
    }
}
