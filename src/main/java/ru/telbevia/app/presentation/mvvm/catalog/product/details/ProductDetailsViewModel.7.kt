package ru.telbevia.app.presentation.mvvm.catalog.product.details

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.StateFlow
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAllCollectionRecBlockUseCase
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddItemFromRecBlockClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddMainItemClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddQuestionClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllAttributesClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllQuestionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllReviewsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAnswerReplyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnArInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnArOpened
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnBackPressed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCallManagerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCategoryClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCertificateDocumentClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeFavoriteStatusClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeSetBlockExpandedState
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCheckArCameraPermissionResult
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCloseArInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnConfirmLocationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnContinueAddReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCopyArticulClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryLocationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneConnectClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezonePermissionsAgreed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezonePermissionsDisagreed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnFeedbackByColorClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnInformerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromBnplClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromMiniBannerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromTagDetailsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLinkClickFromSpecialProperty
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMainProductFavoriteClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMattressHardnessClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMiniBannerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOpenArError
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOtherProductVariantClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPageVisit
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPersonalPriceClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreview360Click
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewArClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewVideoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductImageClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnQuizClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRecordFormConsultationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelatedProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnResume
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewReplyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewsCountClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScreenScroll
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollToQuestionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollToReviewsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSearchCleared
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSearchClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSelectLocationCLick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnServiceClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnServicesInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShareClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowAdditionalItemsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowArInstructionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowCertificateDocumentsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowMoreAnswersClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowRoomsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSimilarProductsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSpecialPropertyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwipeProductImage
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwipeUserImage
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwitchFeedbackTabClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnTagClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnToCartClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnVoteReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnYTPHintClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToBaseSetClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToBasketFromRelatedDialogClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToFavoritesClickFromSnack
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.UiAction
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.PersonalPriceBlock
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.RelationType
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.localstorage_api.PreferenceStorage

class ProductDetailsViewModel : BaseViewModel() {

    /**
     * Being lateinit, this must be assigned before first use. Reading it earlier throws
     * UninitializedPropertyAccessException rather than yielding null.
     */
    private lateinit var getAllCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase
    private lateinit var stateFlow: StateFlow<*>

