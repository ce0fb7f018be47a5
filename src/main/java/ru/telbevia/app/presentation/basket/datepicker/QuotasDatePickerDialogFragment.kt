/*
 * Shows a bottom sheet where the user picks either a date or a time slot from a SlotUiModel by
 * scrolling a snapping list, and reports the choice to the parent fragment. newInstance packs the
 * mode flags, the quotas and an optional preselected date into arguments, and lazy properties read
 * them back. setupViews shows one of the two recyclers and attaches a LinearSnapHelper to it. Each
 * snap sets selectedDate or selectedSlot and the button text. The apply button passes the current
 * selection to IQuotasCallback and then dismisses the sheet.
 */
package ru.telbevia.app.presentation.basket.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearSnapHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDatePickerBinding
import ru.telbevia.app.presentation.checkout.adapterdelegates.DatePickerItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.TimePickerItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.mappers.toDatePickerItems
import ru.telbevia.app.presentation.checkout.adapterdelegates.mappers.toTimePickerItems
import ru.telbevia.app.presentation.utills.OnSnapPositionChangeListener
import ru.telbevia.app.presentation.utills.attachSnapOnScroll
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.presentation.SlotUiModel
import kotlin.LazyThreadSafetyMode

class QuotasDatePickerDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; setupViews, selectDate and selectTime dereference it with !!, so they
     * must only run after the view has been inflated.
     */
    private var binding: BottomDatePickerBinding? = null

    /**
     * Null when the parent fragment does not implement IQuotasCallback; the apply button then
     * dismisses without reporting anything.
     */
    private val quotasCallback: IQuotasCallback? by lazy {
        parentFragment as? IQuotasCallback
    }

    /**
     * Picks date mode or time mode; newInstance always writes this key, so the exception only
     * fires for an instance built without it.
     */
    private val isDatePicker: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_IS_DATE_PICKER)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_IS_DATE_PICKER\" from type " +
                    Boolean::class.javaObjectType.canonicalName + " was not found"
            )
        }
        value
    }

    /**
     * Only chooses the title strings and the flag passed back through the callback; it does not
     * change which slots are listed.
     */
    private val isServicesPicker: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_IS_SERVICES_PICKER)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_IS_SERVICES_PICKER\" from type " +
                    Boolean::class.javaObjectType.canonicalName + " was not found"
            )
        }
        value
    }

    /**
     * Required source of all dates and time slots, read on first access and then cached.
     */
    private val quotas: SlotUiModel by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_QUOTAS)
        if (value !is SlotUiModel) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_QUOTAS\" from type " +
                    SlotUiModel::class.java.canonicalName + " was not found"
            )
        }
        value
    }

    // The selected date is optional, so only a value of another type is rejected
    private val selectedDateQuota: String? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_SELECTED_DATE_QUOTA)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_SELECTED_DATE_QUOTA\" from type " +
                    String::class.java.canonicalName + " was not found"
            )
        }
        value as String?
    }

    /**
     * Rebuilt on every access, so each snap event in date mode recomputes the list; its indices
     * match the submitted items because both come from the same build.
     */
    private val dates: List<String?>
        get() = buildDates()

    private fun buildDates(): List<String?> {
        val result = arrayListOf<String?>()

        // Ad-hoc for add empty space before list
        repeat(2) {
            // Two leading and two trailing nulls let the first and last real dates reach the snap
            // position. For slot dates A, A, B the result is [null, null, A, B, null, null];
            // position 2 selects A, and positions 0, 1, 4 and 5 select nothing.
            result.add(0, null)
        }

        result.addAll(quotas.slots.map { it.date }.distinct())

        // Empty space after list
        repeat(2) {
            result.add(null)
        }

        return result.toList()
    }

    private val dateAdapter by uiLazy {
        asyncListDifferDelegationAdapter(DatePickerItem.delegate())
    }

    private val timeAdapter by uiLazy {
        asyncListDifferDelegationAdapter(TimePickerItem.createDelegate())
    }

    /**
     * Stays null until the first snap callback; if none arrives, the apply button dismisses
     * without a callback.
     */
    private var selectedDate: String? = null
    private var selectedSlot: SlotUiModel.Slot? = null
    /**
     * Mirrors the items last submitted to timeAdapter, including the null padding, so snap
     * positions index straight into it.
     */
    private val timeSlots = mutableListOf<SlotUiModel.Slot?>()

    companion object {

        private const val ARG_IS_DATE_PICKER = "ARG_IS_DATE_PICKER"
        private const val ARG_IS_SERVICES_PICKER = "ARG_IS_SERVICES_PICKER"
        private const val ARG_QUOTAS = "ARG_QUOTAS"
        private const val ARG_SELECTED_DATE_QUOTA = "ARG_SELECTED_DATE_QUOTA"

        // The optional selected date is what fills the time list in time mode; without it that
        // list stays empty.
        fun newInstance(
            isDatePicker: Boolean = true,
            isServicesPicker: Boolean = false,
            quotas: SlotUiModel,
            selectedDateQuota: String?
        ): QuotasDatePickerDialogFragment = QuotasDatePickerDialogFragment().apply {
            arguments = bundleOf(
                ARG_IS_DATE_PICKER to isDatePicker,
                ARG_IS_SERVICES_PICKER to isServicesPicker,
                ARG_QUOTAS to quotas,
                ARG_SELECTED_DATE_QUOTA to selectedDateQuota,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        binding = BottomDatePickerBinding
            .inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog

    private fun setupViews() = binding!!.let { b ->
        b.recyclerDates.setVisibleOrGone(isDatePicker)
        b.recyclerTimes.setVisibleOrGone(!isDatePicker)
        b.applyDateButton.setOnClickListener {
            // Only the selection for the active mode is reported, and nothing is reported while it
            // is still null.
            if (isDatePicker) selectedDate?.let {
                quotasCallback?.onDateConfirmed(date = it, isServicesSlot = isServicesPicker)
            } else selectedSlot?.let {
                quotasCallback?.onTimeConfirmed(slot = it, isServicesSlot = isServicesPicker)
            }

            // Runs whether or not a callback was made.
            dismiss()
        }

        if (isDatePicker) {
            b.titleTextView.setText(
                if (isServicesPicker) R.string.datetime_picker_title_assemble_date else R.string.datetime_picker_title_delivery_date
            )
            b.progressShimmer.linearSecond.hideGone()

            val snapHelper = LinearSnapHelper().also { it.attachToRecyclerView(b.recyclerDates) }
            b.recyclerDates.attachSnapOnScroll(
                snapHelper = snapHelper,
                onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChanged(position: Int) {
                        // A null entry is padding, so snapping onto it leaves the previous
                        // selection in place.
                        dates[position]?.let {
                            selectDate(date = it)
                        }
                    }
                }
            )

            b.recyclerDates.adapter = dateAdapter
            dateAdapter.submitItems(dates.toDatePickerItems())

        } else {
            b.titleTextView.setText(
                if (isServicesPicker) R.string.datetime_picker_title_assemble_time else R.string.datetime_picker_title_delivery_time
            )
            val snapHelper = LinearSnapHelper().also { it.attachToRecyclerView(b.recyclerTimes) }
            b.recyclerTimes.attachSnapOnScroll(
                snapHelper = snapHelper,
                onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChanged(position: Int) {
                        // Padding positions are skipped here in the same way as in the date list.
                        timeSlots[position]?.let {
                            selectTime(slot = it)
                        }
                    }
                }
            )

            b.recyclerTimes.adapter = timeAdapter
            // With no preselected date, timeAdapter never receives items and timeSlots stays
            // empty.
            selectedDateQuota?.let {
                updateTimes(date = it)
            }
        }
    }

    private fun selectDate(date: String) {
        selectedDate = date

        binding!!.applyDateButton.text = date
    }

    private fun selectTime(slot: SlotUiModel.Slot) {
        selectedSlot = slot

        binding!!.applyDateButton.text = slot.time
    }

    private fun updateTimes(date: String) {
        // Slots keep their original order within each date group.
        val slotsByDates = quotas.slots
            .groupBy(SlotUiModel.Slot::date)

        // A date with no slots yields an empty group, so the list holds only the four padding
        // nulls and no time can be selected.
        val newTimeSlots = slotsByDates[date] ?: emptyList()

        // Cleared first so that repeated calls replace the list instead of growing it.
        timeSlots.clear()
        repeat(2) { timeSlots.add(0, null) }
        timeSlots.addAll(newTimeSlots)
        repeat(2) { timeSlots.add(null) }

        timeAdapter.submitItems(timeSlots.toTimePickerItems())
    }

    /**
     * Implemented by the parent fragment; isServicesSlot echoes the mode flag given to
     * newInstance.
     */
    interface IQuotasCallback {
        fun onDateConfirmed(date: String, isServicesSlot: Boolean)
        fun onTimeConfirmed(slot: SlotUiModel.Slot, isServicesSlot: Boolean)
    }
}
