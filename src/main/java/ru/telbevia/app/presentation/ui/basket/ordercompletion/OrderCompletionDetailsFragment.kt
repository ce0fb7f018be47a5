/*
 * Shows the details of a completed one-click order: number, price, bonuses, payment, delivery,
 * payment status, the ordered items and the client's contact data. The order travels as a
 * parcelable argument set by newInstance and is read in onCreate before injection, then rendered
 * by init through the view binding created in onCreateView. The item list starts trimmed to three
 * entries; the expand and collapse links flip the shared expanded flag and re-run showItems, which
 * swaps the adapter contents and link visibility. The binding exists only between onCreateView and
 * onDestroyView, so every view access must fall in that window.
 */
package ru.telbevia.app.presentation.ui.basket.ordercompletion

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentOrderCompletionDetailsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

class OrderCompletionDetailsFragment : BaseFragment() {

    private var orderInfo: ByOneClickUiModel? = null
    /**
     * Shared by showItems and both click handlers; false means a list of more than three items is
     * cut to its first three.
     */
    private var expanded = false
    private var binding: FragmentOrderCompletionDetailsBinding? = null

    /**
     * The non-null assertion throws if used before onCreateView or after onDestroyView has cleared
     * binding.
     */
    private val viewBinding: FragmentOrderCompletionDetailsBinding
        get() = binding!!

    @Inject
    lateinit var analytics: Analytics

    /**
     * Created once and reused; each showItems call replaces its contents rather than building a
     * new adapter.
     */
    private val adapterItems by lazy { AdapterOrderCompletionDetails(mutableListOf()) }

    /**
     * Also stores the model in the field so the click handlers read the same order; with null
     * nothing is written and the views keep their layout defaults.
     */
    private fun fillOrderInfo(orderInfo: ByOneClickUiModel?) {
        this.orderInfo = orderInfo
        viewBinding.apply {
            if (orderInfo != null) {
                orderNumberContainer.titleTextView.text =
                    getString(R.string.order_completion_details_number)
                orderNumberContainer.valueTextView.text =
                    getString(R.string.order_completion_details_number_format, orderInfo.id)

                orderPriceContainer.titleTextView.text = getString(R.string.order_completion_details_price)
                orderPriceContainer.valueTextView.text = getString(
                    R.string.item_product_price, orderInfo.prices?.result?.formatNumberRu()
                )

                orderBonusesContainer.titleTextView.text =
                    getString(R.string.order_completion_details_bonuses)
                orderBonusesContainer.valueTextView.apply {
                    // A missing bonus count counts as 0: for example 150 is shown green through
                    // the bonus format, while null or 0 is shown black as plain "0".
                    if ((orderInfo.bonusesForPurchase ?: 0) > 0) {
                        setTextColor(context.getColorFromRes(R.color.green))
                        text = getString(
                            R.string.order_completion_details_bonuses_format,
                            orderInfo.bonusesForPurchase
                        )
                    } else {
                        setTextColor(context.getColorFromRes(R.color.black_191919))
                        text = (orderInfo.bonusesForPurchase ?: 0).toString()
                    }
                }
                orderPaymentContainer.titleTextView.text =
                    getString(R.string.order_completion_details_payment)
                orderPaymentContainer.valueTextView.text = orderInfo.payment
                orderDeliveryContainer.titleTextView.text =
                    getString(R.string.order_completion_details_delivery)
                orderDeliveryContainer.valueTextView.text = orderInfo.delivery

                orderPaymentStatusContainer.titleTextView.text =
                    getString(R.string.order_completion_details_payment_status_title)
                orderPaymentStatusContainer.valueTextView.apply {
                    if (orderInfo.isPaid) {
                        setTextColor(context.getColorFromRes(R.color.green))
                        text = getString(R.string.order_completion_details_payment_status_is_paid)
                    } else {
                        setTextColor(context.getColorFromRes(R.color.red))
                        text = getString(R.string.order_completion_details_payment_status_not_paid)
                    }
                }
            }
        }
    }

    /**
     * Collapse handler: the transition is started before showItems shrinks the list so the change
     * animates, and the scroll back to the items title waits 300 ms for the layout to settle;
     * launchWhenStarted only runs that block while the lifecycle is at least STARTED.
     */
    private val FragmentOrderCompletionDetailsBinding.onWrapItemsClick: (View) -> Unit
        get() = { _ ->
            TransitionManager.beginDelayedTransition(
                this@onWrapItemsClick.orderCompletionDetailsContainer,
                AutoTransition()
            )
            expanded = false
            val items = orderInfo?.items ?: mutableListOf()
            showItems(items)
            lifecycleScope.launchWhenStarted {
                delay(300)
                this@onWrapItemsClick.orderCompletionDetailsContainer.smoothScrollTo(
                    0,
                    this@onWrapItemsClick.itemsTitleText.y.toInt()
                )
            }
        }

    /**
     * Expand handler: scrolls to the items title at once and again after 300 ms, since the title's
     * y can shift while the transition is still changing the layout.
     */
    private val FragmentOrderCompletionDetailsBinding.onUnwrapItemsClick: (View) -> Unit
        get() = {
            TransitionManager.beginDelayedTransition(
                this@onUnwrapItemsClick.orderCompletionDetailsContainer,
                AutoTransition()
            )
            expanded = true
            val items = orderInfo?.items ?: mutableListOf()
            showItems(items)
            this@onUnwrapItemsClick.orderCompletionDetailsContainer.smoothScrollTo(
                0,
                this@onUnwrapItemsClick.itemsTitleText.y.toInt()
            )
            lifecycleScope.launchWhenStarted {
                delay(300)
                this@onUnwrapItemsClick.orderCompletionDetailsContainer.smoothScrollTo(
                    0,
                    this@onUnwrapItemsClick.itemsTitleText.y.toInt()
                )
            }
        }

