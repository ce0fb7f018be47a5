/*
 * Shows the favorites screen: a list of favorite products, a horizontal strip of last-viewed
 * products, filter and sort controls, and no-network, progress and error overlays.
 * FavoritesPresenter drives the screen through the FavoritesView callbacks, which switch between
 * the filled, last-viewed and no-network layouts and feed lists to the two adapters. User actions
 * from adapters, buttons and dialogs go back to the presenter, most tagged with the nav_favorites
 * string as their source. Filter choices return through a fragment result listener registered in
 * onCreate. Every view access goes through binding, so init and the view callbacks must run
 * between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.favorites

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentFavoritesBinding
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.comparator.ProductPayload
import ru.telbevia.app.presentation.mvp.favorites.FavoritesPresenter
import ru.telbevia.app.presentation.mvp.favorites.FavoritesView
import ru.telbevia.app.presentation.ui.catalog.filters.FilterFragment
import ru.telbevia.app.presentation.ui.catalog.products.delegates.RecoBlocksItem
import ru.telbevia.app.presentation.ui.catalog.products.sort.SortBottomSheetDialog
import ru.telbevia.app.presentation.ui.profile.settings.rateapp.RateAppDialogFragment
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.ScrollConrolLinearLayoutManager
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.drawover.DrawOverSurfaceProvider
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.isVisible
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType
import ru.telbevia.insets.applyInsets
import ru.telbevia.utils.Util
import ru.rambler.libs.swipe_layout.SwipeLayout

class FavoritesFragment : BaseFragment(), FavoritesView {

    /**
     * Holds the view binding; it is set in onCreateView and cleared in onDestroyView so the
     * fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Non-null accessor; the !! throws if it is read outside the onCreateView to onDestroyView
     * window.
     */
    private val binding: FragmentFavoritesBinding get() = _binding!!
    /**
     * The swipe row that was revealed last; onSwiped uses it to keep at most one row open at a
     * time.
     */
    private var openSwipeLayout: SwipeLayout? = null

    @InjectPresenter
    lateinit var presenter: FavoritesPresenter

    /**
     * Delegation adapter for the favorites list. It combines the empty-state item, the classic
     * swipeable row, the new-style card and recommendation blocks, and routes each callback to the
     * presenter.
     */
    private val favoritesAdapter by uiLazy {
        asyncListDifferDelegationAdapter(
            EmptyFavoritesItem.createDelegate {
                // The empty-state action reloads favorites instead of opening another screen.
                presenter.loadFavorites()
            },
            FavoriteItem.createDelegate(favoritesListener),
            FavoriteNewCardItem.delegate(
                onRemoveFavorite = { presenter.changeFavorites(it, it.favorites) },
                onAddFavorite = { presenter.changeFavorites(it, it.favorites) },
                onRemoveFromBasket = { presenter.changeCartItem(it, getString(R.string.nav_favorites), isRemove = true) },
                onAddToBasket = { presenter.changeCartItem(it, getString(R.string.nav_favorites)) },
                onClickCard = {
                    presenter.openProductDetails(it.articul, it.id, getString(R.string.nav_favorites))
                },
                onPlanningOnline = { presenter.openOnlinePlanning(getString(R.string.nav_favorites)) },
            ),
            RecoBlocksItem.adapterDelegate(
                {
                    // For the new card and the recommendation blocks, adding and removing a
                    // favorite share one call that passes the product and its current favorites
                    // flag, so the presenter picks the direction from that flag.
                    presenter.openProductDetails(it.articul, it.id, getString(R.string.nav_favorites))
                },
                { presenter.changeFavorites(it, it.favorites) },
                { presenter.changeCartItem(it, getString(R.string.nav_favorites)) },
                { presenter.changeFavorites(it, it.favorites) },
                { presenter.changeCartItem(it, getString(R.string.nav_favorites)) },
                {},
                {},
                {},
                {},
                isTablet = false,
            )
        )
    }

    /**
     * Read once from the arguments that newInstance writes. The hard cast requires the key to be
     * present, so the fragment must be built through newInstance.
     */
    private val showNavigationButton: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("ARG_NEED_SHOW_NAVIGATION_BUTTON") as Boolean
    }

    /**
     * Handles events from the classic FavoriteItem rows: opening details, swipe coordination,
     * adding to the basket and deleting from favorites.
     */
    private val favoritesListener = object : FavoriteItem.Listener {

        override fun onProductClick(product: ProductSmall) {
            presenter.openProductDetails(
                product.articul,
                product.id,
                getString(R.string.nav_favorites),
            )
        }

        // When a different row is swiped open, the previously open row is animated closed first.
        // Swiping the same row again only re-stores it.
        override fun onSwiped(swipeLayout: SwipeLayout) {
            if (openSwipeLayout != swipeLayout) {
                openSwipeLayout?.animateReset()
            }
            openSwipeLayout = swipeLayout
        }

        override fun onBasketRequested(product: ProductSmall) {
            presenter.changeCartItem(product, getString(R.string.nav_favorites))
        }

        override fun onDeleteRequested(product: ProductSmall) {
            presenter.deleteFromFavorites(product)
        }
    }

    /**
     * Adapter for the last-viewed strip, with one column. Favorite toggles are forwarded to the
     * presenter both to update them and to track them.
     */
    private val lastViewedAdapter by lazy {
        ProductsAdapter(
            columnsNumber = 1,
            favorites = object : ProductsAdapter.UpdateFavorites {
                override fun updateFavorite(productId: String, articul: String?, isDelete: Boolean) =
                    presenter.deleteFavorite(productId, articul, isDelete)

                override fun onFavoriteChanged(product: ProductSmall, isDelete: Boolean, blockName: String?) {
                    presenter.trackFavoriteChange(product, isDelete)
                }
            },
            addToBasketClicked = { add ->
                presenter.changeCartItem(add, getString(R.string.nav_favorites))
            },
            onProductClick = { productId, _, articul, _, _, _, _ ->
                presenter.openProductDetails(articul, productId.orEmpty(), getString(R.string.nav_favorites))
            }
        )
    }

    /**
     * Exposes the injected presenter to callers that hold the fragment.
     */
    fun providePresenter(): FavoritesPresenter = presenter

    /**
     * Configures the favorites RecyclerView. Variant B gets a grid of new-style cards, and the
     * other variant gets a vertical list with dividers.
     */
    private fun initFavoritesProducts() = binding.favoritesRecyclerView.apply {

        adapter = favoritesAdapter
        (requireActivity() as? DrawOverSurfaceProvider)?.getDrawOverSurface()?.let {
            attachSurface(it)
        }

        if (presenter.isVariantB) {
            // Two columns on phones and four on tablets (see getSpanCountFor).
            val spanCount = getSpanCountFor(context)

            layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // карточки нового вида занимают одну колонку, остальные элементы — всю строку
                    override fun getSpanSize(position: Int): Int {
                        // Example on a phone with spanCount 2: two FavoriteNewCardItem entries
                        // share one row with span 1 each, while an empty-state item or
                        // recommendation block takes span 2, the full row.
                        return when (favoritesAdapter.get(position)) {
                            is FavoriteNewCardItem -> 1
                            else -> spanCount
                        }
                    }
                }
            }

            val verticalSpacing = context.getDimenPixelSize(R.dimen.dimen_4)
            val horizontalSpacing = context.getDimenPixelSize(R.dimen.dimen_16)

            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // Each cell gets dimen_4 on its left and right and dimen_16 below, so two
                        // cards side by side are separated by twice dimen_4.
                        outRect.left = verticalSpacing
                        outRect.right = verticalSpacing
                        outRect.bottom = horizontalSpacing
                    }
                }
            )
        } else {
            layoutManager = ScrollConrolLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    R.drawable.divider_item_color,
                )
            )
        }
        // Disabling the item animator for both layouts keeps the payload-only range updates from
        // updateBasket and updateFavorites from playing change animations.
        itemAnimator = null
    }

    private fun setupFilterButton() {
        // The filter label is filled before the click listener is set, so it shows the presenter's
        // current filter count from the first frame.
        setupFilterCount()
        binding.filters.setOnClickListener { onFilterButtonClick(it) }
    }

    private fun onFilterButtonClick(view: View) {
        showFilters()
        // Opening the filter sheet is also reported to analytics with the favorites screen type.
        presenter.trackFilterCategories(
            getString(R.string.action_favorites),
            FilterScreenType.FAVORITES,
        )
    }

    private fun initLastViewedRecycler() {
        binding.lastViewedRecycler.apply {
            adapter = lastViewedAdapter
            // Horizontal strip. Nested scrolling is off so the strip does not take part in the
            // outer scroll.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
        }
    }

    private fun initUpdateConnectionButton() = binding.apply {
        connectionFavoritesContainer.updateConnectionButton.setOnClickListener { onUpdateConnectionClick(it) }
    }

    private fun onUpdateConnectionClick(view: View) {
        // The progress overlay is shown before reloading; the presenter later calls hideProgress
        // or switches to another state.
        showProgress()
        presenter.loadFavorites()
    }

    private fun showUpdateConnectionButton() = binding.apply {
        connectionFavoritesContainer.updateConnectionButton.setRippleForeground()
    }

    /**
     * The sort label starts from the presenter's current sortParams, so it matches the sort a
     * recreated view already had.
     */
    private fun initSortButton() = binding.apply {
        sortTitle.setText(presenter.sortParams.sortText)
        sort.setOnClickListener { onSortClick(it) }
    }

    private fun onSortClick(view: View) {
        showSort()
    }

    private fun initSwipeRefresh() = binding.apply {
        swipeRefreshLayout.setColorSchemeResources(R.color.red)
        swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        presenter.loadFavorites()
        // The refresh spinner is cleared right after the load starts, so it does not wait for the
        // result; the screen state comes from later presenter callbacks.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Receives the FilterFragment result. categoryId stays null when the bundle lacks the key, and
     * the result is ignored unless the filters value is a HashMap.
     */
    private fun onFilterResult(requestKey: String, bundle: Bundle) {
        val filters = bundle.getSerializable("FILTER_RESULT_KEY")
        val categoryId = if (bundle.containsKey("CATEGORY_ID_KEY")) {
            bundle.getString("CATEGORY_ID_KEY")
        } else {
            null
        }
        if (filters is HashMap<*, *>) {
            applyFilters(filters, categoryId)
        }
    }

    /**
     * The map is cast unchecked to Map<String, String> before it is handed to the presenter.
     */
    private fun applyFilters(filters: HashMap<*, *>, categoryId: String?) {
        setupFilterCount()
        presenter.applyFilters(
            categoryId = categoryId,
            filters = filters as Map<String, String>,
        )
    }

    /**
     * Updates the sort label, records the change for analytics, then asks the presenter to apply
     * the new sort.
     */
    private fun applySort(sortParams: SortParams) {
        binding.sortTitle.setText(sortParams.sortText)
        presenter.trackSortChange(
            getString(R.string.action_favorites),
            FilterScreenType.FAVORITES,
            sortParams.sortText,
        )
        presenter.applyFilters(
            sortParams = sortParams,
        )
    }

    /**
     * Opens the filter sheet with the presenter's current category, favorite ids, filters, sort
     * and related categories. It uses childFragmentManager, the same manager whose result listener
     * is registered in onCreate.
     */
    private fun showFilters() {
        FilterFragment.newInstance(
            type = FilterScreenType.FAVORITES,
            categoryId = presenter.categoryId,
            offers = presenter.getFavoritesIdJoinedToString(),
            filterMap = presenter.filters,
            sortParams = presenter.sortParams,
            categories = presenter.relatedCategories
        ).show(childFragmentManager, FilterFragment::class.simpleName)
    }

    /**
     * The sort sheet starts from the current sortParams and reports the choice through applySort.
     */
    private fun showSort() {
        SortBottomSheetDialog.create(
            presenter.sortParams,
            true,
            { applySort(it) },
            {},
        ).show(childFragmentManager, SortBottomSheetDialog::class.simpleName)
    }

    /**
     * Обновить информацию о последнем просмотренном продукте
     */
    override fun updateLastViewedProduct(articul: String) {
        // Refreshes the last-viewed entries that match this articul.
        lastViewedAdapter.refreshArticul(articul)
    }

    /**
     * Обновить UI товаров при изменении корзины
     */
    override fun updateBasket() {
        // Marks every position changed with the QuantityChanged payload, so bound holders can
        // update only quantities. With 10 items the range is positions 0 to 9.
        favoritesAdapter.notifyItemRangeChanged(
            0,
            favoritesAdapter.itemCount,
            ProductPayload.QuantityChanged
        )
    }

    /**
     * Показать форму обратной связи
     */
    override fun showFeedbackDialog() {
        // The tag lookup on the parent's child fragment manager prevents a second rating dialog
        // from stacking on one that is already shown.
        if (parentBaseFragment.childFragmentManager.findFragmentByTag(RateAppDialogFragment::class.simpleName) == null) {
            RateAppDialogFragment.newInstance("favorites")
                .show(parentBaseFragment.childFragmentManager, RateAppDialogFragment::class.simpleName)
        }
    }

    /**
     * Обновить список избранного
     */
    override fun applyFavorites(products: List<Diffable<*>>) {
        // The list can mix item types; the adapter picks a delegate per item.
        favoritesAdapter.submitList(products)
    }

    /**
     * Показать последние просмотренные продукты
     */
    override fun showLastViewedProducts(products: List<ProductSmall>) {
        // Runs once the lifecycle is at least STARTED. The list is submitted, then after one
        // second the strip scrolls back to its first item.
        lifecycleScope.launchWhenStarted {
            lastViewedAdapter.submitList(products)
            delay(1000L)
            binding.lastViewedRecycler.smoothScrollToPosition(0)
        }
    }

    /**
     * Состояние - видны последние просмотренные продукты
     */
    override fun lastViewedState() {
        // Last-viewed layout: filters and the no-network block are hidden, and the favorites list
        // and last-viewed strip are shown.
        binding.apply {
            vgFilters.hideGone()
            favoritesRecyclerView.show()
            lastViewedContainer.show()
            connectionFavoritesContainer.root.hideGone()
        }
    }

    /**
     * Обновить список избранного
     */
    override fun updateFavorites() {
        // Same full-range payload update as updateBasket, but with FavoritesStatusChanged so
        // holders refresh only the favorite marker.
        favoritesAdapter.notifyItemRangeChanged(
            0,
            favoritesAdapter.itemCount,
            ProductPayload.FavoritesStatusChanged
        )
    }

    /**
     * Показать заглушку загрузки списка последних просмотренных товаров
     */
    override fun showLastViewedProgress(show: Boolean) {
        binding.apply {
            // The strip and its placeholder are opposites: exactly one of them is visible.
            lastViewedRecycler.setVisibleOrGone(!show)
            lastViewedProgress.setVisibleOrGone(show)
        }
    }

    /**
     * Показать ошибку
     */
    override fun showError(error: String) {
        // Shows the message in the warning banner, then hideError schedules it to hide three
        // seconds later.
        binding.warningContainer.apply {
            message.text = error
            if (!root.isVisible) root.show()
            hideError()
        }
    }

    /**
     * Отсутствует интернет соединение
     */
    override fun noNetworkState() {
        // No-network layout: only the reconnect block is shown, and its button is made clickable
        // again.
        binding.apply {
            connectionFavoritesContainer.root.show()
            lastViewedContainer.hideGone()
            favoritesRecyclerView.hideGone()
            connectionFavoritesContainer.updateConnectionButton.isClickable = true
        }
    }

    override fun init() {
        // Times the whole view setup as a Firebase Performance trace, which is stopped after the
        // last init step.
        val initFavoritesTrace = FirebasePerformance.startTrace("initFavorites")
        binding.toolbar.configure(
            title = getString(R.string.action_favorites),
            backButtonListener = { parentBaseFragment.onBackPressed() },
            backButtonVisible = showNavigationButton,
        )
        initFavoritesProducts()
        initLastViewedRecycler()
        initSwipeRefresh()
        initUpdateConnectionButton()
        showUpdateConnectionButton()
        setupFilterButton()
        initSortButton()
        // Every init step above touches binding, so init must run after onCreateView.
        initFavoritesTrace.stop()

    }

    /**
     * Скрыть заглушку загрузки
     */
    override fun hideProgress() {
        binding.progressFavorites.root.hideGone()
    }

    /**
     * Показать заглушку загрузки
     */
    override fun showProgress() {
        binding.progressFavorites.root.show()
    }

    /**
     * Each page visit is reported to the presenter for tracking, whatever isTabBarClicked says.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackPageOpened()
    }

    /**
     * Показать ошибку
     */
    override fun showErrorResource(@StringRes res: Int) {
        showError(getString(res))
    }

    /**
     * Favorites are reloaded when the page is hidden as well as in onResume.
     */
    override fun onPageHidden() {
        presenter.loadFavorites()
    }

    /**
     * Заполнить данными
     */
    override fun fillState(areFiltersMustBeShown: Boolean) {
        // Filled layout. The filter row appears only in variant B and only when the presenter asks
        // for filters; in every other case it is gone.
        binding.apply {
            favoritesRecyclerView.show()
            lastViewedContainer.hideGone()
            connectionFavoritesContainer.root.hideGone()
            if((presenter.isVariantB && areFiltersMustBeShown)) {
                vgFilters.show()
            } else {
                vgFilters.hideGone()
            }
        }
    }

    override fun setupInsets() {
        // Both the root and the warning banner get insets applied, with an empty configuration
        // block.
        binding.root.applyInsets { }
        binding.warningContainer.root.applyInsets { }
    }

    override fun onBackPressed(): Boolean {
        // Returns true to consume the back press only when the back button is shown; otherwise
        // false lets the caller handle it.
        if (showNavigationButton) {
            router.exit()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the fragment's dependencies with the router and registers the filter result
        // listener, both before super.onCreate; the trace times this whole step.
        val onCreateFavoritesTrace = FirebasePerformance.startTrace("onCreateFavorites")
        App.appComponent.getFavoritesBuilder().setRouter(router).build().inject(this)
        childFragmentManager.setFragmentResultListener(
            "FILTER_FRAGMENT_KEY",
            this
        ) { requestKey, bundle -> onFilterResult(requestKey, bundle) }
        super.onCreate(savedInstanceState)
        onCreateFavoritesTrace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflateFavoritesTrace = FirebasePerformance.startTrace("onInflateFavorites")
        // Inflated with attachToParent false; the fragment framework adds the returned root.
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        val root = binding.root
        inflateFavoritesTrace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super keeps the binding alive for teardown in the superclass, then drops
        // the view references.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, so changes made on other screens show up on
        // return.
        presenter.loadFavorites()
    }

    override fun showAddToFavoritesErrorToast(isDeletion: Boolean) {
        showShortToast(
            when (isDeletion) {
                true -> getString(R.string.msg_error_delete_from_favorites)
                false -> getString(R.string.msg_error_add_to_favorites)
            }
        )
    }

    override fun setupFilterCount() {
        // Example: with three active filters the label is the filters string formatted with 3;
        // with none it is filters_empty.
        binding.filtersTitle.text = if (presenter.filters.isEmpty()) {
            getString(R.string.filters_empty)
        } else {
            getString(R.string.filters, presenter.filters.size)
        }
    }

    override fun hideError() {
        // Runs once the lifecycle is at least STARTED; after three seconds the warning banner is
        // hidden.
        lifecycleScope.launchWhenStarted {
            delay(3000L)
            binding.warningContainer.root.hideGone()
        }
    }

    companion object {

        /**
         * Stores the navigation flag under the key that showNavigationButton reads; that flag
         * controls both the toolbar back button and onBackPressed.
         */
        fun newInstance(showNavigation: Boolean): FavoritesFragment {
            val fragment = FavoritesFragment()
            val bundle = Bundle()
            bundle.putBoolean("ARG_NEED_SHOW_NAVIGATION_BUTTON", showNavigation)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Grid column count for variant B: 4 on tablets and 2 otherwise.
         */
        private fun getSpanCountFor(context: Context): Int {
            return if (Util.isTablet(context)) {
                4
            } else {
                2
            }
        }

    }


}
