/*
 * Shows one order's details as a Moxy view that its presenter drives through applyData, loading,
 * courier, payment and cancellation callbacks. onCreate builds the dependency component from the
 * argument bundle written by newInstance and injects the fragment. onCreateView inflates the
 * binding, and init attaches the three list adapters. applyData stores the model, fills the
 * summary views, and builds the details list in a fixed order: address, cash-and-carry, delivery
 * date and pass rows, then service rows appended by createServices. Bottom sheets opened in
 * childFragmentManager report back through the two sheet callback interfaces, and the fragment
 * relays each result to the presenter.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.firebase.perf.FirebasePerformance

import java.util.TreeSet

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.data.global.network.model.orders.DateOrder
import ru.telbevia.app.databinding.FragmentOrderDetailBinding
import ru.telbevia.app.domain.global.enums.IconService
import ru.telbevia.app.domain.global.enums.StatusService
import ru.telbevia.app.domain.global.models.VehicleDataModel
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.OrderDetailPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.OrderDetailView
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.CancellationCauseType
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.OrderPaymentContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.OutPutFormat
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatDateBySelector
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatLocalDateBySelector
import ru.telbevia.app.presentation.ui.profile.profilepersonal.helper.attachLkIxreNiaHelper
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.formatOrderNumber
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.getOrderStatusText
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.formatPhone
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.adapters.OrderDetailsAdapter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.OrderCancellationCauseBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.OrderCancellationCauseSheetCallback
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.done.SuccessfullyRefundedBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refund.UnSuccessfullyCancelledBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo.RefundInfoBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments.SuccessfullyPayedBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterSheetCallback
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.successfullychanged.SuccessfullyChangedBottomSheetFragment
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import ru.telbevia.app.presentation.utills.extension.AlertTemplateUtils
import ru.telbevia.app.presentation.utills.extension.dialPhoneUri
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.openUrlWithErrorHandling
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.parseDateTime
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.showLongToast
import ru.telbevia.core_ui.stripHtmlTags
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.data.ServiceQuotasModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.insets.applyInsets
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
 * Implements the two sheet callback interfaces so the cancellation-cause and date-filter sheets
 * opened by this fragment can return their results here.
 */
