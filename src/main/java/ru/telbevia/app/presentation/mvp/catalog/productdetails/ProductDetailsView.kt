/*
 * Declares every command a presenter can send to the product details screen, each tagged with the
 * Moxy strategy that decides what happens to it while no view is attached or when a view
 * reattaches. OneExecutionStateStrategy methods are queued until an attached view receives them
 * once. AddToEndSingleStrategy methods stay in the replayed queue, and only the latest call of
 * each kind is kept. SkipStrategy methods are dropped when no view is attached.
 * ProductDetailsViewState implements this same interface, and each of its commands must use the
 * strategy declared here for its method.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import com.caltazo.sdkv2.EyezonSDKData

import kotlin.reflect.KClass

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.ui.catalog.product.nested.personal_price.PersonalPriceBSFragment
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * The class-level strategy applies to any method without its own annotation, and here only
 * updateSearchQuery relies on it.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProductDetailsView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGeoPopup(cityName: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideGeoPopup()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectLocationDialog(cities: List<*>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateHeader(isFavorite: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateBody(productDetails: List<*>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateFooter(footerState: FooterState, product: Product)

    /**
     * This method has no annotation, so it inherits AddToEndSingleStrategy and the last query is
     * replayed to a view that reattaches.
     */
    fun updateSearchQuery(query: String)

    /**
     * showProgress and hideProgress are separate commands, so both can be in the queue at once.
     * Replay applies them in the order they were last called, and the later one decides what the
     * view ends up showing.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnack(articul: String, productId: String, productName: String, categoryId: String, categoryTitle: String)

    /**
     * With SkipStrategy, a call made while no view is attached is lost and never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun checkCameraPermission(previewAr: String)

    @StateStrategyType(SkipStrategy::class)
    fun showArAdvertisingOnboardingDialog(previewAr: String)

    @StateStrategyType(SkipStrategy::class)
    fun showArInstructionsOnboardingDialog(isFirstOpen: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeeplink()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReviewDialog(name: String, image: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromoInfoBottomSheet(promo: Product.Promo)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlusServicePromoInfoBottomSheet(promo: Product.Promo)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromoProductsWasAddedToBasket()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEyezon(data: EyezonSDKData?)

    /**
     * Like the progress pair, show and hide are queued separately, and on replay the one issued
     * last wins.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStreamButton()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideStreamButton()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToItemByType(itemClass: KClass<*>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMiniBannerDetails(miniBanner: Product.MiniBanner)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSetBaseItemsBSheet(set: Product.Set?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuitablePopup(product: Product)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRelatedProductsView(product: ProductSmall)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSpecialPropertyDetails(specialProperty: Product.SpecialProperty)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPersonalPriceInfoBS(bundle: PersonalPriceBSFragment.Companion.PersonalPriceInfoBundle)
}
