package ru.telbevia.domain.models.analytic.cart

/**
 * The mapper fills all three lists in cart.promos order and never passes null.
 */
data class ClickPromoInfoButtonModel(
    /**
     * Описание наличия акционных наборов в корзине.
     */
    val promoGoodsSet: String,
    /**
     * Тип акции.
     */
    val promoTypes: List<String>?,
    /**
     * Идентификатор акции для аналитики.
     */
    val promoIds: List<String>?,
    val promoNames: List<String>?
)
