/*
 * Drives the cart screen. It injects its dependencies, inflates the view binding, and sends each
 * CartViewState from the view model's state and effect flows through renderState, which shows
 * loading, content, an error or a dialog depending on the state's CartState. The content is a
 * RecyclerView fed by an async-diffing delegation adapter whose item delegates turn clicks into
 * view model calls; checkout buttons, a product count bottom sheet, snackbars and several bottom
 * sheet dialogs surround it. Call order matters: injection comes before super.onCreate, the
 * binding exists only between onCreateView and onDestroyView, and init must assign the
 * sticky-header layout manager before the adapter is first read. A stored redesign group value of
 * "B" switches the totals panel, the delete confirmation and several delegate flags to their
 * alternate forms.
 */
package ru.telbevia.app.presentation.cart.ui

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.diff.DiffableItemCallback
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.stickyheader.StickyHeaderCallback
import ru.telbevia.adapterdelegates.library.stickyheader.StickyHeadersLinearLayoutManager
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomPromoInformationBinding
import ru.telbevia.app.databinding.BottomPromoTermsDetailsBinding
import ru.telbevia.app.databinding.FragmentCartBinding
import ru.telbevia.app.databinding.LayoutCheckoutNotificationPopupBinding
import ru.telbevia.app.databinding.PromoProductViewBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.presentation.cart.mvvm.CartState
import ru.telbevia.app.presentation.cart.mvvm.CartViewModel
import ru.telbevia.app.presentation.cart.mvvm.CartViewState
import ru.telbevia.app.presentation.cart.mvvm.ErrorType
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.BonusesNotificationItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartHeaderAvailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartHeaderUnavailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemAvailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemAvailableRedesign
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemUnavailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartSpaceItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.EmptyCartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.LocationItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.ProductsCountItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.PromoAlertItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.RecommendProductsEmptyItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.RecommendProductsItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.RestoreCartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.TotalCartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.TotalCartItemRedesign
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.UnpaidOrderItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.UnpaidOrderListItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.UserTypeSwitchItem
import ru.telbevia.app.presentation.checkout.payment.SelectPaymentBottomSheetDialog
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.AdapterBottomSheetCounter
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.fadeIf
import ru.telbevia.app.presentation.utills.extension.launchOnViewLifecycle
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.app.presentation.utills.extension.openUrl
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService
import ru.telbevia.core_ui.convertDateFormat
import ru.telbevia.core_ui.applyGradient
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.fadeIn
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isFirstVisibleChildFragment
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.makeItemAnimatorFast
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.core_ui.setPrice
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.views.dialog.showBottomSheet
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.UserType
import ru.telbevia.insets.applyInsets
import ru.telbevia.localstorage_api.PreferenceStorage
import timber.log.Timber

/**
 * Every UI method here reads views through requireBinding, so it may only run while a view exists.
 * The callbacks it hands out (adapter delegates, dialogs, bottom sheet callbacks) capture that
 * binding or call back into the fragment.
 */
class CartFragment : BaseFragment() {

    /**
     * Set in onCreateView and set back to null at the end of onDestroyView. Reading it through
     * requireBinding outside that window throws.
     */
    private var binding: FragmentCartBinding? = null

    @Inject
    lateinit var deeplinkService: DeeplinkService

    @Inject
    lateinit var initHolder: InitHolder

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var factory: CartViewModel.CartViewModelFactory.Factory

    @Inject
    lateinit var yandexPayService: YandexPayService

    /**
     * Last active state handed back by fadeIf for the legacy checkout button, so the next update
     * can tell whether the state actually changed. It is reset to false in onDestroyView, so each
     * new view starts from inactive.
     */
    private var checkoutButtonActive = false

    /**
     * Assigned in initProductCountDialog for the current view's sheet. Every use is a null-safe
     * call, so calls made before init do nothing instead of failing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * The viewModels delegate builds the view model on first access through the injected factory.
     * Any access must therefore come after onCreate has run the injection.
     */
    val viewModel: CartViewModel by viewModels {
        factory.build()
    }

    /**
     * Built on first access, not with the fragment. The builder reads recycler.layoutManager as a
     * StickyHeaderCallback, so the first access must come after the layout manager is assigned, or
     * requireNotNull throws. The instance lives as long as the current view and is built again
     * for the next one.
     */
    private var delegationAdapterLazy = uiLazy { initDelegationAdapter() }

    /**
     * Each read goes through whichever lazy holder is current. Once onDestroyView swaps in a new
     * holder, the next read builds a fresh adapter for the new view.
     */
    private val delegationAdapter get() = delegationAdapterLazy.value

