package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.DismissYouTubeVideoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllAttributesClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllSimilarClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAnswerReplyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAskQuestionClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnBuyAllProductsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCategoryClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCertificateVideoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeFavoriteStatusClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeYouTubeOrientationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCollectionAddToCartClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCollectionProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCopyArticulClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCreateCommentClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCreateReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryLocationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnInformerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnKitchenYtpHintClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMiniBannerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnNotifyWhenAvailableClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOpenCommentsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOpenFeedbacksClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOpenQuestionClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOpenReviewsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOpenUrlClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOtherProductVariantClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPersonalPriceClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPickupsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreview360Click
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductArClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductImageClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductVideoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnQuizInformerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRecBlockAddToCartClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRecBlockProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReplyCancelClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRestartCarouselVideoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRestartVideoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewDislikeClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewLikeClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewsCountClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollToQuestionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollToReviewsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollTopClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowAdditionalItemsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSmallProductAddToCartClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSpecialPropertyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnWnpClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.PauseYouTubeVideoClick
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

/**
 * Stateless holder for the product details list adapter factory. It keeps no fields, so every
 * screen builds its own adapter through newInstance and no delegate is shared between lists.
 */
object ProductDetailsAdapterDelegate {