class OrderDetailFragment :
    BaseFragment(), OrderDetailView,
    OrderCancellationCauseSheetCallback,
    DateServiceFilterSheetCallback {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, so binding must not be read outside that window or the !! throws.
     */
    private var _binding: FragmentOrderDetailBinding? = null
    private val binding get() = _binding!!
    /**
     * Set by showQuota and cleared by hideLoading; while it is true, onBackPressed does not
     * forward the back event to the presenter.
     */
    private var isQuotaSet = false

    @Inject
    public lateinit var screens: Screens

    @Inject
    public lateinit var preferenceStorage: PreferenceStorage
    /**
     * Last model passed to applyData; showRefundItems reads its returnClaim list, and it stays
     * null until the first applyData call.
     */
    private var orderModel: OrderDetailModel? = null

    @InjectPresenter
    public lateinit var presenter: OrderDetailPresenter

    @ProvidePresenter
    fun providePresenter(): OrderDetailPresenter = presenter

    /**
     * Once expandList sets this, updateProducts shows every product on later calls, such as a
     * refresh, instead of the first three; nothing in this class resets it.
     */
    private var productsExpanded = false
    /**
     * The first Delivery or SelfDelivery service of the current order, set in applyData before the
     * detail builders run; the delivery rows take their orderUID from it, and createServices
     * compares its date text.
     */
    private var deliveryService: OrderDetailModel.OrderService? = null


    /**
     * Routes detail-row clicks: delivery and service rows open the date-filter sheet, which
     * answers through onDateSelected. Address rows open their link, and self-delivery rows run
     * their action.
     */
    private val detailsAdapter = OrderDetailsAdapter { model ->
        when (model) {
            is OrderDetailModel.Detail.Delivery -> {
                // The presenter gets the row's isEmpty flag before the sheet opens; the type
                // string passed to openDateFilter later comes back as the type argument of
                // onDateSelected.
                presenter.onDeliveryDateClick(model.isEmpty)
                openDateFilter("GoodsDelivery", model.orderUID ?: orderUID.orEmpty())
            }
            is OrderDetailModel.Detail.Service -> {
                presenter.onServiceDateClick(model.isEmpty)
                // When the row carries no orderUID, the fragment's own ARG_ORDER_UID argument is
                // used, and an empty string is used if that is missing too.
                openDateFilter("AssemblingFurniture", model.orderUID ?: orderUID.orEmpty())
            }
            is OrderDetailModel.Detail.Address -> openLink(model.link.orEmpty())
            is OrderDetailModel.Detail.SelfDelivery -> when (model.action) {
                // Read-only self-delivery rows from addPassItems carry no action, so clicking them
                // falls through to Unit.
                OrderDetailModel.Detail.SelfDelivery.Action.SELECT_DATE -> presenter.openSelfDeliveryMap()
                OrderDetailModel.Detail.SelfDelivery.Action.FILL_PASS -> presenter.onFillPassClick()
                else -> Unit
            }
            else -> Unit
        }
    }

    /**
     * The four callbacks are open details, add to basket, favourite toggle and more menu. Add to
     * basket sends the articul as the product id when productId is null.
     */
    private val orderProductsAdapter = OrderProductsAdapter(
        { product -> presenter.openProductDetails(product.articul, product.productId) },
        { product ->
            presenter.addToBasket(
                product.articul,
                product.productId ?: product.articul
            )
        },
        // The adapter sets the product's new favourite state before this runs.
        { product -> if (product.isFavorite) presenter.addFavorite(product) else presenter.deleteFavorite(product) },
        { product -> presenter.onProductMoreClick(product) }
    )

    /**
     * Receives the full, unfiltered services list from createServices.
     */
    private val servicesAdapter = OrderServicesAdapter()

    /**
     * The arguments are read lazily from the bundle built by newInstance; onCreate reads them
     * first while building the component.
     */
    private val orderId by uiLazy { arguments?.getString(ARG_ORDER_ID) }
    private val preOrderId by uiLazy { arguments?.getString(ARG_PRE_ORDER_ID) }
    private val orderUID by uiLazy { arguments?.getString(ARG_ORDER_UID) }
    private val preOrderUID by uiLazy { arguments?.getString(ARG_PRE_ORDER_UID) }
    private val statusTitleFromMain by uiLazy { arguments?.getString(ARG_STATUS_FROM_MAIN) }
    /**
     * The page type is stored by enum name, so valueOf restores it; a name that matches no
     * constant makes valueOf throw IllegalArgumentException.
     */
    private val lastScreen by uiLazy { arguments?.getString(ARG_LAST_SCREEN)?.let { PageType.valueOf(it) } }
    /**
     * getBoolean returns false when the key is absent, so this is null only when the fragment has
     * no arguments bundle at all.
     */
    private val isActive by uiLazy { arguments?.getBoolean(ARG_IS_ACTIVE) }
    /**
     * Fetched on the first copy tap from the toolbar title icon.
     */
    private val clipboard by lazy {
        App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    companion object {

        private const val ARG_ORDER_ID = "ARG_ORDER_ID"
        private const val ARG_PRE_ORDER_ID = "ARG_PRE_ORDER_ID"
        private const val ARG_ORDER_UID = "ARG_ORDER_UID"
        private const val ARG_PRE_ORDER_UID = "ARG_PRE_ORDER_UID"
        private const val ARG_STATUS_FROM_MAIN = "ARG_STATUS_FROM_MAIN"
        private const val ARG_LAST_SCREEN = "ARG_LAST_SCREEN"
        private const val ARG_IS_ACTIVE = "ARG_IS_ACTIVE"

        /**
         * Order status ids for which updateRateButton shows the rate button.
         */
        private val RATE_ORDER_STATUS_IDS = listOf(6, 7)
        /**
         * Compared with setCancelServiceType in applyData; the refund wording is used only when
         * the order cannot be cancelled and the value is in this list.
         */
        private val REFUND_SERVICE_TYPES = listOf(1, 3, 4)

        /**
         * Packs every value into the arguments bundle so they survive re-creation. The ids may be
         * null, and lastScreen is stored by its name for valueOf to read back.
         */
        fun newInstance(
            orderId: String?,
            preOrderId: String?,
            orderUid: String?,
            preOrderUid: String?,
            isActive: Boolean,
            lastScreen: PageType,
            statusTitleFromMain: String?
        ): OrderDetailFragment = OrderDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ORDER_ID, orderId)
                putString(ARG_PRE_ORDER_ID, preOrderId)
                putString(ARG_ORDER_UID, orderUid)
                putString(ARG_PRE_ORDER_UID, preOrderUid)
                putString(ARG_STATUS_FROM_MAIN, statusTitleFromMain)
                putBoolean(ARG_IS_ACTIVE, isActive)
                putString(ARG_LAST_SCREEN, lastScreen.name)
            }
        }
    }

    // ---------------- public API ----------------

    fun showQuota(isSetQuota: Boolean) {
        isQuotaSet = isSetQuota
        binding.progressOrderDetail.root.show()
    }

    /**
     * Only articul and name are known here, so the snack's link click reports null productId and
     * price.
     */
    override fun showSnack(product: OrderDetailModel.ProductOrderDetailModel) {
        showSnackBar(product.articul, product.name, null, null)
    }

    override fun setCheckFavorite(isAdd: Boolean) {
        orderProductsAdapter.updateOpenedHolderFavorite(isAdd)
    }

    fun showTemplateAlert(message: String) {
        AlertTemplateUtils.showAlert(this, message)
    }

    /**
     * Shows the favourites snack for 3000 ms. The link listener is replaced on each call, so it
     * always reports the values of the latest product.
     */
    private fun showSnackBar(articul: String?, name: String?, productId: String?, price: String?) {
        binding.favoritesSnackView.show(3000L)
        binding.favoritesSnackView.setOnLinkClickListener {
            presenter.trackFavoritesLinkClick()
            presenter.onFavoritesLinkClick(articul, name, productId, price)
        }
    }

    // ---------------- UI builders ----------------

    private fun MutableList<OrderDetailModel.Detail>.addCashAndCarryItem(model: OrderDetailModel) {
        // Adds a row only for CashAndCarry orders; its subtitle is an empty string when pickUpName
        // is null or empty.
        if (model.deliveryIcon is IconService.CashAndCarry) {
            add(
                OrderDetailModel.Detail.CashAndCarry(
                    R.drawable.ui_icv_cart_checkmark,
                    getString(R.string.order_detail_issued_in_shop),
                    if (model.pickUpName.isNullOrEmpty().not())
                        getString(R.string.order_detail_bought_in, model.pickUpName)
                    else ""
                )
            )
        }
    }

    /**
     * Picks at most one delivery row. The local deliveryService covers only the Delivery type and
     * shadows the field, so rows read the field's orderUID through this@OrderDetailFragment.
     */
    private fun MutableList<OrderDetailModel.Detail>.createDeliveryItems(model: OrderDetailModel) {
        val icon = R.drawable.ui_icv_calendar
        val isDelivery = model.deliveryIcon is IconService.DeliveryByPVZ
        val deliveryService = model.services.firstOrNull { it.type is OrderDetailModel.ServiceType.Delivery }
        val orderDate = deliveryService?.date
        val orderTime = deliveryService?.time
        // timeDelivery starts as the full formatted date, or null when there is no date or raw
        // value.
        var timeDelivery: String? = orderDate?.raw?.let { formatDateBySelector(it) { OutPutFormat.FULL } }
        // Trace: with a date and time "10:00-14:00" it becomes "<date>, 10:00-14:00". With a date
        // and an empty time the date alone is kept. With no date it becomes null.
        if (orderDate != null && orderTime.isNotNullOrEmpty()) {
            timeDelivery = "$timeDelivery, $orderTime"
        } else if (orderDate == null || orderTime.isNullOrEmpty().not()) {
            timeDelivery = null
        }
        // For DeliveryByPVZ orders with status 2 or 17, only the planned pickup-point date is
        // shown, and no row is added when that formats to null or empty.
        if (isDelivery && model.orderStatusId in listOf(2, 17)) {
            val planDeliveryDate = model.planDeliveryDateFormatted
            if (planDeliveryDate.isNotNullOrEmpty()) {
                add(
                    OrderDetailModel.Detail.Delivery(
                        icon,
                        getString(R.string.order_detail_will_be_delivered_till),
                        planDeliveryDate,
                        false,
                        this@OrderDetailFragment.deliveryService?.orderUID,
                        model.readyForDelivery
                    )
                )
            }
        } else if (isDelivery && model.orderStatusId in listOf(15, 18, 6)) {
            // no delivery date item for these statuses
        } else if (model.readyForDelivery && timeDelivery != null) {
            // Ready for delivery with a known date: shows the date as a filled row, and the last
            // argument carries readyForDelivery as true.
            add(
                OrderDetailModel.Detail.Delivery(
                    icon,
                    getString(R.string.order_detail_date_of_delivery),
                    timeDelivery,
                    false,
                    this@OrderDetailFragment.deliveryService?.orderUID,
                    true
                )
            )
        } else if (model.readyForDelivery && timeDelivery == null) {
            // Ready for delivery but no date: shows the choose-date placeholder with isEmpty true,
            // which the click handler passes to presenter.onDeliveryDateClick.
            add(
                OrderDetailModel.Detail.Delivery(
                    icon,
                    getString(R.string.order_detail_date_of_delivery),
                    getString(R.string.order_detail_date_of_delivery_choose),
                    true,
                    this@OrderDetailFragment.deliveryService?.orderUID,
                    true
                )
            )
        } else if (model.readyForDelivery.not() && timeDelivery != null) {
            // Not ready but with a known date: shows the date with the last flag false. When the
            // order is not ready and has no date, no delivery row is added.
            add(
                OrderDetailModel.Detail.Delivery(
                    icon,
                    getString(R.string.order_detail_date_of_delivery),
                    timeDelivery,
                    false,
                    this@OrderDetailFragment.deliveryService?.orderUID,
                    false
                )
            )
        }
    }

    /**
     * Builds at most one pass row. The pass status string is matched case-insensitively, so
     * "passissued" and "PassIssued" are treated the same.
     */
    private fun MutableList<OrderDetailModel.Detail>.addPassItems(model: OrderDetailModel) {
        val icon = R.drawable.ic_pass
        // A null pass means no row at all.
        val pass = model.pass ?: return

        val isNotRequire = pass.compareTo("NotRequired", ignoreCase = true) == 0
        val isIssued = pass.compareTo("PassIssued", ignoreCase = true) == 0
        val isPartIssued = pass.compareTo("PassPartIssued", ignoreCase = true) == 0
        val isNeedQuota = pass.compareTo("NeedQuota", ignoreCase = true) == 0
        val notIssued = pass.compareTo("PassNotIssued", ignoreCase = true) == 0

        // Pass rows apply only to orders with a SelfDelivery service; otherwise nothing is added.
        if (model.services.none { it.type == OrderDetailModel.ServiceType.SelfDelivery }) return

        // The first matching branch wins. A NeedQuota pass that already has a passDate, or an
        // unknown pass string, matches nothing and yields no row.
        val item = when {
            // NotRequired with a date: a read-only row showing date, time and vehicle, with the ok
            // flag and no action.
            isNotRequire && model.passDate != null -> {
                OrderDetailModel.Detail.SelfDelivery(
                    icon = icon,
                    title = getString(R.string.date_and_time_pickup),
                    subtitle = formatDeliveryText(
                        model.passDate,
                        model.passTime,
                        model.vehicleNumber,
                        model.vehicleRegion
                    ),
                    isEmpty = false,
                    isReadOnly = true,
                    showOkFlag = true
                )
            }
            // NeedQuota without a date: an empty row with a red set-date action that opens the
            // self-delivery map.
            isNeedQuota && model.passDate == null -> {
                OrderDetailModel.Detail.SelfDelivery(
                    icon = icon,
                    title = getString(R.string.date_and_time_pickup),
                    subtitle = null,
                    actionTitle = getString(R.string.date_and_time_set),
                    isEmpty = true,
                    isActionRed = true,
                    isReadOnly = false,
                    action = OrderDetailModel.Detail.SelfDelivery.Action.SELECT_DATE
                )
            }
            // PassIssued with a date but no vehicle number: the change action reopens date
            // selection.
            isIssued && model.passDate != null && model.vehicleNumber.isNullOrEmpty() -> {
                OrderDetailModel.Detail.SelfDelivery(
                    icon = icon,
                    title = getString(R.string.date_and_time_pickup),
                    subtitle = formatDeliveryText(model.passDate, model.passTime),
                    actionTitle = getString(R.string.date_and_time_change),
                    isEmpty = false,
                    isReadOnly = false,
                    showOkFlag = true,
                    action = OrderDetailModel.Detail.SelfDelivery.Action.SELECT_DATE
                )
            }
            // PassIssued with both date and vehicle: the subtitle adds the vehicle, and the change
            // action opens pass filling instead of the map.
            isIssued && model.passDate != null && model.vehicleNumber.isNotNullOrEmpty() -> {
                OrderDetailModel.Detail.SelfDelivery(
                    icon = icon,
                    title = getString(R.string.date_and_time_pickup),
                    subtitle = formatDeliveryText(
                        model.passDate,
                        model.passTime,
                        model.vehicleNumber,
                        model.vehicleRegion
                    ),
                    actionTitle = getString(R.string.date_and_time_change),
                    isEmpty = false,
                    isReadOnly = false,
                    showOkFlag = true,
                    action = OrderDetailModel.Detail.SelfDelivery.Action.FILL_PASS
                )
            }
            // PassNotIssued: the subtitle stays null even when passDate is set, and the red action
            // opens pass filling.
            notIssued -> {
                OrderDetailModel.Detail.SelfDelivery(
                    icon = icon,
                    title = getString(R.string.set_pass_title),
                    subtitle = null,
                    actionTitle = getString(R.string.date_and_time_set),
                    isEmpty = false,
                    isActionRed = true,
                    isReadOnly = false,
                    action = OrderDetailModel.Detail.SelfDelivery.Action.FILL_PASS
                )
            }
            // PassPartIssued: with no passDate, formatDeliveryText returns "" and the action reads
            // set; with a date, the subtitle shows it and the action reads change.
            isPartIssued -> {
                OrderDetailModel.Detail.SelfDelivery(
                    icon = icon,
                    title = getString(R.string.set_pass_title),
                    subtitle = formatDeliveryText(model.passDate, model.passTime),
                    actionTitle = if (model.passDate == null) getString(R.string.date_and_time_set)
                    else getString(R.string.date_and_time_change),
                    isEmpty = false,
                    isReadOnly = false,
                    action = OrderDetailModel.Detail.SelfDelivery.Action.FILL_PASS
                )
            }
            else -> null
        }

        item?.let { add(it) }
    }

    /**
     * Adds one service row per distinct non-delivery service whose orderUID is not empty,
     * appending after the rows applyData submitted. It then shows or hides the services section.
     */
    private fun createServices(model: OrderDetailModel) {
        val icon = R.drawable.ui_icv_tools
        // Treats two services as equal only when their orderUID matches; it serves as the TreeSet
        // comparator.
        val compareServices: (OrderDetailModel.OrderService, OrderDetailModel.OrderService) -> Int =
            { first, second -> if (first.orderUID == second.orderUID) 0 else 1 }
        // Services are sorted by raw date before insertion. The comparator never returns a
        // negative value, so each new element goes after the ones it is compared with, and
        // iteration keeps that date order. Services repeating an earlier orderUID are dropped
        // before insertion, keeping the earliest one.
        val set = TreeSet<OrderDetailModel.OrderService>(compareServices).apply {
            addAll(
                model.services
                    .sortedBy { it.date?.raw }
                    .filter { it.type?.isDelivery() == false && it.orderUID.isNotEmpty() }
                    .distinctBy { it.orderUID }
            )
        }

        // The row kind depends on readyForAssembly and on whether the service has a date. A
        // service that is not ready and has no date is dropped by mapNotNull.
        val details = set.mapNotNull { item ->
            when {
                // In this branch canChange follows assemblyTime.canSet and is false when that is
                // null. deliveryService here is the fragment field, not a local.
                model.readyForAssembly && item.date != null ->
                    OrderDetailModel.Detail.Service(
                        icon = icon,
                        title = item.name,
                        subtitle = item.getServiceDateText(true),
                        isEmpty = model.deliveryIcon is IconService.Delivery &&
                                deliveryService.getServiceDateText(false) != getString(R.string.order_detail_date_of_delivery_choose) &&
                                item.getServiceDateText(true) == getString(R.string.order_detail_date_of_service_choose),
                        orderUID = item.orderUID,
                        canChange = model.assemblyTime?.canSet.orFalse()
                    )
                // Ready but undated: shows the service choose-date placeholder, and the row is
                // always changeable.
                model.readyForAssembly && item.date == null ->
                    OrderDetailModel.Detail.Service(
                        icon = icon,
                        title = item.name,
                        subtitle = getString(R.string.order_detail_date_of_service_choose),
                        isEmpty = true,
                        orderUID = item.orderUID,
                        canChange = true
                    )
                // Not ready with a date: shows the date read-only.
                !model.readyForAssembly && item.date != null ->
                    OrderDetailModel.Detail.Service(
                        icon = icon,
                        title = item.name,
                        subtitle = item.getServiceDateText(true),
                        isEmpty = false,
                        orderUID = item.orderUID,
                        canChange = false
                    )
                else -> null
            }
        }
        // Appended with addItems so the address, delivery and pass rows submitted just before stay
        // ahead of the service rows.
        detailsAdapter.addItems(details)
        // The services section lists every service of the order, including delivery ones, not only
        // the rows added above.
        if (model.services.isNotEmpty()) {
            binding.servicesView.show()
            servicesAdapter.submitList(model.services)
        } else {
            binding.servicesView.hideGone()
        }
    }

    /**
     * A null receiver, or a service without a date, gives the service or delivery choose
     * placeholder, depending on isAssembly.
     */
    private fun OrderDetailModel.OrderService?.getServiceDateText(isAssembly: Boolean): String {
        return this?.let {
            when {
                // Date 5 May with time "12:00" uses the date-and-time format. A date with an empty
                // time falls to the else branch and uses the no-time format.
                this.time.isNullOrEmpty().not() || this.date == null -> {
                    this.date?.let {
                        getString(
                            R.string.order_detail_order_delivery,
                            it.dayOfMonth,
                            it.mouth,
                            it.year,
                            this.time
                        )
                    } ?: if (isAssembly) getString(R.string.order_detail_date_of_service_choose)
                    else getString(R.string.order_detail_date_of_delivery_choose)
                }
                else -> {
                    this.date.let {
                        getString(R.string.order_detail_date_of_delivery_no_time_body, it?.dayOfMonth, it?.mouth, it?.year)
                    }
                }
            }
        } ?: if (isAssembly) getString(R.string.order_detail_date_of_service_choose)
        else getString(R.string.order_detail_date_of_delivery_choose)
    }

    /**
     * Joins the date text and the vehicle text with ", ". Date text is null without a date unless
     * defaultText is given. Number "A123BC" and region "77" join with no separator into
     * "A123BC77".
     */
    private fun formatDeliveryText(
        date: DateOrder?,
        time: String?,
        vehicleNumber: String? = null,
        vehicleRegion: String? = null,
        defaultText: String? = null
    ): String {
        var text: String? = defaultText
        if (time.isNullOrEmpty() && date != null) {
            text = getString(
                R.string.order_detail_date_of_delivery_no_time_body,
                date.dayOfMonth,
                date.mouth,
                date.year
            )
        } else if (date != null) {
            text = getString(R.string.order_detail_order_delivery, date.dayOfMonth, date.mouth, date.year, time)
        }
        val vehicleInfo = listOfNotNull(vehicleNumber, vehicleRegion).joinToString("").trim()
        // With no date, no defaultText and no vehicle, the list is empty and the result is "".
        return listOfNotNull(text, if (vehicleInfo.isNotNullOrEmpty()) vehicleInfo else null).joinToString()
    }

    /**
     * Skips the call while the banner is visible, so repeated taps do not start overlapping hide
     * timers.
     */
    private fun showCopied() {
        if (binding.viewCopied.visibility != View.VISIBLE) {
            // The coroutine runs in the view lifecycle scope, so it is cancelled with the view and
            // never touches a released binding.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                binding.viewCopied.show()
                delay(3000)
                binding.viewCopied.hideGone()
            }
        }
    }

    /**
     * Fallback for the status body when the status has no text; a null result makes applyData hide
     * the body.
     */
    private fun initEmptyStatusText(order: OrderDetailModel): String? {
        val deliveryDateFromIso = order.orderStatusDate.orEmpty()
        // With no status date, status 8 gives null and every other status gives the broken
        // date-time text.
        if (deliveryDateFromIso.isEmpty()) {
            return when (order.orderStatusId) {
                8 -> null
                else -> getString(R.string.order_detail_date_time_broken)
            }
        }
        return when (order.orderStatusId) {
            17 -> order.planDeliveryDateFormatted?.let {
                getString(R.string.order_detail_order_is_delivering_to_pickup, order.pickUp?.id, it)
            }
            2 -> order.planDeliveryDateFormatted?.let {
                getString(R.string.order_detail_order_is_waiting_at_pickup, order.pickUp?.id, it)
            }
            // Adds pickupStorageTimeInHrs to the parsed status date, counting null as 0: 10 May
            // 20:00 plus 48 hours shows as 12 May. A date that fails to parse gives null.
            15, 18 -> {
                deliveryDateFromIso.parseDateTime()
                    ?.plusHours(order.pickupStorageTimeInHrs ?: 0L)
                    ?.toLocalDate()
                    ?.let { date ->
                        getString(
                            R.string.order_detail_order_is_waiting_at_pickup,
                            order.pickUp?.id,
                            formatLocalDateBySelector(date) { OutPutFormat.DAY_AND_MONTH }
                        )
                    }
            }
            else -> null
        }
    }

    /**
     * The text appended after the HTML status text in applyData; statuses not listed here add an
     * empty string.
     */
    private fun getStatusSubtitle(order: OrderDetailModel): String = when {
        order.orderStatusId == 16 && order.deliveryIcon is IconService.SelfFromStore ->
            order.pickUpName.orEmpty()
        order.orderStatusId == 22 -> order.pickUpName.orEmpty()
        // For status 5 with the Delivery icon, the raw date string of the first delivery or
        // self-delivery service is used as it stands, unformatted.
        order.orderStatusId == 5 && order.deliveryIcon is IconService.Delivery -> {
            order.services
                .firstOrNull { it.type is OrderDetailModel.ServiceType.Delivery || it.type is OrderDetailModel.ServiceType.SelfDelivery }
                ?.date?.raw.orEmpty()
        }
        else -> ""
    }

    private fun openLink(link: String) {
        openUrlWithErrorHandling(link)
    }

    /**
     * Pull-to-refresh reloads the details; hideLoading stops the spinner.
     */
    private fun initRefresh() {
        binding.swipeContainer.run {
            setColorSchemeResources(R.color.red)
            setOnRefreshListener { presenter.loadOrderDetails() }
        }
    }

    /**
     * Replaces the generic toolbar set in init once data arrives. The subtitle uses billDateTime
     * with purchase wording, or falls back to the order date with order wording, and is empty when
     * both are null.
     */
    private fun initToolbar(order: OrderDetailModel) {
        val title = formatOrderNumber(resources, order.orderID, order.preOrderID)
        val date = (order.billDateTime ?: order.date)?.let {
            var textResId = R.string.order_detail_purhcase_from
            if (order.billDateTime == null) textResId = R.string.order_detail_order_from
            getString(textResId, it.dayOfMonth, it.mouth, it.year, it.hour, it.minute)
        }.orEmpty()

        binding.toolbar.configure(
            title = title,
            subTitle = date,
            titleRightIcon = requireContext().getDrawableCompat(R.drawable.ic_copy_16),
            titleRightIconListener = {
                clipboard.setPrimaryClip(ClipData.newPlainText("", title))
                showCopied()
            },
            backButtonListener = { onBackPressed() },
            maxLines = 1
        )
    }

    /**
     * Null when there is no planned pickup date or raw value, which makes the status 2 and 17
     * texts and rows drop out.
     */
    private val OrderDetailModel.planDeliveryDateFormatted: String?
        get() = this.planDeliveryDatePickup?.raw?.let { formatDateBySelector(it) { OutPutFormat.DAY_AND_MONTH } }

    /**
     * The click listener is reattached each time data is applied; the button is hidden for
     * statuses outside RATE_ORDER_STATUS_IDS.
     */
    private fun updateRateButton(model: OrderDetailModel) {
        with(binding) {
            if (model.orderStatusId in RATE_ORDER_STATUS_IDS) {
                rateOrder.show()
                rateOrder.setOnClickListener { presenter.onRateOrderClick() }
            } else {
                rateOrder.hideGone()
            }
        }
    }

    /**
     * The phone button is hidden when serviceTCPhone is null or formatPhone yields null.
     */
    private fun setupPhone(model: OrderDetailModel) {
        val phone = model.serviceTCPhone?.let(::formatPhone)
        if (phone == null) {
            binding.statusPhone.hideGone()
            return
        }
        binding.statusPhone.show()
        binding.statusPhone.setOnClickListener {
            presenter.trackPhoneClick()
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            val call = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            navigateTo(screens.toExternalAppScreen(call))
        }
    }

    /**
     * Only non-Undone milestones are recoloured black; Undone ones keep the layout's colour.
     */
    private fun applyStatusColor(tv: TextView, it: StatusService) {
        if (it !is StatusService.Undone) {
            tv.setTextColor(requireContext().getColorFromRes(R.color.black))
        }
    }

    // ---------------- ViewState implementations ----------------

    override fun showCourierInfoLoading() {
        // Switches the courier block to loading. The courier card, error, request-check and loader
        // views act as mutually exclusive states, and each courier method sets all of them.
        with(binding) {
            courierInfo.root.setVisibleOrGone(false)
            autogroupErrorLinear.setVisibleOrGone(false)
            autogroupRequestCheck.setVisibleOrGone(false)
            autogroupLoader.setVisibleOrGone(true)
            autogroupLoaderBar.setVisibleOrGone(true)
        }
    }

    private fun showEmptyServiceTimes() {
        showDialogWarning(getString(R.string.order_detail_empty_service_times_message))
    }

    /**
     * The sheet lists the return claims of the last applied model, or an empty list when no model
     * has been applied yet.
     */
    override fun showRefundItems(
        claimId: List<String>,
        orderId: String,
        orderUID: String
    ) {
        RefundInfoBottomSheetFragment.newInstance(
            orderId,
            orderUID,
            orderModel?.returnClaim.orEmpty(),
        )
            .show(
                childFragmentManager,
                RefundInfoBottomSheetFragment::class.simpleName
            )
    }

    /**
     * Fills the whole screen from one model. It stores the model, sets the cancel, refund, promo,
     * bonus and amount views, builds the details list, then the milestones and the status text.
     */
    override fun applyData(
        model: OrderDetailModel,
        passVehicleDataModel: VehicleDataModel
    ) {
        orderModel = model
        binding.swipeContainer.show()
        model?.let {
            // Cancel wording takes priority; refund wording is used only when cancelling is not
            // allowed and the service type is in REFUND_SERVICE_TYPES.
            if (model.canCancelOrder) {
                binding.cancelContainer.show()
                binding.cancelText.setText(R.string.order_detail_cancel_order_btn_title)
            } else if (model.setCancelServiceType in REFUND_SERVICE_TYPES) {
                binding.cancelContainer.show()
                binding.cancelText.setText(R.string.order_detail_refund_order_btn_title)
            } else {
                binding.cancelContainer.hideGone()
            }
            // Must be set before the detail builders below, since the delivery rows and
            // createServices read it.
            deliveryService = it.services
                .find { currentItem ->
                    currentItem.type is OrderDetailModel.ServiceType.Delivery
                        || currentItem.type is OrderDetailModel.ServiceType.SelfDelivery
                }
            binding.tvStatus.text = getOrderStatusText(this@OrderDetailFragment, it)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without a leading '#'.
            model.status?.color?.let { color -> binding.cardStatus.setCardBackgroundColor(Color.parseColor(color)) }
            initToolbar(model)
            if (it.returnClaim.isEmpty()) {
                binding.refundGroup.hideGone()
            } else {
                binding.refundGroup.show()
                // The listener passes the claim ids to the presenter; showRefundItems then lists
                // the claims from orderModel.
                binding.orderCancellationBtn.setOnClickListener { presenter.showClaims(model.returnClaim.map { claim -> claim.returnClaimId }) }
            }
            it.discount?.let { discount ->
                binding.promoContainer.show()
                binding.promoTitle.text = getString(R.string.order_detail_promo_applied, discount.name)
                val subtitleText = getString(R.string.order_detail_discount_for_order) +
                    getString(R.string.order_detail_product_price, "-${discount.amount?.formatNumberRu()}")
                // Only the amount is coloured green: the span starts at the length of the discount
                // prefix and runs to the end. A 10-character prefix colours from index 10 onwards.
                val subtitle = SpannableString(subtitleText).apply {
                    setSpan(
                        ForegroundColorSpan(requireContext().getColorFromRes(R.color.green_00a55f)),
                        getString(R.string.order_detail_discount_for_order).length,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                binding.promoSubtitle.text = subtitle
            }
            model.bonusCard?.let { bonusCard ->
                binding.bonusCardContainer.show()
                // Only the card's first two and last three characters are shown; "1234567890"
                // gives "12" and "890".
                binding.bonusCardTitle.text = getString(
                    R.string.order_detail_bonus_card,
                    *arrayOf(bonusCard.substring(0, 2), bonusCard.substring(bonusCard.length - 3, bonusCard.length))
                )
            }
            // Shown only for a non-zero value. The value is negated for the plural lookup and the
            // count, so -150 displays as 150.
            model.amount?.bonuses?.let { bonus ->
                if ((bonus as Int) != 0) {
                    binding.bonusContainer.show()
                    binding.bonusTitle.text = resources.getQuantityString(
                        R.plurals.bonuses,
                        -bonus.toInt(),
                        -bonus.toInt()
                    )
                }
            }
            updateRateButton(it)
            binding.payTv.text = it.payment?.name
            binding.orderProducts.text = getString(R.string.order_detail_product_price, it.amount?.itemTotal?.formatNumberRu())
            binding.orderDelivery.text = getString(R.string.order_detail_product_price, it.amount?.deliveryTotal?.formatNumberRu())

            // The services and discount rows are shown only for non-zero totals; with zero they
            // keep the layout's visibility.
            if (it.amount?.anotherServicesTotal != 0) {
                binding.orderServices.text = getString(R.string.order_detail_product_price, it.amount?.anotherServicesTotal?.formatNumberRu())
                binding.orderContainerServices.show()
            }
            if (it.amount?.discount != 0) {
                binding.orderDiscount.text = getString(R.string.order_detail_product_price, it.amount?.discount?.formatNumberRu())
                binding.orderContainerDiscounts.show()
            }
            if (it.amount?.total != 0) {
                binding.totalPrice.text = getString(R.string.order_detail_product_price, it.amount?.total?.formatNumberRu())
            }

            // The paid and still-to-pay rows appear only for partial payment. 500 paid of 2000
            // total shows both, while 0 paid or 2000 paid hides them.
            if (it.amount?.alreadyPayed?.toFloat().orZeroFloat() > 0.0f &&
                it.amount?.alreadyPayed?.toFloat().orZeroFloat() < it.amount?.total?.toFloat().orZeroFloat()
            ) {
                binding.orderPaymentPayedContainer.show()
                binding.orderPaymentTotalContainer.show()
                binding.orderPaymentPayed.text = getString(R.string.order_detail_product_price, it.amount?.alreadyPayed?.formatNumberRu())
                binding.orderPaymentTotalValue.text = getString(R.string.order_detail_product_price, it.amount?.totalToPay?.formatNumberRu())
            } else {
                binding.orderPaymentPayedContainer.hideGone()
                binding.orderPaymentTotalContainer.hideGone()
            }

            // The products adapter gets its items before the titles. An empty list hides the title
            // and the list, and a non-empty one shows the item count with null read as 0.
            updateProducts(it.products)
            if (it.products.isNotEmpty()) {
                val titleText = getString(R.string.order_detail_products, it.amount?.totalItemQty?.toInt().orZeroInt().toString())
                binding.titleProducts.text = titleText
                binding.productsTitle.text = titleText
            } else {
                binding.titleProducts.hideGone()
                binding.productsList.hideGone()
            }

            val deliveryIcon = model.deliveryIcon?.icon
            val deliveryTitle = if (model.deliveryIcon is IconService.CashAndCarry) {
                getString(R.string.order_detail_bought_in_shop)
            } else {
                model.deliveryName
            }
            // SelfFromStore and SelfDelivery join pickup name and address, so "Store" and "Main
            // st" give "Store, Main st". CashAndCarry uses the pickup name alone.
            val deliveryAddress = when (model.deliveryIcon) {
                is IconService.SelfFromStore, is IconService.SelfDelivery ->
                    "${model.pickUpName.orEmpty()}, ${model.address.orEmpty()}"
                is IconService.CashAndCarry ->
                    model.pickUpName.orEmpty()
                else ->
                    model.address
            }

            // The rows go in a fixed order: address first, then cash-and-carry, delivery and pass;
            // createServices then appends the service rows.
            val detailsList = mutableListOf<OrderDetailModel.Detail>()
            detailsList.add(
                OrderDetailModel.Detail.Address(deliveryIcon, deliveryTitle, deliveryAddress, model.pickupUrl)
            )
            detailsList.addCashAndCarryItem(model)
            detailsList.createDeliveryItems(model)
            detailsList.addPassItems(model)

            detailsAdapter.submitList(detailsList)
            createServices(model)

            // The four milestone slots are filled from indices 0 to 3. With no milestones, the
            // point row and its separator are hidden.
            val milestones = model.status?.milestones
            if (!milestones.isNullOrEmpty()) {
                context?.let { ctx ->
                    with(binding) {
                        milestones[0].let {
                            processing.setImageDrawable(ctx.getDrawableCompat(it.icon))
                            applyStatusColor(proctv, it)
                            proctv.text = it.title
                        }
                        milestones[1].let {
                            assembly.setImageDrawable(ctx.getDrawableCompat(it.icon))
                            applyStatusColor(assemblyTv, it)
                            assemblyTv.text = it.title
                        }
                        milestones[2].let {
                            delivered.setImageDrawable(ctx.getDrawableCompat(it.icon))
                            applyStatusColor(deliveredTv, it)
                            deliveredTv.text = it.title
                        }
                        milestones[3].let {
                            complete.setImageDrawable(ctx.getDrawableCompat(it.icon))
                            applyStatusColor(completeTv, it)
                            completeTv.text = it.title
                        }
                    }
                }
            } else {
                binding.pointLinear.hideGone()
                binding.pointSeparator.hideGone()
            }
            val statusText = it.status?.text
            if (statusText.isNullOrEmpty().not()) {
                // The HTML status text is reduced to plain text, and the status subtitle is added
                // after a space.
                binding.statusBody.text = (
                    statusText
                        .let { html -> Html.fromHtml(html) }
                        .toString() + " ${getStatusSubtitle(it)}"
                    )
            } else {
                val orderStatusText = initEmptyStatusText(it)
                // When the fallback text is null as well, the status body is hidden.
                orderStatusText?.let { status -> binding.statusBody.text = status } ?: binding.statusBody.hideGone()
            }
            binding.deliveryTitle.text = model.deliveryName
            setupPhone(model)
        }
    }

    override fun showPaymentUnSuccess(orderId: String?) {
        // The sheet is deferred until the fragment is resumed, so it is not shown while the
        // fragment is in the background.
        lifecycleScope.launchWhenResumed {
            // The false flag marks the sheet as the unsuccessful variant; showPaymentSuccess
            // passes true. A null order id becomes an empty string.
            SuccessfullyPayedBottomSheetFragment.newInstance(orderId ?: "", false)
                .show(childFragmentManager, SuccessfullyPayedBottomSheetFragment::class.simpleName)
        }
    }

    /**
     * The sheet gets the fragment's order and pre-order UIDs and returns its result through
     * onCancellationCompleted.
     */
    override fun showCancellationCause(cancellationCauseType: CancellationCauseType) {
        OrderCancellationCauseBottomSheetFragment.newInstance(
            orderUID.orEmpty(),
            preOrderUID,
            cancellationCauseType
        ).show(
            childFragmentManager,
            OrderCancellationCauseBottomSheetFragment::class.simpleName
        )
    }

    /**
     * Shows every product and hides the show-more button; the flag keeps later updateProducts
     * calls expanded.
     */
    override fun expandList(products: List<OrderDetailModel.ProductOrderDetailModel>) {
        productsExpanded = true
        orderProductsAdapter.replaceItems(products)
        binding.showMoreBtn.hideGone()
    }

    /**
     * Switches the courier block to its error state with the given text; the update button retries
     * the courier picker.
     */
    override fun showDeliveryErrorInfo(text: String) {
        with(binding) {
            courierInfo.root.setVisibleOrGone(false)
            autogroupRequestCheck.setVisibleOrGone(false)
            autogroupLoader.setVisibleOrGone(false)
            autogroupErrorLinear.setVisibleOrGone(true)
            autogroupErrorTitle.text = text
            autogroupErrorUpdateButton.text = getString(R.string.list_update_button)
            autogroupErrorUpdateButton.setOnClickListener {
                presenter.trackRetryClick()
                presenter.showCourierPicker()
            }
        }
    }

    /**
     * Relays the cancellation sheet's result straight to the presenter.
     */
    override fun onCancellationCompleted(isSuccessful: Boolean, causeType: CancellationCauseType) {
        presenter.onCancellationCauseSelected(isSuccessful, causeType)
    }

    /**
     * Errors are shown as a warning dialog with HTML tags stripped; onApply has no effect.
     */
    override fun onError(error: String) = showErrorText(error)

    override fun onApply() = Unit

    private fun showErrorText(error: String) {
        showDialogWarning(error.stripHtmlTags())
    }

    /**
     * Builds the dialog on the view's context, so it needs the view to exist when called.
     */
    override fun showDialogWarning(message: String) {
        val helper = AlertDialogHelper(view?.context!!, message, false, "", false)
        helper.setPositiveButton(getString(R.string.ok))
        helper.create().show()
    }

    override fun hideAppealCreateButton() {
        binding.createAppeal.hideGone()
    }

    override fun showGetPaymentLinkError() {
        showError(getString(R.string.unexpected_error))
    }

    /**
     * The presenter's in-shop and online actions are passed as method references, so the sheet's
     * buttons call the presenter directly.
     */
    override fun showOnlineCancelOptions() {
        UnSuccessfullyCancelledBottomSheetFragment.create(
            presenter::onContinueInShopAction,
            presenter::onContinueOnlineAction
        )
            .show(
                childFragmentManager,
                SuccessfullyRefundedBottomSheetFragment::class.simpleName
            )
    }

    /**
     * Returns early when the fragment is detached. Otherwise it records the view event and shows
     * the courier card with phone, titled time and a call button routed through the presenter.
     */
    override fun showDateAndCourierInfo(
        timeTitleId: Int,
        courierPhone: String,
        time: String
    ) {
        binding.run {
            if (context == null) return
            presenter.trackCourierInfoShown()
            autogroupRequestCheck.setVisibleOrGone(false)
            autogroupLoader.setVisibleOrGone(false)
            autogroupErrorLinear.setVisibleOrGone(false)
            courierInfo.root.setVisibleOrGone(true)
            courierInfo.tvCourierPhone.text = courierPhone
            courierInfo.tvCourierTimeTitle.text = getString(timeTitleId)
            courierInfo.tvCourierTime.text = time
            courierInfo.btnCourierPhone.setOnClickListener {
                presenter.trackPhoneClick()
                presenter.callCourier()
            }
        }
    }

    /**
     * The button text embeds the amount with Russian number formatting. REGULAR and PRIORITY set
     * their colours and background, and any other style keeps the current look.
     */
    override fun showPaymentButton(
        amountToPay: Number,
        paymentButtonStyle: OrderDetailView.PaymentButtonStyle
    ) {
        binding.run {
            paymentBtn.text = getString(R.string.order_payments_button_template, amountToPay.formatNumberRu())
            paymentBtnContainer.show()
            paymentBtn.setOnClickListener {
                // Payment starts with the DETAILS source and the fragment's own argument ids.
                presenter.startPayment(
                    OrderPaymentContract.Source.DETAILS,
                    orderId,
                    orderUID,
                    preOrderUID
                )
            }
            when (paymentButtonStyle) {
                OrderDetailView.PaymentButtonStyle.REGULAR -> {
                    paymentBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_FFFFFF))
                    paymentBtn.setBackgroundResource(R.drawable.ripple_sing_in_accent)
                }
                OrderDetailView.PaymentButtonStyle.PRIORITY -> {
                    paymentBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    paymentBtn.setBackgroundResource(R.drawable.round_corner_button_black)
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the warning banner and hides it after 3000 ms; the hiding coroutine runs only while
     * the view lifecycle is at least started.
     */
    override fun showError(message: String) {
        binding.warningLayout.run {
            this.message.text = message
            root.show()
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000)
                root.hideGone()
            }
        }
    }

    /**
     * Wires adapters and click listeners once, with the header title as a placeholder that
     * initToolbar replaces when data arrives. The performance trace measures this setup.
     */
    override fun init() {
        val trace = FirebasePerformance.startTrace("initOrderDetail")

        binding.toolbar.configure(getString(R.string.order_detail_header_title), backButtonListener = { onBackPressed() })
        with(binding) {
            orderDetailsList.adapter = detailsAdapter
            servicesList.adapter = servicesAdapter
            productsList.adapter = orderProductsAdapter
            showMoreBtn.setOnClickListener { presenter.showAllProducts() }
            cancelContainer.setOnClickListener { presenter.requestCancel() }
        }
        initRefresh()
        attachLkIxreNiaHelper(getString(R.string.order_detail_header_title))
        trace.stop()
    }

    /**
     * The listener starts an appeal with the ORDER source.
     */
    override fun showAppealCreateButton() {
        binding.createAppeal.show()
        binding.createAppeal.setOnClickListener {
            presenter.startAppeal(AppealsCreateContract.Source.ORDER)
        }
    }

    override fun showSuccessfullyRefund() {
        SuccessfullyRefundedBottomSheetFragment.create()
            .show(
                childFragmentManager,
                SuccessfullyRefundedBottomSheetFragment::class.simpleName
            )
    }

    /**
     * Clears the quota flag, hides the progress overlay and stops the pull-to-refresh spinner.
     */
    override fun hideLoading() {
        isQuotaSet = false
        binding.progressOrderDetail.root.hideGone()
        binding.swipeContainer.isRefreshing = false
    }

    override fun showLoading() {
        showQuota(false)
    }

    /**
     * The type is the string given to openDateFilter, such as "GoodsDelivery" or
     * "AssemblingFurniture" from the details click handler.
     */
    override fun onDateSelected(orderUID: String, type: String, quota: ServiceQuotasModel.ServiceQuota) {
        presenter.setServiceQuota(orderUID, type, quota)
    }

    /**
     * Shows the toast and leaves via onBackPressed, which goes to the presenter unless the quota
     * flag is set.
     */
    override fun showSuccessfullyCancelled() {
        showLongToast(R.string.order_completion_order_canceled_success).show()
        onBackPressed()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackScreenView()
    }

    /**
     * A non-empty dialogMessage opens a warning dialog through the callback passed to the sheet;
     * an empty one shows nothing more.
     */
    override fun showSuccessfullyUpdated(date: String, time: String, dialogMessage: String, message: String) {
        val textDateTime = getString(R.string.order_detail_order_will_be_delivered, message, date, time)
        SuccessfullyChangedBottomSheetFragment.newInstance(textDateTime) {
            dialogMessage.takeIf { it.isNotEmpty() }?.let { showDialogWarning(it) }
        }
            .show(
                childFragmentManager,
                SuccessfullyChangedBottomSheetFragment::class.simpleName
            )
    }

    /**
     * Same error state as showDeliveryErrorInfo, with the default courier error text and a guard
     * for a detached fragment.
     */
    override fun showDeliveryError() {
        with(binding) {
            if (context == null) return
            courierInfo.root.setVisibleOrGone(false)
            autogroupRequestCheck.setVisibleOrGone(false)
            autogroupLoader.setVisibleOrGone(false)
            autogroupErrorLinear.setVisibleOrGone(true)
            autogroupErrorTitle.text = getString(R.string.order_detail_courier_default_error)
            autogroupErrorUpdateButton.text = getString(R.string.list_update_button)
            autogroupErrorUpdateButton.setOnClickListener {
                presenter.trackRetryClick()
                presenter.showCourierPicker()
            }
        }
    }

    /**
     * Resolves the string resource and reuses the text variant.
     */
    override fun showDeliveryErrorInfo(err: Int) {
        showDeliveryErrorInfo(getString(err))
    }

    /**
     * The toolbar gets status-bar padding and the copied banner a status-bar margin, so neither
     * sits under the status bar.
     */
    override fun setupInsets() {
        binding.toolbar.applyInsets { type(statusBars = true) { padding() } }
        binding.viewCopied.applyInsets { type(statusBars = true) { margin() } }
    }

    /**
     * Always returns true, so the back event is consumed; it reaches the presenter only while no
     * quota is in progress.
     */
    override fun onBackPressed(): Boolean {
        if (!isQuotaSet) {
            presenter.onBackPressed()
        }
        return true
    }

    /**
     * Reading the lazy arguments here means newInstance must have set the bundle before creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateOrderDetail")

        App.appComponent
            .getProfileMyOrdersBuilder()
            .setRouter(router2)
            .setLocalRouter(StepsRouterImpl(childFragmentManager))
            .setOrderId(orderId)
            .setOrderUID(orderUID)
            .setPreOrderUID(preOrderUID)
            .setStatusTitleFromMain(statusTitleFromMain)
            .setActive(isActive)
            .setLastScreen(lastScreen)
            .build()
            .inject(this)

        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateOrderDetail")

        // Inflated without a parent; the binding stays held until onDestroyView clears it.
        _binding = FragmentOrderDetailBinding.inflate(inflater)

        trace.stop()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so the view hierarchy can be released; binding must
        // not be read again until the next onCreateView.
        _binding = null
    }

    /**
     * Collapsed lists show at most three items. Five products show the first three plus the
     * show-more button, while three or fewer, or an expanded list, show all.
     */
    override fun updateProducts(products: List<OrderDetailModel.ProductOrderDetailModel>) {
        if (productsExpanded || products.size <= 3) {
            orderProductsAdapter.replaceItems(products)
        } else {
            orderProductsAdapter.replaceItems(products.take(3))
            binding.showMoreBtn.show()
            binding.showMoreDivider.setBackgroundColor(requireContext().getColorFromRes(R.color.gray_b7b9be))
        }
    }

    /**
     * Deferred until resumed like the unsuccessful variant, with the success flag set to true.
     */
    override fun showPaymentSuccess(orderId: String?) {
        lifecycleScope.launchWhenResumed {
            SuccessfullyPayedBottomSheetFragment.newInstance(orderId ?: "", true)
                .show(childFragmentManager, SuccessfullyPayedBottomSheetFragment::class.simpleName)
        }
    }

    override fun navigateToPhoneCall(phone: String) {
        dialPhoneUri(phone)
    }

    /**
     * Hides the whole courier block, including its container row.
     */
    override fun hideCourierInfoRequestButton() {
        with(binding) {
            linearAutogroup.setVisibleOrGone(false)
            autogroupLoader.setVisibleOrGone(false)
            courierInfo.root.setVisibleOrGone(false)
            autogroupErrorLinear.setVisibleOrGone(false)
            autogroupRequestCheck.setVisibleOrGone(false)
        }
    }

    /**
     * Opens the date-filter sheet for the given service type and order UID, whose choice returns
     * through onDateSelected.
     */
    override fun openDateFilter(type: String, orderUID: String) =
        DateServiceFilterBottomSheetFragment.newInstance(type, orderUID)
            .show(
                childFragmentManager,
                DateServiceFilterBottomSheetFragment::class.simpleName
            )

    private fun showAlert(message: String) {
        showDialogWarning(message)
    }

    /**
     * Shows the message as a long toast, then leaves the screen the same way as a back press.
     */
    override fun showMessage(message: String) {
        showLongToast(message).show()
        onBackPressed()
    }

    /**
     * Shows the courier request state and overwrites the status body text that applyData set; the
     * button hides the courier picker through the presenter.
     */
    override fun showCourierInfoRequestButton() {
        with(binding) {
            if (context == null) return
            linearAutogroup.setVisibleOrGone(true)
            statusBody.text = getString(R.string.order_detail_courier_wait_call)
            autogroupLoader.setVisibleOrGone(false)
            courierInfo.root.setVisibleOrGone(false)
            autogroupErrorLinear.setVisibleOrGone(false)
            autogroupRequestCheck.setVisibleOrGone(true)
            autogroupRequestCheck.text = getString(R.string.order_detail_check_time)
            autogroupRequestCheck.setOnClickListener {
                presenter.trackCheckTimeClick()
                presenter.hideCourierPicker()
            }
        }
    }

    override fun hidePaymentButton() {
        binding.paymentBtnContainer.hideGone()
    }
}