    /**
     * Called with a live binding. The collectors and click listeners set up here are bound to this
     * view's lifecycle and views, so they are set up again for every new view.
     */
    override fun init() {
        val binding = requireBinding()
        initDeeplink()
        initProductCountDialog()
        initYandexPayLauncher()
        // The retry button on the no-connection layout reloads the cart with the default getCart
        // argument.
        binding.connectionErrorContainer.updateConnectionButton.setOnClickListener { viewModel.getCart() }

        // Both flows carry CartViewState values and share one renderer. Effects such as dialogs
        // and snackbars are therefore picked by the same CartState when.
        viewModel.viewState.collectOnLifecycle(viewLifecycleOwner) {
            renderState(it)
        }
        viewModel.effectFlow.collectOnLifecycle(viewLifecycleOwner) {
            renderState(it)
        }
        // The promo id is null when the fragment was built with newInstance. It is handed to the
        // view model before the first getCart call.
        viewModel.setPromoId(arguments?.getString("promo_id_from_listing"))
        viewModel.getCart()
        binding.recycler.apply {
            // This assignment must stay above the adapter line. The adapter line is the first read
            // of delegationAdapter on a fresh view, and building the adapter needs this layout
            // manager.
            layoutManager = StickyHeadersLinearLayoutManager<Any>(context)
            adapter = delegationAdapter
            makeItemAnimatorFast()
        }
        binding.checkoutButton.setOnClickListener {
            onCheckoutClicked()
        }
        binding.toCheckoutButton.setOnClickListener {
            onCheckoutClicked()
        }
        binding.swipeContainer.apply {
            setColorSchemeResources(R.color.red)
            // Pull to refresh calls getCart(true), unlike the retry buttons. The spinner is
            // cleared right away, and loading progress comes from progressCart through
            // showLoadingState instead.
            setOnRefreshListener {
                viewModel.getCart(true)
                isRefreshing = false
            }
        }
        // makeInvisible keeps the close icon's layout space while hiding it. The click listener
        // below hides the whole notification with hideGone.
        binding.layoutNotification.closeIcon.makeInvisible()
        binding.layoutNotification.closeIcon.setOnClickListener {
            binding.layoutNotification.root.hideGone()
        }

        binding.serverErrorLayout.updateScreenButton.setOnClickListener {
            viewModel.getCart()
        }
        binding.serverErrorLayout.goCatalogButton.setOnClickListener {
            viewModel.openCatalog()
        }
    }

    /**
     * Builds the adapter with one delegate per cart row type and a DiffableItemCallback for async
     * diffing. The last argument is the recycler's layout manager cast to StickyHeaderCallback, so
     * this must run after init assigns it. Boolean flags such as the redesign group check are read
     * once here; a change takes effect only when the adapter is rebuilt for a new view.
     */
    private fun initDelegationAdapter() = AsyncListDifferDelegationAdapter(
        DiffableItemCallback(),
        arrayOf<AdapterDelegate<Diffable<*>>>(
        LocationItem.delegate {
            showCitySelectionDialog()
        },
        UnpaidOrderItem.createDelegate(
            viewModel.timerTicker.map { System.currentTimeMillis() },
            { orderId ->
                viewModel.removeExpiredOrder(orderId)
            },
            { orderId ->
                viewModel.repeatPayment(orderId)
            },
        ),
        UnpaidOrderListItem.delegate(
            viewModel.timerTicker.map { System.currentTimeMillis() },
            { orderId ->
                viewModel.removeExpiredOrder(orderId)
            },
            { orderId ->
                if (viewModel.isPaymentTestGroupB()) {
                    viewModel.trackRepeatPayment(orderId)
                    viewModel.openOrderPayment(orderId)
                }
            },
            { orderId, amount ->
                if (viewModel.isPaymentTestGroupB()) {
                    viewModel.trackPaymentAttempt(orderId, amount.toInt(), "", 1)
                    viewModel.getPaymentMethods(orderId)
                } else {
                    viewModel.repeatPayment(orderId)
                }
            },
        ),
        ProductsCountItem.delegate(),
        CartHeaderAvailable.createDelegate(
            { viewModel.changeAllItemsDelayedState() },
            { viewModel.showDeletedItemsDialog() },
        ),
        CartItemAvailable.createDelegate(
            { item ->
                viewModel.openProductDetails(item.articul, item.id.toString())
            },
            { productItem ->
                showProductCountDialog(productItem)
            },
            { viewModel.onDeleteProductClicked(it) },
            { item ->
                showSnack(item.articul, item.productId, item.name, item.categoryId, item.categoryTitle)
                viewModel.addToFavorite(item.articul, item.productId, item.type)
                viewModel.trackCartItemFavorite(item, false)
            },
            { item ->
                viewModel.deleteFavorite(item.articul, item.productId)
                viewModel.trackCartItemFavorite(item, true)
            },
            { promo -> viewModel.onPromoInfoClick(promo) },
            { id, article -> viewModel.changeItemDelayedState(id, article) },
        ),
        CartItemAvailableRedesign.createDelegate(
            { item ->
                viewModel.openProductDetails(item.articul, item.id.toString())
            },
            { id, article, quantity ->
                viewModel.addCartItems(id, article, quantity)
            },
            { item ->
                viewModel.changeCartItemsQuantity(
                    item.id.toString(),
                    item.articul,
                    item.quantity - 1,
                )
            },
            { item, quantity, hasPromo ->
                viewModel.changeCartItemsQuantity(
                    item.id.toString(),
                    item.articul,
                    quantity,
                )
            },
            { item ->
                showDeleteItemDialog(item.quantity, {
                    viewModel.changeCartItemsQuantity(item.id.toString(), item.articul, 0)
                })
            },
            { item ->
                showSnack(item.articul, item.productId, item.name, item.categoryId, item.categoryTitle)
                viewModel.addToFavorite(item.articul, item.productId, item.type)
                viewModel.trackCartItemFavorite(item, false)
            },
            { item ->
                viewModel.deleteFavorite(item.articul, item.productId)
                viewModel.trackCartItemFavorite(item, true)
            },
            { promo -> viewModel.onPromoInfoClick(promo) },
            { id, article -> viewModel.changeItemDelayedState(id, article) },
            { showMaxCountSnack() },
        ),
        RestoreCartItem.delegate(
            { item ->
                showSnack(item.getArticul(), item.getProductId(), item.name, item.getCategoryId(), item.getCategoryTitle())
                viewModel.addToFavorite(item.getArticul(), item.getProductId(), item.getType())
                viewModel.trackRestoreItemFavorite(item)
            },
            { item ->
                viewModel.changeCartItemsQuantity(
                    item.id.toString(),
                    item.getArticul(),
                    item.getQuantity(),
                    true,
                )
            },
            { item ->
                viewModel.openProductDetails(item.getArticul())
            }
        ),
        CartItemUnavailable.createDelegate(
            { article, productId, titleSlider, operation ->
                viewModel.openProductDetails(article, productId, titleSlider, operation)
            },
            { cartItem ->
                viewModel.onDeleteProductClicked(cartItem, false)
            },
            { item ->
                showSnack(item.articul, item.productId, item.name, item.categoryId, item.categoryTitle)
                viewModel.addToFavorite(item.articul, item.productId, item.type)
                viewModel.trackCartItemFavorite(item, false)
            },
            { item ->
                viewModel.deleteFavorite(item.articul, item.productId)
                viewModel.trackCartItemFavorite(item, true)
            },
            preferenceStorage.cartRedesignGroup == "B",
            { item ->
                viewModel.addCartItems(
                    item.productId.orEmpty(),
                    item.article,
                    replacementItem = item,
                )
            },
            { item -> viewModel.trackReplacementsBlockView(item) }
        ),
        CartHeaderUnavailable.createDelegate(
            preferenceStorage.cartRedesignGroup == "B",
            { viewModel.showDeletedItemsDialog(true) },
        ),
        RecommendProductsEmptyItem.createDelegate(),
        RecommendProductsItem.createDelegate(
            recommendsActionListener,
            viewModel::trackRecommendationsView,
        ),
        RecBlockDI.delegate(
            { product, _, _ ->
                recommendsActionListener.onFavoriteClick(product, product.favorites)
            },
            { product, retailRocketType, blockName ->
                viewModel.openProductDetails(
                    product.articul,
                    product.id,
                    blockName,
                    retailRocketType.operation,
                    retailType = retailRocketType
                )
            },
            { product, _, _ ->
                recommendsActionListener.onDeleteClick(product)
            },
            { viewModel.trackRecommendationsView() },
        ),
        UserTypeSwitchItem.createDelegate(
            { userType -> setUserType(userType) },
            { statusEdo -> setEdoStatus(statusEdo) },
        ),
        TotalCartItem.createDelegate(::createBonusesInfoDialog),
        TotalCartItemRedesign.delegate(::createBonusesInfoDialog),
        BonusesNotificationItem.createDelegate(),
        PromoAlertItem.delegate(
            { termsDescription, termsLink ->
                showTermsDialog(termsDescription = termsDescription, termsLink = termsLink)
            },
            {}
        ),
        CartSpaceItem.delegate(),
        EmptyCartItem.delegate(
            preferenceStorage.cartRedesignGroup == "B",
            {
                viewModel.openCatalog()
            },
            { viewModel.trackRecommendationsView() }
        ),
        ),
        requireNotNull(requireBinding().recycler.layoutManager as? StickyHeaderCallback) {
            "LayoutManager should implement StickyHeaderCallback"
        }
    )

