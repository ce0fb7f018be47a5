/*
 * Turns one answer in a product's feedback thread into a list row. ProductAnswerItem holds the
 * answer's display data and its source feedback item, and createDelegate builds the adapter
 * delegate that inflates, binds and handles clicks for these rows. The delegate matches only
 * ProductAnswerItem instances and uses the Long id as the stable id. When a view is created, init
 * saves the view's original upvote background and text colors in view tags. Before bind applies
 * each item's data, it restores those saved values, so a reused row starts in the unvoted look.
 * Reply and upvote taps go to the two callbacks passed to createDelegate.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3AnswerItemBinding
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.loadCompoundDrawable
import ru.telbevia.app.presentation.utills.extension.setDrawablesFromResIds
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.AnswerType

/**
 * Equality and hashing cover every constructor property, so two items with the same id are unequal
 * if any other property differs, such as the upvote count or the nesting level.
 */
class ProductAnswerItem(
    override val id: Long,
    private val date: String,
    private val authorName: String,
    private val comment: String,
    private val isVerifiedUser: Boolean,
    private val avatarUrl: String,
    private val upvoteCount: Int,
    private val nestingLevel: Int,
    private val item: Product.Feedback.FeedbackItem
) : Diffable<Long> {
    fun getAuthorName() = authorName

    fun getAvatarUrl() = avatarUrl

    fun getComment() = comment

    fun isVerifiedUser() = isVerifiedUser

    fun getDate() = date

    fun getUpvoteCount() = upvoteCount

    fun getNestingLevel() = nestingLevel

    fun getItem() = item

    companion object {

        // Counts above 99 are shown as a short label instead of the number.
        private fun AppCompatTextView.setCount(count: Int) {
            // With 99 the text is "99"; with 100 the quantity string resource is shown instead.
            text = when (count > 99) {
                true -> context.getString(R.string.questions_many_count)
                false -> count.toString()
            }
        }

        fun createDelegate(
            onReplyClick: (Product.Feedback.FeedbackItem, AnswerType) -> Unit,
            onUpvoteClick: (commentId: Long, from: EventValue.QAFrom) -> Unit
        ) = DelegateBuilder<ProductAnswerItem, ItemKt3AnswerItemBinding>(
            ItemKt3AnswerItemBinding::inflate,
            { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductAnswerItem }
        ).let { builder ->
            builder.stableId { diffable: Diffable<*> -> diffable.id as Long }

            builder.init {
                binding.content.vUpvote.setRippleForeground()
                binding.content.vUpvote.setRippleForeground()
                // The tags keep the unvoted background and count colors, so each bind can undo a
                // selected look left by an earlier item shown in this view.
                binding.content.vUpvote.tag = binding.content.vUpvote.background
                binding.content.tvUpvoteCount.tag = binding.content.tvUpvoteCount.textColors
            }

            builder.bind {
                // Allows a single upvote per bound item.
                var isVoted = false

                binding.content.tvAuthorName.text = item.getAuthorName()
                // A verified author gets the green check at the end, and this takes priority over
                // the avatar. The avatar is loaded only for a non-empty URL, sized by the 24
                // dimension. Otherwise the drawables are cleared, so a recycled row drops the
                // previous author's icon.
                when {
                    item.isVerifiedUser() -> binding.content.tvAuthorName.setDrawablesFromResIds(
                        end = R.drawable.ic_check_green
                    )
                    item.getAvatarUrl().isNotEmpty() -> binding.content.tvAuthorName.loadCompoundDrawable(
                        item.getAvatarUrl(),
                        R.dimen.dimen_24
                    )
                    else -> binding.content.tvAuthorName.clearDrawables()
                }

                binding.content.tvDate.text = item.getDate()

                binding.content.tvContent.text = item.getComment()

                // These lines reset the row to the saved unvoted look; the as? casts skip a
                // restore when a tag holds no value of the expected type.
                binding.content.vUpvote.background = binding.content.vUpvote.tag as? Drawable
                binding.content.imgUpvote.clearColorFilter()
                (binding.content.tvUpvoteCount.tag as? ColorStateList)?.let { binding.content.tvUpvoteCount.setTextColor(it) }
                binding.content.tvUpvoteCount.setCount(item.getUpvoteCount())

                binding.content.btnReply.setOnClickListener {
                    onReplyClick(item.getItem(), AnswerType.ANSWER)
                }

                // A first tap reports the item id with the FEEDBACK source and then marks the row
                // locally: selected background, white icon and count text, and the count plus one,
                // so 5 becomes 6 and 99 becomes the many-count label. The item itself is not
                // changed, and isVoted lives only for this bind, so a later bind starts again from
                // the stored count.
                binding.content.vUpvote.setOnClickListener {
                    if (!isVoted) {
                        onUpvoteClick(item.id, EventValue.QAFrom.FEEDBACK)
                        isVoted = true
                        binding.content.vUpvote.setBackgroundResource(R.drawable.bg_vote_selected)
                        binding.content.imgUpvote.setColorFilter(context.getColorFromRes(R.color.white_FFFFFF))
                        binding.content.tvUpvoteCount.setTextColor(context.getColorFromRes(R.color.white_FFFFFF))
                        binding.content.tvUpvoteCount.setCount(item.getUpvoteCount() + 1)
                    }
                }
            }

            builder.build()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductAnswerItem) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (authorName != other.authorName) return false
        if (comment != other.comment) return false
        if (isVerifiedUser != other.isVerifiedUser) return false
        if (avatarUrl != other.avatarUrl) return false
        if (upvoteCount != other.upvoteCount) return false
        if (nestingLevel != other.nestingLevel) return false
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + authorName.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + isVerifiedUser.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + upvoteCount.hashCode()
        result = 31 * result + nestingLevel.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductAnswerItem(id=$id, date=$date, authorName=$authorName, comment=$comment, isVerifiedUser=$isVerifiedUser, avatarUrl=$avatarUrl, upvoteCount=$upvoteCount, nestingLevel=$nestingLevel, item=$item)"
    }

}
