/*
 * Shows the advice list for one product: a toolbar, a progress indicator and a RecyclerView filled
 * by a delegation adapter. The product id, articul and RetailRocketType are read lazily from the
 * arguments bundle and passed to the app component in onCreate, which injects the view model
 * factory. After the view is created, the adapter is attached and view model state is collected to
 * switch between progress, hidden and list views. Taps on advice links and videos go back to the
 * view model. Injection has to finish before the view model is first touched, because its factory
 * comes from that injection.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.advices

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentAdvicesBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.advices.AdvicesContract
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.advices.AdvicesViewModel
import ru.telbevia.app.presentation.ui.catalog.product.nested.advices.adapterdelegates.items.AdviceItem
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.insets.applyInsets

class ProductAdvicesFragment : BaseFragment() {

    // <editor-fold desc="private variable">
    private var binding: FragmentAdvicesBinding? = null

    /**
     * Throws if read before onCreateView assigns binding.
     */
    private val viewBinding get() = binding!!

    @Inject
    lateinit var factory: AdvicesViewModel.AdvicesViewModelFactory.Factory

    /**
     * Created on first access through factory.build(), so it is valid only after onCreate has run
     * injection. The adapter's click lambdas reach it only when an item is tapped.
     */
    private val viewModel by viewModels<AdvicesViewModel> { factory.build() }

    /**
     * A missing argument becomes an empty string rather than null.
     */
    private val productId: String by uiLazy {
        arguments?.getString(ARG_PRODUCT_ID).orEmpty()
    }
    private val articul: String? by uiLazy { arguments?.getString(ARG_PRODUCT_ARTICUL) }

    // Fails when the argument is present but is not a RetailRocketType
    private val retailRocketType: RetailRocketType? by lazy(LazyThreadSafetyMode.NONE) {
        // With no arguments bundle, or no value under the key, this yields null and the property
        // stays null.
        val value = arguments?.get(ARG_RETAIL_ROCKET_TYPE)
        if (value != null && value !is RetailRocketType) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_RETAIL_ROCKET_TYPE\" from type " +
                    "${RetailRocketType::class.java.canonicalName} was not found"
            )
        }
        // After the check above, this cast only sees null or a RetailRocketType, so it cannot
        // fail.
        value as RetailRocketType?
    }
    /**
     * Lazy because resources need the fragment to be attached; the first read happens while item
     * offsets are computed.
     */
    private val dimen16px by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_16) }
    private val dimen24px by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_24) }
    private val dimen32px by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_32) }

    // <editor-fold desc="init adapter">
    private val delegationAdapter = asyncListDifferDelegationAdapter(
        AdviceItem.createDelegate(
            { url -> viewModel.openUrl(url) },
            { url, videoSource -> viewModel.openVideo(url, videoSource) },
        )
    )
    // </editor-fold>

    companion object {
        private const val ARG_RETAIL_ROCKET_TYPE: String = "ARG_RETAIL_ROCKET_TYPE"
        const val ARG_PRODUCT_ID: String = "ARG_PRODUCT_ID"
        const val ARG_PRODUCT_ARTICUL: String = "ARG_PRODUCT_ARTICUL"

        // Builds the fragment with all three values in its arguments; a null articul or type is
        // stored as null and read back as null.
        fun newInstance(
            productId: String,
            articul: String?,
            retailRocketType: RetailRocketType?
        ): ProductAdvicesFragment {
            return ProductAdvicesFragment().apply {
                this.arguments = bundleOf(
                    ARG_PRODUCT_ID to productId,
                    ARG_PRODUCT_ARTICUL to articul,
                    ARG_RETAIL_ROCKET_TYPE to retailRocketType
                )
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="renders">
    private fun renderState(state: AdvicesContract.ScreenState) {
        // Error and Empty render the same way: both the progress view and the list are hidden, and
        // no message is set here.
        when (state) {
            is AdvicesContract.ScreenState.Loading -> {
                viewBinding.incProgress.root.show()
                viewBinding.rvAdvices.hideGone()
            }
            is AdvicesContract.ScreenState.Error -> {
                viewBinding.incProgress.root.hideGone()
                viewBinding.rvAdvices.hideGone()
            }
            is AdvicesContract.ScreenState.Empty -> {
                viewBinding.incProgress.root.hideGone()
                viewBinding.rvAdvices.hideGone()
            }
            is AdvicesContract.ScreenState.Content -> {
                viewBinding.incProgress.root.hideGone()
                viewBinding.rvAdvices.show()
                // The new list is diffed against the current one by the async differ, so only
                // changed rows rebind.
                delegationAdapter.submitList(state.advices)
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="life cycle StartApp">
    override fun setupInsets() {
        // Pads the toolbar by the status bar inset so its content sits below the status bar.
        viewBinding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        // Returning true marks the back press as handled here; the view model decides where to
        // navigate.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the lazy argument properties here is their first use, and a null articul is
        // passed on as an empty string.
        App.appComponent.getProductAdvicesBuilder()
            .setRouter(router)
            .setProductId(productId)
            .setArticul(articul.orEmpty())
            .setRetailRocketType(retailRocketType)
            .build()
            .injectProductAdvices(this)
        // Called after injection so the factory is set before anything in the base class can reach
        // viewModel.
        super.onCreate(savedInstanceState)
    }

    // </editor-fold>

    // <editor-fold desc="life cycle View">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdvicesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.configure(
            title = getString(R.string.product_advices_title),
            backButtonListener = ::onBackPressed
        )
        viewBinding.rvAdvices.adapter = delegationAdapter
        // Each row gets 16-dimen side insets and a 32-dimen bottom gap. Only the item at adapter
        // position 0 also gets a 24-dimen top gap, so the first row's outRect is left 16, top 24,
        // right 16, bottom 32. A view with no adapter position (-1) gets no top gap.
        viewBinding.rvAdvices.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                with(outRect) {
                    bottom = dimen32px
                    right = dimen16px
                    left = dimen16px
                    if (itemPosition == 0) top = dimen24px
                }
            }
        })
        // Collection is tied to viewLifecycleOwner rather than the fragment, so rendering follows
        // the view's lifecycle and never outlives the binding's view.
        viewModel.state
            .collectOnLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED, ::renderState)
    }
    // </editor-fold>
}