    /**
     * Created together with the fragment, but it reads the view model and the current state only
     * when its methods are called. It is shared by the recommendations delegate and the rec block
     * delegate.
     */
    private val recommendsActionListener = object : AdapterRecommends.ActionListener {
        override fun onDeleteClick(product: ProductSmall?) {
            // A null product is ignored. Otherwise the product is added to the cart, with the
            // recommendation operation as the block id.
            product ?: return
            viewModel.addCartItems(
                product.id,
                product.articul,
                product = product,
                blockId = getRetailRocketOperation(),
            )
        }

        override fun onItemClick(product: ProductSmall) {
            // The title and type depend on whether the cart has items, so the same product opens
            // with a different context when the cart is empty.
            viewModel.openProductDetails(
                product.articul,
                product.id,
                getRecommendsTitle(),
                getRetailRocketOperation(),
                retailType = getRetailRocketType()
            )
        }

        override fun onFavoriteClick(product: ProductSmall?, isDelete: Boolean) {
            // When isDelete is true the favorite is removed; otherwise the snack is shown and the
            // favorite is added. Null product fields are passed to the view model as null.
            if (isDelete) {
                viewModel.deleteFavorite(product?.articul, product?.id)
            } else {
                showSnack(
                    product?.articul,
                    product?.id,
                    product?.name,
                    product?.categoryId,
                    product?.categoryTitle
                )
                viewModel.addToFavorite(product?.articul, product?.id, product?.type)
            }
            // Tracking needs a non-null product, so a null product still reaches the view model
            // calls above but is not tracked.
            if (product != null) {
                viewModel.trackRecommendationFavorite(product, isDelete)
            }
        }
    }

