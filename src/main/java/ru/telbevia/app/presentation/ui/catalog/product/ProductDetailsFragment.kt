/*
 * Shows one product's details screen and turns the presenter's ProductDetailsView calls into list
 * blocks, toolbar state, basket buttons and bottom sheets. initProductDetails attaches one of two
 * list adapters. delegationAdapter receives a ready-made item list, while the ConcatAdapter is
 * emptied and refilled block by block in showProductDetails, so the order of its add* calls is the
 * order of rows on screen. Row and dialog callbacks are passed on to the Moxy presenter, and image
 * taps go through photosProductSubject, which opens the viewer only after subscribeImageViewer has
 * subscribed. Row indexes recorded while blocks are added are compared with the last visible row
 * on scroll to report block impressions, and onFragmentStart reloads the product on every start.
 */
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
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.databinding.FragmentProductDetailsBinding
import ru.telbevia.app.domain.global.models.BasketGlobalModel
import ru.telbevia.app.domain.global.models.analytics.TrackImageSlider
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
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
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.extension.registerPermissionRequest
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.showNotImplemented
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductStatus
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.NavigateFrom
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.InstallmentProduct
import ru.telbevia.app.domain.screens.productdetails.ArInteractor
import ru.telbevia.app.presentation.mvp.catalog.productdetails.getUnavailableMessage
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductInformerBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails.TagDetailsBSFragment
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.isFalse
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.PageType
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import ru.telbevia.app.presentation.global.adapters.AdditionalProductsButtonAdapter
import ru.telbevia.app.presentation.global.adapters.CompleteSetAdapter
import ru.telbevia.app.presentation.global.base.concat.BaseDividerBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.BaseHeaderBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.BaseSpaceBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.SpacingValue
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAllSectionsGoodsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAttributesBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductColorsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductNotAvailableInfoBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductSetNotAvailableBlockAdapter
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hide
import ru.telbevia.core_ui.setVisibleIf
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.HashMap
import java.util.concurrent.TimeUnit
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductDiscountBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductHeaderBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters.ReviewsAdapter
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.openImageViewer
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Plashka
import android.content.ClipboardManager
import android.content.Context
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductPromoBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductRatingsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductRelationsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductReviewsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductSizesBlockAdapter
import ru.telbevia.domain.models.domain.Tag
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.databinding.BottomDialogInfoBinding
import ru.telbevia.app.domain.global.models.ProductsBlockModel
import ru.telbevia.app.domain.global.models.ProductsCollection
import ru.telbevia.app.presentation.global.views.BottomSheetComplainDialog
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.TypesBindingBlockAdapter
import ru.telbevia.core_ui.setOnLinkClickListener
import ru.telbevia.core_ui.shareText
import ru.telbevia.domain.models.domain.Complaint
import ru.telbevia.domain.models.domain.ProductSmall
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.perf.FirebasePerformance
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel
import ru.telbevia.app.presentation.ui.ar.advertising.ArAdvertisingOnboardingBottomSheetDialog
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers.toPromosBlockItem
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.recommended.RecommendedProductsAddedBottomSheetDialog
import ru.telbevia.app.presentation.utills.extension.doOnScroll
import ru.telbevia.core_ui.withTransition
import kotlinx.coroutines.delay
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import ru.telbevia.app.App
import ru.telbevia.app.databinding.BottomPromoInfoBinding
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductsBlockModel
import ru.telbevia.app.presentation.ui.ar.instructions.ArInstructionsBottomSheetDialog
import ru.telbevia.app.presentation.ui.catalog.installment.InstallmentBottomSheetDialogFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.RateDialogFragment

/**
 * Product details screen. It is built as a ConcatAdapter of blocks, and it handles the basket,
 * related-product, suitable-dialog and tag-link callbacks.
 * Product details screen built as a vertical list of blocks in one ConcatAdapter. It also takes
 * the callbacks of those blocks and of its bottom sheets and passes them to the presenter.
 */
