/*
 * Drives a date or time picker for order services. Opened as a date picker, it requests service
 * quotas from the interactor starting at a chosen day, keeps the one service entry that matches
 * the quota type and only its quotes before maxDate, then pushes them to the view, showing loading
 * around the request. Opened as a time picker, it loads nothing when the view attaches. User picks
 * arrive through onQuoteSelected, which records analytics and hands the chosen quote back to the
 * view; dates also carry the services of the last loaded entry.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.datepicker

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.quotes.QuotaServiceRequestModel
import ru.telbevia.app.domain.global.enums.QuotaType
import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.DateFormatter.addDays
import ru.telbevia.domain.models.domain.QuotasServiceModel

@InjectViewState
class DateTimePickerPresenter(
    private val isDatePicker: Boolean,
    private val quotesServiceModel: QuotaServiceRequestModel?,
    private val quotaType: QuotaType,
    private val currentQuotas: QuotasServiceModel.QuoteMapped?,
    private val errorHandler: UiErrorHandler,
    private val interactor: OrderRegistrationInteractor,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager
) : BasePresenter<DateTimePickerView>() {

    /**
     * Request dates and quote dates share this day pattern, so their text also sorts in calendar
     * order.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private val dayMonthFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())

    /**
     * Filtered entry from the last successful load; it stays null until then or when no entry
     * matches, so selected dates are returned with null services.
     */
    private var quotasServiceModel: QuotasServiceModel? = null

    //Устанавливаем минимальную дату
    private var startDate = Date().addDays(1)

    //Устанавливаем конечную
    private val maxDate = Date().addDays(14)
    private var selectedQuote: QuotasServiceModel.QuoteMapped? = null

    private fun loadServiceDates(isoStartDate: String) {
        // Reformats the given day so the request always carries the ISO pattern, whatever form the
        // caller's text had.
        val startDateInRequest = isoDateFormat.parse(isoStartDate)?.let { isoDateFormat.format(it) }
            ?: isoDateFormat.format(startDate)

        compositeDisposable += interactor.getQuotesList(
            quotesServiceModel?.copy(
                startDate = startDateInRequest
            )
        )
            .map {
                // Service entries without mapped quotes are dropped before the type match.
                it.filter { it.quoteMappedList.isNotEmpty() }
            }
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it) { error: String ->
                        viewState.showErrorWithApplyData(error)
                        // The error is reported under the event for the current flow, assembly or
                        // delivery.
                        when(quotaType) {
                            QuotaType.PRODUCT_CART -> analytics.trackAssemblyQuotesError(error)
                            QuotaType.DELIVERY -> analytics.trackDeliveryQuotesError(error)
                        }
                    }
                },
                onSuccess = { model ->
                    if(model == null) {
                        viewState.applyData(emptyList(), emptyList())
                    }

                    val currentQuotes =
                        when(quotaType) {
                            // Only one entry is used. If none has the matching code,
                            // quotasServiceModel becomes null and the view is told there are no
                            // quotas.
                            QuotaType.PRODUCT_CART -> model.firstOrNull { it.serviceTypeCode == SERVICE_ASSEMBLING_FURNITURE }
                            QuotaType.DELIVERY -> model.firstOrNull { it.serviceTypeCode == SERVICE_GOODS_DELIVERY }
                        }

                    quotasServiceModel = currentQuotes?.copy(
                        quoteList = currentQuotes.quoteList.filter { isBeforeMaxDate(it.date) },
                        quoteMappedList = currentQuotes.quoteMappedList.filter { isBeforeMaxDate(it.date) }
                    )

                    selectedQuote = quotasServiceModel?.quoteMappedList?.firstOrNull { it.date == isoStartDate }

                    if (quotasServiceModel?.quoteList.isNullOrEmpty()) {
                        // A list left empty by the maxDate filter also ends here, not in an empty
                        // picker.
                        viewState.returnNoQuotas()
                    } else {
                        // Plain quotes keep the server's order. Mapped quotes are sorted by their
                        // ISO date text, which gives chronological order.
                        viewState.applyData(
                            quotasServiceModel?.quoteList ?: emptyList(),
                            quotasServiceModel?.quoteMappedList?.sortedBy { it.date } ?: emptyList()
                        )
                    }
                }
            )
    }

    private fun isBeforeMaxDate(quoteDate: String): Boolean {
        // Compares whole Date values, so the result depends on the time part of maxDate as well as
        // its day.
        val quote = isoDateFormat.parse(quoteDate) ?: return false
        return quote < maxDate
    }

    private fun showQuoteError(withError: Boolean, date: String) {
        val isProduct = quotaType == QuotaType.PRODUCT_CART
        val quoteError = if (isProduct) {
            resourceManager.getString(R.string.order_registration_quote_not_found_error)
        } else {
            resourceManager.getString(R.string.order_registration_quote_delivery_not_found_error)
        }
        // The analytics label is the day-and-month-name form of the ISO date. The position-based
        // parse returns null instead of throwing, so unparsable text, such as the empty string
        // from a null pick, is sent unchanged.
        val analyticsDate = isoDateFormat.parse(date, ParsePosition(0))?.let { dayMonthFormat.format(it) }
            ?: date
        // Error text is attached only when nothing was picked.
        val analyticsError = if (withError) quoteError else null
        analytics.trackDateSelected(analyticsDate, analyticsError, isProduct)
    }

    /**
     * These parameters shadow the constructor's currentQuotas and isDatePicker, so the caller's
     * values decide every branch here.
     */
    fun onQuoteSelected(currentQuotas: QuotasServiceModel.QuoteMapped?, isDatePicker: Boolean) {
        if (isDatePicker) {
            showQuoteError(currentQuotas == null, currentQuotas?.date ?: "")
        }

        // A null pick only reaches analytics, and only in date mode; the view receives nothing.
        if (currentQuotas == null) {
            return
        }

        if (!isDatePicker) {
            analytics.trackTimeSelected(currentQuotas.time, null, quotaType == QuotaType.PRODUCT_CART)
            viewState.returnSelectedTime(currentQuotas)
        } else {
            viewState.returnSelectedDate(
                currentQuotas,
                quotasServiceModel?.services
            )
        }
    }

    override fun onFirstViewAttach() {
        // Time pickers skip loading entirely.
        if (!isDatePicker) return

        if (quotaType == QuotaType.PRODUCT_CART) {
            // Product carts start from the day of the quote passed in. A null or unparsable date
            // falls back to the field startDate, which needs the qualified name because this local
            // shadows it.
            val startDate = isoDateFormat.parse(currentQuotas?.date ?: "", ParsePosition(0))?.let {
                isoDateFormat.format(it)
            } ?: isoDateFormat.format(this@DateTimePickerPresenter.startDate)

            loadServiceDates(startDate)
        } else {
            loadServiceDates(isoDateFormat.format(startDate))
        }
    }

    /**
     * Codes compared against serviceTypeCode when picking the entry for each quota type.
     */
    private companion object {
        const val SERVICE_GOODS_DELIVERY = "GoodsDelivery"
        const val SERVICE_ASSEMBLING_FURNITURE = "AssemblingFurniture"
    }
}
