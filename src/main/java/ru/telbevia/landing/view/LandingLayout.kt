/*
 * Builds a scrolling landing screen from a LandingModel by turning each LandingItem, in list
 * order, into a block view appended to contentLayout, and wires the blocks' clicks and tracking to
 * caller-supplied callbacks. populate is the entry point: it first clears the previous content and
 * the products and highlights lists, so it can be called again with a new model. Link clicks
 * either scroll to a block whose anchor tag matches a hook or are passed on as URL clicks, while
 * timer and slider ad clicks open the advertiser bottom sheet. The kept product and highlight
 * blocks let refreshProductById, updateCartProducts and updateFavoriteProducts push later changes
 * into views already on screen.
 */
package ru.telbevia.landing.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.landing.R
import ru.telbevia.landing.databinding.LayoutLandingBinding
import ru.telbevia.landing.model.LandingEvent
import ru.telbevia.landing.model.LandingItem
import ru.telbevia.landing.model.LandingModel
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.MenuBannerItem
import ru.telbevia.landing.model.ProductItem
import ru.telbevia.landing.model.UrlClickItem
import ru.telbevia.landing.view.banners.MenuBanner
import ru.telbevia.landing.view.highlights.Highlights
import ru.telbevia.landing.view.media.MediaImage
import ru.telbevia.landing.view.media.MediaSlider
import ru.telbevia.landing.view.media.MediaVideo
import ru.telbevia.landing.view.product.Products

/**
 * Frame layout that hosts the whole landing; it has no content until populate is called, and the
 * three update methods do nothing before then because the block lists are empty.
 */
