/*
 * Builds the product page's feedback block: one RecyclerView whose adapter is swapped between
 * reviews and questions by a two-tab menu. createDelegate sets up the layout manager and button
 * listeners once in init. Each bind pushes the item's reviews and FAQ list into both inner
 * adapters, retitles the tabs with counts and reapplies the remembered tab through loadBinding.
 * The buttons read the tab position live when clicked, while lastSelectedIndex carries the chosen
 * tab from one bind to the next.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductKt3FeedbackBlockBinding
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters.QuestionsAdapter
import ru.telbevia.app.presentation.utills.extension.highlightSubstring
import ru.telbevia.app.presentation.utills.extension.onTabSelected
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.SuccessFrom

/**
 * Its id comes from a fixed resource id, so any two instances share the same id and are matched as
 * one list entry.
 */
data class ProductFeedbackBlockItem(
    val rating: Float,
    val reviews: List<ProductReviewItem>,
    val feedback: Product.Feedback
) : Diffable<Long> {

    override val id: Long
        get() = R.id.composite_product_feedback_block_item.toLong()

    companion object {

        // Reading value makes the lazy build the QuestionsAdapter on the first call; later calls
        // return that same instance.
        private fun getQuestionsAdapter(lazy: Lazy<QuestionsAdapter>) = with(lazy) {
            value
        }

        // Configures the block for tab 1: attaches the questions adapter, hides the rating summary
        // and the write-first prompt, and relabels both buttons for questions.
        private fun bindQuestions(
            lazy: Lazy<QuestionsAdapter>,
            binding: ItemProductKt3FeedbackBlockBinding,
            item: ProductFeedbackBlockItem
        ) = with(binding) {
            with(getQuestionsAdapter(lazy)) {
                rvItems.adapter = this
                clAverageRatingBlock.hideGone()
                llWriteFirstReviewContainer.hideGone()
                btnWrite.text = root.context.getString(R.string.reviews_leave_question)
                btnShowAll.text = root.context.getString(R.string.all_questions_btn_title)
                // Show-all appears only when faqList is neither null nor empty.
                btnShowAll.setVisibleOrGone(item.feedback.faqList.isNullOrEmpty().not())
            }
        }

        // Configures the block for tab 0: attaches the reviews adapter, shows the rating summary
        // and labels both buttons for reviews.
        private fun bindReviews(
            adapter: AsyncListDifferDelegationAdapter<Diffable<Long>>,
            binding: ItemProductKt3FeedbackBlockBinding,
            item: ProductFeedbackBlockItem
        ) = with(binding) {
            adapter.let {
                rvItems.adapter = it
                clAverageRatingBlock.show()
                // The write-first prompt and show-all are mutually exclusive: with zero reviews
                // the prompt shows and show-all hides, and with three reviews the reverse.
                llWriteFirstReviewContainer.setVisibleOrGone(item.reviews.isEmpty())
                btnWrite.text = root.context.getString(R.string.reviews_leave_review)
                btnShowAll.text = root.context.getString(R.string.all_review_btn_title)
                btnShowAll.setVisibleOrGone(item.reviews.isEmpty().not())
            }
        }

        fun createDelegate(
            toAllQuestionsClicked: () -> Unit,
            toAllReviewsClicked: () -> Unit,
            addReview: () -> Unit,
            addQuestion: (Long?) -> Unit,
            onUpvoteClick: (Long, EventValue.QAFrom) -> Unit,
            onDownvoteClick: (Long, EventValue.QAFrom) -> Unit,
            onPhotoSelected: (itemPosition: Int, recyclerview: RecyclerView, photos: List<String>) -> Unit,
            onReplyClick: (reviewId: Long?) -> Unit,
            onBlockClick: (authorId: Long) -> Unit,
            onShowMoreClick: ((reviewId: Long) -> Unit)?,
            questionVoteClickListener: QuestionsAdapter.OnVoteClickListener,
            answerQuestion: (question: Product.Feedback.FeedbackItem, successFrom: SuccessFrom) -> Unit,
            onReviewClick: (item: Product.Feedback.FeedbackItem, answerFromReviewItem: Boolean) -> Unit,
            onComplainClick: (id: Long) -> Unit,
            clickTab: (tab: Int) -> Unit
        ): AdapterDelegate<Diffable<Long>> = stableIdDelegate<ProductFeedbackBlockItem, ItemProductKt3FeedbackBlockBinding>(
            ItemProductKt3FeedbackBlockBinding::inflate
        ) {
            // Maps a tab index to its configuration: 0 gives reviews, 1 gives questions, and any
            // other index changes nothing.
            val loadBinding = { binding: ItemProductKt3FeedbackBlockBinding, item: ProductFeedbackBlockItem, adapter: AsyncListDifferDelegationAdapter<Diffable<Long>>, question: Lazy<QuestionsAdapter>, tab: Int ->
                when (tab) {
                    0 -> {
                        bindReviews(adapter, binding, item)
                    }
                    1 -> {
                        bindQuestions(question, binding, item)
                    }
                    else -> {}
                }
            }

            // The review-row callbacks are passed straight through to ProductReviewItem's
            // delegate, wrapped in an async-diffing adapter.
            val reviewItemsAdapter = ProductReviewItem.createDelegate(
                onUpvoteClick,
                onDownvoteClick,
                onPhotoSelected,
                onReplyClick,
                onBlockClick,
                onShowMoreClick
            ).let { delegate ->
                asyncListDifferDelegationAdapter(delegate)
            }

            // Created on first access; bind reaches it through getQuestionsAdapter, so it exists
            // after the first bind. Answer-question clicks forward both arguments, and review
            // clicks always pass true as answerFromReviewItem.
            val questionsAdapter = lazy {
                QuestionsAdapter(
                    { feedBack, fromAnswer -> answerQuestion(feedBack, fromAnswer) },
                    { onReviewClick(it, true) },
                    questionVoteClickListener,
                    onComplainClick
                )
            }

            // Tab restored on every rebind
            var lastSelectedIndex = 0

            init {
                with(binding) {

                    rvItems.layoutManager = LinearLayoutManager(context)

                    // With nested scrolling off, the inner list does not scroll on its own inside
                    // the product page.
                    rvItems.isNestedScrollingEnabled = false

                    // Uses the tab position at click time, so the action follows whatever tab is
                    // currently shown.
                    btnShowAll.setOnClickListener {
                        when (binding.tlMenu.selectedTabPosition) {
                            0 -> toAllReviewsClicked()
                            1 -> toAllQuestionsClicked()
                            else -> {}
                        }
                    }

                    btnWrite.setOnClickListener {
                        when (binding.tlMenu.selectedTabPosition) {
                            0 -> {
                                addReview()
                            }
                            1 -> {
                                // On the questions tab, 0L is passed as the argument.
                                addQuestion(0L)
                            }
                            else -> {}
                        }
                    }
                }
            }

            bind {
                with(binding) {
                    srbScaleRatingBar.stepSize = item.rating
                    srbScaleRatingBar.rating = item.rating
                    // For a rating of 4.5, the text is built from "4.5", and that same substring
                    // is then highlighted in black.
                    tvRating.text = context.getString(R.string.reviews_rating, item.rating.toString())
                    tvRating.highlightSubstring(item.rating.toString(), R.color.black)
                    reviewItemsAdapter.submitList(item.reviews)
                    // This also forces the lazy questions adapter to be created, even while the
                    // reviews tab is shown.
                    getQuestionsAdapter(questionsAdapter).submitList(item.feedback.faqList)
                    tlMenu.getTabAt(0)?.text = root.context.getString(R.string.product_details_2_reviews, item.reviews.size)
                    // The reviews tab counts the list it holds, while the questions tab uses
                    // totalFaqCount from the feedback rather than the size of faqList.
                    tlMenu.getTabAt(1)?.text = root.context.getString(R.string.product_details_qa, item.feedback.totalFaqCount)

                    // The listener is set again on every bind so that its closure captures the
                    // current item rather than an earlier one.
                    tlMenu.onTabSelected { tab ->
                        loadBinding(binding, item, reviewItemsAdapter, questionsAdapter, tab)
                        // The tab is saved before clickTab runs, so the next bind restores the tab
                        // the user chose.
                        lastSelectedIndex = tab
                        clickTab(tab)
                    }
                    tlMenu.selectTab(tlMenu.getTabAt(lastSelectedIndex))

                    // This explicit call makes the content match lastSelectedIndex with the new
                    // item's data, whether or not selectTab fired the listener.
                    loadBinding(binding, item, reviewItemsAdapter, questionsAdapter, lastSelectedIndex)
                }
            }
        }
    }
}
