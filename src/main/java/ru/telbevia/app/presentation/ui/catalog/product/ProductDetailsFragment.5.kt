package ru.telbevia.app.presentation.ui.catalog.product

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.analytics.TrackImageSlider
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.concat.BaseDividerBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.BaseHeaderBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.BaseSpaceBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.SpacingValue
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsView
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.LoadingCollectionBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAdvantagesAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductInformerBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductPriceBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductPromoBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductRatingsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductRelationsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductReviewsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductSizesBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductTagsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails.TagDescriptionLinkClickCallback
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.Tag
import ru.telbevia.domain.models.presentation.NavigateFrom

class ProductDetailsFragment : BaseFragment(), ProductDetailsView, View.OnClickListener, ProductsAdapter.UpdateFavorites,
        BasketUpdateListener, RelatedProductsSheetCallback, SuitableDialogBS.Callback, TagDescriptionLinkClickCallback {

    private val articul by lazy { argument<String>(ARTICUL) }
    private val articul2 by lazy { argument<String>(BRAND) }
    private val discountId by lazy { argument<String>(SIZE_TITLE) }
    private val blockName by lazy { argument<String>(PRODUCT_TITLE) }
    private val pinSource by lazy { argument<String>(PRICE_TEXT) }
    private val bannerAdapter by lazy { argument<String>(CATEGORY) }
    private val deliveryText by lazy { argument<String>(DELIVERY_TEXT) }
    private val navigateFrom by lazy { argument<NavigateFrom>(NAVIGATE_FROM) }
    private var hasRelations: Boolean = false

    /**
     * Resolved on first use. requireContext throws IllegalStateException if the fragment is not
     * attached at that point.
     */
    private val clipboardManager by lazy { requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    /**
     * A PublishSubject only reaches current subscribers, so slider events sent before subscription
     * are dropped.
     */
    private val photosProductSubject by lazy { PublishSubject.create<TrackImageSlider>() }

    private var offerPosition = 0
    private var similarPosition = 0
    private var disposable: Disposable? = null

    /**
     * tagsAdapter and advantagesAdapter are only assigned when their blocks are shown (non-empty
     * tags, needToShow advantages), so reading them otherwise throws.
     */
    private lateinit var tagsAdapter: ProductTagsBlockAdapter
    private lateinit var priceBlockAdapter: ProductPriceBlockAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var advantagesAdapter: ProductAdvantagesAdapter
    private val buysWithThisProductsAdapter by lazy { LoadingCollectionBlockAdapter(relatedProductsCollectionListener) }


    private fun addInformerBlock(informerItems: List<Product.InformerItem>?, suitableProductsPopup: Product.SuitableProductsPopup) {
        // Null and empty both return before any spacer, so no stray SPACE_16 is left behind.
        if (informerItems == null || informerItems.isEmpty()) return

        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            addAdapter(ProductInformerBlockAdapter(informerItems) { informer -> this@ProductDetailsFragment.bindInformerItem(informer, suitableProductsPopup) })
        }
    }

    private fun addTitleBlock() {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(BaseHeaderBlockAdapter(buildBuyOfflineText(), R.font.vk_roboto_regular, 1))
        }
    }

    /**
     * Spacing before the price depends on both flags. A variation with a divider gets SPACE_4,
     * SPACE_24, then SPACE_20. A non-variation without a divider gets SPACE_4, then SPACE_20.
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
            // The adapter is kept in the lateinit field. Reading priceBlockAdapter before this
            // block is built throws UninitializedPropertyAccessException.
            priceBlockAdapter  = ProductPriceBlockAdapter(priceBlock, statusProduct, discountProduct) { presenter.L2() }.also { addAdapter(it) }
        }
    }

    private fun addAdvantagesBlock(productAdvantages: Product.Advantages?) {
        // The block is added only when advantages are present and needToShow is true. Otherwise
        // advantagesAdapter stays unassigned.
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

    private fun addPromoBlock(promoBlock: Product.Promo?) {
        // A null promo or one with null or empty groups adds no adapter at all.
        if (promoBlock != null && !promoBlock.groups.isNullOrEmpty()) {
            adapter.addAdapter(ProductPromoBlockAdapter(promoBlock, { presenter.l2() }, { index, itemId, count ->
                presenter.n2(index, itemId, count)
            }, { presenter.m2() }, { articul -> presenter.b2(articul) }))
        }
    }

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
     * The drawable depends on both the favorite state and presenter.e1(), giving four possible
     * icons.
     */
    private fun getFavoriteIcon(isFavorite: Boolean) = requireContext().getDrawableCompat(if (isFavorite) {
            if (this@ProductDetailsFragment.presenter.e1()) R.drawable.ic_favorite_active_kt3
            else R.drawable.ic_favorites_fill_vector
        } else {
            if (this@ProductDetailsFragment.presenter.e1()) R.drawable.ic_favorite_disabled_kt3
            else R.drawable.ic_favorites_vector_dark
        })

    private fun addOffersBlock(collections: List<String>?) {
        collections ?: return
        // An empty list is skipped like null, so offerPosition keeps its previous value.
        if (collections.isEmpty()) return

        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(relatedAdapter)
            // This stores the flat index of the last row right after relatedAdapter is appended,
            // so it points at that adapter's final row. With 12 rows in total at this moment,
            // offerPosition is 11. It must run before any later block is added.
            offerPosition = adapter.itemCount - 1
        }
    }

    private fun addRelationsBlock(relations: List<Product.Relation>, isDiscount: Boolean) {
        // Relations with a delivery block are kept only for non-discount products that have relations
        val filteredCollections = when {
            // `!= true` keeps relations whose deliveryBlock is null as well as false.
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

    private fun addReviewsPhotosBlock(reviewsPhotosBlock: List<Product.Feedback.UsersPhotoItem>) {
        // With no user photos, the divider, header and spacers are all omitted.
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

    private fun addRelationsLoadingBlock() {
        adapter.apply {
            // hasRelations picks the layout here. Only the branch without relations calls
            // presenter.r1().
            if (hasRelations) {
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_8))
                addAdapter(BaseDividerBlockAdapter())
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
                addAdapter(similarAdapter)

                // Same rule as offerPosition: it is captured immediately after similarAdapter is
                // added, while it is still the last adapter.
                similarPosition = adapter.itemCount - 1
            } else {
                val space24 = SpacingValue.SPACE_24
                addAdapter(BaseSpaceBlockAdapter(space24))
                addAdapter(similarAdapter)
                // This is recorded before the trailing space is appended, so the index stays on
                // similarAdapter's last row and not on the spacer.
                similarPosition = adapter.itemCount - 1
                addAdapter(BaseSpaceBlockAdapter(space24))

                presenter.r1()
            }
        }
    }

    private fun addSizesBlock(sizes: Product.Sizes) {
        // A null or empty size list adds nothing, not even the header or its spacing.
        sizes.items?.takeIf { it.isNotEmpty() } ?: return

        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(BaseHeaderBlockAdapter(sizes.title ?: ""))
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
            // sortedByDescending is stable, so available sizes come first and each group keeps its
            // incoming order.
            addAdapter(ProductSizesBlockAdapter(sizes.items?.sortedByDescending { it.isAvailable } ?: emptyList()) { articul, sizeTitle ->
                this@ProductDetailsFragment.presenter.e2(articul)
            })
        }
    }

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
}
