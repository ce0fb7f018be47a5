/*
 * Shows delivery information for one product as tabbed pages under a toolbar. The product and the
 * courier flag arrive as arguments set by newInstance. onCreate hands them to a
 * dependency-injection component before super.onCreate, so the injected factory exists before the
 * view model is first requested. Once the view exists, the fragment collects the view model's
 * state and renders only Content states: it builds a pager adapter from the state's pages, links
 * the tabs to it, spaces the tabs and titles the toolbar. Back presses are passed to the view
 * model.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentDeliveryInfoBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_info.DeliveryInfoContract.ScreenState
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_info.DeliveryInfoViewModel
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.insets.applyInsets

@StabilityInferred(parameters = 0)
class DeliveryInfoFragment: BaseFragment() {

    companion object {
        private const val ARG_PRODUCT = "ARG_PRODUCT"
        private const val ARG_DELIVERY_BY_COURIER = "ARG_DELIVERY_BY_COURIER"

        /**
         * Stores both values under the keys that the lazy properties read back.
         */
        fun newInstance(product: Product, deliveryByCourier: Boolean) =
            DeliveryInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PRODUCT, product)
                    putBoolean(ARG_DELIVERY_BY_COURIER, deliveryByCourier)
                }
            }
    }

    // Arguments are required; a missing or mistyped one fails fast
    private val product: Product by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARG_PRODUCT) as? Product
            ?: throw IllegalArgumentException(
                "Extra with key \"$ARG_PRODUCT\" from type ${Product::class.java.canonicalName} was not found"
            )
    }
    private val deliveryByCourier: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARG_DELIVERY_BY_COURIER) as? Boolean
            ?: throw IllegalArgumentException(
                "Extra with key \"$ARG_DELIVERY_BY_COURIER\" from type ${Boolean::class.javaObjectType.canonicalName} was not found"
            )
    }

    private var _binding: FragmentDeliveryInfoBinding? = null
    /**
     * Throws if read before onCreateView has set the backing field.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var factory: DeliveryInfoViewModel.QuizViewModelFactory.Factory

    /**
     * The factory lambda runs on the first access to viewModel, so that access must come after
     * injection in onCreate.
     */
    private val viewModel: DeliveryInfoViewModel by viewModels { factory.build() }

    private val dimen8 by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_8) }
    private val dimen16 by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_16) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading product and deliveryByCourier here runs their argument checks, so missing
        // arguments fail before anything is built.
        App.appComponent.getDeliveryInfoBuilder()
            .setRouter(router)
            .setProduct(product)
            .setDeliveryByCourier(deliveryByCourier)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentDeliveryInfoBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Swiping is turned off, so pages change only when a tab is selected.
            viewPager.isUserInputEnabled = false
        }
        observeState()
    }

    private fun observeState() = viewModel.state.collectOnLifecycle(viewLifecycleOwner) { state ->
        when(state) {
            is ScreenState.Content -> renderContentState(state)
            else -> Unit
        }
    }

    private fun renderContentState(state: ScreenState.Content) = with(binding) {
        // Each Content state replaces the adapter with a new one over that state's page fragments.
        viewPager.adapter = DeliveryInfoAdapter(this@DeliveryInfoFragment, state.pages.map { it.fragment })
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            setTabText(state, tab, position)
        }.attach()

        // Tab margins
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        // Example with three tabs: tab 0 gets a start margin of dimen16 and an end margin of
        // dimen8, tab 1 gets an end margin of dimen8, and tab 2 gets an end margin of dimen16.
        // With a single tab, index 0 matches the first branch, so its end margin is dimen8.
        for (i in 0 until tabStrip.childCount) {
            val tab = tabStrip.getChildAt(i)
            val lp = tab.layoutParams as ViewGroup.MarginLayoutParams
            when(i) {
                0 -> {
                    lp.marginStart = dimen16
                    lp.marginEnd = dimen8
                }
                tabStrip.childCount-1 -> lp.marginEnd = dimen16
                else -> lp.marginEnd = dimen8
            }
            // Assigning the params again makes the tab lay out with the changed margins.
            tab.layoutParams = lp
        }

        toolbar.configure(
            title = state.header,
            backButtonListener = { onBackPressed() }
        )
    }

    private fun setTabText(
        state: ScreenState.Content,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // The position indexes pages, which lines up with the adapter's list built from the same
        // state.
        tab.text = resources.getString(state.pages[position].tab.titleResId)
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Returning true marks the back press as handled once navigation has been passed to the view
     * model.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }
}