    override fun setupInsets() {
        // The bottom inset of the navigation bar becomes bottom padding on the app bar, list and
        // notification. The status bar inset becomes top padding on the warning banner.
        requireBinding().appBarLayout.applyInsets { type(navigationBars = true) { padding(bottom = true) } }
        requireBinding().recycler.applyInsets { type(navigationBars = true) { padding(bottom = true) } }
        requireBinding().layoutWarning.root.applyInsets { type(statusBars = true) { padding(top = true) } }
        requireBinding().layoutNotification.root.applyInsets { type(navigationBars = true) { padding(bottom = true) } }
    }

    private fun initProductCountDialog() {
        val binding = requireBinding()
        // The product count layout is part of the fragment's layout and is driven as a bottom
        // sheet. Its behavior is attached to this view's sheet each time init runs.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.productCountLayout.root)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The blackout follows the sheet: it is gone only in STATE_HIDDEN and visible in
                // every other state, including while dragging.
                binding.bgBlackout.visibility = if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        // The dp size is scaled by the density, then truncated to whole pixels. For example,
        // density 2.75 gives about 962 px.
        bottomSheetBehavior?.peekHeight = (Utils.getDensity() * 350).toInt()
        bottomSheetBehavior?.isFitToContents = true
        // The sheet starts hidden. showProductCountDialog opens it half expanded.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initYandexPayLauncher() {
        // Both of the first two callbacks reload the cart; the third does nothing.
        yandexPayService.registerLauncher(
            this,
            { viewModel.getCart() },
            { viewModel.getCart() },
            {}
        )
    }

    /**
     * Runs in the view lifecycle scope, so the 200 ms wait is cancelled if the view goes away
     * first. The clear flag is set before opening, and the service is given this fragment to open
     * the pending link from.
     */
    private fun initDeeplink(): Job = launchOnViewLifecycle {
        delay(200)
        deeplinkService.setNeedClearAfterOpen(true)
        deeplinkService.openDeeplink(this@CartFragment)
    }

    /**
     * Returns Unit? because some branches return null or Unit from their helpers; the value is not
     * used. Loading, success and error change the layout, and the other states open a dialog,
     * snackbar or payment flow.
     */
    private fun renderState(cartViewState: CartViewState): Unit? = when (val state = cartViewState.cartState) {
        is CartState.Loading -> showLoadingState()
        is CartState.Success -> renderSuccessState(cartViewState)
        is CartState.Error -> renderErrorState(
            state.message,
            state.errorType,
            state.popupButtonText,
            state.popupButtonClick
        )
        is CartState.ShowPromoInfoState -> showPromoInfoDialog(state.promo)
        is CartState.ShowDeleteSetDialog -> showDeleteItemDialog(
            quantity = state.item.quantity,
            onPositive = { viewModel.changeCartItemsQuantity(state.item.productId, state.item.articul, 0) },
            onNegative = { viewModel.onDeleteCanceled() }
        )
        is CartState.ShowDeleteSelectedItemsDialog -> {
            // Group "B" uses the bottom sheet confirmation, which calls deleteSelectedProducts
            // directly. Other groups use the alert dialog, which carries the state's own message.
            if (preferenceStorage.cartRedesignGroup == "B") {
                showDeleteItemDialog(
                    quantity = state.quantity,
                    onPositive = { viewModel.deleteSelectedProducts(state.shouldDeleteUnavailableItems) },
                    onNegative = { viewModel.onDeleteCanceled() }
                )
            } else {
                showDialogClearCart(
                    message = state.message,
                    deleteGift = state.shouldDeleteUnavailableItems
                )
            }
        }
        is CartState.LaunchYandexPay -> launchYandexPay(state.paymentLink)
        is CartState.ShowProductDeletedSnack ->
            showProductDeletedSnack(state.addCartItems)
        is CartState.ShowMaxCountSnackbar ->
            showMaxCountSnack()
        is CartState.ShowSelectPaymentDialog -> showSelectPaymentDialog(state)
    }

    /**
     * Shows the list, hides progress, refreshes the checkout panel and submits the rows. Null
     * totals become 0 through orZero. If a warning is set, it is shown once and cleared on the
     * state object, so a later render of the same state does not show it again; with no warning
     * the method returns null.
     */
    private fun renderSuccessState(
        state: CartViewState
    ): Unit? {
        val binding = requireBinding()
        binding.swipeContainer.isVisible = true
        binding.progressCart.root.visibility = View.GONE

        updateCheckoutButtons(
            state.hasAnyItems,
            state.isAnyAvailableSelected,
            state.cartUiModel?.totals?.withDiscount.orZero(),
            state.cartUiModel?.totals?.bonuses.orZero()
        )
        // submitItems diffs against the current list on a background thread, so rows update
        // without a full rebind.
        delegationAdapter.submitItems(state.displayItems)

        return state.warningMsg?.let { message ->
            launchOnViewLifecycle {
                showLayoutWarningMessage(message)
            }
            state.warningMsg = null
        }
    }

    /**
     * Hides the count sheet and both error layouts so that only the progress view is left. The
     * swipe container's visibility is left as it is.
     */
    private fun showLoadingState() {
        val binding = requireBinding()
        hideProductCountSheet()
        binding.progressCart.root.visibility = View.VISIBLE
        binding.connectionErrorContainer.root.visibility = View.GONE
        binding.serverErrorLayout.root.visibility = View.GONE
    }