class ProductDetailsFragment : BaseFragment(), ProductDetailsView, View.OnClickListener,
    ProductsAdapter.UpdateFavorites, BasketUpdateListener, RelatedProductsSheetCallback,
    SuitableDialogBS.Callback, TagDescriptionLinkClickCallback {

    /**
     * Container for the block-based layout: showProductDetails appends one child adapter per
     * spacer, header or block, and the rows appear in the order of the addAdapter calls.
     * clearAdapters empties it before each rebuild, and the remove*Block methods take single
     * children out of it by tag.
     */
    private val adapter by uiLazy { ConcatAdapter() }

    /**
     * Adapter for the item-based layout. Each block item type gets a delegate whose lambdas turn
     * row clicks into presenter calls or fragment helpers, so row views never hold the presenter
     * themselves. Image taps are not opened here: they are pushed into photosProductSubject and
     * handled by the subscription made in subscribeImageViewer.
     */
    private val delegationAdapterKT3: AsyncListDifferDelegationAdapter<Diffable<Long>> = asyncListDifferDelegationAdapter(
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
                    // The slider event is emitted before the presenter is told about the click.
                    // indexOf gives -1 when the tapped image is not in product.images. Nothing
                    // happens when no product is loaded yet, because the whole block sits inside
                    // currentProduct()?.let.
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
            // Same flow as the header tap: the viewer request goes into the throttled subject
            // first, then the presenter is notified. If subscribeImageViewer has not run yet, the
            // PublishSubject drops the event and only the presenter call has an effect.
            presenter.onPhotoOpened()
        },
        ProductSizesBlockItem.createDelegate { presenter.selectVariant(it.articul) },
        ProductAttributesBlockItem.createDelegate { presenter.onAttributesClick() },
        ProductInformerBlockItem.createDelegate {
            // Hands over the current product's suitable-products popup along with the tapped
            // informer. The popup argument is null while no product is loaded.
            bindInformerPopup(it, presenter.currentProduct()?.suitableProductsPopup)
        },
        ProductRelationsBlockItem.createDelegate {
            // The branches are checked in order, so a relation with deliveryBlock == true goes to
            // the delivery handler even if it also has a description. The nullable flags count
            // only when they are exactly true, so null falls through to the next check. Example:
            // deliveryBlock = null, haveDescription = true opens the description.
            when {
                it.deliveryBlock == true -> presenter.onDeliveryRelationClick()
                it.haveDescription == true -> presenter.onDescriptionClick()
                it.isGoodsInSet -> presenter.onGoodsInSetClick()
                else -> {
                    // The title is stored before the relation is opened, so the presenter already
                    // has it when openRelation runs. Keep this order if the calls are moved.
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
                // Photos inside feedback rows use the same viewer path as the header. The
                // presenter is notified even when the throttle drops the viewer event.
                presenter.onPhotoOpened()
            },
            { commentId ->
                presenter.currentProduct()?.feedback?.feedbackList?.find { it.id == commentId }?.let { presenter.onAddPhotoClick(it) }
            },
            {
                // The presenter is told about the click before onCommentSelected handles the
                // selected comment. The same pair is repeated for the second comment callback
                // below.
                presenter.onCommentClick()
                onCommentSelected(it)
            },
            { presenter.openQuestions("bottom") },
            object : QuestionsAdapter.OnVoteClickListener {
                // Questions vote with -1 for dislike and +1 for like, and always pass QUESTION as
                // the source. The Completable comes straight from the presenter, so the row
                // adapter decides when to subscribe to it.
                override fun voteBad(item: Product.Feedback.FeedbackItem): Completable {
                    return presenter.vote(item.id, -1, EventValue.QAFrom.QUESTION)
                }

                override fun voteGood(item: Product.Feedback.FeedbackItem): Completable {
                    return presenter.vote(item.id, 1, EventValue.QAFrom.QUESTION)
                }

                // Returns the presenter's vote map, which the questions adapter reads to show
                // votes already cast.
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
                // Tab index 0 maps to "feedback" and every other index maps to "faq", so a third
                // tab would also be reported as "faq".
                val tab = if (it == 0) "feedback" else "faq"
                presenter.onFeedbackTabSelected(tab)
            }
        )
    )

    /**
     * Starts with an empty list. Rows that are clicked are sent to onKitchenServiceClick.
     */
    private val adapterServicesByKitchen by uiLazy {
        AdapterServicesByKitchen(arrayListOf(), ::onKitchenServiceClick)
    }

    /**
     * Collection block for related products. The tag string is how removeRelatedBlock finds this
     * child inside the ConcatAdapter, so the two strings must stay identical. The fragment is
     * passed twice as callback receiver, and loadRelatedProducts is the loader it calls.
     */
    private val relatedProductsAdapter by uiLazy {
        LoadingCollectionBlockAdapter(
            "TAG_RELATED_ADAPTER",
            this,
            this,
            ::loadRelatedProducts
        )
    }

    /**
     * Collection block for products bought together with this one. It has its own tag so it can be
     * told apart from the other LoadingCollectionBlockAdapter children.
     */
    private val buysWithThisProductsAdapter by uiLazy {
        LoadingCollectionBlockAdapter(
            "TAG_BUYS_WITH_THIS_ADAPTER",
            this,
            this,
            ::loadBuysWithThisProducts
        )
    }

    /**
     * Collection block for similar products. removeSimilarBlock looks it up by this exact tag.
     */
    private val similarBlockAdapter by uiLazy {
        LoadingCollectionBlockAdapter(
            "TAG_SIMILAR_ADAPTER",
            this,
            this,
            ::loadSimilarProducts
        )
    }

    /**
     * Collection block for the whole collection. removeAllCollectionBlock looks it up by this
     * exact tag.
     */
    private val allCollectionBlockAdapter by uiLazy {
        LoadingCollectionBlockAdapter(
            "TAG_ALL_COLLECTION_ADAPTER",
            this,
            this,
            ::loadAllCollection
        )
    }

    /**
     * Bound references such as presenter::onRecommendedProductClick read presenter when the
     * adapter is first created. The lateinit presenter must therefore be set before this lazy
     * value is first used, or the access throws.
     */
    private val recommendedProductBlockAdapter by uiLazy {
        RecommendedProductBlockAdapter(
            presenter::onRecommendedProductClick,
            presenter::onRecommendedFavoriteClick,
            presenter::onRecommendedBasketClick
        )
    }

    private val clipboard by lazy { ClipboardHelper() }

    /**
     * Carries image-viewer requests from the list rows to subscribeImageViewer. As a
     * PublishSubject it keeps no events, so anything emitted before the subscription, or after the
     * subscription is disposed, is lost.
     */
    private val photosProductSubject by uiLazy { PublishSubject.create<TrackImageSlider>() }

    /**
     * orEmpty keeps the id non-null when the argument is absent. The key must match the one
     * written in newInstance.
     */
    private val productId by uiLazy { arguments?.getString("product_id").orEmpty() }

    private val blockId by uiLazy { arguments?.getString("ARG_BLOCK_ID") }

    private val articul by uiLazy { arguments?.getString("articul") }

    private val discountId by uiLazy { arguments?.getString("ARG_DISCOUNT_ID") }

    /**
     * The safe cast yields null both when the argument is missing and when the stored value is not
     * a RetailRocketType.
     */
    private val retailType by uiLazy { arguments?.getSerializable("ARG_RETAIL_BLOCK") as? RetailRocketType }

    private val source by uiLazy { arguments?.getString("ARG_SOURCE") }

    private val blockName by uiLazy { arguments?.getString("ARG_BLOCK_NAME") }

    private val pinSource by uiLazy { arguments?.getString("ARG_PIN_SOURCE") }

    private val markupId by uiLazy { arguments?.getString("ARG_MARKUP_ID") }

    /**
     * Reads the same "ARG_SOURCE" key as source, but through requireArguments. It throws
     * IllegalStateException if the fragment has no arguments bundle, whereas the arguments?.
     * readers above return null.
     */
    private val lastScreenSource by uiLazy { requireArguments().getString("ARG_SOURCE") }

    /**
     * Null when no NavigateFrom was stored. It also depends on requireArguments, so it throws
     * without a bundle.
     */
    private val navigateFrom by uiLazy { requireArguments().getParcelable<NavigateFrom>("ARG_NAVIGATE_FROM") }

    @Inject
    lateinit var basketGlobalModel: BasketGlobalModel

    @Inject
    lateinit var deeplinkService: DeeplinkService

    @Inject
    lateinit var basketCountTracker: BasketCountTracker

    /**
     * Kept as fields because the block adapters are created inside showProductDetails but are used
     * later, for example when clearBlockAdapters refreshes the tags. It stays null while no tags
     * block exists.
     */
    private var tagsAdapter: ProductTagsBlockAdapter? = null

    /**
     * Assigned only in addPriceBlock, and keeps the last price block built.
     */
    private var priceBlockAdapter: ProductPriceBlockAdapter? = null

    /**
     * Assigned only when the product has advantages to show. clearBlockAdapters uses it to dismiss
     * open tooltips.
     */
    private var advantagesAdapter: ProductAdvantagesAdapter? = null

    /**
     * Assigned only when a delivery block is added. clearBlockAdapters uses it to hide the
     * delivery anchor view.
     */
    private var deliveryAdapter: ProductDeliveryBlockAdapter? = null

    /**
     * Holds the feedback block created by setupFeedbackBlock for later use.
     */
    private var feedbackBlockAdapter: ProductFeedbackBlockAdapter? = null

    /**
     * Created in initProductDetails. The scroll listener reads the last visible row from it, and a
     * null value makes that lookup return null.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Help-with-kitchen sheet, created once by createHelpDialog the first time
     * setupHelpWithKitchen runs, and reused afterwards.
     */
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * AR info sheet, created on first use by showArInfoDialog and reused afterwards.
     */
    private var arInfoDialog: BottomSheetDialog? = null

    /**
     * Captured when initToolbar inflates the menu. Until then, setupToolbar and showProductBlocks
     * change nothing on it, because they use ?. or run.
     */
    private var favoriteMenuItem: MenuItem? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var _viewBinding: FragmentProductDetailsBinding? = null

    /**
     * Read by both permission callbacks, so it must be set before permissionRequest is launched
     * for them to do anything.
     */
    private var arPreviewData: String? = null

    private var disposable: Disposable? = null

    /**
     * Set through setRelatedSheetOpen, which showRelatedProducts calls with true before it shows
     * the sheet.
     */
    private var isContentLoaded: Boolean = false

    /**
     * Recomputed at the start of every showProductDetails call. It is true for consultation-form
     * products and otherwise equals availability, and it decides which of the two block layouts is
     * built.
     */
    private var hasRelations: Boolean = false

    /**
     * Set just before the AR activity starts. onResume clears it and reports the AR close once, on
     * the first resume after launch.
     */
    private var arLaunched: Boolean = false

    /**
     * One-shot flag: addToBasket sets it, and the next onResume clears it and shows the
     * suitable-products dialog.
     */
    private var addingToBasket = false

    /**
     * Holds the value passed to launchArPreview until the permission result comes back, then goes
     * to the presenter.
     */
    private var lastSharedArticul: String? = null

    /**
     * The index fields below use -1 for "no such block". The scroll listener compares them with
     * the last visible row position.
     */
    private var colorIndex = -1

    /**
     * Row index of the offers block in the ConcatAdapter, written by addOffersBlock.
     */
    private var offerPosition = -1

    /**
     * Row index of the first loading block. showCollection resets it to -1 when there is no
     * collection to show.
     */
    private var collectionIndex = -1

    /**
     * Row index of the second loading block. showBuyWithProducts resets it to -1 for an empty
     * list.
     */
    private var buyWithIndex = -1

    /**
     * Filled at the end of showProductDetails from the discount data. dialPhone puts it into the
     * dialer intent.
     */
    private var managerPhone = ""

    /**
     * Updated in showProductDetails. getNotAvailableText switches on it.
     */
    private var productStatus = ProductStatus.UNDEFINED

    private var productName = ""

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed. The grant callback opens the AR preview and the denial callback shows the
     * fallback, both only when arPreviewData is set.
     */
    private val permissionRequest: ActivityResultLauncher<Array<String>> = registerPermissionRequest(
        arrayOf(Manifest.permission.CAMERA),
        { arPreviewData?.let { updateArPreview(it) } },
        { arPreviewData?.let { showArPreviewOnDenied(it) } }
    )

    /**
     * Created and injected by Moxy. Every callback that reaches the presenter needs this field to
     * be set first.
     */
    @InjectPresenter
    lateinit var presenter: ProductDetailsPresenter

    /**
     * Both diff checks use equality, so an item counts as the same only when it is fully equal. An
     * edited item is diffed as a removal plus an insertion, not as a change in place, which is why
     * updatePromo mutates the item and calls notifyItemChanged itself.
     */
    private val delegationAdapter: AsyncListDifferDelegationAdapter<Diffable<Long>> =
            AsyncListDifferDelegationAdapter(object : DiffUtil.ItemCallback<Diffable<Long>>() {
                override fun areItemsTheSame(oldItem: Diffable<Long>, newItem: Diffable<Long>) = oldItem == newItem
                override fun areContentsTheSame(oldItem: Diffable<Long>, newItem: Diffable<Long>) = oldItem == newItem
            })

    private var subscription: Disposable? = null

    private var arPreviewLink: String? = null

    private var pendingLink: String? = null

    private var viewBinding: FragmentProductDetailsBinding? = null

    private var scrollPosition: Int = 0

    private var scrollOffset: Int = 0

    private var headerHeight: Int = 0

    /**
     * Called from showProgress and onPause so that tooltips, anchor popups and tag state tied to
     * current rows do not outlive a reload or a pause. Each call is null-safe, so it does nothing
     * for blocks that were never built.
     */
    private fun clearBlockAdapters() {
        advantagesAdapter?.dismissTooltips()
        deliveryAdapter?.hideAnchorView()
        tagsAdapter?.refresh()
    }

    /**
     * Tracks the opening of the set first, then asks the presenter to open the catalog for this
     * product's id.
     */
    private fun openSetCatalog(product: Product) {
        val articuls = ArrayList<String>()
        val baseArticuls = ArrayList<String>()
        product.set?.baseItems?.let { baseItems ->
            baseArticuls.addAll(baseItems.map { it.articul.toString() })
        }
        product.set?.additionalItems?.let { additionalItems ->
            articuls.addAll(additionalItems.map { it.articul.toString() })
            articuls.addAll(baseArticuls)
        }
        getPresenter().trackSetOpen()
        getPresenter().openCatalog(productId = product.productId)
    }

    /**
     * The back icon and the AR button depend on presenter.isKt3(), and the menu layout is chosen
     * the same way.
     */
    private fun initToolbar() {
        val toolbar = getViewBinding().toolbar
        val onBackClick = { requireActivity().onBackPressed() }
        val backIconRes = when (getPresenter().isKt3()) {
            true -> R.drawable.ic_back_kt3
            false -> R.drawable.refactor_arrow
        }
        toolbar.setup(showBackButton = getPresenter().isKt3(), onBackClick = onBackClick, backIconRes = backIconRes)
        // The AR button gets the current arPreviewLink. Its second callback clears the link
        // through setArPreviewLink(null).
        if (getPresenter().isKt3()) {
            getViewBinding().toolbar.showArButton(
                    true,
                    arPreviewLink,
                    { getPresenter().onArButtonClick(arPreviewLink) },
                    { setArPreviewLink(null) }
            )
        }
        // The menu is inflated only while it is empty, so calling initToolbar again does not add
        // duplicate items or reset the favorite item reference.
        if (getViewBinding().toolbar.menu.size() <= 0) {
            when (getPresenter().isKt3()) {
                true -> getViewBinding().toolbar.inflateMenu(R.menu.menu_product_details_kt3)
                false -> getViewBinding().toolbar.inflateMenu(R.menu.menu_product_details)
            }
            getViewBinding().toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_share -> {
                        shareProduct()
                        true
                    }
                    // Tracking runs before the state change. Returning true marks the click as
                    // handled, and unknown items return false so other handlers can take them.
                    R.id.action_to_favorites -> {
                        getPresenter().trackFavoriteClick()
                        getPresenter().changeFavoriteState()
                        true
                    }
                    else -> false
                }
            }
            favoriteMenuItem = getViewBinding().toolbar.menu.findItem(R.id.action_to_favorites)
        }
    }

    /**
     * Opens the sheet only when the tag exists on the current product and has a non-empty message.
     * Otherwise the tap does nothing.
     */
    private fun showTagDetails(tagId: Long) {
        val tag = getPresenter().getCurrentProduct()?.tags?.firstOrNull { it.id == tagId }
        if (tag != null && !tag.message.isNullOrEmpty()) {
            TagDetailsBSFragment.getInstance(tag).show(childFragmentManager, TagDetailsBSFragment::class.simpleName)
        }
    }

    /**
     * Chooses the bottom cart controls by precedence. A size title shows "call manager" and wins
     * over everything, then the consultation form, then the unavailable state, then the add button
     * (available, nothing in the basket), then the quantity stepper (available with items in the
     * basket).
     */
    private fun updateCartButtons(
        price: Int,
        quantityInBasket: Int,
        inStock: Int,
        isAvailable: Boolean,
        isRecordFormForConsultation: Boolean
    ) {
        with(getViewBinding().blockChangeCartQuantity) {
            lavAddToCartProgress.makeInvisible()
            // A non-empty size title overrides availability. The button always dials the manager
            // in this case, even for products that are in stock.
            if (!getSizeTitle().isNullOrEmpty()) {
                btnMainAction.text = getString(R.string.product_details_call_manager)
                btnMainAction.enable()
                btnMainAction.setOnClickListener { dialPhone() }
            } else if (isRecordFormForConsultation) {
                btnMainAction.text = getString(R.string.product_details_record_form_for_consultation_btn_text)
                btnMainAction.enable()
                btnMainAction.setOnClickListener { getPresenter().openConsultationForm() }
            } else if (isAvailable.isFalse()) {
                // Unavailable: the stepper is hidden and the button shows the product's
                // unavailable message. The button is disabled and its listener removed so taps do
                // nothing.
                llChangeCartQuantityContainer.makeGone()
                btnMainAction.text = getPresenter().getCurrentProduct()?.getUnavailableMessage(requireContext())
                btnMainAction.disable()
                btnMainAction.setOnClickListener(null)
            } else if (isAvailable.isTrue() && quantityInBasket <= 0) {
                rlAddToCartContainer.makeVisible()
                llChangeCartQuantityContainer.makeGone()
                // "%,d" groups digits using the default locale, so 12500 might show as "12,500" or
                // "12 500".
                btnMainAction.text = getString(R.string.item_product_in_basket_for, "%,d".format(price))
                btnMainAction.enable()
                // The product is read when the button is clicked, not when it is set up, so the
                // click uses whatever product is current at that moment.
                btnMainAction.setOnClickListener {
                    val product = getPresenter().getCurrentProduct()
                    if (product != null) {
                        getPresenter().updateBasketQuantity(product, false, getPresenter().getAnalyticsSource())
                    }
                }
            } else if (isAvailable.isTrue() && quantityInBasket > 0) {
                tvCartQuantity.text = quantityInBasket.toString()
                rlAddToCartContainer.makeGone()
                llChangeCartQuantityContainer.makeVisible()
                // Increase is allowed only while the basket holds fewer than the stock. Example:
                // inStock = 3 and quantityInBasket = 3 disables the plus button and greys it out;
                // with 2 in the basket it stays black and active.
                val color = when (quantityInBasket < inStock) {
                    true -> {
                        imgIncreaseCartQuantity.enable()
                        ContextCompat.getColor(requireContext(), R.color.black)
                    }
                    false -> {
                        imgIncreaseCartQuantity.disable()
                        ContextCompat.getColor(requireContext(), R.color.gray_C0C0C0)
                    }
                }
                imgIncreaseCartQuantity.setColorFilter(color)
                // The total is quantity times unit price. Example: 2 × 4990 = 9980, which is then
                // formatted by formatPrice.
                tvGoToBasket.text = getString(
                        R.string.product_details_go_to_basket_text_part_2,
                        quantityInBasket,
                        (quantityInBasket * price).formatPrice()
                )
                // Opens tab index 2 through the navigation host. onClick and openBasketTab use the
                // same index.
                btnGoToBasket.setOnClickListener { getNavigationHost().onPositionClick(2, "FAKE_CLICK") }
                val product = getPresenter().getCurrentProduct()
                // The stepper listeners are replaced only when a product is loaded, so with no
                // current product any earlier listeners stay in place.
                if (product != null) {
                    imgIncreaseCartQuantity.setOnClickListener {
                        getPresenter().updateBasketQuantity(product, false, getPresenter().getAnalyticsSource())
                    }
                    imgDecreaseCartQuantity.setOnClickListener {
                        getPresenter().updateBasketQuantity(product, true, getPresenter().getAnalyticsSource())
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity. The same callback is given to
     * the interactor and used for thrown exceptions, so both failure paths show the same toast.
     */
    private fun launchAr(previewAr: String) {
        val activity = activity
        if (activity != null) {
            val interactor = ArInteractor(activity)
            val exceptionCallback: (Exception) -> Unit = { showToast(R.string.ar_exception_install_services) }
            interactor.setExceptionCallback(exceptionCallback)
            try {
                if (interactor.isArSupported()) {
                    val intent = interactor.createArIntent(previewAr)
                    getPresenter().trackArLaunch()
                    // The flag is set before startActivity so that onResume can report the AR
                    // session as closed when the user comes back.
                    arLaunched = true
                    startActivity(intent)
                } else {
                    showToast(R.string.ar_exception_install_services)
                }
            } catch (e: Exception) {
                exceptionCallback(e)
            }
        }
    }

    /**
     * Returns null when the product or its installment info is missing, so callers must handle the
     * missing dialog data. A product without header images gets an empty image string.
     */
    private fun createInstallmentProduct(product: Product?): InstallmentProduct? {
        val installment = product?.priceBlockInfo?.installment ?: return null
        return InstallmentProduct(
                product.name,
                product.productId,
                product.articul,
                product.imageHeader.images.firstOrNull() ?: "",
                installment,
                product.set?.additionalItems,
                product.set?.baseItems,
                product.status.status
        )
    }

    /**
     * Dispatches on the informer type string. Types that match none of the three constants are
     * ignored.
     */
    private fun onInformerUiItemClick(
        informerItem: ProductInformerBlockItem.InformerItemUI,
        suitableProductsPopup: Product.SuitableProductsPopup?
    ) {
        when (informerItem.type) {
            ProductInformerBlockAdapter.InformerType.CATEGORY.type -> {
                getPresenter().openCatalog(category = informerItem.value)
            }
            // The anchor type opens the suitable-products sheet only when the popup exists, is
            // flagged to show and a product is loaded. Both tracking calls run before the sheet is
            // shown.
            ProductInformerBlockAdapter.InformerType.ANCHOR.type -> {
                if (suitableProductsPopup != null && suitableProductsPopup.showPopup) {
                    val product = getPresenter().getCurrentProduct()
                    if (product != null) {
                        getPresenter().trackSuitableProductsOpen()
                        getPresenter().trackBedBase(BedBase.BedBaseType.CLICK_INFORMER)
                        SuitableDialogBS.newInstance(product, PageType.ItemDetails)
                                .show(childFragmentManager, ProductDetailsFragment::class.simpleName)
                    }
                }
            }
            ProductInformerBlockAdapter.InformerType.URL.type -> {
                getPresenter().openUrl(informerItem.value)
            }
        }
    }

    /**
     * Same dispatch as onInformerUiItemClick but for the domain informer model, where value is
     * nullable. A URL informer without a value is skipped.
     */
    private fun onInformerItemClick(
        informerItem: Product.InformerItem,
        suitableProductsPopup: Product.SuitableProductsPopup?
    ) {
        when (informerItem.type) {
            ProductInformerBlockAdapter.InformerType.CATEGORY.type -> {
                getPresenter().openCatalog(category = informerItem.value)
            }
            ProductInformerBlockAdapter.InformerType.ANCHOR.type -> {
                if (suitableProductsPopup != null && suitableProductsPopup.showPopup) {
                    val product = getPresenter().getCurrentProduct()
                    if (product != null) {
                        getPresenter().trackSuitableProductsOpen()
                        getPresenter().trackBedBase(BedBase.BedBaseType.CLICK_INFORMER)
                        SuitableDialogBS.newInstance(product, PageType.ItemDetails)
                                .show(childFragmentManager, ProductDetailsFragment::class.simpleName)
                    }
                }
            }
            ProductInformerBlockAdapter.InformerType.URL.type -> {
                val value = informerItem.value
                if (value != null) {
                    getPresenter().openUrl(value)
                }
            }
        }
    }

    private fun openArPreview(previewAr: String) {
        getPresenter().openArPreview(previewAr)
    }

    /**
     * Called from onFragmentStart, so the product is loaded again every time the fragment starts.
     */
    private fun reloadProduct() = getPresenter().loadProduct()

    private var previewDisposable : Disposable? = null

    /**
     * Row shown at the top for products that cannot be bought, together with the buy-offline text.
     */
    private fun addNotAvailableInfoBlock(product: Product) {
        adapter.addAdapter(
            ProductNotAvailableInfoBlockAdapter(
                product = product,
                buyOfflineText = buildBuyOfflineText()
            )
        )
    }

    /**
     * The toolbar name and back button are set only when presenter.e1() returns false. The
     * favorite item is hidden whenever a size title exists, and its icon is updated in every case.
     */
    private fun setupToolbar(name: String, isFavorite: Boolean) {
        if (!presenter.e1()) {
            with(viewBinding) {
                toolbar.setup(name = name, showBackButton = true, onBackClicked = ::onBackPressed)
            }
        }
        favoriteMenuItem?.run {
            isVisible = getSizeTitle() == null
            icon = getFavoriteIcon(isFavorite)
        }
    }

    /**
     * Removes every child so the next build starts from an empty list. The loop variable is an
     * adapter, not a number.
     */
    private fun clearAdapters() {
        adapter.apply {
            for (index in adapters) removeAdapter(index)
        }
    }

    /**
     * The index points at the last row in the list right after the loading adapter is added.
     * Example: if the concatenated list holds 42 rows after these two calls, collectionIndex
     * becomes 41.
     */
    private fun addFirstLoadingBlock() {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(getLoadingAdapter())
            collectionIndex = adapter.itemCount - 1
        }
    }

    private fun addAllSectionGoodsBlock(parentId: String) {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(ProductAllSectionsGoodsBlockAdapter { presenter.onAllSectionGoodsClicked(parentId) })
        }
    }

    /**
     * Uses a transparent window background so the layout's own shape is what shows. Cancelling the
     * sheet calls presenter.q3().
     */
    private fun createArInfoDialog() {
        arInfoDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        arInfoDialog?.setContentView(R.layout.bottom_ar_info)
        arInfoDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        arInfoDialog?.setOnCancelListener { presenter.q3() }
    }

    /**
     * Records the last row position after the second loading adapter is added, in the same way as
     * addFirstLoadingBlock, into buyWithIndex.
     */
    private fun addSecondLoadingBlock() {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(getLoadingCollectionAdapter())
            buyWithIndex = adapter.itemCount - 1
        }
    }

    /**
     * Adds a spacer, a characteristics header and the attribute rows. Taps on the attributes go to
     * presenter.W1().
     */
    private fun addAttributesBlock(attributes: List<Product.Attribute>) {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(BaseHeaderBlockAdapter(itemName = getString(R.string.product_details_characteristics_header_title)))
            addAdapter(ProductAttributesBlockAdapter(attributes = attributes, listener = { presenter.W1() }))
        }
    }

    /**
     * Empty lists add nothing. The header shows the name of the colour marked as current, or no
     * name when none is marked.
     */
    private fun addColorsBlock(colors: List<Product.Color>) {
        if (colors.isEmpty()) return
        val currentColorName = colors.firstOrNull { it.isCurrent }?.name ?: ""
        val colorsHeaderTitle = getString(R.string.product_details_colors_header_title, currentColorName)
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_10))
            addAdapter(BaseHeaderBlockAdapter(itemName = colorsHeaderTitle))
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
            addAdapter(ProductColorsBlockAdapter(colors) { id, name -> presenter.e2(id, name) })
        }
    }

    /**
     * Adds nothing when the set has no base items. The set rows, header, optional warning and
     * extra-products button are all added in this one pass.
     */
    private fun addCompleteSetBlock(product: Product) {
        val baseItems = product.set?.baseItems ?: return
        if (baseItems.isEmpty()) return
        adapter.run {
            val notAvailableSetElements = baseItems.filter { !it.enough }
            val baseItemsSize = baseItems.size
            val notAvailableSetElementsSize = notAvailableSetElements.size
            // The warning appears only when some, but not all, base items are short. Example: 3
            // base items with 1 not enough shows it; with 0 or 3 not enough only a 24 spacer is
            // added.
            if (notAvailableSetElementsSize in 1 until baseItemsSize) {
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
                addAdapter(ProductSetNotAvailableBlockAdapter())
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            } else {
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            }
            addAdapter(BaseHeaderBlockAdapter(getString(R.string.product_details_complete_set_header_title)))
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
            addAdapter(CompleteSetAdapter(baseItems) { id -> presenter.j2(id) })
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            // Without the new design, the button rebuilds the set items. With it, an accessories
            // button is added, and only when the set has additional items.
            if (!product.showNewDesignComplects.orFalse()) {
                addAdapter(AdditionalProductsButtonAdapter({
                    refreshSetItems(product)
                }, getString(R.string.buuld_your_set_additional_products_title)))
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            } else {
                if (product.showNewDesignComplects.orFalse()) {
                    // Null when the set or its additional list is missing; the == true check below
                    // treats null as false.
                    val hasAdditionalItems = product.set?.additionalItems?.isNotEmpty()
                    if (hasAdditionalItems == true) {
                        addAdapter(
                            AdditionalProductsButtonAdapter(
                                { requestProductSet(product) },
                                getString(R.string.product_details_accessories_title_text)
                            )
                        )
                        addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
                    }
                }
            }
            // The divider closes the set block in both design branches.
            addAdapter(BaseDividerBlockAdapter())
        }
    }

    /**
     * Adds nothing when delivery data is missing or is3ArButtonShowed is true. showProductDetails
     * passes whether discount data exists in that position, so discounted products get no delivery
     * block.
     */
    private fun addDeliveryBlock(
        delivery: Product.ExtendedStatus?,
        isDDD: Boolean,
        productCount: Int,
        is3ArButtonShowed: Boolean,
        isPickup: Boolean
    ) {
        if (delivery == null) return
        if (is3ArButtonShowed) return
        adapter.run {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            // The store, delivery and points callbacks each make two presenter calls, in the order
            // written.
            deliveryAdapter = ProductDeliveryBlockAdapter(
                deliveryData = delivery,
                isDDD = isDDD,
                productCount = productCount,
                isPickup = isPickup,
                onShowStoresClickListener = {
                    presenter.Y2(it)
                    presenter.I3()
                },
                onShowDeliveryClickListener = {
                    presenter.S2()
                    presenter.I3()
                },
                onShowPointsClickListener = { presenter.a3(it); presenter.N3() }
            )
            // deliveryAdapter was assigned on the previous statement.
            adapter.addAdapter(deliveryAdapter!!)
        }
    }

    private val allCollectionBlockAdapter2 by fastLazy { LoadingCollectionBlockAdapter(this) }

    private var imageViewerSubscription: Disposable? = null

    /**
     * No discount data means no block. Otherwise the discount row is added after two spacers of 16
     * and 12.
     */
    private fun setupDiscountData(discountData: Product.DiscountData?) {
        discountData ?: return

        adapter.addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))

        adapter.addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
        adapter.addAdapter(
            ProductDiscountBlockAdapter(
                discountData,
                { presenter.onDiscountInfoClick() },
                { presenter.onDiscountShopClick(discountData.shop) },
            )
        )
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     * managerPhone is whatever showProductDetails last stored.
     */
    private fun dialPhone() {
        presenter.onPhoneCallClick()
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$managerPhone")))
    }

    /**
     * The feedback section opens with a divider framed by two spacers of 24.
     */
    private fun setupFeedbackBlock(feedBack: Product.Feedback) {
        adapter.addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
        adapter.addAdapter(BaseDividerBlockAdapter())
        adapter.addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))

        // Review votes pass +1 or -1 with the source given by the row. Both vote kinds read the
        // same vote map from getFeedbackVotes.
        val reviewVotesListener = object : ReviewsAdapter.OnVoteClickListener {
            override fun onDislikeClick(item: Product.Feedback.FeedbackItem, from: EventValue.QAFrom): Completable = presenter.voteFeedback(item.id, -1, from)

            override fun onLikeClick(item: Product.Feedback.FeedbackItem, from: EventValue.QAFrom): Completable = presenter.voteFeedback(item.id, 1, from)

            override fun getVotedItems(): HashMap<Long, Boolean> = presenter.getFeedbackVotes()
        }

        // Question votes always use the QUESTION source, whatever row they come from.
        val questionVotesListener = object : QuestionsAdapter.OnVoteClickListener {
            override fun onDislikeClick(item: Product.Feedback.FeedbackItem): Completable = presenter.voteFeedback(item.id, -1, EventValue.QAFrom.QUESTION)

            override fun onLikeClick(item: Product.Feedback.FeedbackItem): Completable = presenter.voteFeedback(item.id, 1, EventValue.QAFrom.QUESTION)

            override fun getVotedItems(): HashMap<Long, Boolean> = presenter.getFeedbackVotes()
        }

        val feedbackAdapter = ProductFeedbackBlockAdapter(
            feedBack,
            { presenter.onShowAllFeedbackClick() },
            { id -> presenter.onFeedbackClick(id?.toString() ?: "") },
            { item, from -> presenter.onReplyClick(item, from) },
            { item, expanded -> presenter.onFeedbackExpanded(item, expanded) },
            { item, _ -> presenter.onReportClick(item) },
            { position, view, images ->
                getImageSliderSubject(this).onNext(
                    TrackImageSlider(
                        position,
                        view,
                        Pair(images, true),
                        false
                    )
                )
                presenter.onFeedbackImagesOpened()
            },
            reviewVotesListener,
            { id ->
                presenter.onCommentClick()
                onCommentSelected(this, id)
            },
            questionVotesListener,
            { presenter.onWriteFeedbackClick("bottom") },
            { presenter.onAskQuestionClick() },
            { position: Int -> presenter.onFeedbackTabSelected(if (position == 0) "feedback" else "faq") }
        )
        // Kept as a field so the feedback block can be reached after the list has been built.
        feedbackBlockAdapter = feedbackAdapter

        adapter.addAdapter(feedbackAdapter)
    }

    /**
     * The camera notice is shown before AR starts, and launchAr still checks for an attached
     * activity and AR support.
     */
    private fun showArPreview(previewAr: String) {
        val textMsg = getString(R.string.product_details_ar_for_this_fun_need_camera)

        showToast(textMsg)

        launchAr(previewAr)
    }

    /**
     * The header adapter gets the screen width and the AR support flag at build time. A later
     * change in either needs a rebuild to take effect.
     */
    private fun setupHeader(headerImage: Product.ImageHeader) {
        adapter.addAdapter(
            ProductHeaderBlockAdapter(
                headerImage,
                { position, view, images ->
                    getImageSliderSubject(this).onNext(
                        TrackImageSlider(
                            position,
                            view,
                            Pair(images, true),
                            false
                        )
                    )
                    presenter.onHeaderImagesOpened()
                },
                { url -> presenter.onHeaderLinkClick(url) },
                { presenter.onHeaderClick() },
                { openArPreview(this, headerImage.previewAr) },
                { tagId: Long -> showTagDetails(tagId) },
                screenWidth = Utils.getScreenWidth(context),
                isArDevice = presenter.isArSupported(),
                popupCallback = ::copyArticul,
                swipeListener = { direction ->
                    presenter.onHeaderSwipe(direction)
                }
            )
        )
    }

    /**
     * The clip label is empty; only the articul text itself is placed on the clipboard. The
     * presenter is notified before the copy, and the toast confirms it after.
     */
    private fun copyArticul(articul: String) {
        presenter.onCopyArticulClick()

        val clipboard = clipboardManager
        val clip = ClipData.newPlainText("", articul)
        clipboard.setPrimaryClip(clip)

        val mesg = getString(R.string.product_details_copy_articul)
        showToast(mesg)
    }

    /**
     * The sheet is created once and reused. The container is hidden when the product has no
     * plashka, and the click handler is set again on every call.
     */
    private fun setupHelpWithKitchen(plashka: Plashka?) {
        if (bottomSheet == null) {
            createHelpDialog()
        }

        with(viewBinding) {

            helpWithKitchenContainer.showIf(plashka != null)

            helpWithKitchenTitle.text = plashka?.title

            helpWithKitchenTitle.setOnClickListener { _ ->

                val bottomSheetItemTitle = bottomSheet?.findViewById<AppCompatTextView>(R.id.servicesTitleText)
                // The title and service list are read from the plashka captured when this listener
                // was set, so a later product replaces them only through a new call to
                // setupHelpWithKitchen.
                bottomSheetItemTitle?.text = plashka?.title
                servicesAdapter.setServices(plashka?.services ?: emptyList())
                // Notifies a change only for as many rows as the new list has. With no services
                // the count is 0.
                servicesAdapter.notifyItemRangeChanged(0, plashka?.services?.size ?: 0)
                bottomSheet?.show()
            }
        }
    }

    private val servicesAdapter: AdapterServicesByKitchen by fastLazy { AdapterServicesByKitchen(this) }

    /**
     * Builds the help sheet. The transparent window background lets the layout's own shape show
     * through.
     */
    private fun createHelpDialog() {
        bottomSheet = BottomSheetDialog(
            requireContext(),
            R.style.CustomBottomSheetDialog
        )

        bottomSheet
            ?.setContentView(R.layout.bottom_help_with_kitchen_item)

        bottomSheet
            ?.window
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val rv = bottomSheet
            ?.findViewById<RecyclerView>(R.id.servicesRecyclerView)

        // The services list gets its adapter and a vertical divider only if the layout contains
        // servicesRecyclerView.
        rv?.let {
            it.adapter = servicesAdapter

            val dividerItemDecoration = DividerItemDecoration(
                it.context,
                DividerItemDecoration.VERTICAL
            )

            // The !! throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(
                requireContext().getDrawableCompat(R.drawable.divider_item_color)!!
            )

            it.addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Disposes any earlier subscription first, because both showProductInfo and showProductDetails
     * call this and would otherwise stack viewers.
     */
    private fun subscribeImageViewer() {
        imageViewerSubscription?.dispose()
        // throttleFirst keeps the first request in each one-second window. Example: taps at 0 ms,
        // 400 ms and 1200 ms open the viewer for the first and third only. Results are delivered
        // on the main thread.
        imageViewerSubscription = photosProductSubject
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { slider ->
                    openImageViewer(
                        slider.pos,
                        slider.view,
                        slider.pair.first,
                        slider.pair.second,
                        { position: Int ->
                            slider.view.scrollToPosition(position)
                        },
                        {
                            // When the viewer closes, the source list scrolls to the last viewed
                            // position and then redraws all of its rows.
                            slider.view.adapter?.notifyDataSetChanged()
                        })
                }
            )
    }

    private val articul2 by lazy { argument<String>(BRAND) }

    private val bannerAdapter by lazy { argument<String>(CATEGORY) }

    private val deliveryText by lazy { argument<String>(DELIVERY_TEXT) }

    /**
     * Created on first use from the fragment's context, so the first access needs the fragment to
     * be attached.
     */
    private val clipboardManager by lazy { requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    private var similarPosition = 0

    /**
     * A null or empty list adds nothing. Taps go to bindInformerItem together with the popup
     * passed here.
     */
    private fun addInformerBlock(informerItems: List<Product.InformerItem>?, suitableProductsPopup: Product.SuitableProductsPopup) {
        if (informerItems == null || informerItems.isEmpty()) return

        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            addAdapter(ProductInformerBlockAdapter(informerItems) { informer -> this@ProductDetailsFragment.bindInformerItem(informer, suitableProductsPopup) })
        }
    }

    /**
     * Header row that shows the buy-offline text from buildBuyOfflineText, set in the given font.
     */
    private fun addTitleBlock() {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(BaseHeaderBlockAdapter(buildBuyOfflineText(), R.font.vk_roboto_regular, 1))
        }
    }

    /**
     * The spacing above the price depends on the flags. needToShowDevider adds 4; the next spacer
     * is 4 for a non-variation and 24 for a variation; then 20 follows. Example: both flags true
     * gives 4 + 24 + 20 before the price row.
     */
    private fun addPriceBlock(priceBlock: Product.PriceBlock, statusProduct: Product.Status, needToShowDevider: Boolean, discountProduct: Boolean, isProductVariation: Boolean) {
        adapter.apply {
            if (needToShowDevider) {
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_4))
            }
            if (!isProductVariation) {
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_4))
            } else {
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            }
        }
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_20))
            // The new price adapter replaces the stored reference and is added to the list in one
            // step.
            priceBlockAdapter  = ProductPriceBlockAdapter(priceBlock, statusProduct, discountProduct) { presenter.L2() }.also { addAdapter(it) }
        }
    }

    /**
     * Nothing is added unless advantages exist and needToShow is true. The adapter is stored so
     * its tooltips can be dismissed later.
     */
    private fun addAdvantagesBlock(productAdvantages: Product.Advantages?) {
        productAdvantages?.takeIf { it.needToShow }?.let { advantages ->
            adapter.addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            advantagesAdapter = ProductAdvantagesAdapter(advantages.items).also { adapter.addAdapter(it) }
        }
    }

    private fun addHeaderBlock(subtitle: String) {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            addAdapter(BaseHeaderBlockAdapter(subtitle))
        }
    }

    /**
     * Added only when the promo exists and has at least one group. updatePromo later finds this
     * child by its type.
     */
    private fun addPromoBlock(promoBlock: Product.Promo?) {
        if (promoBlock != null && !promoBlock.groups.isNullOrEmpty()) {
            adapter.addAdapter(ProductPromoBlockAdapter(promoBlock, { presenter.l2() }, { index, itemId, count ->
                presenter.n2(index, itemId, count)
            }, { presenter.m2() }, { articul -> presenter.b2(articul) }))
        }
    }

    /**
     * The rating row is placed between spacers of 10 and 16, followed by a divider.
     */
    private fun addRatingBlock(ratingBlock: Product.RatingBlock) {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_10))
            addAdapter(ProductRatingsBlockAdapter(ratingBlock) {
                this@ProductDetailsFragment.presenter.Q2("top")
            })
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            addAdapter(BaseDividerBlockAdapter())
        }
    }

    /**
     * Picks one of four icons based on the favorite state and presenter.e1().
     */
    private fun getFavoriteIcon(isFavorite: Boolean) = requireContext().getDrawableCompat(if (isFavorite) {
            if (this@ProductDetailsFragment.presenter.e1()) R.drawable.ic_favorite_active_kt3
            else R.drawable.ic_favorites_fill_vector
        } else {
            if (this@ProductDetailsFragment.presenter.e1()) R.drawable.ic_favorite_disabled_kt3
            else R.drawable.ic_favorites_vector_dark
        })

    /**
     * Null or empty lists add nothing. offerPosition is the last row index after the related
     * adapter is added, for the scroll listener.
     */
    private fun addOffersBlock(collections: List<String>?) {
        collections ?: return
        if (collections.isEmpty()) return

        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(relatedAdapter)
            offerPosition = adapter.itemCount - 1
        }
    }

    private fun addRelationsBlock(relations: List<Product.Relation>, isDiscount: Boolean) {
        // Relations with a delivery block are kept only for non-discount products that have relations
        val filteredCollections = when {
            // Example: for a discount product, relations with deliveryBlock == true are dropped,
            // while those with false or null are kept.
            isDiscount || !hasRelations -> relations.filter { it.deliveryBlock != true }
            else -> relations
        }
        adapter.apply {
            addAdapter(BaseDividerBlockAdapter())
            addAdapter(ProductRelationsBlockAdapter(filteredCollections, {
                presenter.X1()
            }, {
                presenter.Z1()
            }, {
                presenter.a2()
            }) { filter, name, value ->
                presenter.L3(name)
                presenter.W2(filter, value)
            })
        }
    }

    /**
     * An empty list adds nothing. Photo taps go through the throttled subject before the presenter
     * is notified.
     */
    private fun addReviewsPhotosBlock(reviewsPhotosBlock: List<Product.Feedback.UsersPhotoItem>) {
        if (reviewsPhotosBlock.isEmpty()) return

        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(BaseDividerBlockAdapter())
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_20))
            addAdapter(BaseHeaderBlockAdapter(getString(R.string.product_details_users_photos_header_title)))
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
            addAdapter(ProductReviewsBlockAdapter(reviewsPhotosBlock) { position, recyclerView, list ->
                photosProductSubject.onNext(TrackImageSlider(position, recyclerView, Pair(list, true), true))
                presenter.Z3()
            })
        }
    }

    /**
     * Places the similar-products block in one of two ways. With relations it comes after an
     * 8/divider/16 lead-in. Without them it is framed by two 24 spacers and presenter.r1() is
     * called. similarPosition is recorded in both cases.
     */
    private fun addRelationsLoadingBlock() {
        adapter.apply {
            if (hasRelations) {
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_8))
                addAdapter(BaseDividerBlockAdapter())
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
                addAdapter(similarAdapter)

                similarPosition = adapter.itemCount - 1
            } else {
                val space24 = SpacingValue.SPACE_24
                addAdapter(BaseSpaceBlockAdapter(space24))
                addAdapter(similarAdapter)
                similarPosition = adapter.itemCount - 1
                addAdapter(BaseSpaceBlockAdapter(space24))

                presenter.r1()
            }
        }
    }

    /**
     * Returns unless the size list is non-empty. sortedByDescending on the Boolean puts available
     * sizes first and keeps the original order within each group.
     */
    private fun addSizesBlock(sizes: Product.Sizes) {
        sizes.items?.takeIf { it.isNotEmpty() } ?: return

        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(BaseHeaderBlockAdapter(sizes.title ?: ""))
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
            addAdapter(ProductSizesBlockAdapter(sizes.items?.sortedByDescending { it.isAvailable } ?: emptyList()) { articul, sizeTitle ->
                this@ProductDetailsFragment.presenter.e2(articul)
            })
        }
    }

    /**
     * Empty tag lists add nothing. The adapter is stored so clearBlockAdapters can refresh it.
     */
    private fun addTagsBlock(tagsBlock: List<Tag>) {
        if (tagsBlock.isEmpty()) return

        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            tagsAdapter = ProductTagsBlockAdapter(tagsBlock, { tagTitle, tagDescriptionLink ->
                presenter.R2(tagDescriptionLink)
                presenter.n3(tagTitle, tagDescriptionLink)
            }, {
                presenter.R2(it)
            }, {
                presenter.C3(it)
            }, {
                presenter.r3(it)
            }).also { addAdapter(it) }
        }
    }

    private var _binding: FragmentProductDetailsBinding? = null

    private val relatedAdapterLazy: Lazy<LoadingCollectionBlockAdapter> = lazy { relatedProductsAdapter }

    private val similarAdapterLazy: Lazy<LoadingCollectionBlockAdapter> = lazy { similarBlockAdapter }

    private val recommendedAdapterLazy: Lazy<RecommendedProductBlockAdapter> = lazy { recommendedProductBlockAdapter }

    private val defaultProductIdLazy: Lazy<String> = lazy { productId }

    private val retailRocketTypeLazy: Lazy<RetailRocketType?> = lazy { retailType }

    private val searchTermLazy: Lazy<String?> = lazy { arguments?.getString("ARG_SEARCH_QUERY") }

    /**
     * Items are laid out at half the screen width, and a tap opens the product by its articul.
     */
    private fun addTypesBindingBlocks(typesBinding: Product.TypesBinding) {
        adapter.apply {
            // Spacer
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            // Types Bindings Header
            addAdapter(
                BaseHeaderBlockAdapter(
                    typesBinding.title.toString()
                )
            )
            // Spacer
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
            // Types Bindings Items
            addAdapter(TypesBindingBlockAdapter(
                typesBinding.items.orEmpty(),
                Utils.getScreenWidth(context) / 2,
                { articul: String ->
                    presenter.openProductByArticul(articul)
                },
            ))
        }
    }

    /**
     * Falls back to the product_id argument read at creation.
     */
    private fun getDefaultProductId(): String = defaultProductIdLazy.value

    /**
     * Builds the share message from the loaded product when there is one. The articul falls back
     * to brand, and the code shown falls back to the product id. A failed share shows an error
     * toast, and the presenter is notified of the share in every case.
     */
    private fun shareProduct() {
        val productId = presenter.product?.productId ?: getDefaultProductId()
        val articul = presenter.product?.articul ?: brand
        val code = getString(R.string.msg_share_product_code, articul ?: productId)
        val link = "https://shop.example/search/?search=${articul ?: productId}&share=1"
        val message = "\n$productName\n$code\n$link\n${getString(R.string.msg_share_from_app)}"
        requireContext().shareText(message, error = {
            showToast(requireContext().getString(R.string.appeal_message_send_error))
        })
        presenter.onProductShared()
    }

    private fun getRecommendedAdapter(): RecommendedProductBlockAdapter = recommendedAdapterLazy.value

    /**
     * The presenter is notified before it is asked to load the set for this product's id.
     */
    private fun requestProductSet(product: Product) {
        val upSellCodes = mutableListOf<String>()
        val interestingCodes = mutableListOf(product.articul ?: product.productId)
        product.set
            ?.additionalItems
            ?.map { it.articul.toString() }
            ?.let {
                upSellCodes += it
                upSellCodes += interestingCodes
            }
        presenter.onProductSetRequested()
        presenter.loadProductSet(productId = product.productId)
    }

    private fun getRelatedAdapter(): LoadingCollectionBlockAdapter = relatedAdapterLazy.value

    /**
     * The sheet is forced to the expanded state before it is shown. Its click listeners are set
     * again on every call, so each one uses the current previewAr.
     */
    private fun showArInfoDialog(previewAr: String) {
        presenter.onArInfoShown()
        // The dialog is created lazily on first use
        if (arInfoDialog == null) {
            createArInfoDialog()
        }
        arInfoDialog?.apply {
            val behaviorArInfo = behavior
            behaviorArInfo.state = BottomSheetBehavior.STATE_EXPANDED
            show()
            // Any link tap inside the text closes the sheet.
            findViewById<AppCompatTextView>(R.id.textLinks)?.setOnLinkClickListener {
                dismiss()
            }
            findViewById<View>(R.id.btnLearnHowToUseAr)?.setOnClickListener { view ->
                run {
                    onArLearnClick(this, this@ProductDetailsFragment, previewAr, view)
                }
            }
            findViewById<MaterialButton>(R.id.arTryInRoom)?.setOnClickListener { view ->
                run {
                    onArTryInRoomClick(this, this@ProductDetailsFragment, previewAr, view)
                }
            }
        }
    }

    /**
     * The dialog is closed before the presenter handles the learn click, so the next screen does
     * not open under the sheet.
     */
    private fun onArLearnClick(
        dialog: BottomSheetDialog,
        fragment: ProductDetailsFragment,
        previewAr: String,
        view: View
    ) {
        dialog.dismiss()
        fragment.presenter.onLearnHowToUseArClick(previewAr)
    }

    private fun hideWarningLayout() {
        viewBinding.warningLayout.root.gone()
    }

    private fun getRetailRocketType(): RetailRocketType? = retailRocketTypeLazy.value

    /**
     * Marks AR as launched in the presenter before asking it to open AR, after closing the sheet.
     */
    private fun onArTryInRoomClick(
        dialog: BottomSheetDialog,
        fragment: ProductDetailsFragment,
        previewAr: String,
        view: View
    ) {
        dialog.dismiss()
        fragment.presenter.setArLaunched(true)
        fragment.presenter.openAr(previewAr)
    }

    private fun getSimilarAdapter(): LoadingCollectionBlockAdapter = similarAdapterLazy.value

    /**
     * Reasons are loaded for the given comment id (null is allowed), and the chosen complaint goes
     * to the presenter.
     */
    private fun showComplainDialog(commentId: Long?) {
        BottomSheetComplainDialog(
            requireContext(),
            {
                presenter.loadComplaintReasons(commentId)
            },
            { complaint: Complaint ->
                presenter.sendComplaint(complaint)
            }
        )
    }

    private fun getSearchTerm(): String? = searchTermLazy.value

    /**
     * The title row is hidden when the title is null or empty. Each call creates a new dialog.
     */
    private fun showInfoDialog(message: String, title: String? = null) {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        val view = BottomDialogInfoBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.tvTitle.text = title ?: ""
        view.tvTitle.isVisible = !title.isNullOrEmpty()
        view.tvMessage.text = message

        view.btnClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * For buy-offline products, only the last part of the text is clickable. Example: a title of
     * length 10 and a last part of length 5 give a span from 10 to 15. Other statuses get the
     * plain "not available" text.
     */
    private fun getNotAvailableText(): CharSequence {
        return if (productStatus == ProductStatus.BUY_OFFLINE) {
            val title = requireContext().getString(R.string.title_buy_offline)
            val lastPart = requireContext().getString(R.string.title_buy_offline_last_part)
            SpannableString(title + lastPart).apply {
                // Only the last part of the text is clickable
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        presenter.onBuyOfflineClick()
                    }
                }, title.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            requireContext().getString(R.string.product_details_not_available)
        }
    }

    /**
     * Inverts isDelete into the add flag for the presenter and returns a Completable that is
     * already complete. The caller does not wait for the update.
     */
    override fun updateFavoriteState(productId: String, productName: String?, isDelete: Boolean): Completable = run {
        presenter.updateFavorite(productId, productName, !isDelete, false)
        Completable.complete()
    }

    //region --- Update Cart State ---
    override fun resetAddToCartButton() {
        // Resets the add button text to white and hides its progress, undoing showAddToCartError.
        with(viewBinding.incChangeProductQuantityContainer) {
            btnAddToCart.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_FFFFFF))
            lavAddToCartProgress.invisible()
        }
    }

    /**
     * Shows the quantity again and hides the spinner that showCartQuantityLoading turned on.
     */
    override fun showCartQuantity() {
        with(viewBinding.incChangeProductQuantityContainer) {
            tvCartQuantity.visible()
            lavChangeCartQuantityProgress.gone()
        }
    }

    override fun showMessageRes(message: Int) {
        showToastRes(message)
    }

    /**
     * Marks the button text red and shows the progress view.
     */
    override fun showAddToCartError() {
        with(viewBinding.incChangeProductQuantityContainer) {
            btnAddToCart.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_hoff))
            lavAddToCartProgress.visible()
        }
    }

    /**
     * Switches to the tab at index 2, the same index onClick uses.
     */
    override fun openBasketTab() {
        requireMainActivity().selectTab(2, "FAKE_CLICK")
    }

    /**
     * Swaps the quantity text for a spinner while the basket update is in progress.
     */
    override fun showCartQuantityLoading() {
        with(viewBinding.incChangeProductQuantityContainer) {
            tvCartQuantity.gone()
            lavChangeCartQuantityProgress.visible()
        }
    }

    //region --- products Collection ---
    override fun showCollection(collection: ProductsCollection) {
        // The collection is shown only when it has products and a title. Otherwise collectionIndex
        // becomes -1 so the scroll listener stops matching that row.
        if (collection.products.isNotEmpty() && collection.collectBy?.title != null) {
            loadingAdapter.setCollection(
                ProductsBlockModel(
                    collection.collectBy!!.title!!,
                    collection.products
                ),
                RetailRocketType.ALL_COLLECTION,
                "collection_kt",
                collection.markupId
            )
            presenter.onCollectionShown(collection)
        } else {
            collectionIndex = -1
        }
    }

    /**
     * An empty list resets buyWithIndex but still sends the empty block to the adapter.
     */
    override fun showBuyWithProducts(products: List<ProductSmall>) {
        if (products.isEmpty()) {
            buyWithIndex = -1
        }
        loadingCollectionAdapter.setProductsBlock(
            ProductsBlockModel(
                getString(R.string.product_details_buy_with_this_products_header),
                products
            ),
            RetailRocketType.BUY_WITH_THIS_PRODUCT_CARD,
            markupId = "RR"
        )
    }

    @ProvidePresenter
    fun providePresenter(): ProductDetailsPresenter = presenter

    override fun openDeeplinkScreen() {
        deeplinkService.openDeeplink(this)
    }

    /**
     * Removes the first child tagged "TAG_RELATED_ADAPTER", if there is one, then redraws the
     * whole list.
     */
    override fun removeRelatedBlock() {
        adapter.adapters
            .filterIsInstance<LoadingCollectionBlockAdapter>()
            .firstOrNull { it.tag == "TAG_RELATED_ADAPTER" }
            ?.let { adapter.removeAdapter(it) }
        adapter.notifyDataSetChanged()
    }

    /**
     * An empty list resets similarPosition to -1; the block is filled in either case.
     */
    override fun showSimilarProducts(products: List<ProductSmall>) {
        if (products.isEmpty()) {
            similarPosition = -1
        }
        getSimilarAdapter().setProductsBlock(
            ProductsBlockModel(
                getString(R.string.product_details_similar_products_header),
                products
            ),
            RetailRocketType.SIMILAR,
            markupId = "RR"
        )
    }

    override fun onProductClick(
        articul: String?,
        id: String?,
        title: String?,
        markupId: String?,
        retailType: RetailRocketType
    ) {
        presenter.openProduct(articul, id, retailType, markupId, title)
    }

    /**
     * Removes the first similar-products child found by its tag, then redraws the whole list.
     */
    override fun removeSimilarBlock() {
        adapter.adapters
            .filterIsInstance<LoadingCollectionBlockAdapter>()
            .firstOrNull { it.tag == "TAG_SIMILAR_ADAPTER" }
            ?.let { adapter.removeAdapter(it) }
        adapter.notifyDataSetChanged()
    }

    private var relatedBlockPosition = 0

    /**
     * Sets up the buttons, layout manager, adapter and toolbar. The adapter depends on
     * isNewDesignEnabled: the delegate list for the new design, the block ConcatAdapter otherwise.
     */
    override fun initProductDetails() {
        val trace = FirebasePerformance.startTrace("initProductDetails")
        getViewBinding().buyButton.setOnClickListener(this)
        getViewBinding().inBasket.setOnClickListener(this)
        getViewBinding().basketActionButton.setOnClickListener(this)
        getViewBinding().inBasketPlus.setOnClickListener(this)
        layoutManager = LinearLayoutManager(requireContext())
        getViewBinding().recyclerProductDetails.layoutManager = layoutManager
        getViewBinding().recyclerProductDetails.adapter =
            when (getPresenter().isNewDesignEnabled()) {
                true -> delegationAdapter
                false -> adapter
            }
        // Reports the blocks that become visible while scrolling to the presenter
        getViewBinding().recyclerProductDetails.doOnScroll { _, _, _ ->
            val pos = layoutManager?.findLastVisibleItemPosition()
            if (pos != null) {
                if (getPresenter().isNewDesignEnabled()) {
                    // In the new design, the item at the last visible row, or null when the row is
                    // out of range, is passed on as shown.
                    getPresenter().onItemShown(delegationAdapter.currentList.getOrNull(pos))
                }
            }
            // The checks run in order, so if two recorded indexes are equal only the first
            // matching report is sent. The feedback position reports through onOfferBlockShown.
            val offer = offerPosition
            if (pos == offer) {
                getPresenter().onOfferBlockShown()
            } else if (pos == collectionIndex) {
                getPresenter().onCollectionBlockShown()
            } else if (pos == getFeedbackPosition()) {
                getPresenter().onOfferBlockShown()
            } else if (pos == getInfoPosition()) {
                getPresenter().onInfoBlockShown()
            }
        }
        getViewBinding().recyclerProductDetails.setOnTouchListener { view, motionEvent ->
            onTouchReset(view, motionEvent)
        }
        // The quantity stepper starts hidden; updateBasketControls shows it when the product is in
        // the basket.
        getViewBinding().incChangeProductQuantityContainer.root.hide()
        initToolbar()
        trace.stop()
    }

    override fun updatePromo(promo: Product.Promo) {
        if (getPresenter().isNewDesignEnabled()) {
            // The new design finds the first promos item and changes it in place. Since the diff
            // callback only compares equality, notifyItemChanged is called directly to redraw that
            // row.
            delegationAdapter.currentList.withIndex()
                .firstOrNull { (_, value) -> value is ProductPromosBlockItem }
                ?.let { (position, value) ->
                    (value as ProductPromosBlockItem).apply {
                        this.promo = promo
                        this.promoItems = promo.toPromosBlockItem().promoItems
                        delegationAdapter.notifyItemChanged(position)
                    }
                }
        } else {
            // The block layout updates the promo adapter and then redraws all rows.
            adapter.adapters.firstOrNull { it is ProductPromoBlockAdapter }
                ?.let { (it as ProductPromoBlockAdapter).updatePromo(promo) }
            adapter.notifyDataSetChanged()
        }
    }

    override fun showProductDetails(productDetails: List<Diffable<Long>>) {
        delegationAdapter.w(productDetails)
    }

    override fun showRecommendedProducts(products: List<RecommendedProductModel>) {
        RecommendedProductsAddedBottomSheetDialog.newInstance(products)
            .showDialog(childFragmentManager)
    }

    /**
     * Each collection is updated only when it has products, so an empty list keeps whatever that
     * block already shows. The favorite icon is refreshed in every case.
     */
    override fun showProductBlocks(
        buyWithThisProducts: List<ProductSmall>,
        relatedProducts: List<ProductSmall>,
        similarProducts: List<ProductSmall>,
        allCollectionProducts: List<ProductSmall>,
        isFavorite: Boolean
    ) {
        if (buyWithThisProducts.isNotEmpty())
            getLoadingCollectionAdapter().updateProducts(
                buyWithThisProducts
            )

        if (similarProducts.isNotEmpty())
            getSimilarAdapter().updateProducts(
                similarProducts
            )

        if (allCollectionProducts.isNotEmpty())
            getLoadingAdapter().updateProducts(
                allCollectionProducts
            )

        if (relatedProducts.isNotEmpty())
            getRelatedAdapter().updateProducts(relatedProducts)

        favoriteMenuItem?.icon = getFavoriteIcon(isFavorite)
    }

    override fun setRelatedSheetOpen(isContentLoaded: Boolean) {
        this.isContentLoaded = isContentLoaded
    }

    /**
     * Sets the one-shot flag before the presenter call, so the next onResume shows the
     * suitable-products dialog.
     */
    override fun addToBasket(
        id: String,
        option: String?,
        blockName: String,
        pinSource: String
    ) {
        addingToBasket = true
        getPresenter().addToBasket(
            option,
            id,
            blockName = blockName, pinSource = pinSource
        )
    }

    /**
     * Removes the first child tagged "TAG_ALL_COLLECTION_ADAPTER", if there is one, then redraws
     * all rows.
     */
    override fun removeAllCollectionBlock() {
        adapter.adapters.filterIsInstance<LoadingCollectionBlockAdapter>()
            .firstOrNull { it.tag == "TAG_ALL_COLLECTION_ADAPTER" }
            ?.let {
                adapter.removeAdapter(it)
            }
        adapter.notifyDataSetChanged()
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        reloadProduct()
    }

    /**
     * The block waits until the lifecycle is at least STARTED. It shows the warning, waits 3000 ms
     * and then calls refreshView.
     */
    override fun showError(message: String) {
        lifecycleScope.launchWhenStarted {
            getViewBinding().warningLayout.warningText.text = message
            getViewBinding().warningLayout.root.visible()
            delay(3000L)
            refreshView()
        }
    }

    /**
     * inBasketPlus is always re-enabled, but inBasket only after getSetupDone() is true.
     */
    override fun hideProgress() {
        getViewBinding().root.withAutoTransition {
            getViewBinding().progress.root.gone()
            getViewBinding().inBasketPlus.enable()
            if (getSetupDone()) getViewBinding().inBasket.enable()
        }
    }

    /**
     * Popups tied to old rows are cleared before the progress overlay is shown and both basket
     * buttons are disabled.
     */
    override fun showProgress() {
        clearBlockAdapters()
        getViewBinding().root.withAutoTransition {
            getViewBinding().progress.root.visible()
            getViewBinding().inBasketPlus.disable()
            getViewBinding().inBasket.disable()
        }
    }

    override fun scrollToPosition(position: Int) {
        // Does nothing when there is no view binding.
        viewBinding?.recyclerProductDetails?.scrollToPosition(position)
    }

    override fun showArAdvertisingOnboarding(previewAr: String) {
        ArAdvertisingOnboardingBottomSheetDialog(requireContext()) {
            getPresenter().openArPreview(previewAr)
        }
    }

    /**
     * Does nothing while a refresh is pending. Otherwise the related sheet is marked open before
     * it is shown.
     */
    override fun showRelatedProducts(product: ProductSmall) {
        if (isPendingRefresh()) {
            return
        }

        setRelatedSheetOpen(true)
        RelatedProductsBottomSheetFragment.newInstance(product, PageType.ItemDetails)
            .show(
                childFragmentManager,
                RelatedProductsBottomSheetFragment::class.simpleName
            )
    }

    /**
     * Re-subscribes the image viewer before it refreshes the basket buttons from the product's
     * price, basket count, stock and status.
     */
    override fun showProductInfo(product: Product) {
        subscribeImageViewer()
        updateBasketControls2(
            product.price.new,
            product.quantityInBasket,
            product.inStock,
            product.status.isAvailable,
            product.isRecordFormForConsultation.orFalse()
        )
    }

    private fun updateBasketControls2(
        productPrice: Int,
        productCountInBasket: Int,
        productQuantity: Int,
        availability: Boolean,
        isRecordFormForConsultation: Boolean
    ) {
        with(viewBinding) {
            // The consultation form takes precedence over availability. Unavailable products get
            // the unavailable message and a grey background, and the button is hidden.
            when {
                isRecordFormForConsultation -> {
                    inBasket.text = getString(R.string.product_details_record_form_for_consultation_btn_text)
                    inBasket.background = requireContext().getDrawableCompat(R.drawable.round_red_fill)
                    inBasket.show()
                }
                availability.isTrue() -> {
                    inBasket.text =
                        getString(R.string.item_product_in_basket_for, "%,d".format(productPrice))
                    inBasket.background = requireContext().getDrawableCompat(R.drawable.round_red_fill)
                    inBasket.show()
                }
                availability.isFalse() -> {
                    inBasket.text = presenter.m1()?.getUnavailableMessage(requireContext())
                    inBasket.background =
                        requireContext().getDrawableCompat(R.drawable.round_gray_c0c0c0_fill_by_eight)
                    inBasket.hide()
                }
            }
            goToBasketText.text =
                getString(
                    R.string.product_details_go_to_basket_text,
                    productCountInBasket,
                    (productPrice * productCountInBasket).formatPrice()
                )
            // The go-to-basket button turns grey once the basket holds the whole stock. Example:
            // stock 2 with 2 in the basket is grey, while 1 in the basket stays red.
            val inBasketBackground = when {
                productQuantity <= productCountInBasket -> {
                    R.drawable.round_gray_off_button_fill
                }
                else -> {
                    R.drawable.round_red_fill
                }
            }
            goToBasketButton.background = requireContext().getDrawableCompat(inBasketBackground)
            // Exactly one of the add and go-to-basket containers is visible, depending on whether
            // the basket count is above zero. The size title chooses between the call-manager and
            // in-basket containers.
            inBasketCont.setVisibleIf(productCountInBasket <= 0)
            goToBasketContainer.setVisibleIf(productCountInBasket > 0)
            callManagerContainer.setVisibleIf(getSizeTitle().isNullOrEmpty().not())
            inBasketContainer.setVisibleIf(getSizeTitle().isNullOrEmpty())
        }
    }

    /**
     * Passes the position to the parent but always uses the tag "FAKE_CLICK", whatever tag it
     * received.
     */
    override fun onPositionClick(pos: Int, tag: String) =
        getParentCallback().onPositionClick(pos, "FAKE_CLICK")

    /**
     * The snackbar's own text is empty and its background transparent with no padding. The custom
     * layout is inserted as its first child and is what the user sees.
     */
    override fun showCustomSnackbar() {
        val snackbar = Snackbar.make(getViewBinding().snackBarContainer, "", Snackbar.LENGTH_LONG)
        val customView =
            LayoutInflater.from(context).inflate(R.layout.snackbar_custom, null)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setBackgroundColor(requireContext().resources.getColor(R.color.transparent))
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

    /**
     * The favorite change is applied to all four product collection adapters, whichever of them
     * holds the articul.
     */
    override fun updateProductInBlocks(articul: String) {
        getRelatedAdapter().updateFavoriteState(articul)
        getLoadingCollectionAdapter().updateFavoriteState(articul)
        getSimilarAdapter().updateFavoriteState(articul)
        getLoadingAdapter().updateFavoriteState(articul)
    }

    /**
     * An empty list resets relatedBlockPosition to -1 but still fills the block.
     */
    override fun showRelatedProductsBlock(products: List<ProductSmall>) {
        if (products.isEmpty()) {
            relatedBlockPosition = -1
        }
        getRelatedAdapter().setProductsBlock(
            ProductsBlockModel(
                title = getString(R.string.product_details_related_products_header),
                products = products,

                )
        )
    }

    private var searchQuery: String? = null

    private var loadDisposable: Disposable? = null

    /**
     * Registered in a field initializer, as the AndroidX result API requires registration before
     * the fragment is created. The presenter is called only when every requested permission is
     * granted; an empty result map also passes, since all on an empty collection is true.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            presenter.onCameraPermissionGranted(lastSharedArticul)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateProductDetails")
        App.appComponent.productDetailsBuilder()
            .productId(getDefaultProductId())
            .category(getCategory())
            .articul(getArticul())
            .brand(getBrand())
            .sizeTitle(getSizeTitle())
            .retailRocketType(getRetailRocketType())
            .fallbackArticul(getFallbackArticul())
            .productTitle(getProductTitle())
            .priceText(getPriceText())
            .navigateFrom(getNavigateFrom())
            .category(getCategory())
            .deliveryText(getDeliveryText())
            .router(router)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        searchQuery = arguments?.getString("ARG_SEARCH_QUERY")
        trace.stop()
    }

    /**
     * The binding is inflated without attaching it to the container and stored until
     * onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateProductDetails")
        _viewBinding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        val root = viewBinding.root
        trace.stop()
        return root
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before it is acted on, so a later resume does not repeat the
        // AR-closed report or the suitable dialog.
        if (arLaunched) {
            arLaunched = false
            presenter.onArClosed()
        }
        if (addingToBasket) {
            addingToBasket = false
            presenter.currentProduct?.let { product ->
                presenter.trackBedBase(typeBase = BedBase.BedBaseType.BACK_FROM_PAGE)
                SuitableDialogBS.newInstance(product, PageType.ItemDetails)
                    .show(childFragmentManager, ProductDetailsFragment::class.simpleName)
            }
        }
        // Called on every resume, after the one-shot flags are handled.
        presenter.onScreenResumed()
    }

    /**
     * Clearing the binding after super.onDestroyView stops references to the old view outliving
     * it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
        loadDisposable?.dispose()
    }

    /**
     * Dispatches by view id. Ids not listed are ignored, and the basket buttons do nothing while
     * no product is loaded.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.go_to_basket -> {
                presenter.onGoToBasketClicked()
                navigationHost.selectTab(2, "FAKE_CLICK")
            }
            R.id.callManagerBtn -> dialPhone()
            R.id.in_basket, R.id.in_basket_plus -> {
                presenter.currentProduct?.let { product ->
                    presenter.addProductToBasket(product, false, presenter.basketAddSource)
                }
            }
        }
    }

    /**
     * Rebuilds the whole block list for one product. hasRelations picks the layout: unavailable
     * products put the not-available info and similar products at the top, while available ones
     * list price, rating, delivery and similar products further down.
     */
    override fun showProductDetails(product: Product, isMoscow: Boolean) {
        hasRelations = when (product.isRecordFormForConsultation.orFalse()) {
            true -> true
            false -> product.status.isAvailable
        }
        productStatus = product.status.status
        productName = product.name

        clearAdapters()

        setupToolbar(product.name, product.isFavorite)
        // For a product that cannot be bought, the unavailable notice and the similar-products
        // block come before the header.
        if (!hasRelations) {
            addNotAvailableInfoBlock(product)
            addRelationsLoadingBlock()
        }
        setupHeader(product.imageHeader)
        if (!hasRelations) {
            addTitleBlock()
            // The all-sections goods link is skipped for buy-offline products, which can still
            // show a price below.
            if (!productStatus.isBuyOffline) {
                addAllSectionGoodsBlock(product.categoryId)
            }
        }
        // Colours, sizes and type bindings are left out for products with discount data.
        if (product.discountData == null) {
            addColorsBlock(product.colors ?: emptyList())
            product.sizes?.let { addSizesBlock(it) }
            product.typesBinding?.let { addTypesBindingBlocks(it) }
        }
        if (hasRelations || productStatus.isBuyOffline) {
            addPriceBlock(
                product.priceBlockInfo,
                product.status,
                needToShowDevider = !product.colors.isNullOrEmpty() &&
                        !product.sizes?.items.isNullOrEmpty() &&
                        !product.corners.isNullOrEmpty(),
                discountProduct = product.discountData != null,
                isProductVariation = !product.colors.isNullOrEmpty() &&
                        !product.sizes?.items.isNullOrEmpty() &&
                        !product.corners.isNullOrEmpty()
            )
            addHeaderBlock(product.name)
            addRatingBlock(product.ratingBlock)
        }
        addCompleteSetBlock(product)
        // For unavailable, non-buy-offline products, discount and tags are shown only when the
        // discount damage text is non-empty. All other products get them unconditionally.
        if (!hasRelations && !productStatus.isBuyOffline) {
            if (!product.discountData?.damage.isNullOrEmpty()) {
                setupDiscountData(product.discountData)
                addTagsBlock(product.tags ?: emptyList())
            }
        } else {
            setupDiscountData(product.discountData)
            addTagsBlock(product.tags ?: emptyList())
        }
        addInformerBlock(product.informer, product.suitableProductsPopup)
        addReviewsPhotosBlock(product.feedback.usersPhotos ?: emptyList())
        // The delivery block needs the product to be sellable or buy-offline, and not a
        // consultation-form product.
        if ((hasRelations || productStatus.isBuyOffline) &&
            !product.isRecordFormForConsultation.orFalse()
        ) {
            addDeliveryBlock(
                product.extendedStatus,
                product.isTdd,
                product.price.new,
                product.discountData != null,
                isMoscow
            )
        }
        addAdvantagesBlock(product.productAdvantages)
        addOffersBlock(product.collections.firstOrNull()?.items)
        addAttributesBlock(product.attributes)
        addRelationsBlock(product.relations ?: emptyList(), product.discountData != null)
        addPromoBlock(product.promo)
        // Available products get the similar block here. Unavailable ones already received it at
        // the top.
        if (hasRelations) {
            addRelationsLoadingBlock()
        }
        // The loading blocks come after the similar block, so their recorded row indexes reflect
        // everything added above them.
        addFirstLoadingBlock()
        addSecondLoadingBlock()
        setupFeedbackBlock(product.feedback)
        setupHelpWithKitchen(product.plashka)
        updateBasketControls(
            product.price.new,
            product.quantityInBasket,
            product.inStock,
            product.status.isAvailable,
            product.isRecordFormForConsultation.orFalse()
        )
        subscribeImageViewer()
        // The phone number is set last, so dialPhone uses an empty number for products without
        // discount data.
        managerPhone = product.discountData?.managerPhone ?: ""
    }

    /**
     * Stores the value before the request so that the permission callback can hand it to the
     * presenter.
     */
    override fun launchArPreview(previewAr: String) {
        lastSharedArticul = previewAr
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun showArInstructions(previewAr: String, isFirstOpen: Boolean) {
        ArInstructionsBottomSheetDialog(
            requireContext(),
            isFirstOpen,
        ) {
            presenter.onArOnboardingConfirmed(previewAr)
        }
    }

    /**
     * Shows nothing when the product cannot be turned into an installment product. Both cancel and
     * success re-enable the price block's buy button.
     */
    override fun showInstallmentDialog(product: Product) {
        val installmentProduct = product.toInstallmentProduct() ?: return
        val dialogFragment = InstallmentBottomSheetDialogFragment.newInstance(installmentProduct).apply {
            setCancelListener {
                presenter.onInstallmentCancelled()
                getPriceAdapter()?.enableBuyButton()
            }
            setSuccessListener {
                presenter.buyProduct(
                    product,
                    isFastOrder = false,
                    navigationSourceDetail = "\u0420\u0430\u0441\u0441\u0440\u043e\u0447\u043a\u0430",
                    addableSource = "pop_up_credit"
                )
                getPriceAdapter()?.enableBuyButton()
            }
        }
        // The presenter is notified before the sheet is shown.
        presenter.onInstallmentDialogShown(product)
        dialogFragment.show(
            childFragmentManager,
            InstallmentBottomSheetDialogFragment::class.java.simpleName
        )
    }

    /**
     * isDelete is inverted, so the presenter receives true when the product should become a
     * favorite.
     */
    override fun updateFavoriteState(product: ProductSmall, isDelete: Boolean, source: String?) {
        presenter.updateFavorite(product, isDelete.not())
    }

    override fun addToBasket(
        product: ProductSmall,
        retailRocketType: RetailRocketType?,
        pinSource: String?,
        addSource: String?,
        blockName: String?
    ) {
        presenter.addToBasket(
            product = product,
            isFastOrder = false,
            retailRocketType = retailRocketType,
            pinSource = pinSource,
            addSource = addSource,
            blockName = blockName,
        )
    }

    /**
     * A product update from a child sheet is added to the basket as a fast order.
     */
    override fun onProductUpdated(product: ProductSmall) {
        presenter.addToBasket(product, isFastOrder = true)
    }

    override fun updateBasketControls(
        price: Int,
        quantityInBasket: Int,
        inStock: Int,
        isAvailable: Boolean,
        isRecordFormForConsultation: Boolean,
    ) {
        // presenter.isInBasket() decides which container is shown: the add buttons when false, the
        // quantity stepper when true. The other container is hidden.
        when (presenter.isInBasket()) {
            false -> {
                viewBinding.incChangeProductQuantityContainer.root.gone()
                viewBinding.buttonsContainer.visible()
                showAddToBasketButtons(
                    price,
                    quantityInBasket,
                    inStock,
                    isAvailable,
                    isRecordFormForConsultation
                )
            }
            true -> {
                viewBinding.incChangeProductQuantityContainer.root.visible()
                viewBinding.buttonsContainer.gone()
                updateCartControls(
                    price,
                    quantityInBasket,
                    inStock,
                    isAvailable,
                    isRecordFormForConsultation
                )
            }
        }
    }

    override fun showToast(message: String) {
        toast(message)
    }

    /**
     * The rating is converted to Int before it goes to the presenter.
     */
    override fun showReviewDialog(name: String, image: String) {
        RateDialogFragment.newInstance(name, image) { rating ->
            presenter.onProductRated(name, image, rating.toInt())
        }.show(childFragmentManager, RateDialogFragment::class.simpleName)
    }

    override fun onLinkClicked(link: String) {
        presenter.onTagLinkClicked(link)
    }

    /**
     * Tracking is recorded before the sheet opens, using this fragment's class name as the tag.
     */
    override fun showSuitableDialog(product: Product) {
        presenter.trackBedBase(typeBase = BedBase.BedBaseType.ADD_TO_CART)
        SuitableDialogBS.newInstance(product, PageType.ItemDetails)
            .show(childFragmentManager, ProductDetailsFragment::class.simpleName)
    }

    override fun showRecommendedBlock(block: RecommendedProductsBlockModel) {
        getRecommendedAdapter().update(block)
    }

    /**
     * The description formats the promo's start and end values into the string resource. The close
     * button dismisses the sheet.
     */
    override fun showPromoInfo(promo: Product.Promo) {
        val bottomSheetDialogBinding = BottomPromoInfoBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        bottomSheetDialogBinding.tvTitle.text = promo.title
        bottomSheetDialogBinding.tvSubtitle.text = promo.subtitle
        bottomSheetDialogBinding.tvDescription.text = getString(R.string.promo_info_description, promo.dateFrom, promo.dateTo)

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        bottomSheetDialog.setContentView(bottomSheetDialogBinding.root)
        bottomSheetDialog.show()
        bottomSheetDialogBinding.closeButton.setOnClickListener { bottomSheetDialog.dismiss() }
    }

    /**
     * As in showProductBlocks, empty lists leave their blocks untouched, but here updateAll is
     * used.
     */
    override fun showProductCollections(
        buyWithThisProducts: List<ProductSmall>,
        relatedProducts: List<ProductSmall>,
        similarProducts: List<ProductSmall>,
        allCollectionProducts: List<ProductSmall>,
    ) {
        if (buyWithThisProducts.isNotEmpty()) {
            getLoadingCollectionAdapter().updateAll(buyWithThisProducts)
        }
        if (similarProducts.isNotEmpty()) {
            getSimilarAdapter().updateAll(similarProducts)
        }
        if (allCollectionProducts.isNotEmpty()) {
            getLoadingAdapter().updateAll(allCollectionProducts)
        }
        if (relatedProducts.isNotEmpty()) {
            getRelatedAdapter().updateAll(relatedProducts)
        }
    }

    /**
     * Always returns true, so the back press counts as handled and the presenter decides what
     * happens next.
     */
    override fun onBackPressed():Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Popups are cleared before the base class pauses.
     */
    override fun onPause() {
        clearBlockAdapters()
        super.onPause()
    }

    companion object {
        /**
         * Stores each argument under the key that the lazy fields read. A key renamed on one side
         * only would leave the matching field null or empty.
         */
        fun newInstance(
            articul: String?,
            productId: String?,
            discountId: String?,
            source: String?,
            retailBlock: RetailRocketType?,
            pinSource: String?,
            blockName: String?,
            markupId: String?,
            blockId: String?,
            navigateFrom: NavigateFrom?,
            searchQuery: String?
        ): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            val bundle = Bundle()
            bundle.putString("articul", articul)
            bundle.putString("product_id", productId)
            bundle.putString("ARG_DISCOUNT_ID", discountId)
            bundle.putString("ARG_SOURCE", source)
            bundle.putSerializable("ARG_RETAIL_BLOCK", retailBlock)
            bundle.putString("ARG_BLOCK_NAME", blockName)
            bundle.putString("ARG_PIN_SOURCE", pinSource)
            bundle.putString("ARG_MARKUP_ID", markupId)
            bundle.putString("ARG_BLOCK_ID", blockId)
            bundle.putParcelable("ARG_NAVIGATE_FROM", navigateFrom)
            bundle.putString("ARG_SEARCH_QUERY", searchQuery)
            fragment.arguments = bundle
            return fragment
        }
    }
}
