/*
 * ProductReviewItem carries the display data for one product review, and its companion builds the
 * adapter delegate that binds that data into an ItemReviewBinding row. The bind block fills the
 * author, date, text, subtitle, rating and photo strip. It wires the reply, block, vote and
 * show-more buttons to the caller's callbacks, each given the item id. Vote feedback is kept in a
 * local flag and shown only in the views, so it lasts only until the row is bound again. The
 * private setCount helper formats both vote counters, capping them above 99.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemReviewBinding
import ru.telbevia.app.presentation.global.adapters.ReviewPhotosAdapter
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.setDrawableFromUrl
import ru.telbevia.app.presentation.utills.extension.setDrawablesRes
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.domain.models.analytic.properties.EventValue

/**
 * id serves as the stable id and diff identity, while every other field is content; voteBad and
 * voteGood are mutable but nothing here writes to them.
 */
class ProductReviewItem(
    override val id: Long,
    val client: String,
    val isVerifiedUser: Boolean,
    val avatarUrl: String,
    val date: String,
    val comment: String,
    val option: String?,
    val rating: Float?,
    var voteBad: Int,
    var voteGood: Int,
    val images: List<String>,
    val moreComments: Int?
) : Diffable<Long> {

    /**
     * Every field takes part, including the vote counts, so two items with the same id but
     * different counts compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductReviewItem) return false
        if (id != other.id) return false
        if (client != other.client) return false
        if (isVerifiedUser != other.isVerifiedUser) return false
        if (avatarUrl != other.avatarUrl) return false
        if (date != other.date) return false
        if (comment != other.comment) return false
        if (option != other.option) return false
        if (rating != other.rating) return false
        if (voteBad != other.voteBad) return false
        if (voteGood != other.voteGood) return false
        if (images != other.images) return false
        if (moreComments != other.moreComments) return false
        return true
    }

    /**
     * Mixes the same fields as equals with the factor 31, mapping a null option, rating or
     * moreComments to 0 and the boolean to 1 or 0, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + client.hashCode()
        result = 31 * result + (if (isVerifiedUser) 1 else 0)
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + (option?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + voteBad
        result = 31 * result + voteGood
        result = 31 * result + images.hashCode()
        result = 31 * result + (moreComments ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductReviewItem(" +
                "id=$id, " +
                "client=$client, " +
                "isVerifiedUser=$isVerifiedUser, " +
                "avatarUrl=$avatarUrl, " +
                "date=$date, " +
                "comment=$comment, " +
                "option=$option, " +
                "rating=$rating, " +
                "voteBad=$voteBad, " +
                "voteGood=$voteGood, " +
                "images=$images, " +
                "moreComments=$moreComments" +
                ")"
    }

    companion object {
        /**
         * Each callback receives the bound item's id. When onShowMoreClick is null, the show-more
         * button stays hidden whatever moreComments holds.
         */
        fun createDelegate(
            onUpvoteClick: (Long, EventValue.QAFrom) -> Unit,
            onDownvoteClick: (Long, EventValue.QAFrom) -> Unit,
            onPhotoSelected: (Int, RecyclerView, List<String>) -> Unit,
            onReplyClick: (Long) -> Unit,
            onBlockClick: (Long) -> Unit,
            onShowMoreClick: ((Long) -> Unit)?
        ): AdapterDelegate<Diffable<Long>> {
            // Matches any ProductReviewItem, and rows are inflated through ItemReviewBinding.
            val builder = DelegateBuilder<ProductReviewItem, ItemReviewBinding>(
                ItemReviewBinding::inflate
            ) { item, _, _ -> item is ProductReviewItem }

            builder.stableId { it.id }

            // The vote flag is declared inside bind, so each rebind starts with no vote recorded,
            // and it is shared by both vote listeners.
            builder.bind {
                // Only one vote is accepted per bound item
                var isVoted = false

                binding.reviewContent.authorName.text = item.client
                // A verified badge wins over the avatar, and the drawables are cleared otherwise,
                // because a recycled row may still show the previous author's icon.
                if (item.isVerifiedUser) {
                    binding.reviewContent.authorName.setDrawablesRes(endIcon = R.drawable.ic_check_green)
                } else if (item.avatarUrl.isNotEmpty()) {
                    binding.reviewContent.authorName.setDrawableFromUrl(
                        item.avatarUrl,
                        R.dimen.dimen_24
                    )
                } else {
                    binding.reviewContent.authorName.clearDrawables()
                }
                binding.reviewContent.date.text = item.date
                binding.reviewContent.content.text = item.comment
                // The subtitle is hidden when option is null or empty, and its text is set either
                // way.
                binding.reviewContent.reviewSubtitle.visibility =
                    if (item.option.isNotNullOrEmpty()) VISIBLE else GONE
                binding.reviewContent.reviewSubtitle.text = item.option
                // A null rating hides the rating bar instead of leaving the previous row's stars
                // visible.
                item.rating?.let {
                    binding.reviewContent.reviewRating.rating = it
                    binding.reviewContent.reviewRating.visibility = VISIBLE
                } ?: run {
                    binding.reviewContent.reviewRating.visibility = GONE
                }
                binding.reviewContent.reply.setOnClickListener {
                    onReplyClick.invoke(item.id)
                }

                // The counters, selection states and colours are reset to neutral black on every
                // bind, because a recycled row may still show a vote highlight from another
                // review.
                setCount(binding.reviewContent.upvoteCount, item.voteGood)
                setCount(binding.reviewContent.downvoteCount, item.voteBad)
                binding.reviewContent.goodInFooter.isSelected = false
                binding.reviewContent.voteDown.isSelected = false
                binding.reviewContent.voteGoodImg.setColorFilter(
                    context.getColorFromRes(R.color.black)
                )
                binding.reviewContent.voteDownImg.setColorFilter(
                    context.getColorFromRes(R.color.black)
                )
                binding.reviewContent.upvoteCount.setTextColor(
                    context.getColorFromRes(R.color.black)
                )
                binding.reviewContent.downvoteCount.setTextColor(
                    context.getColorFromRes(R.color.black)
                )

                // Reports the upvote once, then marks it locally. For voteGood = 5, the counter
                // shows 6, while item.voteGood stays 5, so a later rebind shows 5 again unless a
                // new item arrives.
                binding.reviewContent.goodInFooter.setOnClickListener {
                    // Because the flag is shared, a prior downvote also blocks this branch, so a
                    // row accepts at most one vote of either kind.
                    if (!isVoted) {
                        onUpvoteClick(item.id, EventValue.QAFrom.FEEDBACK)
                        isVoted = true
                        binding.reviewContent.goodInFooter.isSelected = true
                        binding.reviewContent.voteGoodImg.setColorFilter(
                            context.getColorFromRes(R.color.green_14AD98)
                        )
                        binding.reviewContent.upvoteCount.setTextColor(
                            context.getColorFromRes(R.color.green_14AD98)
                        )
                        setCount(binding.reviewContent.upvoteCount, item.voteGood + 1)
                    }
                }
                // Mirrors the upvote path with red styling. For voteBad = 99, the displayed value
                // becomes 100, which setCount renders as the many-count string.
                binding.reviewContent.voteDown.setOnClickListener {
                    if (!isVoted) {
                        onDownvoteClick(item.id, EventValue.QAFrom.FEEDBACK)
                        isVoted = true
                        binding.reviewContent.voteDown.isSelected = true
                        binding.reviewContent.voteDownImg
                            .setColorFilter(context.getColorFromRes(R.color.red_hoff))
                        binding.reviewContent.downvoteCount.setTextColor(
                            context.getColorFromRes(R.color.red_hoff)
                        )
                        setCount(binding.reviewContent.downvoteCount, item.voteBad + 1)
                    }
                }

                // Item decorations accumulate on a recycled RecyclerView, so spacing is added only
                // when none exists yet; otherwise the gaps between photos would grow on each bind.
                if (binding.reviewContent.imagesRecyclerView.itemDecorationCount == 0) {
                    binding.reviewContent.imagesRecyclerView
                        .addItemDecoration(
                            SpaceItemDecoration(
                                8.dpToPx(),
                                SpaceItemDecoration.Orientation.HORIZONTAL
                            )
                        )
                }
                // A fresh horizontal layout manager and photo adapter are attached on every bind.
                binding.reviewContent.imagesRecyclerView.layoutManager =
                    LinearLayoutManager(
                        binding.reviewContent.imagesRecyclerView.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                // A photo click forwards the clicked value together with the strip's RecyclerView
                // and the full image list, so the caller can open a gallery from that view.
                val imageAdapter: ListAdapter<String, ReviewPhotosAdapter.ReviewPhotoViewHolder> =
                    ReviewPhotosAdapter {
                        onPhotoSelected(it, binding.reviewContent.imagesRecyclerView, item.images)
                    }
                imageAdapter.submitList(item.images)
                binding.reviewContent.imagesRecyclerView.adapter = imageAdapter
                // An empty image list hides the strip entirely.
                binding.reviewContent.imagesRecyclerView.visibility =
                    if (item.images.isEmpty()) GONE else VISIBLE
                // A null or zero moreComments hides the button. A positive value shows the
                // pluralised label, with the count used both to pick the plural form and as its
                // format argument.
                item.moreComments?.let {
                    binding.showMoreBtn.visibility = if (it > 0) VISIBLE else GONE
                    val moreText = binding.showMoreBtn.context.resources.getQuantityString(
                        R.plurals.question_show_more,
                        it,
                        it
                    )
                    val content = SpannableString(moreText)
                    // The underline spans the whole label, from index 0 to its length.
                    content.setSpan(UnderlineSpan(), 0, moreText.length, 0)
                    binding.showMoreBtn.text = content
                    // Without a show-more callback, the button is hidden even when there are more
                    // comments.
                    onShowMoreClick?.let { clickListener ->
                        binding.showMoreBtn.setOnClickListener { clickListener.invoke(item.id) }
                    } ?: run {
                        binding.showMoreBtn.visibility = GONE
                    }
                } ?: run {
                    binding.showMoreBtn.visibility = GONE
                }

                binding.blockBtn.setOnClickListener { onBlockClick.invoke(item.id) }
            }

            return builder.build()
        }

        /**
         * Counts up to 99 are shown as digits, so 99 shows "99". Any larger count, such as 100,
         * shows the questions_many_count string resource instead.
         */
        private fun setCount(textView: AppCompatTextView, count: Int) {
            val content = if (count > 99) {
                textView.context.getString(R.string.questions_many_count)
            } else count.toString()
            textView.text = content
        }
    }
}
