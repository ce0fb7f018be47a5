/*
 * Turns user actions on the product details screen into screen changes through a Cicerone Router,
 * often recording an analytics event at the same time. The single public entry point, dispatch,
 * matches each UiAction subtype to one handler, and action types it does not list are ignored. The
 * handlers build screen arguments from the action and from the values given at construction: the
 * args, the product, the price, the loyalty data and the delivery data. Writing
 * flagsHelper.suitableDialogShown is the only state change besides navigation and analytics, and
 * it happens only when a product is clicked.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import com.github.terrakok.cicerone.Router
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.enums.RetailBlock
import ru.telbevia.app.domain.screens.catalog.product.details.DeliveryModel
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddQuestionClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllAttributesClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllQuestionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllReviewsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAnswerReplyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnBackPressed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCategoryClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnContinueAddReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnInformerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPersonalPriceClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreview360Click
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewVideoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnQuizClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRecordFormConsultationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelatedProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewReplyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSearchClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowAdditionalItemsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowMoreAnswersClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowRoomsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSimilarProductsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToBaseSetClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToFavoritesClickFromSnack
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.UiAction
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.PersonalPriceBlock
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductInformerBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.RelationType
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.VideoSource
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
 * The first five parameters are read-only inputs for screen arguments; the rest are services used
 * for navigation, tracking, strings and flags. The prefs parameter is never read in this class.
 */
