/*
 * Holds one snapshot of startup data as a single data class made of required lists, many nullable
 * blocks and several var fields that other code may replace after construction. The raw version
 * model stays private and is reached only through a computed property.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.app.domain.global.enums.ButtonsShelfABTestState
import ru.telbevia.domain.models.domain.BannerMini
import ru.telbevia.domain.models.domain.BannerSliderModel
import ru.telbevia.domain.models.domain.BusinessUnit
import ru.telbevia.domain.models.domain.ByOneClickModel
import ru.telbevia.domain.models.domain.Cart
import ru.telbevia.domain.models.domain.City
import ru.telbevia.domain.models.domain.Hits
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.domain.PopularCategory
import ru.telbevia.domain.models.domain.PopupNotification
import ru.telbevia.domain.models.domain.Stories

/**
 * Equality and hashCode cover every constructor field, including the var ones, so changing one of
 * them changes how two instances compare.
 */
data class Init(
    val cities: List<City>,

    val banners: BannerSliderModel?,
    val cart: Cart?,
    val cartVersion: String?,

    val authServices: AuthServices = AuthServices(),
    val cityTag: CityTags?,
    val popularCategory: List<PopularCategory>,
    val currentSales: Block?,
    val commodityStocks: CommodityStocks?,
    private val versionModel: Version?,
    var orderForPay: ByOneClickModel?,
    var favorites: List<String>?,
    var contactPhone: String?,
    var newStocks: NewStocksModel?,
    var shelfVariation: ButtonsShelfABTestState? = null,
    var cancellationReason: List<CancellationReason>,
    var bannerWithPins: BannerWithPins?,
    val popupNotification: PopupNotification?,
    val bannersMini: List<BannerMini>?,
    val stories: Stories?,
    val hits: Hits?,
    val showUlBlock: Boolean,
    val businessUnit: BusinessUnit?,
    val zoneRecId: String?
) {

    /**
     * Recomputed on each read, and null whenever versionModel itself is null.
     */
    val version: AndroidVersion?
        get() = versionModel?.androidVersion

    /**
     * Both sign-in flags default to true, so leaving out authServices enables both.
     */
    data class AuthServices(
        val isVkIdEnabled: Boolean = true,
        val isYandexIdEnabled: Boolean = true
    )
}
