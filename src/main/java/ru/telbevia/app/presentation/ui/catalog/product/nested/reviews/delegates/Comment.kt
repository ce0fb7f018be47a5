/*
 * Describes one row in a list of review comments and builds the adapter delegate that binds it to
 * the comment layout. Each bind fills in the author, date, text, option subtitle, rating and vote
 * counts. It then wires the reply, vote and photo clicks to the callbacks passed to
 * createDelegate. The init block saves the default vote backgrounds and text colors in view tags
 * once, and every bind restores them so a reused row starts out unvoted. Photos go into a nested
 * horizontal list that gets a new adapter on each bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCommentBinding
import ru.telbevia.app.presentation.global.adapters.ReviewPhotosAdapter
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.loadCompoundDrawable
import ru.telbevia.app.presentation.utills.extension.setDrawablesFromResIds
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product

/**
 * commentId supplies the diff identity; feedback holds everything shown, and depth is only stored,
 * compared and printed here.
 */
data class Comment(
    private val commentId: Long,
    val feedback: Product.Feedback.FeedbackItem,
    val depth: Int
) : Diffable<Long> {
    companion object {
        // Counts above 99 are shown as a short "many" label
        private fun AppCompatTextView.setCountText(count: Int) = with(context) {
            // With a count of 99 the text is "99", while 100 switches to the string resource.
            text = if (count > 99) {
                getString(R.string.questions_many_count)
            } else {
                count.toString()
            }
        }

        fun createDelegate(
            onUpvoteClick: (item: Product.Feedback.FeedbackItem, EventValue.QAFrom) -> Unit,
            onDownvoteClick: (item: Product.Feedback.FeedbackItem, EventValue.QAFrom) -> Unit,
            onPhotoSelected: (position: Int, recyclerView: RecyclerView, photos: List<String>) -> Unit,
            onReplyClick: (comment: Product.Feedback.FeedbackItem) -> Unit
        ) = stableIdDelegate<Comment, ItemCommentBinding>(ItemCommentBinding::inflate) {
            bind {
                val comment = item.feedback
                // This flag is local to one bind call and shared by both vote listeners, so one
                // vote blocks the other. A later rebind creates a fresh false flag, so the row
                // accepts a vote again.
                var isVoted = false
                binding.reviewContent.run {
                    replyButton.setOnClickListener {
                        onReplyClick(comment)
                    }
                    authorName.text = comment.client
                    authorName.apply {
                        // The verified check mark wins over the avatar. clearDrawables removes
                        // icons left over from whatever item this row showed before.
                        if (comment.isVerifiedUser) {
                            setDrawablesFromResIds(end = R.drawable.ic_check_green)
                        } else if (!comment.avatarUrl.isNullOrEmpty()) {
                            this.loadCompoundDrawable(comment.avatarUrl, R.dimen.dimen_24)
                        } else {
                            clearDrawables()
                        }
                    }

                    date.text = comment.date
                    content.text = comment.comment
                    reviewSubtitle.isVisible = comment.option.isNotNullOrEmpty()
                    binding.reviewContent.reviewSubtitle.text = comment.option
                    // A null rating hides the bar with GONE, so it takes up no space.
                    comment.rating?.let {
                        ratingBar.rating = it.toFloat()
                        ratingBar.visibility = View.VISIBLE
                    } ?: run {
                        ratingBar.visibility = View.GONE
                    }

                    // A recycled row may still show another comment's vote.
                    upvoteView.background = upvoteView.tag as? Drawable
                    downvoteView.background = downvoteView.tag as? Drawable
                    // This removes the white tint that a voted earlier bind may have applied.
                    upvoteImage.clearColorFilter()
                    downvoteImage.clearColorFilter()
                    (upvoteCount.tag as? ColorStateList)?.let { upvoteCount.setTextColor(it) }
                    (downvoteCount.tag as? ColorStateList)?.let { downvoteCount.setTextColor(it) }
                    upvoteCount.setCountText(comment.voteGood)
                    downvoteCount.setCountText(comment.voteBad)

                    // The callback fires before the row changes. The new count comes from the
                    // bound data, not from a refreshed model: voteGood 4 shows 5, and voteGood 99
                    // shows the "many" label.
                    upvoteView.setOnClickListener {
                        if (!isVoted) {
                            onUpvoteClick(comment, EventValue.QAFrom.FEEDBACK)
                            isVoted = true
                            upvoteView.setBackgroundResource(R.drawable.bg_vote_selected)
                            upvoteImage.setColorFilter(context.getColorFromRes(R.color.white_FFFFFF))
                            upvoteCount.setTextColor(context.getColorFromRes(R.color.white_FFFFFF))
                            upvoteCount.setCountText(comment.voteGood + 1)
                        }
                    }

                    downvoteView.setOnClickListener {
                        if (!isVoted) {
                            onDownvoteClick(comment, EventValue.QAFrom.FEEDBACK)
                            isVoted = true
                            downvoteView.setBackgroundResource(R.drawable.bg_vote_selected)
                            downvoteImage.setColorFilter(context.getColorFromRes(R.color.white_FFFFFF))
                            downvoteCount.setTextColor(context.getColorFromRes(R.color.white_FFFFFF))
                            downvoteCount.setCountText(comment.voteBad + 1)
                        }
                    }

                    with(images) {
                        // Without this guard, every rebind of a reused row would stack one more
                        // spacing decoration and widen the gaps between photos.
                        if (itemDecorationCount == 0) addItemDecoration(
                            SpaceItemDecoration(
                                resources.getDimenPixelSizeRes(R.dimen.dimen_8),
                                SpaceItemDecoration.Orientation.HORIZONTAL
                            )
                        )

                        layoutManager = LinearLayoutManager(
                            this.context,
                            RecyclerView.HORIZONTAL,
                            false,
                        )
                        // Each photo click passes the position, this nested list and the image
                        // list. If comment.images is null, the lambda returns and onPhotoSelected
                        // is not called.
                        val adapter = ReviewPhotosAdapter {
                            onPhotoSelected(
                                it,
                                images,
                                comment.images ?: return@ReviewPhotosAdapter
                            )
                        }

                        adapter.submitList(comment.images)
                        this.adapter = adapter
                        // The list is shown only when there is at least one image; a null or empty
                        // list hides it.
                        isVisible = comment.images?.isNotEmpty() == true
                    }
                }
            }
            // The unvoted look, put back on each bind.
            init {
                // This runs once per view holder, before any bind reads these tags, so it captures
                // the layout's unvoted defaults. If a tag held no Drawable, the bind would set the
                // background to null.
                with(binding.reviewContent) {
                    upvoteView.tag = upvoteView.background
                    downvoteView.tag = downvoteView.background
                    upvoteCount.tag = upvoteCount.textColors
                    downvoteCount.tag = downvoteCount.textColors
                }
            }
        }
    }

    /**
     * Adapter identity depends only on commentId, so edits to feedback count as content changes of
     * the same row.
     */
    override val id: Long get() = commentId
    /**
     * The id label prints commentId, and the whole feedback object is printed under data.
     */
    override fun toString() = "Comment(id=$commentId, data=$feedback, depth=$depth)"
}
