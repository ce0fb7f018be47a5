/*
 * Shows one review or question with its nested comments, wires list item callbacks to the
 * presenter, and opens a full-screen photo viewer. onCreate reads the arguments into productId,
 * articul, isSet and isQuestion before injection, and init later picks the adapter from
 * isQuestion, so the arguments must be read first. When the presenter calls showReview, the
 * comment tree is flattened depth-first into a list whose depths also drive the item decorator.
 * Photo taps from review and comment items go through photosProductSubject, throttled to one per
 * second, into buildPhotoViewer, which keeps an overlay image list in step with the viewer's
 * pages.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentReviewDetailsBinding
import ru.telbevia.app.presentation.global.adapters.ProductImagesAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.views.BottomSheetComplainDialog
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewdetail.ReviewDetailsPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewdetail.ReviewDetailsView
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.commentsadapters.ReviewsAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.decorator.CommentItemDecorator
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Comment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Review
import ru.telbevia.app.presentation.utills.imageviewer.StfalconImageViewer
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.insets.applyInsets
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class ReviewDetailsFragment : BaseFragment(), ReviewDetailsView {
    @InjectPresenter
    lateinit var presenter: ReviewDetailsPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentReviewDetailsBinding? = null
    /**
     * Each emission carries the tapped position, the source list, and the image URLs with a loop
     * flag; the reviewsAdapter delegates always pass true as the flag.
     */
    private val photosProductSubject: PublishSubject<Triple<Int, RecyclerView, Pair<List<String>, Boolean>>> by lazy { PublishSubject.create() }

    private var disposable: Disposable? = null

    /**
     * Read from arguments in onCreate; it picks the toolbar title, the adapter and the branch
     * taken in showReview.
     */
    private var isQuestion: Boolean = false
    /**
     * Kept after build so the close button and the page-change listener can reach the open viewer.
     */
    private var imageViewer: StfalconImageViewer<String>? = null

    /**
     * The lambdas read productId, articul and isSet only when invoked, so they see the values set
     * later in onCreate even though the adapter is built at construction.
     */
    private val qaAdapter = ReviewsAdapter(
        ReviewsAdapter.ReviewType.DETAIL_QUESTION,
        { item, type ->
            presenter.openAnswer(
                productId,
                articul,
                FeedbackType.QUESTION_ANSWER,
                type,
                isSet,
                item
            )
        },
        object : ReviewsAdapter.OnVoteClickListener {
            // Question items can only be voted up; the vote value is always 1 here.
            override fun vote(item: Product.Feedback.FeedbackItem, from: EventValue.QAFrom) =
                presenter.voteReview(item.id, 1, from, productId, articul)

            override fun getVotes() = presenter.getVotedReviews()
        },
        { reviewId ->
            presenter.trackScreenOpen()
            // The complaint callback first reports a screen open to the presenter, then builds the
            // complaint sheet for that id.
            showBottomSheetComplainDialog(reviewId)
        },
        { }
    )

    /**
     * Builds an overlay with a close button, a page indicator and a snapping horizontal image
     * list, then a viewer over the same URLs starting at position; NO_POSITION starts at 0 with no
     * transition image.
     */
    private fun buildPhotoViewer(
        position: Int,
        view: RecyclerView,
        images: List<String>,
        isLoopRecyclerView: Boolean
    ) {
        // Inflated without a parent because it becomes the viewer's overlay, not part of the
        // fragment layout.
        val imageViewerBackground = layoutInflater.inflate(R.layout.image_viewer_backgrond, null)
        val closeButton = imageViewerBackground.findViewById<ImageButton>(R.id.close)
        val pagerIndicator =
            imageViewerBackground.findViewById<ScrollingPagerIndicator>(R.id.indicator)
        val imagesRecycler = imageViewerBackground.findViewById<RecyclerView>(R.id.costyl)
        imagesRecycler.adapter = ProductImagesAdapter(ArrayList(images), click = {})
        imagesRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        // Snapping makes the overlay list stop on one image per swipe, matching the viewer pages
        // that the indicator follows.
        snapHelper.attachToRecyclerView(imagesRecycler)
        pagerIndicator.attachToRecyclerView(imagesRecycler)
        // Starts the overlay list on the same image the viewer opens on.
        imagesRecycler.scrollToPosition(position)

        closeButton.setOnClickListener {
            onCloseClick(it)
        }

        // Each page is loaded through loadImage, which enqueues a Coil request into the page's
        // ImageView.
        val viewer = StfalconImageViewer.Builder(context, images) { writeView, item ->
            loadImage(writeView, item as String)
        }
            .setImageChangeListener { index, nextIndex ->
                onImagePageChanged(
                    isLoopRecyclerView,
                    position,
                    images,
                    view,
                    imagesRecycler,
                    index,
                    nextIndex
                )
            }
            .setImageMargin(R.dimen.dimen_10)
            .setOverlayView(imageViewerBackground)


        // The tapped thumbnail in the source list is used as the transition image
        viewer.setTransitionImage(
            when (position == RecyclerView.NO_POSITION) {
                true -> null
                else -> view.layoutManager?.findViewByPosition(position)?.findViewById<ImageView>(R.id.image)
            }
        )
            .setBackgroundColorResource(R.color.image_viewer_black)
            .setStartPosition(
                when (position) {
                    RecyclerView.NO_POSITION -> 0
                    else -> position
                }
            )
            .build()
            .also {
                // Stored before show so onCloseClick and onImagePageChanged can reach this viewer.
                this.imageViewer = it
            }.show()
    }

    /**
     * The clicked view is ignored; the stored viewer is closed.
     */
    private fun onCloseClick(it: View) {
        this.imageViewer?.close()
    }

    /**
     * Updates which thumbnail in the source list the viewer uses as its transition image, then
     * scrolls the overlay list to the new page.
     */
    private fun onImagePageChanged(
        isLoopRecyclerView: Boolean,
        position: Int,
        images: List<String>,
        view: RecyclerView,
        imagesRecycler: RecyclerView,
        index: Int,
        nextIndex: Int
    ) {
        if (isLoopRecyclerView) {
            // Positions of a looping list wrap around the number of images
            val modPosition = position % images.size
            // With 3 images and position 4, nextIndex 1 gives 1 and 1, so the view at position 4
            // is used; nextIndex 2 gives 2 against 1, so the view at layout position 0 is used.
            val modnextIndex = nextIndex % images.size
            imageViewer?.setTransitionImage(
                view.layoutManager?.findViewByPosition(
                    if (modPosition != modnextIndex) 0 else position
                )?.findViewById<ImageView>(R.id.image)
            )
        } else {
            // Without looping, the view at index in the source list is used directly.
            imageViewer?.setTransitionImage(
                view.layoutManager?.findViewByPosition(index)?.findViewById<ImageView>(R.id.image)
            )
        }
        imagesRecycler.smoothScrollToPosition(nextIndex)
    }

    /**
     * Pre-order depth-first walk: each comment is added before its children with one more depth
     * than its parent, so a top-level reply A with child B gives A at depth 1 and B at depth 2.
     * Null children end the branch.
     */
    private fun collectComments(
        comments: MutableList<Comment>,
        comment: Product.Feedback.FeedbackItem,
        depth: Int
    ) {
        val newDepth = depth + 1
        comments += Comment(comment.id, comment, newDepth)
        comment.comments?.forEach {
            collectComments(comments, it, newDepth)
        }
    }

    /**
     * Review is the header item and Comment the nested replies; both vote +1 or -1 and feed photo
     * taps to the subject, and they differ only in the answer FeedbackType.
     */
    private val reviewsAdapter by lazy {
        asyncListDifferDelegationAdapter(
            Review.delegate(
                { item, from ->
                    presenter.voteReview(
                        item.id,
                        1,
                        from,
                        productId,
                        articul
                    )
                },
                { item, from ->
                    presenter.voteReview(
                        item.id,
                        -1,
                        from,
                        productId,
                        articul
                    )
                },
                { position, view, images ->
                    photosProductSubject.onNext(Triple(position, view, Pair(images, true)))
                },
                {
                    // Replying to the review itself uses REVIEW_ANSWER.
                    presenter.openAnswer(
                        productId,
                        articul,
                        FeedbackType.REVIEW_ANSWER,
                        isSet = isSet,
                        parentItem = it
                    )
                }
            ),
            Comment.createDelegate(
                { item, from ->
                    presenter.voteReview(
                        item.id,
                        1,
                        from,
                        productId,
                        articul
                    )
                },
                { item, from ->
                    presenter.voteReview(
                        item.id,
                        -1,
                        from,
                        productId,
                        articul
                    )
                },
                { position, view, images ->
                    photosProductSubject.onNext(Triple(position, view, Pair(images, true)))
                },
                {
                    // Replying to a comment uses REVIEW_COMMENT_ANSWER.
                    presenter.openAnswer(
                        productId,
                        articul,
                        FeedbackType.REVIEW_COMMENT_ANSWER,
                        isSet = isSet,
                        parentItem = it
                    )
                }
            )
        )
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    /**
     * throttleFirst lets the first tap in each one-second window through and drops the rest, so
     * quick repeat taps open one viewer; building happens on the main thread.
     */
    private fun setupImageViewerSubject() {
        disposable = photosProductSubject
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                buildPhotoViewer(it.first, it.second, it.third.first, it.third.second)
            }
    }

    /**
     * These three start empty or false until onCreate reads the arguments; adapter callbacks read
     * them at click time.
     */
    private var productId = ""
    private var articul = ""
    private var isSet = false

    /**
     * A null reviewId makes sendComplain do nothing.
     */
    private fun showBottomSheetComplainDialog(reviewId: Long?) {
        BottomSheetComplainDialog(
            requireContext(),
            sendComplain = { reviewId?.let { presenter.sendComplain(it, productId, articul) } },
            trackSendComplaint = { presenter.trackComplaint(it) }
        )
    }

    /**
     * Subscribes the photo subject, then shows either the single question or the review followed
     * by its flattened comments.
     */
    override fun showReview(review: Product.Feedback.FeedbackItem) {
        setupImageViewerSubject()
        if (isQuestion) {
            qaAdapter.submitList(listOf(review))
        } else {
            val comments = mutableListOf<Comment>()
            review.comments?.forEach {
                collectComments(comments, it, 0)
            }
            // Depths aligned with adapter positions: 0 for the review, then each comment's depth.
            // A review with reply A (child B) and reply C gives [0, 1, 2, 1].
            val arr = listOf(0) + comments.map { it.depth }
            getBinding().reviewsRecyclerView.addItemDecoration(
                CommentItemDecorator(
                    arr
                )
            )
            // The review goes first, then the comments, matching the order of the depth list
            // passed to the decorator.
            reviewsAdapter.submitList(listOf(Review(review.id, review)) + comments)
        }
    }

    override fun showError(message: String) {
        showShortToast(message)
    }

    /**
     * The trace measures toolbar and list setup.
     */
    override fun init() {
        val trace = FirebasePerformance.startTrace("initReviewDetails")
        getBinding().toolbar.configure(
            getString(if (isQuestion) R.string.review_details_question_title else R.string.review_details_title),
            backButtonListener = { onBackPressed() }
        )
        getBinding().reviewsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The adapter is chosen once here; showReview submits to the same one because both
            // branch on isQuestion.
            adapter = if (isQuestion) qaAdapter else reviewsAdapter
        }
        trace.stop()
    }

    override fun hideLoading() {
        getBinding().progress.hideGone()
    }

    override fun showLoading() {
        getBinding().progress.show()
    }

    /**
     * isTabBarClicked is ignored; any visit notifies the presenter.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.openQuestionPage()
    }

    /**
     * Stops photo taps from building viewers once the view is gone.
     */
    override fun onViewDestroyed() {
        disposable?.dispose()
        super.onViewDestroyed()
    }

    override fun setupInsets() {
        getBinding().toolbar.applyInsets {
            type(displayCutout = true) {
                padding()
            }
        }
    }

    /**
     * Always returns true, so the back press counts as handled and the presenter decides the
     * navigation.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    companion object {
        private fun loadImage(writeView: ImageView, item: String) {
            Coil.imageLoader(writeView.context).enqueue(
                ImageRequest.Builder(writeView.context)
                    .data(item)
                    .target(writeView)
                    .build()
            )
        }

        /**
         * The keys written here must match the ones read in onCreate; "review" is read by the
         * injection builder, not by this fragment.
         */
        fun newInstance(
            review: Product.Feedback.FeedbackItem,
            isQuestion: Boolean,
            articul: String,
            productId: String,
            isSet: Boolean
        ): ReviewDetailsFragment {
            val fragment = ReviewDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable("review", review)
            bundle.putBoolean("ARG_QUESTION", isQuestion)
            bundle.putBoolean("ARG_IS_SET", isSet)
            bundle.putString("ARG_ARTICUL", articul)
            bundle.putString("ARG_PRODUCT_ID", productId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns the field filled by inject in onCreate, so it only works after that injection.
     */
    @ProvidePresenter
    fun providePresenter(): ReviewDetailsPresenter = presenter

    /**
     * Arguments are read and injection runs before super.onCreate, so the fields and presenter are
     * ready before the base class continues.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateReviewDetails")
        arguments?.let {
            isQuestion = it.getBoolean("ARG_QUESTION")
            // Missing articul or product id fall back to an empty string.
            articul = it.getString("ARG_ARTICUL", "")
            productId = it.getString("ARG_PRODUCT_ID", "")
            isSet = it.getBoolean("ARG_IS_SET", false)
        }
        App.appComponent.getReviewDetailsBuilder()
            .setFeedbackItem(
                arguments?.getParcelable("review"),
            )
            .setRouter(router)
            .setFragment(this)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateReviewDetails")
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentReviewDetailsBinding.inflate(inflater, container, false)
        val root = getBinding().root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding is not held past the view's lifetime.
        binding = null
    }
}
