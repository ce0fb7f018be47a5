/*
 * Forwards the app's analytics calls to the AppsFlyer SDK. Each override builds a parameter map
 * from its arguments and logs one named event through the single AppsFlyerLib instance. Most of
 * these maps also carry the id from Rubbles.getOrCreateId() under cdp_id. Only trackCartSize keeps
 * state between calls: lastCartSize and cartTrackingArmed let it spot a non-empty cart becoming
 * empty, so its calls must arrive in the order the cart changes. addToCart hands removals to
 * deleteFromCart, and updateProfile sets user-level data instead of logging an event.
 */
package ru.telbevia.app.analytic.types

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.presentation.utills.appsflyer.NumSeqEncoder
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.analytic.DeleteFromCart
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.cart.TrackCheckoutCart
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.SearchMethod
import ru.telbevia.landing.utils.toJsonArrayString

class AppsFlyerAnalytics(private val context: Context) : Analytics {
	// af_clear_basket отправляется, когда в корзине были товары, а стало 0.
	// needSkipNextTrack == true пропускает следующую проверку размера корзины.

	private val appsFlyerLib = AppsFlyerLib.getInstance()
	/**
	 * Cart size from the previous trackCartSize call. It is overwritten on every call, skipped
	 * ones included, so a skipped call still moves the baseline.
	 */
	private var lastCartSize = 0
	// false — следующая проверка размера корзины пропускается
	private var cartTrackingArmed = true

	override fun trackCheckoutCart(model: TrackCheckoutCart) {
		// The lists go out as JSON array strings. A null price or quantity list becomes an empty
		// string, not an empty array.
		val map = hashMapOf<String, Any?>(
			AFInAppEventParameterName.CURRENCY to "RUB",
			AFInAppEventParameterName.PRICE    to (model.pricesList?.toJsonArrayString() ?: ""),
			AFInAppEventParameterName.CONTENT_TYPE to model.categoryList.toJsonArrayString(),
			AFInAppEventParameterName.CONTENT_ID to model.idList.toJsonArrayString(),
			AFInAppEventParameterName.QUANTITY to (model.quantitiesList?.toJsonArrayString() ?: ""),
			"cart_final_price" to model.cartFinalPrice.toStringOrNoData(),
			"cart_size" to model.cartSize.toStringOrNoData(),
			"cdp_id" to Rubbles.getOrCreateId().toStringOrNoData()
		)
		appsFlyerLib.logEvent(context, "af_initiated_checkout", map)
	}

	override fun addToCart(model: AddToCart) {
		// A removal logs remove_from_cart only and returns without logging af_add_to_cart for the
		// same model.
		if (model.isRemove.booleanOrFalse()) {
			// The removal event is built from the same AddToCart model, so deleteFromCart's
			// defaults also apply here.
			deleteFromCart(DeleteFromCart(model))
			return
		}

		// QUANTITY is always 1, whatever the cart holds. sku_list is sent as a list rather than a
		// JSON string, and as an empty list when the articuls are null.
		val map = hashMapOf<String, Any?>(
			AFInAppEventParameterName.CONTENT_ID   to model.itemArticul.toStringOrNoData(),
			AFInAppEventParameterName.QUANTITY     to 1,
			AFInAppEventParameterName.CONTENT_TYPE to (model.categoryName ?: ""),
			AFInAppEventParameterName.PRICE        to model.itemPriceNew.toStringOrNoData(),
			AFInAppEventParameterName.CURRENCY     to "RUB",
			"block_id"                             to model.blockId.toStringOrNoData(),
			"markup_id"                            to (model.markupId ?: ""),
			"sku_list"                             to (model.cartItemArticuls ?: emptyList<String>()),
			"cart_final_price"                     to model.cartFinalPrice.toStringOrNoData(),
			"cart_size"                            to model.cartSize.toStringOrNoData(),
			"cdp_id"                               to Rubbles.getOrCreateId().toStringOrNoData()
		)
		appsFlyerLib.logEvent(context, "af_add_to_cart", map)
	}

