/*
 * Drives a feed screen with two paged lists: a two-column staggered grid of inspiration blocks and
 * a vertical, page-snapping detail list, plus a bottom sheet with a product strip, a product card
 * and a similar-products row. State comes from the view model's stateFlow and is handled in
 * subscribeOnState. There the paging data goes to both adapters, renderState draws the bottom
 * sheet and renderContentState switches between the grid, the detail list, shimmers and the error
 * layout. Clicks, paging load states and snap positions go back as InspirationsFeedEvents, and
 * one-off actions from the events flow are handled by handleAction. All view access goes through
 * binding, which exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.diff.DiffableItemCallback
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.adapter.PagedDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.mappers.InspirationDetailItemsToBlocksMapper
import ru.telbevia.app.data.mappers.InspirationItemsToBlocksMapper
import ru.telbevia.app.databinding.FragmentInspirationBinding
import ru.telbevia.app.databinding.InspirationBottomDetailProductItemBinding
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvvm.catalog.product.details.isNewOfProductDetail
import ru.telbevia.app.presentation.ui.core.getFirstTabId
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.core.ScrollTopListener
import ru.telbevia.app.presentation.ui.core.getSecondTabId
import ru.telbevia.app.presentation.ui.core.TabContainerFragment
import ru.telbevia.app.presentation.ui.inspiration.InspirationAdapterItemDecoration
import ru.telbevia.app.presentation.ui.inspiration.InspirationDetailAdapterItemDecoration
import ru.telbevia.app.presentation.ui.inspiration.InspirationsBottomDetailSimilarAdapterItemDecoration
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationBannerBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationCollectionBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationCollectionBlockSmall
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionEndBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationTagsBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationTextBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationsBottomDetailProductListItem
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationsBottomDetailSimilarProductItem
import ru.telbevia.app.presentation.ui.inspiration.blocks.load.InspirationsDetailLoadStateAdapter
import ru.telbevia.app.presentation.ui.inspiration.blocks.load.InspirationsLoadStateAdapter
import ru.telbevia.app.presentation.utills.OnSnapPositionChangeDownListener
import ru.telbevia.app.presentation.utills.StartPagerSnapHelper
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.attachSnapOnScrollDown
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.disable
import ru.telbevia.app.presentation.utills.extension.loadImage
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.fadeIn
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.hasItemDecoration
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.createLazyNone
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.setNotNested
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.setVisibleOrInvisible
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.InspirationProduct
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductSmall.Companion.copyWithLocalChanges
import ru.telbevia.insets.setPadding
import ru.telbevia.utils.MathUtils

/**
 * Fragment for the inspiration feed; it also takes scroll-to-top requests as a ScrollTopListener.
 */