    // Routes a UI action to its handler, to the router or to a popup side effect.
    fun handleAction(action: UiAction) {
        // Each action goes to exactly one branch, checked top to bottom, and the first matching
        // type wins. Any action type not listed falls into the final else and is dropped with no
        // log or error, so a new UiAction subtype does nothing until a branch is added here.
        when (action) {
            is OnAddMainItemClick -> onAddMainItemClick(action)
            is OnCallManagerClick -> onCallManagerClick(action)
            is OnToCartClick -> handleToCartClick(action)
            is OnMainProductFavoriteClick -> handleMainFavoriteClick(action)
            is OnRecordFormConsultationClick -> getProductRouter()?.dispatch(action)
            is OnAllAttributesClick,
            is OnShowAdditionalItemsClick,
            is OnPreview360Click,
            is ToBaseSetClick,
            is OnPreviewVideoClick -> getProductRouter()?.dispatch(action)

            is OnCopyArticulClick -> onCopyArticulClick(action)
            is OnChangeSetBlockExpandedState -> onChangeSetBlockExpandedState(action)
            is OnInformerClick -> handleInformerClick(action)
            is OnShareClick -> onShareClick(action)
            is OnPageVisit -> handlePageVisit(action)
            is OnServiceClick -> onServiceClick(action)

            is OnShowMoreAnswersClick,
            is OnAnswerReplyClick,
            is OnReviewReplyClick,
            is OnAllQuestionsClick,
            is OnAllReviewsClick,
            is OnContinueAddReviewClick,
            is OnAddQuestionClick -> {
                // These actions need no local work before navigation, so they are passed to the
                // router unchanged. If getProductRouter() returns null, the action is dropped.
                getProductRouter()?.dispatch(action)
            }

            is OnAddItemFromRecBlockClick -> launchAddItemFromRecBlock(action)
            is OnChangeFavoriteStatusClick -> onChangeFavoriteStatusClick(action)
            is ToFavoritesClickFromSnack -> getProductRouter()?.dispatch(action)
            is OnLinkClickFromSpecialProperty -> handleSpecialPropertyLinkClick(action)
            is OnDeliveryInfoClick,
            is OnShowRoomsClick -> {
                // Delivery info and showroom clicks are forwarded as they are, and a null router
                // drops them the same way.
                getProductRouter()?.dispatch(action)
            }
            is OnSelectLocationCLick -> onSelectLocationClick(action)
            is OnConfirmLocationClick -> onConfirmLocationClick(action)
            is OnDeliveryLocationClick -> onDeliveryLocationClick(action)
            is OnTagClick,
            is OnMiniBannerClick,
            is OnSpecialPropertyClick,
            is OnAddReviewClick,
            is OnServicesInfoClick,
            is OnYTPHintClick,
            is OnMattressHardnessClick -> {
                // Two nulls stop the popup: a missing popup helper, or a mapping that returns null
                // for this action. In both cases no side effect is emitted, and the click has no
                // visible result.
                getPopupHelper()?.mapActionToSideEffect(action)?.let {
                    emitSideEffect(it)
                }
            }

            is OnPreviewArClick -> handlePreviewArClick(action)
            is OnCheckArCameraPermissionResult -> onCheckArCameraPermissionResult(action)
            is OnArInfoClick -> {
                // This branch follows the same rule as the other popup branches. Nothing is
                // emitted when the helper is missing or maps the action to null.
                getPopupHelper()?.mapActionToSideEffect(action)?.let {
                    emitSideEffect(it)
                }
            }

            is OnCloseArInfoClick -> onCloseArInfoClick(action)
            is OnShowArInstructionsClick -> onShowArInstructionsClick(action)

            is OnOpenArError -> handleArErrorClick(action)
            is OnArOpened -> onArOpened(action)

            is OnOtherProductVariantClick -> handleVariantClick(action)
            is OnFeedbackByColorClick -> onFeedbackByColorClick(action)
            is OnSwitchFeedbackTabClick -> handleSwitchFeedbackTab(action)
            is OnReviewsCountClick -> handleReviewsCountClick(action)
            is OnVoteReviewClick -> handleVoteReviewClick(action)
            is OnProductImageClick -> handleProductImageClick(action)
            is OnSwipeProductImage -> onSwipeProductImage(action)
            is OnSwipeUserImage -> onUserImageSwiped(action)
            is OnEyezoneConnectClick -> onEyezoneConnectClick(action)
            is OnEyezonePermissionsAgreed -> onEyezonePermissionsAgreed(action)
            is OnEyezonePermissionsDisagreed -> onEyezonePermissionsDisagreed(action)
            is OnEyezoneInfoClick -> {
                // The Eyezone info click only shows a popup here. Connect and permission actions
                // have their own handlers above.
                getPopupHelper()?.mapActionToSideEffect(action)?.let {
                    emitSideEffect(it)
                }
            }
            is OnRelationClick -> {
                // Relation types are split by where they lead. BNPL, CONSISTS_OF, YANDEX_SPLIT,
                // SBER and CREDIT open a popup, while the content types below go to the router.
                // Any other type hits else and is ignored, so a new RelationType value needs a
                // branch here before it has any effect.
                when (action.relation.type) {
                    RelationType.BNPL,
                    RelationType.CONSISTS_OF,
                    RelationType.YANDEX_SPLIT,
                    RelationType.SBER,
                    RelationType.CREDIT -> {
                        getPopupHelper()?.mapActionToSideEffect(action)?.let {
                            emitSideEffect(it)
                        }
                    }
                    // These relation types lead to separate content, so the action goes to the
                    // router instead of a popup. A null router drops it silently.
                    RelationType.INSTRUCTIONS,
                    RelationType.PRODUCTS,
                    RelationType.ADVICES,
                    RelationType.GOOD_IN_SET,
                    RelationType.DESCRIPTION,
                    RelationType.DELIVERY_OPTIONS -> getProductRouter()?.dispatch(action)
                    else -> Unit
                }
            }
            is OnPersonalPriceClick -> {
                // Discount and NoBonus are shown as popups, while NoLoyaltyCard and
                // NoAuthorization navigate through the router. Any other PersonalPriceBlock
                // subtype is ignored.
                when (action.block) {
                    is PersonalPriceBlock.Discount -> {
                        // The discount block maps to a popup side effect. A null helper or a null
                        // mapping leaves the click without effect.
                        getPopupHelper()?.mapActionToSideEffect(action)?.let {
                            emitSideEffect(it)
                        }
                    }

                    is PersonalPriceBlock.NoLoyaltyCard -> getProductRouter()?.dispatch(action)
                    is PersonalPriceBlock.NoAuthorization -> getProductRouter()?.dispatch(action)
                    is PersonalPriceBlock.NoBonus -> getPopupHelper()?.mapActionToSideEffect(action)?.let {
                        emitSideEffect(it)
                    }
                    else -> Unit
                }
            }

            is OnScrollToReviewsClick -> scrollToReviews(action)
            is OnScrollToQuestionsClick -> scrollToQuestions(action)
            is OnSearchClick -> openSearch(action)
            is OnSearchCleared -> clearSearch(action)
            is OnCategoryClick,
            is OnQuizClick,
            is OnSimilarProductsClick,
            is OnBackPressed,
            is OnRelatedProductClick,
            is OnProductClick -> getProductRouter()?.dispatch(action)

            is OnScreenScroll -> handleScreenScroll(action)
            is OnResume -> handleResume(action)
            is OnLickFromMiniBannerClick -> handleMiniBannerLinkClick(action)
            is OnLickFromTagDetailsClick -> handleTagDetailsLinkClick(action)
            is OnLickFromBnplClick -> handleBnplLinkClick(action)
            is OnCertificateDocumentClick -> onCertificateDocumentClick(action)
            is OnShowCertificateDocumentsClick -> onShowCertificateDocumentsClick(action)
            is ToBasketFromRelatedDialogClick -> onToBasketFromRelatedDialogClick(action)
            else -> Unit
        }
    }

