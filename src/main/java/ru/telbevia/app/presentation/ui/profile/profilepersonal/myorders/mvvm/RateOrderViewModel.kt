/*
 * Drives a screen where the user rates each product of one order with stars, text fields and
 * photos. An Init event loads the order detail, builds one RateOrderItem per product into
 * rateOrderItems and publishes it to state. Later events look items up by id and either mutate
 * them in place or replace them with copies and push the new list to state. Photos are kept per
 * item in photosById: each upload shows an IN_PROGRESS entry that becomes LOADED once the server
 * returns an image id. Leaving feedback posts the review with those ids and marks the item rated;
 * when no unrated item remains, the screen navigates to success.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.mvvm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import okhttp3.MultipartBody
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.app.domain.screens.catalog.product.feedback.ReviewsAndQuestionsInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageData
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageStatus
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.RateOrderActions
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.RateOrderEvents
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.RateOrderState
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.adapterdelegate.RateOrderItem
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import java.io.File

internal class RateOrderViewModel(
    private val interactor: OrdersInteractor,
    private val errorHandler: UiErrorHandler,
    private val interactorRev: ReviewsAndQuestionsInteractor,
    private val resourceManager: AndroidResourceManager,
    private val analytics: Analytics,
    private val profileGlobal: ProfileGlobal
) : BaseFlowViewModel<RateOrderState, RateOrderActions, RateOrderEvents>(RateOrderState(isLoading = true)) {

    /**
     * Failures from loading and posting go to processError, which turns them into a ShowError
     * action.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e -> processError(e) }

    /**
     * Upload failures record an analytics event first and then take the same error path.
     */
    private val analyticsExceptionHandler = CoroutineExceptionHandler { _, e ->
        analytics.trackReviewPhotoUploadFailed()
        processError(e)
    }

    /**
     * A missing key means no photos yet. getPhotos then returns a fresh list, so callers that add
     * must store it back.
     */
    private val photosById: MutableMap<Long, MutableList<ImageData>> = mutableMapOf()
    /**
     * Only read in isFileInProgress: a file found here has its upload result dropped and is
     * removed from this list.
     */
    private val photosList: MutableList<File> = mutableListOf()

    /**
     * Working list of items. updateRating and updateInputs change items in place without touching
     * state, while the other updaters publish a changed copy and then reassign this field.
     */
    private var rateOrderItems: List<RateOrderItem> = mutableListOf()

    override fun handleEvent(event: RateOrderEvents) {
        when (event) {
            is RateOrderEvents.Init -> loadOrder(event.orderUID, event.preOrderUID)
            is RateOrderEvents.UploadFile -> uploadFile(event.parentId, event.fileAsPart, event.file)
            is RateOrderEvents.UploadFileError -> showLoadFileError(event.parentId, event.errorMessage)
            is RateOrderEvents.DeleteFile -> removePhoto(event.id, event.imageData)
            is RateOrderEvents.OnRatingUpdate -> updateRating(event.id, event.rating)
            is RateOrderEvents.OnInputsUpdate -> updateInputs(event.id, event.name, event.email, event.comment)
            is RateOrderEvents.OnCommentInputSelected -> analytics.trackCommentInputSelected()
            is RateOrderEvents.OnLeaveFeedbackClicked -> leaveFeedback(event.id)
        }
    }

    private fun leaveFeedback(id: Long) = viewModelScope.launch(exceptionHandler) {
        // Unknown ids are ignored.
        val rateOrderItem = rateOrderItems.firstOrNull { it.id == id } ?: return@launch
        // Attached photos are sent as "files[index]" -> uploaded image id
        val files = rateOrderItem.photos.filter { it.status == ImageStatus.LOADED && it.id != null }.mapIndexed { index, image ->
            "files[$index]" to (image.id?.toString() ?: "")
        }.toMap()
        // Only LOADED photos that have an id reach the map. With loaded ids 7 and 9 plus one
        // in-progress photo, it holds files[0]→7 and files[1]→9. If await fails, the handler runs
        // and the analytics and rated-state steps below are skipped.
        interactorRev.postReviewWithFiles(
            rateOrderItem.id.toString(),
            rateOrderItem.productId,
            rateOrderItem.email,
            rateOrderItem.name,
            rateOrderItem.comment,
            null,
            rateOrderItem.rating,
            files
        ).await()
        // The float rating is truncated, so 4.5 is reported as 4.
        analytics.trackOrderProductRated(rateOrderItem.rating.toInt())
        updateAlreadyRatedState(id)
    }

    private fun loadOrder(orderUID: String?, preOrderUID: String?) = viewModelScope.launch(exceptionHandler) {
        val orderDetail = interactor.getOrderDetail(orderUID, preOrderUID).await()

        dispatchAction(RateOrderActions.UpdateToolbar(orderDetail))

        // Item ids come from articul.toLong(). A non-numeric articul throws inside the coroutine
        // and is reported through exceptionHandler. Name and email are prefilled from the profile,
        // and rating starts at 0.
        rateOrderItems = orderDetail.products.map {
            RateOrderItem(
                id = it.articul.toLong(),
                productId = it.productId,
                title = it.name,
                imageUrl = it.imageUrl,
                photos = emptyList(),
                name = profileGlobal.name,
                email = profileGlobal.email,
                rating = 0f,
                errorLoadingText = null
            )
        }.toMutableList()

        // Defaults publish rateOrderItems with isLoading false, clearing the initial loading
        // state.
        updateProductsState()
    }

    private fun processError(error: Throwable) {
        errorHandler.handle(error, { message ->
            showError(message)
        })
    }

    /**
     * Launches its own coroutine so that plain functions, such as the error-handler callback, can
     * trigger the dispatch.
     */
    private fun showError(message: String) = viewModelScope.launch {
        dispatchAction(RateOrderActions.ShowError(message))
    }

    /**
     * Shows an IN_PROGRESS placeholder first, then uploads, then swaps the placeholder for a
     * LOADED entry that carries the server id.
     */
    private fun uploadFile(parentId: Long, file: MultipartBody.Part, f: File) = viewModelScope.launch(analyticsExceptionHandler) {

        fun isFileInProgress(): Boolean {
            if (photosList.contains(f)) {
                photosList.remove(f)
                return true
            }
            return false
        }

        fun resolveImageId(imageId: Int?) {
            // With no id the error is shown, but the IN_PROGRESS placeholder stays in the item's
            // photos.
            if (imageId == null) {
                showError(resourceManager.getString(R.string.order_registration_can_not_attach_file))
                return
            }

            if (isFileInProgress()) return

            // Drops the placeholder for this file and appends the LOADED entry, so the photo moves
            // to the end of the list.
            getPhotos(parentId).removeIf { it.file == f }
            addPhoto(parentId, ImageData(imageId, f, ImageStatus.LOADED))
            updatePhotoState(parentId)
        }

        addPhoto(parentId, ImageData(file = f, status = ImageStatus.IN_PROGRESS))
        updatePhotoState(parentId)
        // The response is read as a map whose "id" entry is the image id. A failed upload leaves
        // the placeholder in place.
        val filesResponse = interactorRev.uploadFile(file).await()
        analytics.trackReviewPhotoUploaded()
        resolveImageId(filesResponse["id"])
    }

    private fun showLoadFileError(id: Long, errorMessage: String?) = viewModelScope.launch {
        val updatedReviewItem = rateOrderItems.firstOrNull { it.id == id } ?: return@launch
        // Safe to index because firstOrNull above already proved the id exists.
        val position = rateOrderItems.indexOfFirst { it.id == id }
        val reviewItems = rateOrderItems.toMutableList().also {
            it[position] = updatedReviewItem.copy(errorLoadingText = errorMessage)
        }

        // State is updated before the field, so both end up holding the same new list.
        updateState { currentState -> currentState.copy(products = reviewItems) }
        rateOrderItems = reviewItems
    }

    private fun updateProductsState(products: List<RateOrderItem> = rateOrderItems, isLoading: Boolean = false) = updateState {
        it.copy(isLoading = isLoading, products = products)
    }

    private fun removePhoto(id: Long, imageData: ImageData) {
        // Removal relies on ImageData equality, so the event must carry an entry equal to the
        // stored one.
        getPhotos(id).remove(imageData)
        updatePhotoState(id)
    }

    private fun addPhoto(id: Long, photo: ImageData) {
        val photos = getPhotos(id)
        photos.add(photo)
        // Needed because getPhotos may have returned a new list that is not yet in the map.
        photosById[id] = photos
    }

    private fun updatePhotoState(parentProductIdId: Long) {
        val productItem = rateOrderItems.firstOrNull { it.id == parentProductIdId } ?: return
        val position = rateOrderItems.indexOfFirst { it.id == parentProductIdId }
        val rateOrderItems = rateOrderItems.toMutableList().also {
            // toList snapshots the photos, so later changes to photosById do not alter the
            // published item.
            it[position] = productItem.copy(photos = photosById[parentProductIdId]?.toList() ?: listOf())
        }

        updateState { currentState -> currentState.copy(products = rateOrderItems) }
        this.rateOrderItems = rateOrderItems
    }

    private fun getPhotos(id: Long) = photosById[id] ?: mutableListOf()

    private fun updateRating(id: Long, rating: Float) {
        val productItem = rateOrderItems.firstOrNull { it.id == id } ?: return
        // In-place change with no state push; the value is only read later when feedback is
        // posted.
        productItem.rating = rating
    }

    private fun updateInputs(
        id: Long,
        name: String,
        email: String,
        comment: String
    ) {
        val reviewItem = rateOrderItems.firstOrNull { it.id == id } ?: return
        // Like rating, these fields are kept for the post request only and do not re-render the
        // screen.
        reviewItem.name = name
        reviewItem.email = email
        reviewItem.comment = comment
    }

    /**
     * Example with three items: if two are already rated and this is the third, any() finds none
     * unrated. The screen then navigates away instead of updating state, and the field is left
     * unchanged.
     */
    private fun updateAlreadyRatedState(id: Long) = viewModelScope.launch {
        val reviewItem = rateOrderItems.firstOrNull { it.id == id } ?: return@launch
        val position = rateOrderItems.indexOfFirst { it.id == id }
        val rateOrderItems = rateOrderItems.toMutableList().also {
            it[position] = reviewItem.copy(isAlreadyRated = true)
        }

        val ratingIsNotCompleted = rateOrderItems.any { !it.isAlreadyRated }

        if (ratingIsNotCompleted) {
            updateState { currentState -> currentState.copy(products = rateOrderItems) }
            this@RateOrderViewModel.rateOrderItems = rateOrderItems
            return@launch
        }

        analytics.trackOrderRated()
        dispatchAction(RateOrderActions.NavigateToSuccessScreen)
    }

    /**
     * Public entry for the screen to report its page view.
     */
    fun trackScreen() {
        analytics.trackPageView(PageType.RateForOrder, true)
    }
}
