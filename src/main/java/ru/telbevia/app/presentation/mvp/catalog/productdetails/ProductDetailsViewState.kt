/*
 * Implements ProductDetailsView as a Moxy view state that sits between the presenter and any
 * attached views. Each method wraps its arguments in a matching inner command and lets that
 * command's strategy update the shared viewCommands queue. It then forwards the call to every
 * attached view and lets the strategy react once more after delivery. The queue is updated before
 * the attached-view check, so a call made with no view attached is still recorded, and Moxy
 * replays the queued commands to a view when it attaches. Each command's strategy class must agree
 * with the annotation on the interface method it mirrors.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import com.caltazo.sdkv2.EyezonSDKData

import kotlin.reflect.KClass

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.ui.catalog.product.nested.personal_price.PersonalPriceBSFragment
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Presenter calls land here. The views collection and the viewCommands queue come from
 * MvpViewState and are shared by every method below.
 */
class ProductDetailsViewState : MvpViewState<ProductDetailsView>(), ProductDetailsView {

    /**
     * With OneExecutionStateStrategy, beforeApply appends the command. If no view is attached, the
     * early return skips afterApply, so the command stays queued and is shown once to the next
     * view that attaches.
     */
    override fun showGeoPopup(cityName: String) {
        val showGeoPopupCommand = ShowGeoPopupCommand(cityName)
        viewCommands.beforeApply(showGeoPopupCommand)
        // Returning before afterApply is what keeps an undelivered one-shot command in the queue.
        // Moving this check above beforeApply would make the call vanish when no view is attached.
        if (hasNotView()) return

        views.forEach { it.showGeoPopup(cityName) }

        // For a one-shot command, afterApply removes it from the queue, so a later reattach does
        // not show the popup a second time.
        viewCommands.afterApply(showGeoPopupCommand)
    }

    override fun hideGeoPopup() {
        val hideGeoPopupCommand = HideGeoPopupCommand()
        viewCommands.beforeApply(hideGeoPopupCommand)
        if (hasNotView()) return

        views.forEach { it.hideGeoPopup() }

        viewCommands.afterApply(hideGeoPopupCommand)
    }

    /**
     * The command stores the cities list reference as given, so a view that receives it late sees
     * the list's contents at replay time.
     */
    override fun showSelectLocationDialog(cities: List<*>) {
        val showSelectLocationDialogCommand = ShowSelectLocationDialogCommand(cities)
        viewCommands.beforeApply(showSelectLocationDialogCommand)
        if (hasNotView()) return

        views.forEach { it.showSelectLocationDialog(cities) }

        viewCommands.afterApply(showSelectLocationDialogCommand)
    }

    /**
     * Each call queues its own command. If updateBody is called twice with no view attached, a
     * view that attaches gets both in call order, with the second applied last. Once delivered,
     * the body is no longer in the queue for later views.
     */
    override fun updateBody(productDetails: List<*>) {
        val command = UpdateBodyCommand(productDetails)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.updateBody(productDetails) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot like updateBody: both the footer state and the product are captured in the command
     * and handed to the view together.
     */
    override fun updateFooter(footerState: FooterState, product: Product) {
        val command = UpdateFooterCommand(footerState, product)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.updateFooter(footerState, product) }

        viewCommands.afterApply(command)
    }

