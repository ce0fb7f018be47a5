/*
 * Shows a bottom-sheet dialog where the user picks a date and then a time slot for a service, and
 * submits that pair through the presenter. The presenter supplies dates through applyData. When
 * the dates adapter reports a choice, onDateChanged clears the time and reloads the times list,
 * and onTimeChanged records the chosen slot. The apply button sends the selected ids.
 * serviceUpdateSuccess then passes the chosen strings to a parent fragment that implements
 * DateFilterSheetCallback and closes the sheet. The binding exists only between onCreateDialog and
 * onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.datefilter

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
import ru.telbevia.app.data.global.network.model.OrderDetailDateBaseNetModel
import ru.telbevia.app.databinding.BottomDatePickerBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdate.FilterDatePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdate.FilterDateView
import ru.telbevia.app.presentation.utills.OnSnapPositionChangeListener
import ru.telbevia.app.presentation.utills.attachSnapOnScroll
import ru.telbevia.app.presentation.utills.extension.clearText
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.show

class DateFilterBottomSheetFragment : MvpAppCompatDialogFragment(), FilterDateView {

  companion object {

    private const val ARG_SERVICE_ID = "ARG_SERVICE_ID"
    private const val ARG_SERVICE_TYPE = "ARG_SERVICE_TYPE"

    /**
     * The service id and type travel as fragment arguments, and onCreate reads them lazily to
     * build the injection component.
     */
    fun newInstance(serviceId: String, serviceType: String): DateFilterBottomSheetFragment {
      val fragment = DateFilterBottomSheetFragment()
      val args = Bundle()
      args.putString(ARG_SERVICE_ID, serviceId)
      args.putString(ARG_SERVICE_TYPE, serviceType)
      fragment.arguments = args
      return fragment
    }
  }

  private var _binding: BottomDatePickerBinding? = null
  private var selectedDate: OrderDetailDateBaseNetModel.OrderDetailDateModel? = null
  private var selectedTime: OrderDetailDateBaseNetModel.OrderDetailDateModel.OrderDetailTimesModel? = null

  /**
   * If an argument is missing, it falls back to an empty string instead of failing.
   */
  private val serviceId by uiLazy { requireArguments().getString(ARG_SERVICE_ID) ?: "" }
  private val serviceType by uiLazy { requireArguments().getString(ARG_SERVICE_TYPE) ?: "" }
  private val autoTransition by lazy(LazyThreadSafetyMode.NONE) { AutoTransition() }

  @InjectPresenter lateinit var presenter: FilterDatePresenter

  private val datesAdapter: DatesFilterAdapter by lazy {
    DatesFilterAdapter(dateChanged = { onDateChanged(it) })
  }

  private val timesAdapter: TimesFilterAdapter by lazy {
    TimesFilterAdapter(timeChanged = { onTimeChanged(it) })
  }

  /**
   * Resolved on each access, so it is null when there is no parent fragment or the parent does not
   * implement the callback, and every callback call is then skipped.
   */
  private val callback: DateFilterSheetCallback?
    get() = parentFragment as? DateFilterSheetCallback

  /**
   * Throws if used outside the window between onCreateDialog and onDestroyView.
   */
  private val binding: BottomDatePickerBinding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so that the presenter field is already set when Moxy
    // asks providePresenter for the presenter.
    App.appComponent
      .filterDateComponentBuilder().setServiceId(serviceId).setServiceType(serviceType).build()
      .inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)
    // Inflated here instead of in onCreateView because the fragment builds its own
    // BottomSheetDialog, and setContentView attaches the root.
    _binding = BottomDatePickerBinding.inflate(requireContext().inflater(), null, false)
    val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog_NotDraggable)
    dialog.setContentView(binding.root)
    setupViews()

    return dialog
  }

  override fun onDestroy() {
    presenter.onDestroy()
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun setupViews() {
    val timesSnapHelper = LinearSnapHelper()
    timesSnapHelper.attachToRecyclerView(binding.recyclerTimes)

    val datesSnapHelper = LinearSnapHelper()
    datesSnapHelper.attachToRecyclerView(binding.recyclerDates)

    // The snap listeners cast the lists' adapters, so they rely on the adapters assigned below.
    binding.recyclerTimes.attachSnapOnScroll(
      snapHelper = timesSnapHelper,
      onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
        override fun onSnapPositionChanged(position: Int) {
          (binding.recyclerTimes.adapter as TimesFilterAdapter).selectTime(position)
        }
      }
    )

    binding.recyclerDates.attachSnapOnScroll(
      snapHelper = datesSnapHelper,
      onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
        override fun onSnapPositionChanged(position: Int) {
          (binding.recyclerDates.adapter as DatesFilterAdapter).selectDate(position)
        }
      }
    )

    binding.recyclerDates.adapter = datesAdapter
    binding.recyclerTimes.adapter = timesAdapter

    binding.applyDateButton.setOnClickListener {
      // A missing selection is sent as an empty string, and selectedTime stays null until the
      // times adapter reports a slot after the latest date change.
      presenter.setServiceTime(selectedTime?.id ?: "", selectedDate?.date ?: "")
    }
  }

  private fun onDateChanged(date: OrderDetailDateBaseNetModel.OrderDetailDateModel) {
    selectedDate = date
    // After a date change the label shows the new date's first slot, but apply sends an empty time
    // id until a time is reported.
    selectedTime = null
    timesAdapter.setTimes(date.times)
    timesAdapter.notifyDataSetChanged()
    binding.applyDateButton.text = "${date.date} ${date.times?.firstOrNull()?.time ?: ""}"
  }

  private fun onTimeChanged(time: OrderDetailDateBaseNetModel.OrderDetailDateModel.OrderDetailTimesModel) {
    // Any time reported before a date has been chosen is ignored.
    if (selectedDate == null) return

    selectedTime = time
    binding.applyDateButton.text = "${selectedDate?.date} ${time.time}"
  }

  override fun serviceUpdateSuccess() {
    // These are the display texts of the date and time, not the ids sent to the presenter.
    callback?.onDateTimeSelected(selectedDate?.date ?: "", selectedTime?.time ?: "")
    dialog?.cancel()
  }

  @ProvidePresenter
  fun providePresenter(): FilterDatePresenter = presenter

  override fun showError(message: String) {
    showShortToast(message)
  }

  override fun hideLoading() {
    TransitionManager.beginDelayedTransition(binding.root, autoTransition)
    binding.progressShimmer.root.hideGone()
    binding.applyDateButton.show()
  }

  override fun showLoading() {
    binding.progressShimmer.root.show()
    binding.applyDateButton.hideGone()
  }

  override fun hideApplyLoading() {
    binding.progressButtonApply.hideGone()
    // Restores the label that showApplyLoading cleared, and uses the selected date's first slot
    // when no time has been chosen.
    binding.applyDateButton.text =
      "${selectedDate?.date ?: ""} ${selectedTime?.time ?: selectedDate?.times?.firstOrNull()?.time ?: ""}"
    binding.applyDateButton.enable()

    // Undoes the layout suppression set in showApplyLoading, which kept the lists from scrolling
    // while the request ran.
    binding.recyclerDates.suppressLayout(false)
    binding.recyclerTimes.suppressLayout(false)
  }

  override fun showApplyLoading() {
    binding.progressButtonApply.show()
    binding.applyDateButton.clearText()
    binding.applyDateButton.disable()

    binding.recyclerDates.suppressLayout(true)
    binding.recyclerTimes.suppressLayout(true)
  }

  override fun applyData(items: List<OrderDetailDateBaseNetModel.OrderDetailDateModel>) {
    // With no dates at all, the sheet notifies the parent and closes instead of showing empty
    // pickers.
    if (items.isEmpty()) {
      callback?.onNoDatesAvailable()
      dialog?.cancel()
      return
    }

    datesAdapter.setDates(items)
    // Times are preloaded from the first date, but selectedDate stays null until the dates adapter
    // reports a choice.
    timesAdapter.setTimes(items.firstOrNull()?.times ?: listOf())
  }
}
