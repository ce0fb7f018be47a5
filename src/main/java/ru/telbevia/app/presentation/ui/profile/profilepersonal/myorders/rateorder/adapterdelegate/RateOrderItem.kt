/*
 * Defines one rate-an-order list row and the adapter delegate that renders it: star rating, name,
 * email and comment inputs, a horizontal photo strip with an add tile, and a submit button. The
 * delegate's init block wires listeners for each view holder and keeps the typed name, email and
 * comment in local variables shared by those listeners. Bind refills the views from the current
 * item and pushes its photos into a nested adapter that is created on first use. Changes go
 * outward through callbacks keyed by item id. A submit that passes validate shows a progress bar,
 * which blocks rating changes until the next bind hides it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.adapterdelegate

import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import com.bumptech.glide.Glide
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemRateOrderBinding
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Add
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Image
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageData
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageStatus
import ru.telbevia.app.presentation.utills.extension.addToArrayList
import ru.telbevia.app.presentation.utills.extension.animateBackgroundTransition
import ru.telbevia.app.presentation.utills.filters.addMaxLengthFilter
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.animateTextColor
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.fadeIn
import ru.telbevia.core_ui.fadeOutGone
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.show

/**
 * Id serves as the stable, diffable key. Name, email, comment and rating are mutable, while photos
 * and the error text are fixed per instance.
 */
