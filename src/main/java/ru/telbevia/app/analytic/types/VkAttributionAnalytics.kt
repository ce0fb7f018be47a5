/*
 * Maps four shop events onto one private track helper: an add to cart, an add to favourites, a
 * completed purchase and a product view. Each passes an event type, a product identifier and an
 * optional price as text. track builds a VkAttributionEventRequest keyed by the phone hash and
 * hands it to a use case taken from its Provider.
 */
package ru.telbevia.app.analytic.types

import java.security.MessageDigest
import javax.inject.Provider
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.properties.EventTypeVkAttribution
import ru.telbevia.app.analytic.vk_attribution.VkAttributionUseCase
import ru.telbevia.app.data.global.network.VkAttributionEventRequest
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.RetailRocketType

/**
 * Sends the VK attribution events (EventTypeVkAttribution) for the signed-in phone, hashed with MD5.
 * Without a phone nothing is sent.
 */
class VkAttributionAnalytics(
    private val vkAttributionUseCase: Provider<VkAttributionUseCase>,
    private val profileGlobal: ProfileGlobal
) : Analytics {

    override fun addToCart(model: AddToCart) {
        // A null isRemove counts as an add. The id prefers the articul, then the item id, then an
        // empty string, and the price goes out as text or null.
        if (model.isRemove != true) track(EventTypeVkAttribution.AddToCart, model.itemArticul ?: model.itemId.orEmpty(), model.itemPriceNew?.toString())
    }

    override fun addToFavorites(
        itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, itemArticul: String?,
        price: Int?, priceOld: Int?, typeGoods: String, isRemove: Boolean, rating: Float?, feedbackCount: Int?,
        lastScreen: PageType?, blockName: String?, blockId: String?, categoryType: String?,
        unavailableProduct: Boolean, retailSource: String?
    ) {
        // Removals send nothing; the id falls back the same way as in addToCart.
        if (!isRemove) track(EventTypeVkAttribution.AddToWishlist, itemArticul ?: itemId.orEmpty(), price?.toString())
    }

    override fun trackCompletePurchase(model: ModelTrackCompletePurchase) {
        // Every purchase is sent. The SKUs are joined with the default ", " separator, so
        // ["A","B"] becomes "A, B".
        track(EventTypeVkAttribution.Purchase, model.skuList.joinToString(), model.totalPrice?.toString())
    }

    override fun visitItem(
        product: Product?, source: PageType, blockName: String?, sourcePins: String?, blockId: String?,
        hasDontForgetProducts: Boolean, retailType: RetailRocketType?, recoSource: String?, markupId: String?,
        complexGoods: Int?, promo: Product.Promo?, skuList: List<String>, showEyezone: Boolean
    ) {
        // A null product sends nothing; the articul is used over productId when present.
        if (product != null) track(EventTypeVkAttribution.ViewOffer, product.articul ?: product.productId, product.price.new?.toString())
    }

    private fun track(type: EventTypeVkAttribution, productId: String, value: String?) {
        // Only digits are kept, so "+1 (23) 4-5" becomes "12345"; if no digits remain, the next
        // line stops the event.
        val phone = profileGlobal.phone.filter(Char::isDigit)
        if (phone.isEmpty()) return
        val request = VkAttributionEventRequest(
            eventName = type.getEventName(),
            eventData = VkAttributionEventRequest.EventData(
                phoneHash = md5(phone),
                event = VkAttributionEventRequest.EventData.Event(
                    customEventName = type.getCustomEventName(),
                    customEventParams = VkAttributionEventRequest.EventData.Event.CustomEventParams(productId, value)
                )
            )
        )
        // The use case is resolved from its Provider only at the moment an event is actually sent,
        // not when this class is built.
        vkAttributionUseCase.get().trackEvent(request, 1)
    }

    /**
     * Produces lowercase hex with two characters per byte, so the result is always 32 characters.
     * The digits-only input keeps the encoded bytes plain ASCII.
     */
    private fun md5(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
