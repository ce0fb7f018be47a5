/*
 * Hosts the home tab: a two-column paged grid of feed blocks, the city and bonus header, search
 * and scanner entry points, and loading and error overlays. Injection in onCreate supplies the
 * factory that the viewModels delegate reads. After that, onViewCreated sets up the grid over
 * adapterOf and starts collecting two streams from MainViewModel: state, which goes to
 * submitMainItems and renderState, and one-off actions, which go to MainActionsHandler. Clicks,
 * paging load states and lifecycle hooks are sent to the view model through onEvent as MainEvents
 * values.
 */
package ru.telbevia.app.presentation.ui.home.main

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.diff.DiffableItemCallback
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.PagedDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.databinding.FragmentHomeBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.core.ScrollTopListener
import ru.telbevia.app.presentation.ui.core.getFirstTabId
import ru.telbevia.app.presentation.ui.core.getThirdTabId
import ru.telbevia.app.presentation.ui.home.locationselectdialog.LocationSelectDialogFragment
import ru.telbevia.app.presentation.ui.home.main.blocks.banners.EndlessBannerBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.banners_mini.BannerMiniBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.banners_with_pins.BannerWithPinsBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.bento.BentoBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.header.MainHeaderItem
import ru.telbevia.app.presentation.ui.home.main.blocks.hits.HitsBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.inspiration.MainInspirationBlock
import ru.telbevia.app.presentation.ui.home.main.blocks.new_stocks.NewStocksBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.orders.MainOrdersBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.popular_categories.PopularCategoryBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.app.presentation.ui.home.main.blocks.reco_blocks.RecoBlocksBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.reco_blocks_ctm.RecommendedCTMBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.stories.StoriesBlockItem
import ru.telbevia.app.presentation.ui.home.main.decorations.HomeAdapterItemDecoration
import ru.telbevia.app.presentation.ui.home.main.dialogs.TurnNotificationsDialog
import ru.telbevia.app.presentation.ui.home.main.mvvm.MainViewModel
import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.location.LocationHelper
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService
import ru.telbevia.core_ui.createLazyNone
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

/**
 * The home tab root. It shows the feed that MainViewModel pages in (stories, banners, categories,
 * hits, recommendation blocks, active orders), the city and bonus header, and hands every click
 * to the view model as a MainEvents value. One-off MainActions come back through handleAction.
 */
class MainFragment : BaseFragment(), ScrollTopListener {

    /**
     * The injected fields are filled by injectMain in onCreate and must not be read before that.
     */
    @Inject
    lateinit var deeplinkService: DeeplinkService

    @Inject
    lateinit var viewModelFactory: MainViewModel.MainViewModelFactory.Factory

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var samsungPayService: SamsungPayService

    @Inject
    lateinit var screens: Screens

    /**
     * Read only after onCreate, where injection sets viewModelFactory.
     */
    val mainViewModel: MainViewModel by viewModels { viewModelFactory.create() }

    /**
     * Backs binding and is cleared in onDestroyView, so the fragment keeps no views once they are
     * gone. Code that may run while there is no view, such as onScrollToTop, reads this field
     * instead of binding.
     */
    private var _binding: FragmentHomeBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding: FragmentHomeBinding get() = _binding!!

    /**
     * Granted and denied both go to the same callback, so the answer to the notification request
     * is handled in one place.
     */
    val notificationLauncherOf: ActivityResultLauncher<Array<String>> =
        requestPermissionsForFragment(
            notificationPermissions,
            eventGranted = MainNotificationPermissionCallback,
            eventElse = MainNotificationPermissionCallback
        )

    /**
     * Granted and denied both go to onCameraPermission, which passes the answer on and leaves the
     * decision to the view model.
     */
    private val cameraLauncher: ActivityResultLauncher<Array<String>> =
        requestPermissionsForFragment(
            arrayOf(Manifest.permission.CAMERA),
            eventGranted = { onCameraPermission(isGranted = true) },
            eventElse = { onCameraPermission(isGranted = false) }
        )

