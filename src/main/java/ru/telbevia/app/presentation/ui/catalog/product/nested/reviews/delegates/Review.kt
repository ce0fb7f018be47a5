/*
 * Wraps one product feedback item with its id and builds the adapter delegate that shows it as a
 * review row. The init block runs once for each created row. It sets up the horizontal photo list
 * and saves the vote views' inflated backgrounds and text colors in their tags. Each bind fills
 * the author, date, text, option, rating, photos and show-more link, puts the saved vote look
 * back, and sends vote, reply, photo and show-more clicks to the caller's callbacks. A vote
 * changes the row at once and ignores further votes until the row is bound again.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3ReviewBinding
import ru.telbevia.app.presentation.global.adapters.ReviewPhotosAdapter
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.loadCompoundDrawable
import ru.telbevia.app.presentation.utills.extension.setDrawablesFromResIds
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product

/**
 * The id fills Diffable's id, and the data class's generated equals compares both id and data.
 */
data class Review(
    override val id: Long,
    val data: Product.Feedback.FeedbackItem
) : Diffable<Long> {

    companion object {

        /**
         * Counts above 99 show a fixed string resource instead of digits. For example, 100 shows
         * questions_many_count, while 99 shows "99".
         */
        private fun AppCompatTextView.setCountText(count: Int) {
            text = if (count > 99) {
                context.getString(R.string.questions_many_count)
            } else {
                count.toString()
            }
        }

        /**
         * Every callback receives the bound item's data. onShowMoreClick is optional, and when it
         * is null the show-more link stays hidden even if more comments exist.
         */
        fun delegate(
            onUpvoteClick: (Product.Feedback.FeedbackItem, EventValue.QAFrom) -> Unit,
            onDownvoteClick: (Product.Feedback.FeedbackItem, EventValue.QAFrom) -> Unit,
            onPhotoSelected: (position: Int, layout: RecyclerView, photos: List<String>) -> Unit,
            onReplyClick: (Product.Feedback.FeedbackItem) -> Unit,
            onShowMoreClick: ((Product.Feedback.FeedbackItem) -> Unit)? = null,
        ) = stableIdDelegate<Review, ItemKt3ReviewBinding>(ItemKt3ReviewBinding::inflate) {

            bind {
                // Only one vote is accepted per bound item
                var isVoted = false

                val contentBinding = binding.contentBinding
                with(contentBinding) {
                    authorName.text = item.data.client

                    // A verified author gets the green check as end drawable and no avatar.
                    // Otherwise the drawables are cleared when no avatar URL exists, so a recycled
                    // row does not keep the previous author's icon.
                    if (item.data.isVerifiedUser) {
                        authorName.setDrawablesFromResIds(
                            end = R.drawable.ic_check_green
                        )
                    } else {
                        if (item.data.avatarUrl.isNullOrEmpty()) {
                            authorName.clearDrawables()
                        } else {
                            authorName.loadCompoundDrawable(
                                url = item.data.avatarUrl,
                                size = R.dimen.dimen_24,
                            )
                        }
                    }

                    date.text = item.data.date

                    content.text = item.data.comment

                    reviewSubtitle.apply {
                        isVisible = item.data.option.isNotNullOrEmpty()
                        text = item.data.option
                    }

                    // A null rating hides the bar. Any present rating, including 0, shows it.
                    item.data.rating?.let { rating ->
                        ratingBar.rating = rating.toFloat()
                        ratingBar.isVisible = true
                    } ?: run {
                        ratingBar.isGone = true
                    }

                    // Listeners are set again on every bind so they capture the current item, not
                    // the one a recycled row showed before.
                    replyButton.setOnClickListener { onReplyClick(item.data) }

                    // A recycled row may still show another review's vote.
                    upvoteView.background = upvoteView.tag as? Drawable
                    downvoteView.background = downvoteView.tag as? Drawable
                    // Voting tints these images white, so the tint is removed before the counts
                    // are shown.
                    upvoteImage.clearColorFilter()
                    downvoteImage.clearColorFilter()
                    (upvoteCount.tag as? ColorStateList)?.let { upvoteCount.setTextColor(it) }
                    (downvoteCount.tag as? ColorStateList)?.let { downvoteCount.setTextColor(it) }
                    // The counts come straight from the item, without the local +1 a click adds.
                    upvoteCount.setCountText(item.data.voteGood)
                    downvoteCount.setCountText(item.data.voteBad)

                    // The shown count is one above the item's value (voteGood 4 displays 5), and
                    // item.data is not changed. A later bind shows 4 again unless the caller
                    // supplies updated data.
                    upvoteView.setOnClickListener {
                        if (!isVoted) {
                            onUpvoteClick(item.data, EventValue.QAFrom.FEEDBACK)
                            isVoted = true
                            upvoteView.setBackgroundResource(R.drawable.bg_vote_selected)
                            upvoteImage.setColorFilter(context.getColorFromRes(R.color.white_FFFFFF))
                            upvoteCount.setTextColor(context.getColorFromRes(R.color.white_FFFFFF))
                            upvoteCount.setCountText(item.data.voteGood + 1)
                        }
                    }

                    // isVoted is shared with the upvote listener, so after an upvote a downvote
                    // click does nothing, and the reverse also holds.
                    downvoteView.setOnClickListener {
                        if (!isVoted) {
                            onDownvoteClick(item.data, EventValue.QAFrom.FEEDBACK)
                            isVoted = true
                            downvoteView.setBackgroundResource(R.drawable.bg_vote_selected)
                            downvoteImage.setColorFilter(context.getColorFromRes(R.color.white_FFFFFF))
                            downvoteCount.setTextColor(context.getColorFromRes(R.color.white_FFFFFF))
                            downvoteCount.setCountText(item.data.voteBad + 1)
                        }
                    }

                    images.apply {
                        // A new adapter is made on each bind. Its click lambda reads
                        // item.data.images at click time and passes this RecyclerView along with
                        // the position.
                        adapter = ReviewPhotosAdapter { position ->
                            item.data.images?.let { images ->
                                onPhotoSelected(position, this, images)
                            }
                        }.apply {
                            submitList(item.data.images)
                        }
                        // Null and empty photo lists both hide the strip.
                        isVisible = !item.data.images.isNullOrEmpty()
                    }
                }

                // A null moreComments hides the link. A count of 0 or less hides it through the
                // check below.
                item.data.moreComments?.let { count ->
                    binding.showMoreText.isVisible = count > 0

                    // count is passed twice: once to choose the plural form, once as the format
                    // argument. For example, 3 picks the form for 3 and inserts 3.
                    val quantityText = binding.showMoreText.context.resources
                        .getQuantityString(R.plurals.question_show_more, count, count)

                    val underLineStyledText = SpannableString(quantityText)
                    // The underline covers the whole text, from 0 to its length.
                    underLineStyledText.setSpan(UnderlineSpan(), 0, quantityText.length, 0)

                    binding.showMoreText.text = underLineStyledText

                    if (onShowMoreClick != null) {
                        binding.showMoreText.setOnClickListener {
                            onShowMoreClick(item.data)
                        }
                    } else {
                        binding.showMoreText.isVisible = false
                    }
                } ?: run {
                    binding.showMoreText.isVisible = false
                }
            }

            // This runs once per view holder, before any bind, so the spacing decoration is added
            // only once and not on every rebind.
            init {
                with(binding.contentBinding.images) {
                    addItemDecoration(
                        SpaceItemDecoration(
                            8.dpToPx(),
                            SpaceItemDecoration.Orientation.HORIZONTAL
                        )
                    )
                    layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                }
                // The unvoted look, put back on each bind.
                with(binding.contentBinding) {
                    // Tags keep the inflated backgrounds, so bind can restore them after a vote
                    // has set bg_vote_selected.
                    upvoteView.tag = upvoteView.background
                    downvoteView.tag = downvoteView.background
                    // textColors is a ColorStateList, which matches the cast bind uses when
                    // restoring it.
                    upvoteCount.tag = upvoteCount.textColors
                    downvoteCount.tag = downvoteCount.textColors
                }
            }
        }

    }

}