class LandingLayout constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this layout (attachToParent is true) at construction, so the
     * content container, scroll view and ad bottom sheet all exist before populate or
     * openAdvertisingBottomSheet runs.
     */
    private val binding = LayoutLandingBinding.inflate(context.inflater(), this, true)

    /**
     * Product blocks created by the last populate, kept so cart, favourite and removal updates can
     * reach them without rebuilding the screen.
     */
    private val products = arrayListOf<Products>()
    /**
     * Highlight blocks from the last populate, updated alongside products by the same three
     * methods.
     */
    private val highlights = arrayListOf<Highlights>()

    fun populate(
        assetBaseUrl: String,
        landingModel: LandingModel,
        onHandleUrlClickWithUrl: (LinkItem, UrlClickItem) -> Unit,
        onBlockIsShown: (String) -> Unit,
        onButtonClick: (String, Int, String?) -> Unit,
        onHandleUrlClick: (UrlClickItem) -> Unit,
        addToCart: (ProductItem, String?) -> Unit,
        onRemoveFromCart: (ProductItem) -> Unit,
        openProduct: (ProductItem, String?) -> Unit,
        updateFavorite: (ProductItem, Boolean) -> Unit,
        trackProductItemEvent: (String?, String?, LandingEvent.Product) -> Unit,
        trackImageBlockScroll: (String?, String?, Int) -> Unit,
        trackImageClick: (String?, String?, String) -> Unit,
        trackImagePagePreview: (ProductItem?, Int?) -> Unit,
    ) {
        // These locals only rename the parameters for the block builders below; they do not change
        // any behaviour.
        val host = assetBaseUrl
        val landing = landingModel
        val trackLinkClick = onHandleUrlClickWithUrl
        val trackBannerMenuShow = onBlockIsShown
        val trackBannerMenuClick = onButtonClick
        val onUrlClick = onHandleUrlClick
        val onAddToBasked = addToCart
        val onRemoveFromBasket = onRemoveFromCart
        val toProduct = openProduct
        // A favourite icon click removes a product that is already a favourite and adds any other.
        val onUpdateFavorites: (ProductItem, String?) -> Unit = { item, _ -> updateFavorite(item, item.isFavorite == true) }
        val trackProductEvent = trackProductItemEvent
        val onSliderScroll = trackImageBlockScroll
        val onVideo = trackImageClick
        // The zoomed product image is reported as a photo preview of that product.
        val trackScaleEvent: (ProductItem, String?) -> Unit = { item, _ -> trackImagePagePreview(item, null) }
        with(binding) {
            // Clearing the views and both lists first means a repeated populate neither duplicates
            // blocks nor sends later updates to blocks that are no longer shown.
            contentLayout.removeAllViews()
            products.clear()
            highlights.clear()

            // Every link click is tracked before it is handled; a hook scrolls inside this layout,
            // and a URL is passed to onUrlClick with its click item.
            val onLink: (LinkItem, UrlClickItem) -> Unit = { link, urlClickItem ->
                trackLinkClick(link, urlClickItem)
                when (link) {
                    is LinkItem.Hook -> scrollToHook(link)
                    is LinkItem.Url -> onUrlClick(urlClickItem)
                }
            }
            // A menu item without a link does nothing. Otherwise a red-button click item is built
            // from the link value and the button title, with an empty title when none is set.
            // Tracking is not done here because the MenuBanner callbacks below track before
            // calling this.
            val onBannerMenuClicked: (MenuBannerItem) -> Unit = { item ->
                item.link?.let { link ->
                    val red = UrlClickItem.Button.Red(link.value, item.buttonTitle ?: "")
                    when (link) {
                        is LinkItem.Hook -> scrollToHook(link)
                        is LinkItem.Url -> onUrlClick(red)
                    }
                }
            }

            for (i in landing.list) {
                // True only while nothing has been added yet. For example, if the model starts
                // with a NavigationBanner whose list is empty, that item adds no view, so the next
                // block is still treated as the first.
                val isFirstItem = contentLayout.childCount == 0
                when (i) {
                    is LandingItem.TimerBanner -> {
                        // The ad callback passes the timer item's advertiser name and erid; when
                        // there is no ad, both are null and the sheet shows its default text and
                        // hides the erid.
                        Timer(context).bind(host, i.item, isFirstItem, onLink) { timerItem ->
                            openAdvertisingBottomSheet(
                                timerItem.ad?.advertiserName,
                                timerItem.ad?.erid,
                            )
                        }.withTag(i.anchor).apply {
                            contentLayout.addView(this)
                        }
                    }
                    is LandingItem.SliderBanners -> {
                        // Slider ad clicks open the same advertiser sheet as the timer banner.
                        SliderBanners(context).update(
                            host = host,
                            items = i.items,
                            isFirst = isFirstItem,
                            onUrlClick = onLink,
                            clickAdvertising = { timerItem ->
                                openAdvertisingBottomSheet(
                                    timerItem.ad?.advertiserName,
                                    timerItem.ad?.erid,
                                )
                            },
                        ).withTag(i.anchor).apply {
                            contentLayout.addView(this)
                        }
                    }
                    is LandingItem.InfoBanner -> {
                        InfoBanner(context).bind(host, i.item, isFirstItem, onLink).withTag(i.anchor)
                            .apply {
                                contentLayout.addView(this)
                            }
                    }
                    is LandingItem.NavigationBanner -> i.list.forEachIndexed { index, navigationItem ->
                        NavigationBanner(context).bind(
                            host,
                            index == i.list.lastIndex,
                            i.title,
                            navigationItem,
                            onLink
                        ).withTag(i.anchor).apply {
                            // Each navigation entry becomes its own view with the same anchor, so
                            // a hook scrolls to the first of them. Only the last gets the flag
                            // true: three entries give false, false, true.
                            contentLayout.addView(this)
                        }
                    }
                    is LandingItem.Button -> {
                        Button(context).apply {
                            init(i.item, onLink)
                        }.withTag(i.anchor).apply {
                            contentLayout.addView(this)
                        }
                    }
                    is LandingItem.Buttons -> {
                        Buttons(context).bind(i.list, onLink).withTag(i.anchor).apply {
                            contentLayout.addView(this)
                        }
                    }
                    is LandingItem.Products -> {
                        // The product tracking callback is wrapped so every event also carries the
                        // landing header and this block's title.
                        Products(context)
                            .bind(
                                host = host,
                                landing = i,
                                onAddToBasked = onAddToBasked,
                                onRemoveFromBasket = onRemoveFromBasket,
                                toProduct = toProduct,
                                onUpdateFavorites = onUpdateFavorites,
                                trackScaleEvent = trackScaleEvent,
                                trackEvent = { trackProductEvent(landing.header, i.title, it) }
                            )
                            .withTag(i.anchor)
                            .apply {
                                contentLayout.addView(this)
                                // Registered so the update methods can reach this block later.
                                products.add(this)
                            }
                    }
                    is LandingItem.MediaText -> {
                        // The when is used as an expression: each media kind yields its view, and
                        // that view receives the block's anchor.
                        when (i) {
                            is LandingItem.MediaText.Video ->
                                MediaVideo(context).setVideo(host, i) { title, video ->
                                    onVideo(
                                        landing.header,
                                        title,
                                        video
                                    )
                                }
                            is LandingItem.MediaText.Slider ->
                                MediaSlider(context).setSlider(host, i) { title, item ->
                                    onSliderScroll(
                                        landing.header,
                                        title,
                                        item
                                    )
                                }
                            is LandingItem.MediaText.Image -> MediaImage(context).setImage(
                                host,
                                i
                            )
                        }.withTag(i.anchor).apply {
                            contentLayout.addView(this)
                        }
                        // The article follows the media view untagged, so a hook on this item
                        // scrolls to the media, not the text.
                        Article(context).bind(i.article).apply {
                            contentLayout.addView(this)
                        }
                    }
                    is LandingItem.Title -> {
                        Title(context).bind(i.item, onLink).withTag(i.anchor).apply {
                            contentLayout.addView(this)
                        }
                    }
                    is LandingItem.Highlights -> {
                        Highlights(context).bind(host, i, onAddToBasked, onRemoveFromBasket, toProduct, onUpdateFavorites).withTag(i.anchor).apply {
                            contentLayout.addView(this)
                            // Registered so the update methods can reach this block later.
                            highlights.add(this)
                        }
                    }
                    is LandingItem.MenuBanner -> {
                        // The show event fires once when the block is built, not when it scrolls
                        // into view; a null title is reported as an empty string.
                        trackBannerMenuShow(i.title ?: "")
                        // Both clicks track the menu title and position before handling the link;
                        // a button click reports its button title, an image click reports null.
                        MenuBanner(context).bindMenu(
                            title = i.title,
                            itemList = i.items,
                            onButtonClick = { item, position ->
                                trackBannerMenuClick(i.title ?: "", position, item.buttonTitle)
                                onBannerMenuClicked(item)
                            },
                            onImageClick = { item, position ->
                                trackBannerMenuClick(i.title ?: "", position, null)
                                onBannerMenuClicked(item)
                            },
                        ).withTag(i.anchor).apply {
                            contentLayout.addView(this)
                        }
                    }
                }
            }
        }
    }

    private fun scrollToHook(item: LinkItem.Hook) {
        with(binding) {
            // The first child whose anchor tag equals the hook value wins. Children with a null or
            // empty tag are skipped, and nothing scrolls when no tag matches. child.top is the child's
            // offset within content.
            for (child in contentLayout.children) {
                // The anchor is read back from the keyed tag that withTag set; a non-string tag is
                // treated as null.
                val anchor = child.getTag(R.id.anchor_tag) as? String
                if (anchor.isNullOrEmpty()) continue
                if (anchor == item.value) {
                    scrollView.smoothScrollTo(0, child.top)
                    break
                }
            }
        }
    }

    // Stores the item's anchor under a keyed tag so hook links can find it
    private fun <T : View> T.withTag(tag: String?): T = this.apply {
        setTag(R.id.anchor_tag, tag)
    }

    /**
     * Public, so callers outside the landing can open the sheet too. Each call configures the
     * behaviour again: peek height 0 with collapsed skipped and hiding allowed, so the sheet is
     * shown either expanded or hidden.
     */
    fun openAdvertisingBottomSheet(adName: String?, erid: String?) {
        with(binding) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomDialogAd.root).apply {
                this.peekHeight = 0
                this.skipCollapsed = true
                this.isHideable = true
                this.halfExpandedRatio = 0.9f
            }
            // The coordinator holding the sheet is made visible before expanding and is set to
            // GONE again by the close button or the callback below.
            coordinatorLayout.visibility = View.VISIBLE

            // Uses the formatted advertiser string when a name is given and the default string for
            // a null or empty name.
            bottomDialogAd.advertiserName.text =
                if (!adName.isNullOrEmpty()) context.getString(
                    R.string.advertiser_name,
                    adName
                ) else context.getString(R.string.advertiser_default)

            // The erid line is shown only for a non-empty erid, because a sheet reused after an
            // earlier ad may still have it visible.
            if (!erid.isNullOrEmpty()) {
                bottomDialogAd.advertiserErid.show()
                bottomDialogAd.advertiserErid.text = context.getString(R.string.advertiser_erid, erid)
            } else {
                bottomDialogAd.advertiserErid.makeInvisible()
            }

            // The close button collapses the sheet and hides its container at once.
            binding.bottomDialogAd.closeButton.setOnClickListener {
                hideAdvertising(bottomSheetBehavior, binding, it)
            }
            // A new callback is added on each opening and removes itself on its first collapsed or
            // hidden state, so callbacks from earlier openings do not pile up.
            bottomSheetBehavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                            binding.coordinatorLayout.visibility = View.GONE
                            bottomSheetBehavior.removeBottomSheetCallback(this)
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                }
            )
            // Expansion is requested last, after the text, the close listener and the callback are
            // in place.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Sets the collapsed state and hides the container directly rather than waiting for the state
     * callback.
     */
    private fun hideAdvertising(
        bottomSheet: BottomSheetBehavior<*>,
        binding: LayoutLandingBinding,
        it: View
    ) {
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.coordinatorLayout.visibility = View.GONE
    }

    /**
     * Asks every product and highlight block to remove the product with this id; blocks that do
     * not hold it are still called.
     */
    fun refreshProductById(id: String) {
        products.forEach {
            it.removeProduct(id)
        }
        highlights.forEach {
            it.removeProduct(id)
        }
    }

     /**
      * The parameter shadows the field, hence this.products. Product blocks take the list through
      * updateProducts and highlight blocks through setProducts.
      */
     fun updateCartProducts(products: List<ProductItem>) {
        this.products.forEach {
            it.updateProducts(products)
        }
        highlights.forEach {
            it.setProducts(products)
        }
    }

    /**
     * Product blocks take the favourites list through updateAvailability and highlight blocks
     * through setFavorites.
     */
    fun updateFavoriteProducts(products: List<ProductItem>) {
        this.products.forEach {
            it.updateAvailability(products)
        }
        highlights.forEach {
            it.setFavorites(products)
        }
    }

    companion object
}
