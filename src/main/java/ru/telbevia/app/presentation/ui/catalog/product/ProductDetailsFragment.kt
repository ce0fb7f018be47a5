package ru.telbevia.app.presentation.ui.catalog.product

import android.Manifest
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import ru.telbevia.adapterdelegates.dsl.asyncDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.databinding.FragmentProductDetailsBinding
import ru.telbevia.app.domain.global.models.BasketGlobalModel
import ru.telbevia.app.domain.global.models.analytics.TrackImageSlider
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsView
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.ProductPriceBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductAttributesBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductColorsBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductCornersBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductDeliveryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductFeedbackBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductHeaderBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductInformerBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductNameBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductPhotoReviewsBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductPromoShield
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductPromosBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductRelationsBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductSetBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductSizesBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers.toRetailRocketType
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.LoadingCollectionBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAdvantagesAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductDeliveryBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductFeedbackBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductPriceBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductTagsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.RecommendedProductBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters.QuestionsAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails.TagDescriptionLinkClickCallback
import ru.telbevia.app.presentation.ui.catalog.products.AdapterServicesByKitchen
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.utills.BasketCountTracker
import ru.telbevia.app.presentation.utills.extension.lazyUnsafe
import ru.telbevia.app.presentation.utills.extension.registerPermissionRequest
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.showNotImplemented
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductStatus
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.NavigateFrom