    /**
     * The progress view is always hidden. Each error type then uses one surface: WARNING shows the
     * timed banner, ERROR the server error layout, NO_CONNECTION the connection layout with fixed
     * texts, and POPUP the checkout popup. The error message is shown only by WARNING and POPUP.
     */
    private fun renderErrorState(
        error: String,
        errorType: ErrorType,
        popupButtonText: String?,
        popupButtonClick: (() -> Unit)?,
    ) {
        val binding = requireBinding()
        binding.progressCart.root.visibility = View.GONE
        when (errorType) {
            ErrorType.WARNING -> launchOnViewLifecycle {
                showLayoutWarningMessage(error)
            }
            ErrorType.ERROR -> binding.serverErrorLayout.root.visibility = View.VISIBLE
            ErrorType.NO_CONNECTION -> {
                binding.connectionErrorContainer.root.visibility = View.VISIBLE
                binding.connectionErrorContainer.connectionErrorTitle.text = getString(R.string.loading_error_no_internet)
                binding.connectionErrorContainer.connectionErrorSubtitle.text = getString(R.string.loading_error_check_internet)
            }
            ErrorType.POPUP -> showCheckoutPopup(error, popupButtonText, popupButtonClick)
        }
    }

    private fun updateCheckoutButtons(
        hasProducts: Boolean,
        hasChosenProduct: Boolean,
        totalPrice: Int,
        totalBonus: Int,
    ) {
        val binding = requireBinding()

        // Group "B" uses the redesigned totals panel and skips the legacy button logic entirely.
        if (preferenceStorage.cartRedesignGroup == "B") {
            updateTotals(hasProducts, hasChosenProduct, totalPrice, totalBonus)
            return
        }

        // The legacy container shows only when the cart has products. The button's text color,
        // fade and clickability all follow whether any available item is selected.
        if (hasProducts) {
            binding.buttonContainerRedesign.hideGone()
            binding.buttonContainer.show()
            val textColor = if (hasChosenProduct) R.color.color_white else R.color.gray_c0c0c0
            binding.checkoutButton.setTextColor(requireContext().getColorFromRes(textColor))
            // fadeIf receives the previous active flag and returns the new one, which is stored so
            // the next call compares against it.
            checkoutButtonActive =
                binding.checkoutButton.fadeIf(hasChosenProduct, checkoutButtonActive, hasChosenProduct)
            binding.checkoutButton.isClickable = hasChosenProduct
        } else {
            binding.buttonContainer.hideGone()
            binding.buttonContainerRedesign.hideGone()
        }
    }

