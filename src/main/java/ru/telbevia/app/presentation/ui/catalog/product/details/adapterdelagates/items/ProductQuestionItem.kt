/*
 * Describes one question row in a product's feedback list and builds the adapter delegate that
 * inflates, binds and wires its clicks. The init block runs once per view holder and saves the
 * default upvote background and text colors in view tags. The bind block restores those defaults
 * before applying item data, so a recycled row does not keep another row's voted look. An upvote
 * tap reports through the callback once per bind and then switches the row to the selected style.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3QuestionItemBinding
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.loadCompoundDrawable
import ru.telbevia.app.presentation.utills.extension.setDrawablesFromResIds
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.AnswerType

/**
 * The wrapped feedback item is the value passed back to the reply and upvote callbacks; a
 * non-empty showMoreComments shows the link.
 */
data class ProductQuestionItem(
    override val id: Long,
    val date: String,
    val authorName: String,
    val comment: String,
    val isVerifiedUser: Boolean,
    val avatarUrl: String,
    val upvoteCount: Int,
    val showMoreComments: String,
    val item: Product.Feedback.FeedbackItem
) : Diffable<Long> {

    companion object {

        // Counts above 99 are replaced with a short "many" label
        private fun AppCompatTextView.setCountText(count: Int) {
            // So 99 shows as digits, while 100 or more, including an upvote that lifts 99 to 100,
            // shows the resource label.
            text = if (count > 99) {
                context.getString(R.string.questions_many_count)
            } else {
                count.toString()
            }
        }

        fun delegate(
            onShowMoreAnswersClick: (Long) -> Unit,
            onReplyClick: (Product.Feedback.FeedbackItem, AnswerType) -> Unit,
            onUpvoteClick: (Product.Feedback.FeedbackItem, EventValue.QAFrom) -> Unit
        ) = DelegateBuilder<ProductQuestionItem, ItemKt3QuestionItemBinding>(
            ItemKt3QuestionItemBinding::inflate
        ) { item, _, _ -> item is ProductQuestionItem }.apply {
            stableId { it.id as Long }
            init {
                with(binding) {
                    tvShowMore.paintFlags = tvShowMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    incContent.vUpvote.setRippleForeground()
                    incContent.btnReply.setRippleForeground()
                    // These tags are the only record of the unvoted look; bind reads them back, so
                    // they must be set before any bind runs.
                    incContent.vUpvote.tag = incContent.vUpvote.background
                    incContent.tvUpvoteCount.tag = incContent.tvUpvoteCount.textColors
                }
            }
            bind {
                // This flag is local to each bind and captured by the listener, so a rebind resets
                // it and allows another upvote.
                var isVoted = false
                with(binding) {
                    tvShowMore.isVisible = item.showMoreComments.isNotEmpty()
                    with(incContent) {
                        tvAuthorName.text = item.authorName
                        // The verified badge takes priority over the avatar, and clearing covers
                        // the case where a recycled view still holds the previous row's drawable.
                        if (item.isVerifiedUser)
                            tvAuthorName.setDrawablesFromResIds(end = R.drawable.ic_check_green)
                        else if (item.avatarUrl.isNotEmpty())
                            tvAuthorName.loadCompoundDrawable(item.avatarUrl, R.dimen.dimen_24)
                        else
                            tvAuthorName.clearDrawables()
                        tvDate.text = item.date
                        tvContent.text = item.comment
                        // Resetting the background, tint and text color here undoes any selected
                        // style left from a vote on the view's earlier item.
                        vUpvote.background = vUpvote.tag as? Drawable
                        imgUpvote.clearColorFilter()
                        (tvUpvoteCount.tag as? ColorStateList)?.let { tvUpvoteCount.setTextColor(it) }
                        tvUpvoteCount.setCountText(item.upvoteCount)
                    }
                    incContent.btnReply.setOnClickListener { onReplyClick(item.item, AnswerType.QUESTION) }
                    tvShowMore.setOnClickListener { onShowMoreAnswersClick(item.id) }
                    tvShowMore.setVisibleOrGone(item.showMoreComments.isNotEmpty())
                    incContent.vUpvote.setOnClickListener {
                        // Further taps do nothing until the next bind.
                        if (!isVoted) {
                            onUpvoteClick(item.item, EventValue.QAFrom.FEEDBACK)
                            isVoted = true
                            incContent.vUpvote.setBackgroundResource(R.drawable.bg_vote_selected)
                            incContent.imgUpvote.setColorFilter(context.getColorFromRes(R.color.white_FFFFFF))
                            incContent.tvUpvoteCount.setTextColor(context.getColorFromRes(R.color.white_FFFFFF))
                            // Only the displayed text changes: an item with 5 upvotes shows 6,
                            // while the item itself keeps 5.
                            incContent.tvUpvoteCount.setCountText(item.upvoteCount + 1)
                        }
                    }
                }
            }
        }.build()
    }
}
