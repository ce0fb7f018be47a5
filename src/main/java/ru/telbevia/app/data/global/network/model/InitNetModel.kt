/*
 * Defines, for kotlinx.serialization, one payload made of many nested blocks, each held by its own
 * model type. SerialName maps a JSON key that differs from the property name, such as cityWithSort
 * or primary_block. Only the city list has no default, so decoding fails if it is missing; every
 * other block may be left out and then stays null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.HitsNetModel
import ru.telbevia.domain.models.data.BusinessUnitResponse
import ru.telbevia.domain.models.data.ByOneClickResponse
import ru.telbevia.domain.models.data.CityNetModel

/**
 * A property without SerialName reads the JSON key of the same name, and because every optional
 * type is nullable, an explicit JSON null is accepted as well.
 */
@Serializable
data class InitNetModel(

	@SerialName("cityWithSort")
	val cities: List<CityNetModel>,

	val banners: BannerSliderNetModel? = null,

	val authServices: AuthServices? = null,

	@SerialName("primary_block")
	val primaryBlock: List<PrimaryBlockNetModel>? = null,

	val cart: CartNetModel? = null,

	val cartVersion: String? = null,

	@SerialName("city_tags")
	val cityTags: CityTagsNetModel? = null,

	@SerialName("popular_category")
	val popularCategory: List<PopularCategoryNetModel>? = null,

	@SerialName("current_sales")
	val currentSales: BlockNetModel? = null,

	@SerialName("commodity_stocks")
	val commodityStocks: CommodityStocksNetModel? = null,

	val version: VersionNetModel? = null,

	val orderForPay: ByOneClickResponse? = null,

	val favorites: List<String>? = null,

	val contactPhone: String? = null,

	val newStocks: NewStocksNetModel? = null,

	val cancellationReasons: List<CancellationReasonNet>? = null,

	@SerialName("customDesign")
	val bannerWithPinsNetModel: BannerWithPinsNetModel? = null,

	val popupNotification: PopupNotificationNetModel? = null,

	val bannersMini: List<BannerMiniNetModel>? = null,

	val stories: StoriesNetModel? = null,

	val hits: HitsNetModel? = null,

	val showUlBlock: Boolean? = null,

	val businessUnit: BusinessUnitResponse? = null,

	val zoneRecId:String? = null,

) {

	/**
	 * An empty object decodes with all three flags null, so callers have to tell an absent flag
	 * apart from false.
	 */
	@Serializable
	data class AuthServices(
		val isVkIdEnabled: Boolean? = null,
		val isAppleIdEnabled: Boolean? = null,
		val isYandexIdEnabled: Boolean? = null,
	)
}