class ProductDetailsRouter(
    private val args: ProductDetailsArgs,
    private val product: Product,
    private val miniKt: MiniKt,
    private val loyalty: Loyalty,
    private val deliveryData: DeliveryModel?,

    private val router: Router,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val flagsHelper: FlagsHelper,
    private val screens: Screens,
    private val prefs: PreferenceStorage,
) {

    /**
     * Analytics is recorded after navigateTo here, whereas most other handlers record it first.
     */
    private fun handleFavoritesSnackClick(action: ToFavoritesClickFromSnack) {
        // Uses the articul when it is neither null nor empty and falls back to the id otherwise.
        // For example, an item with articul "" and id "42" is tracked as "42".
        val identifier =
            if (action.item.articul.isNotNullOrEmpty()) action.item.articul else action.item.id
        router.navigateTo(screens.toFavoritesScreen())
        analytics.trackToFavoritesFromSnack(
            productId = identifier,
            categoryTitle = action.item.name,
            categoryId = action.item.categoryId,
            parentCategory = action.item.categoryTitle,
            pageType = PageType.ItemDetails,
        )
    }

    /**
     * Takes the product id and the articul from args, not from product, and a null articul becomes
     * "". The first product image is used, or null when there are no images.
     */
    private fun handleAddQuestion(action: OnAddQuestionClick) {
        analytics.trackAskQuestion(product)
        router.navigateTo(
            screens.toFeedbackScreen(
                from = FeedbackType.QUESTION,
                productName = product.name,
                productImage = product.images.firstOrNull(),
                productId = args.productId,
                articul = args.articul ?: "",
                isSet = product.set != null,
            ),
        )
    }

    /**
     * Passes product, miniKt, loyalty and args.retailType in that order. The DESCRIPTION relation
     * uses a different screen whose parameters are in a different order.
     */
    private fun handleAllAttributesClick(action: OnAllAttributesClick) {
        analytics.trackAllAttributesClick(product)
        router.navigateTo(
            screens.toProductLoyaltyScreen(
                product,
                miniKt,
                loyalty,
                args.retailType,
            ),
        )
    }

    /**
     * With item = null and isQuestion = true, the review form opens the whole question list rather
     * than one entry. A missing articul is passed as an empty string.
     */
    private fun handleAllQuestionsClick(action: OnAllQuestionsClick) {
        analytics.trackAllQuestionsClick(product)
        router.navigateTo(
            screens.toReviewFormScreen(
                item = null,
                isQuestion = true,
                productId = product.productId,
                articul = product.articul.orEmpty(),
                isSet = product.set != null,
            ),
        )
    }

    /**
     * Reads the image arguments from product.colors, and a null or empty list yields hasColors =
     * false and empty strings. imgCurrent is the image of the first color marked isCurrent. imgAll
     * holds the first two colors' images, so a product with a single color gets the pair
     * (thatImage, "").
     */
    private fun handleAllReviewsClick(action: OnAllReviewsClick) {
        analytics.trackAllReviewsClick(product, action.source)
        router.navigateTo(screens.toReviewsScreen(
            productId = product.productId,
            articul = product.articul.orEmpty(),
            isSet = product.set != null,
            hasColors = !product.colors.isNullOrEmpty(),
            imgCurrent = product.colors?.firstOrNull { it.isCurrent }?.image.orEmpty(),
            imgAll = Pair(
                first = product.colors?.firstOrNull()?.image ?: "",
                second = product.colors?.getOrNull(1)?.image ?: "",
            ),
        ))
    }

    /**
     * The back press is tracked before router.exit leaves the current screen.
     */
    private fun handleBackPressed(action: OnBackPressed) {
        analytics.trackBackPressed()
        router.exit()
    }

    /**
     * Opens the product list for the clicked category using only the action's id and name, with no
     * analytics call.
     */
    private fun handleCategoryClick(action: OnCategoryClick) {
        router.navigateTo(
            screens.toProductsScreen(
                id = action.categoryId,
                title = action.categoryName,
            ),
        )
    }

    /**
     * The name, image and rating come from the action, while the id, the articul and the set flag
     * come from the product. This lets the feedback form show the rating chosen on this screen.
     */
    private fun handleContinueAddReviewClick(action: OnContinueAddReviewClick) {
        router.navigateTo(
            screens.toFeedbackScreen(
                from = FeedbackType.REVIEW,
                productName = action.name,
                productImage = action.image,
                productRating = action.rating,
                productId = product.productId,
                articul = product.articul ?: "",
                isSet = product.set != null,
            ),
        )
    }

    /**
     * The second argument is true only when deliveryData is non-null and its contents are
     * non-null.
     */
    private fun handleDeliveryInfoClick(action: OnDeliveryInfoClick) {
        router.navigateTo(
            screens.toDeliveryProductScreen(
                product,
                deliveryData?.contents != null,
            ),
        )
    }

    private fun handleInformerClick(action: OnInformerClick) {
        // Only informers whose type equals the CATEGORY type open a screen, a product list for the
        // informer's category with an empty filter map. Any other informer type does nothing.
        if (action.informer.type == ProductInformerBlockItem.InformerType.CATEGORY.type) {
            router.navigateTo(
                screens.toProductsScreen(
                    id = action.informer.categoryId,
                    filterMap = HashMap(),
                ),
            )
        }
    }

    /**
     * Only two blocks react. NoAuthorization opens the auth screen, tagged with the product
     * details selector. NoLoyaltyCard records its event and opens the search screen. Every other
     * block is ignored.
     */
    private fun handlePersonalPriceClick(action: OnPersonalPriceClick) {
        when (action.block) {
            is PersonalPriceBlock.NoAuthorization -> {
                analytics.trackPersonalPriceLoginClick()
                router.navigateTo(
                    AuthScreens.authScreen(
                        whereFrom = SelectorMethods.PRODUCT_DETAILS,
                    ),
                )
            }

            is PersonalPriceBlock.NoLoyaltyCard -> {
                analytics.trackAddLoyaltyCardClick("not_login")
                router.navigateTo(screens.toSearchScreen(SelectorMethods.PRODUCT_DETAILS))
            }

            else -> Unit
        }
    }

    /**
     * Has no analytics call of its own; it passes a TrackOpenView360 model built from the product
     * to the screen. usersPhotoCount stays null when the product has no user photo list, and
     * productPhotoCount is the number of product images.
     */
    private fun handlePreview360Click(action: OnPreview360Click) {
        router.navigateTo(
            screens.toTrackViewScreen(
                trackModel = TrackOpenView360(
                    itemId = product.productId,
                    itemName = product.name,
                    categoryId = product.categoryId,
                    categoryName = product.categoryTitle,
                    preview360 = product.preview360,
                    complexAsOne = product.complexAsOne,
                    price = product.price,
                    statusGoods = product.status.text,
                    extendedStatus = product.extendedStatus,
                    itemRating = product.ratingBlock.rating,
                    reviewsAmount = product.ratingBlock.feedBackCount,
                    productPhotoCount = product.images.size,
                    usersPhotoCount = product.feedback.usersPhotos?.size,
                ),
            ),
        )
    }

    /**
     * The click is tracked for every video source before the source is checked.
     */
    private fun handlePreviewVideoClick(action: OnPreviewVideoClick) {
        analytics.trackPreviewVideoClick(product)
        // Only rutube and youtube sources open a screen: rutube a web screen, youtube the in-app
        // video player. Any other source only records the click.
        when (product.videoSource) {
            VideoSource.rutube -> {
                router.navigateTo(
                    screens.toUrlWebScreen(url = action.url),
                )
            }

            VideoSource.youtube -> {
                router.navigateTo(
                    screens.toInternalWebUrlScreen(
                        url = action.url,
                    ),
                )
            }

            else -> Unit
        }
    }

    /**
     * Opens another product while keeping the current screen's retail type, pin source, block name
     * and markup id.
     */
    private fun handleProductClick(action: OnProductClick) {
        // Stores whether the click came from the suitable dialog before navigating, so flagsHelper
        // holds this click's value from then on.
        flagsHelper.suitableDialogShown = action.fromSuitableDialog
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = action.articul,
                productId = action.id,
                source = PageType.ItemDetails,
                retailType = args.retailType,
                pinSource = args.pinSource,
                blockName = args.blockName,
                markupId = args.markupId,
            ),
        )
    }

    /**
     * A product without a quiz passes an empty quiz name, and the id always comes from the action.
     */
    private fun handleQuizClick(action: OnQuizClick) {
        analytics.trackQuizClick()
        router.navigateTo(
            screens.toQuizScreen(quizId = action.quizId, quizName = product.quiz?.name ?: ""),
        )
    }

    /**
     * Tracks the category, id, name, rating and new price of the product, then opens a fixed web
     * page.
     */
    private fun handleRecordFormConsultation(action: OnRecordFormConsultationClick) {
        analytics.trackKitchenPlanning(
            product.categoryId,
            product.categoryTitle,
            product.productId,
            product.name,
            product.ratingBlock.rating,
            product.price.new,
        )
        router.navigateTo(
            screens.toUrlWebScreen(url = "https://furniture-store.example/services/planirovaniye_kuhni_onlain/"),
        )
    }

    /**
     * Unlike handleProductClick, this takes the retail type, pin source and block name from the
     * clicked recommendation and passes no markup id. The recommendation block is tracked first,
     * with the screen name from PageType, or "" when toName returns null.
     */
    private fun handleRelatedProductClick(action: OnRelatedProductClick) {
        analytics.trackClickRecommendationBlock(
            blockName = action.blockName,
            blockId = action.retailType.id,
            currentScreen = PageType.toName(PageType.ItemDetails).orEmpty(),
        )
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = action.articul,
                productId = action.id,
                source = PageType.ItemDetails,
                retailType = action.retailType,
                pinSource = action.pinSource,
                blockName = action.blockName,
            ),
        )
    }

    /**
     * Each known relation type opens its own screen, and any other type does nothing. ADVICES,
     * GOOD_IN_SET and INSTRUCTIONS open a screen with no analytics call.
     */
    private fun handleRelationClick(action: OnRelationClick) {
        when (action.item.relationType) {
            RelationType.ADVICES -> {
                router.navigateTo(
                    screens.toRetailRocketProductScreen(
                        productId = args.productId.orEmpty(),
                        articul = args.articul ?: "",
                        retailRocketType = args.retailType,
                    ),
                )
            }

            RelationType.DESCRIPTION -> {
                analytics.trackDescriptionClick(product)
                router.navigateTo(
                    screens.toProductDetailsLoyaltyScreen(
                        product,
                        loyalty,
                        miniKt,
                        args.retailType,
                    ),
                )
            }

            // For a set the articul passed is always "", so the size screen depends only on
            // args.productId. For a single product the product's articul is passed, or "" when it
            // is null.
            RelationType.GOOD_IN_SET -> {
                analytics.trackGoodsInSetClick()
                router.navigateTo(
                    screens.toProductSizeScreen(
                        articul = (if (product.set == null) product.articul else null).orEmpty(),
                        productId = args.productId.orEmpty(),
                    ),
                )
            }

            // The delivery options click is tracked, then the retail screen opens with the product
            // and args.retailType.
            RelationType.DELIVERY_OPTIONS -> {
                analytics.trackDeliveryOptionsClick(product)
                router.navigateTo(
                    screens.toRetailProductScreen(
                        product,
                        args.retailType,
                    ),
                )
            }

            RelationType.INSTRUCTIONS -> {
                router.navigateTo(
                    screens.toProductPriceScreen(
                        product,
                        miniKt,
                        loyalty,
                    ),
                )
            }

            // Opens a product list sorted by popularity, using the relation's value as the title
            // and its filter as the URL. This navigation happens for every PRODUCTS relation,
            // whether or not its name matched a tracked case.
            RelationType.PRODUCTS -> {
                // The collection and brand relations are tracked by their displayed names
                when (action.item.name) {
                    "Коллекция" -> {
                        analytics.trackCollectionClick(product)
                    }

                    "Бренд" -> {
                        analytics.trackBrandClick(product)
                    }
                }
                router.navigateTo(
                    screens.toProductsScreen(
                        title = action.item.value,
                        filterMap = HashMap(),
                        sortBy = SortParams.POPULAR,
                        url = action.item.filter,
                    ),
                )
            }

            else -> Unit
        }
    }

    /**
     * PageType.ItemDetails is given both to the analytics call and to the search screen as its
     * last screen.
     */
    private fun handleSearchClick(action: OnSearchClick) {
        analytics.trackSearchClick(PageType.ItemDetails)
        router.navigateTo(screens.toSearchProductScreen(lastScreen = PageType.ItemDetails))
    }

    /**
     * The additional items click is tracked for the current product.
     */
    private fun handleShowAdditionalItems(action: OnShowAdditionalItemsClick) {
        analytics.trackShowAdditionalItemsClick(product)
        // categoryId is null, so the list is driven by args.productId.
        router.navigateTo(
            screens.toProductsScreen(
                id = null,
                complexStyleProductId = args.productId,
                filterMap = HashMap(),
            ),
        )
    }

    /**
     * Passes only the articul, so the other arguments of the details screen keep their defaults.
     */
    private fun handleToBaseSetClick(action: ToBaseSetClick) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                action.articul,
            ),
        )
    }

    /**
     * Looks the entry up with the fixed type AnswerType.QUESTION, regardless of where the click
     * came from.
     */
    private fun handleShowMoreAnswers(action: OnShowMoreAnswersClick) {
        val feedbackItem = product.findFeedbackItem(
            feedbackItemId = action.feedbackItemId,
            answerType = AnswerType.QUESTION,
        )
        // When no feedback item matches the id, nothing is opened.
        feedbackItem?.let {
            router.navigateTo(
                screens.toReviewFormScreen(
                    item = it,
                    isQuestion = true,
                    articul = product.articul ?: "",
                    productId = product.productId,
                    isSet = product.set != null,
                ),
            )
        }
    }

    /**
     * Never passes null to the screen: when the extended status, the showroom or its items are
     * missing, the list becomes empty.
     */
    private fun handleShowRoomsClick(action: OnShowRoomsClick) {
        // Wraps each showroom item in a Remain with -1 and two nulls for the other fields, then
        // copies the result into an ArrayList.
        val showroomRemains =
            product.extendedStatus?.showroom?.items?.map { Product.ExtendedStatus.Remain(it, -1, null, null) }
                ?.let { ArrayList(it) }
        router.navigateTo(
            screens.toRemainsScreen(
                remains = showroomRemains.orEmpty(),
                title = resourceManager.getString(R.string.showroom),
                showToolbar = true,
            ),
        )
    }

    /**
     * The block name and id tracked here are fixed values for the similar products banner, not
     * values from the action.
     */
    private fun handleSimilarProductsClick(action: OnSimilarProductsClick) {
        analytics.trackClickRecommendationBlock(
            blockName = resourceManager.getString(R.string.rec_block_name_similar_products_banner),
            blockId = RetailBlock.SIMILAR_PRODUCTS_BANNER.blockId,
            currentScreen = PageType.toName(PageType.ItemDetails).orEmpty(),
        )
        // Uses articulOrProductId for the list, together with the product's category id for the
        // similar items search.
        router.navigateTo(
            screens.toProductsScreen(
                title = resourceManager.getString(R.string.similar_products_banner_block_name),
                articul = product.articulOrProductId(),
                categoryIdForSimilar = product.categoryId,
            ),
        )
    }

    /**
     * Each supported UiAction subtype has exactly one branch, and an action type not listed here
     * is dropped without navigation or tracking. Adding an action means adding both a handler and
     * a branch here.
     */
    fun dispatch(action: UiAction) {
        when (action) {
            is OnAddQuestionClick -> handleAddQuestion(action)
            is OnAllAttributesClick -> handleAllAttributesClick(action)
            is OnAllQuestionsClick -> handleAllQuestionsClick(action)
            is OnAllReviewsClick -> handleAllReviewsClick(action)
            is OnBackPressed -> handleBackPressed(action)
            is OnCategoryClick -> handleCategoryClick(action)
            is OnContinueAddReviewClick -> handleContinueAddReviewClick(action)
            is OnDeliveryInfoClick -> handleDeliveryInfoClick(action)
            is OnInformerClick -> handleInformerClick(action)
            is OnPersonalPriceClick -> handlePersonalPriceClick(action)
            is OnPreview360Click -> handlePreview360Click(action)
            is OnPreviewVideoClick -> handlePreviewVideoClick(action)
            is OnProductClick -> handleProductClick(action)
            is OnQuizClick -> handleQuizClick(action)
            is OnRecordFormConsultationClick -> handleRecordFormConsultation(action)
            is OnRelatedProductClick -> handleRelatedProductClick(action)
            is OnRelationClick -> handleRelationClick(action)
            is OnSearchClick -> handleSearchClick(action)
            is OnShowAdditionalItemsClick -> handleShowAdditionalItems(action)
            is ToBaseSetClick -> handleToBaseSetClick(action)
            is OnShowMoreAnswersClick -> handleShowMoreAnswers(action)
            is OnAnswerReplyClick -> handleAnswerReply(action)
            is OnReviewReplyClick -> handleReviewReply(action)
            is OnShowRoomsClick -> handleShowRoomsClick(action)
            is OnSimilarProductsClick -> handleSimilarProductsClick(action)
            is ToFavoritesClickFromSnack -> handleFavoritesSnackClick(action)
            else -> Unit
        }
    }

    /**
     * Also reachable from outside through this public method. The answer type from the action is
     * used both for the lookup and for the event.
     */
    fun handleAnswerReply(action: OnAnswerReplyClick) {
        val feedbackItem = product.findFeedbackItem(
            feedbackItemId = action.answerId,
            answerType = action.answerType,
        )
        analytics.trackAnswerType(action.answerType)
        // Navigates even when no feedback item matches, in which case the review argument is null.
        router.navigateTo(
            screens.toFeedbackScreen(
                from = FeedbackType.QUESTION_ANSWER,
                answerType = action.answerType,
                productId = product.productId,
                articul = product.articul ?: "",
                review = feedbackItem,
                isSet = product.set != null,
            ),
        )
    }

    /**
     * Also public. The reply click is tracked before the lookup, so it is recorded even when no
     * review is opened.
     */
    fun handleReviewReply(action: OnReviewReplyClick) {
        analytics.trackReviewReplyClick(action.reviewId, action.from)
        if (product.feedback.feedbackList != null) {
            val feedbackItem = product.feedback.feedbackList?.firstOrNull {
                it.id == action.reviewId
            }
            // The feedback screen opens only when a review with the clicked id is found; otherwise
            // nothing happens.
            feedbackItem?.let {
                router.navigateTo(
                    screens.toFeedbackScreen(
                        from = FeedbackType.REVIEW_ANSWER,
                        productId = product.productId,
                        articul = product.articul ?: "",
                        review = it,
                        isSet = product.set != null,
                    ),
                )
            }
        }
    }
}
