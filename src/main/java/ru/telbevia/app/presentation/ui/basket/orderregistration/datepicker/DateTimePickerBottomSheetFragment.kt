/*
 * Shows a bottom-sheet dialog for picking either a date or a time slot from a snapping list,
 * chosen by an argument flag, and titled by quota type. onCreate reads the arguments and builds a
 * component that injects the presenter with the request model, quota type and current quote.
 * onCreateDialog then inflates the layout and wires the adapters. The presenter pushes data
 * through applyData and loading state through showLoading and hideLoading. It sends results back
 * through returnSelectedDate or returnSelectedTime, which call the constructor callbacks and
 * cancel the dialog.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.datepicker

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.quotes.QuotaServiceRequestModel
import ru.telbevia.app.databinding.BottomDatePickerBinding
import ru.telbevia.app.domain.global.enums.QuotaType
import ru.telbevia.app.presentation.mvp.basket.orderregistration.datepicker.DateTimePickerPresenter
import ru.telbevia.app.presentation.mvp.basket.orderregistration.datepicker.DateTimePickerView
import ru.telbevia.app.presentation.utills.OnSnapPositionChangeListener
import ru.telbevia.app.presentation.utills.attachSnapOnScroll
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.InflateExtensionsUtils
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.QuotasServiceModel.Quote
import ru.telbevia.domain.models.domain.QuotasServiceModel.QuoteMapped
import ru.telbevia.domain.models.domain.QuotasServiceModel.Service

/**
 * The callbacks exist only as constructor properties and are not in the arguments bundle, so
 * instances should come from create, which also fills the arguments that the lazy fields read.
 */
