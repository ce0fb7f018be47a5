package ru.telbevia.app.analytic.vk_attribution

import ru.telbevia.app.data.global.network.VkAttributionEventRequest

/**
 * sendTimes counts requests issued, not confirmed deliveries.
 */
interface VkAttributionUseCase {
    /**
     *  @param sendTimes задает количество отправок события
     */
    fun trackEvent(eventRequest: VkAttributionEventRequest, sendTimes: Int)
}
