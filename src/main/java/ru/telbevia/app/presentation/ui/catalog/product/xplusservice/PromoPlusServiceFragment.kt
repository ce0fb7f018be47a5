/*
 * Shows a promo bundle, where each group is either a selectable product or a gift service, and
 * lets the user add the whole bundle to the basket. The fragment reads the promo and the opened
 * product from its arguments, injects a view-model factory and feeds ui states from
 * PlusServiceViewModel into applyUiState. bindPromo redraws the list and the add button on first
 * display and again whenever the view model sends an updated promo. Item clicks, back presses and
 * basket actions go to the view model; picture clicks navigate straight to product details.
 */
package ru.telbevia.app.presentation.ui.catalog.product.xplusservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomPromoServiceInfoBinding
import ru.telbevia.app.databinding.FragmentPlusServicePromoBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromoItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromoService
import ru.telbevia.app.presentation.ui.catalog.product.xplusservice.viewmodel.PlusServiceViewModel
import ru.telbevia.app.presentation.utills.PlusDrawableItemDecoration
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.openUrl
import ru.telbevia.core_ui.clearItemDecorations
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

class PromoPlusServiceFragment : BaseFragment() {

    private var _binding: FragmentPlusServicePromoBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so only view-lifecycle code may
     * touch it.
     */
    private val binding get() = _binding!!

    /**
     * Holds the pending auto-hide of the error warning so that a newer error can cancel it.
     */
    private var warningHideJob: Job? = null

    @Inject
    lateinit var factory: PlusServiceViewModel.PlusServiceViewModelFactory.Factory

    @Inject
    lateinit var screens: Screens

