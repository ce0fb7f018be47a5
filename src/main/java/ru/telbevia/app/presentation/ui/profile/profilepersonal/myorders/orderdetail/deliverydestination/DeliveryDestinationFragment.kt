/*
 * Shows an order's delivery date and its assembly services, and lets the user pick new dates for
 * them. The presenter pushes an OrderDetailModel into applyData. bindDeliveryInfo renders the
 * first delivery or self-delivery service in the header, and setServicesData turns the remaining
 * services into adapter rows. Tapping the header or a row opens the date bottom sheet, and its
 * onDateSelected callback passes the choice to the presenter. updateDates then receives the
 * collected quotas keyed by order UID, rewrites the header or rows, and flags assembly dates that
 * fall before the delivery date, which disables saving.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.deliverydestination

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.databinding.FragmentDeliveryDestinationBinding
import ru.telbevia.app.domain.global.enums.IconService
import ru.telbevia.app.library.coreui.error.stripHtmlTags
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.deliverydestination.DeliveryDestinationPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.deliverydestination.DeliveryDestinationView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterSheetCallback
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.data.ServiceQuotasModel

class DeliveryDestinationFragment : BaseFragment(), DeliveryDestinationView, DateServiceFilterSheetCallback {

    private var binding: FragmentDeliveryDestinationBinding? = null
    /**
     * Throws if used before onCreateView has set binding.
     */
    private val viewBinding get() = binding!!
    private var selectedService: OrderDetailModel.OrderService? = null
    /**
     * Read from the arguments on first use and kept; null when the key is absent.
     */
    private val orderUidArg by uiLazy { arguments?.getString("ARG_ORDER_UID") }
    private val preOrderUidArg by uiLazy { arguments?.getString("ARG_PRE_ORDER_UID") }
    private val orderIdArg by uiLazy { arguments?.getString("ARG_ORDER_ID") }
    private val preOrderIdArg by uiLazy { arguments?.getString("ARG_PRE_ORDER_ID") }
    /**
     * Assembly services last shown in the list, kept so updateDates can check their dates after a
     * new delivery date is picked.
     */
    private var services = listOf<OrderDetailModel.OrderService>()
    /**
     * Delivery date picked in this screen; when set, isServiceDateAllowed compares against it
     * instead of the order's own delivery date.
     */
    private var serviceDate: Date? = null

    @InjectPresenter
    lateinit var presenter: DeliveryDestinationPresenter

    @ProvidePresenter
    fun createPresenter() = presenter

    /**
     * A row tap opens the date sheet for that row's order UID with the assembly order type, so the
     * result comes back through onDateSelected.
     */
    private val adapter = DeliveryDestinationAdapter(
        onItemClick = { delivery, _ ->
            DateServiceFilterBottomSheetFragment.newInstance(
                orderType = "AssemblingFurniture",
                orderUID = delivery.orderUID
            )
                .show(childFragmentManager, DateServiceFilterBottomSheetFragment::class.simpleName)
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The trace covers only the layout inflation.
        val deliveryDestinationTrace = FirebasePerformance.startTrace("onInflateDeliveryDestination")
        binding = FragmentDeliveryDestinationBinding.inflate(inflater)
        deliveryDestinationTrace.stop()
        return viewBinding.root
    }

    override fun initView() {
        val myTrace = FirebasePerformance.startTrace("initDeliveryDestination")
        viewBinding.toolbar.configure(
            title = getString(R.string.delivery_destination_title),
            backButtonListener = {
                onBackPressed()
            }
        )
        viewBinding.servicesRecycler.setAdapter(adapter)
        viewBinding.saveChangesButton.setOnClickListener {
            // Saving hands off to the presenter, which holds the quotas gathered through
            // onDateSelected.
            presenter.setServiceQuota()
        }
        myTrace.stop()
    }

    override fun applyData(data: OrderDetailModel) {
        viewBinding.servicesContainer.show()
        viewBinding.deliveryDate.show()
        bindDeliveryInfo(data)
        setServicesData(data)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDeliveryInfo(data: OrderDetailModel) {
        // Null when the order has no delivery or self-delivery service, and the texts below then
        // fall back to the prompt to choose a date.
        selectedService =
            data.services.firstOrNull { it.type is OrderDetailModel.ServiceType.Delivery || it.type is OrderDetailModel.ServiceType.SelfDelivery }
        if (data.readyForDelivery){
            viewBinding.title.text = when(data.deliveryIcon) {
                is IconService.DeliveryByPVZ -> getString(R.string.order_detail_will_be_delivered_till)
                else -> getString(R.string.order_detail_date_of_delivery)
            }
            viewBinding.subtitle.text = getServiceDateText(selectedService)
            // Comparing the rendered text with the prompt string is how the code tells that no
            // delivery date exists; the red text and double-chevron icon then ask the user to pick
            // one.
            when(getServiceDateText(selectedService)) {
                getString(R.string.order_detail_date_of_delivery_choose) -> {
                    viewBinding.subtitle.setTextColor(viewBinding.root.context.getColorFromRes(R.color.red_e60000))
                    viewBinding.editButton.setImageResource(R.drawable.ic_chevrons_double)
                }
                else -> viewBinding.editButton.setImageResource(R.drawable.ui_icv_pencil)
            }
            viewBinding.subtitle.setOnClickListener() {
                // Uses the delivery service's UID, then the order's UID, and an empty string if
                // both are missing.
                val orderUID = selectedService?.orderUID ?: data.orderUID ?: ""
                DateServiceFilterBottomSheetFragment.newInstance(
                    orderType = "GoodsDelivery",
                    orderUID = orderUID
                )
                    .show(childFragmentManager, DateServiceFilterBottomSheetFragment::class.simpleName)
            }
        } else viewBinding.deliveryDate.hideGone()
    }

    @SuppressLint("SetTextI18n")
    private fun setServicesData(data: OrderDetailModel) {
        // A null assemblyTime or a false canSet hides the services section entirely.
        if (data.assemblyTime?.canSet == true) {
            // Keeps one service per order UID; the input below is sorted by order UID
            val set =
                TreeSet<OrderDetailModel.OrderService> { a, b -> if (a.orderUID != b.orderUID) 1 else 0 }
            set.addAll(data.services
                .sortedBy { it.orderUID }
                .filter { service ->
                    !(service.type?.isDelivery() ?: true) && service.orderUID.isNotEmpty()
                }
            )
            adapter.submitList(set.map {
                DeliveryDestination(
                    title = it.name,
                    subtitle = getServiceDateText(
                        service = it,
                        isAssembly = true
                    ),
                    subtitleRed = getServiceDateText(selectedService) != getString(R.string.order_detail_date_of_delivery_choose) &&
                            getServiceDateText(it, isAssembly = true) == getString(R.string.order_detail_date_of_service_choose),
                    orderUID = it.orderUID
                )
            })
            // Kept in the same order as the submitted rows, for the date checks in updateDates.
            services = set.toList()
        } else viewBinding.servicesContainer.hideGone()
    }

    private fun getServiceDateText(
        service: OrderDetailModel.OrderService?,
        isAssembly: Boolean = false
    ): String {
        return service?.let {
            // Date without time gives day, month and year; date with time adds the time; no date
            // gives the assembly or delivery prompt depending on isAssembly.
            when {
                it.time.isNullOrEmpty() && it.date != null -> getString(
                    R.string.order_detail_date_of_delivery_no_time_body,
                    it.date.dayOfMonth,
                    it.date.mouth,
                    it.date.year
                )
                it.date != null -> getString(
                    R.string.order_detail_order_delivery,
                    it.date.dayOfMonth,
                    it.date.mouth,
                    it.date.year,
                    it.time
                )
                isAssembly -> getString(R.string.order_detail_date_of_service_choose)
                else -> getString(R.string.order_detail_date_of_delivery_choose)
            }
        } ?: if (isAssembly) {
            getString(R.string.order_detail_date_of_service_choose)
        } else {
            getString(R.string.order_detail_date_of_delivery_choose)
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true marks the back press as handled and leaves navigation to the presenter.
        return true
    }

    override fun showError(message: String) {
        viewBinding.warningLayout.message.text = message
        viewBinding.warningLayout.root.show()
        // The warning hides itself after three seconds; launchWhenStarted suspends the wait while
        // the view is below the started state.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(3000)
            hideWarning()
        }
    }

    override fun showLoading() {
        viewBinding.loadingProgress.root.show()
    }

    override fun hideLoading() {
        viewBinding.loadingProgress.root.hideGone()
    }

    private fun hideWarning() {
        viewBinding.warningLayout.root.hideGone()
    }

    private fun getOrderUid(): String? = orderUidArg
    private fun getPreOrderUid(): String? = preOrderUidArg
    private fun getOrderId(): String? = orderIdArg
    private fun getPreOrderId(): String? = preOrderIdArg

    override fun onCreate(savedInstanceState: Bundle?) {
        val deliveryDestinationCreateTrace = FirebasePerformance.startTrace("onCreateDeliveryDestination")
        // The component is built from the router and the four argument ids and injects the
        // presenter before super.onCreate runs, so the presenter already exists when the base
        // class's creation uses it.
        App
            .appComponent
            .getDeliveryDestinationBuilder()
            .setRouter(router2)
            .setOrderId(getOrderId())
            .setPreOrderId(getPreOrderId())
            .setOrderUid(getOrderUid())
            .setPreOrderUid(getPreOrderUid())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        deliveryDestinationCreateTrace.stop()
    }

    override fun updateDates(data: Map<String, DeliveryDestinationPresenter.OrderServiceQuota>) {
        // Saving is enabled once at least one quota was chosen, though the date checks below can
        // disable it again.
        viewBinding.saveChangesButton.setEnabled(data.isNotEmpty())
        data.keys.forEach { key ->
            if (data[key]?.orderType == "GoodsDelivery") {
                viewBinding.subtitle.setTextColor(viewBinding.root.context.getColorFromRes(R.color.color_4D4D4D))
                viewBinding.subtitle.text =
                    (data[key]?.quota?.serviceDate ?: "").formatShortDate() + " " + (data[key]?.quota?.serviceTime ?: "")
                viewBinding.editButton.setImageDrawable(viewBinding.root.context.getDrawableCompat(R.drawable.ui_icv_pencil))

                // serviceDate changes only when the date and time parse, so an unparsable quota
                // leaves the previous comparison date in place.
                data[key]?.quota?.parseServiceDate()?.let { serviceDate = it }

                // Each shown assembly service dated before the new delivery date gets its row
                // turned red, disables saving and shows the informer.
                for (i in services.indices) {
                    services[i].date?.date?.let {
                        if (isServiceDateAllowed(it)) {
                            adapter.items.firstOrNull { it.orderUID == services[i].orderUID }
                                ?.let { itemForUpdate ->
                                    itemForUpdate.subtitleRed = true
                                    viewBinding.saveChangesButton.setEnabled(false)
                                    showBottomInformer()
                                    adapter.updateItem(itemForUpdate)
                                }
                        }
                    }

                }
            } else applyServiceQuotas(data)
        }
    }

    /**
     * Joins the date and time with a literal T and parses from the start of the text; returns null
     * if that fails. Uses the context locale, or Russian when the fragment has no context.
     */
    fun ServiceQuotasModel.ServiceQuota.parseServiceDate(): Date? {
        return try {
            val dateFormat = SimpleDateFormat("dd.MM.yyyy'T'HH.mm-", context?.getLocaleOrDefault() ?: Locale("ru"))
            dateFormat.parse("$serviceDate" + "T" + "$serviceTime")
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Returns an empty string when the fragment is detached.
     */
    private fun String.formatShortDate(): String {
        val ctx = context ?: return ""
        val inputFormat = SimpleDateFormat("dd.MM.yyyy", ctx.getLocaleOrDefault())
        val date = inputFormat.parse(this)

        return date?.let {
            val outputFormat = SimpleDateFormat("dd MMM", ctx.getLocaleOrDefault())
            outputFormat.format(it)
        } ?: ""
    }

    /**
     * True when the delivery date is later than the given date. The date picked in this screen is
     * checked first, then the selected service's own date, and the result is false when neither
     * exists. Example: delivery on day 10 and service on day 8 gives true, so the service is
     * flagged.
     */
    private fun isServiceDateAllowed(date: Date): Boolean {
        return serviceDate?.let { it.after(date) }
            ?: selectedService?.date?.date?.let { it.after(date) } ?: false
    }

    private fun showBottomInformer() {
        viewBinding.updatedContainer.show()
        // The informer hides after three seconds.
        lifecycleScope.launch {
            delay(3000)
            withContext(Dispatchers.Main) {
                viewBinding.updatedContainer.hideGone()
            }
        }
    }

    /**
     * Keys that match no row are skipped. A matched row first takes the chosen date text and loses
     * its red mark, then is marked red again if its new date is before the delivery date.
     */
    private fun applyServiceQuotas(
        data: Map<String, DeliveryDestinationPresenter.OrderServiceQuota>
    ) = data.keys.forEach { key ->
        adapter.items.find { it.orderUID == key }?.let { item ->
            item.subtitle = (
                (data[key]?.quota?.serviceDate
                    ?: "").formatShortDate() + " " + (data[key]?.quota?.serviceTime ?: "")
            )
            item.subtitleRed = false
            data[key]?.quota?.parseServiceDate()?.let { date ->
                if (isServiceDateAllowed(date)) {
                    item.subtitleRed = true
                    viewBinding.saveChangesButton.setEnabled(false)
                    showBottomInformer()
                }
            }
            adapter.updateItem(item)
        }
    }

    /**
     * The date sheet closes itself and calls this when the service has no free times.
     */
    override fun onDismiss() {
        // Called when the date sheet closes itself because the service has no free times, so the
        // user is told why.
        super.onDismiss()
        showEmptyServiceTimesMessage()
    }

    /**
     * Nothing happens on apply; picks already arrive through onDateSelected.
     */
    override fun onApply() = Unit

    override fun onDateSelected(orderUID: String, type: String, quota: ServiceQuotasModel.ServiceQuota) {
        // Passes the order UID together with the sheet's order type and chosen quota, so
        // updateDates can later tell the delivery quota from assembly ones.
        presenter.putServiceQuota(orderUID to DeliveryDestinationPresenter.OrderServiceQuota(type, quota))
    }

    override fun onError(error: String) {
        // HTML tags are stripped from the sheet's error text before it is shown.
        showMessageDialog(error.stripHtmlTags())
    }

    private fun showEmptyServiceTimesMessage() {
        showMessageDialog(message = getString(R.string.order_detail_empty_service_times_message))
    }

    /**
     * The dialog can't be dismissed by tapping outside it and offers only an OK button. It needs
     * the view to exist, because its context comes from view.
     */
    private fun showMessageDialog(message: String) {
        AlertDialogHelper(
            context = view?.context!!,
            message = message,
            centeringTitle = false,
            title = "",
            cancelable = false
        ).apply {
            setPositiveButton(getString(R.string.ok))
            create().show()
        }
    }

    /**
     * Empty companion object.
     */
    companion object
}