class InspirationFeedFragment : BaseFragment(), ScrollTopListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding() asserts it is non-null, so
     * any view work outside that window throws.
     */
    private var binding: FragmentInspirationBinding? = null
    /**
     * True only from API 31 (S), the level where RenderEffect and View.setRenderEffect exist;
     * every blur call checks it first.
     */
    private val supportsRenderEffect = Build.VERSION.SDK_INT > Build.VERSION_CODES.R
    /**
     * Read from the ARG_TITLE argument in onCreate. A null or empty value makes initToolbar use
     * the default title string.
     */
    private var title: String? = null

    /**
     * Injected in onCreate before super.onCreate. The viewModel factory lambda dereferences it, so
     * viewModel must not be read before injection.
     */
    @Inject
    lateinit var factory: InspirationFeedViewModel.InspirationsFeedViewModelFactory.Factory

    internal val viewModel: InspirationFeedViewModel by viewModels { factory.build() }

    /**
     * One callback instance shared by showBottomSheet and resetContent, so the remove-then-add
     * pair can find and replace the same object.
     */
    private val bottomSheetCallback by lazy { BottomSheetStateCallback(this) }

    /**
     * The decorator blocks call requireContext(), so they can only run while the fragment is
     * attached. Keeping one instance lets hasItemDecoration stop the same decoration being added
     * twice.
     */
    private val decorator by createLazyNone { InspirationAdapterItemDecoration(requireContext()) }
    private val detailDecorator by createLazyNone { InspirationDetailAdapterItemDecoration(requireContext()) }
    /**
     * Kept as fields but only assigned in initMainContent, where a new manager replaces the old
     * one on every call.
     */
    private var gridLayoutManager: StaggeredGridLayoutManager? = null
    private var detailLayoutManager: LinearLayoutManager? = null
    private var imagesTabMediator: TabLayoutMediator? = null
    /**
     * The last listener registered on inspirationAdapter. It is kept so initMainContent and
     * onDestroyView can remove it before a new one is added.
     */
    private var contentLoadStateListener: ((CombinedLoadStates) -> Unit)? = null

    private val bottomSimilarDecorator by createLazyNone {
        InspirationsBottomDetailSimilarAdapterItemDecoration(
            requireContext()
        )
    }

    /**
     * Adapter for the similar-products row. Each click handler gets this fragment, and the adapter
     * is attached to similarRecycler only on the first showBottomDetailSimilarProducts call.
     */
    private val bottomSimilarProductsAdapter by createLazyNone {
        asyncListDifferDelegationAdapter(
            InspirationsBottomDetailSimilarProductItem.createDelegate(
                BottomSimilarFavoriteClick(this),
                BottomSimilarFavoriteRemoveClick(this),
                BottomSimilarBasketClick(this),
                BottomSimilarDetailsClick(this)
            )
        )
    }

    /**
     * Horizontal product strip at the top of the bottom sheet. It is filled by
     * showBottomDetailProductList.
     */
    private val bottomProductsAdapter by createLazyNone {
        asyncListDifferDelegationAdapter(
            InspirationsBottomDetailProductListItem.createDelegate(
                BottomProductsListProductClick(this)
            )
        )
    }

    /**
     * The block reads isScreenShort() and the root view height when it runs. Without a laid-out
     * binding the end block gets 0 as its height and isScreenShort reports true.
     */
    internal val inspirationDetailAdapter by createLazyNone {
        PagedDelegationAdapter(
            DiffableItemCallback(),
            InspirationDetailCollectionBlock.delegate(
                InspirationDetailArticulClick,
                InspirationDetailProductClick(this),
                InspirationDetailScrollClick(this),
                InspirationDetailOptionsClickListener(this),
                isScreenShort()
            ), InspirationDetailCollectionEndBlock.createDelegate(
                InspirationDetailBackClickListener(this),
                binding?.root?.rootView?.height ?: 0
            )
        )
    }

    /**
     * Grid adapter for the main feed. One delegate per block type maps each block type's clicks to
     * its own handler object.
     */
    internal val inspirationAdapter by createLazyNone {
        PagedDelegationAdapter(
            DiffableItemCallback(),
            InspirationCollectionBlock.createDelegate(InspirationClickScrollFirst(this)),
            InspirationCollectionBlockSmall.createDelegate(InspirationClickScrollSecond(this)),
            InspirationTagsBlock.delegate(InspirationTagClick(this)),
            InspirationTextBlock.createDelegate(InspirationTextInfoCloseClick(this)),
            InspirationBannerBlock.createDelegate(
                InspirationBannerClick(this),
                InspirationBannerViewClick(this)
            )
        )
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    internal fun getBinding(): FragmentInspirationBinding = binding!!

    /**
     * Opens the bottom sheet, or leaves it alone while the user is dragging it, so a state change
     * does not fight the gesture.
     */
    private fun showBottomSheet() {
        if (createBottomSheetBehavior().state == BottomSheetBehavior.STATE_DRAGGING) {
            return
        }

        // Removing before adding keeps exactly one registration of the shared callback, however
        // many times the sheet is shown.
        createBottomSheetBehavior().apply {
            removeBottomSheetCallback(bottomSheetCallback)
            addBottomSheetCallback(bottomSheetCallback)
        }
        // The blackout is shown along with the sheet. Tapping it hides the sheet through the
        // behavior, and the registered callback then gets the state change.
        getBinding().bottomSheetBlackout.isVisible = true
        getBinding().bottomDialogInspirationDetail.root.isVisible = true

        getBinding().bottomSheetBlackout.setOnClickListener { createBottomSheetBehavior().state = BottomSheetBehavior.STATE_HIDDEN }
        // When the sheet is already expanded no state change fires, so the blackout opacity is set
        // here directly instead.
        if (createBottomSheetBehavior().state != BottomSheetBehavior.STATE_EXPANDED) {
            createBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            getBinding().bottomSheetBlackout.alpha = 0.8f
        }

        // Every show reports a page visit, including re-renders while the sheet stays open.
        viewModel.onEvent(InspirationsFeedEvents.OnPageVisit())
    }

    /**
     * BottomSheetBehavior.from returns the behavior already attached to the sheet's layout params,
     * so every call sets up the same instance. The settings are applied again on each call.
     */
    internal fun createBottomSheetBehavior(): BottomSheetBehavior<*> {
        // isFitToContents false with halfExpandedRatio 0.9 gives a half-expanded stop at 90% of
        // the parent height. skipCollapsed and peekHeight 0 mean a hidden sheet has no collapsed
        // stop to fall back to.
        return BottomSheetBehavior.from(getBinding().bottomDialogInspirationDetail.root).apply {
            isHideable = true
            isFitToContents = false
            skipCollapsed = true
            peekHeight = 0
            halfExpandedRatio = 0.90f
        }
    }

    /**
     * The back button is hidden, but its listener still routes to onBackPressed.
     */
    private fun initToolbar() {
        getBinding().toolbar.configure(
            title = if (title.isNotNullOrEmpty()) title!! else getString(R.string.title_inspiration),
            backButtonVisible = false,
            backButtonListener = { onBackPressed() }
        )
    }

    /**
     * Returns a 10-pixel blur on both axes with CLAMP edges, or null below API 31.
     */
    private fun createBlurEffect(): RenderEffect? {
        return if (supportsRenderEffect) RenderEffect.createBlurEffect(
            10.0f, 10.0f,
            Shader.TileMode.CLAMP
        ) else null
    }

    /**
     * Sets up the card's cart controls from the product's basket quantity and whether a basket
     * request is still running for it.
     */
    private fun bindCartState(
        bottomDetailProductBinding: InspirationBottomDetailProductItemBinding,
        product: Product,
        isProductLoading: Boolean
    ) = with(bottomDetailProductBinding) {
        val isProductExistInCart = product.quantityInBasket > 0
        // True while the quantity shown on screen still equals the product's quantity and one of
        // the progress spinners is visible, meaning the request has not changed the number yet.
        // Example: "2" is shown with a spinner and the product still says 2, so this is true. If
        // the product now says 3, it is false.
        val isProductParamsChanged = product.quantityInBasket == tvInCartQuantity.text.toString()
            .toIntOrNull() && (lavCartProgress.isVisible || lavCartProgressZeroQuantity.isVisible)
        // The spinner stays only if the quantity is unchanged and the product is also in the
        // loading list.
        val isLoading = isProductParamsChanged && isProductLoading

        // The add icon needs isNewOfProductDetail, a non-empty articul and no pending request.
        // Otherwise it is made invisible, which keeps its layout space.
        if (product.isNewOfProductDetail && product.articul.isNotNullOrEmpty() && !isLoading) {
            imgAddToCart.show()
        } else {
            imgAddToCart.makeInvisible()
        }
        lavCartProgressZeroQuantity.setVisibleOrInvisible(isLoading)
        addToCartLayout.setVisibleOrGone(!isProductExistInCart)
        cartCountLayout.setVisibleOrGone(isProductExistInCart)
        lavCartProgress.setVisibleOrGone(isLoading)
        // hideGone and then setVisibleOrGone leave the text visible exactly when not loading. The
        // text is always updated to the current quantity.
        tvInCartQuantity.apply {
            hideGone()
            setVisibleOrGone(!isLoading)
            text = product.quantityInBasket.toString()
        }
    }

    /**
     * Fills the price row of the bottom-sheet product card. The context comes from the passed
     * binding, but the views are reached through getBinding().
     */
    private fun bindPrices(
        productItemBinding: InspirationBottomDetailProductItemBinding,
        product: Product
    ) = with(productItemBinding) {
        val context = root.context

        // Both views are shown first because the card is reused. A product with a discount must
        // undo the hiding left over from a product without one.
        getBinding().bottomDialogInspirationDetail.productItemBinding.discountPriceTextView.show()
        getBinding().bottomDialogInspirationDetail.productItemBinding.oldPriceTextView.show()
        getBinding().bottomDialogInspirationDetail.productItemBinding.priceTextView.text =
            context.getString(R.string.item_product_price, product.price.new.formatNumberRu())
        getBinding().bottomDialogInspirationDetail.productItemBinding.oldPriceTextView.text =
            context.getString(R.string.item_product_price, product.price.old.formatNumberRu())
        // MathUtils.discount computes the value from the new and old price. Only a positive result
        // is shown as a discount label.
        val discount = MathUtils.discount(product.price.new, product.price.old)

        if (discount > 0) {
            getBinding().bottomDialogInspirationDetail.productItemBinding.discountPriceTextView.text =
                context.getString(R.string.item_product_discount, discount)
        } else {
            getBinding().bottomDialogInspirationDetail.productItemBinding.discountPriceTextView.hideGone()
        }

        // With equal prices the discount view ends up INVISIBLE, keeping its space even if the
        // branch above made it GONE, and the old price is removed.
        if (product.price.new == product.price.old) {
            getBinding().bottomDialogInspirationDetail.productItemBinding.discountPriceTextView.makeInvisible()
            getBinding().bottomDialogInspirationDetail.productItemBinding.oldPriceTextView.hideGone()
        }
    }

    /**
     * Icon and value show only when the rating rounds above zero, so 0.4 hides them and 0.5 rounds
     * to 1 and shows them. The text still prints the unrounded rating.
     */
    private fun bindRating(
        productItemBinding: InspirationBottomDetailProductItemBinding,
        product: Product
    ) = with(productItemBinding) {
        imgRating.isVisible = product.ratingBlock.rating.roundToInt() > 0
        tvRating.isVisible = product.ratingBlock.rating.roundToInt() > 0
        tvReviewCount.isVisible = product.ratingBlock.feedBackCount > 0
        imgReviews.isVisible = product.ratingBlock.feedBackCount > 0

        tvRating.text = product.ratingBlock.rating.toString()
        tvReviewCount.text = product.ratingBlock.feedBackCount.toString()
    }

    /**
     * Shows a single picture instead of the pager. imageUrl may be null when the product has no
     * images, and loadImage gets it as it is.
     */
    private fun setupSingleImage(
        productItemBinding: InspirationBottomDetailProductItemBinding,
        imageUrl: String?
    ) = with(productItemBinding) {
        imgImage.loadImage(imageUrl)

        imagesViewPager.hideGone()
        imagesRecyclerIndicator.hideGone()
        imgImage.show()
    }

    /**
     * initMainContent sets up adapters and layout managers for both lists. It runs after
     * subscribeOnState has started collecting state.
     */
    private fun initListeners() {
        initToolbar()
        initMainContent()

        getBinding().detailBackButton.setOnClickListener { goBackFromDetail() }
    }

    /**
     * Shows the favourite or the selected heart, then picks the slider or a single image from up
     * to the first three images.
     */
    private fun bindFavoriteAndImages(
        productItemBinding: InspirationBottomDetailProductItemBinding,
        product: Product
    ) = with(productItemBinding) {
        favoriteImageView.isVisible = !product.isFavorite
        favoriteSelectedImageView.isVisible = product.isFavorite
        val images = product.images.take(3).ifEmpty { listOf() }

        // Fewer than two images gives a static image. Example: 1 image uses it directly, 0 images
        // passes null, and 5 images give a slider of the first 3.
        if (images.size < 2) {
            setupSingleImage(
                productItemBinding = productItemBinding,
                imageUrl = product.images.firstOrNull()
            )
        } else {
            setupImageSlider(
                productItemBinding = productItemBinding,
                images = images,
                product = product
            )
        }
    }

    /**
     * Sets the optimistic loading look before a basket event is sent. Showing a spinner without
     * changing the quantity text is what bindCartState later reads as a request still running.
     */
    private fun bindBasketButtons(
        productItemBinding: InspirationBottomDetailProductItemBinding,
        product: Product
    ) = with(productItemBinding) {
        // Not in the cart shows the zero-quantity spinner, in the cart shows the other spinner.
        // The count and the add icon are hidden until the next state arrives.
        val isProductNotExistInCart = product.quantityInBasket.orZero() < 1
        lavCartProgressZeroQuantity.setVisibleOrGone(isProductNotExistInCart)
        lavCartProgress.setVisibleOrGone(product.quantityInBasket.orZero() > 0)
        tvInCartQuantity.hideGone()
        imgAddToCart.makeInvisible()
    }

    /**
     * Binds a ViewPager2 slider with a TabLayout indicator.
     */
    private fun setupImageSlider(
        productItemBinding: InspirationBottomDetailProductItemBinding,
        images: List<String>,
        product: Product
    ) = with(productItemBinding) {
        (imagesViewPager.children.find { it is RecyclerView } as RecyclerView?)?.isNestedScrollingEnabled =
            false
        // ViewPager2 hosts its pages in an inner RecyclerView. Nested scrolling is turned off on
        // it above so the pager does not pass scrolls on to the bottom sheet.
        imagesViewPager.adapter = ImagesSliderNewAdapter(images, isNeedRecycling = false) {}
        imagesRecyclerIndicator.show()

        // Each bind builds a new adapter, so the old mediator is detached first. Without it the
        // old link would stay attached to the same TabLayout and ViewPager2.
        imagesTabMediator?.detach()
        imagesTabMediator = TabLayoutMediator(imagesRecyclerIndicator, imagesViewPager) { _, _ -> }
        imagesTabMediator?.attach()

        imagesViewPager.show()
        imgImage.hideGone()

        // Resets to the first image without animation, so a new product never opens on the page
        // the previous one was left on.
        imagesViewPager.setCurrentItem(0, false)
    }

    /**
     * Sets the card's listeners again on every bind, so each lambda captures the product currently
     * shown. A null articul is sent as an empty string.
     */
    private fun bindClickListeners(
        productItemBinding: InspirationBottomDetailProductItemBinding,
        product: Product
    ) {
        productItemBinding.apply {
            root.setOnClickListener {
                viewModel.onEvent(
                    InspirationsFeedEvents.OnNavigateToProductDetails(
                        product.articul ?: "", product.productId, fromSimilar = false
                    )
                )
            }

            // The current favourite flag decides the action: an already favourite product sends
            // isRemove = true, otherwise false.
            favoriteLayout.setOnClickListener {
                when (product.isFavorite) {
                    true -> viewModel.onEvent(
                        InspirationsFeedEvents.OnClickFavorite(
                            product,
                            productId = product.productId,
                            articul = product.articul ?: "",
                            isRemove = true,
                            fromSimilar = false
                        )
                    )
                    else -> viewModel.onEvent(
                        InspirationsFeedEvents.OnClickFavorite(
                            product,
                            productId = product.productId,
                            articul = product.articul ?: "",
                            isRemove = false,
                            fromSimilar = false
                        )
                    )
                }
            }

            // The add button and the plus button send the same add event. The minus button sends
            // isRemove = true. All three show the spinners first.
            addToCartLayout.setOnClickListener {
                bindBasketButtons(productItemBinding, product)
                viewModel.onEvent(
                    InspirationsFeedEvents.OnClickBasket(
                        product,
                        productId = product.productId,
                        articul = product.articul ?: "",
                        isRemove = false
                    )
                )
            }

            imgPlus.setOnClickListener {
                bindBasketButtons(productItemBinding, product)
                viewModel.onEvent(
                    InspirationsFeedEvents.OnClickBasket(
                        product,
                        productId = product.productId,
                        articul = product.articul ?: "",
                        isRemove = false
                    )
                )
            }

            imgMinus.setOnClickListener {
                bindBasketButtons(productItemBinding, product)
                viewModel.onEvent(
                    InspirationsFeedEvents.OnClickBasket(
                        product,
                        productId = product.productId,
                        articul = product.articul ?: "",
                        isRemove = true
                    )
                )
            }

        }
    }

    /**
     * Merges the product with the state's lists before drawing the card. It mutates isFavorite and
     * quantityInBasket on the product object itself.
     */
    private fun bindProductDetail(
        product: Product,
        favoriteList: List<String?>,
        loadingList: Set<String?>,
        quantityList: Map<String, Int>
    ) {
        // This receives state.cartItems from renderState and matches entries against the articul
        // only.
        product.isFavorite = favoriteList.any { it == product.articul }
        // The quantity map key is the articul, or the productId when the articul is null. A
        // missing key means 0.
        product.quantityInBasket =
            quantityList.getOrDefault(product.articul ?: product.productId, 0)
        // The product counts as loading when either its articul or its productId is in the loading
        // set.
        val isProductLoading =
            loadingList.any { it == product.articul } || loadingList.any { it == product.productId }

        // Adding the strike-through flag with a bitwise OR has no further effect when the flag is
        // already set, so repeated binds are fine.
        getBinding().bottomDialogInspirationDetail.productItemBinding.oldPriceTextView.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        getBinding().bottomDialogInspirationDetail.productItemBinding.imgRating.clipToOutline = true

        // The colour count label shows only for a non-empty colours list, but its text is always
        // set, with 0 when colours is null.
        getBinding().bottomDialogInspirationDetail.productItemBinding.tvColors.visibility =
            if (product.colors?.isNotEmpty() == true) View.VISIBLE else View.GONE
        getBinding().bottomDialogInspirationDetail.productItemBinding.tvColors.text = getString(
            R.string.inspiration_colors,
            (product.colors?.size ?: 0).toString()
        )
        getBinding().bottomDialogInspirationDetail.productItemBinding.nameTextView.text = product.name

        // bindCartState comes after the fields above are set because it reads quantityInBasket.
        bindFavoriteAndImages(getBinding().bottomDialogInspirationDetail.productItemBinding, product)
        bindPrices(getBinding().bottomDialogInspirationDetail.productItemBinding, product)
        bindRating(getBinding().bottomDialogInspirationDetail.productItemBinding, product)
        bindCartState(getBinding().bottomDialogInspirationDetail.productItemBinding, product, isProductLoading)
        bindClickListeners(getBinding().bottomDialogInspirationDetail.productItemBinding, product)
    }

    /**
     * The retry click is only reported to the view model. The error view stays until a new
     * productDetailBlockState is rendered.
     */
    private fun bindDetailErrorRetry() {
        getBinding().bottomDialogInspirationDetail.productItemErrorBinding.retryButton.setOnClickListener {
            viewModel.onEvent(InspirationsFeedEvents.OnClickDetailProductError)
        }
    }

    /**
     * Fills the horizontal product strip and marks the product whose articul matches
     * currentDetailProductArticul.
     */
    private fun showBottomDetailProductList(
        currentDetailProductList: List<InspirationProduct>?,
        currentDetailProductArticul: String?,
        isOpenBottomSheet: Boolean
    ) = with(getBinding().bottomDialogInspirationDetail.productListRecycler) {
        // The layout manager and adapter are assigned only while missing, so the strip keeps its
        // scroll state across re-renders.
        setNotNested()

        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        if (adapter == null) {
            adapter = bottomProductsAdapter
        }

        // Item ids come from the articul parsed as a Long, or -1 when it is null or not numeric.
        // distinctBy keeps the first item for each id. Example: articuls "101", "abc", null give
        // ids 101, -1, -1, so two items remain.
        val list = if (currentDetailProductList != null) {
            val resultList = currentDetailProductList.map {
                InspirationsBottomDetailProductListItem(
                    id = it.articul?.toLongOrNull() ?: -1L,
                    selected = it.articul == currentDetailProductArticul,
                    product = it
                )
            }.distinctBy { productListItem -> productListItem.id }

            resultList
        } else {
            null
        } ?: emptyList()

        (adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)?.submitList(list)

        // Scrolls only when the sheet was not yet expanded before this render. The 100 ms delay
        // gives the list time to take the submitted items before it scrolls to the selected one.
        if (isOpenBottomSheet) {
            postDelayed(100L) {
                val selectedItemPosition = list.indexOfFirst { productListItem ->
                    productListItem.selected
                }
                scrollToPosition(selectedItemPosition)
            }
        }

        // Clearing first keeps exactly one scroll listener however many times the strip is
        // rendered.
        clearOnScrollListeners()
        addOnScrollListener(BottomDetailProductScrollListener(this, this@InspirationFeedFragment))
    }

    /**
     * Fills the similar-products row. Each item id is the articul as a Long, or -1 when it is not
     * numeric; unlike the product strip, no duplicates are removed.
     */
    private fun showBottomDetailSimilarProducts(currentSimilarProductsList: List<ProductSmall>?) =
        with(getBinding().bottomDialogInspirationDetail.similarRecycler) {
            setNotNested()

            if (layoutManager == null) {
                layoutManager = SimilarProductsLayoutManager(context)
            }

            if (adapter == null) {
                adapter = bottomSimilarProductsAdapter
            }

            val list = currentSimilarProductsList?.map {
                InspirationsBottomDetailSimilarProductItem(
                    id = it.articul?.toLongOrNull() ?: -1L,
                    product = it
                )
            } ?: emptyList()

            (adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)?.submitList(list)

            // The decoration is added once per RecyclerView; invalidating asks for offsets to be
            // measured again for the new items.
            if (!hasItemDecoration(bottomSimilarDecorator)) {
                addItemDecoration(bottomSimilarDecorator)
            }
            invalidateItemDecorations()
        }

    /**
     * Like bindDetailErrorRetry, this only forwards the click. The similar block redraws when the
     * next state arrives.
     */
    private fun bindSimilarErrorRetry() {
        getBinding().bottomDialogInspirationDetail.similarProductsErrorBinding.retryButton.setOnClickListener {
            viewModel.onEvent(InspirationsFeedEvents.OnClickSimilarProductError)
        }
    }

    /**
     * Switches from the grid to the detail list. With animation, the detail list and back button
     * slide in and a page visit is reported. Without it, the grid and toolbar just go away.
     */
    private fun showDetailPanel(isAnimate: Boolean) {
        if (isAnimate) {
            val slideIn: Animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)

            getBinding().recyclerView.hideGone()
            getBinding().detailRecyclerView.startAnimation(slideIn)
            getBinding().detailBackButton.startAnimation(slideIn)
            getBinding().toolbar.hideGone()
            viewModel.onEvent(InspirationsFeedEvents.OnPageVisit())
        } else {
            getBinding().recyclerView.hideGone()
            getBinding().toolbar.hideGone()
        }
    }

    /**
     * Brings the grid and toolbar back. The slide-out and page visit happen only if the detail
     * list was still visible. The detail list's own visibility is set in renderContentState.
     */
    private fun hideDetailPanel() {
        val slideOut: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_bottom)

        getBinding().recyclerView.fadeIn()

        if (getBinding().detailRecyclerView.isVisible) {
            getBinding().detailRecyclerView.startAnimation(slideOut)
            viewModel.onEvent(InspirationsFeedEvents.OnPageVisit())
        }
        getBinding().toolbar.fadeIn()
    }

    /**
     * Shows a 3-second snackbar with a heart icon. Its link sends the category and item of the
     * favourited entry back to the view model.
     */
    private fun showFavoriteSnack(
        categoryId: String?,
        categoryName: String?,
        itemId: String?,
        itemName: String?
    ) {
        getBinding().atmosphereSnack.startIconDrawableId = R.drawable.ic_heart_outline_24
        getBinding().atmosphereSnack.iconEnabled = true
        getBinding().atmosphereSnack.setOnLinkClickListener {
            viewModel.onEvent(InspirationsFeedEvents.OnFavoritesSnackBarClicked(categoryId, categoryName, itemId, itemName))
        }
        getBinding().atmosphereSnack.show(3000L, getText(R.string.favorites_snackbar_text))
    }

    /**
     * Blurs the detail list behind the horizontal onboarding on API 31+. The close icon removes
     * the blur and hides the overlay.
     */
    private fun showHorizontalOnboarding() {
        getBinding().apply {
            if (supportsRenderEffect) detailRecyclerView.setRenderEffect(createBlurEffect())
            with(layoutInspirationOnboardingHorizontal) {
                root.show()
                iconClose.setOnClickListener {
                    if (supportsRenderEffect) getBinding().detailRecyclerView.setRenderEffect(null)
                    root.hideGone()
                }
            }
        }
    }

    /**
     * Generic snackbar without an icon. Duration, title and subtitle come straight from the
     * action.
     */
    private fun showSnack(
        time: Long?,
        title: String?,
        subtitle: String?,
        linkEnabled: Boolean,
        event: InspirationsFeedEvents?
    ) {
        getBinding().atmosphereSnack.iconEnabled = false
        getBinding().atmosphereSnack.linkEnabled = linkEnabled
        // The link sends the event only with a non-empty subtitle, an enabled link and a non-null
        // event. Otherwise an empty listener replaces the previous snack's handler.
        if (subtitle.isNotNullOrEmpty() && linkEnabled && event != null) {
            getBinding().atmosphereSnack.setOnLinkClickListener {
                viewModel.onEvent(event)
            }
        } else {
            getBinding().atmosphereSnack.setOnLinkClickListener {}
        }
        getBinding().atmosphereSnack.show(time, title, subtitle)
    }

    /**
     * Same as showHorizontalOnboarding, but for the vertical onboarding overlay.
     */
    private fun showVerticalOnboarding() {
        getBinding().apply {
            if (supportsRenderEffect) detailRecyclerView.setRenderEffect(createBlurEffect())
            with(layoutInspirationOnboardingVertical) {
                root.show()
                iconClose.setOnClickListener {
                    if (supportsRenderEffect) getBinding().detailRecyclerView.setRenderEffect(null)
                    root.hideGone()
                }
            }
        }
    }

    private fun subscribeOnState() {
        // Each non-null state is turned into blocks for both adapters and then rendered. A null
        // state is skipped entirely.
        viewModel.stateFlow.collectOnLifecycle(this) { state ->
            if (state == null) {
                return@collectOnLifecycle
            }

            // Each submitData call runs in its own child coroutine, so neither adapter's
            // submission waits for the other or holds up renderState below.
            lifecycleScope.launch {
                // PagingData.map casts every mapped block to Diffable, the item type both paged
                // adapters use with DiffableItemCallback.
                launch { inspirationAdapter.submitData(InspirationItemsToBlocksMapper.mapItems(requireContext(), state).map { it as Diffable<*> }) }
                launch { inspirationDetailAdapter.submitData(InspirationDetailItemsToBlocksMapper.mapToBlocks(state.blocks).map { it as Diffable<*> }) }
            }
            renderState(state)
            renderContentState(state.contentState, state.loadStateError, state.isDetailView)
        }
        // One-off actions come from a separate flow, so a redelivered state does not repeat toasts
        // or navigation.
        viewModel.events.collectOnLifecycle(this) { handleAction(it) }
    }

    /**
     * Returns true only in detail view with an onboarding overlay visible, and hides that overlay.
     * Back presses close the overlay before leaving detail view.
     */
    private fun tryCloseDetail(): Boolean {
        val state = viewModel.stateFlow.value
        if (state == null || !state.isDetailView) return false

        if (!isDetailShowing()) return false

        hideDetailOverlays()
        return true
    }

    /**
     * Draws the bottom sheet: it opens or hides the sheet, then sets up the product strip, product
     * card and similar row from their block states.
     */
    private fun renderState(state: InspirationsFeedState) {
        // Read before showBottomSheet changes the state. It records whether the sheet was not yet
        // expanded, which decides whether the strip scrolls to the selected product.
        val isNeedToShowBottomSheet = createBottomSheetBehavior().state != BottomSheetBehavior.STATE_EXPANDED
        if (state.bottomDetailShow) {
            showBottomSheet()
        } else {
            createBottomSheetBehavior().state = BottomSheetBehavior.STATE_HIDDEN
        }

        if (state.bottomDetailShow) {
            when (state.inspirationBlockState) {
                BottomDetailState.LOADING -> {
                    getBinding().bottomDialogInspirationDetail.productListTitle.isVisible = false
                    getBinding().bottomDialogInspirationDetail.productListRecycler.isVisible = false
                    getBinding().bottomDialogInspirationDetail.productListShimmerBinding.root.isVisible = true
                }
                BottomDetailState.SHOW -> {
                    getBinding().bottomDialogInspirationDetail.productListTitle.isVisible = true
                    getBinding().bottomDialogInspirationDetail.productListRecycler.isVisible = true
                    getBinding().bottomDialogInspirationDetail.productListShimmerBinding.root.isVisible = false
                    showBottomDetailProductList(
                        currentDetailProductList = state.inspiration?.products,
                        currentDetailProductArticul = state.detailProductArticul,
                        isOpenBottomSheet = isNeedToShowBottomSheet
                    )
                }
                // For ERROR and EMPTY the product strip keeps whatever visibility it had from the
                // last render.
                BottomDetailState.ERROR, BottomDetailState.EMPTY -> Unit
            }

            when (state.productDetailBlockState) {
                BottomDetailState.LOADING -> {
                    getBinding().bottomDialogInspirationDetail.productItemErrorBinding.root.isVisible = false
                    getBinding().bottomDialogInspirationDetail.productItemShimmerBinding.root.isVisible = true
                    getBinding().bottomDialogInspirationDetail.productItemBinding.root.isVisible = false
                }
                BottomDetailState.SHOW -> {
                    // A SHOW state with a null detailProduct still shows the card view, with
                    // whatever it last held.
                    state.detailProduct?.let { product ->
                        bindProductDetail(
                            product = product,
                            favoriteList = state.cartItems,
                            loadingList = state.loadingList,
                            quantityList = state.cartItemsMap
                        )
                    }
                    getBinding().bottomDialogInspirationDetail.productItemErrorBinding.root.isVisible = false
                    getBinding().bottomDialogInspirationDetail.productItemShimmerBinding.root.isVisible = false
                    getBinding().bottomDialogInspirationDetail.productItemBinding.root.isVisible = true
                }
                // EMPTY is drawn like ERROR, so an empty product detail also shows the retry view.
                BottomDetailState.ERROR, BottomDetailState.EMPTY -> {
                    getBinding().bottomDialogInspirationDetail.productItemErrorBinding.root.isVisible = true
                    getBinding().bottomDialogInspirationDetail.productItemShimmerBinding.root.isVisible = false
                    getBinding().bottomDialogInspirationDetail.productItemBinding.root.isVisible = false
                    bindDetailErrorRetry()
                }
            }

            when (state.similarListBlockState) {
                // Clearing the adapter list stops the previous product's similar items from
                // showing when the row loads again. INVISIBLE keeps the row's space while the
                // shimmer is shown.
                BottomDetailState.LOADING -> {
                    (getBinding().bottomDialogInspirationDetail.similarRecycler.adapter as? AsyncListDifferDelegationAdapter<*>)
                        ?.submitList(null)
                    getBinding().bottomDialogInspirationDetail.similarProductsErrorBinding.root.isVisible = false
                    getBinding().bottomDialogInspirationDetail.similarProductsShimmerBinding.root.isVisible = true
                    getBinding().bottomDialogInspirationDetail.similarRecycler.visibility = View.INVISIBLE
                    getBinding().bottomDialogInspirationDetail.similarProductsTitle.isVisible = true

                }
                BottomDetailState.SHOW -> {
                    getBinding().bottomDialogInspirationDetail.similarProductsErrorBinding.root.isVisible = false
                    getBinding().bottomDialogInspirationDetail.similarProductsShimmerBinding.root.isVisible = false
                    getBinding().bottomDialogInspirationDetail.similarRecycler.isVisible = true
                    getBinding().bottomDialogInspirationDetail.similarProductsTitle.isVisible = true

                    // Each similar product is copied with the favourite, loading and quantity
                    // lists merged in, the same lists bindProductDetail uses for the main card.
                    val finalList =
                        state.similarProducts?.map { product ->
                            product.copyWithLocalChanges(
                                isFavoriteList = state.cartItems,
                                isLoadingList = state.loadingList.toMutableList(),
                                quantityMap = state.cartItemsMap
                            )
                        }

                    showBottomDetailSimilarProducts(finalList)
                }
                // ERROR shows a retry view, while EMPTY below hides the whole similar block
                // including its title.
                BottomDetailState.ERROR -> {
                    getBinding().bottomDialogInspirationDetail.similarProductsErrorBinding.root.isVisible = true
                    getBinding().bottomDialogInspirationDetail.similarProductsShimmerBinding.root.isVisible = false
                    getBinding().bottomDialogInspirationDetail.similarRecycler.isVisible = false
                    getBinding().bottomDialogInspirationDetail.similarProductsTitle.isVisible = false
                    bindSimilarErrorRetry()
                }

                BottomDetailState.EMPTY -> {
                    getBinding().bottomDialogInspirationDetail.similarProductsErrorBinding.root.isVisible = false
                    getBinding().bottomDialogInspirationDetail.similarProductsShimmerBinding.root.isVisible = false
                    getBinding().bottomDialogInspirationDetail.similarRecycler.isVisible = false
                    getBinding().bottomDialogInspirationDetail.similarProductsTitle.isVisible = false
                }
            }
        } else {
            // While the sheet is hidden, the shimmers are reset on, so the next opening starts
            // from placeholders instead of old content.
            getBinding().bottomDialogInspirationDetail.productListTitle.isVisible = false
            getBinding().bottomDialogInspirationDetail.productListRecycler.isVisible = false
            getBinding().bottomDialogInspirationDetail.productItemShimmerBinding.root.isVisible = true
            getBinding().bottomDialogInspirationDetail.productListShimmerBinding.root.isVisible = true
            getBinding().bottomDialogInspirationDetail.similarProductsShimmerBinding.root.isVisible = true
        }
    }

    /**
     * Expects this fragment inside a TabContainerFragment inside a MainFlowFragment. If either
     * cast fails, nothing happens.
     */
    private fun closeParentTab() {
        val parent = parentFragment as? TabContainerFragment
        val flow = parent?.parentFragment as? MainFlowFragment
        flow?.restartTabs()
    }

    /**
     * Restarts the tabs only when the first tab is the selected one.
     */
    private fun handleCityUpdate() {
        val flow = parentBaseFragment.parentFragment as? MainFlowFragment
        if (flow?.selectedTabIndex == getFirstTabId()) {
            closeParentTab()
        }
    }

    /**
     * The toast is shown from a coroutine in the fragment's lifecycleScope.
     */
    private fun error(message: String) {
        lifecycleScope.launch {
            this@InspirationFeedFragment.showShortToast(message)
        }
    }

    internal fun handleAction(action: InspirationsFeedActions?) {
        // SubmitPagingData only stores the data in the state's blocks. The next state emission
        // then passes it to inspirationDetailAdapter in subscribeOnState.
        when (action) {
            is InspirationsFeedActions.ShowError -> error(action.message)
            is InspirationsFeedActions.NavigateToCart -> flowParentFragment.selectTab(getSecondTabId())
            is InspirationsFeedActions.RestartRecycler -> resetContent()
            is InspirationsFeedActions.SubmitPagingData -> viewModel.updateState { it.copy(blocks = action.pagingData) }
            is InspirationsFeedActions.ShowVerticalOnboarding -> showVerticalOnboarding()
            is InspirationsFeedActions.ShowHorizontalOnboarding -> showHorizontalOnboarding()
            is InspirationsFeedActions.ShowFavoriteSnack -> showFavoriteSnack(action.categoryId, action.categoryName, action.itemId, action.itemName)
            is InspirationsFeedActions.ShowSnack -> showSnack(action.time, action.title, action.subtitle, action.linkEnabled, action.event)
            is InspirationsFeedActions.HandleUpdateCity -> handleCityUpdate()
            null -> Unit
        }
    }

    /**
     * Switches between loading, grid, detail and error layouts from the grid adapter's combined
     * load states and the detail-view flag.
     */
    private fun renderContentState(
        contentState: CombinedLoadStates?,
        contentErrorState: LoadState.Error?,
        isDetailView: Boolean
    ) {
        binding?.apply {
            // Leaving or staying out of detail view always clears the onboarding overlays and
            // their blur.
            if (!isDetailView) {
                hideDetailOverlays()
            }

            // Inside run, refresh is contentState.refresh. A null contentState skips the block,
            // and isLoaded is false.
            val isLoaded = contentState?.run {
                progressShimmer.root.isVisible = refresh is LoadState.Loading

                // The grid is gone only after detail view was shown. Once out of detail view and
                // not refreshing, the grid is brought back. A refresh instead keeps the grid
                // hidden under the shimmer.
                if (recyclerView.isGone && !isDetailView && refresh !is LoadState.Loading) {
                    hideDetailPanel()
                } else if (refresh is LoadState.Loading) {
                    recyclerView.isVisible = false
                }

                // Enters detail view once loading ends. It animates only when the bottom-sheet
                // blackout is gone, so the slide does not run behind an open sheet.
                if (recyclerView.isVisible && detailRecyclerView.isInvisible && isDetailView && refresh !is LoadState.Loading) {
                    showDetailPanel(bottomSheetBlackout.isGone)
                }

                getBinding().detailBackButton.visibility = if (isDetailView) View.VISIBLE else View.GONE
                getBinding().detailToolbar.visibility = if (isDetailView) View.VISIBLE else View.GONE


                // The detail list becomes INVISIBLE rather than GONE, which the isInvisible check
                // above relies on to spot a detail list not yet shown.
                detailRecyclerView.setVisibleOrInvisible(isDetailView && refresh !is LoadState.Loading)
                true
            } ?: false

            // With no load states yet, only the shimmer shows.
            if (!isLoaded) {
                progressShimmer.root.isVisible = true
                recyclerView.isVisible = false
                detailRecyclerView.isInvisible = true
            }

            // An error shows the error layout and returns early, so the two hide calls below run
            // only without an error.
            if (contentErrorState != null) {
                showErrorState(ERROR_TYPE)
                return@apply
            }

            layoutAppError.root.hideGone()
            layoutAppError.progressError.hideGone()
        }
    }

    /**
     * An open onboarding overlay is closed first; only otherwise does the view model get the back
     * event.
     */
    internal fun goBackFromDetail() {
        if (tryCloseDetail()) return
        viewModel.onEvent(InspirationsFeedEvents.OnClickDetailBack)
    }

    /**
     * Guarded by a null check because it can run when no view exists.
     */
    private fun hideDetailOverlays() {
        if (binding == null) return

        if (supportsRenderEffect) getBinding().detailRecyclerView.setRenderEffect(null)
        getBinding().layoutInspirationOnboardingVertical.root.hideGone()
        getBinding().layoutInspirationOnboardingHorizontal.root.hideGone()
    }

    /**
     * Despite its name, it reports whether either onboarding overlay is visible, which is what
     * tryCloseDetail checks.
     */
    private fun isDetailShowing(): Boolean {
        if (binding == null) return false

        val vertical = getBinding().layoutInspirationOnboardingVertical.root.isVisible
        val horizontal = getBinding().layoutInspirationOnboardingHorizontal.root.isVisible

        return vertical || horizontal
    }

    /**
     * Decides the compact detail layout by comparing the root height, less dimen_112, with 1.3
     * times the screen width plus dimen_128. Example: a 1080 px wide screen gives 1404 before
     * dimen_128 is added.
     */
    private fun isScreenShort(): Boolean {
        // With no binding or an unmeasured root, the available height is 0 or less, so the screen
        // counts as short.
        val availableHeight = binding?.root?.rootView?.let {
            it.height - requireContext().getDimenPixelSize(R.dimen.dimen_112)
        } ?: 0
        val minHeight = Utils.getScreenWidth(context) * 1.3
        return availableHeight < (minHeight + requireContext().getDimenPixelSize(R.dimen.dimen_128)).toInt()
    }

    /**
     * Sets up both RecyclerViews and the paging load-state listener. resetContent calls it again,
     * so every step either replaces or removes what a previous call added.
     */
    private fun initMainContent() {
        // Removing the old listener first stops each re-initialisation from adding another
        // reporter.
        contentLoadStateListener?.let { inspirationAdapter.removeLoadStateListener(it) }
        val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
            val state =
                if (loadState.refresh !is LoadState.Loading && loadState.append !is LoadState.Loading) {
                    // An error is reported only while neither refresh nor append is loading. The
                    // order append, prepend, refresh picks one. Example: refresh NotLoading with
                    // append Error reports the append error.
                    val error = when {
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                        else -> null
                    }
                    error
                } else null
            viewModel.onEvent(
                InspirationsFeedEvents.OnContentStateChange(
                    inspirationsFeedContentState = loadState,
                    loadStateError = state
                )
            )
        }
        // Stored so this exact lambda can be removed later, because a new lambda would not match.
        contentLoadStateListener = loadStateListener
        inspirationAdapter.addLoadStateListener(loadStateListener)

        getBinding().apply {
            // withLoadStateFooter wraps the adapter in a ConcatAdapter with a paging footer. The
            // recycler uses the wrapper, while load listeners and retry stay on
            // inspirationAdapter.
            val mainAdapter = inspirationAdapter.withLoadStateFooter(InspirationsLoadStateAdapter())

            // Two vertical staggered columns; the new manager is assigned to the recycler in the
            // same expression.
            gridLayoutManager = StaggeredGridLayoutManager(
                /* spanCount = */ 2,
                /* orientation = */ StaggeredGridLayoutManager.VERTICAL
            ).also { recyclerView.layoutManager = it }

            recyclerView.adapter = mainAdapter
            // Decorations are added once; invalidating re-measures offsets even when the
            // decoration already existed.
            if (!recyclerView.hasItemDecoration(decorator)) {
                recyclerView.addItemDecoration(decorator)
            }
            recyclerView.invalidateItemDecorations()
            recyclerView.setNotNested()

            // Clearing first leaves a single child attach listener after repeated initialisation.
            recyclerView.clearOnChildAttachStateChangeListeners()
            recyclerView.addOnChildAttachStateChangeListener(InspirationChildAttachListener(this@apply, this@InspirationFeedFragment))
        }

        getBinding().apply {
            // Detail list with its own paging footer and a vertical LinearLayoutManager.
            val detailAdapter = inspirationDetailAdapter.withLoadStateFooter(InspirationsDetailLoadStateAdapter())

            detailLayoutManager = LinearLayoutManager(
                /* context = */ requireContext(),
                /* orientation = */ LinearLayoutManager.VERTICAL,
                /* reverseLayout = */ false
            ).also { detailRecyclerView.layoutManager = it }

            // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener. Clearing it, along with the scroll listeners, lets a second call
            // attach a new snap helper.
            detailRecyclerView.onFlingListener = null
            detailRecyclerView.clearOnScrollListeners()

            // Each snapped position change goes to onDetailPositionShown with the scroll
            // direction.
            val snapPositionListener = object : OnSnapPositionChangeDownListener {
                override fun onSnapPositionChangedDown(position: Int, isScrollDown: Boolean) {
                    onDetailPositionShown(position, isScrollDown)
                }
            }
            val snapHelper: SnapHelper = StartPagerSnapHelper()
            snapHelper.attachToRecyclerView(detailRecyclerView)
            // attachSnapOnScrollDown links the snap helper to the listener above.
            detailRecyclerView.attachSnapOnScrollDown(
                snapHelper,
                onSnapPositionChangeListener = snapPositionListener
            )
            detailRecyclerView.adapter = detailAdapter
            if (!detailRecyclerView.hasItemDecoration(detailDecorator)) {
                detailRecyclerView.addItemDecoration(detailDecorator)
            }
            detailRecyclerView.invalidateItemDecorations()
            detailRecyclerView.setNotNested()
        }
    }

    /**
     * The item at the snapped position is looked up in the detail adapter's snapshot. Out-of-range
     * positions and items other than InspirationDetailCollectionBlock, such as the end block, send
     * null.
     */
    private fun onDetailPositionShown(newPosition: Int, isScrollDown: Boolean = true) {
        val currentItem = inspirationDetailAdapter.snapshot().items.getOrNull(newPosition)
        viewModel.onEvent(
            InspirationsFeedEvents.OnDetailPositionShow(
                currentItem as? InspirationDetailCollectionBlock,
                isScrollDown
            )
        )
    }

    private fun requestRestart() {
        viewModel.onEvent(InspirationsFeedEvents.OnRestart)
    }

    /**
     * Closes the sheet, its callback and the overlays, then rebuilds both lists and reloads the
     * grid from scratch.
     */
    private fun resetContent() {
        getBinding().bottomDialogInspirationDetail.root.isVisible = false
        createBottomSheetBehavior().apply {
            removeBottomSheetCallback(bottomSheetCallback)
        }
        getBinding().bottomSheetBlackout.hideGone()
        getBinding().layoutInspirationOnboardingVertical.root.hideGone()
        getBinding().layoutInspirationOnboardingHorizontal.root.hideGone()

        // initMainContent replaces the adapters, layout managers and listeners before refresh, so
        // the reload runs on fresh wiring.
        initMainContent()

        inspirationAdapter.refresh()
        getBinding().apply {
            layoutInspirationOnboardingVertical.root.hideGone()
            layoutInspirationOnboardingHorizontal.root.hideGone()
        }
    }

    /**
     * Shows the full-screen error layout. The refresh button is enabled again on every show and
     * disabled on the first tap, so one error gets one retry.
     */
    private fun showErrorState(errorType: String) {
        binding?.apply {
            layoutAppError.appErrorRefreshButton.enable()

            layoutAppError.root.show()
            layoutAppError.appErrorRefreshButton.setOnClickListener {
                layoutAppError.appErrorRefreshButton.disable()

                when (errorType) {
                    ERROR_TYPE -> {
                        // More than three items already loaded counts as a partial failure, so
                        // only the failed page is retried and the list stays. With three or fewer,
                        // the view model restarts loading and an error progress spinner shows.
                        if (inspirationAdapter.snapshot().size > 3) {
                            layoutAppError.root.hideGone()
                            inspirationAdapter.retry()
                        } else {
                            layoutAppError.progressError.show()
                            requestRestart()
                        }
                    }
                    else -> requestRestart()
                }
            }
        }
    }

    /**
     * Pads the back button, toolbar, detail list and both onboarding overlays by the system bar
     * insets.
     */
    override fun setupInsets() {
        val insets = getBinding().detailBackButton.setPadding { compat = arrayOf(systemBars()) }
        getBinding().toolbar.setPadding { compat = arrayOf(systemBars()) }
        getBinding().detailRecyclerView.setPadding { compat = arrayOf(systemBars()) }
        getBinding().layoutInspirationOnboardingVertical.root.setPadding { compat = arrayOf(systemBars()) }
        getBinding().layoutInspirationOnboardingHorizontal.root.setPadding { compat = arrayOf(systemBars()) }

        // Only the back button's insets handle gets the listener, which is given this fragment.
        insets.doOnApplied(ToolbarInsetsChangeListener(insets, this))
    }

    /**
     * A Firebase Performance trace named onCreateMain times argument reading, injection and
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateMain")
        arguments?.run {
            title = this.getString("ARG_TITLE")
        }

        // Injection runs before super.onCreate so factory is ready before anything reads
        // viewModel. It uses the router from the base fragment.
        App.appComponent.getInspirationFactory().create(router).injectInspirationFeed(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    /**
     * The onInflateMain trace times only the binding inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateMain")
        binding = FragmentInspirationBinding.inflate(inflater, container, false)
        val view = getBinding().root
        trace.stop()
        return view
    }

    /**
     * The adapters are fields and outlive the view, so the load-state listener is removed here.
     * Otherwise it would keep reporting to the view model while no view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        contentLoadStateListener?.let { inspirationAdapter.removeLoadStateListener(it) }
        contentLoadStateListener = null
        binding = null
    }

    /**
     * Reports every stop to the view model.
     */
    override fun onStop() {
        super.onStop()
        viewModel.onEvent(InspirationsFeedEvents.OnStop)
    }

    /**
     * State collection starts before initListeners builds the lists. A state arriving first is
     * drawn on adapters not yet attached to their RecyclerViews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeOnState()
        initListeners()
    }

    override fun showBottomNavigation(show: Boolean) {
        parentBaseFragment.showBottomNavigation(show)
    }

    /**
     * The event carries false whatever isTabBarClicked is.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        viewModel.onEvent(InspirationsFeedEvents.OnPageVisit(false))
    }

    override fun refreshContent() {
        viewModel.onEvent(InspirationsFeedEvents.OnTabReselected)
    }

    /**
     * Scrolls only the grid; the detail list stays where it is.
     */
    override fun onScrollToTop() {
        getBinding().recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Returns true when this fragment handled back. The sheet closes first; then, in detail view,
     * an overlay closes or the view model gets the event; otherwise false passes back handling on.
     */
    override fun onBackPressed(): Boolean {
        val isBottomExpanded = createBottomSheetBehavior().state == BottomSheetBehavior.STATE_EXPANDED
        val isBottomDragging = createBottomSheetBehavior().state == BottomSheetBehavior.STATE_DRAGGING

        // A sheet being dragged counts as open, so back hides it mid-gesture.
        return if (isBottomExpanded || isBottomDragging) {
            createBottomSheetBehavior().state = BottomSheetBehavior.STATE_HIDDEN
            true
        } else if (viewModel.stateFlow.value?.isDetailView == true) {
            if (tryCloseDetail()) return true

            viewModel.onEvent(InspirationsFeedEvents.OnBackPressed)
            return true
        } else {
            false
        }
    }

    override fun onTabSelected(tabPos: Int) {
        super.onTabSelected(tabPos)
    }

    /**
     * ARG_TITLE has the same value as the literal key that onCreate reads.
     */
    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        /**
         * Error kind passed to showErrorState; it picks the retry-or-restart branch.
         */
        private const val ERROR_TYPE = "ERROR_TYPE"

        /**
         * Stores the title under ARG_TITLE; onCreate reads it back to set the toolbar title.
         */
        fun newInstance(title: String) = InspirationFeedFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
            }
        }
    }

}
