/*
 * A bottom-sheet dialog for choosing a date and a time slot from service quotas that the injected
 * presenter loads. The presenter sends the quota list to applyData. That method groups the quotas
 * by date into quotasByDate and fills the dates list. Each date pick refills the times list from
 * that map, and each date or time pick updates selectedQuota and the confirm button's label.
 * Confirming hands the chosen quota, together with the order UID and type, to a parent fragment
 * that implements DateServiceFilterSheetCallback. The view binding exists only between
 * onCreateDialog and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDateServicePickerBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdateservice.FilterDateServicePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdateservice.FilterDateServiceView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.OutPutFormat
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatDateBySelector
import ru.telbevia.app.presentation.utills.OnSnapPositionChangeListener
import ru.telbevia.app.presentation.utills.attachSnapOnScroll
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.data.ServiceQuotasModel
import ru.telbevia.domain.models.data.ServiceQuotasModel.ServiceQuota

class DateServiceFilterBottomSheetFragment : MvpAppCompatDialogFragment(), FilterDateServiceView {
    @InjectPresenter
    lateinit var presenter: FilterDateServicePresenter
    /**
     * Read lazily from the arguments that newInstance sets; a missing value becomes an empty
     * string.
     */
    private val orderUID: String by uiLazy { requireArguments().getString("ARG_ORDER_UID").orEmpty() }
    private val orderType: String by uiLazy { requireArguments().getString("ARG_ORDER_TYPE").orEmpty() }
    private var binding: BottomDateServicePickerBinding? = null
    /**
     * Keyed by serviceDate; each list is sorted by serviceTime and has duplicate times removed.
     * The map stays empty until applyData receives a non-empty list.
     */
    private var quotasByDate: Map<String, List<ServiceQuota>> = emptyMap()
    /**
     * The last quota picked from either list. While it is null, tapping confirm does nothing.
     */
    private var selectedQuota: ServiceQuota? = null

    private val autoTransition: AutoTransition by lazy(LazyThreadSafetyMode.NONE) {
        AutoTransition()
    }

    private val adapterDates: DatesServiceFilterAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DatesServiceFilterAdapter(::onDateChanged)
    }

    private val adapterTimes: TimesServiceFilterAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TimesServiceFilterAdapter(::onTimeChanged)
    }

    /**
     * Moxy asks for the presenter through this method, so it returns the instance injected in
     * onCreate instead of building a new one.
     */
    @ProvidePresenter
    fun createPresenter(): FilterDateServicePresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate, because the superclass requests the presenter
        // during that call and the lateinit field would otherwise be unset.
        App.appComponent.getDateServiceFilterBuilder()
            .setOrderType(orderType).setOrderUID(orderUID).build().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // The binding is inflated here rather than in onCreateView, because the BottomSheetDialog
        // built below uses its root as content.
        binding = BottomDateServicePickerBinding.inflate(requireContext().inflater())
        return BottomSheetDialog(
            requireContext(),
            R.style.CustomBottomSheetDialog_NotDraggable
        ).also { it.setContentView(binding().root) }.also { init() }
    }

    private fun init() = with(binding()) {
        // The delivery block stays visible only for the "GoodsDelivery" order type.
        if (orderType != "GoodsDelivery") bottomDelivery.hideGone()
        titleTextView.text =
            when (orderType) {
                "GoodsDelivery" -> getString(R.string.order_detail_choose_time_and_date_delivery)
                "SelfDelivery" -> getString(R.string.order_detail_choose_time_and_date_self_delivery)
                else -> getString(R.string.order_detail_choose_time_and_date_service)
            }

        val timesSnapHelper: SnapHelper = LinearSnapHelper()
        timesSnapHelper.attachToRecyclerView(recyclerTimes)
        val datesSnapHelper: SnapHelper = LinearSnapHelper()
        datesSnapHelper.attachToRecyclerView(recyclerDates)
        // When a fling settles on a new item, the matching adapter is told to select that
        // position. The casts rely on the adapters that are assigned at the end of init.
        recyclerTimes.attachSnapOnScroll(timesSnapHelper, onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
            override fun onSnapPositionChanged(position: Int) =
                (recyclerTimes.adapter as TimesServiceFilterAdapter).selectPosition(position)
        })
        recyclerDates.attachSnapOnScroll(datesSnapHelper, onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
            override fun onSnapPositionChanged(position: Int) =
                (recyclerDates.adapter as DatesServiceFilterAdapter).selectPosition(position)
        })
        recyclerDates.adapter = adapterDates
        recyclerTimes.adapter = adapterTimes
        applyDateButton.setOnClickListener(::onConfirmClick)
    }

    /**
     * The dialog closes after confirming even when no parent listens.
     */
    private fun onConfirmClick(view: View) {
        selectedQuota?.let { quota ->
            getCallback()?.onDateSelected(orderUID, orderType, quota)
            dialog?.dismiss()
        }
    }

    private fun getCallback(): DateServiceFilterSheetCallback? {
        // Only a parent fragment that implements the interface gets events; in any other host,
        // every callback is skipped.
        return parentFragment as? DateServiceFilterSheetCallback
    }

    /**
     * Picking a date selects that date's quota, swaps in its time slots and scrolls the times list
     * back to its first slot.
     */
    private fun onDateChanged(quota: ServiceQuota) {
        selectedQuota = quota
        quotasByDate[quota.serviceDate]?.let(adapterTimes::updateTimes)
        adapterTimes.notifyDataSetChanged()
        binding().recyclerTimes.scrollToPosition(0)
        binding().applyDateButton.text = "${getFormattedDate()} ${formatTimeRange()}"
    }

    private fun onTimeChanged(quota: ServiceQuota) {
        selectedQuota = quota
        binding().applyDateButton.text = "${getFormattedDate()} ${formatTimeRange()}"
    }

    /**
     * An empty list closes the sheet and reports onDismiss; otherwise the parent gets onApply.
     */
    override fun applyData(items: List<ServiceQuota>): Unit = with(binding()) {
        applyDateButton.show()
        TransitionManager.beginDelayedTransition(root, autoTransition)
        if (items.isEmpty()) {
            getCallback()?.onDismiss()
            dialog?.cancel()
        } else {
            getCallback()?.onApply()
            // For example, the quotas (d1, "12.00-14.00"), (d1, "10.00-12.00"), (d1,
            // "10.00-12.00") and (d2, "09.00-11.00") give d1 → [10.00-12.00, 12.00-14.00] and d2 →
            // [09.00-11.00]. The sort compares the time strings as text.
            quotasByDate =
                items
                    .groupBy(ServiceQuotasModel.ServiceQuota::serviceDate)
                    .mapValues { (_, values) ->
                        values
                            .sortedBy(ServiceQuotasModel.ServiceQuota::serviceTime)
                            .distinctBy(ServiceQuotasModel.ServiceQuota::serviceTime)
                    }

            // The dates list gets the first quota for each date, in input order.
            adapterDates.setDates(
                items.distinctBy(ServiceQuotasModel.ServiceQuota::serviceDate)
            )
            // The times list starts with the slots for the date of the first item received.
            quotasByDate[items.first().serviceDate]?.let(adapterTimes::updateTimes)
        }
    }

    private fun getFormattedDate(): String? {
        return selectedQuota?.serviceDate?.let { formatDateBySelector(it) { OutPutFormat.DAY_AND_MONTH_SHORT } }
    }

    // serviceTime holds a range in the HH.mm-HH.mm form
    private fun formatTimeRange(): String? {
        // SimpleDateFormat.parse(String) does not need to consume the whole text, so "HH.mm-"
        // reads only the start time. In the full pattern, the second HH.mm overwrites the first.
        // "10.00-12.00" becomes "с 10:00 " plus "до 12:00".
        if (selectedQuota == null) return null
        val locale = context?.getLocaleOrDefault()
        val startTime = SimpleDateFormat("HH.mm-", locale)
            .parse(selectedQuota!!.serviceTime)
            ?.let { SimpleDateFormat("с HH:mm ", locale).format(it) } ?: ""
        val endTime = SimpleDateFormat("HH.mm-HH.mm", locale)
            .parse(selectedQuota!!.serviceTime)
            ?.let { SimpleDateFormat("до HH:mm", locale).format(it) } ?: ""

        return startTime + endTime
    }

    /**
     * When a parent listens, the error is passed to it and the sheet is cancelled. Otherwise the
     * warning stays inline and is hidden again below.
     */
    override fun showError(message: String): Unit = with(binding()) {
        warningLayout.show()
        warningText.text = message
        val callback = getCallback()
        if (callback != null) {
            dialog?.cancel()
            callback.onError(message)
        } else {
            TransitionManager.beginDelayedTransition(root, autoTransition)
            // hide the warning again after three seconds
            lifecycleScope.launch(Dispatchers.Main) {
                delay(3000)
                warningLayout.hideGone()
                TransitionManager.beginDelayedTransition(root, autoTransition)
            }
        }
    }

    override fun hideLoading() = binding().progressShimmer.root.hideGone()

    /**
     * The confirm button stays hidden while loading, and applyData shows it again.
     */
    override fun showLoading() = with(binding()) {
        progressShimmer.root.show()
        applyDateButton.hideGone()
    }

    /**
     * This throws if it is called before onCreateDialog or after onDestroyView.
     */
    private fun binding() = binding!!

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so that views from the destroyed dialog are not held.
        binding = null
    }

    companion object {
        /**
         * These argument keys must match the ones that the orderUID and orderType fields read.
         */
        fun newInstance(orderType: String, orderUID: String): DateServiceFilterBottomSheetFragment =
            DateServiceFilterBottomSheetFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("ARG_ORDER_TYPE", orderType)
                        putString("ARG_ORDER_UID", orderUID)
                    }
                }
    }
}