data class RateOrderItem(
    override val id: Long,
    val productId: String? = null,
    val isSet: Boolean = false,
    val title: String?,
    var name: String = "",
    var email: String = "",
    var comment: String = "",
    val imageUrl: String?,
    var rating: Float,
    val photos: List<ImageData> = emptyList(),
    val isAlreadyRated: Boolean = false,
    val errorLoadingText: String?,
) : Diffable<Long> {

    /**
     * Only photos, isAlreadyRated and errorLoadingText take part, so items that differ just in
     * title, rating or typed text compare equal. Once the lists are equal, the photos must also
     * match status pair by pair, and an empty zip counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RateOrderItem) return false

        if (photos != other.photos) return false

        if (isAlreadyRated != other.isAlreadyRated) return false

        if (errorLoadingText != other.errorLoadingText) return false

        val combinedList = photos.zip(other.photos)
        if (combinedList.isEmpty()) return true

        return combinedList.all { (a, b) -> a.status == b.status }
    }

    /**
     * Hashes the same three fields that equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int = listOf(photos, isAlreadyRated, errorLoadingText).hashCode()

    companion object {

        fun delegate(
            onPhotoLoadStopClicked: (ImageData) -> Unit,
            onPhotoDeleteClicked: (itemId: Long, image: ImageData) -> Unit,
            onPhotoAddClicked: (itemId: Long) -> Unit,
            onRatingChanged: (itemId: Long, rating: Float) -> Unit,
            onInputChanged: (itemId: Long, name: String, email: String, description: String) -> Unit,
            onLeaveFeedbackClicked: (itemId: Long) -> Unit,
            onRatingClickedAfterRated: () -> Unit,
            onCommentInputClicked: () -> Unit,
            showError: (Int) -> Unit,
            openLinkInBrowser: (String) -> Unit
        ) = stableIdDelegate<RateOrderItem, ItemRateOrderBinding>(
            ItemRateOrderBinding::inflate
        ) {
            // Listeners set here read item when the event fires, so they act on whichever item was
            // bound last.
            init {
                // переменные живут между onBind/onBindTo в каждой вьюшке в адаптере
                var name = item.name
                var email = item.email
                // Starts empty rather than from item.comment. It is filled once bind's setText on
                // the comment field fires the text watcher below.
                var description = ""

                binding.footerPublishingRulesReview.makeLinksClickable(openLinkInBrowser)
                // Enables the submit button when the holder is created.
                binding.iroFooterBtn.applyAvailability(true)

                // заполнение звезд
                binding.iroRating.setOnRatingChangeListener { _, rating, _ ->
                    val progressBarVisible =
                        binding.iroProgressBar.visibility == View.VISIBLE
                    // An already rated item, or a submit in progress, puts the stars back to the
                    // stored rating and reports the tap instead of a change.
                    if (item.isAlreadyRated || progressBarVisible) {
                        binding.iroRating.setRating(item.rating)
                        onRatingClickedAfterRated()
                        return@setOnRatingChangeListener
                    }

                    // After the first real change the user can no longer clear the stars to zero.
                    binding.iroRating.setMinimumStars(1f)
                    binding.iroRatingText.apply {
                        if (rating > 0 && !item.isAlreadyRated)
                            show()
                        else hideGone()
                    }
                    binding.iroContentContainer.apply {
                        if (rating > 0 && !item.isAlreadyRated)
                            show()
                        else hideGone()
                    }

                    // текст рейтинга под звездами
                    binding.iroRatingText.text = getString(
                        ratingTexts.getOrElse(rating.toInt() - 1) { ratingTexts.last() }
                    )

                    // The label above uses ratingTexts[rating - 1], so 3.0 gives rate_three, and a
                    // rating of 0 gives index -1, which falls back to the last entry. The value
                    // reported here is read back from the view, not from the listener argument.
                    onRatingChanged(item.id, binding.iroRating.rating)
                }


                // PHOTO
                // recycler
                binding.iroFileRecycler.apply {
                    adapter = adapter
                    // The spacing decoration is added during holder setup, not in bind, so
                    // rebinding does not stack it.
                    addItemDecoration(
                        SpaceItemDecoration(
                            resources.getDimenPixelSizeRes(R.dimen.dimen_8),
                            SpaceItemDecoration.Orientation.HORIZONTAL
                        )
                    )
                }

                // показывать вход В комментарий
                binding.iroCommentInput.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) onCommentInputClicked()
                }

                // The filter caps the comment at 1000 characters, and its callback animates the
                // counter from gray to red.
                binding.iroCommentInput.addMaxLengthFilter(1000) {
                    binding.iroCommentCounter.animateTextColor(ContextCompat.getColor(context, R.color.gray_797979),
                        ContextCompat.getColor(context, R.color.red_hoff))
                }

                // комментарий
                binding.iroCommentInput.doOnTextChanged { charSequence, _, _, _ ->
                    description = charSequence?.toString() ?: ""

                    // For example, 1000 characters shows "1000/1000" and keeps the color left by
                    // the filter callback, while anything shorter turns it back to gray.
                    binding.iroCommentCounter.text = description.length.toString() + "/1000"
                    if (description.length < 1000) {
                        binding.iroCommentCounter.setTextColor(ContextCompat.getColor(context, R.color.gray_797979))
                    }

                    // Each keystroke reports all three fields, with the other two taken from their
                    // last captured values.
                    onInputChanged(item.id, name, email, description)
                }

                // ввод почты
                binding.iroEmail.doOnTextChanged { charSequence, _, _, _ ->
                    email = charSequence?.toString() ?: ""

                    onInputChanged(item.id, name, email, description)
                }

                // ввод имени
                binding.iroName.doOnTextChanged { charSequence, _, _, _ ->
                    name = charSequence?.toString() ?: ""

                    onInputChanged(item.id, name, email, description)
                }

                binding.iroFooterBtn.setOnClickListener {
                    // Validation reads the bound item's fields, not these local variables.
                    if (!validate(item, showError)) return@setOnClickListener

                    // While the progress bar is visible, the rating listener rejects every change.
                    binding.iroProgressBar.show()
                    binding.iroContentContainer.hideGone()

                    onLeaveFeedbackClicked(item.id)
                }


            }
            bind {
                with(binding) {
                    // Hiding the progress bar on every bind lets the row accept rating changes
                    // again after a submit.
                    iroProgressBar.hideGone()
                    if (iroFileRecycler.adapter == null)
                        // The nested adapter is built once per holder. Its delete and add lambdas
                        // read item when clicked, so they use the currently bound id.
                        iroFileRecycler.adapter = asyncListDifferDelegationAdapter(
                            Image.createDelegate(onPhotoLoadStopClicked) {
                                onPhotoDeleteClicked(item.id, it)
                            },
                            Add.createDelegate {
                                onPhotoAddClicked(item.id)
                            }
                        )
                    iroTitle.setText(item.title)
                    // Setting text fires the watchers from init, so the local variables reset to
                    // the item's values and onInputChanged is called for each field.
                    iroCommentInput.setText(item.comment)
                    iroName.setText(item.name)
                    iroEmail.setText(item.email)
                    iroRating.setRating(item.rating)

                    if (!item.errorLoadingText.isNullOrEmpty()) iroPhotoError.fadeIn()
                    else iroPhotoError.fadeOutGone()
                    iroPhotoError.text = item.errorLoadingText ?: ""

                    Glide.with(iroImageView)
                        .load(item.imageUrl)
                        .placeholder(R.drawable.ic_empty_product)
                        .into(iroImageView)
                    // If the adapter is not of this type, return@with skips the photo update and
                    // leaves the strip as it was.
                    submitPhotos(item.photos, iroFileRecycler.adapter as? AsyncListDifferDelegationAdapter<Any> ?: return@with)
                }
            }
        }

        // Ordered so that the index is the star count minus one.
        private val ratingTexts = listOf(
            R.string.rate_one,
            R.string.rate_two,
            R.string.rate_three,
            R.string.rate_four,
            R.string.rate_five
        )

        // Checks run in a fixed order: photo upload, name, email presence, email format, then
        // comment. The first failure shows its message and stops. Email is trimmed only for the
        // empty check, so surrounding spaces fail the format match.
        private fun validate(item: RateOrderItem, showError: (Int) -> Unit): Boolean {
            item.photos.forEach {
                if (it.status == ImageStatus.IN_PROGRESS) {
                    showError(R.string.rate_order_photo_loading_error)
                    return false
                }
            }
            if (item.name.trim().isEmpty()) {
                showError(R.string.leave_feedback_name_empty_error)
                return false
            } else if (item.email.trim().isEmpty()) {
                showError(R.string.leave_feedback_email_empty_error)
                return false
            } else if (!Patterns.EMAIL_ADDRESS.matcher(item.email).matches()) {
                showError(R.string.leave_feedback_email_format_error)
                return false
            } else if (item.comment.trim().isEmpty()) {
                showError(R.string.leave_feedback_text_empty_error)
                return false
            } else {
                return true
            }
        }

        // With 0 photos the list gets a single Add entry with showHint true. With 3 photos it
        // holds three Image entries followed by an Add entry without the hint. With 10 or more
        // there is no Add entry.
        private fun submitPhotos(images: List<ImageData>, adapter: AsyncListDifferDelegationAdapter<Any>) {
            // добавляем картинки
            val uris: List<Any> = images.map { Image(it) }

            // добавляем кнопку На последнее место, если меньше ограничения
            if (uris.size < 10)
                uris.addToArrayList(Add(showHint = uris.isEmpty()))

            adapter.submitList(uris)
            // After submitting the list, the whole strip is redrawn.
            adapter.notifyDataSetChanged()
        }

        // Sets the view's enabled state to match the flag, along with the background transition.
        private fun View.applyAvailability(available: Boolean) {
            animateBackgroundTransition(available, 0)
            if (available) enable()
            else disable()
        }
    }

    /**
     * Lists every field, including the typed name, email and comment.
     */
    override fun toString(): String {
        return "RateOrderItem(id=$id, productId=$productId, isSet=$isSet, title=$title, name=$name, email=$email, comment=$comment, imageUrl=$imageUrl, rating=$rating, photos=$photos, isAlreadyRated=$isAlreadyRated, errorLoadingText=$errorLoadingText)"
    }
}
