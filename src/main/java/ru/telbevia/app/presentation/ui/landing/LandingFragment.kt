/*
 * Shows a landing page whose id and open-block come from the fragment arguments. In onCreate those
 * arguments build a landing component that injects this fragment, or the fragment exits if either
 * is missing. After that the presenter drives the screen through the LandingView calls: it
 * switches between progress, content and error, fills the content, and refreshes favorites, cart
 * quantities and basket items. Every interaction inside the content is passed back to the
 * presenter through the lambdas given in setupContent. A related-products bottom sheet opens only
 * while the sheetOpened flag is false, and that flag is changed only through setLoading.
 */
package ru.telbevia.app.presentation.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.databinding.FragmentLandingBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.ui.core.getSecondTabId
import ru.telbevia.app.presentation.ui.core.getThirdTabId
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.insets.applyInsets
import ru.telbevia.landing.model.LandingModel
import ru.telbevia.landing.model.ProductItem
import ru.telbevia.localstorage_api.PreferenceStorage

class LandingFragment :
    BaseFragment(),
    LandingView,
    RelatedProductsSheetCallback {

    @InjectPresenter
    lateinit var presenter: LandingPresenter

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var deeplinkService: DeeplinkService

    /**
     * Null when the arguments have no "EXTRA_ID" entry, and onCreate then treats the landing as
     * missing.
     */
    private val extraId by uiLazy {
        requireArguments().getString("EXTRA_ID")
    }

    /**
     * newInstance stores the block as its ordinal. getOrNull turns an ordinal outside the enum's
     * range into null instead of throwing, so a bad value sends onCreate down its exit path.
     */
    private val extraOpenBlock by uiLazy {
        LandingOpenBlock.values().getOrNull(requireArguments().getInt("EXTRA_OPEN_BLOCK"))
    }

    /**
     * Set in onCreateView. Reading requireBinding while this is null throws IllegalStateException.
     */
    private var binding: FragmentLandingBinding? = null

    private val requireBinding get() = checkNotNull(binding)

    /**
     * Moxy calls this through the generated binder to get the presenter instance for this
     * fragment.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Injection runs before super.onCreate, so the injected fields are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val id = extraId
        val openBlock = extraOpenBlock
        if (id != null && openBlock != null) {
            App.appComponent
                .getLandingBuilder()
                .setRouter(router)
                .setId(id)
                .setOpenBlock(openBlock)
                .build()
                .injectLanding(this)
            super.onCreate(savedInstanceState)
            return
        }
        // Without a landing id or block there is nothing to show
        router.exit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLandingBinding.inflate(inflater, container, false)
        requireBinding.toolbar.configure(backButtonListener = { presenter.onBackPressed() })
        // Switches the parent to its third tab instead of navigating inside this flow.
        requireBinding.inCatalogButton.setOnClickListener { parentBaseFragment.selectTab(getThirdTabId()) }
        return requireBinding.root
    }

    /**
     * showContent, showError and showProgress each leave exactly one of progress, content and
     * error visible.
     */
    override fun showContent() {
        requireBinding.progress.hideGone()

        requireBinding.content.show()
        requireBinding.error.hideGone()
    }

    override fun updateFavorites(products: List<ProductItem>) {
        requireBinding.content.updateFavoriteProducts(products)
    }

    /**
     * Reflects sheetOpened, which changes only when setLoading is called.
     */
    val isSheetOpened
        get() = sheetOpened

    override fun showError() {
        requireBinding.progress.hideGone()
        requireBinding.content.hideGone()

        requireBinding.error.show()
    }

    override fun showProgress() {
        requireBinding.progress.show()
        requireBinding.content.hideGone()

        requireBinding.error.hideGone()
    }

    override fun openDeeplink() {
        deeplinkService.openDeeplink(this)
    }

    override fun onProductClicked(
        articul: String,
        productId: String,
        pinSource: String,
        blockName: String,
        retailType: RetailRocketType,
    ) {
        // Products chosen through this sheet callback are always reported with source
        // SimilarProducts, whatever screen opened the sheet.
        presenter.navigateToProduct(
            articul = articul,
            productId = productId,
            source = PageType.SimilarProducts,
            blockName = blockName,
            pinSource = pinSource,
            retailType = retailType,
        )
    }

    /**
     * The loading flag is stored as the sheet-open state that showRelatedProductsView checks.
     */
    override fun setLoading(isLoading: Boolean) {
        sheetOpened = isLoading
    }

    override fun updateQuantity(products: List<ProductItem>) {
        requireBinding.content.updateCartProducts(products)
    }

    private var sheetOpened: Boolean = false

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackLandingOpened()
    }

    override fun setupInsets() {
        requireBinding.toolbar.run {
            applyInsets {
                type(statusBars = true) {
                    padding()
                }
            }
        }
    }

    /**
     * Returning true marks the back press as handled here, and the presenter decides where to
     * navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun error(string: String) {
        showShortToast(string)
    }

    override fun setupContent(model: LandingModel) {
        // The back listener from onCreateView is set again here together with the title from the
        // model.
        requireBinding.toolbar.configure(
            title = model.header,
            backButtonListener = { presenter.onBackPressed() })

        requireBinding.content.populate(
            assetBaseUrl = preferenceStorage.testingHost ?: "shop.example",
            landingModel = model,
            onHandleUrlClickWithUrl = { link, item -> presenter.trackUrlClick(link, item) },
            onBlockIsShown = { block -> presenter.trackSectionView(block) },
            onButtonClick = { article, template, item -> presenter.trackSectionButtonClick(article, template, item) },
            onHandleUrlClick = { url -> presenter.handleUrlClick(url) },
            addToCart = { product, source -> presenter.addToBasket(product, source) },
            onRemoveFromCart = { product -> presenter.removeFromBasket(product) },
            openProduct = { model, source -> presenter.openProduct(model.articul, model.id, source) },
            updateFavorite = { product, isSetAsFavorite ->
                presenter.updateFavorites(productId = product.id, articul = product.articul, isSetAsFavorite)
            },
            trackProductItemEvent = { id, articul, event -> presenter.trackProductEvent(id, articul, event) },
            trackImageBlockScroll = { id, articul, scrollItem ->
                presenter.trackMediaView(id, articul, scrollItem)
            },
            trackImageClick = { id, articul, url -> presenter.openExternalLink(id, articul, url) },
            trackImagePagePreview = presenter::trackPhotoPreview
        )
    }

    override fun updateBasket(basketId: String) {
        requireBinding.content.run { refreshProductById(basketId) }
    }

    override fun showRelatedProductsView(product: ProductSmall) {
        // For example, with two quick taps the first call sets the flag before the sheet shows,
        // and the second call returns here, so at most one sheet is opened.
        if (isSheetOpened) return

        setLoading(true)
        RelatedProductsBottomSheetFragment
            .newInstance(product = product, screenType = PageType.Landing)
            .show(childFragmentManager, RelatedProductsBottomSheetFragment::class.simpleName)
    }

    override fun onSheetShown() {
        // Once the sheet reports it is shown, the flow parent switches to its second tab.
        flowParentFragment.selectTab(getSecondTabId())
    }

    companion object {

        fun newInstance(id: String, openBlock: LandingOpenBlock): LandingFragment {
            return LandingFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_ID", id)
                    // The block is saved as its ordinal, and extraOpenBlock maps it back with a
                    // range check.
                    putInt("EXTRA_OPEN_BLOCK", openBlock.ordinal)
                }
            }
        }
    }
}
