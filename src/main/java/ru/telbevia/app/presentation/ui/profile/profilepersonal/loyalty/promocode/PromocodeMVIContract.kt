/*
 * Defines the promocode screen's contract: one state type holding a loading flag and the item
 * list, events carrying user input on promocode items, and actions describing one-off effects such
 * as errors, copying, navigating back, a promocode dialog or a deeplink.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode

import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.delegates.PromocodeItem

object PromocodeMVIContract {

    /**
     * Defaults to loading with no items; items is typed as Any, so the list may mix different item
     * kinds.
     */
    data class PromocodeState(
        val isLoading: Boolean = true,
        val items: List<Any> = emptyList()
    )

    sealed class PromocodeEvent {
        object OnPageVisit : PromocodeEvent()
        object OnBackPressed : PromocodeEvent()
        data class OnPromocodeShowClicked(val item: PromocodeItem) : PromocodeEvent()
        data class OnPromocodeCopyClicked(val item: PromocodeItem) : PromocodeEvent()
        data class OnRelatedCategoryClicked(val item: PromocodeItem) : PromocodeEvent()
    }

    sealed class PromocodeAction {
        data class ShowError(val errorMessage: String) : PromocodeAction()
        data class CopyToClipboard(val promocodeValue: String) : PromocodeAction()
        object NavigateBack : PromocodeAction()
        /**
         * The QR bytes are nullable, so the dialog can be shown without them.
         */
        data class ShowPromocodeDialog(val promocodeItem: PromocodeItem, val qrBase64: ByteArray?) : PromocodeAction()
        object OpenDeeplink : PromocodeAction()
    }
}