class DateTimePickerBottomSheetFragment(
    private val onEmptyAvailableServices: () -> Unit = {},
    private val returnDate: ((QuoteMapped, List<Service>?) -> Unit)? = null,
    private val returnTime: ((String) -> Unit)? = null,
) : MvpAppCompatDialogFragment(), DateTimePickerView {

    @InjectPresenter
    lateinit var presenter: DateTimePickerPresenter

    // Holds the unmapped quotas from the latest non-empty applyData call; returnSelectedDate
    // copies them into the returned quote.
    private val allQuotas = arrayListOf<Quote>()

    private var _binding: BottomDatePickerBinding? = null

    // Valid only between onCreateDialog and onDestroyView; reading it outside that window throws a
    // NullPointerException.
    private val binding get() = _binding!!

    // Without arguments the picker falls back to date mode, and quotaType falls back to DELIVERY.
    private val isDatePicker by uiLazy {
        arguments?.getBoolean(ARG_IS_DATE_PICKER, true) ?: true
    }

    private val quotaType by uiLazy {
        arguments?.getParcelable<QuotaType>(ARG_QUOTA_TYPE) ?: QuotaType.DELIVERY
    }

    // Null when no request was put in the arguments, in which case setRequestModel in onCreate
    // receives null.
    private val quotaRequestModel by uiLazy {
        arguments?.getParcelable<QuotaServiceRequestModel>(ARG_QUOTA_REQUEST)
    }

    private val autoTransition by uiLazy {
        AutoTransition()
    }

    // Each adapter's selection callback feeds onDateChanged or onTimeChanged, which keep
    // currentQuote and the button text in step.
    private val adapterDates by uiLazy {
        DatePickerAdapter { onDateChanged(it) }
    }

    private val adapterTimes by uiLazy {
        TimePickerAdapter { onTimeChanged(it) }
    }

    // Seeded from ARG_CURRENT_QUOTA in onCreate, replaced on each date selection, and updated in
    // place on each time selection.
    private var currentQuote: QuoteMapped? = null

    private var selectedTime: String? = null

    companion object {
        private const val ARG_IS_DATE_PICKER = "ARG_IS_DATE_PICKER"
        private const val ARG_CURRENT_QUOTA = "ARG_CURRENT_QUOTA"
        private const val ARG_QUOTA_REQUEST = "ARG_QUOTA_REQUEST"
        private const val ARG_QUOTA_TYPE = "ARG_QUOTA_TYPE"

        fun create(
            quotaRequestModel: QuotaServiceRequestModel,
            quotaType: QuotaType = QuotaType.DELIVERY,
            isDatePicker: Boolean = true,
            currentQuota: QuoteMapped? = null,
            onEmptyAvailableServices: () -> Unit,
            returnDate: ((QuoteMapped, List<Service>?) -> Unit)? = null,
            returnTime: ((String) -> Unit)? = null,
        ): DateTimePickerBottomSheetFragment {
            return DateTimePickerBottomSheetFragment(onEmptyAvailableServices, returnDate, returnTime).apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_DATE_PICKER, isDatePicker)
                    putParcelable(ARG_QUOTA_REQUEST, quotaRequestModel)
                    putParcelable(ARG_CURRENT_QUOTA, currentQuota)
                    putParcelable(ARG_QUOTA_TYPE, quotaType)
                }
            }
        }
    }

    override fun returnSelectedTime(quote: QuoteMapped) {
        returnTime?.invoke(quote.time)
        dialog?.cancel()
    }

    // A null quote or one with no detailService skips returnDate entirely and reports empty
    // services instead. Otherwise the quote's quotasList is swapped for the full allQuotas before
    // the callback runs.
    override fun returnSelectedDate(quote: QuoteMapped?, serviceList: List<Service>?) {
        if(quote == null || quote.detailService.isEmpty()){
            onEmptyAvailableServices()
            dialog?.cancel()
            return
        }
        quote.apply {
            quotasList.clear()
            quotasList.addAll(allQuotas)
            returnDate?.invoke(quote, serviceList)
        }
        dialog?.cancel()
    }

    override fun returnNoQuotas() {
        onEmptyAvailableServices()
        dialog?.cancel()
    }

    // Empty items close the dialog and leave allQuotas untouched. In time mode the items are
    // stored but not shown, because the times come from currentQuote.
    override fun applyData(allQuotas: List<Quote>, items: List<QuoteMapped>) {
        if (items.isEmpty()) {
            onEmptyAvailableServices()
            dialog?.cancel()
            return
        }

        this.allQuotas.apply {
            clear()
            addAll(allQuotas)
        }

        if (isDatePicker) {
            adapterDates.setDates(items)
        }
    }

    // Because both lists are empty, applyData always takes its empty branch here, so an error
    // shows the toast, fires onEmptyAvailableServices and closes the dialog.
    override fun showErrorWithApplyData(message: String) {
        showShortToast(message = message)
        applyData(allQuotas = emptyList(), items = emptyList())
    }

    override fun showLoading() {
        binding.progressShimmer.root.show()
        binding.applyDateButton.makeInvisible()
    }

    override fun hideLoading() {
        // The transition begins before the visibility changes so that hiding the shimmer and
        // showing the button animate.
        TransitionManager.beginDelayedTransition(binding.root, autoTransition)
        binding.progressShimmer.root.hideGone()
        binding.applyDateButton.show()
    }

    // Called from onCreateDialog after the binding is inflated; only the recycler for the current
    // mode stays visible.
    private fun init() {
        with(binding) {
            recyclerDates.setVisibleOrGone(isDatePicker)
            recyclerTimes.setVisibleOrGone(!isDatePicker)

            if (!isDatePicker) {
                titleTextView.setText(
                    if(quotaType == QuotaType.PRODUCT_CART) {
                        R.string.datetime_picker_title_assemble_time
                    } else {
                        R.string.datetime_picker_title_delivery_time
                    }
                )
                // When the snapped item changes, selectTime runs for that position. The cast holds
                // because adapterTimes is set a few lines below, before any scroll can happen.
                val snapHelper = LinearSnapHelper()
                snapHelper.attachToRecyclerView(recyclerTimes)
                recyclerTimes.attachSnapOnScroll(snapHelper, onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChanged(position: Int) {
                        (recyclerTimes.adapter as TimePickerAdapter).selectTime(position)
                    }
                })
                recyclerTimes.adapter = adapterTimes
                // Time mode never receives items from applyData, so the list is filled once from
                // the quote passed in, or left empty if none was given.
                adapterTimes.updateTimes(currentQuote?.times ?: emptyList())
            } else {
                titleTextView.setText(
                    if(quotaType == QuotaType.PRODUCT_CART) {
                        R.string.datetime_picker_title_assemble_date
                    } else {
                        R.string.datetime_picker_title_delivery_date
                    }
                )
                // Date mode hides the second shimmer row.
                progressShimmer.linearSecond.hideGone()
                val snapHelper = LinearSnapHelper()
                snapHelper.attachToRecyclerView(recyclerDates)
                recyclerDates.attachSnapOnScroll(snapHelper, onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChanged(position: Int) {
                        (recyclerDates.adapter as DatePickerAdapter).selectDate(position)
                    }
                })
                recyclerDates.adapter = adapterDates
            }

            // The presenter decides from isDatePicker whether to answer with returnSelectedDate or
            // returnSelectedTime.
            applyDateButton.setOnClickListener {
                presenter.onQuoteSelected(currentQuote, isDatePicker)
            }
        }
    }

    // A date choice replaces currentQuote and reloads the time adapter with that quote's times.
    // For example, picking a quote with two times leaves two rows, and the button shows the
    // quote's formatDate.
    private fun onDateChanged(quote: QuoteMapped) {
        currentQuote = quote
        adapterTimes.apply {
            updateTimes(quote.times)
            notifyDataSetChanged()
        }
        binding.applyDateButton.text = getDisplayText()
    }

    // A time picked with no quote selected is ignored. Otherwise the time is written onto the
    // quote object itself, which returnSelectedTime later reads through the presenter.
    private fun onTimeChanged(time: String) {
        currentQuote ?: return
        currentQuote?.time = time
        selectedTime = time
        binding.applyDateButton.text = getDisplayText()
    }

    // Yields null, and so blank button text, until a date or a time has been chosen.
    private fun getDisplayText() = if (isDatePicker) currentQuote?.formatDate else selectedTime

    // currentQuote is read before the component is built because it feeds setQuotas and, for
    // PRODUCT_CART only, the request's startDate; other types get a null startDate. Injection
    // precedes super.onCreate so that the presenter exists when the base class asks
    // providePresenter for it.
    override fun onCreate(savedInstanceState: Bundle?) {
        currentQuote = arguments?.getParcelable(ARG_CURRENT_QUOTA)
        App.appComponent
            .getDateTimePickerBuilder()
            .setDatePicker(isDatePicker)
            .setRequestModel(quotaRequestModel?.copy(startDate = if(quotaType == QuotaType.PRODUCT_CART) currentQuote?.date else null))
            .setQuotaType(quotaType)
            .setQuotas(currentQuote)
            .build()
            .injectDateTimePicker(this)
        super.onCreate(savedInstanceState)
        // Recreated by the system with the no-argument constructor, the picker has lost its
        // callbacks, so it closes instead of taking a choice that would go nowhere.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog is discarded in favour of a BottomSheetDialog using the custom style.
        super.onCreateDialog(savedInstanceState)
        _binding = BottomDatePickerBinding.inflate(InflateExtensionsUtils.layoutInflater(requireContext()), null, false)
        return BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
            setContentView(binding.root)
            init()
        }
    }

    // Hands Moxy the injected instance instead of building a new one, so injection must already
    // have run.
    @ProvidePresenter
    fun providePresenter(): DateTimePickerPresenter = presenter

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // The presenter is released before the base class finishes destroying the fragment.
        presenter.onDestroy()
        super.onDestroy()
    }
}
