/*
 * Shows a product's questions as a list in which each row holds the question, its upvote count and
 * a nested list of answers. Rows are matched by id, and each bind rebuilds the whole row from its
 * item. The vote highlight comes from the listener's map of the user's votes, then the row gets a
 * "show more" link, author details and a new AnswersAdapter whose votes go to the same listener.
 * An upvote calls voteGood and, as soon as that call is subscribed, raises the item's count and
 * redraws the row; an error undoes the change. Reply, complain and "show more" taps only pass the
 * item, or its id, to the constructor callbacks.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters

import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemQuestionBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.addRipple
import ru.telbevia.app.presentation.utills.extension.hide
import ru.telbevia.app.presentation.utills.extension.loadAvatar
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.extension.setDrawables
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.SuccessFrom

/**
 * The reply callback gets the question together with SuccessFrom.QUESTION_ANSWER, the question
 * callback gets the item when "show more" is tapped, and the complain callback gets only the item
 * id. The vote listener serves this list and every nested answers list.
 */
class QuestionsAdapter(
    private val replyClickListener: (rootFeedbackItem: Product.Feedback.FeedbackItem, from: SuccessFrom) -> Unit,
    private val questionClickListener: (data: Product.Feedback.FeedbackItem) -> Unit,
    private val voteClickListener: OnVoteClickListener,
    private val complainClickListener: (data: Long) -> Unit
) : ListAdapter<Product.Feedback.FeedbackItem, QuestionsAdapter.QuestionsAndAnswersViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two items are the same row when their ids match, and that row is redrawn only when the
         * old and new items are unequal by ==.
         */
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<Product.Feedback.FeedbackItem>() {
            override fun areItemsTheSame(
                oldItem: Product.Feedback.FeedbackItem,
                newItem: Product.Feedback.FeedbackItem
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Product.Feedback.FeedbackItem,
                newItem: Product.Feedback.FeedbackItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: QuestionsAndAnswersViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionsAndAnswersViewHolder {
        return QuestionsAndAnswersViewHolder(
            ItemQuestionBinding.inflate(parent.inflater(), parent, false)
        )
    }

    /**
     * getUserVotes maps item ids to the user's past votes, with true meaning a good vote. voteGood
     * and voteBad return the Completables that send a vote.
     */
    interface OnVoteClickListener {
        fun getUserVotes(): Map<Long, Boolean>
        fun voteGood(item: Product.Feedback.FeedbackItem): Completable
        fun voteBad(item: Product.Feedback.FeedbackItem): Completable
    }

    inner class QuestionsAndAnswersViewHolder(itemBinding: ItemQuestionBinding) :
        BaseViewHolder<Product.Feedback.FeedbackItem>(itemBinding.root) {

        private var binding: ItemQuestionBinding = itemBinding
        private var item: Product.Feedback.FeedbackItem? = null
        /**
         * True once the row shows a vote, either a stored one or one just sent; while it is set,
         * vote() ignores taps.
         */
        private var voted = false

        init {
            // This listener is set once per holder rather than in bind, so onReplyClick reads the
            // holder's current item when the tap happens.
            binding.questionContent.replyBtn.setOnClickListener { onReplyClick(this, this@QuestionsAdapter, it) }
            binding.questionContent.upvoteBtn.setOnClickListener { onUpvoteClick(this, it) }
            // Ripples are added only on API 23 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.questionContent.upvoteBtn.addRipple()
                binding.questionContent.replyBtn.addRipple()
            }
        }

        override fun bind(item: Product.Feedback.FeedbackItem) {
            this.item = item
            val binding = this.binding
            val listener = this@QuestionsAdapter

            // A stored vote of either kind marks the row as voted. With no entry, the highlight
            // and the voted flag are cleared, which also resets a holder that is being reused.
            val votes = listener.voteClickListener.getUserVotes()
            if (votes.containsKey(item.id)) {
                votes[item.id]?.let { setVoteHighlight(it) }
            } else {
                resetVoteHighlight()
            }

            // Set on every bind because the lambda captures this item; only its id is passed on.
            binding.complainBtn.setOnClickListener { onComplainClick(listener, item, it) }

            // show more question
            item.moreComments?.toInt()?.let { countQuestions ->

                binding.showMoreBtn.visibility = if (countQuestions > 0) View.VISIBLE else View.GONE
                binding.showMoreBtn.text =
                    binding.showMoreBtn.context.resources.getQuantityString(
                        R.plurals.question_show_more,
                        countQuestions,
                        countQuestions
                    ).let { countQuestionsText ->
                        SpannableString(countQuestionsText).apply {
                            // The underline spans the whole label, from index 0 to its length.
                            setSpan(UnderlineSpan(), 0, countQuestionsText.length, 0)
                        }
                    }

                binding.showMoreBtn.setOnClickListener { onQuestionClick(listener, item, it) }
            } ?: run {
                binding.showMoreBtn.visibility = View.GONE
            }

            // question content
            binding.questionContent.apply {

                authorName.text = item.client
                // Made visible on every bind because the no-avatar branch below hides the name,
                // and a reused holder would otherwise keep it hidden.
                authorName.visibility = View.VISIBLE

                // Verified authors get a green check on the right and no avatar. Other authors get
                // their avatar at dimen_24 or, with an empty URL, have the name hidden.
                if (item.isVerifiedUser) {
                    authorName.setDrawables(right = R.drawable.ic_check_green)
                } else {
                    if (!item.avatarUrl.isNullOrEmpty()) {
                        authorName.loadAvatar(item.avatarUrl, R.dimen.dimen_24)
                    } else {
                        authorName.hide()
                    }
                }

                dateText.text = item.date
                questionText.text = item.comment

                upvoteCount.text = item.voteGood.toString()
            }

            // set and bind answers
            binding.comments.apply {
                // The answers list is shown only when it is non-empty. Each bind creates a new
                // AnswersAdapter whose replies report the answer with QUESTION_ANSWER and whose
                // votes go to the outer listener.
                setVisibleOrGone(item.comments.isNullOrEmpty().not())
                item.comments.takeIf { it.isNullOrEmpty().not() }?.let { answers ->
                    adapter = AnswersAdapter(
                        replyClickListener = { answerItem ->
                            listener.replyClickListener(
                                answerItem,
                                SuccessFrom.QUESTION_ANSWER
                            )
                        },
                        voteClickListener = object : AnswersAdapter.OnVoteClickListener {
                            override fun getUserVotes(): Map<Long, Boolean> = listener.voteClickListener.getUserVotes()
                            override fun voteGood(item: Product.Feedback.FeedbackItem): Completable = listener.voteClickListener.voteGood(item)
                            override fun voteBad(item: Product.Feedback.FeedbackItem): Completable = listener.voteClickListener.voteBad(item)
                        }
                    ).apply {
                        submitList(answers)
                    }
                    // Only reached when there are answers; with none, the hidden list keeps its
                    // previous adapter.
                    layoutManager = LinearLayoutManager(itemView.context)
                }
            }
        }

        private fun onComplainClick(adapter: QuestionsAdapter, item: Product.Feedback.FeedbackItem, it: View) {
            adapter.complainClickListener.invoke(item.id)
        }

        /**
         * Does nothing before the first bind or once the row is voted. The count changes in
         * doOnSubscribe, before the request completes, and onError reverses it; success makes no
         * further change.
         */
        private fun vote(isGoodVote: Boolean) {
            val data = item ?: return
            if (voted) return
            if (isGoodVote) {
                voteClickListener.voteGood(data)
                    .doOnSubscribe { applyGoodVote(this, true) }
                    .subscribeBy(onError = { applyGoodVote(this, false) })
            } else {
                voteClickListener.voteBad(data)
                    .doOnSubscribe { applyBadVote(this, true) }
                    .subscribeBy(onError = { applyBadVote(this, false) })
            }
        }

        /**
         * Any stored vote sets voted, but only a good vote selects the button and turns the icon
         * and count green; a bad vote leaves them black.
         */
        private fun setVoteHighlight(isGoodVote: Boolean) {
            voted = true
            binding.questionContent.upvoteBtn.isSelected = isGoodVote
            binding.questionContent.upvoteIcon
                .setColorFilter(contextOf().getColorFromRes(if (isGoodVote) R.color.green_14AD98 else R.color.black))
            binding.questionContent.upvoteCount
                .setTextColor(contextOf().getColorFromRes(if (isGoodVote) R.color.green_14AD98 else R.color.black))
        }

        private fun resetVoteHighlight() {
            voted = false
            binding.questionContent.upvoteBtn.isSelected = false
            binding.questionContent.upvoteIcon.setColorFilter(contextOf().getColorFromRes(R.color.black))
            binding.questionContent.upvoteCount.setTextColor(contextOf().getColorFromRes(R.color.black))
        }

        private fun onQuestionClick(adapter: QuestionsAdapter, item: Product.Feedback.FeedbackItem, it: View) {
            adapter.questionClickListener.invoke(item)
        }

        private fun applyGoodVote(holder: QuestionsAndAnswersViewHolder?, voted: Boolean) {
            holder?.updateVoteGood(voted)
        }

        private fun applyBadVote(holder: QuestionsAndAnswersViewHolder?, voted: Boolean) {
            holder?.updateVoteBad(voted)
        }

        private fun onUpvoteClick(holder: QuestionsAndAnswersViewHolder?, it: View) {
            holder?.vote(true)
        }

        /**
         * Ignores taps that come before the first bind, while item is still null.
         */
        private fun onReplyClick(holder: QuestionsAndAnswersViewHolder?, qa: QuestionsAdapter?, it: View) {
            val data = holder?.item ?: return
            qa?.replyClickListener?.invoke(data, SuccessFrom.QUESTION_ANSWER)
        }

        /**
         * With voteGood at 4 and voted true, the count becomes 5, and a later error brings it back
         * to 4; a null count counts as 0. The item is changed in place, then the outer adapter
         * rebinds this position, which redraws the count and reads the highlight from getUserVotes
         * again.
         */
        private fun updateVoteGood(voted: Boolean) {
            this.voted = voted
            item?.voteGood = item?.voteGood.orZero() + if (voted) 1 else -1
            notifyItemChanged(adapterPosition)
        }

        /**
         * Works like updateVoteGood but on voteBad, which this row does not display.
         */
        private fun updateVoteBad(voted: Boolean) {
            this.voted = voted
            item?.voteBad = item?.voteBad.orZero() + if (voted) 1 else -1
            notifyItemChanged(adapterPosition)
        }
    }
}
