/*
 * Backs a promo-code list screen: as soon as it is created it loads the codes on the IO
 * dispatcher, maps them to list items with formatted end-date text and colors, and puts them in
 * state, or a single stub item when none come back. UI events arrive through obtainEvent, which
 * makes an analytics call and then either dispatches a one-shot action or starts background work
 * that ends in one. A failed load goes through the error handler, which can retry the whole load.
 * A failed QR decode still shows the dialog without an image. A failed deeplink only clears the
 * loading flag.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.promocode.PromocodeUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatPromocodeDate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodeMVIContract.PromocodeAction
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodeMVIContract.PromocodeEvent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodeMVIContract.PromocodeState
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.delegates.PromocodeItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.delegates.PromocodeStubItem
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.profile.loyalty.promocode.Promocode
import timber.log.Timber

class PromocodesViewModel(
    private val promocodesUseCase: PromocodeUseCase,
    private val errorHandler: UiErrorHandler,
    private val resourceManager: ResourceManager,
    private val deeplinkService: DeeplinkService,
    private val analytics: Analytics
) : BaseFlowViewModel<PromocodeState, PromocodeAction, PromocodeEvent>(
    PromocodeState()
) {
    /**
     * The load starts at construction, so the screen first sees the default PromocodeState until
     * the items arrive.
     */
    init {
        setInitialState()
    }

    override fun obtainEvent(event: PromocodeEvent) {
        when (event) {
            is PromocodeEvent.OnBackPressed -> dispatchAction(PromocodeAction.NavigateBack)

            is PromocodeEvent.OnPromocodeShowClicked -> {
                // The analytics call comes before any decoding, so it is recorded even when the QR
                // image later fails to decode.
                analytics.trackPromocodeRemoved(event.item.promocodeValue, event.item.usage.toString())
                if (event.item.showQr) {
                    // A malformed Base64 payload makes decode throw. The handler switches back to
                    // Main, logs the raw qrData and still opens the dialog with a null image, so
                    // the user always sees the code.
                    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
                        viewModelScope.launch(Dispatchers.Main) {
                            Timber.tag(PROMOCODES_VIEW_MODEL_TAG).e(throwable, "Can't parse qrData as image: ${event.item.qrData}")
                            dispatchAction(PromocodeAction.ShowPromocodeDialog(event.item, null))
                        }
                    }
                    viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
                        // When qrData is null, the elvis branch shows the dialog without an image.
                        // Otherwise substringAfter keeps everything after the first comma, or the
                        // whole string if there is no comma, so a bare Base64 payload decodes as
                        // well.
                        event.item.qrData?.run {
                            // qrData is a data URI; only the part after the comma is Base64
                            val parsedImage = Base64.decode(substringAfter(","), Base64.DEFAULT)
                            dispatchAction(PromocodeAction.ShowPromocodeDialog(event.item, parsedImage))
                        } ?: dispatchAction(PromocodeAction.ShowPromocodeDialog(event.item, null))
                    }
                } else {
                    // QR display is turned off for this item, so nothing is decoded.
                    dispatchAction(PromocodeAction.ShowPromocodeDialog(event.item, null))
                }
            }

            is PromocodeEvent.OnRelatedCategoryClicked -> {
                analytics.trackPromocodeEntered(event.item.promocodeValue, event.item.usage.toString())
                // The loading flag is set before the deeplink work is launched, and
                // handleOnRelatedCategoryClicked is responsible for clearing it.
                viewModelScope.launch {
                    updateState { it.copy(isLoading = true) }
                    handleOnRelatedCategoryClicked(event.item.link)
                }
            }

            is PromocodeEvent.OnPromocodeCopyClicked -> {
                analytics.trackPromocodeApplied(event.item.promocodeValue, event.item.usage.toString())
                dispatchAction(PromocodeAction.CopyToClipboard(event.item.promocodeValue))
            }

            is PromocodeEvent.OnPageVisit -> analytics.trackPageView(PageType.Promocode, true)
        }
    }

    fun setInitialState() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                errorHandler.handleError(
                    throwable,
                    onError = { _ ->
                        dispatchAction(PromocodeAction.ShowError(resourceManager.getString(R.string.promocodes_fetch_error)))
                    },
                    onRetry = { setInitialState() },
                    onRetryableError = {
                        dispatchAction(PromocodeAction.ShowError(resourceManager.getString(R.string.promocodes_fetch_error)))
                    }
                )
                // Whatever the error branch, state is replaced with an empty item list. A retry
                // then runs a fresh load from the start.
                updateState { PromocodeState(false, emptyList()) }
            }
        }
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            val items = getPromocodes()
            // getPromocodes never returns an empty list, so a successful load always puts at least
            // one item in state.
            updateState { it.copy(false, items) }
        }
    }

    private fun handleOnRelatedCategoryClicked(deeplink: String?) {
        // A null link only clears the loading flag, so no deeplink is parsed or opened.
        deeplink ?: run {
            updateState { it.copy(isLoading = false) }
            return
        }

        // If parsing throws, the stack trace is printed and the loading flag is cleared. No
        // navigation action is dispatched.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                throwable.printStackTrace()
                updateState { it.copy(isLoading = false) }
            }
        }
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            // The trailing lambda runs on success. Only there is the loading flag cleared before
            // OpenDeeplink is dispatched.
            deeplinkService.parseDeeplink(
                deeplinkURI = Uri.parse(deeplink),
                dataString = deeplink,
            ) {
                updateState { it.copy(isLoading = false) }
                dispatchAction(PromocodeAction.OpenDeeplink)
            }
        }
    }

    /**
     * Each Promocode maps to one PromocodeItem. formatPromocodeDate returns a triple of text, list
     * color and bottom-sheet color, and a null text becomes an empty string.
     */
    private fun List<Promocode>.toPromocodeItems(): List<PromocodeItem> {
        return if (isEmpty()) {
            emptyList()
        } else {
            map {
                val (text, textColor, textBSheetColor) = formatPromocodeDate(it.endDate, resourceManager)
                PromocodeItem(
                    promocodeValue = it.promocodeValue,
                    description = it.description,
                    link = it.link,
                    endDateText = text.orEmpty(),
                    endDateTextColor = textColor,
                    endDateBSheetTextColor = textBSheetColor,
                    usage = it.usage,
                    showQr = it.showQr,
                    qrData = it.qrData,
                    promocodeHint = it.promocodeHint,
                )
            }
        }
    }

    /**
     * Exceptions from loadPromocode are not caught here, so they reach the caller's handler.
     * Analytics gets null for no codes, or the values joined with ", ". For example, codes A and B
     * give "A, B". The result is List<Any> because it holds either PromocodeItems or one
     * PromocodeStubItem.
     */
    suspend fun getPromocodes(): List<Any> {
        val promocodes = promocodesUseCase.loadPromocode()
        val newItems = promocodes.toPromocodeItems()

        //Analytics
        if (promocodes.isEmpty()) analytics.trackPromocodes(null)
        else analytics.trackPromocodes(promocodes.joinToString { it.promocodeValue })

        return if (newItems.isEmpty()) {
            val stub = PromocodeStubItem()
            listOf(stub)
        } else newItems
    }

    companion object {
        /**
         * This tag is used only for the QR decode failure log.
         */
        private const val PROMOCODES_VIEW_MODEL_TAG = "PROMOCODES_VIEW_MODEL_TAG"
    }
}
