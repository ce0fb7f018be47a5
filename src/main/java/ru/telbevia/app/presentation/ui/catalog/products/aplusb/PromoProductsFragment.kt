/*
 * Shows one promotion's products as a paged grid, driven by PromoProductsViewModel. Arguments set
 * by newInstance or newInstanceWithProduct are read lazily and passed to a DI builder in onCreate,
 * before super.onCreate, so the injected factory exists when viewModel is first used. onViewReady
 * starts collecting UI and basket states and then asks the view model to select the starting
 * group. Each LoadSuccess fills a ConcatAdapter, rebuilds the related-group list and may post an
 * info sheet; sorting, scrolling to the end and group taps all call back into the view model,
 * whose next state redraws the list. Whether openedItemId is empty switches selection mode, the
 * empty-state button, the pinned selected-product row and the first-run sheet.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomPromoProductsListBinding
import ru.telbevia.app.databinding.FragmentPromoProductsBinding
import ru.telbevia.app.library.coreimpl.common.toOptional
import ru.telbevia.app.presentation.global.adapters.PromoGroupsAdapter
import ru.telbevia.app.presentation.global.adapters.PromoProductsProgressAdapter
import ru.telbevia.app.presentation.global.adapters.PromoSelectedProductAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.concat.SpacingValue
import ru.telbevia.app.presentation.global.comparator.ProductPayload
import ru.telbevia.app.presentation.ui.catalog.product.details.adapter.PromoItemsAdapter
import ru.telbevia.app.presentation.ui.catalog.products.AdapterSortParams
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel.PromoProductsViewModel
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel.PromoProductsViewModel.BasketState
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel.PromoProductsViewModel.UiState
import ru.telbevia.app.presentation.ui.core.VersatileRangeGridDecoration
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.PlusDrawableItemDecoration
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.clsScrollbarDisabled
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.drawover.DrawOverSurfaceProvider
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.analytic.ClickPromoItems
import ru.telbevia.domain.models.analytic.ClickPromoItemsCategory
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.PromoGroup
import ru.telbevia.domain.models.domain.PromoProductSmall
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.getQueryId
import ru.telbevia.insets.applyInsets
import ru.telbevia.utils.Util
import timber.log.Timber

class PromoProductsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws
     * outside that window.
     */
    private var _binding: FragmentPromoProductsBinding? = null

    @Inject
    lateinit var factory: PromoProductsViewModel.PromoProductsViewModelFactory.Factory

    /**
     * Both factory functions put this key, and the non-null cast needs it present; it is read on
     * first access, not at construction.
     */
    private val promoId: Int by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(ARG_PROMO_ID) as Int }
    private val promoName: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(ARG_PROMO_NAME) as String }
    private val promoType: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(ARG_PROMO_TYPE) as String }
    private val fromGroupId: Int by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(ARG_GROUP_ID) as Int }
    /**
     * Becomes "" when the key is absent, as with newInstance; much of the fragment branches on
     * whether this is empty.
     */
    private val openedItemId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARG_ITEM_ID) as? String ?: ""
    }
    /**
     * An absent or null category id, including a null passed to newInstanceWithProduct, becomes
     * "".
     */
    private val openCategoryId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARG_CATEGORY_ID) as? String ?: ""
    }
    private val openCategoryLevel: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to level 1 when the key is absent.
        arguments?.get(ARG_CATEGORY_LEVEL) as? Int ?: 1
    }
    /**
     * May be null; it reaches the DI builder wrapped by toOptional.
     */
    private val openedProduct: Product? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARG_OPENED_PRODUCT) as Product?
    }

    /**
     * Built through the injected factory, so onCreate must run its injection before anything
     * touches viewModel.
     */
    private val viewModel: PromoProductsViewModel by viewModels { factory.build() }
    /**
     * Created once by showSortDialog and only shown when the sort view is tapped.
     */
    private var dialog: BottomSheetDialog? = null
    /**
     * Starts as POPULAR, is passed to the DI builder in onCreate and is replaced by
     * applySortParams.
     */
    private var sortParams: SortParams = SortParams.POPULAR
    /**
     * Keeps the click-promo-item analytics event to one send per fragment instance, even though
     * LoadSuccess arrives many times.
     */
    private var showFirstOpenInfo = true

    /**
     * Holds at most one PromoSelectedProductAdapter, always at index 0, followed by the product
     * grid adapter.
     */
    private val concatAdapter by lazy {
        ConcatAdapter()
    }
    /**
     * Throws after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Selection mode is only allowed when no item id was passed. Image width is the screen width
     * minus 24dp, split across the columns: at 1080 px and density 3, (1080 - 72) / 2 = 504 px per
     * image on a phone.
     */
    private val allProductsAdapter by uiLazy {
        val selectionModeAllowed = openedItemId.isEmpty()

        PromoProductsProgressAdapter(
            spanCount = getColumnCountOf(requireContext()),
            itemClickListener = { item -> viewModel.openProductList(articul = item.articul, id = item.id, discountId = item.discountId) },
            onAddToCartClickListener = { item -> viewModel.updateBasket(item) },
            onArticulClickListener = { articul -> viewModel.selectProduct(articul, promoType) },
            updateFavoritesListener = updateFavorites,
            imgSizePx = (Utils.getScreenWidth(context) - 24.dpToPx()) / getColumnCountOf(requireContext()),
            selectionListener = {},
            selectionListenerWithParams = { promoType, item ->
                viewModel.selectProduct(item.articul, promoType.orEmpty())
            },
            isSelectionModeAllowed = selectionModeAllowed,
        )
    }

    /**
     * Sort options without price sorting; choosing one calls applySortParams.
     */
    private val adapterSorts by uiLazy {
        AdapterSortParams(
            isSortByPriceNeeded = false,
            sortTypeClick = ::applySortParams,
        )
    }

    /**
     * Injection happens before super.onCreate so that the factory is ready for viewModel.
     * setFromBasket receives true when no item id was passed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent
            .getPromoProductsBuilder()
            .setRouter(router2)
            .setOpenedProduct(openedProduct.toOptional())
            .setId(openCategoryId)
            .setFromBasket(openedItemId.isEmpty())
            .setSort(sortParams)
            .setCategoryLevel(openCategoryLevel)
            .setPromoType(promoType)
            .setPromoId(promoId)
            .setPromoName(promoName)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Keeps the inflated binding for later use by the other methods.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentPromoProductsBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root

    /**
     * Listeners are registered before selectGroup, which selects the group and loads its first
     * page, so the first states emitted are collected.
     */
    override fun onViewReady() {
        Timber.tag("PromoProductsFrag Init").d("promoId: $promoId, groupId: $fromGroupId, itemId: $openedItemId, categoryId: $openCategoryId")
        initUiStatesListening()
        setupEmptyState()
        initToolbar()
        bindClickListeners()
        showSortDialog()
        initProducts()
        // Selecting the group comes last, after collectors, click listeners, the sort sheet and
        // the grid layout are ready.
        viewModel.selectGroup(promoId, fromGroupId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // Sends page-view analytics on each visit, whatever isTabBarClicked is.
        viewModel.trackPageView()
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets { type(statusBars = true) { padding(top = true) } }
    }

    /**
     * Returns true so the back press counts as handled; leaving the screen is up to
     * viewModel.exit().
     */
    override fun onBackPressed(): Boolean {
        viewModel.exit()
        return true
    }

    /**
     * Only R.id.sort has a branch; a click from any other view, filters included, has no effect
     * here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sort -> dialog?.show()
        }
    }

    /**
     * Order matters: store the sort, close the sheet, update the label, remove both the pinned row
     * and the grid so stale order never shows, then ask for data in the new order.
     */
    private fun applySortParams(sort: SortParams) {
        sortParams = sort
        dialog?.dismiss()
        binding.sortTitle.text = sort.sortText
        clearAdapters(DataToClear.ALL)
        viewModel.applySortParams(sort)
    }

    private fun bindClickListeners() {
        binding.filters.setOnClickListener(this)
        binding.sort.setOnClickListener(this)
    }

    /**
     * The grid has 2 columns on phones and 4 on tablets, matching the adapter's spanCount.
     */
    private fun initProducts() {
        val colCount = getColumnCountOf(requireContext())
        val gridLayoutManager = GridLayoutManager(context, colCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items of view types 3, 4 and 5 take a single column, everything else spans the full row
                override fun getSpanSize(pos: Int) = when (concatAdapter.getWrappedAdapterAndPosition(pos).let { it.first.getItemViewType(it.second) }) {
                    3, 4, 5 -> 1

                    else -> colCount
                }
            }
        }

        binding.recyclerProducts.apply {
            // Any attached surface is detached first; a new one is attached only when the activity
            // provides a draw-over surface.
            detachSurface()
            ((requireActivity() as? DrawOverSurfaceProvider)?.getDrawOverSurface())?.let {
                binding.recyclerProducts.attachSurface(it)
            }
            layoutManager = gridLayoutManager
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // Requests the next page once the last item is on screen
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Fires only on downward scrolls with the last item visible: with 20
                        // items, position 19 on screen loads the next page. It can fire on several
                        // consecutive scroll events while that item stays visible.
                        if (dy > 0 && gridLayoutManager.findLastVisibleItemPosition() == gridLayoutManager.itemCount - 1) {
                            loadProducts(paginating = true)
                        }
                    }
                },
            )
        }
    }

    /**
     * Builds the sort sheet without showing it; the sort captured here is the one marked as
     * selected.
     */
    private fun showSortDialog() {
        val activeDiscountsSort = sortParams
        dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
            setContentView(R.layout.bottom_sort_options_wo_discount_sort_spacing)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            findViewById<RecyclerView>(R.id.recyclerSort)?.apply {
                isNestedScrollingEnabled = false
                addItemDecoration(
                    DividerItemDecoration(
                        context = requireContext(),
                        drawableResId = R.drawable.divider_item_color,
                    ),
                )
                // Marks the current sort as selected before the adapter is attached.
                adapter = adapterSorts.apply {
                    selectSortType(activeDiscountsSort)
                }
            }
        }
        // Keeps the sort label in step with the sort marked in the sheet.
        binding.sortTitle.text = activeDiscountsSort.sortText
    }

    private fun initToolbar() {
        binding.toolbar.configure(
            title = getString(R.string.promo_ab_title),
            backButtonListener = { onBackPressed() },
        )
    }

    /**
     * UI states are collected only while the view is at least STARTED, and collection restarts on
     * each start; basket states go through collectOnLifecycle.
     */
    private fun initUiStatesListening() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel
                        .uiState
                        .collect(::applyUiState)
                }
            }
        }
        viewModel.basketState.collectOnLifecycle(viewLifecycleOwner) { handleBasketState(it) }
    }

    /**
     * Fills the empty-state view. Without an item id its button opens the promotion conditions for
     * promoId; with one it calls onShowSetClick.
     */
    private fun setupEmptyState() {
        with(binding) {
            viewNotingFound.findViewById<TextView>(R.id.emptyTitle).text = getString(R.string.filters_empty)
            if (openedItemId.isEmpty()) {
                btnShowSet.text = getString(R.string.promo_conditions)
                btnShowSet.setOnClickListener { viewModel.onPromoConditionsClick(promoId.toString()) }
            } else {
                btnShowSet.text = getString(R.string.show_set_button)
                btnShowSet.setOnClickListener { viewModel.onShowSetClick() }
            }

            // The sort control is always shown and the filters control always hidden on this
            // screen.
            sort.setVisibleOrGone(true)
            filters.setVisibleOrGone(false)
        }
    }

    /**
     * Rebuilds the list of related groups from the group just loaded.
     */
    private fun showRelatedCategories(currentPromoGroup: PromoGroup) {
        val groups = currentPromoGroup.relatedGroups
        // Runs only on the first LoadSuccess after opening with an item; the fields come from the
        // group's selectedItem and are null when it is null.
        if (openedItemId.isNotEmpty() && showFirstOpenInfo) {
            viewModel.trackClickPromoItem(
                ClickPromoItems(
                    promoId = currentPromoGroup.id.toString(),
                    promoType = promoType,
                    promoName = currentPromoGroup.name,
                    categoryId = currentPromoGroup.selectedItem?.categoryId,
                    categoryName = currentPromoGroup.selectedItem?.categoryTitle,
                    itemId = currentPromoGroup.selectedItem?.id,
                    itemName = currentPromoGroup.selectedItem?.name,
                    itemPrice = currentPromoGroup.selectedItem?.prices?.new,
                ),
            )
            showFirstOpenInfo = false
        }

        with(binding.recyclerOtherCategories) {
            // A new adapter is set on every LoadSuccess, with a copy of the groups and the view
            // model's selected group id. A tap sends category analytics and then selects that
            // group within the same promoId.
            adapter = PromoGroupsAdapter(
                ArrayList(groups),
                viewModel.selectedGroupId,
            ) { groupId: Int, groupName: String ->
                viewModel.trackClickPromoCategory(
                    ClickPromoItemsCategory(
                        categoryName = currentPromoGroup.selectedItem?.categoryTitle,
                        categoryId = currentPromoGroup.selectedItem?.categoryId,
                        promoType = promoType,
                        promoId = currentPromoGroup.id.toString(),
                        promoName = currentPromoGroup.name,
                    ),
                )
                viewModel.selectGroup(promoId, groupId)
            }
            // The list is hidden when the group has no related groups.
            setVisibleOrGone(currentPromoGroup.relatedGroups.isNotEmpty())
        }
    }

    private fun loadProducts(paginating: Boolean) {
        // paginating is true when the scroll listener asks for the next page.
        viewModel.loadProductsData(promoId, paginating)
    }

    /**
     * Favourite toggle from the grid: a snackbar appears only when adding, and the view model gets
     * an empty id when the product or its query id is null.
     */
    private val updateFavorites = object : PromoProductsProgressAdapter.UpdateFavorites {
        override fun onUpdateFavorites(product: PromoProductSmall?, isDelete: Boolean) {
            val articulId = product?.getQueryId()?.articul
            val productId = product?.getQueryId()?.id.orEmpty()
            if (!isDelete) {
                showSnackBar(
                    articul = product?.articul,
                    name = product?.name,
                    categoryId = product?.categoryId,
                    categoryTitle = product?.categoryTitle,
                )
            }
            viewModel.favorites(productId, articulId, isDelete)
        }

        // Removal events are ignored.
        override fun onRemoveFavorites(product: PromoProductSmall, isRemove: Boolean) {}
    }

    private fun notifyItemFavoriteChanged(position: Int) {
        // The update is skipped unless the fragment is resumed. When it runs, it goes to one
        // position with the FavoritesStatusChanged payload.
        if (isResumed) {
            allProductsAdapter.updateItem(position, ProductPayload.FavoritesStatusChanged)
        }
    }

    private fun showSnackBar(articul: String?, name: String?, categoryId: String?, categoryTitle: String?) {
        with(binding.favoritesSnackView) {
            // Visible for 3000 ms; its link opens favourites with the product's articul, name and
            // category.
            show(3000L)
            setOnLinkClickListener {
                viewModel.openFavorites(articul, name, categoryId, categoryTitle)
            }
        }
    }

    fun updateItemFavorite(articul: String, positionInAllProducts: Int?) {
        // A null position skips the refresh. Otherwise the item is refreshed by articul, and the
        // position value itself is not used.
        positionInAllProducts?.let {
            allProductsAdapter.refreshItem(articul)
        }
    }

    private fun handleBasketState(state: BasketState) {
        // Only BasketUpdateSuccess acts, refreshing the item named in the state; updating and any
        // other state are ignored.
        when (state) {
            is BasketState.BasketUpdating -> {}
            is BasketState.BasketUpdateSuccess -> {
                updateItemFavorite(state.articul, state.positionInAllProducts)
            }
            else -> Unit
        }
    }

    private fun applyUiState(uiState: UiState) {
        // Routes each state to the UI; every branch except Loading hides the progress indicator
        // first.
        when (uiState) {
            is UiState.Loading -> {
                // obscureProducts also hides the grid while loading, not just the progress
                // overlay.
                showLoadingState(uiState.obscureProducts)
                Timber.tag("PromoProductsFrag Loading").d("Loading Data")
            }
            is UiState.LoadError -> {
                hideLoadingState()
                with(binding) {
                    // Alpha is reset to 1 before showing, so a second error is visible even after
                    // an earlier fade finished.
                    warningLayout.alpha = 1f
                    warningLayout.show()
                    warningContainer.message.text = uiState.message
                    // The fade starts once the lifecycle is at least STARTED: 500 ms delay, then
                    // 1200 ms down to transparent.
                    lifecycleScope.launchWhenStarted {
                        warningLayout.animate()
                            .alpha(0f)
                            .setDuration(1200)
                            .startDelay = 500
                    }
                }
            }
            is UiState.LoadSuccess -> {
                Timber.tag("PromoProductsFrag LoadSuccess").d("Value: ${uiState.result}")
                hideLoadingState()
                // Products are drawn before the related groups, and both before any info sheet or
                // favourite update.
                showProducts(uiState.result, uiState.dataToClear, uiState.currentSelectedItem)
                showRelatedCategories(uiState.result)

                // The info sheet appears only when the view model flags a first launch and the
                // screen was opened with an item.
                if (uiState.isFirstLaunch && openedItemId.isNotEmpty()) showFirstRunInfoBottomSheet()

                if (uiState.favoritesUpdatePos != null) {
                    // Applies the favourite change after the new items have been submitted.
                    notifyItemFavoriteChanged(uiState.favoritesUpdatePos)
                }
            }
            is UiState.ShowPromoPopup -> {
                hideLoadingState()
                showPromoProductsListBottomSheet(uiState.promo)
            }
            else -> Unit
        }
    }

    private fun showFirstRunInfoBottomSheet() {
        // Posts FirstRunInfoBottomSheetRunnable with the root view and this fragment to the root
        // view, BOTTOM_SHEET_INFO_DELAY (500 ms) later.
        with(binding.root) { postDelayed(FirstRunInfoBottomSheetRunnable(this, this@PromoProductsFragment), BOTTOM_SHEET_INFO_DELAY) }
    }

    /**
     * Shows the promo set sheet. Tapping an item switches group, adding the set goes to the
     * basket, and cancelling notifies the view model.
     */
    private fun showPromoProductsListBottomSheet(promoProduct: Product.Promo) {
        val bottomSheetView = BottomPromoProductsListBinding.inflate(LayoutInflater.from(requireContext()))
        val promoBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        bottomSheetView.promoTitle.text = promoProduct.title

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val layoutParams = bottomSheetView.recycler.layoutParams
        // At or below xhigh density (320 dpi) the list is fixed at 235dp. Above it, only more than
        // 3 groups fix it at 330dp: 480 dpi with 4 groups gives 330dp, while 480 dpi with 3 groups
        // keeps the layout height.
        if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            layoutParams.height = 235.dpToPx()
            bottomSheetView.recycler.layoutParams = layoutParams
        } else if (promoProduct.groups.size > 3) {
            layoutParams.height = 330.dpToPx()
            bottomSheetView.recycler.layoutParams = layoutParams
        }

        bottomSheetView.recycler.adapter = PromoItemsAdapter(
            promo = promoProduct,
            isBottomSheet = true,
            onItemClick = { groupId, _, _ ->
                // A tapped item switches the listing to its group of the set.
                promoBottomSheetDialog.dismiss()
                viewModel.selectGroup(promoId, groupId)
            },
        )
        // The plus-sign decoration is added, and the scrollbar helper applied, only if the
        // drawable resolves.
        requireContext().getDrawableCompat(R.drawable.divider_promo_item_plus)?.apply {
            bottomSheetView.recycler.clsScrollbarDisabled()
            bottomSheetView.recycler.addItemDecoration(
                PlusDrawableItemDecoration(this),
            )
        }

        bottomSheetView.priceNew.text = promoProduct.price.new.formatNumberRu()
        bottomSheetView.priceOld.text = promoProduct.price.old.formatNumberRu()
        bottomSheetView.discount.text = promoProduct.price.discount.formatNumberRu()
        bottomSheetView.addToBasket.setOnClickListener {
            // The sheet is dismissed before the set is added; a dismiss does not run the cancel
            // listener below.
            promoBottomSheetDialog.dismiss()
            viewModel.addPromoSetToBasket(promoProduct)
        }

        // Runs when the user cancels the sheet, for example with back or an outside tap, but not
        // for the dismiss calls above.
        promoBottomSheetDialog.setOnCancelListener {
            viewModel.onPromoPopupCancelled()
        }

        promoBottomSheetDialog.setContentView(bottomSheetView.root)
        // Opens fully expanded rather than peeking.
        promoBottomSheetDialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
        }

        promoBottomSheetDialog.show()
    }

    private fun showProducts(
        promoGroup: PromoGroup,
        clearBefore: DataToClear,
        currentSelectedItem: PromoProductSmall?,
    ) {
        // The pinned selected-product row is used only when the screen was opened with an item.
        val isBottomSheetOptionsWithTypeTransitions = openedItemId.isNotEmpty()
        with(binding.recyclerProducts) {
            // The ConcatAdapter is attached lazily, on the first result.
            if (adapter == null) adapter = concatAdapter
        }
        // Clears whatever the state asks for before adding the new items.
        clearAdapters(clearBefore)

        currentSelectedItem?.let {
            if (isBottomSheetOptionsWithTypeTransitions) {
                concatAdapter.apply {
                    // Any previous pinned row is removed first, so index 0 never holds two of
                    // them.
                    adapters.firstOrNull { it is PromoSelectedProductAdapter }
                        ?.run(::removeAdapter)

                    addAdapter(
                        0,
                        PromoSelectedProductAdapter(currentSelectedItem),
                    )
                }
            }
        }
        concatAdapter
            .apply {
                // The grid adapter is added only when it is absent, for example after
                // clearAdapters(ALL) removed it.
                adapters.firstOrNull { it is PromoProductsProgressAdapter }
                    ?: addAdapter(allProductsAdapter)
            }
        // Gives the grid the items carried by this state.
        allProductsAdapter.submitItems(promoGroup.items)

        refreshItemDecorations()
    }

    /**
     * Shows the progress overlay and nudges the grid by 2 px. The grid is hidden only when
     * obscureProducts is true.
     */
    fun showLoadingState(obscureProducts: Boolean) = with(binding) {
        progress.root.show()
        recyclerProducts.smoothScrollBy(0, 2)
        if (obscureProducts) {
            recyclerProducts.hideGone()
        }
    }

    fun hideLoadingState() = with(binding) {
        // Hides the progress overlay and always shows the grid again, undoing obscureProducts.
        progress.root.hideGone()
        recyclerProducts.show()
    }

    /**
     * Removes the existing decorations and adds one spacing decoration. The first value is
     * ITEM_SPACING_FACTOR times density, e.g. 8 × 3.0 = 24 px; the other two scale
     * SpacingValue.SPACE_16 the same way, truncated by toInt.
     */
    private fun refreshItemDecorations() {
        with(binding.recyclerProducts) {
            for (i in 0 until itemDecorationCount) {
                removeItemDecorationAt(i)
            }
            addItemDecoration(
                VersatileRangeGridDecoration(
                    (Utils.getDensity() * ITEM_SPACING_FACTOR).toInt(),
                    (Utils.getDensity() * SpacingValue.SPACE_16.value).toInt(),
                    (Utils.getDensity() * SpacingValue.SPACE_16.value).toInt(),
                ),
            )
        }
    }

    private fun clearAdapters(dataToClear: DataToClear) {
        // PRODUCTS_LIST only empties the grid. ALL also removes the pinned row and detaches the
        // grid adapter, which showProducts later re-adds.
        when (dataToClear) {
            DataToClear.PRODUCTS_LIST -> allProductsAdapter.submitItems(null)
            DataToClear.ALL -> {
                concatAdapter
                    .apply {
                        adapters.firstOrNull { it is PromoSelectedProductAdapter }
                            ?.run(::removeAdapter)
                        allProductsAdapter.submitItems(null)
                        removeAdapter(allProductsAdapter)
                    }
            }
        }
    }

    companion object {
        /**
         * Multiplied by screen density to get the item spacing in pixels.
         */
        private const val ITEM_SPACING_FACTOR = 8

        /**
         * Used for the span count, the span lookup and the image size, so all three agree.
         */
        private fun getColumnCountOf(context: Context): Int = when {
            !Util.isTablet(context) -> 2
            else -> 4
        }

        /**
         * Leaves out the item, category and product keys, so openedItemId is empty and selection
         * mode is allowed.
         */
        fun newInstance(
            promoId: Int,
            promoName: String,
            promoType: String,
            groupId: Int,
        ) = PromoProductsFragment().apply {
            arguments = bundleOf(
                ARG_PROMO_ID to promoId,
                ARG_PROMO_NAME to promoName,
                ARG_PROMO_TYPE to promoType,
                ARG_GROUP_ID to groupId,
            )
        }

        /**
         * Adds an opened product, item id and category. A null categoryId ends up as an empty
         * openCategoryId.
         */
        fun newInstanceWithProduct(
            openedProduct: Product?,
            promoId: Int,
            promoName: String,
            promoType: String,
            groupId: Int,
            itemId: String,
            categoryId: String?,
            categoryLevel: Int,
        ) = PromoProductsFragment().apply {
            arguments = bundleOf(
                ARG_OPENED_PRODUCT to openedProduct,
                ARG_PROMO_ID to promoId,
                ARG_PROMO_ID to promoId,
                ARG_PROMO_NAME to promoName,
                ARG_PROMO_TYPE to promoType,
                ARG_GROUP_ID to groupId,
                ARG_ITEM_ID to itemId,
                ARG_CATEGORY_ID to categoryId,
                ARG_CATEGORY_LEVEL to categoryLevel,
            )
        }

        /**
         * Argument keys shared by the factory functions and the lazy readers above.
         */
        private const val ARG_PROMO_ID = "ARG_PROMO_ID"
        private const val ARG_PROMO_NAME = "ARG_PROMO_NAME"
        private const val ARG_PROMO_TYPE = "ARG_PROMO_TYPE"
        private const val ARG_GROUP_ID = "ARG_GROUP_ID"
        private const val ARG_ITEM_ID = "ARG_ITEM_ID"
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_CATEGORY_LEVEL = "ARG_CATEGORY_LEVEL"
        private const val ARG_OPENED_PRODUCT = "ARG_OPENED_PRODUCT"

        /**
         * Milliseconds before the first-run info runnable is posted to run.
         */
        private const val BOTTOM_SHEET_INFO_DELAY = 500L

        /**
         * Tells clearAdapters how much to remove: only the grid's items, or also the pinned row
         * and the grid adapter itself.
         */
        enum class DataToClear {
            ALL,
            PRODUCTS_LIST,
        }
    }
}