    /**
     * Each call adds its own command, so errors raised while detached are all shown on attach,
     * oldest first.
     */
    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showError(errorMessage) }

        viewCommands.afterApply(command)
    }

    override fun showSnack(articul: String, productId: String, productName: String, categoryId: String, categoryTitle: String) {
        val command = ShowSnackCommand(articul, productId, productName, categoryId, categoryTitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSnack(articul, productId, productName, categoryId, categoryTitle) }

        viewCommands.afterApply(command)
    }

    /**
     * messageRes is an Int kept in the command and passed unchanged to the view's showToast.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToastCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showToast(messageRes) }

        viewCommands.afterApply(command)
    }

    override fun showRelatedProductsView(product: ProductSmall) {
        val command = ShowRelatedProductsViewCommand(product)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showRelatedProductsView(product) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a popup requested while detached appears once on the next attach and is then
     * dropped from the queue.
     */
    override fun showSuitablePopup(product: Product) {
        val command = ShowSuitablePopupCommand(product)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSuitablePopup(product) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any queued ShowProgressCommand, appends the new one, and
     * leaves it queued after delivery. For example, showProgress, hideProgress, showProgress
     * leaves the queue as HideProgressCommand then ShowProgressCommand, so a reattaching view ends
     * with progress shown.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * A queued HideProgressCommand is replaced, not duplicated. A ShowProgressCommand already
     * queued stays ahead of it, so replay shows progress and then hides it.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * Favorite state is one-shot here, so a view that attaches after delivery does not get it from
     * the queue.
     */
    override fun updateHeader(isFavorite: Boolean) {
        val command = UpdateHeaderCommand(isFavorite)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.updateHeader(isFavorite) }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue untouched in both beforeApply and afterApply. With no view
     * attached, the permission check is dropped and nothing is replayed later.
     */
    override fun checkCameraPermission(previewAr: String) {

        val command = CheckCameraPermissionCommand(previewAr)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.checkCameraPermission(previewAr) }

        viewCommands.afterApply(command)
    }

    /**
     * Also SkipStrategy: a call while detached is lost, and only views attached at this moment see
     * the dialog.
     */
    override fun showArAdvertisingOnboardingDialog(previewAr: String) {
        val command = ShowArAdvertisingOnboardingDialogCommand(previewAr)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showArAdvertisingOnboardingDialog(previewAr) }

        viewCommands.afterApply(command)
    }

    /**
     * isFirstOpen is forwarded unchanged. As with the other AR calls, nothing is queued for views
     * that attach later.
     */
    override fun showArInstructionsOnboardingDialog(isFirstOpen: Boolean) {
        val command = ShowArInstructionsOnboardingDialogCommand(isFirstOpen)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showArInstructionsOnboardingDialog(isFirstOpen) }

        viewCommands.afterApply(command)
    }

    /**
     * The command carries no data. If no view is attached, it is queued once and delivered on the
     * next attach.
     */
    override fun openDeeplink() {
        val command = OpenDeeplinkCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openDeeplink() }

        viewCommands.afterApply(command)
    }

    /**
     * Both strings are captured in the command, so a dialog requested while detached still shows
     * the same name and image on attach.
     */
    override fun showReviewDialog(name: String, image: String) {
        val command = ShowReviewDialogCommand(name, image)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showReviewDialog(name, image) }

        viewCommands.afterApply(command)
    }

    override fun showPromoInfoBottomSheet(promo: Product.Promo) {
        val command = ShowPromoInfoBottomSheetCommand(promo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showPromoInfoBottomSheet(promo) }

        viewCommands.afterApply(command)
    }

    override fun showPlusServicePromoInfoBottomSheet(promo: Product.Promo) {
        val command = ShowPlusServicePromoInfoBottomSheetCommand(promo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showPlusServicePromoInfoBottomSheet(promo) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot and argument-free. Repeated calls while detached queue one command per call, and
     * each is applied on attach.
     */
    override fun showPromoProductsWasAddedToBasket() {
        val command = ShowPromoProductsWasAddedToBasketCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showPromoProductsWasAddedToBasket() }

        viewCommands.afterApply(command)
    }

    /**
     * data may be null and is stored and forwarded as is, without a null check.
     */
    override fun openEyezon(data: EyezonSDKData?) {
        val command = OpenEyezonCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openEyezon(data) }

        viewCommands.afterApply(command)
    }

    /**
     * Same queuing as showProgress: only the newest ShowStreamButtonCommand is kept, alongside any
     * HideStreamButtonCommand, in call order.
     */
    override fun showStreamButton() {
        val command = ShowStreamButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showStreamButton() }

        viewCommands.afterApply(command)
    }


    override fun hideStreamButton() {
        val command = HideStreamButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideStreamButton() }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot. A scroll requested while detached runs once on attach, after any body updates
     * queued before it, because the queue is replayed in order.
     */
    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.scrollToPosition(position) }

        viewCommands.afterApply(command)
    }

    /**
     * Same queuing as scrollToPosition. Only the KClass is stored, and the view receives it as
     * given.
     */
    override fun scrollToItemByType(itemClass: KClass<*>) {
        val command = ScrollToItemByTypeCommand(itemClass)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.scrollToItemByType(itemClass) }

        viewCommands.afterApply(command)
    }

    /**
     * The parameter is named banner here and miniBanner in the interface. Callers using named
     * arguments through the interface type must use miniBanner.
     */
    override fun showMiniBannerDetails(banner: Product.MiniBanner) {
        val command = ShowMiniBannerDetailsCommand(banner)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showMiniBannerDetails(banner) }

        viewCommands.afterApply(command)
    }

    /**
     * set may be null and is stored and forwarded unchanged.
     */
    override fun openSetBaseItemsBSheet(set: Product.Set?) {
        val command = OpenSetBaseItemsBSheetCommand(set)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openSetBaseItemsBSheet(set) }

        viewCommands.afterApply(command)
    }

    override fun showSpecialPropertyDetails(specialProperty: Product.SpecialProperty) {
        val command = ShowSpecialPropertyDetailsCommand(specialProperty)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSpecialPropertyDetails(specialProperty) }

        viewCommands.afterApply(command)
    }

    /**
     * The bundle type is nested in PersonalPriceBSFragment's companion, and the command passes it
     * through as is.
     */
    override fun showPersonalPriceInfoBS(bundle: PersonalPriceBSFragment.Companion.PersonalPriceInfoBundle) {
        val command = ShowPersonalPriceInfoBSCommand(bundle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showPersonalPriceInfoBS(bundle) }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike most methods here, AddToEndSingleStrategy keeps only the newest
     * UpdateSearchQueryCommand. Calling with "a" and then "ab" while detached leaves just "ab" to
     * replay, and it stays queued after delivery.
     */
    override fun updateSearchQuery(query: String) {
        val command = UpdateSearchQueryCommand(query)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.updateSearchQuery(query) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command is an inner class, so it holds a reference to this view state. The first
     * ViewCommand argument repeats the method name as the tag, and the strategy class is what the
     * queue consults when this command is applied.
     */
    inner class ShowPersonalPriceInfoBSCommand(
        val bundle: PersonalPriceBSFragment.Companion.PersonalPriceInfoBundle

    ) : ViewCommand<ProductDetailsView>("showPersonalPriceInfoBS", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showPersonalPriceInfoBS(bundle)
        }
    }

    inner class ShowSelectLocationDialogCommand(val cities: List<*>) :
        ViewCommand<ProductDetailsView>("showSelectLocationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showSelectLocationDialog(cities)
        }
    }

    inner class ShowGeoPopupCommand(val cityName: String) :
        ViewCommand<ProductDetailsView>("showGeoPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showGeoPopup(cityName)
        }
    }

    /**
     * If showGeoPopup and hideGeoPopup are both queued while detached, replay shows the popup and
     * then hides it, in call order.
     */
    inner class HideGeoPopupCommand : ViewCommand<ProductDetailsView>("hideGeoPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.hideGeoPopup()
        }
    }

    inner class UpdateBodyCommand(val productDetails: List<*>) :
        ViewCommand<ProductDetailsView>("updateBody", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.updateBody(productDetails)
        }
    }

    inner class UpdateFooterCommand(val footerState: FooterState, val product: Product) :
        ViewCommand<ProductDetailsView>("updateFooter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.updateFooter(footerState, product)
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<ProductDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showError(message)
        }
    }

    /**
     * Keeps all five strings and replays them in the same order the method received them.
     */
    inner class ShowSnackCommand(
        val articul: String,
        val productId: String,
        val productName: String,
        val categoryId: String,
        val categoryTitle: String
    ) : ViewCommand<ProductDetailsView>("showSnack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showSnack(articul, productId, productName, categoryId, categoryTitle)
        }
    }

    inner class ShowToastCommand(val messageRes: Int) :
        ViewCommand<ProductDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showToast(messageRes)
        }
    }

    inner class ShowRelatedProductsViewCommand(val product: ProductSmall) :
        ViewCommand<ProductDetailsView>("showRelatedProductsView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showRelatedProductsView(product)
        }
    }

    inner class ShowSuitablePopupCommand(val product: Product) :
        ViewCommand<ProductDetailsView>("showSuitablePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showSuitablePopup(product)
        }
    }

    /**
     * AddToEndSingleStrategy matches queued commands by class, so this replaces only earlier
     * ShowProgressCommand entries, never HideProgressCommand ones.
     */
    inner class ShowProgressCommand :
        ViewCommand<ProductDetailsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand :
        ViewCommand<ProductDetailsView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.hideProgress()
        }
    }

    inner class UpdateHeaderCommand(val isFavorite: Boolean) :
        ViewCommand<ProductDetailsView>("updateHeader", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.updateHeader(isFavorite)
        }
    }

    /**
     * Must stay SkipStrategy to match the interface annotation, otherwise a detached call would
     * start being queued.
     */
    inner class CheckCameraPermissionCommand(val previewAr: String) :
        ViewCommand<ProductDetailsView>("checkCameraPermission", SkipStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.checkCameraPermission(previewAr)
        }
    }

    inner class ShowArAdvertisingOnboardingDialogCommand(val previewAr: String) :
        ViewCommand<ProductDetailsView>("showArAdvertisingOnboardingDialog", SkipStrategy::class.java) {

        override fun apply(view: ProductDetailsView) {
            view.showArAdvertisingOnboardingDialog(previewAr)
        }
    }

    inner class ShowArInstructionsOnboardingDialogCommand(val isFirstOpen: Boolean) :
        ViewCommand<ProductDetailsView>("showArInstructionsOnboardingDialog", SkipStrategy::class.java) {

        override fun apply(view: ProductDetailsView) {
            view.showArInstructionsOnboardingDialog(isFirstOpen)
        }
    }

    inner class OpenDeeplinkCommand :
        ViewCommand<ProductDetailsView>("openDeeplink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.openDeeplink()
        }
    }

    inner class ShowReviewDialogCommand(val name: String, val image: String) :
        ViewCommand<ProductDetailsView>("showReviewDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showReviewDialog(name, image)
        }
    }

    inner class ShowPromoInfoBottomSheetCommand(val promo: Product.Promo) :
        ViewCommand<ProductDetailsView>("showPromoInfoBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showPromoInfoBottomSheet(promo)
        }
    }

    inner class ShowPlusServicePromoInfoBottomSheetCommand(val promo: Product.Promo) :
        ViewCommand<ProductDetailsView>("showPlusServicePromoInfoBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showPlusServicePromoInfoBottomSheet(promo)
        }
    }

    inner class ShowPromoProductsWasAddedToBasketCommand :
        ViewCommand<ProductDetailsView>("showPromoProductsWasAddedToBasket", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showPromoProductsWasAddedToBasket()
        }
    }

    inner class OpenEyezonCommand(val data: EyezonSDKData?) :
        ViewCommand<ProductDetailsView>("openEyezon", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.openEyezon(data)
        }
    }

    /**
     * Matched by class in the queue, so show and hide entries for the stream button never replace
     * each other.
     */
    inner class ShowStreamButtonCommand :
        ViewCommand<ProductDetailsView>("showStreamButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showStreamButton()
        }
    }

    inner class HideStreamButtonCommand :
        ViewCommand<ProductDetailsView>("hideStreamButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.hideStreamButton()
        }
    }

    inner class ScrollToPositionCommand(val position: Int) :
        ViewCommand<ProductDetailsView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.scrollToPosition(position)
        }
    }

    inner class ScrollToItemByTypeCommand(val itemClass: KClass<*>) :
        ViewCommand<ProductDetailsView>("scrollToItemByType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.scrollToItemByType(itemClass)
        }
    }

    inner class ShowMiniBannerDetailsCommand(val banner: Product.MiniBanner) :
        ViewCommand<ProductDetailsView>("showMiniBannerDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showMiniBannerDetails(banner)
        }
    }

    /**
     * The nullable set is kept as a nullable field, and apply passes null straight to the view.
     */
    inner class OpenSetBaseItemsBSheetCommand(val set: Product.Set?) :
        ViewCommand<ProductDetailsView>("openSetBaseItemsBSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.openSetBaseItemsBSheet(set)
        }
    }

    inner class ShowSpecialPropertyDetailsCommand(val specialProperty: Product.SpecialProperty) :
        ViewCommand<ProductDetailsView>("showSpecialPropertyDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.showSpecialPropertyDetails(specialProperty)
        }
    }

    /**
     * The strategy here matches the class-level default that the interface method inherits. If the
     * two drifted apart, the annotation and the actual replay would disagree.
     */
    inner class UpdateSearchQueryCommand(val query: String) :
        ViewCommand<ProductDetailsView>("updateSearchQuery", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDetailsView) {
            view.updateSearchQuery(query)
        }
    }
}
