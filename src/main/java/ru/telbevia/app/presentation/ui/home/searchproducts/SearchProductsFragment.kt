/*
 * Binds the search screen's view to its Moxy presenter. onCreate reads the arguments and injects
 * the presenter before Moxy attaches. onViewCreated wires the toolbar, the search field and one
 * delegation adapter, and the view callbacks then feed that adapter. currentQuery and three flags,
 * shared between the search field's listener and the view methods, decide whether a text change
 * reaches the presenter: suppressNextQuery swallows one change made from code, ignoreSameQuery
 * drops repeats of the current text, and pendingSearchFromIntent goes with each submit until
 * results arrive. showProgress and hideProgress reach the binding through safe calls; the other
 * view methods expect a live view.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSearchProductsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.home.searchproducts.SearchProductsPresenter
import ru.telbevia.app.presentation.mvp.home.searchproducts.SearchProductsView
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.BlockHeaderItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.EmptySearchBlockItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.HistoryAndPopularHeaderItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchCategoryItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchHistoryItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchHorizontalProductItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchSingleProductItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchSuggestionsItem
import ru.telbevia.core_ui.createLazyNone
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.SearchMethod

/**
 * Text search. An empty query shows the search history and the personal recommendation blocks;
 * typing asks the presenter for suggestions, categories and matching products, and a submitted
 * query opens the found products.
 */
class SearchProductsFragment : BaseFragment(), SearchProductsView {

    /**
     * Moxy assigns this during super.onCreate, using the instance returned by
     * provideSearchProductsFragmentPresenter.
     */
    @InjectPresenter
    lateinit var presenter: SearchProductsPresenter

    /**
     * Backing field for binding, set in onCreateView and nulled in onDestroyView so the fragment
     * keeps no view after it is destroyed.
     */
    private var _binding: FragmentSearchProductsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding: FragmentSearchProductsBinding get() = _binding!!

    /**
     * The text now in the search field.
     */
    var currentQuery: String = ""

    /**
     * Set when a product is opened from the list, so coming back with the same text searches again.
     */
    var ignoreSameQuery: Boolean = true

    /**
     * Set before the search field is filled from code, so that text change does not ask for hints.
     */
    var suppressNextQuery: Boolean = false

    /**
     * True while the search was started from a hint (history or suggestion) rather than typed.
     */
    var pendingSearchFromIntent: Boolean = false

    /**
     * Built lazily, on first read in onViewCreated, by a helper given this fragment, the
     * ARG_WHERE_FROM key and SelectorMethods.UNKNOWN as default; it only decides whether the
     * screen is tracked.
     */
    private val whereFrom: SelectorMethods by lazy(
        SearchProductsFragmentInitExtra1(this, ARG_WHERE_FROM, SelectorMethods.UNKNOWN)
    )

    /**
     * Created once per fragment on first use and kept across view recreations, which is why
     * onDestroyView detaches it from the old RecyclerView. The horizontal and single product
     * delegates reuse the product card's add-to-basket and card-click helpers, passing null for
     * the extra arguments, and category taps open that category's products for currentQuery.
     */
    private val searchAdapter by createLazyNone {
        // The cast to AdapterDelegate<Diffable<*>> cannot be checked at runtime; it lets all
        // delegates share one adapter whose items are Diffable.
        @Suppress("UNCHECKED_CAST")
        asyncListDifferDelegationAdapter(
            *listOf<AdapterDelegate<*>>(
                HistoryAndPopularHeaderItem.createDelegate(SearchProductsFragmentSearchConcatAdapter1(this)),
                SearchHistoryItem.delegate(
                    onSearchHistoryClicked = SearchProductsFragmentSearchConcatAdapter2(this),
                    onRemoveHistoryClicked = SearchProductsFragmentSearchConcatAdapter3(this)
                ),
                SearchSuggestionsItem.createDelegate(SearchProductsFragmentSearchConcatAdapter4(this)),
                SearchCategoryItem.createDelegate { category ->
                    presenter.openCategoryProducts(category.id, category.name, currentQuery)
                },
                SearchHorizontalProductItem.delegate(
                    onAddToBasket = { product, _, _ -> SearchProductsFragmentSearchConcatAdapter21(this)(product, null, null) },
                    onClickCard = { product, _ -> SearchProductsFragmentSearchConcatAdapter13(this)(product, null, null) }
                ),
                SearchSingleProductItem.createDelegate { product ->
                    SearchProductsFragmentSearchConcatAdapter22(this)(product, null, null)
                },
                ProductCardItem.delegate(
                    onRemoveFavorite = SearchProductsFragmentSearchConcatAdapter18(this),
                    onAddFavorite = SearchProductsFragmentSearchConcatAdapter10(this),
                    onRemoveFromBasket = SearchProductsFragmentSearchConcatAdapter20(this),
                    onAddToBasket = SearchProductsFragmentSearchConcatAdapter21(this),
                    onClickCard = SearchProductsFragmentSearchConcatAdapter13(this),
                    seenEvent = SearchProductsFragmentSearchConcatAdapter23
                ),
                BlockHeaderItem.delegate(),
                EmptySearchBlockItem.delegate()
            ).map { it as AdapterDelegate<Diffable<*>> }.toTypedArray()
        )
    }

