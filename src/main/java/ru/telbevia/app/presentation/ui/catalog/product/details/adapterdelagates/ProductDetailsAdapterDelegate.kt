/*
 * Builds the list adapter for the product details screen by registering one adapter delegate per
 * block item type with an async list differ delegation adapter. Each delegate gets click and swipe
 * lambdas that wrap the event and its arguments in a matching UiAction object. Every such action
 * is forwarded to the single invokeUiAction callback the caller passes in. The builder keeps no
 * state, so all reaction to user input lives in whatever code consumes those actions.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddItemFromRecBlockClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddQuestionClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllAttributesClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllQuestionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllReviewsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAnswerReplyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnArInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCategoryClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeFavoriteStatusClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeSetBlockExpandedState
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCopyArticulClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryLocationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneConnectClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnFeedbackByColorClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnInformerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMattressHardnessClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMiniBannerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOtherProductVariantClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPersonalPriceClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreview360Click
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewArClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewVideoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductImageClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnQuizClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewReplyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewsCountClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollToQuestionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollToReviewsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnServicesInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowAdditionalItemsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowCertificateDocumentsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowMoreAnswersClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowRoomsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSimilarProductsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSpecialPropertyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwipeProductImage
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwitchFeedbackTabClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnTagClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnVoteReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnYTPHintClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.UiAction
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.MarkingMandatoryItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.PriceBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductAttributesBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCategory
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCertificatesBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductColorsBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCornersBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductDeliveryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductEyezoneItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackSummaryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductHeaderBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductInformerBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductKitchenYTPBlock
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductMiniBannerItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductNameBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductNotAvailable
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPhotoReviewsBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPlusServicePromoShield
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromoShield
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromosBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductQuizInformer
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductRelationItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSetBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSizesBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSpecialPropertiesTitleItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSpecialPropertyItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toProductSmall
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.price.Document

/**
 * Stateless holder for the adapter builder; because nothing is cached here, each call to
 * newInstance builds a separate adapter wired to its own callback.
 */
object ProductDetailsAdapterDelegate {