    /**
     * Hides the legacy container and shows the redesigned one only when there are products. With a
     * selection, the active panel shows the price; without one, the inactive panel is shown
     * instead.
     */
    private fun updateTotals(
        hasProducts: Boolean,
        hasChosenProduct: Boolean,
        totalPrice: Int,
        totalBonus: Int,
        showHoffBonus: Boolean = false,
    ) {
        val binding = requireBinding()
        binding.buttonContainer.hideGone()
        binding.buttonContainerRedesign.setVisibleOrGone(hasProducts)

        if (hasChosenProduct) {
            binding.activeButtonContainer.fadeIn()
            binding.inactiveButtonContainer.hideGone()
            // In this branch the bonus total is the large gradient price, and the regular total is
            // drawn in the smaller gray style above it.
            if (showHoffBonus) {
                binding.totalPriceTextView.fadeIn()
                binding.totalPriceTextView.setPrice(
                    totalPrice,
                    R.style.HoffDesignText_Headline_H4_Bold_797979,
                    R.style.HoffDesignText_Body_Body4_bold_797979
                )
                binding.hoffBonusPriceLayout.fadeIn()
                binding.totalPriceSingleTextView.hideGone()
                binding.totalPriceWithHoffBonusTextView.setPrice(
                    totalBonus,
                    R.style.HoffDesignText_Headline_H3_Bold,
                    R.style.HoffDesignText_Body_Body2_Bold
                )
                binding.totalPriceWithHoffBonusTextView.applyGradient(R.color.red_EB1C24, R.color.pink_B756E4)
                binding.hoffBonusTextView.applyGradient(R.color.red_EB1C24, R.color.pink_B756E4)
            } else {
                // Without the bonus display, only the single large price with the regular total is
                // shown.
                binding.totalPriceTextView.hideGone()
                binding.hoffBonusPriceLayout.hideGone()
                binding.totalPriceSingleTextView.fadeIn()
                binding.totalPriceSingleTextView.setPrice(
                    totalPrice,
                    R.style.HoffDesignText_Headline_H3_Bold,
                    R.style.HoffDesignText_Body_Body2_Bold
                )
            }
        } else {
            binding.activeButtonContainer.hideGone()
            binding.inactiveButtonContainer.fadeIn()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showProductCountDialog(
        product: CartItemAvailable,
    ) {
        val binding = requireBinding()
        // A new counter adapter is built on each open, from the item's current quantity and stock.
        // Choosing a value hides the sheet, then sends the new quantity.
        binding.productCountLayout.itemCounterRecyclerView.adapter = AdapterBottomSheetCounter(
            product.quantity,
            product.inStock
        ) { newValue ->
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            viewModel.changeCartItemsQuantity(
                product.id.toString(),
                product.articul,
                newValue,
            )
        }
        // Any touch on the blackout hides the sheet. Returning false leaves the touch unconsumed.
        binding.bgBlackout.setOnTouchListener { _, _ ->
            hideProductCountSheet()
            false
        }
        // The blackout is shown right away, because the sheet callback only changes it once the
        // state actually changes.
        binding.bgBlackout.isVisible = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    private fun hideProductCountSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Shows the text, then hides the banner 3000 ms later. It runs in the view lifecycle scope, so
     * the hide is skipped if the view is destroyed first. Each call hides the banner 3000 ms after
     * its own start, so with two calls 1 s apart the banner disappears 3 s after the first one.
     */
    @Suppress("MagicNumber")
    private fun showLayoutWarningMessage(text: String): Job = launchOnViewLifecycle {
        requireBinding().layoutWarning.apply {
            warningMessage.text = text
            root.isVisible = true
            delay(3000)
            root.isVisible = false
        }
    }

    private fun showProductDeletedSnack(data: List<AddCartItemsRequest>) {
        val binding = requireBinding()
        val anchor = binding.buttonContainerRedesign.takeIf { it.isVisible }
        // The count is the sum of all deleted quantities, for example 2 and 3 give 5. The snack is
        // anchored above the redesigned panel only while that panel is visible. Undo re-adds every
        // entry with its own quantity as a restore.
        binding.root.showSnackbarWithTimer(
            viewLifecycleOwner,
            data.sumOf { it.quantity },
            bottomMargin = R.dimen.dimen_12,
            anchorView = anchor,
            onUndo = { data.forEach { viewModel.addCartItems(it.id, it.article, it.quantity, isRestoreItem = true) } }
        )
    }

    private fun showMaxCountSnack() {
        // Always anchored to the redesigned panel.
        requireBinding().root.showSnackbar(
            getString(R.string.cart_you_added_max_count),
            bottomMargin = R.dimen.dimen_12,
            anchorView = requireBinding().buttonContainerRedesign
        )
    }

    private fun showSnack(
        articul: String?,
        productId: String?,
        name: String?,
        categoryId: String?,
        categoryTitle: String?,
    ) {
        val bottomPanelRoot = requireBinding().buttonContainerRedesign
        // The snack view is picked by whether the redesigned bottom panel is visible, and it shows
        // for 3000 ms.
        val snackView = if (bottomPanelRoot.isVisible) {
            requireBinding().successBasketFavoritesSnackView
        } else {
            requireBinding().emptyBasketFavoritesSnackView
        }
        snackView.show(3000L)
        snackView.setOnLinkClickListener {
            viewModel.trackSnackLinkClick()
            // The link uses the article when it is neither null nor empty, and falls back to the
            // product id otherwise.
            viewModel.onSnackLinkClick(
                if (articul.isNotNullOrEmpty()) articul else productId,
                name,
                categoryId,
                categoryTitle
            )
        }
    }

    private fun launchYandexPay(paymentUrl: String) {
        yandexPayService.startPayment(paymentUrl)
    }

    /**
     * All three branches call onCheckoutClick.
     */
    private fun onCheckoutClicked() {
        if (isEdoPayment()) {
            if (preferenceStorage.isEdoEnabled()) {
                viewModel.onCheckoutClick()
            } else {
                viewModel.onCheckoutClick()
            }
        } else {
            viewModel.onCheckoutClick()
        }
    }

    /**
     * True only when the stored user type code equals "C".
     */
    private fun isEdoPayment(): Boolean {
        return preferenceStorage.getUserTypeCode() == "C"
    }

    private fun setEdoStatus(statusEdo: Boolean) {
        viewModel.activateEdo(statusEdo)
    }

    private fun setUserType(userType: UserType) {
        viewModel.setUserType(userType)
    }

    private fun showDeleteItemDialog(
        quantity: Int,
        onPositive: () -> Unit,
        onNegative: () -> Unit = {},
    ) {
        // A quantity above 1 picks the plural pair of strings; 1 or less picks the singular pair.
        // The first string of the pair is used for both the title and the confirm button, and the
        // second for the subtitle.
        val isPlural = quantity > 1
        val (stringPlural, stringSinglar) = when (isPlural) {
            true -> R.string.cart_delete_products to R.string.cart_delete_selected_products
            else -> R.string.cart_delete_product to R.string.cart_delete_selected_product
        }
        val caption = getString(stringPlural)
        val description = getString(stringSinglar)
        val rightText = getString(stringPlural)
        val leftText = getString(R.string.cart_cancel)

        // The default onNegative does nothing, so callers that pass no cancel action just close
        // the sheet.
        showBottomSheet(
            positiveText = rightText,
            onPositive = { onPositive() },
            title = caption,
            subtitle = description,
            negativeText = leftText,
            onNegative = { onNegative() },
        )
    }

    private fun showDialogClearCart(message: String, deleteGift: Boolean) {
        // view?.context!! throws when there is no view, so this must run while the view exists.
        // The delete and cancel buttons report to the view model with the state's gift flag.
        AlertDialogHelper(view?.context!!, message, false, "", true).apply {
            setPositiveButton(getString(R.string.delete)) { viewModel.deleteSelectedProducts(deleteGift) }
            setNegativeButton(getString(R.string.dialog_clear_basket_cancel)) { viewModel.onDeleteCanceled() }
            create().show()
        }
    }

    private fun showSelectPaymentDialog(state: CartState.ShowSelectPaymentDialog) {

        // Looks up the order's total in the current unpaid orders. If the order is not found, it
        // tracks 0 through orZero. It then tracks the attempt with the chosen payment type and
        // step literal 2 before repeating the payment with that type.
        fun payTinkoffPartOrder(paymentTypeId: String) {
            viewModel.trackPaymentAttempt(state.orderId, viewModel.viewState.value.unpaidOrders?.orders?.firstOrNull { it.orderID == state.orderId }?.totalSum?.toInt().orZero(), paymentTypeId, 2)
            viewModel.repeatPayment(state.orderId, paymentTypeId)
        }

        val dialog = SelectPaymentBottomSheetDialog(
            requireContext(),
            state.paymentMethods,
            ::payTinkoffPartOrder
        )
        dialog.show()
    }

    private fun showCitySelectionDialog() {
        // The dialog's display is tracked before it is built. Yes and No report the user's choice
        // back to the view model.
        viewModel.trackLocationDialogShown()

        AlertDialogHelper(
            view?.context!!,
            getString(R.string.attention),
            false,
            getString(R.string.order_registration_select_city_warning),
            true
        ).apply {
            setPositiveButton(getString(R.string.dialog_yes_change)) { viewModel.onChangeLocationConfirmed() }
            setNegativeButton(getString(R.string.dialog_no_leave)) { viewModel.onChangeLocationDeclined() }
            create().show()
        }
    }

    /**
     * Builds and shows a new bottom sheet each time it is called. Its apply button only dismisses
     * it.
     */
    private fun createBonusesInfoDialog() = BottomSheetDialog(
        requireContext(),
        R.style.CustomBottomSheetDialog
    ).apply {
        setContentView(R.layout.bottom_bonuses_info_dialog)
        findViewById<View>(R.id.applyButton)?.setOnClickListener { view ->
            onBonusesApplyClicked(this, view)
        }
        show()
    }

    private fun onPopupButtonClicked(
        button: (() -> Unit)?,
        popupLayout: LayoutCheckoutNotificationPopupBinding,
        view: View
    ) {
        // The optional action runs first, then the popup hides whether or not there was an action.
        button?.invoke()
        popupLayout.root.isVisible = false
    }

    private fun onPopupDismissed(
        popupLayout: LayoutCheckoutNotificationPopupBinding,
        view: View
    ) {
        popupLayout.root.isVisible = false
    }

    private fun onBonusesApplyClicked(
        dialog: BottomSheetDialog,
        view: View
    ) {
        dialog.dismiss()
    }

    /**
     * Hides progress and shows the popup. When no button text is given, it falls back to the OK
     * string. Listeners are replaced on every call, so only the latest action is used.
     */
    private fun showCheckoutPopup(
        error: String,
        button: String?,
        onClickButton: (() -> Unit)?,
    ) {
        val binding = requireBinding()
        binding.progressCart.root.visibility = View.GONE
        val popupBinding = binding.layoutPopup
        popupBinding.root.isVisible = true
        popupBinding.apply {
            confirmButton.text = button ?: resources.getString(R.string.chooser_ok)
            confirmButton.setOnClickListener { view -> onPopupButtonClicked(onClickButton, this, view) }
            closeIcon.setOnClickListener { view -> onPopupDismissed(this, view) }
            notificationMessage.text = error
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields and the view model factory
        // are set before any later lifecycle step uses them.
        App.appComponent
            .getCartFactory()
            .create(router2)
            .injectCart(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = FragmentCartBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Resets per-view state: the fade flag and a new lazy adapter holder, so the next view
        // builds an adapter against its own layout manager. The binding is cleared last, after
        // super.onDestroyView.
        checkoutButtonActive = false
        delegationAdapterLazy = uiLazy { initDelegationAdapter() }
        super.onDestroyView()
        binding = null
    }

    /**
     * Throws NullPointerException when the binding is null, that is, before onCreateView or after
     * onDestroyView.
     */
    private fun requireBinding() = binding!!

    override fun onPause() {
        // The view model is told the screen is hidden on pause and visible again on resume, after
        // the bottom navigation check.
        viewModel.setScreenVisible(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The bottom navigation is shown only when this is the first visible child fragment.
        if (isFirstVisibleChildFragment()) {
            showBottomNavigation(true)
        }
        viewModel.setScreenVisible(true)
    }

    override fun onTabReselected(isTabBarClicked: Boolean) {
        viewModel.onTabReselected()
    }

    override fun onTabSelected(tabPos: Int) {
        super.onTabSelected(tabPos)
        // Cart view tracking fires only when the selected tab position is 2.
        if (tabPos == 2) {
            viewModel.trackCartView()
        }
    }

    /**
     * Returns the operation of the current recommendation type. That type is never null, so the
     * result is null only if the operation itself is null.
     */
    private fun getRetailRocketOperation(): String? {
        return getRetailRocketType()?.operation
    }

    override fun showBottomNavigation(show: Boolean) {
        flowParentFragment.showBottomNavigation(show)
    }

    override fun onBackPressed(): Boolean = false

    /**
     * Chosen from the live state: EMPTY_BASKET when the cart has no items, and
     * BUY_WITH_THIS_PRODUCT_CART otherwise.
     */
    private fun getRetailRocketType(): RetailRocketType {
        return if (!viewModel.viewState.value.hasAnyItems) {
            RetailRocketType.EMPTY_BASKET
        } else {
            RetailRocketType.BUY_WITH_THIS_PRODUCT_CART
        }
    }

    /**
     * Builds a new sheet each time it is called. Groups are listed sorted by name, and each row's
     * icon, tint and text show whether that group is a gift, already in the basket, or still needs
     * to be picked.
     */
    private fun showPromoInfoDialog(promo: CartUiModel.Promo) {
        val orderPromo = promo.groups.sortedBy { it.name }
        val binding: BottomPromoInformationBinding =
            BottomPromoInformationBinding.inflate(LayoutInflater.from(requireContext()))
        val bottomSheet = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)

        binding.promoInfoProductsContainer.removeAllViews()
        binding.promoInfoNestedScroll.fullScroll(View.FOCUS_UP)

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val lp = binding.promoInfoNestedScroll.layoutParams

        // On densities of 320 dpi or less, the scroll area gets a fixed height of 235 dp; for
        // example, 480 dpi wraps its content instead.
        if (displayMetrics.densityDpi <= 320) {
            lp.height = 235.dpToPx()
            binding.promoInfoNestedScroll.layoutParams = lp
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.promoInfoNestedScroll.layoutParams = lp
        }
        binding.promoInfoProductsContainer.isVisible = orderPromo.isNotEmpty()

        orderPromo.forEach { group ->
            val view = PromoProductViewBinding.inflate(LayoutInflater.from(requireContext()))

            val textColor = if (group.isInBasket) {
                ContextCompat.getColor(requireContext(), R.color.green_087666)
            } else {
                ContextCompat.getColor(requireContext(), R.color.gray_797979)
            }

            view.promoInfoProductIcon.setImageResource(
                when {
                    group.isGift -> R.drawable.ic_gift_24
                    group.isInBasket -> R.drawable.ic_added
                    else -> R.drawable.ic_add_to_basket
                }
            )
            view.promoInfoProductIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            view.promoInfoProductText.text = if (group.isInBasket) {
                String.format(
                    getString(R.string.promo_info_in_the_basket),
                    group.name
                )
            } else {
                String.format(
                    getString(R.string.promo_info_needs_to_pick),
                    group.name
                )
            }
            view.promoInfoProductText.setTextColor(textColor)
            binding.promoInfoProductsContainer.addView(view.root)
        }

        binding.promoInfoButtonToListing.setOnClickListener {
            bottomSheet.dismiss()
            // The group id comes from the first group in the promo's own order, not the sorted
            // list. A promo id that cannot be parsed as Int is logged and yields null, and a null
            // id or group stops the navigation after the sheet has closed.
            val groupId = promo.groups.firstOrNull()?.id
            val promoId = runCatching { promo.id.toInt() }.onFailure { Timber.d(it) }.getOrNull()

            if (promoId != null && groupId != null) {
                viewModel.openPromoProducts(promoId, promo.title, promo.type, groupId)
            }
        }

        binding.promoInfoTitle.text = promo.title
        binding.promoInfoDescriptionShort.text = promo.subtitle

        // Both dates go through formatDate, so a date that cannot be converted is shown as an
        // empty string.
        binding.promoInfoDescriptionLong.text = getString(
            R.string.promo_info_description_long,
            formatDate(promo.dateFrom),
            formatDate(promo.dateTo)
        )

        bottomSheet.setContentView(binding.root)
        // The sheet opens fully expanded, and its height follows the content.
        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.behavior.isFitToContents = true
        bottomSheet.show()
    }

    private fun formatDate(date: String): String {
        // The input pattern treats Z as a literal character, so the time zone is not applied; only
        // the day, month and year are output. A null conversion result becomes an empty string.
        return convertDateFormat(
            date,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "dd-MM-yyyy",
            Locale.ENGLISH
        ).orEmpty()
    }

    private fun showTermsDialog(termsDescription: String, termsLink: String) {
        val binding = requireBinding()
        val bottomSheetBinding = BottomPromoTermsDetailsBinding.inflate(LayoutInflater.from(requireContext()))
        val bottomSheet = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)

        bottomSheet.setContentView(bottomSheetBinding.root)

        // The fragment's blackout is shown while this sheet is open and hidden again on any
        // dismiss.
        bottomSheet.setOnDismissListener {
            binding.bgBlackout.isVisible = false
        }

        bottomSheetBinding.terms.text = termsDescription

        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.bgBlackout.isVisible = true
        bottomSheet.show()

        // The link hides the blackout and the sheet before opening the URL.
        bottomSheetBinding.link.setOnClickListener {
            binding.bgBlackout.isVisible = false
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_HIDDEN
            openUrl(termsLink)
        }
    }

    private fun getRecommendsTitle(): String {
        // The title depends on whether the cart has items at the moment of the click.
        val top = viewModel.viewState.value.hasAnyItems
        return if (top) {
            getString(R.string.order_registration_recommended_products_title)
        } else {
            getString(R.string.cart_recommendations_viewed_before)
        }
    }

    companion object {

        fun newInstance(): CartFragment {
            return CartFragment()
        }

        /**
         * The argument key must match the one init reads and passes to setPromoId.
         */
        fun newInstanceWithPromoId(promoId: String): CartFragment {
            return CartFragment().apply {
                this.arguments = Bundle().apply {
                    putString("promo_id_from_listing", promoId)
                }
            }
        }
    }
}
