/*
 * Shows the products similar to one product, named by the product id and articul in the fragment
 * arguments, in a paged grid with sort and filter controls. A presenter is built by a Dagger
 * component in onCreate and injected before super.onCreate. It does the loading, navigation and
 * tracking, and it calls back through the SimilarProductsView methods to submit lists and toggle
 * progress, empty text and warnings. Applying a filter or picking a sort first clears the list,
 * then asks the presenter to reload. The page label follows the grid positions as they are laid
 * out. The view binding exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.similarproducts

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSimilarProductsBinding
import ru.telbevia.app.presentation.global.adapters.ProductsProgressAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.comparator.ProductPayload
import ru.telbevia.app.presentation.mvp.catalog.productdetails.similarproducts.SimilarProductsPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.similarproducts.SimilarProductsView
import ru.telbevia.app.presentation.ui.catalog.products.AdapterSortParams
import ru.telbevia.app.presentation.ui.catalog.products.filters.FiltersDialogFragment
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.GridSpacingItemDecoration
import ru.telbevia.app.presentation.utills.PaginationListener
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType
import ru.telbevia.utils.Util

class SimilarProductsFragment : BaseFragment(), SimilarProductsView, View.OnClickListener,
    RelatedProductsSheetCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * tree after the view is destroyed.
     */
    private var binding: FragmentSimilarProductsBinding? = null

    /**
     * Non-null accessor for binding. It throws if it is used before onCreateView or after
     * onDestroyView, so presenter callbacks that touch the view must arrive only while the view
     * exists.
     */
    private val viewBinding: FragmentSimilarProductsBinding
        get() = binding!!

    /**
     * Filled by the Dagger component in onCreate, then handed to Moxy through providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SimilarProductsPresenter

    /**
     * Returns the injected instance, so the presenter Moxy binds is the one Dagger built.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Keeps a second related-products sheet from opening. It is set when a sheet is opened and
     * reset by onSheetClosed.
     */
    private var sheetShown = false

    /**
     * Built once in initSortDialog and reused on every show. It stays null until init runs, and
     * the ?. calls skip it while it is null.
     */
    private var sortDialog: BottomSheetDialog? = null


    /**
     * A missing argument falls back to an empty string instead of failing. The value goes to the
     * Dagger component and to the filters dialog.
     */
    private val productId: String by uiLazy {
        requireArguments().getString("ARG_PRODUCT_ID") ?: ""
    }

    /**
     * May be null. It is passed as is to the component and to the filters dialog.
     */
    private val articul: String? by uiLazy {
        requireArguments().getString("ARG_ARTICUL")
    }

    /**
     * Total number of pages at 40 products a page, recomputed in showPageNumber. It stays 1 until
     * that is called.
     */
    private var pageCount = 1
    /**
     * Page shown in the label. getSpanSize rewrites it as the grid lays out positions.
     */
    private var currentPage = 1


    /**
     * Created on first use, and each callback forwards to the presenter. A favourite toggle
     * returns the presenter's Completable.
     */
    private val productsAdapter: ProductsProgressAdapter by uiLazy {
        // Span count and cell width depend on the device. On a phone the cell width is (screen
        // width − 24dp) / 2, and on a tablet the divisor is 4.
        ProductsProgressAdapter(
            spanCount = calculateSpanCount(requireContext()),
            actionOnClick = { product -> presenter.navigateToProduct(product.articul, product.id) },
            actionOnUpdate = { product -> presenter.updateBasket(product, true) },
            actionOnUpdateFavorites = object : ProductsProgressAdapter.UpdateFavorites {
                override fun updateFavorite(
                    productId: String,
                    articul: String?,
                    isDelete: Boolean
                ): Completable {
                    return presenter.toggleFavorite(productId, articul, isDelete)
                }

                override fun removeFavorite(product: ProductSmall, isRemove: Boolean) {
                    presenter.trackProductDetails(product)
                }
            },
            cellWidth = (Utils.getScreenWidth(context) - 24.dpToPx()) / calculateSpanCount(requireContext()),
            sendRetailRocketImpact = { presenter.trackScreenOpened() },
            actionOnRetailRocketBlockClick = { s: String?, id: String, _, _, _, _, _, _ ->

                presenter.navigateToProduct(s, id)
            }
        )
    }

    /**
     * Sorting by price is turned off. Picking an option calls onSortParamsApply.
     */
    private val sortsAdapter: AdapterSortParams by uiLazy {
        AdapterSortParams(isSortByPriceNeeded = false, sortTypeClick = ::onSortParamsApply)
    }

    /**
     * Needs the view binding, so it runs only from init after onCreateView.
     */
    private fun initProducts() {
        val layoutManager = GridLayoutManager(context, calculateSpanCount(requireContext()))
        // Besides giving span sizes, this lookup rewrites the page label each time the grid asks
        // for a position.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The page indicator follows the laid out items, 40 products per page
                if (position == 0) {
                    // Position 0 resets the label to page 1 of pageCount.
                    currentPage = 1
                    viewBinding.pageNumberTextView.text =
                        getString(R.string.products_page_number, currentPage, pageCount)
                }
                // Positions 2, 22, 42 and so on set the page to (position − 1) / 40 + 1. Position
                // 22 gives 21 / 40 + 1 = 1, and position 42 gives 41 / 40 + 1 = 2.
                if (position != 0 && ((position - 2) % 20 == 0)) {
                    currentPage = ((position - 1) / 40) + 1
                    viewBinding.pageNumberTextView.text =
                        getString(R.string.products_page_number, currentPage, pageCount)
                }
                // View type 0 spans two columns, and types 3, 4 and 5 take one.
                return when (productsAdapter.getItemViewType(position)) {
                    0 -> 2
                    3, 4, 5 -> 1
                    else -> -1
                }
            }
        }
        viewBinding.recyclerProducts.adapter = productsAdapter
        // Spacing is 8dp scaled by screen density, across the same span count as the layout
        // manager.
        viewBinding.recyclerProducts.addItemDecoration(
            GridSpacingItemDecoration(
                calculateSpanCount(requireContext()),
                (Utils.getDensity() * 8).toInt(), true
            )
        )
        viewBinding.recyclerProducts.layoutManager = layoutManager
        // The listener is given the page size 40 and calls loadNextPage. isLastPage and isLoading
        // come straight from the presenter, so the presenter's state decides whether another load
        // is requested.
        viewBinding.recyclerProducts.addOnScrollListener(object : PaginationListener(layoutManager, 40) {
            override val isLastPage: Boolean get() {
                return presenter.isEndReached()
            }

            override val isLoading: Boolean get() {
                return presenter.isLoading()
            }

            override fun loadNextPage() {
                presenter.loadProducts()
            }

        })
    }

    /**
     * Cancelling the sheet reports to the presenter. Picking an item dismisses the sheet in
     * onSortParamsApply instead.
     */
    private fun initSortDialog() {
        sortDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
            setContentView(R.layout.bottom_sort_options)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnCancelListener { presenter.onSortDialogCancel() }
        }
        sortDialog?.findViewById<RecyclerView>(R.id.recyclerSort)?.apply {
            isNestedScrollingEnabled = false
            addItemDecoration(DividerItemDecoration(requireContext(), R.drawable.divider_item_color))
            adapter = sortsAdapter
        }
        // The sort label starts at POPULAR until a sort is picked.
        viewBinding.sortTitle.text = SortParams.POPULAR.sortText
    }

    private fun initToolbar() {
        viewBinding.toolbar.configure(getString(R.string.similar_products_title),
            backButtonListener = ::onBackPressed)
    }

    /**
     * Every step here uses the view binding. The whole setup is measured by one performance trace,
     * which is stopped at the end.
     */
    override fun init() {
        val trace = FirebasePerformance.startTrace("initSimilarProducts")
        setEmptyFiltersText()
        setClickListeners()
        initToolbar()
        initSortDialog()
        initProducts()
        trace.stop()
    }

    private fun setClickListeners() {
        viewBinding.filters.setOnClickListener(this)
        viewBinding.sort.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.filters -> {
                // The dialog gets a copy of the presenter's filters and its current sort, so edits
                // made there reach the presenter only through onFilterApply.
                FiltersDialogFragment.newInstance(
                    FilterScreenType.SIMILAR,
                    articul = articul,
                    productId = productId,
                    map = HashMap(presenter.filters),
                    sortParams = presenter.sortParams,
                    filterApplied = ::onFilterApply
                ).show(
                    childFragmentManager,
                    FiltersDialogFragment::class.simpleName
                )
            }
            R.id.sort -> {
                // The same prebuilt sheet is shown each time, and the presenter is told about the
                // click.
                sortDialog?.show()
                presenter.onSortClick()
            }
        }
    }

    /**
     * An empty map shows the empty label and skips tracking. Otherwise the label shows the count,
     * so three keys give the filters string with 3. The list is cleared before the presenter
     * reloads.
     */
    private fun onFilterApply(filters: HashMap<String, String>) {
        viewBinding.filtersTitle.text = if (filters.size < 1) {
            getString(R.string.filters_empty)
        } else {
            getString(R.string.filters, filters.size)
        }
        if (filters.isNotEmpty()) {
            presenter.trackSelectedFilters(filters.keys)
        }
        clearProducts()
        presenter.applySortAndFilters(filters = filters)
    }

    private fun onSortParamsApply(sortParams: SortParams) {
        sortDialog?.dismiss()
        viewBinding.sortTitle.text = sortParams.sortText
        // Tracks the choice under a key made of sortBy, a dash and sortType, along with its
        // display text.
        presenter.trackItemView(
            sortParams.sortBy + "-" + sortParams.sortType,
            sortParams.sortText
        )
        clearProducts()
        presenter.applySortAndFilters(sortParams)
    }

    private fun clearProducts() {
        // Submitting null empties the adapter's list.
        productsAdapter.submitList(null)
    }

    private fun setEmptyFiltersText() {
        viewBinding.filtersTitle.text = getString(R.string.filters_empty)
    }

    override fun showEmptyText() {
        viewBinding.viewNotingFound.show()
    }

    override fun hideEmptyText() {
        viewBinding.viewNotingFound.hideGone()
    }

    override fun showProgress() {
        viewBinding.progress.root.show()
    }

    override fun hideProgress() {
        viewBinding.progress.root.hideGone()
    }

    override fun showPageNumber(totalCount: Int) {
        // Rounds up: 85 products give 3 pages, 80 give 2, and 0 gives 0.
        pageCount = ceil(totalCount.toDouble() / 40).toInt()
        viewBinding.pageNumberTextView.text =
            getString(R.string.products_page_number, currentPage, pageCount)
        viewBinding.pageNumberTextView.show()
    }

    override fun applyProducts(products: List<ProductSmall>, update: Boolean) {
        // When update is set, the list is cleared first, so the new list replaces the old one from
        // empty.
        if (update) {
            productsAdapter.submitList(null)
        }
        productsAdapter.submitList(products)
        // The tracked count is the size of this submitted list only.
        presenter.trackProductsCount(products.size)
    }

    fun showRetryMessage() {
        error(getString(R.string.cart_error_occurred))
    }

    /**
     * Shows the warning for three seconds. The hide runs in the view lifecycle scope, only while
     * started, so it is dropped if the view is destroyed first.
     */
    override fun error(text: String) {
        with(viewBinding.warningContainer) {
            root.show()
            message.text = text
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3_000)
                root.hideGone()
            }
        }
    }

    override fun updateFavorites(position: Int) {
        // Skipped unless the fragment is resumed. Otherwise only the favourites payload at that
        // position is refreshed.
        if (isResumed) {
            productsAdapter.updateItem(
                position,
                ProductPayload.FavoritesStatusChanged
            )
        }
    }

    /**
     * Always reports the press as handled and leaves the navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onBasketChangeCompleted(articul: String, position: Int) {
        productsAdapter.updateBasketState(articul, position)
    }

    fun isSheetShown() = sheetShown

    fun setSheetShown(bool: Boolean) {
        sheetShown = bool
    }

    /**
     * The sheet callbacks keep sheetShown in step with the related-products sheet.
     */
    override fun onSheetShown() = setSheetShown(true)

    override fun onSheetClosed() = setSheetShown(false)

    override fun setLoading(isLoading: Boolean) = if (isLoading) showProgress() else hideProgress()

    override fun showRelatedProductsView(product: ProductSmall) {
        // Returns at once while a sheet is shown, so repeated calls open at most one sheet until
        // onSheetClosed resets the flag.
        if (isSheetShown()) return
        setSheetShown(true)
        RelatedProductsBottomSheetFragment.newInstance(product, PageType.SimilarProducts)
            .show(
                childFragmentManager,
                RelatedProductsBottomSheetFragment::class.simpleName
            )
    }

    override fun onProductClicked(
        prodId: String,
        id: String,
        pinSource: String,
        blockName: String,
        retailType: RetailRocketType
    ) {
        // Forwards a click from the sheet. Note that blockName is passed before pinSource.
        presenter.navigateToProduct(prodId, id, blockName, pinSource, retailType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateSimilarProducts")
        // Builds the component from the router and the fragment arguments, and injects before
        // super.onCreate, so presenter is already set when Moxy calls providePresenter.
        App.appComponent
            .similarProductsBuilder()
            .setRouter(router)
            .setId(productId)
            .setArticul(articul)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateSimilarProducts")
        // Inflates without attaching to container, and returns the root for the fragment to
        // attach.
        binding = FragmentSimilarProductsBinding.inflate(inflater, container, false)
        val root = viewBinding.root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, viewBinding throws until the next onCreateView.
        binding = null
    }

    companion object {

        /**
         * Tablets get four columns and other devices two. The same count feeds the layout manager,
         * the spacing, the adapter and the cell width.
         */
        private fun calculateSpanCount(context: Context) = if (Util.isTablet(context)) {
            4
        } else {
            2
        }
    }
}
