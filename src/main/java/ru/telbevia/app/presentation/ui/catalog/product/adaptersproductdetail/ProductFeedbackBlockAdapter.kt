/*
 * Shows a product's feedback block as one row: an average rating, two tabs for reviews and
 * questions, and one RecyclerView whose adapter is swapped between a reviews adapter and a
 * questions adapter when the tab changes. Taps inside the block are passed on to constructor
 * callbacks. The chosen tab index is kept on the outer adapter, while each view holder keeps its
 * own showingQuestions flag, which decides what the leave and all buttons do. Each bind installs
 * the tab listener, reselects the stored tab and then submits both lists.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup

import kotlin.math.roundToInt

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemFeedbackBlockBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters.QuestionsAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters.ReviewsAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Review
import ru.telbevia.app.presentation.utills.extension.appendColoredText
import ru.telbevia.app.presentation.utills.extension.onTabSelected
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.Product.Feedback
import ru.telbevia.domain.models.presentation.SuccessFrom

/**
 * Item interactions in the block go out through these constructor lambdas and listeners; the
 * feedback passed in is handed to BaseConcatBlockAdapter.
 */
class ProductFeedbackBlockAdapter(
    feedback: Product.Feedback,
    private val addReview: (catcheId: Long?) -> Unit,
    private val addQuestion: (catcheId: Long?) -> Unit,
    private val answerQuestion: (productFeedback: Product.Feedback.FeedbackItem, fromAnswer: SuccessFrom) -> Unit,
    private val onReviewClick: (productFeedback: Product.Feedback.FeedbackItem, faq: Boolean) -> Unit,
    private val answerReview: (feedBack: Product.Feedback.FeedbackItem, fromReviewAnswer: SuccessFrom?) -> Unit,
    private val reviewImageSelected: (photoPosition: Int, sharedImage: RecyclerView, url: List<String>) -> Unit,
    private val reviewVoteClickListener: ReviewsAdapter.OnVoteClickListener,
    private val onComplainClick: (complainId: Long) -> Unit,
    private val questionVoteClickListener: QuestionsAdapter.OnVoteClickListener,
    private val toAllReviewsClicked: () -> Unit,
    private val toAllQuestionsClicked: () -> Unit,
    private val clickTab: (Int) -> Unit
) :
    BaseConcatBlockAdapter<Feedback> (feedback) {

    /**
     * Kept on the adapter rather than the holder, so a rebound or new holder reselects the last
     * chosen tab; 0 means reviews and 1 means questions.
     */
    private var selectedTabIndex = 0
    fun selectedTab() = selectedTabIndex

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFeedbackBlockBinding.inflate(parent.inflater(), parent, false))
    }

    companion object

    inner class ViewHolder(private val binding: ItemFeedbackBlockBinding) : BaseViewHolder<Feedback>(binding.root) {

        /**
         * Starts false to match the reviews adapter set in init; the click handlers read it at
         * click time, so they follow the current tab.
         */
        private var showingQuestions: Boolean = false

        /**
         * Created lazily on first use; review answers are tagged REVIEW_ANSWER, and a row tap
         * reports faq as false.
         */
        private val reviewsAdapter by lazy {
            asyncListDifferDelegationAdapter(
                Review.adapterDelegate(
                    { itemReview, from ->
                        reviewVoteClickListener.voteGood(itemReview, from).send()
                    },
                    { itemReview, from ->
                        reviewVoteClickListener.voteBad(itemReview, from).send()
                    },
                    { offset, sharedImage, url ->
                        reviewImageSelected.invoke(offset, sharedImage, url)
                    },
                    { itemReview ->
                        answerReview.invoke(itemReview, SuccessFrom.REVIEW_ANSWER)
                    },
                    { id ->
                        onComplainClick.invoke(id)
                    },
                    { onReviewClick.invoke(it, false) }
                )
            )
        }

        /**
         * Question rows reuse onReviewClick but report faq as true, so one callback serves both
         * tabs.
         */
        private val questionAndAnswerAdapter: QuestionsAdapter by lazy {
            QuestionsAdapter(
                answerQuestion,
                { onReviewClick.invoke(it, true) },
                questionVoteClickListener,
                onComplainClick
            )
        }

        init {
            // showingQuestions is still false at this point, so the reviews adapter is always the
            // first one attached.
            binding.reviews.adapter = if (showingQuestions) questionAndAnswerAdapter else reviewsAdapter
            binding.reviews.layoutManager = LinearLayoutManager(binding.root.context)
            // Keeps the list out of nested scrolling with its parent.
            binding.reviews.setNestedScrollingEnabled(false)
            // Both actions pass a null id, and the target depends on the tab showing at the moment
            // of the click.
            binding.leaveReviewButton.setOnClickListener {
                if (showingQuestions) {
                    addQuestion.invoke(null)
                } else {
                    addReview.invoke(null)
                }
            }
            binding.btnAll.setOnClickListener {
                if (showingQuestions) {
                    toAllQuestionsClicked.invoke()
                } else {
                    toAllReviewsClicked.invoke()
                }
            }
        }

        override fun bind(item: Feedback) {
            super.bind(item)
            // The text drops a zero fraction: a rating of 4.0 truncates to 4, equals the float,
            // and shows "4", while 4.5 shows "4.5". The bar rounds instead, so 4.5 fills 5 stars.
            val rating = item.rating.toInt()
            binding.reviewsRatingBar.setRating(item.rating.roundToInt().toFloat())
            binding.ratingTextView.text =
                binding.root.context.getString(
                    R.string.reviews_rating,
                    if (rating.toFloat() == item.rating) rating.toString() else item.rating.toString()
                )
            // Appends the "/ 5" scale in gray after the rating text.
            binding.ratingTextView.appendColoredText("/ 5", R.color.gray_e2e4e8)
            // Shown on every bind; only a switch to tab 1 hides it.
            binding.averageRatingContainer.show()

            // Обновление заголовков табов
            binding.reviewsTabLayout.getTabAt(0)?.text = binding.root.context.getString(
                R.string.product_details_2_reviews, item.totalFeedbackCount
            )
            binding.reviewsTabLayout.getTabAt(1)?.text = binding.root.context.getString(
                R.string.product_details_qa, item.totalFaqCount
            )

            // The button is gone when feedbackList is null or empty; this first pass always uses
            // the review list.
            binding.btnAll.setVisibleOrGone(item.feedbackList?.isEmpty()?.not() == true)
            // The handler captures this bind's item, so the visibility checks inside it use the
            // lists bound most recently.
            binding.reviewsTabLayout.onTabSelected { tabIndex ->
                selectedTabIndex = tabIndex
                when (tabIndex) {
                    // Choosing a tab that is already showing returns early, so nothing is redrawn
                    // and clickTab is not called.
                    0 -> if (showingQuestions) {
                        showingQuestions = false
                        binding.reviews.adapter = reviewsAdapter
                        binding.averageRatingContainer.show()
                        binding.leaveReviewButton.text = binding.root.context.getString(R.string.reviews_leave_review)
                        binding.btnAll.text = binding.root.context.getString(R.string.all_review_btn_title)
                        binding.btnAll.setVisibleOrGone(item.feedbackList?.isEmpty()?.not() == true)
                    } else return@onTabSelected
                    1 -> if (!showingQuestions) {
                        showingQuestions = true
                        binding.reviews.adapter = questionAndAnswerAdapter
                        // The average rating belongs to reviews only, so it is hidden on the
                        // questions tab.
                        binding.averageRatingContainer.hideGone()
                        binding.leaveReviewButton.text = binding.root.context.getString(R.string.reviews_leave_question)
                        binding.btnAll.text = binding.root.context.getString(R.string.all_questions_btn_title)
                        // Показываем кнопку при items.isNotEmpty(), когда вкладка FAQ, иначе view.gone
                        binding.btnAll.setVisibleOrGone(item.faqList?.isEmpty()?.not() == true)
                    } else return@onTabSelected
                }
                // Reached only after a real switch between the two views.
                clickTab.invoke(tabIndex)
            }
            // Reselects the stored tab, so a holder still showing reviews can move to questions
            // through the listener above when the stored index is 1.
            binding.reviewsTabLayout.selectTab(binding.reviewsTabLayout.getTabAt(selectedTabIndex))

            // Each feedback item is wrapped as Review keyed by its id for the delegate adapter; a
            // null list is submitted unchanged.
            reviewsAdapter.submitList(
                item.feedbackList?.map {
                    Review(it.id, it)
                }
            )
            // Both lists are filled on every bind, so switching tabs only swaps adapters and does
            // not reload data.
            questionAndAnswerAdapter.submitList(item.faqList)
        }
    }
}