    /**
     * Moxy calls this during super.onCreate; it returns the lateinit field, so the injection must
     * already have set it, or the read throws UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    fun provideSearchProductsFragmentPresenter(): SearchProductsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing query argument gives an empty string.
        val query = SearchProductsFragmentOnCreateExtra1(this, ARG_QUERY, "")()
        // Set before the view exists so initSearch puts this text in the field; the last screen
        // below falls back to PageType.Main when its argument is missing or is not a PageType.
        currentQuery = query
        // Injection runs before super.onCreate, where Moxy asks for the presenter.
        App.appComponent.getSearchProductsBuilder()
            .setRouter(router2)
            .setInitialSearchQuery(query)
            .setLastScreen(arguments?.getSerializable(ARG_LAST_SCREEN) as? PageType ?: PageType.Main)
            .build()
            .injectSearchProducts(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initSearch()
        // Layout manager, decoration and adapter are set again on each new view, since
        // onDestroyView removes the adapter from the old one.
        binding.searchListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.searchListRecyclerView.addItemDecoration(SearchProductItemDecoration(requireContext()))
        binding.searchListRecyclerView.adapter = searchAdapter
        // No screen event is tracked while the origin is SelectorMethods.UNKNOWN.
        if (whereFrom != SelectorMethods.UNKNOWN) presenter.trackSearchScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached while binding is still set, so the long-lived adapter stops referring to this
        // RecyclerView before the binding is released.
        binding.searchListRecyclerView.adapter = null
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks back as handled here; the presenter decides where to go.
        presenter.onBackPressed()
        return true
    }

    private fun initToolbar() {
        binding.toolbar.configure(backButtonListener = SearchProductsFragmentInitToolbar1(this))
    }

    /**
     * The field is filled before the listeners are registered, so this first setQuery happens
     * while no text listener is set, and only later changes reach onQueryTextChange.
     */
    private fun initSearch() = with(binding.toolbar.searchViewCustom) {
        applySearchQuery(currentQuery)
        // Only gaining focus invokes the helper; losing focus does nothing.
        setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) SearchProductsFragmentSearchConcatAdapter16(this@SearchProductsFragment)()
        }
        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val text = query.orEmpty()
                // Blank text such as three spaces is dropped; returning true still tells
                // SearchView that the submit is handled.
                if (text.isBlank()) return true
                // Passes the submitted text, the field's current text, TEXT as the method, true,
                // and whether this search was started from a hint.
                presenter.getProductsBySearchString(text, currentQuery, SearchMethod.TEXT, true, pendingSearchFromIntent)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                val text = newText.orEmpty()
                // Set by clearSearchString: the one change caused by setting text from code
                // updates currentQuery and resets the flag without asking the presenter for hints.
                if (suppressNextQuery) {
                    suppressNextQuery = false
                    currentQuery = text
                    return true
                }
                // Repeats are skipped while ignoreSameQuery is true; with currentQuery "milk", a
                // new "milk" is dropped unless the flag was cleared after a product was opened.
                if (text == currentQuery && ignoreSameQuery) return true
                currentQuery = text
                // Set again after each handled change, so a cleared flag lets through only one
                // repeat.
                ignoreSameQuery = true
                // Emptying the field sends a clear event and still updates the presenter with the
                // empty query.
                if (text.isEmpty()) presenter.trackSearchClear()
                presenter.updateSearchQuery(text)
                return true
            }
        })
    }

    /**
     * Marks the next search as one started from a hint and not typed by hand.
     */
    fun triggerInitialLoad() {
        // Stays true until applySearchData runs, so each submit before results arrive is reported
        // as started from a hint.
        pendingSearchFromIntent = true
    }

    /**
     * Puts the text in the search field without submitting it.
     */
    fun applySearchQuery(query: String) {
        // currentQuery is updated before setQuery so the change callback that follows sees equal
        // text and, while ignoreSameQuery is true, skips the presenter; false keeps setQuery from
        // submitting.
        currentQuery = query
        binding.toolbar.searchViewCustom.setQuery(query, false)
    }

    fun showFavoritesSnackFor(
        articul: String?,
        id: String?,
        name: String?,
        categoryId: String?,
        categoryTitle: String?
    ) {
        // Needs a live view, since binding throws after onDestroyView; the title is fixed and the
        // product name is the subtitle.
        binding.favoritesSnackView.show(SNACK_DURATION, title = getString(R.string.favorites_snackbar_text), subtitle = name)
    }

    override fun showProgress() {
        // Safe calls make this do nothing once the view is gone.
        _binding?.progress?.root?.isVisible = true
    }

    override fun hideProgress() {
        _binding?.progress?.root?.isVisible = false
    }

    override fun showError(message: String) {
        // requireContext throws if the fragment is no longer attached.
        requireContext().showShortToast(message)
    }

    override fun applyProducts(products: List<*>) {
        // Rebinds every row of the list the adapter already holds.
        searchAdapter.notifyDataSetChanged()
    }

    override fun clearSearchString() {
        // The flag is set first so the text change triggered by applySearchQuery is swallowed
        // instead of reaching the presenter.
        suppressNextQuery = true
        applySearchQuery("")
    }

    override fun showRelatedProductsView(product: ProductSmall) {
        // Shown in the child fragment manager, tagged with the sheet's class name, with
        // PageType.Search as the source screen.
        RelatedProductsBottomSheetFragment.newInstance(product, PageType.Search)
            .show(childFragmentManager, RelatedProductsBottomSheetFragment::class.java.simpleName)
    }

    override fun showOnBasketAddedSnack(product: ProductSmall) {
        binding.addToCartSnackView.show(SNACK_DURATION, title = product.name)
        // Each call replaces the link listener; tapping the link opens the basket through the
        // presenter.
        binding.addToCartSnackView.setOnLinkClickListener { presenter.openBasket() }
    }

    override fun applySearchData(resultList: List<*>) {
        // Cleared as results arrive, ending the hint-started state set by triggerInitialLoad.
        pendingSearchFromIntent = false
        // The list is cast to Diffable items without a runtime check; any other element fails only
        // when the adapter uses it.
        @Suppress("UNCHECKED_CAST")
        searchAdapter.submitItems(resultList as List<Diffable<*>>)
    }

    override fun showRecProductBasketProgress(show: Boolean, blockPosition: Int, itemPosition: Int) {
        // Rebinds the whole adapter row at blockPosition.
        searchAdapter.notifyItemChanged(blockPosition)
    }

    override fun notifyRecommendedBlocksChanged(payload: RecoProductPayload) {
        // Sends the payload to every row from 0 to itemCount, so delegates that handle it can
        // update in place instead of rebinding fully.
        searchAdapter.notifyItemRangeChanged(0, searchAdapter.itemCount, payload)
    }

    companion object {
        private const val ARG_QUERY = "ARG_QUERY"
        private const val ARG_LAST_SCREEN = "ARG_LAST_SCREEN"
        private const val ARG_WHERE_FROM = "ARG_WHERE_FROM"
        private const val SNACK_DURATION = 3_000L

        /**
         * A null lastScreen or whereFrom is stored as a null value; for lastScreen, onCreate then
         * falls back to PageType.Main.
         */
        fun newInstance(query: String, lastScreen: PageType?, whereFrom: SelectorMethods?) =
            SearchProductsFragment().apply {
                arguments = bundleOf(
                    ARG_QUERY to query,
                    ARG_LAST_SCREEN to lastScreen,
                    ARG_WHERE_FROM to whereFrom
                )
            }
    }
}
