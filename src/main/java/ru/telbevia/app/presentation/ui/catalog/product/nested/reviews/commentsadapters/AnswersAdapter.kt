/*
 * Shows feedback answers in a RecyclerView, each with author, date, text and upvote count, and
 * hands reply and upvote clicks to the constructor callbacks. Vote state comes from the listener's
 * map keyed by item id and is reapplied on every bind. Replies render recursively through nested
 * adapters that share the same callbacks.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemQuestionBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.loadCompoundDrawable
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.setDrawablesFromResIds
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.domain.models.domain.Product

class AnswersAdapter(
  private val replyClickListener: (value: Product.Feedback.FeedbackItem) -> Unit,
  private val voteClickListener: OnVoteClickListener
) : ListAdapter<Product.Feedback.FeedbackItem, AnswersAdapter.AnswersViewHolder>(DIFF_CALLBACK) {

  override fun onBindViewHolder(holder: AnswersViewHolder, position: Int) {
    holder.setItem(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswersViewHolder {
    val binding = ItemQuestionBinding.inflate(parent.inflater(), parent, false)
    return AnswersViewHolder(binding)
  }

  /**
   * Keeps the bound item and whether a vote is already shown; setItem refreshes both.
   */
  inner class AnswersViewHolder(
    private val binding: ItemQuestionBinding,
  ) : BaseViewHolder<Product.Feedback.FeedbackItem>(binding.root) {

    private var item: Product.Feedback.FeedbackItem? = null
    private var hasVoted = false

    /**
     * Runs once per holder: the more and block buttons stay hidden, the question block gets a
     * rounded background tinted gray, and the click handlers read whichever item is bound at click
     * time.
     */
    init {
      binding.showMoreButton.visibility = View.GONE
      binding.blockButton.visibility = View.GONE
      with(binding.questionBlock) {
        background = ContextCompat.getDrawable(context, R.drawable.bg_black_rounded_8)
        backgroundTintList = ColorStateList.valueOf(context.getColorFromRes(R.color.gray_F9F9F9))
      }
      with(binding.questionContent) {
        replyButton.setOnClickListener { onReplyClicked(it) }
        upvoteContainer.setOnClickListener { onUpvoteClicked(it) }
        upvoteContainer.setRippleForeground()
        replyButton.setRippleForeground()
      }
    }

    private fun onUpvoteClicked(view: View) {
      submitVote()
    }

    private fun onReplyClicked(view: View) {
      item?.let(replyClickListener)
    }

    /**
     * Marks the row as voted. True gives the selected green style and false the plain black one.
     * Either way, further upvotes are ignored.
     */
    private fun updateVoteColors(isGoodVote: Boolean) {
      hasVoted = true
      with(binding.questionContent) {
        upvoteContainer.isSelected = isGoodVote
        val color =
          getViewHolderContext().getColorFromRes(if (isGoodVote) R.color.green_14AD98 else R.color.black)
        upvoteImage.setColorFilter(color)
        upvoteCount.setTextColor(color)
      }
    }

    /**
     * The unvoted state has to be set on every bind because holders are reused for other items.
     */
    private fun resetVoteColors() {
      hasVoted = false
      with(binding.questionContent) {
        upvoteContainer.isSelected = false
        val color = getViewHolderContext().getColorFromRes(R.color.black)
        upvoteImage.setColorFilter(color)
        upvoteCount.setTextColor(color)
      }
    }

    /**
     * Acts only when an item is bound and no vote is shown. The count is raised locally first,
     * then the listener is told.
     */
    private fun submitVote() {
      item?.takeIf { !hasVoted }?.run {
        applyLocalVote()
        voteClickListener.onVote(this)
      }
    }

    /**
     * Changes voteGood on the item itself, with null counted as 0, so 4 becomes 5. It then rebinds
     * this row so the new count is drawn. The rebind recomputes hasVoted from the vote map.
     */
    private fun applyLocalVote() {
      hasVoted = true
      item?.run {
        voteGood = voteGood.orZeroInt() + 1
      }
      notifyItemChanged(adapterPosition)
    }

    override fun setItem(item: Product.Feedback.FeedbackItem) {

      this.item = item

      // An id in the map means a vote was recorded, and its Boolean picks the style. An absent id
      // resets the row so it can be upvoted.
      val voteMap = voteClickListener.getVoteMap()
      when {
        voteMap.contains(item.id) -> {
          voteMap[item.id]?.let(::updateVoteColors)
        }
        else -> resetVoteColors()
      }

      with(binding.comments) {
        val comments = item.comments
        setVisibleOrGone(!comments.isNullOrEmpty())
        if (!comments.isNullOrEmpty()) {
          // A new adapter is built on each bind with the same callbacks, so replies at every depth
          // share one vote map and use this same layout.
          adapter = AnswersAdapter(
            { replyClickListener(it) },
            object :
              OnVoteClickListener {
              override fun getVoteMap() = voteClickListener.getVoteMap()
              override fun onVote(item: Product.Feedback.FeedbackItem) =
                voteClickListener.onVote(item)
            }
          ).apply { submitList(comments) }
          layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        }
      }
      with(binding.questionContent) {
        authorName.text = item.client
        // The three branches cover every case, so a recycled view never keeps the previous
        // author's icon. A verified badge is shown instead of the avatar.
        if (item.isVerifiedUser) {
          authorName.setDrawablesFromResIds(
            end = R.drawable.ic_check_green
          )
        } else if (!item.avatarUrl.isNullOrEmpty()) {
          authorName.loadCompoundDrawable(item.avatarUrl, R.dimen.dimen_24)
        } else {
          authorName.clearDrawables()
        }
        dateText.text = item.date
        content.text = item.comment
        upvoteCount.text = item.voteGood.toString()
      }
    }
  }


  /**
   * Supplies recorded votes by item id and receives new upvotes.
   */
  interface OnVoteClickListener {
    fun getVoteMap(): Map<Long, Boolean>
    fun onVote(item: Product.Feedback.FeedbackItem)
  }


  companion object {
    private val DIFF_CALLBACK =
      object : DiffUtil.ItemCallback<Product.Feedback.FeedbackItem>() {
        override fun areItemsTheSame(
          oldItem: Product.Feedback.FeedbackItem,
          newItem: Product.Feedback.FeedbackItem
        ) = oldItem.id == newItem.id

        // Only rating, author and comment text decide whether a row is redrawn on a list update.
        override fun areContentsTheSame(
          oldItem: Product.Feedback.FeedbackItem,
          newItem: Product.Feedback.FeedbackItem
        ) = oldItem.rating == newItem.rating
          && oldItem.client == newItem.client
          && oldItem.comment == newItem.comment
      }
  }
}
