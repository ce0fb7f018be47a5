/*
 * Shows a product's questions and answers as a paged list, and lets the user ask, reply, upvote,
 * switch between two sort filters and open photos fullscreen. onCreate builds the injection
 * component from the fragment arguments, and onViewReady wires the toolbar, the click listeners,
 * the photo subscription and then the list. The AutoLoadingRecyclerView asks
 * presenter.paginateQuestions for the current page and passes the results to
 * presenter.addQuestions. updateData then grows feedbackItems, advances offset and page, and
 * resubmits the whole list to the adapter. A filter change calls reloadQuestions, which resets the
 * page state and starts loading again.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.load
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentQuestionsBinding
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.global.adapters.ProductImagesAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.QuestionsPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.QuestionsView
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.QuestionsAndAnswersItemDecoration
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductAnswerItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductQuestionItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toQuestionItems
import ru.telbevia.app.presentation.utills.autopaginatedrecyclerview.AutoLoadingRecyclerView
import ru.telbevia.app.presentation.utills.autopaginatedrecyclerview.ILoading
import ru.telbevia.app.presentation.utills.autopaginatedrecyclerview.OffsetAndLimit
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.imageviewer.StfalconImageViewer
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.insets.applyInsets
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import timber.log.Timber

class QuestionsFragment : BaseFragment(), QuestionsView {


    @InjectPresenter
    lateinit var presenter: QuestionsPresenter
    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws if it is used
     * outside that window.
     */
    private var binding: FragmentQuestionsBinding? = null
    private val requireBinding: FragmentQuestionsBinding get() = binding!!

    @Inject
    lateinit var resourceManager: ResourceManager

    /**
     * Kept so that reloadQuestions can reset the list's offset and restart loading.
     */
    private var recyclerView: AutoLoadingRecyclerView? = null
    /**
     * Grows by the size of each page that updateData receives, and is handed to the list once, in
     * initQuestionsList.
     */
    private var offset = 0

    /**
     * Holds the viewer built most recently, so the overlay close button and the image change
     * listener can reach it.
     */
    private var imageViewer: StfalconImageViewer<String>? = null
    /**
     * Subscription to photosProductSubject; initImageViewerSubject disposes the previous one
     * first, so recreating the view does not stack subscribers.
     */
    private var disposable: Disposable? = null
    /**
     * Read lazily, including in onCreate, so the arguments set by newInstance must already be
     * present; a missing key falls back to an empty string.
     */
    private val articul by uiLazy {
        arguments?.getString(ARG_ARTICUL) ?: ""
    }
    private val productId by uiLazy {
        arguments?.getString(ARG_PRODUCT_ID) ?: ""
    }

    /**
     * Defaults to false when the arguments or the key are missing.
     */
    private val isSet by uiLazy {
        arguments?.getBoolean(ARG_IS_SET) ?: false
    }

    companion object {

        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"
        private const val ARG_ARTICUL = "ARG_ARTICUL"
        private const val ARG_IS_SET = "ARG_IS_SET"

        /**
         * Stores the three values under the ARG_ keys that the lazy properties read back.
         */
        fun newInstance(
            productId: String,
            articul: String,
            isSet: Boolean
        ): QuestionsFragment {
            val fragment = QuestionsFragment()
            val args = Bundle()
            args.putString(ARG_PRODUCT_ID, productId)
            args.putString(ARG_ARTICUL, articul)
            args.putBoolean(ARG_IS_SET, isSet)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * null в конце списка означает, что могут быть ещё страницы
     */
    private val feedbackItems = ArrayList<Product.Feedback.FeedbackItem?>()
    /**
     * Page number sent to paginateQuestions; it starts at 1, rises by one on every updateData and
     * is reset to 1 by reloadQuestions.
     */
    private var page = 1

    /**
     * Each emission carries the start position, the source RecyclerView, and a pair of image URLs
     * with a flag for whether the source list loops; initImageViewerSubject consumes it.
     */
    private val photosProductSubject by lazy {
        PublishSubject.create<Triple<Int, RecyclerView, Pair<List<String>, Boolean>>>()
    }

    /**
     * Question rows and answer rows share one adapter. A reply sends the clicked item's id as
     * parentId together with the item itself, and an upvote always sends vote 1 for the item's id.
     */
    private val questionsAndAnswersAdapter = asyncListDifferDelegationAdapter(
        ProductQuestionItem.delegate(
            onShowMoreAnswersClick = {

            },
            onReplyClick = { feedbackItem, answerType ->
                presenter.answerQuestion(
                    productId = productId,
                    parentId = feedbackItem.id.toString(),
                    articul = articul,
                    review = feedbackItem,
                    answerType = answerType
                )
            },
            onUpvoteClick = { feedbackItem, _ ->
                presenter.voteReview(id = feedbackItem.id, vote = 1)
            }
        ),
        ProductAnswerItem.createDelegate(
            onReplyClick = { questionItem, answerType ->
                presenter.answerQuestion(
                    productId = productId,
                    parentId = questionItem.id.toString(),
                    articul = articul,
                    review = questionItem,
                    answerType = answerType
                )
            },
            onUpvoteClick = { id, _ ->
                presenter.voteReview(id = id, vote = 1)
            }
        )
    )

    /**
     * The presenter binder calls this when Moxy needs a presenter for this view; it returns
     * whatever the presenter field holds.
     */
    fun providePresenter(): QuestionsPresenter = presenter

    /**
     * Example: a first call with 10 items gives offset 10, page 2 and the list [10 items, null]. A
     * second call with 4 items removes the null, leaves 14 items, sets page to 3 and adds no
     * marker.
     */
    override fun updateData(questions: List<Product.Feedback.FeedbackItem>) {
        // Drops the end marker from the previous page before new items are appended after it.
        feedbackItems.removeAll(setOf(null))
        offset += questions.size
        page++
        feedbackItems.addAll(questions)
        // Only a full page, matching setLimit(10), adds the marker that says more pages may
        // follow; a shorter page ends the list.
        if (questions.size == 10) {
            feedbackItems.add(null)
        }
        // The adapter gets a copy with duplicates and the null marker removed, so the marker only
        // ever lives in feedbackItems.
        questionsAndAnswersAdapter.submitList(feedbackItems.toList().distinct().filterNotNull().toQuestionItems(resourceManager))
    }

    override fun showError(message: String) {
        showShortToast(message)
    }

    /**
     * The list is set up last, so its first load starts only after the listeners and the photo
     * subscription exist; the whole setup is timed by a performance trace.
     */
    override fun onViewReady() {
        val myTrace = FirebasePerformance.startTrace("initQuestions")

        showBottomNavigation(true)
        initToolbar()
        initClickListeners()
        initImageViewerSubject()
        initQuestionsList()
        myTrace.stop()
    }

    /**
     * открывает полноэкранный просмотр фотографий
     */
    private fun buildPhotoViewer(
        startPositionItem: Int,
        recyclerView: RecyclerView,
        images: List<String>,
        isLoopRecyclerView: Boolean
    ) {
        // The overlay has its own horizontal strip of images with a pager indicator. It snaps one
        // image at a time and follows the main viewer.
        val overlayView = layoutInflater.inflate(R.layout.image_viewer_backgrond, null)
        val closeButton = overlayView.findViewById<ImageButton>(R.id.close)
        val imagesIndicator = overlayView.findViewById<ScrollingPagerIndicator>(R.id.indicator)
        val recyclerViewImages = overlayView.findViewById<RecyclerView>(R.id.costyl)
        recyclerViewImages.adapter = ProductImagesAdapter(
            images = ArrayList(images),
            isLoopedScroll = false,
            click = {}
        )

        recyclerViewImages.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        PagerSnapHelper().attachToRecyclerView(recyclerViewImages)

        imagesIndicator.attachToRecyclerView(recyclerViewImages)

        // The modulo maps a position in a looping source list onto a real image index, for example
        // start 7 with 3 images gives 1; images must not be empty, because % 0 throws.
        recyclerViewImages.scrollToPosition(startPositionItem % images.size)

        closeButton.setOnClickListener { imageViewer?.close() }

        // Each page loads its URL with coil and shows a spinning progress drawable as the
        // placeholder until the image arrives.
        val imagesHolderBuilder = StfalconImageViewer.Builder(
            context,
            images,

            { imageView, imageUrl ->
                val resImgLoading = CircularProgressDrawable(requireContext()).also {
                    it.strokeWidth = 10F
                    it.centerRadius = 50F
                    it.setColorSchemeColors(requireContext().getColorFromRes(R.color.colorAccent))
                    it.start()
                }
                imageView!!.load(imageUrl) {

                    placeholder(resImgLoading)
                }
            }
        ).apply {
            // Keeps the transition image pointed at a thumbnail in the source list and moves the
            // overlay strip to the new position. With looping, the view at position 0 is used when
            // the index differs from the start index: start 7, 3 images and pos 2 give 1 ≠ 2, so
            // position 0. Without looping, the view at lastPos is used.
            setImageChangeListener { lastPos, pos ->

                if (isLoopRecyclerView) {
                    val positionOffset = startPositionItem % images.size
                    val positionWithOffset = pos % images.size
                    imageViewer?.setTransitionImage(
                        recyclerView.layoutManager!!.findViewByPosition(
                            if (positionOffset != positionWithOffset) 0 else startPositionItem
                        )?.findViewById(R.id.image)
                    )
                } else {
                    imageViewer?.setTransitionImage(
                        recyclerView.layoutManager!!.findViewByPosition(lastPos)
                            ?.findViewById(R.id.image)
                    )
                }
                recyclerViewImages.smoothScrollToPosition(pos)
            }


            setOverlayEnabled(false)
            setImageMargin(R.dimen.dimen_10)
            setOverlayView(overlayView)
        }

        // The opening animation starts from the thumbnail at startPositionItem if that view is
        // laid out; -1 means no transition image and a start index of 0.
        imageViewer = imagesHolderBuilder
            .setTransitionImage(
                if (startPositionItem != -1) {
                    val child =
                        recyclerView.layoutManager!!.findViewByPosition(startPositionItem)
                    child?.let {
                        it.findViewById<ImageView>(R.id.image)
                    }
                } else {
                    null
                }
            )
            .setBackgroundColorResource(R.color.image_viewer_black)
            .setStartPosition(if (startPositionItem != -1) startPositionItem % images.size else 0)
            .build()

        imageViewer?.show()
    }

    /**
     * throttleFirst ignores further requests for one second after the first, so a quick double tap
     * opens one viewer. Results are observed on the main thread because buildPhotoViewer inflates
     * views. After an error the subscription ends and later emissions are not handled.
     */
    private fun initImageViewerSubject() {
        disposable?.dispose()
        disposable = photosProductSubject
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (startPositionItem, recyclerView, images) ->
                    buildPhotoViewer(
                        startPositionItem = startPositionItem,
                        recyclerView = recyclerView,
                        images = images.first,
                        isLoopRecyclerView = images.second
                    )
                },
                { Timber.e("ERROR: ${it.message}") }
            )
    }

    override fun hideLoading() {
        requireBinding.progressQuestions.hideGone()
    }

    override fun showLoading() {
        requireBinding.progressQuestions.show()
    }

    /**
     * Logs the screen view whether or not the visit came from a tab bar click.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.logQuestionsScreenView()
    }

    override fun setupInsets() {
        requireBinding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Returning true marks back as handled; the presenter decides where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * The component gets the arguments, router and fragment, and injects before super.onCreate, so
     * injected fields are set before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val myTrace = FirebasePerformance.startTrace("onCreateQuestions")
        App.appComponent
            .getReviewsAndQuestionsBuilder()
            .setArticul(articul)
            .setProductId(productId)
            .setSet(isSet)
            .setRouter(router)
            .setFragment(this)
            .build()
            .injectQuestions(this)
        super.onCreate(savedInstanceState)
        myTrace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val myTrace = FirebasePerformance.startTrace("onInflateQuestions")
        binding = FragmentQuestionsBinding.inflate(inflater, container, false)
        return requireBinding
            .root
            .also { myTrace.stop() }
    }

    /**
     * The presenter is notified before the base class tears the fragment down.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Restores the bottom navigation when this view goes away. After binding is cleared,
     * requireBinding throws until onCreateView runs again.
     */
    override fun onDestroyView() {
        showBottomNavigation(true)
        super.onDestroyView()
        binding = null
    }

    /**
     * Delegates to the parent fragment, which owns the bottom navigation.
     */
    override fun showBottomNavigation(show: Boolean) {
        parentBaseFragment.showBottomNavigation(show)
    }

    private fun initToolbar() {
        requireBinding.toolbar.configure(
            title = getString(R.string.questions_toolbar_title),
            backButtonListener = { onBackPressed() }
        )
    }

    private fun initClickListeners() {
        with(requireBinding) {
            askQuestion.setOnClickListener {
                // A null parentId marks a new top-level question rather than a reply.
                presenter.addQuestion(
                    productId = productId,
                    parentId = null,
                    articul = articul
                )
            }
            // Only the checked side acts, so unchecking the other button does not start a second
            // reload.
            leaveReviewNewFirst.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    presenter.setFilterType(FeedbackFilterType.NEW)
                    reloadQuestions()
                }
            }
            leaveReviewGoodFirst.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    presenter.setFilterType(FeedbackFilterType.GOOD)
                    reloadQuestions()
                }
            }
        }
    }

    /**
     * The list sits inside a NestedScrollView, so it is told to take its paging triggers from the
     * scroll view instead of its own scrolling.
     */
    private fun initQuestionsList() {
        recyclerView = view?.findViewById<AutoLoadingRecyclerView>(R.id.recyclerQuestions)!!
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setLimit(10)
            setOffset(offset)
            setRecyclerWithPaginationProgress(true)
            adapter = questionsAndAnswersAdapter
            addItemDecoration(QuestionsAndAnswersItemDecoration(context))
            setByNestedScrollView(true)
            setFromScrollView(
                observable = Observable.create { publisher ->
                    requireBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                            if (v != null ) {
                                // When the scroll view can no longer scroll down, the last adapter
                                // index is emitted; with 10 rows that is 9. The adapter is
                                // assigned above, so itemCount is available here.
                                if (!v.canScrollVertically(1)) {
                                    val i = this.adapter?.itemCount!!
                                    publisher.onNext(i - 1)
                                }
                            }
                        })
                })
            observeScroll()
            // The loader ignores offsetAndLimit and sends the adapter's item count and the
            // fragment's page counter instead.
            setILoading(
                iLoading = object : ILoading<Product.Feedback.FeedbackItem> {
                    override fun load(offsetAndLimit: OffsetAndLimit): Observable<List<Product.Feedback.FeedbackItem>> =
                        presenter.paginateQuestions(
                            itemCount = questionsAndAnswersAdapter.itemCount,
                            page = page
                        )
                })
            // Loaded pages go to the presenter rather than straight to the adapter.
            setBinding(
                binding = object :
                    AutoLoadingRecyclerView.Binding<Product.Feedback.FeedbackItem> {
                    override fun bind(items: List<Product.Feedback.FeedbackItem>) {
                        presenter.addQuestions(items)
                    }
                }
            )
            startLoading()
        }

    }

    /**
     * Clears the stored items and the page counter and restarts loading from offset 0. The adapter
     * is not resubmitted here, so the old rows stay on screen until the next updateData.
     */
    private fun reloadQuestions() {
        feedbackItems.clear()
        page = 1
        recyclerView?.setOffset(0)
        recyclerView?.startLoading()
    }

}