	override fun visitItem(product: Product?, source: PageType, blockName: String?, sourcePins: String?, blockId: String?, hasDontForgetProducts: Boolean, retailType: RetailRocketType?, retailSource: String?, markupId: String?, complexGoods: Int?, promo: Product.Promo?, skuList: List<String>, showEyezone: Boolean) {
		// Only the product and the fixed fields are used; the other arguments are ignored. A null
		// product still logs the event, with empty values.
		val map = hashMapOf<String, Any?>(
			AFInAppEventParameterName.PRICE        to product?.price?.new.toStringOrNoData(),
			AFInAppEventParameterName.CONTENT_ID   to (product?.articul ?: product?.productId ?: ""),
			AFInAppEventParameterName.CONTENT_TYPE to (product?.categoryTitle ?: ""),
			AFInAppEventParameterName.CURRENCY     to "RUB",
			"cdp_id"                               to Rubbles.getOrCreateId().toStringOrNoData()
		)
		appsFlyerLib.logEvent(context, "af_content_view", map)
	}

	override fun trackLoginSelector(login: String, whereFrom: SelectorMethods) {
		val map = hashMapOf<String, Any?>("cdp_id" to Rubbles.getOrCreateId().toStringOrNoData())

		// Only AUTH_REG and AUTH log anything. Registration also records the login string as
		// REGISTRATION_METHOD, and every other selector value logs nothing.
		when (whereFrom) {
			SelectorMethods.AUTH_REG -> {
				map[AFInAppEventParameterName.REGISTRATION_METHOD] = login
				appsFlyerLib.logEvent(context, "af_complete_registration", map)
			}
			SelectorMethods.AUTH     -> appsFlyerLib.logEvent(context, "af_login", map)
			else -> {}
		}
	}

	override fun trackCompletePurchase(model: ModelTrackCompletePurchase) {
		// CONTENT_ID and QUANTITY are passed as raw values. PRICE turns each price into a string
		// before the list is serialised to JSON.
		val map = hashMapOf<String, Any?>(
			AFInAppEventParameterName.RECEIPT_ID to (model.orderId ?: ""),
			AFInAppEventParameterName.CURRENCY to "RUB",
			AFInAppEventParameterName.REVENUE to model.totalPrice,
			AFInAppEventParameterName.CONTENT_ID to model.skuList,
			AFInAppEventParameterName.QUANTITY to model.cartSize,
			AFInAppEventParameterName.PRICE to model.prices.map { it.toString() }.toJsonArrayString(),
			AFInAppEventParameterName.CONTENT_TYPE to model.categoryList.toJsonArrayString(),
			AFInAppEventParameterName.ORDER_ID to model.orderId,
			"discount_option" to model.useCoupon,
			"card_indicate" to model.useBonus,
			"payment_id" to model.paymentMethod,
			"delivery_id" to model.deliveryType,
			"goods" to model.goodsList.toJsonArrayString(),
			"cdp_id" to Rubbles.getOrCreateId().toStringOrNoData()
		)

		appsFlyerLib.logEvent(context, "af_purchase", map)

		// Holds only the order id, total and SKUs. It is used for the second event that follows
		// af_purchase.
		val purchaseInfo = object {
			val orderId = model.orderId
			val totalPrice = model.totalPrice
			val skuList = model.skuList
		}
		val advCakeArray = Gson().toJson(purchaseInfo)
		// REVENUE here holds Gson's output for purchaseInfo after NumSeqEncoder.encodeData, not
		// the numeric total used in af_purchase.
		val advCakeMap = hashMapOf<String, Any?>(
			AFInAppEventParameterName.REVENUE to NumSeqEncoder.encodeData(advCakeArray),
			"cdp_id" to Rubbles.getOrCreateId().toStringOrNoData()
		)
		appsFlyerLib.logEvent(context, "advcake_purchase", advCakeMap)
	}

	override fun addToFavorites(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, itemArticul: String?, price: Int?, priceOld: Int?, typeGoods: String, isRemove: Boolean, rating: Float?, feedbackCount: Int?, lastScreen: PageType?, blockName: String?, blockId: String?, categoryType: String?, unavailableProduct: Boolean, retailSource: String?) {
		val map = hashMapOf<String, Any?>(
			AFInAppEventParameterName.CONTENT_ID to itemArticul.toStringOrNoData(),
			AFInAppEventParameterName.CONTENT_TYPE to (categoryName ?: ""),
			AFInAppEventParameterName.PRICE to price.intOrZero(),
			AFInAppEventParameterName.CURRENCY to "RUB",
			"unavailable_product" to unavailableProduct,
			"cdp_id" to Rubbles.getOrCreateId().toStringOrNoData()
		)

		// The map is built either way, but a removal logs nothing here. addToCart, by contrast,
		// sends removals on as remove_from_cart.
		if (!isRemove.booleanOrFalse()) appsFlyerLib.logEvent(context, "af_add_to_wishlist", map)
	}