    /**
     * Variant clicks for sizes, corners and colours pass the item's articul, an empty string and
     * the block title. Review votes map upvote to 1 and downvote to -1. Feedback-by-colour turns
     * the tab position into a flag (0 gives false, 2 gives true). Certificate clicks keep only
     * Document instances. Collection removals carry no blockName. Promo and promo-shield delegates
     * get no-op lambdas, so their clicks dispatch nothing. The plus-service shield delegate is
     * cast unchecked to AdapterDelegate<Diffable<*>> to fit the shared parameter type; generic
     * erasure means that cast is not checked at runtime.
     */
    fun newInstance(invokeUiAction: (UiAction) -> Unit) = asyncListDifferDelegationAdapter(
        ProductHeaderBlockItem.createDelegate(
            onImageClick = { startPosition, images ->
                invokeUiAction(
                    OnProductImageClick(
                        startPosition = startPosition,
                        images = images
                    )
                )
            },
            onPreview360Click = { url -> invokeUiAction(OnPreview360Click(url)) },
            onPreviewVideoClick = { link -> invokeUiAction(OnPreviewVideoClick(link)) },
            onPreviewArClick = { invokeUiAction(OnPreviewArClick(OnPreviewArClick.Source.PRODUCT_HEADER)) },
            onImageSwipe = { position -> invokeUiAction(OnSwipeProductImage(position)) },
            onArInfoClick = { invokeUiAction(OnArInfoClick) },
            onSimilarProductsBtnClick = { invokeUiAction(OnSimilarProductsClick) },
            onServicesInfoClick = { invokeUiAction(OnServicesInfoClick) },
            onMattressHardnessClick = { invokeUiAction(OnMattressHardnessClick) }
        ),
        ProductNameBlockItem.createDelegate(
            onCopyArticulClick = { articul -> invokeUiAction(OnCopyArticulClick(articul)) },
            onReviewCountClick = { invokeUiAction(OnReviewsCountClick) }
        ),
        ProductAttributesBlockItem.createDelegate(onToAllAttributesClick = { invokeUiAction(OnAllAttributesClick) }),
        ProductSizesBlockItem.createDelegate(
            onClick = { sizeItem, blockTitle ->
                invokeUiAction(OnOtherProductVariantClick(sizeItem.articul, "", blockTitle))
            }
        ),
        ProductCornersBlockItem.createDelegate(
            onClick = { cornerItem, blockTitle ->
                invokeUiAction(OnOtherProductVariantClick(cornerItem.articul, "", blockTitle))
            }
        ),
        ProductColorsBlockItem.createDelegate(
            onClick = { colorItem, blockTitle ->
                invokeUiAction(OnOtherProductVariantClick(colorItem.articul, "", blockTitle))
            }
        ),
        ProductFeedbackSummaryBlockItem.createDelegate(
            onUserPhotosClick = { images, startPosition ->
                invokeUiAction(
                    OnProductImageClick(
                        startPosition = startPosition,
                        images = images,
                        isUserImages = true,
                        fromSummaryBlock = true
                    )
                )
            },
            onReviewsClick = { invokeUiAction(OnScrollToReviewsClick) },
            onQuestionsClick = { invokeUiAction(OnScrollToQuestionsClick) }
        ),
        ProductSetBlockItem.createDelegate(
            onProductClick = { articul -> invokeUiAction(OnProductClick(articul = articul)) },
            onShowAdditionalItemsClick = { invokeUiAction(OnShowAdditionalItemsClick) },
            changeSetBlockExpandedState = { isCollapsed -> invokeUiAction(OnChangeSetBlockExpandedState(isCollapsed)) }
        ),
        PriceBlockItem.createDelegate(
            onTagClick = { invokeUiAction(OnTagClick(it)) },
            onPersonalPriceInfoClick = { invokeUiAction(OnPersonalPriceClick(it)) }
        ),
        ProductInformerBlockItem.delegate(onInformerClick = { invokeUiAction(OnInformerClick(it)) }),
        ProductEyezoneItem.createDelegate(
            onConnectClick = { invokeUiAction(OnEyezoneConnectClick("block")) },
            onInfoClick = { invokeUiAction(OnEyezoneInfoClick) }
        ),
        ProductQuizInformer.delegate(onClick = { quizId -> invokeUiAction(OnQuizClick(quizId)) }),
        ProductRelationItem.createDelegate(onClick = { invokeUiAction(OnRelationClick(it)) }),
        ProductCategory.createDelegate(onClick = { id, name -> invokeUiAction(OnCategoryClick(id, name)) }),
        ProductNotAvailable.delegate(toShowRoom = { invokeUiAction(OnShowRoomsClick) }),
        ProductSpecialPropertiesTitleItem.createDelegate(),
        ProductSpecialPropertyItem.createDelegate(onClick = { invokeUiAction(OnSpecialPropertyClick(it)) }),
        ProductMiniBannerItem.createDelegate(onClick = { invokeUiAction(OnMiniBannerClick) }),
        ProductKitchenYTPBlock.createDelegate(onInfoClick = { invokeUiAction(OnYTPHintClick(it)) }),
        ProductDeliveryBlockItem.createDelegate(
            onLocationClick = { invokeUiAction(OnDeliveryLocationClick) },
            onDeliveryOptionsClick = { invokeUiAction(OnDeliveryInfoClick) },
            onShowroomsClick = { invokeUiAction(OnShowRoomsClick) }
        ),
        ProductPhotoReviewsBlockItem.createDelegate(
            onClick = { startPosition, images ->
                invokeUiAction(OnProductImageClick(startPosition = startPosition, images = images, isUserImages = true))
            }
        ),
        RecBlockDI.delegate(
            onFavoriteClick = { product, type, blockName ->
                invokeUiAction(OnChangeFavoriteStatusClick(product, blockName = blockName, retailRocketType = type))
            },
            onItemClick = { product, type, blockName ->
                invokeUiAction(OnProductClick(articul = product.articul, id = product.id, retailType = type, blockName = blockName))
            },
            onAddToCartClickListener = { product, type, blockName ->
                invokeUiAction(OnAddItemFromRecBlockClick(product, isRemove = false, retailRocketType = type, blockName = blockName))
            }
        ),
        ProductCollectionBlockItem.createDelegate(
            onItemClick = { block, item ->
                invokeUiAction(OnProductClick(articul = item.articul?.toString(), id = item.productId.toString(), blockName = block.blockName))
            },
            onFavoriteClick = { block, item ->
                invokeUiAction(OnChangeFavoriteStatusClick(item.toProductSmall(), blockName = block.blockName))
            },
            onAddToCartClick = { block, item ->
                invokeUiAction(OnAddItemFromRecBlockClick(item.toProductSmall(), isRemove = false, blockName = block.blockName))
            },
            onRemoveFromCartClick = { item ->
                invokeUiAction(OnAddItemFromRecBlockClick(item.toProductSmall(), isRemove = true))
            }
        ),
        MarkingMandatoryItem.delegate(),
        ProductCertificatesBlockItem.createDelegate(showDocuments = { invokeUiAction(OnShowCertificateDocumentsClick(it.filterIsInstance<Document>())) }),
        ProductFeedbackBlockItem.createDelegate(
            toAllQuestionsClicked = { invokeUiAction(OnAllQuestionsClick) },
            toAllReviewsClicked = { invokeUiAction(OnAllReviewsClick("block")) },
            addReview = { invokeUiAction(OnAddReviewClick) },
            addQuestion = { productId -> invokeUiAction(OnAddQuestionClick(productId.toString())) },
            onUpvoteClick = { id, from -> invokeUiAction(OnVoteReviewClick(id, 1, from)) },
            onDownvoteClick = { id, from -> invokeUiAction(OnVoteReviewClick(id, -1, from)) },
            onPhotoSelected = { startPosition, images ->
                invokeUiAction(OnProductImageClick(startPosition = startPosition, images = images, isUserImages = true))
            },
            onReviewReplyClick = { id -> invokeUiAction(OnReviewReplyClick(id, EventValue.QAFrom.FEEDBACK)) },
            onShowMoreClick = null,
            onAnswerReplyClick = { parentId, answerType -> invokeUiAction(OnAnswerReplyClick(parentId, answerType)) },
            onShowMoreAnswersClick = { questionId -> invokeUiAction(OnShowMoreAnswersClick(questionId)) },
            clickTab = { selectedTab -> invokeUiAction(OnSwitchFeedbackTabClick(selectedTab)) },
            onFeedbackByColorClick = { position -> invokeUiAction(OnFeedbackByColorClick(position > 0)) }
        ),
        ProductPromosBlockItem.createDelegate({ _, _, _ -> }, {}, {}, {}),
        ProductPromoShield.createDelegate({}),
        @Suppress("UNCHECKED_CAST")
        (ProductPlusServicePromoShield.createDelegate { _, _ -> } as AdapterDelegate<Diffable<*>>)
    )
}