    /**
     * Built on first show, because it needs requireContext, which throws while the fragment is not
     * attached.
     */
    private val turnNotificationsDialog by createLazyNone {
        TurnNotificationsDialog(
            requireContext(),
            TurnNotificationsDialog.DialogUiModel.MainScreenUiModel,
            BottomSheetTurnNotificationsListener(this)
        )
    }

    /**
     * One paged adapter holds every block type, and each delegate takes its own item class. The
     * list is cast to delegates of Diffable<Long> so that the vararg matches the adapter's item
     * type. The unchecked warning is suppressed for that cast. The adapter is first used in
     * initViews through concatAdapter, and it reads resources for the width of the new-stocks
     * block, so it must not be touched before the fragment is attached.
     */
    @Suppress("UNCHECKED_CAST")
    val adapterOf: PagedDelegationAdapter<Diffable<Long>> by createLazyNone {
        PagedDelegationAdapter(
            DiffableItemCallback(),
            *listOf<AdapterDelegate<*>>(
                MainHeaderItem.delegate(),
                StoriesBlockItem.createDelegate(
                    openUrl = ClickStoryLink(this),
                    getProducts = { skus, callback, onProductsReceived ->
                        mainViewModel.onEvent(
                            MainEvents.OnGoodsStoryCalled(skus?.let { ArrayList<Any>(it.filterNotNull()) }, callback) { goods ->
                                onProductsReceived(goods.orEmpty().filterIsInstance<GoodsItemData>())
                            }
                        )
                    },
                    navigateToProduct = NavigateToProductDetails(this),
                    clickStoryEvent = StoryClick(this),
                    viewStoryEvent = StorySeen(this),
                    showNewStoriesEvent = NewStorySeen(this),
                    clickMoreInfoStoriesEvent = ClickMoreInfoStory(this),
                    clickCloseStoriesEvent = CloseStory(this)
                ),
                EndlessBannerBlockItem.delegate(
                    trackScroll = { number, name -> mainViewModel.onEvent(MainEvents.OnBannerScroll(number, name.orEmpty())) },
                    trackClick = { number, name, type -> mainViewModel.onEvent(MainEvents.OnClickBanner(number ?: 0, name, type)) },
                    trackTabEvent = { message -> mainViewModel.onEvent(MainEvents.OnBannerTabEvent(message.orEmpty())) },
                    toUrl = MainBannerLinkClickListener(this),
                    toAdvertising = ::showAdvertisingSheetFor,
                    toProductDetails = { articul -> mainViewModel.onEvent(MainEvents.OnNavigateToProductDetails(articul = articul)) },
                    toCategory = { category, name, sortBy ->
                        mainViewModel.onEvent(MainEvents.OnNavigateEndlessBannerToCategory(category, name.orEmpty(), sortBy))
                    }
                ),
                BannerMiniBlockItem.createDelegate { banner -> mainViewModel.onEvent(MainEvents.OnClickBannerMini(banner)) },
                BannerWithPinsBlockItem.delegate(
                    onClickProductDetails = { articul, pinSource, blockTitle ->
                        mainViewModel.onEvent(
                            MainEvents.OnNavigateToProductDetails(articul = articul, blockName = blockTitle, pinSource = pinSource)
                        )
                    },
                    onClickOnPin = { blockId, pinId, productId, pinProduct ->
                        mainViewModel.onEvent(MainEvents.OnBannerWithPinsClickOnPin(blockId, productId, pinProduct, pinId))
                    },
                    onUpdateBasket = ClickBasket(this),
                    onUpdateFavorite = { _, _ -> },
                    onBannerWithPinsPageChange = MainBannerPageChangedListener(this)
                ),
                PopularCategoryBlockItem.createDelegate(
                    onClickCategory = NavigatePopularCategory(this),
                    onClickAllCategories = NavigateAllPopularCategories(this),
                    seenEvent = PopularCategoriesSeen(this)
                ),
                BentoBlockItem.createDelegate(
                    onClickCategory = NavigateBentoPopularCategory(this),
                    onClickPromo = NavigateBentoPopularCategoryPromo(this),
                    seenEvent = PopularCategoriesSeenBento(this)
                ),
                HitsBlockItem.createDelegate(
                    scrollEvent = { mainViewModel.onEvent(MainEvents.OnHitsScroll) },
                    openLink = { url, title, type -> mainViewModel.onEvent(MainEvents.OnClickHitsLink(url, title.orEmpty(), type.orEmpty())) },
                    onClickCard = { product, title, type ->
                        mainViewModel.onEvent(
                            MainEvents.OnNavigateToProductDetails(articul = product.articul ?: product.id, blockName = title, blockId = type)
                        )
                    },
                    onRemoveFavorite = RemoveHitsProductFromFavoritesAction(this),
                    onAddFavorite = AddHitsProductToFavoritesAction(this)
                ),
                NewStocksBlockItem.delegate(
                    itemWidth = resources.displayMetrics.widthPixels,
                    toProduct = StockProductClickAction(this),
                    toCategory = { item, position, _ -> mainViewModel.onEvent(MainEvents.OnNavigateStocksToCategory(item, position)) },
                    toLink = ClickStockLink(this),
                    sliderPaged = StockChangePage(this)
                ),
                MainOrdersBlockItem.createDelegate(onClickCard = MainOrderDetailsClickListener(this)),
                MainInspirationBlock.createDelegate(
                    onBannerClick = AtmosphereBlockClick(this),
                    seenEvent = AtmosphereBlockSeen(this)
                ),
                RecoBlocksBlockItem.createDelegate(
                    onRemoveFavorite = RemoveRecoFavorite(this),
                    onAddFavorite = AddRecoFavorite(this),
                    onRemoveFromBasket = MainBasketClickListener(this),
                    onAddToBasket = { product, operation, blockName, gaPageName ->
                        MainBasketClickWithRrTypeListener(this)(product, operation.orEmpty(), blockName, gaPageName)
                    },
                    onClickCard = MainNavigateToProductDetailsListener(this),
                    seenEvent = { type, name, id -> MainRecoBlockSeenListener(this)(type, name.orEmpty(), id) }
                ),
                RecommendedCTMBlockItem.delegate(
                    scrollEvent = { mainViewModel.onEvent(MainEvents.OnHitsScroll) },
                    openLink = { link, _, _ -> mainViewModel.onEvent(MainEvents.OnClickCTMLink(link)) },
                    onRemoveFavorite = MainFavoriteRemoveListener(this),
                    onAddFavorite = MainFavoriteAddListener(this),
                    onRemoveFromBasket = MainBasketClickListener(this),
                    onAddToBasket = MainMoreProductsBasketClickListener(this),
                    onClickCard = MainMoreProductsDetailsClickListener(this)
                ),
                ProductCardItem.delegate(
                    onRemoveFavorite = MainFavoriteRemoveListener(this),
                    onAddFavorite = MainFavoriteAddListener(this),
                    onRemoveFromBasket = MainBasketClickSimpleListener(this),
                    onAddToBasket = MainMoreProductsBasketClickListener(this),
                    onClickCard = MainMoreProductsDetailsClickListener(this),
                    seenEvent = MainRecoBlockListingSeenListener(this),
                    isHorizontalOrientationItem = false
                )
            ).map { it as AdapterDelegate<Diffable<Long>> }.toTypedArray()
        )
    }