	override fun sendData(data: Map<String, Any?>) {
		// The caller's map is logged unchanged, with no cdp_id added.
		appsFlyerLib.logEvent(context, "no_push_token", data)
	}

	override fun viewCategory(id: String?, name: String?, products: String) {
		// products is already a string and is passed through as is.
		val map = hashMapOf<String, Any?>(
			AFInAppEventParameterName.CONTENT_TYPE to (name ?: ""),
			AFInAppEventParameterName.CONTENT_LIST to products,
			"cdp_id" to Rubbles.getOrCreateId().toStringOrNoData()
		)
		appsFlyerLib.logEvent(context, "af_list_view", map)
	}

	override fun trackCardNumberEntered(cardNumber: String?) {
		val map = hashMapOf<String, Any?>(
			"card_number" to (cardNumber ?: ""),
			"cdp_id" to Rubbles.getOrCreateId().toStringOrNoData()
		)
		appsFlyerLib.logEvent(context, "successful_card_registration", map)
	}

	override fun deleteFromCart(model: DeleteFromCart) {
		// QUANTITY defaults to 1 when goodsAmount is null. PRICE may be null because it is not
		// defaulted.
		val map = hashMapOf<String, Any?>(
			AFInAppEventParameterName.CONTENT_TYPE to (model.categoryName ?: ""),
			AFInAppEventParameterName.PRICE to model.itemPriceNew,
			AFInAppEventParameterName.CURRENCY to "RUB",
			AFInAppEventParameterName.QUANTITY to (model.goodsAmount ?: 1),
			AFInAppEventParameterName.CONTENT_ID to (model.itemArticul ?: ""),
			"cdp_id" to Rubbles.getOrCreateId().toStringOrNoData()
		)

		appsFlyerLib.logEvent(context, "remove_from_cart", map)
	}

	override fun searchEvent(
		lastScreen: PageType,
		method: SearchMethod,
		error: String,
		redirect: Boolean,
		searchRequest: String,
		searchText: String,
		typeResult: String,
		usedAdvices: Boolean,
	) {
		// Only searchRequest is sent; the screen, method, error and other flags are ignored.
		val map = mapOf<String, Any?>(
			AFInAppEventParameterName.SEARCH_STRING to searchRequest,
			"cdp_id" to Rubbles.getOrCreateId().toStringOrNoData()
		)

		appsFlyerLib.logEvent(context, AFInAppEventType.SEARCH, map)
	}

	/**
	 * Example: armed with lastCartSize 3, the call (0, false) logs af_clear_basket and stores 0. A
	 * second (0, false) logs nothing, because the last size is already 0. After (5, true), the
	 * call (0, false) only re-arms and logs nothing.
	 */
	override fun trackCartSize(cartSize: Int, needSkipNextTrack: Boolean) {
		if (needSkipNextTrack) {
			cartTrackingArmed = false
		} else {
			// A call that follows a skip does nothing but re-arm. In the else-if branch
			// cartTrackingArmed is always already true.
			if (!cartTrackingArmed) cartTrackingArmed = true
			else if (cartTrackingArmed && cartSize == 0 && lastCartSize != 0) {
				val map = hashMapOf<String, Any?>("cdp_id" to Rubbles.getOrCreateId().toStringOrNoData())
				appsFlyerLib.logEvent(context, "af_clear_basket", map)
			}
		}

		// This runs in every branch, so the next comparison always uses the size passed on this
		// call.
		lastCartSize = cartSize
	}

	override fun trackCitySelectionFromScreen(name: String, citySelectionType: String, lastScreen: String) {
		// The three city fields are sent as given, with no null handling needed because all are
		// non-null strings.
		val map = mapOf<String, Any?>(
			"last_screen" to lastScreen,
			"name_city" to name,
			"city_selection_type" to citySelectionType,
			"cdp_id" to Rubbles.getOrCreateId().toStringOrNoData()
		)
		appsFlyerLib.logEvent(context, "city_selection", map)
	}

	override fun updateProfile(profile: ProfileGlobal?) {
		// A null profile passes a null customer user id to the SDK.
		appsFlyerLib.setCustomerUserId(profile?.id)
		val cardNumber = profile?.cardData
		// Only a flag is sent: bonus_card is true only when cardData is neither null nor empty.
		appsFlyerLib.setAdditionalData(mapOf("bonus_card" to !cardNumber.isNullOrEmpty()))
	}

	private companion object
}
