package ru.telbevia.app.analytic.properties

/**
 * События атрибуции VK, которые отправляются в аналитику.
 *
 * @param eventName - название события
 * @param customEventName - название события, ожидаемое VK
 */
sealed class EventTypeVkAttribution(
    private val eventName: String,
    private val customEventName: String
) {

    fun getCustomEventName(): String {
        return customEventName
    }

    fun getEventName(): String {
        return eventName
    }

    /**
     * Each object pairs the analytics event name with the name VK expects; the two differ only in
     * first-letter case.
     */
    object AddToCart: EventTypeVkAttribution("AddToCart", "addToCart")
    object AddToWishlist: EventTypeVkAttribution("AddToWishlist", "addToWishlist")
    object Purchase: EventTypeVkAttribution("Purchase", "purchase")
    object ViewOffer: EventTypeVkAttribution("ViewOffer", "viewOffer")
}
