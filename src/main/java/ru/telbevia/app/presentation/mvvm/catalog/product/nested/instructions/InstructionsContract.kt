/*
 * Declares the sealed state, input and output types of a product instructions screen. ScreenState
 * holds what is drawn, Action holds the events fed in, and SideEffect holds one-off outputs.
 * Several Actions and SideEffects share a name, such as ToCart, CallManager or
 * ChangeProductQuantityInBasket. The SideEffect version then carries the data needed to act on it,
 * such as a Product or a phone number.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.instructions

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import java.io.File
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt

interface InstructionsContract {

    /**
     * Sealed, so a screen is in exactly one of Content, Loading or Error, and a when over it can
     * be exhaustive.
     */
    sealed class ScreenState {
        /**
         * body mixes item types behind Diffable<*>, and a null footerState means the footer has no
         * state.
         */
        data class Content(
            val header: String,
            val body: List<Diffable<*>>,
            val footerState: FooterState?,
        ) : ScreenState()
        /**
         * Loading keeps the header so the title can show before the body exists.
         */
        data class Loading(val header: String) : ScreenState()
        data class Error(val message: String) : ScreenState()
    }

    sealed class Action {
        data class OnDownloadFileClick(val url: String) : Action()
        data class OnPermissionRequestResult(val isGranted: Boolean) : Action()
        /**
         * Every argument is nullable, so consumers must handle a partly set up product.
         */
        data class SetupProductArgsData(
            val product: Product?,
            val miniKt: MiniKt?,
            val loyalty: Loyalty?,
            val retailRocketType: RetailRocketType?
        ) : Action()
        object ToCart : Action()
        /**
         * retailType defaults to null, so callers without a retail type can omit it.
         */
        data class ToProduct(
            val id: String,
            val articul: String?,
            val blockName: String,
            val pinSource: String,
            val retailType: RetailRocketType? = null,
        ) : Action()
        object Exit : Action()
        data class UpdateFooter(val inCartProgress: Boolean) : Action()
        object CallManager : Action()
        data class ChangeProductQuantityInBasket(val increaseQuantity: Boolean) : Action()
        object OnRecaptchaApp : Action()
        object RecordFormConsultation : Action()
        data class TrackShowSuitableDialog(val clickFrom: BedBase.BedBaseType) : Action()
    }

    sealed class SideEffect {
        data class ShowDownloadProgress(val progress: Int, val isAvailable: Boolean) : SideEffect()
        data class OpenFile(val file: File) : SideEffect()
        data class OpenFileInBrowser(val url: String) : SideEffect()
        object RequestPermissions : SideEffect()
        object HideDownloadProgress : SideEffect()
        data class ShowRelatedProductsView(val product: ProductSmall) : SideEffect()
        object ToCart : SideEffect()
        /**
         * Unlike the Action of the same name, this adds the Product whose basket quantity changes.
         */
        data class ChangeProductQuantityInBasket(
            val increaseQuantity: Boolean,
            val product: Product
        ) : SideEffect()
        data class CallManager(val managerPhone: String) : SideEffect()
        data class RecordFormConsultation(val product: Product) : SideEffect()
        data class ShowSuitableDialog(val product: Product) : SideEffect()
    }
}
