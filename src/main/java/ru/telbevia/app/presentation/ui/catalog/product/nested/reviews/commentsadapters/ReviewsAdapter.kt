/*
 * Shows feedback items as RecyclerView rows: each question row gets its author, date, text, upvote
 * count, a nested list of answers and an optional "show more" link, and a null entry becomes a
 * progress row. ListAdapter diffs each submitted list with DIFF_CALLBACK, getItemViewType picks
 * the row kind from whether the item is null, and onCreateViewHolder and onBindViewHolder build
 * and fill the matching holder. Vote state is not stored here: every bind reads it from
 * OnVoteClickListener.getVotes, and the nested answers share that same listener. The fixed
 * ReviewType decides text truncation and the show-more link.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProgressBinding
import ru.telbevia.app.databinding.ItemQuestionBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.adapters.viewholders.ProgressHolder
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.loadCompoundDrawable
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.setDrawablesFromResIds
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.AnswerType

@StabilityInferred(parameters = 0)
class ReviewsAdapter(
    private val type: ReviewType,
    private val replyClickListener: (
        item: Product.Feedback.FeedbackItem,
        type: AnswerType
    ) -> Unit,
    private val voteClickListener: OnVoteClickListener,
    private val complainClickListener: (id: Long) -> Unit,
    private val questionClickListener: (item: Product.Feedback.FeedbackItem) -> Unit
) : ListAdapter<Product.Feedback.FeedbackItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Passed as the flag to every ProgressHolder bind; nothing in this class changes it after
     * construction.
     */
    private var showProgress: Boolean = true

    override fun getItemViewType(position: Int): Int {
        // A null entry stands for the progress row, so a list [a, b, null] shows two question rows
        // followed by one progress row.
        if (getItem(position) == null) return PROGRESS
        return QUESTION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuestionViewHolder) {
            // The item is non-null here because a QuestionViewHolder is only created for QUESTION,
            // which getItemViewType returns only for non-null items.
            holder.bind(getItem(position)!!)
        } else if (holder is ProgressHolder) {
            holder.setItem(showProgress)
        }
    }

    /**
     * Any view type other than QUESTION, which here can only be PROGRESS, gets a progress holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            QUESTION ->
                QuestionViewHolder(ItemQuestionBinding.inflate(parent.inflater(), parent, false))
            else -> {
                ProgressHolder(ItemProgressBinding.inflate(parent.inflater(), parent, false))
            }
        }
    }

    companion object {
        private const val QUESTION = 0
        private const val PROGRESS = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Product.Feedback.FeedbackItem>() {

            override fun areItemsTheSame(
                oldItem: Product.Feedback.FeedbackItem,
                newItem: Product.Feedback.FeedbackItem
            ): Boolean {
                // Rows match by id. A rebuilt object with the same id counts as the same row, so
                // it is updated in place rather than removed and re-inserted.
                return oldItem.id == newItem.id
            }

            // Decides whether a row with a matching id is rebound. Only the fields compared here
            // count, so a change only in avatarUrl or moreComments causes no rebind.
            override fun areContentsTheSame(
                oldItem: Product.Feedback.FeedbackItem,
                newItem: Product.Feedback.FeedbackItem
            ): Boolean {

                val imagesContentTheSame = oldItem.images == newItem.images
                val isUserVerifiedContentTheSame = oldItem.isVerifiedUser == newItem.isVerifiedUser
                val nameContentTheSame = oldItem.client == newItem.client
                val commentContentTheSame = oldItem.comment == newItem.comment
                val commentsContentTheSame = oldItem.comments == newItem.comments
                val dateContentTheSame = oldItem.date == newItem.date
                val idContentTheSame = oldItem.id == newItem.id
                val rateContentTheSame = oldItem.rating == newItem.rating
                val voteBadContentTheSame = oldItem.voteBad == newItem.voteBad
                val voteGoodContentTheSame = oldItem.voteGood == newItem.voteGood
                val replayContentTheSame = oldItem.replayClient == newItem.replayClient

                return imagesContentTheSame && isUserVerifiedContentTheSame &&
                        nameContentTheSame && commentContentTheSame && commentsContentTheSame &&
                        dateContentTheSame && idContentTheSame && rateContentTheSame &&
                        voteBadContentTheSame && voteGoodContentTheSame &&
                        replayContentTheSame
            }
        }
    }

    /**
     * Inner so the holder can reach the adapter's listeners, type and notifyItemChanged.
     */
    inner class QuestionViewHolder(itemBinding: ItemQuestionBinding) :
        BaseViewHolder<Product.Feedback.FeedbackItem>(itemBinding.root) {
        /**
         * Stays null until the first bind; the click handlers check it so a tap before binding
         * does nothing.
         */
        private var item: Product.Feedback.FeedbackItem? = null

        private val binding = itemBinding
        /**
         * Blocks a second upvote from this holder; every bind recomputes it from the votes map.
         */
        private var voted: Boolean = false

        init {
            with(itemBinding.questionContent) {
                replyButton.setOnClickListener {
                    // With no bound item the click is dropped through the labelled return.
                    replyClickListener.invoke(item ?: return@setOnClickListener, AnswerType.QUESTION)
                }
                upvoteContainer.setOnClickListener { handleUpvote() }
                upvoteContainer.setRippleForeground()
                replyButton.setRippleForeground()
            }
        }

        /**
         * Sets voted to true for either flag value, so a recorded vote of either kind blocks
         * further upvotes; only a true flag turns the icon and count green, and false leaves them
         * black.
         */
        private fun applyVoteState(isGoodVote: Boolean) = with(binding.questionContent) {
            voted = true
            upvoteContainer.isSelected = isGoodVote
            upvoteImage.setColorFilter(
                getViewHolderContext().getColorFromRes(if (isGoodVote) R.color.green_14AD98 else R.color.black)
            )
            upvoteCount.setTextColor(
                getViewHolderContext().getColorFromRes(if (isGoodVote) R.color.green_14AD98 else R.color.black)
            )
        }

        private fun clearVoteState() = with(binding.questionContent) {
            voted = false
            upvoteContainer.isSelected = false
            upvoteImage.setColorFilter(getViewHolderContext().getColorFromRes(R.color.black))
            upvoteCount.setTextColor(getViewHolderContext().getColorFromRes(R.color.black))
        }

        /**
         * Upvotes only when an item is bound and no vote is recorded: the count rises locally
         * first, then the listener is told, tagged as coming from FEEDBACK.
         */
        private fun handleUpvote() {
            item?.let {
                if (!voted) {
                    increaseVoteGood()
                    voteClickListener.vote(it, EventValue.QAFrom.FEEDBACK)
                }
            }
        }

        /**
         * Changes voteGood on the bound item object itself, then asks for this row to be redrawn.
         * That rebind resets voted from getVotes, so the row stays marked only if the listener
         * recorded the vote in its map.
         */
        private fun increaseVoteGood() {
            voted = true
            item?.apply {
                voteGood = voteGood.orZeroInt() + 1
            }
            notifyItemChanged(adapterPosition)
        }

        override fun bind(item: Product.Feedback.FeedbackItem) {
            this.item = item
            with(binding) {
                // The map goes from item id to vote kind. A present key means the user has voted,
                // and a missing key clears any state left on this recycled holder.
                val map = voteClickListener.getVotes()
                if (map.containsKey(item.id)) {
                    map[item.id]?.let { applyVoteState(it) }
                } else clearVoteState()

                with(comments) {
                    // Shown only for a non-empty answer list; null and empty both hide it.
                    setVisibleOrGone(!item.comments.isNullOrEmpty())
                    item.comments?.takeIf { it.isNotEmpty() }?.let {
                        // A new adapter is built on every bind. Replies from it use the ANSWER
                        // type, and its votes go through the same listener as the parent row, with
                        // the same FEEDBACK origin.
                        val adapter = AnswersAdapter(
                            { replayItem ->
                                replyClickListener(
                                    replayItem,
                                    AnswerType.ANSWER
                                )
                            },
                            object : AnswersAdapter.OnVoteClickListener {
                                override fun getVoteMap(): Map<Long, Boolean> {
                                    return voteClickListener.getVotes()
                                }

                                override fun onVote(item: Product.Feedback.FeedbackItem) {
                                    voteClickListener.vote(item, EventValue.QAFrom.FEEDBACK)
                                }
                            }
                        )

                        comments.adapter = adapter
                        comments.layoutManager =
                            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                        adapter.submitList(item.comments)
                    }
                }

                // Set again on each bind so the click reports the id of the item currently shown.
                binding.blockButton.setOnClickListener {
                    complainClickListener(item.id)
                }

                // DETAIL_QUESTION never shows the link. Other types show it only when moreComments
                // is present and above zero.
                when (type) {
                    ReviewType.DETAIL_QUESTION -> {
                        binding.showMoreButton.isVisible = false
                    }
                    else -> {
                        item.moreComments?.let {
                            // For example, a moreComments of 3 gives the plural form for 3 with 3
                            // filled in; 0 still sets the text but hides the button.
                            val moreCount = it.toInt()
                            with(binding.showMoreButton) {
                                binding.showMoreButton.isVisible = moreCount > 0
                                val s = context.resources.getQuantityString(
                                    R.plurals.question_show_more,
                                    moreCount,
                                    moreCount
                                )
                                val text = SpannableString(s)
                                // Underlines the whole label, from 0 to its full length.
                                text.setSpan(UnderlineSpan(), 0, s.length, 0)
                                binding.showMoreButton.text = text
                            }
                            binding.showMoreButton.setOnClickListener {
                                questionClickListener.invoke(item)
                            }
                        } ?: run { binding.showMoreButton.isVisible = false }
                    }
                }
                with(questionContent) {
                    authorName.text = item.client

                    // Order sets priority: a verified author gets the green check at the end and
                    // no avatar; an avatar loads only for an unverified author with a non-empty
                    // URL, and otherwise any drawable left from a recycled row is cleared.
                    when {
                        item.isVerifiedUser -> authorName.setDrawablesFromResIds(
                            end = R.drawable.ic_check_green,
                        )
                        !item.avatarUrl.isNullOrEmpty() -> {
                            authorName.loadCompoundDrawable(
                                url = item.avatarUrl,
                                size = R.dimen.dimen_24
                            )
                        }
                        else -> authorName.clearDrawables()
                    }

                    dateText.text = item.date
                    content.text = item.comment
                    // SHORT cuts the text at six lines with a trailing ellipsis; every other type
                    // shows it in full.
                    when (type) {
                        ReviewType.SHORT -> {
                            content.maxLines = 6
                            content.ellipsize = TextUtils.TruncateAt.END
                        }
                        else -> {
                            content.maxLines = Integer.MAX_VALUE
                            content.ellipsize = null
                        }
                    }
                    // Counts above 99 show a fixed string resource instead of the number: 99 shows
                    // as "99", 100 as the resource text.
                    upvoteCount.text =
                        if (item.voteGood > 99) upvoteCount.context.getString(R.string.questions_many_count) else item.voteGood.toString()
                }
            }
        }
    }

    /**
     * getVotes is read on every bind of a question row and of its nested answers; vote is called
     * after the local count has already gone up.
     */
    interface OnVoteClickListener {
        fun getVotes(): Map<Long, Boolean>
        fun vote(item: Product.Feedback.FeedbackItem, from: EventValue.QAFrom)
    }

    /**
     * Only SHORT and DETAIL_QUESTION have their own branches; DETAIL and ALL_QUESTIONS take the
     * default ones.
     */
    enum class ReviewType {
        DETAIL,
        DETAIL_QUESTION,
        SHORT,
        ALL_QUESTIONS
    }
}
