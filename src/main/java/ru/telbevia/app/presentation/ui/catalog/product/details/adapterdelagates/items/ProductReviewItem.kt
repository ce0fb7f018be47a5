/*
 * Holds one product review as a diffable list item and builds the RecyclerView adapter delegate
 * that renders it. createDelegate sets up the photo strip in init, then bind fills the author,
 * date, text, option, rating, vote buttons, photos and the "show more" link from the item, and
 * routes clicks to the caller's lambdas. bindVoteControls styles one vote button with its icon and
 * count. Inside bind, a local isVoted flag is shared by both vote listeners, so at most one vote
 * click per binding reaches the callbacks.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3ReviewBinding
import ru.telbevia.app.presentation.global.adapters.ReviewPhotosAdapter
import ru.telbevia.app.presentation.utills.extension.loadCompoundDrawable
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.setDrawablesFromResIds
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.analytic.properties.EventValue

/**
 * Data class equality covers every constructor property, including the mutable vote fields, while
 * id alone serves as the Diffable identity and the stable id.
 */
data class ProductReviewItem(
    override val id: Long,
    val client: String,
    val isVerifiedUser: Boolean, // Галочка возле имени автора
    val avatarUrl: String,
    val date: String,
    val comment: String,
    val option: String?,
    val rating: Float?,
    var voteBad: Int,
    var voteGood: Int,
    var votedState: VotedState,
    val images: List<String>,
    val moreComments: Int?
) : Diffable<Long> {

    enum class VotedState {
        VOTED_GOOD, VOTED_BAD, NOT_VOTED
    }

    companion object {

        /**
         * A voted button gets the selected background with a white icon and count; otherwise it
         * gets the grey outlined background with black. Counts above 99 show the
         * questions_many_count string instead of a number, so 100 shows that string while 99 shows
         * "99".
         */
        private fun bindVoteControls(
            isVoted: Boolean,
            count: Int,
            container: View,
            icon: AppCompatImageView,
            countText: AppCompatTextView
        ) = with(container) {

            val backgroundToSet = if (isVoted) R.drawable.bg_vote_selected
            else R.drawable.line_rounded_c0c0c0
            val colorToSet = if (isVoted) R.color.white_FFFFFF else R.color.black

            setBackgroundResource(backgroundToSet)
            icon.setColorFilter(icon.context.getColorFromRes(colorToSet))
            countText.setTextColor(countText.context.getColorFromRes(colorToSet))

            // Если голосов больше 99, показываем сокращённую строку
            val countTextToSet =
                if (count > 99) countText.context.getString(R.string.questions_many_count)
                else count.toString()

            countText.text = countTextToSet

        }

        /**
         * The type check accepts any ProductReviewItem. When onShowMoreClick is null, the "show
         * more" link is always hidden, whatever moreComments holds.
         */
        fun createDelegate(
            onUpvoteClick: (Long, EventValue.QAFrom) -> Unit,
            onDownvoteClick: (Long, EventValue.QAFrom) -> Unit,
            onPhotoSelected: (Int, List<String>) -> Unit,
            onReplyClick: (Long) -> Unit,
            onShowMoreClick: ((reviewId: Long) -> Unit)?
        ) = DelegateBuilder<ProductReviewItem, ItemKt3ReviewBinding>(
            ItemKt3ReviewBinding::inflate
        ) { item: Diffable<*>, _, _ -> item is ProductReviewItem }.apply {
            // The stable id is the review id, the same value used for diffing.
            stableId { it.id }
            // The spacing decoration and layout manager are set here and not in bind, because
            // addItemDecoration adds to a list and would stack another 8dp gap each time it ran.
            init {
                binding.contentBinding.images.apply {
                    addItemDecoration(
                        SpaceItemDecoration(
                            space = 8.dpToPx(),
                            orientation = SpaceItemDecoration.Orientation.HORIZONTAL
                        )
                    )
                    layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                    )
                }
            }
            bind {

                // This flag is local to one bind call and captured by both click listeners. An
                // item that already carries a vote starts blocked, and the first click on either
                // button blocks the other. Neither the flag nor a click changes item.votedState,
                // so the next bind recomputes it from the item.
                var isVoted = item.votedState != VotedState.NOT_VOTED

                with(binding.contentBinding) {

                    // Имя пользователя и иконка проверки
                    authorName.text = item.client

                    // The check mark takes priority, so a verified author with an avatar shows
                    // only the check. clearDrawables in the last branch keeps a recycled row from
                    // showing the previous author's icon.
                    if (item.isVerifiedUser) {
                        authorName.setDrawablesFromResIds(
                            end = R.drawable.ic_check_green
                        )
                    } else if (item.avatarUrl.isNotEmpty()) {
                        //загружаем аватар в authorName
                        authorName.loadCompoundDrawable(
                            url = item.avatarUrl,
                            size = R.dimen.dimen_24
                        )
                    } else {
                        authorName.clearDrawables()
                    }

                    // Дата
                    date.text = item.date

                    // Текст отзыва
                    content.text = item.comment

                    // Выбранная опция
                    reviewSubtitle.isVisible = item.option.isNotNullOrEmpty()
                    // The text is set even when the subtitle is hidden, so a null option also
                    // clears the old text.
                    reviewSubtitle.text = item.option

                    // Рейтинг
                    item.rating?.let {
                        // The bar is shown for any non-null rating, including 0f, and hidden only
                        // when the rating is null.
                        ratingBar.rating = it
                        ratingBar.isVisible = true
                    } ?: run {
                        ratingBar.isVisible = false
                    }

                    replyButton.setOnClickListener {
                        onReplyClick(item.id)
                    }

                    // Состояние кнопок голосования
                    val isLiked = item.votedState == VotedState.VOTED_GOOD
                    val likeCount = item.voteGood
                    // The upvote button is highlighted only for VOTED_GOOD. The downvote button
                    // below follows VOTED_BAD, so at most one of the two appears selected.
                    bindVoteControls(
                        isLiked,
                        likeCount,
                        upvoteView,
                        upvoteImage,
                        upvoteCount
                    )

                    val isDisliked = item.votedState == VotedState.VOTED_BAD
                    val dislikeCount = item.voteBad
                    bindVoteControls(
                        isDisliked,
                        dislikeCount,
                        downvoteView,
                        downvoteImage,
                        downvoteCount
                    )

                    // Проголосовать можно только один раз
                    upvoteView.setOnClickListener {
                        // After a vote the button is redrawn as selected, but with the item's
                        // unchanged voteGood. If voteGood is 5, it still reads 5 after the click.
                        if (isVoted) return@setOnClickListener
                        isVoted = true
                        onUpvoteClick(item.id, EventValue.QAFrom.FEEDBACK)
                        bindVoteControls(
                            true,
                            item.voteGood,
                            upvoteView,
                            upvoteImage,
                            upvoteCount
                        )
                    }

                    downvoteView.setOnClickListener {
                        // This mirrors the upvote listener. The shared isVoted means a downvote is
                        // ignored after an upvote in the same binding.
                        if (isVoted) return@setOnClickListener
                        isVoted = true
                        onDownvoteClick(item.id, EventValue.QAFrom.FEEDBACK)
                        bindVoteControls(
                            true,
                            item.voteBad,
                            downvoteView,
                            downvoteImage,
                            downvoteCount
                        )
                    }

                    // Адаптер с фотографиями в отзыве

                    val reviewPhotosAdapter = ReviewPhotosAdapter {
                        // The photo adapter reports the clicked position, and the callback
                        // receives it together with the review's full image list.
                        onPhotoSelected(it, item.images)
                    }
                    // A new adapter is built on every bind, so the strip always shows only this
                    // review's images.
                    reviewPhotosAdapter.submitList(item.images)
                    images.adapter = reviewPhotosAdapter
                    // The strip is hidden when the review has no images.
                    images.isVisible = item.images.isNotEmpty()

                }

                // Кнопка «показать ещё ответы»
                item.moreComments?.let { amount ->
                    binding.showMoreText.isVisible = amount > 0

                    // For amount 3, the question_show_more plural is chosen for quantity 3 and
                    // formatted with 3. For amount 0 the text is still built, but the view stays
                    // hidden.
                    with(binding.showMoreText) {
                        val spannable = SpannableString(
                            context.resources
                                .getQuantityString(
                                    R.plurals.question_show_more,
                                    amount,
                                    amount
                                )
                        )
                        // The underline covers the whole string, from 0 to its length, with no
                        // span flags.
                        spannable.setSpan(
                            UnderlineSpan(),
                            0,
                            spannable.length,
                            0
                        )
                        text = spannable
                        // Если колбек отсутствует - ТО вообще не показывать кнопку
                        if (onShowMoreClick == null) {
                            // This hides the link even when amount is positive, overriding the
                            // visibility set above.
                            binding.showMoreText.isVisible = false
                        } else {
                            setOnClickListener {
                                // The click reports the review id, not the comment count.
                                onShowMoreClick(item.id)
                            }
                        }
                    }
                } ?: run {
                    // A null moreComments hides the link, so a recycled row never keeps a previous
                    // review's link.
                    binding.showMoreText.isVisible = false
                }
            }
        }.build()
    }


}
