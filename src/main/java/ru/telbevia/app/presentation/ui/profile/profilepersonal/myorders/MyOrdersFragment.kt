/*
 * Shows the user's orders in one recycler that swaps between an active-orders adapter and a
 * completed-orders adapter, driven by a two-tab layout. The presenter pushes both lists through
 * applyData, which fills both adapters and then picks a tab. Picking a tab attaches the matching
 * adapter, toggles the empty view from the presenter's emptiness checks and stores the tab index
 * back in the presenter. Pausing marks the presenter stale and resuming calls its onStart, while
 * swipe-to-refresh asks it to emit an update. Payment results, rating failures and errors appear
 * as bottom sheets, a dialog or a warning banner that hides itself after three seconds.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentMyOrdersBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateContract.Source
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.MyOrdersPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.MyOrdersView
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.MyOrdersViewItem
import ru.telbevia.app.presentation.ui.core.getThirdTabId
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.helper.attachLkIxreNiaHelper
import ru.telbevia.app.presentation.ui.profile.profilepersonal.helper.attachIxreNiaHelper
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.dialogs.RateOrderErrorDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments.SuccessfullyPayedBottomSheetFragment
import ru.telbevia.app.presentation.ui.ixrenia.IxreNiaType
import ru.telbevia.app.presentation.utills.extension.setOnTabSelectedListener
import ru.telbevia.app.presentation.utills.extension.setOnTabReselectedListener
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.insets.applyInsets
import timber.log.Timber

class MyOrdersFragment : BaseFragment(), MyOrdersView {

    @InjectPresenter
    lateinit var presenter: MyOrdersPresenter

    @ProvidePresenter
    fun providePresenter(): MyOrdersPresenter = presenter

    /**
     * Built on first access, with callbacks bound to presenter methods; this adapter is the only
     * one given a payment callback.
     */
    private val activeOrdersAdapter by uiLazy {
        MyOrdersAdapter(
            onOrderCLick = presenter::openActiveOrder,
            onPayClicked = presenter::startOrderPayment,
            onOnCopyOrderClicked = ::copyToClipBoard,
            onRateOrderClicked = presenter::rateOrder
        )
    }
    /**
     * Completed orders open through a different presenter method and get no pay action.
     */
    private val completedOrdersAdapter by uiLazy {
        MyOrdersAdapter(
            onOrderCLick = presenter::openCompletedOrder,
            onOnCopyOrderClicked = ::copyToClipBoard,
            onRateOrderClicked = presenter::rateOrder
        )
    }

    companion object {
        fun newInstance() = MyOrdersFragment()
    }

    private var _binding: FragmentMyOrdersBinding? = null
    /**
     * Throws outside the view's lifetime, because _binding is set in onCreateView and cleared in
     * onDestroyView.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and providePresenter returns this injected field,
        // so it must be set before the presenter is first requested or the lateinit access would
        // throw.
        val trace = FirebasePerformance.startTrace("onCreateMyOrders")
        App.appComponent.getProfileMyOrdersBuilder()
            .setRouter(router2)
            .setLocalRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateMyOrders")
        _binding = FragmentMyOrdersBinding.inflate(inflater, container, false)
        val view = binding.root
        trace.stop()
        return view
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onStart in onResume, so returning to the screen lets the presenter reload
        // what went stale while paused.
        presenter.markNeedsUpdate()
    }

    override fun onResume() {
        super.onResume()
        presenter.onStart()
    }

    override fun init() {
        // Campaign helpers are attached first, then views and refresh, so every listener exists
        // before the presenter delivers data.
        val trace = FirebasePerformance.startTrace("initMyOrders")
        attachIxreNiaHelper {
            startCampaign(IxreNiaType.ORDERS)
        }
        attachLkIxreNiaHelper(getString(R.string.my_orders_title))
        initViews()
        setupSwipeRefresh()
        trace.stop()
    }

    private fun initViews() {
        binding.toolbar.configure(
            title = getString(R.string.my_orders_title),
            backButtonListener = { onBackPressed() }
        )
        binding.switchToCatalog.setOnClickListener { parentBaseFragment.switchTab(getThirdTabId()) }
        binding.orderStatusTabLayout.setOnTabSelectedListener {
            Timber.tag("MY_ORDERS_TAG").d("setOnTabSelectedListener, position=$it")
            handleTabPosition(it)
        }
        // Reselection is routed the same way, so tapping the current tab, or selectTab on the
        // already selected tab, still refreshes the empty view and stored index.
        binding.orderStatusTabLayout.setOnTabReselectedListener {
            Timber.tag("MY_ORDERS_TAG").d("setOnTabReselectedListener, position=$it")
            handleTabPosition(it)
        }
    }

    private fun handleTabPosition(position: Int) {
        Timber.tag("MY_ORDERS_TAG").d("handleTabPosition, position=$position")
        // Only positions 0 and 1 are handled; any other index is ignored.
        when (position) {
            0 -> { setupActiveOrders() }
            1 -> { setupCompletedOrders() }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeContainer.setColorSchemeResources(R.color.red)
        binding.swipeContainer.setOnRefreshListener { presenter.emitUpdate(update = true) }
    }

    private fun setupActiveOrders() {
        Timber.tag("MY_ORDERS_TAG").d("setupActiveOrders")
        // Reattaching the same adapter would make the recycler drop and rebind its views, so it is
        // only swapped when it differs.
        if (binding.ordersRecycler.adapter != activeOrdersAdapter) {
            binding.ordersRecycler.adapter = activeOrdersAdapter
        }
        checkOnEmptyActiveOrders()
        // The stored index is what applyData reads to restore this tab after an update.
        presenter.setStoredCounter(0)
    }

    private fun setupCompletedOrders() {
        if (binding.ordersRecycler.adapter != completedOrdersAdapter) {
            binding.ordersRecycler.adapter = completedOrdersAdapter
        }
        checkOnEmptyCompletedOrders()
        presenter.setStoredCounter(1)
    }

    /**
     * Elements that are not MyOrdersViewItem are silently dropped by filterIsInstance before the
     * lists reach the adapters.
     */
    override fun applyData(activeOrders: List<*>, completedOrders: List<*>, isUpdate: Boolean) {
        with(binding) {
            Timber.tag("MY_ORDERS_TAG").d("applyData, isUpdate=$isUpdate, activeOrders=${activeOrders.size}, completedOrders=${completedOrders.size}")
            activeOrdersAdapter.submitList(activeOrders.filterIsInstance<MyOrdersViewItem>())
            completedOrdersAdapter.submitList(completedOrders.filterIsInstance<MyOrdersViewItem>())
            // On the first load without active orders the completed tab is opened
            if (isUpdate || activeOrders.isNotEmpty()) {
                // Example: after a refresh with stored counter 0 the active tab is selected; any
                // other stored value selects the completed tab. On a first load with no active
                // orders, the else branch selects the completed tab directly.
                when (presenter.getStoredCounter()) {
                    0 -> { orderStatusTabLayout.selectTab(orderStatusTabLayout.getTabAt(0))
                        return
                    }
                    else -> {
                        orderStatusTabLayout.selectTab(orderStatusTabLayout.getTabAt(1))
                        return
                    }
                }
            } else {
                orderStatusTabLayout.selectTab(orderStatusTabLayout.getTabAt(1))
            }
        }
    }

    override fun showAppealCreateButton() {
        with(binding) {
            createAppeal.show()
            // The click only reports the source to the presenter; what happens next is decided
            // there.
            createAppeal.setOnClickListener {
                presenter.setAppealsSource(Source.ORDERS)
            }
        }
    }

    override fun hideAppealCreateButton() {
        // Null-safe because the presenter may call this after the view is destroyed.
        _binding?.createAppeal?.hideGone()
    }

    override fun showLoading() {
        with(binding) {
            orderStatusTabLayout.hideGone()
            progressMyOrders.root.show()
        }
    }

    override fun hideLoading() {
        // Null-safe for the same reason; it also stops the swipe spinner that the refresh listener
        // started.
        with(_binding) {
            this?.progressMyOrders?.root?.hideGone()
            this?.orderStatusTabLayout?.show()
            this?.swipeContainer?.let {
                it.isRefreshing = false
                it.show()
            }
        }
    }

    override fun showGetPaymentLinkError() {
        val string = getString(R.string.unexpected_error)
        showError(string)
    }

    override fun showPaymentSuccess(orderId: String?) {
        // Deferred until resumed so the sheet is not shown while the fragment is stopped; a null
        // id becomes an empty string, and the boolean marks success.
        lifecycleScope.launchWhenResumed {
            SuccessfullyPayedBottomSheetFragment.newInstance(orderId ?: "", true)
                .show(childFragmentManager, SuccessfullyPayedBottomSheetFragment::class.simpleName)
        }
    }

    override fun showPaymentUnSuccess(orderId: String?) {
        // Same sheet and tag as the success case, with false selecting the failure variant.
        lifecycleScope.launchWhenResumed {
            SuccessfullyPayedBottomSheetFragment.newInstance(orderId ?: "", false)
                .show(childFragmentManager, SuccessfullyPayedBottomSheetFragment::class.simpleName)
        }
    }

    override fun showOrderDetailsErrorDialog(orderUID: String, preOrderUID: String) {
        // Shown at once through the child fragment manager, without waiting for the resumed state.
        RateOrderErrorDialogFragment.newInstance(orderUID, preOrderUID)
            .show(
                childFragmentManager,
                RateOrderErrorDialogFragment::class.java.simpleName
            )
    }

    override fun setupInsets() {
        // Pads only the toolbar by the status bar height.
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun showError(message: String) {
        // The banner text is replaced each time, then a timer to hide it is started.
        with(binding.warningLayout) {
            this.message.text = message
            root.show()
        }
        hideError()
    }

    private fun hideError() {
        // Scoped to the view lifecycle, so the pending hide is cancelled when the view is
        // destroyed; each showError starts its own timer, and whichever finishes first hides the
        // banner.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(3000)
            binding.warningLayout.root.hideGone()
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // Called on every visit regardless of whether the tab bar was tapped.
        presenter.trackOrdersListOpened()
    }

    override fun onBackPressed(): Boolean {
        // Always reports the press as consumed and leaves navigation to the presenter.
        presenter.onBackPressed()
        return true
    }

    private fun checkOnEmptyActiveOrders() {
        Timber.tag("MY_ORDERS_TAG").d("checkOnEmptyActiveOrders, isActiveOrdersEmpty=${presenter.isActiveOrdersEmpty()}")
        // Recycler and empty view are kept mutually exclusive, based on the presenter's data
        // rather than the adapter's current list.
        binding.ordersRecycler.setVisibleOrGone(!presenter.isActiveOrdersEmpty())
        binding.emptyOrdersView.setVisibleOrGone(presenter.isActiveOrdersEmpty())
    }

    private fun checkOnEmptyCompletedOrders() {
        Timber.tag("MY_ORDERS_TAG").d("checkOnEmptyCompletedOrders, isCompletedOrdersEmpty=${presenter.isCompletedOrdersEmpty()}")
        // Same rule for the completed tab, using the presenter's completed-orders check.
        binding.ordersRecycler.setVisibleOrGone(!presenter.isCompletedOrdersEmpty())
        binding.emptyOrdersView.setVisibleOrGone(presenter.isCompletedOrdersEmpty())
    }

    private fun copyToClipBoard(data: CharSequence) {
        // Does nothing when the fragment is not attached to a context.
        context?.let {
            val clipboardManager = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label comes from a string resource; only the passed order text is copied.
            val clipData = ClipData.newPlainText(getString(R.string.order_detail_order_number_clip_name), data)
            clipboardManager.setPrimaryClip(clipData)
        }
    }

}