    /**
     * stateFlow is lateinit, so calling this before it is assigned throws
     * UninitializedPropertyAccessException. The element type is a star projection, so callers must
     * know the concrete state type to read values.
     */
    fun getState(): StateFlow<*> = stateFlow

    companion object

    /**
     * This class is nested, not inner, so it holds no reference to a ProductDetailsViewModel. It
     * only carries the screen arguments and the dependencies handed to the view model it creates.
     * Four parameters share the SharedDataNotifier type, so the compiler cannot catch them being
     * swapped. Named arguments at the call site are what keep them apart.
     */
    class ProductDetailsViewModelFactory(
        private val args: ProductDetailsArgs,

        private val dispatchers: DispatcherProvider,
        private val errorHandler: UiErrorHandler,
        private val router: Router,
        private val prefs: PreferenceStorage,
        private val analytics: Analytics,
        private val resourceManager: ResourceManager,

        private val interactor: ProductDetailsInteractor,
        private val basketGlobalModel: BasketGlobalModel,
        private val addToBasketTracker: SharedDataNotifier,
        private val basketCountNotifier: SharedDataNotifier,
        private val favoritesNotifier: SharedDataNotifier,
        private val cityChangeModelNotifier: SharedDataNotifier,
        private val changeLocationUseCase: ChangeLocationUseCase
    ) : AbstractSavedStateViewModelFactory()


}
