/*
 * Contract for sending a single VK attribution event request.
 */
package ru.telbevia.app.analytic.vk_attribution

import ru.telbevia.app.data.global.network.VkAttributionEventRequest

interface VkAttributionRepository {
    fun trackEvent(eventRequest: VkAttributionEventRequest)
}