    private fun initToolbar() {
        viewBinding.orderCompletionDetailsToolbar.configure(
            title = getString(R.string.order_completion_details_about),
            backButtonListener = { onBackPressed() }
        )
    }

    private fun setupTextViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBinding.apply {
                unwrapItemsTextView.hideGone()
                wrapItemsTextView.hideGone()
            }
        }
    }

    private fun bindClientInfo(orderInfo: ByOneClickUiModel?) {
        viewBinding.apply {
            if (orderInfo != null) {
                orderClientNameContainer.titleTextView.text =
                    getString(R.string.order_completion_details_client_name)
                orderClientNameContainer.valueTextView.text = orderInfo.fullName

                orderClientPhoneContainer.titleTextView.text =
                    getString(R.string.order_completion_details_client_phone)
                orderClientPhoneContainer.valueTextView.text = orderInfo.phone

                orderClientEmailContainer.titleTextView.text =
                    getString(R.string.order_completion_details_client_email)
                orderClientEmailContainer.valueTextView.text = orderInfo.email

                orderCommentContainer.titleTextView.text =
                    getString(R.string.order_completion_details_comment)
                orderCommentContainer.valueTextView.apply {
                    text =
                        if (orderInfo.comment.isNullOrEmpty()) {
                            getString(R.string.order_completion_details_no_comment)
                        } else {
                            orderInfo.comment
                        }
                }
            }
        }
    }

    // Shows at most three items until the list is expanded
    private fun showItems(items: List<ByOneClickUiModel.Items>) {
        // For example 5 items collapsed give the first 3, 5 items expanded give all 5, and 2 items
        // give both whatever expanded is.
        adapterItems.setItems(
            when {
                items.size > 3 && !expanded -> {
                    items.take(3)
                }
                items.size > 3 && expanded -> {
                    items
                }
                else -> {
                    items
                }
            }
        )
        // A full refresh, since the whole list may have changed between the trimmed and full
        // versions.
        adapterItems.notifyDataSetChanged()
        viewBinding.apply {
            orderItemsRecyclerView.run {
                // showItems runs on every toggle, so the divider is added only while none is
                // present; adding it each time would stack dividers.
                if (itemDecorationCount == 0) addItemDecoration(
                    DividerItemDecoration(
                        context,
                        R.drawable.divider
                    )
                )
                // Lets the list move with the outer container that the handlers scroll with
                // smoothScrollTo.
                isNestedScrollingEnabled = false
                adapter = adapterItems
            }
            // The toggle row appears only with more than three items; exactly one of the two links
            // is visible, chosen by expanded.
            unwrapOrWrapItemsContainer.setVisibleOrGone(items.size > 3)
            unwrapItemsTextView.setVisibleOrGone(!expanded)
            wrapItemsTextView.setVisibleOrGone(expanded)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace spans argument reading, injection and the page-view event, and is stopped at
        // the end.
        val trace = FirebasePerformance.startTrace("onCreateOrderCompletionDetails")
        // Read before injection; it is null when newInstance was given null, and then init leaves
        // the order fields empty.
        orderInfo = arguments?.getParcelable(ARG_ORDER_INFO)
        // Supplies this fragment and the router to the component and passes null as the order
        // model; analytics is lateinit, so injection must precede its use below.
        App.appComponent
            .baseOrderComponentBuilder()
            .fragment(this@OrderCompletionDetailsFragment)
            .router(router)
            .orderModel(null)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        analytics.trackPageView(PageType.OrderCompletionDetails)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateOrderCompletionDetails")
        binding = FragmentOrderCompletionDetailsBinding.inflate(inflater, container, false)
        val view = viewBinding.root
        trace.stop()
        return view
    }

    override fun init() {
        val trace = FirebasePerformance.startTrace("initOrderCompletionDetails")
        initToolbar()
        setupTextViews()
        fillOrderInfo(orderInfo)
        // With no order or no items an empty list is shown and the toggle row stays hidden.
        val items = orderInfo?.items ?: mutableListOf()
        showItems(items)
        bindClientInfo(orderInfo)
        // Each getter call builds a new lambda bound to the current binding, so the listeners are
        // set anew whenever init runs.
        viewBinding.onUnwrapItemsClick.also { viewBinding.unwrapItemsTextView.setOnClickListener(it) }
        viewBinding.onWrapItemsClick.also { viewBinding.wrapItemsTextView.setOnClickListener(it) }
        trace.stop()
    }

    override fun onBackPressed(): Boolean {
        // Leaves this screen through the router and returns true to report the back press as
        // handled.
        router.exit()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; viewBinding throws after this until the
        // next onCreateView.
        binding = null
    }

    companion object {

        private const val ARG_ORDER_INFO = "ARG_ORDER_INFO"

        /**
         * Stores the possibly null order under ARG_ORDER_INFO so onCreate can read it back,
         * including after the fragment is recreated from its arguments.
         */
        fun newInstance(orderInfo: ByOneClickUiModel?): OrderCompletionDetailsFragment {
            val args = Bundle().apply {
                putParcelable(ARG_ORDER_INFO, orderInfo)
            }

            return OrderCompletionDetailsFragment().apply {
                arguments = args
            }
        }
    }
}
