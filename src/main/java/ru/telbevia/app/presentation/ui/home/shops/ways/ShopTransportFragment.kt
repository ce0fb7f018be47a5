/*
 * Shows one shop's travel directions. The shop comes in through the fragment arguments and is read
 * in onCreate, and init then puts its name in the toolbar and its routes text in a view. The view
 * binding exists only between onCreateView and onDestroyView. Each lifecycle step is wrapped in a
 * Firebase Performance trace.
 */
package ru.telbevia.app.presentation.ui.home.shops.ways

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.databinding.FragmentShopTransportBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Shop
import ru.telbevia.insets.applyInsets

class ShopTransportFragment : BaseFragment() {

    companion object {

        /**
         * Stores the shop under the "ARG_SHOP" key, which onCreate reads back, so both places must
         * use the same key.
         */
        fun newInstance(shop: Shop): ShopTransportFragment {
            return ShopTransportFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_SHOP", shop)
                }
            }
        }
    }

    private var binding: FragmentShopTransportBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, because
     * binding is null then.
     */
    private val requireBinding: FragmentShopTransportBinding
        get() = checkNotNull(binding)

    lateinit var analytics: Analytics

    private var shop: Shop? = null

    override fun init() {
        val trace = FirebasePerformance.startTrace("initShopTransport")
        // If the arguments hold no shop, the toolbar and text stay unset, but the trace is still
        // stopped.
        shop?.let { shop ->
            requireBinding.toolbar.configure(
                shop.name,
                backButtonListener = { onBackPressed() }
            )
            requireBinding.way.text = shop.routes
        }
        trace.stop()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        analytics.trackPageIncrement(PageType.ShopsMapTransport, true)
    }

    override fun setupInsets() {
        requireBinding.toolbar.applyInsets {
            type(statusBars = true) {
                margin()
            }
        }
    }

    /**
     * Returning true marks the back press as handled after the screen is left through router2.
     */
    override fun onBackPressed(): Boolean {
        router2.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateShopTransport")
        // Injection and the argument read both happen before super.onCreate, so analytics and shop
        // are already set when it runs.
        App.appComponent.getShopTransportBuilder().build().injectShopTransport(this)
        shop = arguments?.getParcelable("ARG_SHOP")
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateShopTransport")
        binding = FragmentShopTransportBinding.inflate(inflater, container, false)
        val root = requireBinding.root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy, and any later requireBinding call
        // fails at once.
        binding = null
    }
}
