/*
 * Builds the product-details list block that shows the average rating and switches between a
 * reviews list and a questions-and-answers list through a two-tab menu. createDelegate creates one
 * nested adapter per tab, sets up the click handlers in init, and on each bind submits both lists,
 * writes the counts into the tab titles and sets the tab listener. A tab switch points the shared
 * items RecyclerView at that tab's adapter and updates the rating block, button texts and
 * list-related visibility through bindReviewsTab or bindQuestionsTab. The tab kept in selectedTab
 * is restored on bind, then item.openedTabPosition is selected last.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockFeedbackBinding
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.QuestionsAndAnswersItemDecoration
import ru.telbevia.app.presentation.utills.extension.setOnTabSelectedListener
import ru.telbevia.app.presentation.utills.extension.highlightSubstring
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.presentation.AnswerType

/**
 * Holds both lists at once so either tab can be shown without another bind; reviewsCount and
 * questionsAndAnswersCount only feed the tab titles, while visibility checks use the lists
 * themselves.
 */
data class ProductFeedbackBlockItem(
    val rating: Float,
    val reviewsCount: Int,
    val questionsAndAnswersCount: Int,
    val reviews: List<Diffable<*>>,
    val questionsAndAnswers: List<Diffable<*>>,
    val isFeedbackLoaded: Boolean,
    val openedTabPosition:Int = 0
) : Diffable<Long> {
    companion object {

        /**
         * The locals below run once per createDelegate call, so the two adapters and selectedTab
         * are captured by the init and bind blocks rather than created per bind.
         */
        fun createDelegate(
            toAllQuestionsClicked: () -> Unit,
            toAllReviewsClicked: () -> Unit,
            addReview: () -> Unit,
            addQuestion: (productId: Long) -> Unit,
            onUpvoteClick: (id: Long, from: EventValue.QAFrom) -> Unit,
            onDownvoteClick: (id: Long, from: EventValue.QAFrom) -> Unit,
            onPhotoSelected: (position: Int, reviews: List<String>) -> Unit,
            onReviewReplyClick: (id: Long) -> Unit,
            onShowMoreClick: ((postId: Long) -> Unit)?,
            onAnswerReplyClick: (parentId: Long, from: AnswerType) -> Unit,
            onShowMoreAnswersClick: (questionId: Long) -> Unit,
            clickTab: (selectedTab: Int) -> Unit,
            onFeedbackByColorClick: (position: Long) -> Unit
        ) = DelegateBuilder<ProductFeedbackBlockItem, ItemKt3BlockFeedbackBinding>(ItemKt3BlockFeedbackBinding::inflate) { item, _, _ ->
            item is ProductFeedbackBlockItem
        }.apply { stableId(ProductFeedbackBlockItem::id) }.run {
            // Tab selected by the user, restored when the item is bound again
            var selectedTab = 0

            val reviewsAdapter = asyncListDifferDelegationAdapter(
                ProductReviewItem.createDelegate(
                    onUpvoteClick = onUpvoteClick,
                    onDownvoteClick = onDownvoteClick,
                    onPhotoSelected = onPhotoSelected,
                    onShowMoreClick = onShowMoreClick,
                    onReplyClick = onReviewReplyClick
                ),
                ProductFeedbackByColorTabsItem.delegate { isAll -> onFeedbackByColorClick(if (isAll) 0L else 1L) },
                ProductPhotoReviewsBlockItem.createDelegate { position, photos ->
                    onPhotoSelected(
                        position,
                        photos
                    )
                }
            )

            val questionsAndAnswersAdapter = asyncListDifferDelegationAdapter(
                ProductQuestionItem.delegate(
                    onUpvoteClick = { item, from -> onUpvoteClick(item.id, from) },
                    onReplyClick = { item, from -> onAnswerReplyClick(item.id, from) },
                    onShowMoreAnswersClick = onShowMoreAnswersClick,
                ),
                ProductAnswerItem.createDelegate(
                    onUpvoteClick = onUpvoteClick,
                    onReplyClick = { item, from -> onAnswerReplyClick(item.id, from) }
                )
            )

            // Order matters only in that the adapter is swapped first, so the visibility changes
            // below apply to the list that will actually be shown.
            fun bindQuestionsTab(
                adapter: AsyncListDifferDelegationAdapter<Diffable<*>>,
                binding: ItemKt3BlockFeedbackBinding,
                item: ProductFeedbackBlockItem
            ) {
                binding.run {
                    items.adapter = adapter
                    // The average rating and the first-review prompt belong to the reviews tab
                    // only, so both are hidden here whatever the data.
                    averageRatingBlock.hideGone()
                    writeFirstReviewContainer.hideGone()

                    writeButton.text =
                        root.context.getString(R.string.reviews_leave_question)
                    showAll.text = root.context.getString(R.string.all_questions_btn_title)

                    // All four list-related views follow the same condition, so an empty questions
                    // list hides the show-all controls, the divider and the list together.
                    showAll.setVisibleOrGone(item.questionsAndAnswers.isNotEmpty())
                    showAllButton.setVisibleOrGone(item.questionsAndAnswers.isNotEmpty())
                    dividerAfterSendFeedbackButton.setVisibleOrGone(item.questionsAndAnswers.isNotEmpty())
                    items.setVisibleOrGone(item.questionsAndAnswers.isNotEmpty())
                }
            }

            fun bindReviewsTab(
                adapter: AsyncListDifferDelegationAdapter<Diffable<*>>,
                binding: ItemKt3BlockFeedbackBinding,
                item: ProductFeedbackBlockItem
            ) {
                binding.run {
                    items.adapter = adapter
                    averageRatingBlock.show()
                    // The first-review prompt needs both conditions, so while feedback is still
                    // loading an empty reviews list does not yet show it.
                    writeFirstReviewContainer.setVisibleOrGone(item.reviews.isEmpty() && item.isFeedbackLoaded)

                    writeButton.text = root.context.getString(R.string.reviews_leave_review)
                    showAll.text = root.context.getString(R.string.all_review_btn_title)

                    showAll.setVisibleOrGone(item.reviews.isNotEmpty())
                    showAllButton.setVisibleOrGone(item.reviews.isNotEmpty())
                    dividerAfterSendFeedbackButton.setVisibleOrGone(item.reviews.isNotEmpty())
                    items.setVisibleOrGone(item.reviews.isNotEmpty())
                }
            }

            fun handleShowAllClick(
                binding: ItemKt3BlockFeedbackBinding,
                toAllReviewsClicked: () -> Unit,
                toAllQuestionsClicked: () -> Unit
            ) {
                binding.run {
                    // Any position other than the two known tabs falls to else and the click does
                    // nothing.
                    when (menu.selectedTabPosition) {
                        MENU_REVIEWS_POSITION -> {
                            toAllReviewsClicked()
                        }

                        MENU_QA_POSITION -> {
                            toAllQuestionsClicked()
                        }

                        else -> Unit
                    }
                }
            }

            fun handleAddClick(
                binding: ItemKt3BlockFeedbackBinding,
                addReview: () -> Unit,
                addQuestion: (productId: Long) -> Unit
            ) {
                binding.run {
                    // Same tab lookup as handleShowAllClick, so the write button adds a review or
                    // a question depending on the tab open at click time.
                    when (menu.selectedTabPosition) {
                        MENU_REVIEWS_POSITION -> {
                            addReview()
                        }

                        MENU_QA_POSITION -> {
                            addQuestion(0)
                        }

                        else -> Unit
                    }
                }
            }

            // Runs once per view holder. The click handlers read menu when clicked, so they
            // never hold a stale tab.
            init {
                binding.run {
                    // LinearLayoutManager and the decoration are added here, once per view holder,
                    // because adding the decoration on each bind would stack repeated decorations
                    // on the same RecyclerView.
                    items.layoutManager = LinearLayoutManager(context)
                    items.addItemDecoration(QuestionsAndAnswersItemDecoration(context))
                    // With nested scrolling off, the inner list does not scroll on its own and
                    // scrolling is left to the outer list.
                    items.isNestedScrollingEnabled = false

                    showAllButton.setOnClickListener {
                        handleShowAllClick(
                            binding = binding,
                            toAllReviewsClicked = toAllReviewsClicked,
                            toAllQuestionsClicked = toAllQuestionsClicked
                        )
                    }

                    writeButton.setOnClickListener {
                        handleAddClick(
                            binding = binding,
                            addReview = addReview,
                            addQuestion = addQuestion
                        )
                    }
                }
            }

            bind {
                binding.run {
                    // A 0.1 step lets the bar show fractional ratings, so 4.3 fills part of the
                    // fifth star instead of being rounded to a whole or half step.
                    ratingBar.stepSize = 0.1f
                    ratingBar.rating = item.rating
                    rating.text =
                        context.getString(R.string.reviews_rating, item.rating.toString())
                    // Uses the same rating.toString() text as the format argument above, so the
                    // highlighted substring matches what was written, for example "4.3".
                    rating.highlightSubstring(item.rating.toString(), R.color.black)

                    // Both lists are submitted on every bind, whichever tab is open, so switching
                    // tabs later only has to swap adapters.
                    reviewsAdapter.submitList(item.reviews)
                    questionsAndAnswersAdapter.submitList(item.questionsAndAnswers)

                    // getTabAt returns null for a missing position, and the safe call then skips
                    // setting the title.
                    menu.getTabAt(MENU_REVIEWS_POSITION)
                        ?.setText(
                            root.context.getString(
                                R.string.product_details_2_reviews,
                                item.reviewsCount
                            )
                        )
                    menu.getTabAt(MENU_QA_POSITION)
                        ?.setText(
                            root.context.getString(
                                R.string.product_details_qa,
                                item.questionsAndAnswersCount
                            )
                        )

                    // The listener is set on every bind so that it captures the current item; it
                    // records the tab in selectedTab before binding and then reports it through
                    // clickTab.
                    menu.setOnTabSelectedListener(
                        onTabSelected = {
                            selectedTab = it
                            when (it) {
                                MENU_REVIEWS_POSITION -> bindReviewsTab(
                                    adapter = reviewsAdapter,
                                    binding = binding,
                                    item = item
                                )

                                MENU_QA_POSITION -> bindQuestionsTab(
                                    adapter = questionsAndAnswersAdapter,
                                    binding = binding,
                                    item = item
                                )
                            }
                            clickTab.invoke(it)
                        }
                    )

                    // The tab saved from earlier use is selected again, and the explicit when
                    // below binds that tab's views whether or not selectTab fired the listener.
                    menu.selectTab(menu.getTabAt(selectedTab))
                    when (selectedTab) {
                        MENU_REVIEWS_POSITION -> bindReviewsTab(
                            adapter = reviewsAdapter,
                            binding = binding,
                            item = item
                        )

                        MENU_QA_POSITION -> bindQuestionsTab(
                            adapter = questionsAndAnswersAdapter,
                            binding = binding,
                            item = item
                        )
                    }
                    // Runs last, so the item's value decides the final selection: with selectedTab
                    // 1 and openedTabPosition 0, the reviews tab ends up selected.
                    menu.getTabAt(item.openedTabPosition)?.select()
                }
            }
            build()
        }

        /**
         * These must match the order of the tabs in the menu layout, because getTabAt and
         * selectedTabPosition rely on them.
         */
        private const val MENU_REVIEWS_POSITION = 0
        private const val MENU_QA_POSITION = 1
    }

    /**
     * The id comes from a fixed resource id, so every instance of this block has the same stable
     * id.
     */
    override val id: Long = R.id.product_feedback_block_adapter_id.toLong()
}