    /**
     * Wraps adapterOf so that the grid and MainSpanSizeLookup both count positions through the
     * same adapter. RestartRecycler attaches this same instance again.
     */
    private val concatAdapter by createLazyNone { ConcatAdapter(adapterOf) }

    /**
     * Sends each combined load state to the view model, along with the refresh error when the
     * refresh failed, so the view model decides whether the full-screen error shows. The listener
     * is kept in a field so that onDestroyView can remove the same instance.
     */
    private val contentStateListener: (CombinedLoadStates) -> Unit = { loadStates ->
        mainViewModel.onEvent(
            MainEvents.OnMainContentStateChange(loadStates, loadStates.refresh as? LoadState.Error)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelFactory is read by the viewModels lazy, so injection comes first.
        App.appComponent.getMainFactory().create(router2).injectMain(this)
        // super.onCreate runs after injection, so anything it starts, such as restoring child
        // fragments, already finds the dependencies set.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the framework attaches the returned root
        // itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsets(MainFragmentInsets)
        binding.homeRecyclerView.applyInsets(MainInsetsApplier)
        // The views are set up before state collection starts, so the first state finds the layout
        // manager and adapter in place.
        initViews()
        subscribeOnState()
        samsungPayService.checkSamsungPayStatus(MainSamsungPayStatusListener)
        // The deeplink or push the launch carried opens from the home screen, in its tab.
        if (savedInstanceState == null) deeplinkService.openDeeplink(this)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, so the view model sees each return to this
        // screen.
        mainViewModel.onEvent(MainEvents.OnResume)
    }

    override fun onDestroyView() {
        // adapterOf outlives the view, so the listeners are removed here. Otherwise each new view
        // would add another pair, and the old listeners would still fire.
        adapterOf.removeLoadStateListener(MainLoadStatesListener)
        adapterOf.removeLoadStateListener(contentStateListener)
        super.onDestroyView()
        // Cleared only after super, so code running inside super.onDestroyView can still read
        // binding.
        _binding = null
    }

    /**
     * isTabBarClicked is not used; every visit sends the same event.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        mainViewModel.onEvent(MainEvents.OnPageVisit)
    }

    /**
     * Goes through the view model, like the swipe refresh and the error screen's retry button.
     */
    override fun refreshContent() {
        mainViewModel.onEvent(MainEvents.OnRefreshContent)
    }

    override fun onScrollToTop() {
        // Reads _binding, so a call while the view is gone does nothing instead of throwing.
        _binding?.homeRecyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Returning false leaves the back press unconsumed, so it is handled elsewhere.
     */
    override fun onBackPressed(): Boolean = false

    private fun initViews() = with(binding) {
        // SPAN_COUNT columns. For each position, MainSpanSizeLookup decides how many spans the
        // block takes, and it reads positions through concatAdapter.
        homeRecyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT).apply {
            spanSizeLookup = MainSpanSizeLookup(concatAdapter, this@MainFragment)
        }
        homeRecyclerView.addItemDecoration(HomeAdapterItemDecoration(requireContext()))
        homeRecyclerView.adapter = concatAdapter
        // Both listeners are added once for each view, because initViews runs once from
        // onViewCreated, and onDestroyView removes them.
        adapterOf.addLoadStateListener(MainLoadStatesListener)
        adapterOf.addLoadStateListener(contentStateListener)

        swipeContainer.setOnRefreshListener {
            // The swipe indicator is hidden at once; further progress shows through
            // state.isLoading and the shimmer.
            swipeContainer.isRefreshing = false
            mainViewModel.onEvent(MainEvents.OnRefreshContent)
        }
        viewSearch.searchButton.setOnClickListener { mainViewModel.onEvent(MainEvents.OnSearchClicked) }
        viewSearch.scannerSearch.setOnClickListener { launchScanner() }
        viewCities.cityContainer.setOnClickListener { mainViewModel.onEvent(MainEvents.OnNavigateToSelectLocation) }
        viewCities.bonusesContainer.setOnClickListener { mainViewModel.onEvent(MainEvents.OnBonusCardClicked) }
        layoutAppError.appErrorRefreshButton.setOnClickListener { mainViewModel.onEvent(MainEvents.OnRefreshContent) }
        // The city name is read back from the popup's text view, so the event carries the name the
        // user saw.
        popupGeo.btnYes.setOnClickListener {
            popupGeo.root.isVisible = false
            mainViewModel.onEvent(MainEvents.OnCityConfirmation(popupGeo.tvCityName.text.toString(), EventValue.Answer.YES))
        }
        // No first records the answer and then opens the city picker, in that order.
        popupGeo.btnNo.setOnClickListener {
            popupGeo.root.isVisible = false
            mainViewModel.onEvent(MainEvents.OnCityConfirmation(popupGeo.tvCityName.text.toString(), EventValue.Answer.NO))
            mainViewModel.onEvent(MainEvents.OnNavigateToSelectLocation)
        }
    }

    private fun subscribeOnState() {
        // A null state is skipped, so nothing is drawn before the view model has a first state.
        mainViewModel.getStateFlow().collectOnLifecycle(this) { state ->
            if (state == null) return@collectOnLifecycle
            // submitData suspends until the next PagingData arrives, so it gets its own coroutine.
            lifecycleScope.launch { submitMainItems(state) }
            renderState(state)
        }
        // Null actions are dropped, and each action gets a new MainActionsHandler bound to this
        // fragment.
        mainViewModel.events.collectOnLifecycle(this) { action ->
            action?.let { MainActionsHandler(this)(it) }
        }
    }

    private fun renderState(state: MainState) = with(binding) {
        progressShimmer.root.isVisible = state.isLoading
        layoutAppError.root.isVisible = state.mainContentErrorState != null
        // The text is set only when a message exists, so an error without a message keeps the text
        // shown before.
        state.mainContentErrorState?.error?.message?.let { layoutAppError.appErrorMessage.text = it }
        with(state.profileInfo) {
            viewCities.cityProgress.isVisible = isLoadingCity
            viewCities.cityValue.isVisible = !isLoadingCity
            viewCities.cityValue.text = cityName.orEmpty()
            viewCities.bonusesProgress.isVisible = isLoadingBonuses
            // The bonus block shows while loading or once a balance exists. For example, a balance
            // of 120 shows "120", while a null balance with loading finished hides the block.
            viewCities.bonusesContainer.isVisible = bonusBalance != null || isLoadingBonuses
            viewCities.bonusesValue.text = bonusBalance?.toString().orEmpty()
        }
    }

    /**
     * Turns each MainActions value into one UI step. ChooseCity and ShowInAppStoriesOnBoarding are
     * sent back to the view model as events.
     */
    suspend fun handleAction(action: MainActions) {
        when (action) {
            is MainActions.ShowError -> Toast.makeText(requireContext(), action.message, Toast.LENGTH_SHORT).show()
            is MainActions.ShowToast -> Toast.makeText(requireContext(), action.message, Toast.LENGTH_SHORT).show()
            is MainActions.ShowSelectLocationDialog -> showSelectLocationDialog(action.cities.filterIsInstance<ShopLocationModel>())
            is MainActions.RetryOnError -> {
                // Shows the full-screen error with the given text even when the state holds no
                // error; the next renderState hides it again if mainContentErrorState is null.
                binding.layoutAppError.appErrorMessage.text = action.message
                binding.layoutAppError.root.isVisible = true
            }
            MainActions.OpenDeeplink -> deeplinkService.openDeeplink(this)
            MainActions.CheckGeoPermission -> requestLocation()
            // Setting the adapter again makes the list drop its views and bind them anew.
            MainActions.RestartRecycler -> binding.homeRecyclerView.adapter = concatAdapter
            MainActions.ChooseCity -> mainViewModel.onEvent(MainEvents.OnNavigateToSelectLocation)
            MainActions.ShowInAppStoriesOnBoarding -> mainViewModel.onEvent(MainEvents.OnCheckInAppStoryOnboarding)
            MainActions.ShowTurnNotificationView -> turnNotificationsDialog.show()
            is MainActions.ShowFavoritesSnack -> showFavoritesSnackFor(action)
            is MainActions.ShowRelatedProducts ->
                RelatedProductsBottomSheetFragment.newInstance(action.product, PageType.Main)
                    .show(childFragmentManager, RelatedProductsBottomSheetFragment::class.java.simpleName)
            MainActions.ShowAtmosphereSnack -> binding.atmosphereSnack.show()
            // Reloads the paged data from the start in the adapter itself, without an event to the
            // view model.
            MainActions.RefreshContent -> adapterOf.refresh()
        }
    }

    private fun showFavoritesSnackFor(action: MainActions.ShowFavoritesSnack) {
        binding.atmosphereSnack.show(duration = SNACK_DURATION, title = action.product.name)
        // The link listener is set again for each snack, so it reports the product of the latest
        // action.
        binding.atmosphereSnack.setOnLinkClickListener {
            mainViewModel.onEvent(
                MainEvents.OnFavoritesSnackBarClicked(
                    itemId = action.product.id,
                    itemName = action.product.name,
                    categoryId = null,
                    categoryName = null
                )
            )
        }
    }

    private fun showSelectLocationDialog(cities: List<ShopLocationModel>) {
        val dialogFragment = LocationSelectDialogFragment.newInstance(cities)
        dialogFragment.show(childFragmentManager, "LocationSelectDialogFragment")
        // Bundle.getString returns null when the key is missing, so OnConfirmLocation may receive
        // a null id.
        dialogFragment.setFragmentResultListener(requestKey = "LocationSelectDialogFragmentKey") { _, resultBundle ->
            mainViewModel.onEvent(
                MainEvents.OnConfirmLocation(resultBundle.getString("location_id"), CitySelectionType.MANUAL)
            )
        }
    }

    private fun requestLocation() {
        // Sent first, so the view model knows a search is running before any result or fallback
        // arrives.
        mainViewModel.onEvent(MainEvents.OnStartGeoSearch)
        // Both the fallback and a null location end in OnDefaultLocation, so the screen gets a
        // default city when no coordinates arrive.
        locationHelper.requestLocation(
            activity = activity,
            lifecycleOwner = viewLifecycleOwner,
            fallback = { mainViewModel.onEvent(MainEvents.OnDefaultLocation) }
        ) { location, _ ->
            if (location != null) {
                mainViewModel.onEvent(MainEvents.OnFindCityByCoordinates(location.latitude, location.longitude))
            } else {
                mainViewModel.onEvent(MainEvents.OnDefaultLocation)
            }
        }
    }

    /**
     * Opens the advertising sheet with the advertiser text of the clicked block.
     */
    fun showAdvertisingSheetFor(advertising: String?) {
        // A null text becomes empty. The sheet's parent is shown, and a tap outside hides it
        // again.
        binding.advertisingBottomSheet.advertisingText.text = advertising.orEmpty()
        binding.advertisingBottomSheetParent.isVisible = true
        binding.advertisingBottomSheet.outsideContainer.setOnClickListener {
            binding.advertisingBottomSheetParent.isVisible = false
        }
    }

    /**
     * Asks for the camera permission; the view model opens the barcode scanner once it is granted.
     */
    fun launchScanner() {
        cameraLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    private fun onCameraPermission(isGranted: Boolean) {
        // The router and the activity's requested orientation go along with the answer; the
        // orientation is null when the fragment has no activity.
        mainViewModel.onEvent(
            MainEvents.OnCameraPermissionGranted(
                isGranted = isGranted,
                needTrack = true,
                activityRouter = activityRouter,
                orientation = activity?.requestedOrientation
            )
        )
    }

    /**
     * The atmosphere block leads to the atmosphere tab.
     */
    internal fun navigateToTabFor() {
        selectTab(getFirstTabId())
    }

    /**
     * "All categories" leads to the catalog tab.
     */
    internal fun openMainFlowTabFor() {
        selectTab(getThirdTabId())
    }

    companion object {
        /**
         * Number of grid columns given to GridLayoutManager in initViews.
         */
        private const val SPAN_COUNT = 2
        /**
         * How long the favorites snack stays, in milliseconds: 3 seconds.
         */
        private const val SNACK_DURATION = 3_000L

        /**
         * Kept in the companion, so the array already exists when the notificationLauncherOf field
         * is set up for a new instance.
         */
        val notificationPermissions: Array<String> = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    }
}