    fun newInstance(invokeUiAction: (Any) -> Unit) = asyncListDifferDelegationAdapter(
        ProductHeaderBlockItem.createDelegate(
            emitClick = { startPosition, images ->
                invokeUiAction(
                    OnProductImageClick(
                        startPosition = startPosition,
                        items = images
                    )
                )
            },
            emitPreviewClick = { url -> invokeUiAction(OnPreview360Click(url)) },
            emitVideoClick = { link -> invokeUiAction(OnProductVideoClick(link)) },
            emitArClick = { link -> invokeUiAction(OnProductArClick(link)) },
            emitRestartPreviewClick = { startPosition -> invokeUiAction(OnRestartVideoClick(startPosition)) },
            emitRestartCarouselPreviewClick = { startPosition ->
                invokeUiAction(OnRestartCarouselVideoClick(startPosition))
            },
            emitYouTubePause = { invokeUiAction(PauseYouTubeVideoClick) },
            emitDismissYouTubeVideo = { link ->
                invokeUiAction(DismissYouTubeVideoClick(url = link))
            },
            emitChangeOrientationYouTube = { link -> invokeUiAction(OnChangeYouTubeOrientationClick(link)) }
        ),
        ProductNameBlockItem.createDelegate(
            emitArticulCopyClick = { articul -> invokeUiAction(OnCopyArticulClick(articul)) },
            emitFeedbackClick = { invokeUiAction(OnReviewsCountClick) }
        ),
        ProductAttributesBlockItem.createDelegate(emitSeeMoreAttributesClick = { invokeUiAction(OnAllAttributesClick) }),
        ProductSizesBlockItem.createDelegate(
            emitSizeClick = { sizeItem, blockTitle ->
                invokeUiAction(OnOtherProductVariantClick(sizeItem.articul, blockTitle, sizeItem.size))
            }
        ),
        ProductCornersBlockItem.createDelegate(
            emitCornerClick = { cornerItem, blockTitle ->
                invokeUiAction(OnOtherProductVariantClick(cornerItem.articul, blockTitle, cornerItem.name))
            }
        ),
        ProductColorsBlockItem.createDelegate(
            emitColorClick = { colorItem, blockTitle ->
                invokeUiAction(OnOtherProductVariantClick(colorItem.articul, blockTitle, colorItem.name))
            }
        ),
        ProductFeedbackSummaryBlockItem.createDelegate(
            emitAllPhotosClick = { images, startPosition ->
                invokeUiAction(
                    OnProductImageClick(
                        startPosition = startPosition,
                        items = images,
                        isReview = true,
                        isLastImages = true
                    )
                )
            },
            emitSeeAllReviewsClick = { invokeUiAction(OnScrollToReviewsClick) },
            emitSeeAllQuestionsClick = { invokeUiAction(OnScrollToQuestionsClick) }
        ),
        ProductSetBlockItem.createDelegate(
            emitSetItemClick = { item -> invokeUiAction(OnProductClick(articul = item.articul.toString())) },
            emitShowAdditionalItems = { invokeUiAction(OnShowAdditionalItemsClick) },
            emitSetClick = { invokeUiAction(OnBuyAllProductsClick) }
        ),
        PriceBlockItem.createDelegate(
            emitWnp = { invokeUiAction(OnWnpClick) },
            emitPersonal = { invokeUiAction(OnPersonalPriceClick) }
        ),
        ProductInformerBlockItem.createDelegate(emitInformerClick = { invokeUiAction(OnInformerClick(it)) }),
        ProductEyezoneItem.createDelegate(
            emitOpenUrl = { invokeUiAction(OnOpenUrlClick(it)) },
            emitEyezoneClick = { invokeUiAction(OnEyezoneClick(it)) }
        ),
        ProductQuizInformer.createDelegate(emitAction = { invokeUiAction(OnQuizInformerClick) }),
        ProductRelationItem.createDelegate(emitRelationClick = { invokeUiAction(OnRelationClick(it)) }),
        ProductCategory.createDelegate(emitCategoryClick = { invokeUiAction(OnCategoryClick(it)) }),
        ProductNotAvailable.createDelegate(emitNotifyClick = { invokeUiAction(OnNotifyWhenAvailableClick) }),
        ProductSpecialPropertiesTitleItem.createDelegate(),
        ProductSpecialPropertyItem.createDelegate(emitClick = { invokeUiAction(OnSpecialPropertyClick(it)) }),
        ProductMiniBannerItem.createDelegate(emitBannerClick = { invokeUiAction(OnMiniBannerClick(it)) }),
        ProductKitchenYTPBlock.createDelegate(emitHintClick = { invokeUiAction(OnKitchenYtpHintClick) }),
        ProductDeliveryBlockItem.createDelegate(
            emitClick = { invokeUiAction(OnDeliveryLocationClick) },
            emitPickupClick = { invokeUiAction(OnPickupsClick) },
            emitDeliveryClick = { invokeUiAction(OnDeliveryClick) }
        ),
        ProductPhotoReviewsBlockItem.createDelegate(
            emitImageClick = { images, startPosition ->
                invokeUiAction(OnProductImageClick(startPosition = startPosition, items = images))
            }
        ),
        RecBlockDI.createDelegate(
            emitFavoritesClick = { invokeUiAction(OnChangeFavoriteStatusClick(it)) },
            emitProductClick = { invokeUiAction(OnRecBlockProductClick(it)) },
            emitSmallRecProductAddToCartClick = { invokeUiAction(OnRecBlockAddToCartClick(it)) }
        ),
        ProductCollectionBlockItem.createDelegate(
            emitCollectionItemClick = { invokeUiAction(OnCollectionProductClick(it)) },
            emitAllSimilarClick = { invokeUiAction(OnAllSimilarClick) },
            emitProductsAddToCartClick = { invokeUiAction(OnCollectionAddToCartClick(it)) },
            emitSmallProductAddToCartClick = { invokeUiAction(OnSmallProductAddToCartClick(it)) }
        ),
        MarkingMandatoryItem.createDelegate(),
        ProductCertificatesBlockItem.createDelegate(emitVideoClick = { invokeUiAction(OnCertificateVideoClick(it)) }),
        ProductFeedbackBlockItem.createDelegate(
            onEmitCreateReviewClick = { invokeUiAction(OnCreateReviewClick) },
            onEmitOpenReviewsClick = { invokeUiAction(OnOpenReviewsClick) },
            onEmitOpenFeedbacksClick = { invokeUiAction(OnOpenFeedbacksClick) },
            onEmitAskQuestionClick = { invokeUiAction(OnAskQuestionClick) },
            onEmitReviewlikeClick = { invokeUiAction(OnReviewLikeClick(it)) },
            onEmitReviewDislikeClick = { invokeUiAction(OnReviewDislikeClick(it)) },
            onEmitAllPhotosClick = { images, startPosition ->
                invokeUiAction(OnProductImageClick(startPosition = startPosition, items = images))
            },
            onEmitOpenQuestionClick = { invokeUiAction(OnOpenQuestionClick(it)) },
            onEmitOpenCommentsClick = { invokeUiAction(OnOpenCommentsClick(it)) },
            onEmitQuestionReplyClick = { invokeUiAction(OnAnswerReplyClick(it)) },
            onEmitCreateCommentClick = { invokeUiAction(OnCreateCommentClick(it)) },
            onEmitScrollTopClick = { invokeUiAction(OnScrollTopClick) },
            onEmitReplyCancelClick = { invokeUiAction(OnReplyCancelClick) }
        ),
        ProductPromosBlockItem.createDelegate({}, {}, {}, {}),
        ProductPromoShield.createDelegate({}),
        ProductPlusServicePromoShield.createDelegate({})
    )
}