class ProductDetailsFragment : BaseFragment(), ProductDetailsView, View.OnClickListener,
    ProductsAdapter.UpdateFavorites, BasketUpdateListener, RelatedProductsSheetCallback,
    SuitableDialogBS.Callback, TagDescriptionLinkClickCallback {

    private val adapter by lazyUnsafe { ConcatAdapter() }
    /**
     * Built at construction, but its callbacks reach presenter and viewBinding only when an item
     * is clicked, after both exist. Items are Diffable<Long>, so each block needs a Long id for
     * diffing.
     */
    private val delegationAdapterKT3: AsyncListDifferDelegationAdapter<Diffable<Long>> = asyncDelegationAdapter(
        ProductHeaderBlockItem.createDelegate(
            { image ->
                presenter.currentProduct()?.let { product ->
                    photosProductSubject.onNext(
                        TrackImageSlider(
                            product.images.indexOf(image),
                            viewBinding.recyclerProductDetails,
                            Pair(product.images, true),
                            false
                        )
                    )
                    // Called after the slider event is emitted, so the viewer gets its data before
                    // the presenter reacts.
                    presenter.onHeaderImageClick()
                }
            },
            { presenter.onShowMoreClick() },
            { presenter.onPagerClick(it) },
            { onArModelClick(it) },
            { presenter.onPlayVideoClick(it) },
            { showArPreviewDialog(it) }
        ),

        ProductNameBlockItem.createDelegate(
            ::copyArticul,
            { tag -> closeTagDialogCallback(tag.tagId) },
            { showNotImplemented("onReviewCountClick") }
        ),
        ProductColorsBlockItem.createDelegate { presenter.selectVariant(it.articul, it.name) },
        ProductCornersBlockItem.createDelegate { presenter.onCornerClick(it.articul) },
        ProductSetBlockItem.createDelegate(
            { presenter.openProduct(it.articul.toString()) },
            { presenter.currentProduct()?.let { openAdditionalProducts(it) } }
        ),
        ProductPhotoReviewsBlockItem.createDelegate { index, view, list ->
            photosProductSubject.onNext(TrackImageSlider(index, view, Pair(list, true), true))
            // Photo-review viewers pass true as the last TrackImageSlider flag; feedback photos
            // pass false.
            presenter.onPhotoOpened()
        },
        ProductSizesBlockItem.createDelegate { presenter.selectVariant(it.articul) },
        ProductAttributesBlockItem.createDelegate { presenter.onAttributesClick() },
        ProductInformerBlockItem.createDelegate {
            // suitableProductsPopup is null when no product is loaded yet.
            bindInformerPopup(it, presenter.currentProduct()?.suitableProductsPopup)
        },
        ProductRelationsBlockItem.createDelegate {
            // Branch order decides the action: a relation marked as both delivery and description
            // opens delivery.
            when {
                // deliveryBlock and haveDescription are nullable, so null falls through like
                // false.
                it.deliveryBlock == true -> presenter.onDeliveryRelationClick()
                it.haveDescription == true -> presenter.onDescriptionClick()
                it.isGoodsInSet -> presenter.onGoodsInSetClick()
                else -> {
                    // The title is handed over separately because openRelation takes only the
                    // filter and value; keep it before the call.
                    presenter.setRelationTitle(it.title)
                    presenter.openRelation(it.filter, it.value)
                }
            }
        },
        ProductCollectionBlockItem.createDelegate(
            { collectionBlockItem, item ->
                presenter.openProduct(
                    item.articul?.toString(),
                    item.productId.toString(),
                    collectionBlockItem.type.toRetailRocketType(),
                    collectionBlockItem.title,
                    collectionBlockItem.addSource,
                    collectionBlockItem.markupId
                )
            },
            { productItem -> presenter.changeFavorite(productItem.productId.toString(), productItem.articul?.toString(), !productItem.isFavorite, true, productItem) },
            { collectionBlockItem, productItem ->
                presenter.addToBasket(
                    productItem,
                    false,
                    collectionBlockItem.type,
                    collectionBlockItem.title,
                    collectionBlockItem.addSource,
                    collectionBlockItem.markupId
                )
            },
            { productItem -> presenter.addToBasket(productItem, true) }
        ),
        ProductPriceBlockItem.createDelegate { presenter.onPriceBlockClick() },
        ProductDeliveryBlockItem.createDelegate(
            { presenter.onDeliveryClick() },
            { presenter.openPickupStores(it) },
            { presenter.openStoresMap(it) },
            { presenter.onCheckQualityClick(it) },
            { message -> showError(message) }
        ),
        ProductPromosBlockItem.createDelegate(
            { position, itemId, count -> presenter.onPromoClick(position, itemId, count) },
            { articul -> presenter.onPromoArticulClick(articul) },
            { presenter.onAllCashBackClick() },
            { presenter.onCashBackPartClick() }
        ),
        ProductPromoShield.createDelegate { presenter.onPromoShieldClick() },
        ProductFeedbackBlockItem.createDelegate(
            { presenter.onAskQuestionClick() },
            { presenter.openQuestions("bottom") },
            { presenter.onAllCommentsClick() },
            { id -> presenter.onFeedbackTagClick(id.toString()) },
            { commentId, from -> presenter.vote(commentId, 1, from) },
            { commentId, from -> presenter.vote(commentId, -1, from) },
            { position, view, list ->
                photosProductSubject.onNext(TrackImageSlider(position, view, Pair(list, true), false))
                // Same flow as photo reviews, but with the last flag false.
                presenter.onPhotoOpened()
            },
            { commentId ->
                presenter.currentProduct()?.feedback?.feedbackList?.find { it.id == commentId }?.let { presenter.onAddPhotoClick(it) }
            },
            {
                // The presenter is told first, then the fragment handles the chosen comment; the
                // other comment callback does the same.
                presenter.onCommentClick()
                onCommentSelected(it)
            },
            { presenter.openQuestions("bottom") },
            object : QuestionsAdapter.OnVoteClickListener {
                // A vote is sent as -1 for bad and 1 for good, with QUESTION as the source. The
                // returned Completable is the presenter's own.
                override fun voteBad(item: Product.Feedback.FeedbackItem): Completable {
                    return presenter.vote(item.id, -1, EventValue.QAFrom.QUESTION)
                }

                override fun voteGood(item: Product.Feedback.FeedbackItem): Completable {
                    return presenter.vote(item.id, 1, EventValue.QAFrom.QUESTION)
                }

                // The adapter reads the user's existing votes, keyed by item id, from the
                // presenter.
                override fun getUserVotes(): HashMap<Long, Boolean> {
                    return presenter.userVotes()
                }
            },
            { info, source -> presenter.onFeedbackProductClick(info, source) },
            { item, like -> presenter.onLikeQuestion(item, like) },
            {
                presenter.onCommentClick()
                onCommentSelected(it)
            },
            {
                // Tab 0 maps to "feedback"; every other index maps to "faq".
                val tab = if (it == 0) "feedback" else "faq"
                presenter.onFeedbackTabSelected(tab)
            }
        )
    )
    /**
     * Starts with an empty list; rows are filled in later.
     */
    private val adapterServicesByKitchen by lazyUnsafe {
        AdapterServicesByKitchen(arrayListOf(), ::onKitchenServiceClick)
    }
    /**
     * Each collection adapter gets a distinct tag string and its own loader. The fragment is
     * passed twice, once for each callback role it implements.
     */
    private val relatedProductsAdapter by lazyUnsafe {
        LoadingCollectionBlockAdapter(
            "TAG_RELATED_ADAPTER",
            this,
            this,
            ::loadRelatedProducts
        )
    }
    private val buysWithThisProductsAdapter by lazyUnsafe {
        LoadingCollectionBlockAdapter(
            "TAG_BUYS_WITH_THIS_ADAPTER",
            this,
            this,
            ::loadBuysWithThisProducts
        )
    }
    private val similarBlockAdapter by lazyUnsafe {
        LoadingCollectionBlockAdapter(
            "TAG_SIMILAR_ADAPTER",
            this,
            this,
            ::loadSimilarProducts
        )
    }
    private val allCollectionBlockAdapter by lazyUnsafe {
        LoadingCollectionBlockAdapter(
            "TAG_ALL_COLLECTION_ADAPTER",
            this,
            this,
            ::loadAllCollection
        )
    }
    private val recommendedProductBlockAdapter by lazyUnsafe {
        RecommendedProductBlockAdapter(
            presenter::onRecommendedProductClick,
            presenter::onRecommendedFavoriteClick,
            presenter::onRecommendedBasketClick
        )
    }

    private val clipboard by lazy { ClipboardHelper() }
    /**
     * A PublishSubject delivers only to current subscribers, so slider events emitted while
     * nothing is subscribed are dropped.
     */
    private val photosProductSubject by lazyUnsafe { PublishSubject.create<TrackImageSlider>() }
    /**
     * A missing argument gives an empty string rather than null, so later code never null-checks
     * productId.
     */
    private val productId by lazyUnsafe { arguments?.getString("product_id").orEmpty() }
    private val blockId by lazyUnsafe { arguments?.getString("ARG_BLOCK_ID") }
    private val articul by lazyUnsafe { arguments?.getString("articul") }
    private val discountId by lazyUnsafe { arguments?.getString("ARG_DISCOUNT_ID") }
    /**
     * The safe cast yields null when the value is absent or of another type.
     */
    private val retailType by lazyUnsafe { arguments?.getSerializable("ARG_RETAIL_BLOCK") as? RetailRocketType }
    /**
     * Reads the same key as lastScreenSource, but yields null when there is no arguments bundle.
     */
    private val source by lazyUnsafe { arguments?.getString("ARG_SOURCE") }
    private val blockName by lazyUnsafe { arguments?.getString("ARG_BLOCK_NAME") }
    private val pinSource by lazyUnsafe { arguments?.getString("ARG_PIN_SOURCE") }
    private val markupId by lazyUnsafe { arguments?.getString("ARG_MARKUP_ID") }
    /**
     * requireArguments throws when the fragment has no arguments bundle. source reads the same key
     * without throwing.
     */
    private val lastScreenSource by lazyUnsafe { requireArguments().getString("ARG_SOURCE") }
    /**
     * Throws without an arguments bundle. Yields null when the key is absent.
     */
    private val navigateFrom by lazyUnsafe { requireArguments().getParcelable<NavigateFrom>("ARG_NAVIGATE_FROM") }

    @Inject
    lateinit var basketGlobalModel: BasketGlobalModel
    @Inject
    lateinit var deeplinkService: DeeplinkService

    @Inject
    lateinit var basketCountTracker: BasketCountTracker
    private var tagsAdapter: ProductTagsBlockAdapter? = null
    private var priceBlockAdapter: ProductPriceBlockAdapter? = null
    private var advantagesAdapter: ProductAdvantagesAdapter? = null
    private var deliveryAdapter: ProductDeliveryBlockAdapter? = null
    private var feedbackBlockAdapter: ProductFeedbackBlockAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var bottomSheet: BottomSheetDialog? = null
    private var arInfoDialog: BottomSheetDialog? = null
    private var favoriteMenuItem: MenuItem? = null
    /**
     * Nullable backing field so the binding can be dropped when the view goes away.
     */
    private var _viewBinding: FragmentProductDetailsBinding? = null
    private var arPreviewData: String? = null
    private var disposable: Disposable? = null
    private var isContentLoaded: Boolean = false
    private var hasRelations: Boolean = false
    private var arLaunched: Boolean = false
    private var addingToBasket = false
    private var lastSharedArticul: String? = null

    /**
     * -1 marks an index that has not been found yet; no list position can hold it.
     */
    private var colorIndex = -1
    private var offerPosition = -1
    private var collectionIndex = -1
    private var buyWithIndex = -1
    /**
     * Empty until a product is loaded.
     */
    private var managerPhone = ""
    private var productStatus = ProductStatus.UNDEFINED
    private var productName = ""

    /**
     * Registered as a field initializer, so registration happens during construction. Both
     * outcomes do nothing unless arPreviewData is set, so set it before launching the request.
     */
    private val permissionRequest: ActivityResultLauncher<Array<String>> = registerPermissionRequest(
        arrayOf(Manifest.permission.CAMERA),
        { arPreviewData?.let { updateArPreview(it) } },
        { arPreviewData?.let { showArPreviewOnDenied(it) } }
    )

    /**
     * Supplied by Moxy, so it is not available at construction; only code that runs later may
     * touch it.
     */
    @InjectPresenter
    lateinit var presenter: ProductDetailsPresenter

}