    /**
     * Read lazily from arguments set by newInstance; a missing or wrong-typed extra throws
     * IllegalArgumentException on first access, which happens in onCreate.
     */
    private val promo: Product.Promo by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_PROMO)
        if (value !is Product.Promo) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_PROMO\" from type ${Product.Promo::class.java.canonicalName} was not found"
            )
        }
        value
    }
    private val openedProduct: Product by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_OPENED_PRODUCT)
        if (value !is Product) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_OPENED_PRODUCT\" from type ${Product::class.java.canonicalName} was not found"
            )
        }
        value
    }
    /**
     * The factory lambda runs on first access to viewModel, which comes after inject in onCreate
     * has filled factory.
     */
    private val viewModel: PlusServiceViewModel by viewModels {
        factory.create()
    }
    /**
     * Built when the fragment is constructed, but its click lambdas read viewModel and promo only
     * when a click happens. The info click always passes the promo from the arguments, even after
     * the list has been rebound with an updated promo.
     */
    private val adapter = asyncListDifferDelegationAdapter(
        ProductPromoItem.createDelegate(
            onItemClick = { viewModel.openItemSelection(it.group.id, it.group.selectedItem.id, it.group.selectedItem.categoryId) },
            onItemPictureClick = { openProductDetails(it.group.selectedItem.articul) },
            outlined = true
        ),
        ProductPromoService.createDelegate (
            onInfoClick = { showPromoInfo(promo) }
        )
    )

    /**
     * Starts state collection before the first bind, so states sent during setup reach
     * applyUiState.
     */
    override fun onViewReady() {
        initUiStatesListening()
        initToolbar()
        bindPromo(promo)
        binding.btnAddToCart.setOnClickListener { viewModel.onPromoAddToBasketClicked() }
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(navigationBars = true) {
                margin()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that factory and screens are set before any
        // later lifecycle step uses them; it also forces both argument lazies.
        App.appComponent.getPromoPlusServiceBuilder().setRouter(router)
                .setOpenedProduct(openedProduct)
                .setPromoData(promo)
                .build()
                .inject(this@PromoPlusServiceFragment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlusServicePromoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Asks for fresh promo products on every resume, including a return from another screen;
        // the result comes back as GetNewPromoItemsSuccess.
        viewModel.updatePromoProducts()
    }

    private fun applyUiState(uiState: PlusServiceViewModel.UiState) {
        when (uiState) {
            is PlusServiceViewModel.UiState.Idle -> hideProgress()

            is PlusServiceViewModel.UiState.ProcessingItems -> {
                showProgress()
                Timber.tag("PromoPlusServiceFragment PROCESSING").d("Processing items...")
            }

            is PlusServiceViewModel.UiState.ProcessingItemsError -> {
                hideProgress()
                Timber.tag("PromoPlusServiceFragment PROCESSING").e("Processing fail, msg: ${uiState.message}")
                with(binding) {
                    warningLayout.show()
                    warningContainer.message.text = uiState.message
                    // Hides the warning after 3 * 1000 = 3000 ms. launchWhenStarted pauses the
                    // wait while the view is below STARTED.
                    warningHideJob?.cancel()
                    // Canceling first restarts the wait for each new error, so an earlier timer
                    // cannot hide a newer message early.
                    warningHideJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        delay(3 * 1000)
                        warningLayout.hideGone()
                    }
                }
            }

            is PlusServiceViewModel.UiState.AddToBasketSuccess -> {
                hideProgress()
                showAddToBasketSnackbar()
                Timber.tag("PromoPlusServiceFragment BASKET").d("Add to basket success")
            }

            is PlusServiceViewModel.UiState.GetNewPromoItemsSuccess -> {
                hideProgress()
                bindPromo(promo = uiState.promo)
                Timber.tag("PromoPlusServiceFragment UPD SELECTION").d("Selected items updated")
            }
        }
    }

    private fun bindPromo(promo: Product.Promo) {
        with(binding) {
            recycler.adapter = adapter
            // Decorations are cleared before one is added, so repeated calls do not stack
            // dividers; if the drawable is null the existing decorations stay.
            root.context.getDrawableCompat(R.drawable.divider_promo_item_plus)?.let { drawable ->
                recycler.clearItemDecorations()
                recycler.addItemDecoration(PlusDrawableItemDecoration(drawable))
            }

            // Gift groups become service rows with an info button; every other group becomes a
            // selectable product row.
            val items = promo.groups.map { group ->
                if (group.isGift) ProductPromoService(group)
                else ProductPromoItem(group)
            }

            // Prevent adding to basket when at least one promo item is not available
            val isAllPromoItemsAvailable = promo.groups.map { it.selectedItem.isAvailable }.contains(false)
            // The flag is true when some group's selected item is unavailable; for example,
            // availabilities [true, false] show the warning and disable the button, and [true,
            // true] hide it and enable the button.
            if (isAllPromoItemsAvailable) {
                binding.warning.visibility = View.VISIBLE
                binding.btnAddToCart.isEnabled = false
            } else {
                binding.warning.visibility = View.GONE
                binding.btnAddToCart.isEnabled = true
            }

            // submitItems diffs asynchronously, so rows may change after this method returns.
            adapter.submitItems(items)
        }
    }

    private fun showAddToBasketSnackbar() {
        // The text is empty because the snackbar's look comes entirely from the custom layout
        // added below.
        val snackbar = Snackbar.make(binding.snackBarCoordinator, "", Snackbar.LENGTH_LONG)

        val binLayout = snackbar.view as Snackbar.SnackbarLayout
        val view = LayoutInflater.from(context).inflate(R.layout.snackbar_custom, null)

        // Transparent background and zero padding leave only the inflated custom view visible;
        // inserting it at index 0 puts it before the default snackbar content.
        binLayout.setBackgroundColor(
            this.requireContext().resources.getColor(R.color.transparent)
        )
        binLayout.setPadding(0, 0, 0, 0)
        binLayout.addView(view, 0)
        snackbar.show()
    }

    private fun initToolbar() {
        binding.toolbar.configure("Услуга в подарок", backButtonListener = ::onBackPressed)
    }

    private fun initUiStatesListening() {
        viewModel.state().collectOnLifecycle(viewLifecycleOwner) { applyUiState(it) }
    }

    private fun openProductDetails(itemArticul: String) {
        router.navigateTo(screens.toProductDetailsScreen(itemArticul))
    }

    private fun showPromoInfo(promo: Product.Promo) {
        // Inflated without a parent, because the dialog supplies the container through
        // setContentView.
        val bottomSheetBinding = BottomPromoServiceInfoBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetBinding.run {
            title.text = promo.title
            // Terms are joined one per line; when terms is null the text is set to null and the
            // field shows nothing.
            terms.text = promo.terms?.joinToString("\n")
        }

        BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
            .apply {
                setContentView(bottomSheetBinding.root)
            }
            .also { bottomSheet ->
                bottomSheet.show()
                // The listener is attached after show; a null termsLink makes the click do
                // nothing.
                bottomSheetBinding.link.setOnClickListener {
                    promo.termsLink?.let { openUrl(it) }
                }
            }
    }

    /**
     * Returning true marks the back press as handled, leaving the actual closing to the view
     * model.
     */
    override fun onBackPressed(): Boolean {
        viewModel.closeScreen()
        return true
    }

    fun showProgress() { binding.progress.root.show() }
    fun hideProgress() { binding.progress.root.hideGone() }

    companion object {
        private const val ARG_PROMO = "ARG_PROMO"
        private const val ARG_OPENED_PRODUCT = "ARG_OPENED_PRODUCT"

        /**
         * Both values are stored as Parcelable under the keys that the lazy properties read, so
         * fragments made any other way fail in onCreate.
         */
        fun newInstance(
            openedProduct: Product,
            promo: Product.Promo
        ): PromoPlusServiceFragment {
            val fragment = PromoPlusServiceFragment()

            val bundle = Bundle()
            bundle.putParcelable(ARG_PROMO, promo)
            bundle.putParcelable(ARG_OPENED_PRODUCT, openedProduct)

            fragment.arguments = bundle
            return fragment
        }
    }
}
