/*
 * Shows the pickup screen with two tabs, a map (position 0) and a list (position 1), each backed
 * by a fragment tagged by ContainerTag. The order UID, delivery type and maximum delivery days
 * come from the Intent built by newIntent and are passed into each fragment when it is first
 * created. The buttons call selectTab, which swaps the fragment through showContainer, records
 * currentTab and updates the buttons. currentTab is saved with the instance state and restored in
 * onCreate. Page analytics are sent for the first map view and for each change of tab.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ActivityPickupBinding
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.DeliveryType
import ru.telbevia.insets.applyInsets

class PickupActivity : BaseActivity(), View.OnClickListener {

    private var _binding: ActivityPickupBinding? = null
    private val binding: ActivityPickupBinding
        get() = requireNotNull(_binding)
    private val orderUID: String? by uiLazy { intent.getStringExtra(ARG_ORDER_UID) }
    private val type: String by uiLazy {
        intent.getStringExtra(ARG_TYPE) ?: DeliveryType.SHOP.id
    }
    private val maxDeliveryDays: Int by uiLazy {
        intent.getIntExtra(ARG_MAX_DELIVERY_DAYS, 0)
    }
    /**
     * Starts at 0 so the map tab is selected when no saved state exists.
     */
    private var currentTab: Int = 0
    @Inject
    lateinit var analytics: Analytics

    private fun showContainer(container: ContainerTag) {
        val visibleContainer = supportFragmentManager.fragments.firstOrNull { it.isVisible }
        val selectedContainer = supportFragmentManager.findFragmentByTag(container.tag)
        // Returns early when the requested fragment is already the visible one, so no transaction
        // runs and no page is tracked.
        if (visibleContainer != null && selectedContainer != null && visibleContainer == selectedContainer) return

        supportFragmentManager.beginTransaction().apply {
            // A fragment is created only the first time its tag is requested; later switches reuse
            // the hidden instance.
            if (selectedContainer == null) {
                val fragment = screens
                    .toContainerScreen(container.tag, orderUID.orEmpty(), type, maxDeliveryDays)
                    .createFragment(supportFragmentManager.fragmentFactory)
                add(
                    R.id.pickup_container,
                    fragment,
                    container.tag
                )
            }

            visibleContainer?.let { hide(it) }
            selectedContainer?.let { show(it) }
        }.commitNow()
        trackPage(container)
    }

    /**
     * The selected button is checked and made unclickable, so only the other tab responds to taps.
     */
    private fun updateTabs(pos: Int) {
        with(binding) {
            btnMap.isClickable = pos == 1
            btnMap.isChecked = pos == 0

            btnSchedule.isClickable = pos == 0
            btnSchedule.isChecked = pos == 1
        }
    }

    private fun setupInsets() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding.containerButton.applyInsets {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }
    }

    /**
     * selectTab calls this before updating currentTab, so it compares against the previous tab. A
     * page is counted only when the tab actually changes.
     */
    private fun trackPage(container: ContainerTag) {
        when (container) {
            ContainerTag.PICKUP_MAP -> {
                if (currentTab != 0) analytics.trackPageIncrement(
                    PageType.PickupMap,
                    true
                )
            }
            ContainerTag.PICKUP_LIST -> {
                if (currentTab != 1) analytics.trackPageIncrement(
                    PageType.PickupList,
                    true
                )
            }
            else -> {}
        }
    }

    /**
     * Positions other than 0 and 1, or the tab that is already selected, are ignored.
     */
    fun selectTab(pos: Int) {
        when (pos) {
            1 -> {
                if (currentTab != 1) {
                    showContainer(ContainerTag.PICKUP_LIST)
                    currentTab = 1
                    updateTabs(1)
                }
            }
            0 -> {
                if (currentTab != 0) {
                    showContainer(ContainerTag.PICKUP_MAP)
                    currentTab = 0
                    updateTabs(0)
                }
            }
        }
    }

    /**
     * The visible fragment gets the back press first if it is a BaseFragment; the router exits
     * only when that fragment does not consume it.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments
            .firstOrNull { it.isVisible }
            .let { visibleFragment ->
                if (visibleFragment is BaseFragment && visibleFragment.onBackPressed()) {
                    return
                }
            }
        router.exit()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnMap -> selectTab(0)
            R.id.btnSchedule -> selectTab(1)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_TAB, currentTab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analytics is set before any lifecycle code can
        // use it.
        App.appComponent.injectPickupActivity(this)
        super.onCreate(savedInstanceState)

        with(ActivityPickupBinding.inflate(layoutInflater)) {
            _binding = this
            setContentView(this.root)
        }

        setupInsets()

        binding.apply {
            btnMap.setOnClickListener(this@PickupActivity)
            btnSchedule.setOnClickListener(this@PickupActivity)
        }

        if (savedInstanceState == null) {
            // This is tracked directly because currentTab is already 0, so trackPage inside
            // showContainer would skip the map page.
            analytics.trackPageIncrement(
                PageType.PickupMap,
                true
            )
            showContainer(ContainerTag.PICKUP_MAP)
            updateTabs(currentTab)
        } else {
            // On restore the fragment manager brings back the existing fragments, so only the tab
            // state and buttons are restored here.
            currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, 0)
            updateTabs(currentTab)
        }
    }

    companion object {
        private const val ARG_ORDER_UID: String = "ARG_ORDER_UID"
        private const val ARG_TYPE: String = "ARG_TYPE"
        private const val ARG_MAX_DELIVERY_DAYS: String = "ARG_MAX_DELIVERY_DAYS"
        private const val KEY_CURRENT_TAB: String = "KEY_CURRENT_TAB"

        /**
         * A null orderUid is later passed to the fragments as an empty string through orEmpty.
         */
        fun newIntent(
            context: Context,
            orderUid: String?,
            type: String,
            maxDeliveryDays: Int
        ): Intent {
            return Intent(context, PickupActivity::class.java)
                .putExtra(ARG_ORDER_UID, orderUid)
                .putExtra(ARG_TYPE, type)
                .putExtra(ARG_MAX_DELIVERY_DAYS, maxDeliveryDays)
        }
    }
}
