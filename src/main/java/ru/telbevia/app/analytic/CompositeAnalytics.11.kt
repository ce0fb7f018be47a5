package ru.telbevia.app.analytic

import android.content.Context
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.analytic.RecoBlockSeen
import ru.telbevia.domain.models.analytic.cart.TrackViewCart
import ru.telbevia.domain.models.analytic.properties.EventType.RecoBlock
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.FilterScreenType

// Handlers of CompositeAnalytics that fan each analytics event out to every backend in the
// list and build the parameter maps they send.
// Members used here but declared elsewhere in the class:
//   private fun getCurrentPageName(): String
//   private fun containsCategory(categoryList: List<*>, type: String): Boolean
//   fun logEvent(eventType: String, params: Map<String, Any?>?)
@Suppress("TooManyFunctions")
class CompositeAnalytics(private val context: Context, private val analyticsList: List<Analytics>) : Analytics {
    override fun trackCompletePurchase(model: ModelTrackCompletePurchase) {
        // The quota strings and params are rebuilt for every backend, because each one formats the
        // values with its own formatValue.
        analyticsList.forEach { analytics ->
            val assemblyDate = model.assemblyDate
            // Both parts must be present; if either is null the whole quota falls back to "nd",
            // e.g. date "12.05" with no time gives "nd", not "12.05, null".
            val assemblyQuot = if (assemblyDate != null && model.assemblyTime != null) {
                "${model.assemblyDate}, ${model.assemblyTime}"
            } else {
                "nd"
            }

            // Same rule as the assembly quota: date and time together, otherwise "nd".
            val deliveryQuot = if (model.deliveryDate != null && model.deliveryTime != null) {
                "${model.deliveryDate}, ${model.deliveryTime}"
            } else {
                "nd"
            }

            // The generic event goes to each backend before that backend's own
            // trackCompletePurchase, and one backend gets both calls before the next backend gets
            // either.
            analytics.logEvent(
                eventType = "initial_purchase",
                params = mapOf(
                    "order_id" to analytics.formatValue(model.orderId),
                    "cart_size" to analytics.formatValue(model.cartSize),
                    "\$revenue" to analytics.formatValue(model.totalPrice),
                    "revenue" to analytics.formatValue(model.totalPrice),
                    "revenue (AppMetrica) " to analytics.formatValue(model.totalPrice),
                    "delivery_price" to analytics.formatValue(model.deliveryPrice),
                    "cart_price_without_discount" to analytics.formatValue(model.cartPriceWithoutDiscount),
                    "goods_services" to analytics.formatValue(
                        model.goodServices?.ifEmpty {
                            "Сервис к товару не выбран"
                        }
                    ),
                    "delivery_services" to analytics.formatValue(
                        model.deliveryServices?.ifEmpty {
                            "Сервис к доставке не выбран"
                        }
                    ),
                    "furniture" to containsCategory(model.categoryTypeList, "Мебель"),
                    "tdd" to containsCategory(model.categoryTypeList, "ТДД"),
                    "payment_method" to analytics.formatValue(model.paymentMethod),
                    "shipment_method" to analytics.formatValue(model.deliveryType),
                    "bonus_points_used" to analytics.formatValue(model.useBonus),
                    "coupon_used" to analytics.formatValue(model.useCoupon),
                    "bonus_points_added" to analytics.formatValue(model.addBonus),
                    "best_price_products_type" to analytics.formatValue(model.haveProductWithBestPrice),
                    "mixed_order" to analytics.formatValue(model.mixedOrder),
                    "payment_status" to analytics.formatValue(model.paymentStatus),
                    "delivery_date" to analytics.formatValue(model.deliveryDate),
                    "delivery_day" to analytics.formatValue(model.deliveryDay),
                    "delivery_time" to analytics.formatValue(model.deliveryTime),
                    "assembly_date" to analytics.formatValue(model.assemblyDate),
                    "assembly_day" to analytics.formatValue(model.assemblyDay),
                    "assembly_time" to analytics.formatValue(model.assemblyTime),
                    "delivery_quotas_on" to analytics.formatValue(model.deliveryQuotasOn),
                    "assembly_quotas_on" to analytics.formatValue(model.assemblyQuotasOn),
                    "sku_list" to model.skuList,
                    "goods_list" to model.goodsList,
                    "status_goods_list" to model.statusGoodsList,
                    "category_list" to model.categoryList,
                    "id_list" to model.idList,
                    "test_order" to model.testOrder,
                    "assembly_quot" to assemblyQuot,
                    "bonus_points_burn_date" to analytics.formatValue(model.bonusPointsBurnDate),
                    "delivery_quot" to deliveryQuot,
                    "promo_goods_set" to model.promoGoodsSet,
                    "promo_id" to model.promoId,
                    "promo_type" to model.promoType,
                    "promo_name" to model.promoName
                )
            )
            analytics.trackCompletePurchase(model)
        }
    }
    override fun trackProduct(product: Product) {
        analyticsList.forEach {
            it.trackProduct(product)
        }
    }
}
