/*
 * Shows a product's review screen: a rating header with a photo strip, a paged list of reviews,
 * filter and sort controls, tabs that switch between the current color and all colors, and a
 * full-screen photo viewer. The presenter is injected in onCreate from the fragment arguments, and
 * onViewReady wires up every control before the first page load starts. Filter state is held in
 * sortType, filterMode and ratings. Each filter path resets paging and then passes that state to
 * presenter.applyFilters. The presenter answers through the ReviewsView overrides, which rebuild
 * the adapter list from the reviews buffer. Photo taps from both lists go through one throttled
 * subject into buildPhotoViewer.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentReviews2Binding
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.domain.global.models.ReviewsResponse
import ru.telbevia.app.domain.global.models.analytics.TrackImageSlider
import ru.telbevia.app.presentation.global.adapters.ProductImagesAdapter
import ru.telbevia.app.presentation.global.adapters.ReviewPhotosAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.ReviewsPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.ReviewsView
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Loader
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Review
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.filters.ReviewFiltersDialogFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.RateDialogFragment
import ru.telbevia.app.presentation.utills.autopaginatedrecyclerview.AutoLoadingRecyclerView
import ru.telbevia.app.presentation.utills.autopaginatedrecyclerview.ILoading
import ru.telbevia.app.presentation.utills.autopaginatedrecyclerview.OffsetAndLimit
import ru.telbevia.app.presentation.utills.extension.highlightSubstring
import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmpty
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.imageviewer.StfalconImageViewer
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.insets.applyInsets
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class ReviewsFragment2 : BaseFragment(), ReviewsView, View.OnClickListener {

	companion object {
		/**
		 * Packs every argument into the Bundle that the lazy properties below read. The imgAll
		 * pair is split into two keys, and a null pair stores null under both.
		 */
		fun create(
			productId: String,
			shortedList: Boolean,
			articul: String?,
			isSet: Boolean,
			hasColors: Boolean,
			imgCurrent: String?,
			imgAll: Pair<String, String>?
		) = ReviewsFragment2().apply {
			arguments = Bundle().apply {
				putString("ARG_PRODUCT_ID", productId)
				putString("ARG_ARTICUL", articul)
				putBoolean("ARG_SHORTED_LIST", shortedList)
				putBoolean("ARG_IS_SET", isSet)
				putBoolean("ARG_HAS_COLORS", hasColors)
				putString("ARG_CURRENT_IMG", imgCurrent)
				putString("ARG_ALL_IMG_FIRST", imgAll?.first)
				putString("ARG_ALL_IMG_SECOND", imgAll?.second)
			}
		}
	}

	@InjectPresenter
	lateinit var presenter: ReviewsPresenter

	// Arguments are read lazily; a missing or mistyped value fails with IllegalArgumentException
	private val productId: String by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("ARG_PRODUCT_ID")
		require(value is String) {
			"Extra with key \"ARG_PRODUCT_ID\" from type ${String::class.java.canonicalName} was not found"
		}
		value
	}
	private val articul: String? by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("ARG_ARTICUL")
		require(value == null || value is String) {
			"Extra with key \"ARG_ARTICUL\" from type ${String::class.java.canonicalName} was not found"
		}
		value as String?
	}
	private val hasColors: Boolean by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("ARG_HAS_COLORS")
		require(value is Boolean) {
			"Extra with key \"ARG_HAS_COLORS\" from type ${Boolean::class.javaObjectType.canonicalName} was not found"
		}
		value
	}
	private val currentImage: String? by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("ARG_CURRENT_IMG")
		require(value == null || value is String) {
			"Extra with key \"ARG_CURRENT_IMG\" from type ${String::class.java.canonicalName} was not found"
		}
		value as String?
	}
	private val allImagesFirst: String? by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("ARG_ALL_IMG_FIRST")
		require(value == null || value is String) {
			"Extra with key \"ARG_ALL_IMG_FIRST\" from type ${String::class.java.canonicalName} was not found"
		}
		value as String?
	}
	private val allImagesSecond: String? by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("ARG_ALL_IMG_SECOND")
		require(value == null || value is String) {
			"Extra with key \"ARG_ALL_IMG_SECOND\" from type ${String::class.java.canonicalName} was not found"
		}
		value as String?
	}
	private val isSet: Boolean by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("ARG_IS_SET")
		require(value is Boolean) {
			"Extra with key \"ARG_IS_SET\" from type ${Boolean::class.javaObjectType.canonicalName} was not found"
		}
		value
	}

	private var _binding: FragmentReviews2Binding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; any access outside that window throws a
	 * NullPointerException.
	 */
	private val binding get() = _binding!!

	private val photosProductSubject: PublishSubject<TrackImageSlider> by uiLazy { PublishSubject.create() }

	/**
	 * Copy of the header photos, used as the image list when a header photo opens the viewer.
	 */
	private val photos = mutableListOf<String>()
	/**
	 * Selected rating values. This is null until the filter dialog returns, and openFilters passes
	 * it on as an empty list in that case.
	 */
	private var ratings: List<Long>? = null
	private var sortType = FeedbackFilterType.NEW
	/**
	 * Holds 0 or 1 as produced by toFilterMode, and is 1 while the only-with-photo switch is on.
	 */
	private var filterMode = 0
	// A trailing null entry stands for the loading footer
	private val reviews = mutableListOf<Product.Feedback.FeedbackItem?>()

	/**
	 * Subscription to photosProductSubject; each setupImageViewerSubject call disposes the old one
	 * and replaces it.
	 */
	private var viewerDisposable: Disposable? = null

	/**
	 * Kept so that the overlay close button and the image change listener can reach the viewer
	 * built in buildPhotoViewer.
	 */
	private var imageViewer: StfalconImageViewer<String>? = null

	/**
	 * Same view as rvItems, assigned in setupRecyclerView. It is null before that, so the filter
	 * progress methods skip it through safe calls.
	 */
	private var recyclerView: AutoLoadingRecyclerView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		val trace = FirebasePerformance.startTrace("onCreateReviews2")
		// Injection runs before super.onCreate because providePresenter returns this lateinit
		// field, which must be set before the presenter is requested. Reading productId here also
		// runs its argument check.
		App.appComponent
			.getReviewsAndQuestionsBuilder()
			.setProductId(productId)
			.setArticul(articul)
			.setSet(isSet)
			.setRouter(router)
			.setFragment(this)
			.build()
			.injectReviews(this)
		super.onCreate(savedInstanceState)
		trace.stop()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val trace = FirebasePerformance.startTrace("onInflateReviews2")
		_binding = FragmentReviews2Binding.inflate(inflater, container, false)
		val result = binding.root
		trace.stop()
		return result
	}

	@ProvidePresenter
	fun providePresenter() = presenter

	/**
	 * setupRecyclerView starts the first page load, so the filter controls and decorations are
	 * wired before it. bindImageCards reads presenter.isByArticle to style the initial tab.
	 */
	override fun onViewReady() {
		val trace = FirebasePerformance.startTrace("initReviews2")
		showBottomNavigation(true)
		setupDecorations()
		initToolbar()
		setupClickListeners()
		setupFilterControls()
		setupImageViewerSubject()
		setupRecyclerView()
		bindImageCards()
		trace.stop()
	}

	override fun onBackPressed(): Boolean {
		presenter.onBackPressed()
		// Always consumes the back event and leaves navigation to the presenter.
		return true
	}

	override fun onClick(v: View?) {
		if (v?.id == R.id.btnWriteReview) {
			presenter.addReview()
		}
	}

	override fun onDestroy() {
		presenter.onDestroy()
		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun showBottomNavigation(show: Boolean) {
		parentBaseFragment.showBottomNavigation(show)
	}

	override fun showLoading() = binding.progressReviews.show()

	override fun hideLoading() = binding.progressReviews.hideGone()

	override fun showFilterUpdateProgress() {
		binding.progressUpdate.show()
		// The list is hidden during a filter reload, and hideFilterUpdateProgress shows it again.
		recyclerView?.hideGone()
	}

	override fun hideFilterUpdateProgress() {
		binding.progressUpdate.hideGone()
		recyclerView?.show()
	}

	private fun setupRecyclerView() {
		val rvItems = view?.findViewById<AutoLoadingRecyclerView>(R.id.rvItems)!!
		recyclerView = rvItems

		rvItems.layoutManager = LinearLayoutManager(rvItems.context)
		// The page size of 10 matches the size check in updateReviews and applyNewReviews that
		// decides whether a loader footer is added.
		rvItems.setLimit(10)
		// Paging starts after the reviews the presenter already holds.
		rvItems.setOffset(presenter.getReviewsCount())
		rvItems.setByNestedScrollView(true)
		rvItems.setRecyclerWithPaginationProgress(true)
		// The list sits inside the NestedScrollView, so the bottom is detected on the scroll view.
		// When it can no longer scroll down, the last adapter index is emitted to
		// setFromScrollView; for example, 13 items emit 12.
		Observable.create<Int> {
			binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?,
														  scrollX: Int,
														  scrollY: Int,
														  oldScrollX,
														  oldScrollY ->
				when {
					v?.canScrollVertically(1) == false -> {
						it.onNext(rvItems.adapter?.itemCount!!.minus(1))
					}
				}
			}
		}.let(rvItems::setFromScrollView)

		// The paginator is reset before the adapter and callbacks are attached, and startLoading
		// runs only after they are in place.
		recyclerView?.reset()
		rvItems.adapter = reviewsAdapter
		recyclerView?.setILoading(object : ILoading<Product.Feedback.FeedbackItem> {
			override fun load(offsetAndLimit: OffsetAndLimit): Observable<*> {
				// The offset comes from the adapter's current item count, which includes a loader
				// footer if one is shown, not from offsetAndLimit.
				return presenter.paginateQuestions(sortType, filterMode, ratings, reviewsAdapter.itemCount)
			}
		})
		recyclerView?.setBinding(object : AutoLoadingRecyclerView.Binding<Product.Feedback.FeedbackItem> {
			override fun bind(items: List<Product.Feedback.FeedbackItem>) {
				// Loaded pages go to the presenter rather than straight into the adapter.
				presenter.appendReviews(items)
			}
		})

		recyclerView?.startLoading()
	}

	private fun setupFilterControls() {
		// Set when the row container is tapped, because performClick on the switch does not make
		// it pressed. Together with isPressed, this flag marks a user toggle.
		var isOnlyPhotoClicked = false
		binding.tvSort.setOnClickListener { presenter.showRatings() }
		binding.switchOnlyWithPhotoContainer.setOnClickListener {
			isOnlyPhotoClicked = true
			binding.switchOnlyWithPhoto.performClick()
		}
		binding.switchOnlyWithPhoto.setOnCheckedChangeListener { view, checked ->
			filterMode = toFilterMode(checked)
			// Programmatic changes, such as isChecked being set in onFilterApplied, skip tracking
			// but still reset paging and reapply the filters.
			if (view.isPressed || isOnlyPhotoClicked) {
				isOnlyPhotoClicked = false
				presenter.trackOnlyPhotoFilter(checked)
			}
			resetPaging()
			presenter.applyFilters(sortType, filterMode, ratings, true, presenter.isByArticle())
		}
	}

	override fun openFilters(ratings: List<ReviewsResponse.ProductReviewHeader.QuantityByRating>) {
		// Opens the dialog with the current switch state, sort type and rating selection; the
		// dialog's result comes back through onFilterApplied.
		ReviewFiltersDialogFragment.newInstance(
			onlyWithPhoto = binding.switchOnlyWithPhoto.isChecked,
			sortBy = sortType,
			filters = ratings,
			selectedRatings = this.ratings.orEmpty(),
			filterApplied = ::onFilterApplied
		)
			.show(childFragmentManager, ReviewFiltersDialogFragment::class.simpleName)
	}

	override fun applyData(model: ReviewsResponse.ProductReviewHeader) {
		binding.run {
			// Both the step size and the rating are set to the header rating, or 0 when it is
			// null.
			srbScaleRatingBar.setStepSize(model?.rating.orZeroFloat())
			srbScaleRatingBar.rating = model?.rating.orZeroFloat()
			tvRating.text =
				requireContext().getString(R.string.reviews_rating, model?.rating.toString())
			tvRating.highlightSubstring(subString = model?.rating.toString(), color = R.color.black)

			// The photos copy is refreshed alongside the adapter so that the viewer opens on the
			// same list the strip shows.
			photos.clear()
			photos.addAll(model?.photos.orEmpty())
			rvPhotos.adapter = photosAdapter.apply { submitList(model?.photos) }
		}
	}

	override fun showError(message: String) {
		showShortToast(message)
	}

	fun onFilterApplied(
		onlyWithPhoto: Boolean,
		filterValue: FeedbackFilterType,
		values: List<Long>
	) {
		// All filter state is stored before paging is reset, because pagination loads read
		// sortType, filterMode and ratings. For example, with only-with-photo on and ratings [4,
		// 5], tracking gets "true" and "4,5", and filterMode becomes 1.
		sortType = filterValue
		ratings = values
		binding.switchOnlyWithPhoto.isChecked = onlyWithPhoto
		filterMode = toFilterMode(onlyWithPhoto)
		presenter.trackFilters(
			onlyWithPhoto.toString(),
			filterValue.title,
			ratings?.joinToString(",")
		)
		resetPaging()
		presenter.applyFilters(filterValue, filterMode, ratings, true, presenter.isByArticle())
	}

	private fun resetPaging() {
		// Drops the buffered reviews and moves the paginator back to offset 0, so the next load
		// starts from the first review.
		reviews.clear()
		recyclerView?.setOffset(0)
		recyclerView?.reset()
	}

	private fun clearReviews() {
		// Empties the adapter so that applyNewReviews starts from a blank list.
		reviewsAdapter.submitList(null)
		reviewsAdapter.notifyDataSetChanged()
	}

	private fun initToolbar() {
		binding.toolbar.configure(
			title = getString(R.string.reviews_toolbar_title),
			backButtonListener = { onBackPressed() },
			customNavIcon = R.drawable.ic_back_kt3
		)
	}

	private fun setupClickListeners() {
		binding.btnWriteReview.setOnClickListener(this)
		// The current-color card requests reviews by article (true) and the all-colors card
		// requests all reviews (false); updateColorTabs restyles the cards.
		binding.feedbackByColorTabs.cardCurrent.setOnClickListener {
			presenter.applyFilters(sortType, filterMode, ratings, true, true)
		}
		binding.feedbackByColorTabs.cardAll.setOnClickListener {
			presenter.applyFilters(sortType, filterMode, ratings, true, false)
		}
	}

	private fun bindImageCards() {
		with(binding.feedbackByColorTabs) {
			// The tabs are shown only when the product has colors, and the selected card follows
			// presenter.isByArticle.
			root.setVisibleOrGone(hasColors.booleanOrFalse())
			imgCurrent.load(currentImage)
			imgFirst.load(allImagesFirst)
			imgSecond.load(allImagesSecond)
			styleCard(cardAll, !presenter.isByArticle())
			styleCard(cardCurrent, presenter.isByArticle())
		}
	}

	/**
	 * A selected card gets a black dimen_1_5 stroke on white, and an unselected card gets a
	 * zero-width stroke on gray. The stroke color is set only in the selected branch; in the other
	 * branch the zero width hides it.
	 */
	private fun styleCard(card: MaterialCardView, isSelected: Boolean) {
		if (isSelected) {
			card.strokeColor = ContextCompat.getColor(card.context, R.color.black)
			card.strokeWidth = card.context.getDimenPixelSize(R.dimen.dimen_1_5)
			card.setCardBackgroundColor(
				ContextCompat.getColor(
					card.context,
					R.color.white_FFFFFF
				)
			)
		} else {
			card.strokeWidth = card.context.getDimenPixelSize(R.dimen.dimen_0)
			card.setCardBackgroundColor(
				ContextCompat.getColor(
					card.context,
					R.color.gray_F1F1F1
				)
			)
		}
	}

	private fun setupImageViewerSubject() {
		// Disposing first keeps a repeated onViewReady from stacking subscriptions. throttleFirst
		// keeps only the first tap in each one-second window, so a double tap opens one viewer.
		viewerDisposable?.dispose()
		viewerDisposable = photosProductSubject
			.throttleFirst(1, TimeUnit.SECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = { Timber.e("ERROR: ${it.message}") },
				onNext = {
					buildPhotoViewer(it.pos, it.view, it.pair.first, it.pair.second)
				}
			)
	}

	/**
	 * position is the tapped adapter index, or -1 when there is none. isLoopReyclerView makes the
	 * change listener compare positions modulo the list size.
	 */
	private fun buildPhotoViewer(
		position: Int,
		recyclerView: RecyclerView,
		images: List<String>,
		isLoopReyclerView: Boolean
	) {

		// The position is wrapped into the image list; for example, 7 with 3 images gives 1. The
		// modulo requires images to be non-empty.
		val currentPos = position % images.size

		val childView = layoutInflater.inflate(R.layout.image_viewer_backgrond, null)

		val close = childView.findViewById<ImageButton>(R.id.close)
		val indicator = childView.findViewById<ScrollingPagerIndicator>(R.id.indicator)
		// The overlay carries its own horizontal paged strip with an indicator, and the change
		// listener keeps it on the viewer's page.
		val source = ArrayList(images)
		val costyl = childView.findViewById<RecyclerView>(R.id.costyl)
		costyl.adapter = ProductImagesAdapter(source, false) {}
		costyl.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
		PagerSnapHelper().attachToRecyclerView(costyl)
		indicator.attachToRecyclerView(costyl)
		costyl.scrollToPosition(currentPos)
		close.setOnClickListener { imageViewer?.close() }

		val builder = StfalconImageViewer
			.Builder<String>(context, images) { view: ImageView, image: Any ->
				with(view.context) {
					// Each page shows a spinning placeholder until Coil's image loader fills the
					// ImageView.
					val circularProgressDrawable = CircularProgressDrawable(requireContext()).apply {
						strokeWidth = 10.0f
						centerRadius = 50.0f
						setColorSchemeColors(requireContext().getColorFromRes(R.color.colorAccent))
						start()
					}
					imageLoader.enqueue(
						ImageRequest.Builder(this).data(image)
							.target(view)
							.placeholder(circularProgressDrawable).build()
					)
				}
			}

			.setImageChangeListener { fromPos, toPos ->
				when {
					// The transition view is the tapped item only when the new page wraps to the
					// same image; otherwise it is item 0. For example, with position 4 and 3
					// images, itemPos is 1: toPos 1 uses view 4, while toPos 2 uses view 0.
					isLoopReyclerView -> {
						val itemPos = position % images.size
						val listPos = toPos % images.size
						imageViewer?.setTransitionImage(
							recyclerView.layoutManager?.findViewByPosition(
								if (itemPos == listPos) position else 0
							)
								?.findViewById(R.id.image)
						)
					}
					else ->
						imageViewer?.setTransitionImage(
							recyclerView.layoutManager?.findViewByPosition(fromPos)
								?.findViewById(R.id.image)
						)
				}
				// Keeps the overlay strip on the same page as the viewer.
				costyl.smoothScrollToPosition(toPos)
			}
			.setOverlayEnabled(false)
			.setImageMargin(R.dimen.dimen_10)
			.setOverlayView(childView)

		// With a known position, the opening animation starts from the tapped image. With -1 there
		// is no transition view, and the viewer opens at page 0.
		imageViewer = builder.setTransitionImage(
			when {
				position != -1 -> recyclerView.layoutManager?.findViewByPosition(position)
					?.findViewById<ImageView>(R.id.image)
				else -> null
			}
		)
			.setBackgroundColorResource(R.color.image_viewer_black)
			.setStartPosition(if (position != -1) position % images.size else 0)
			.build()
		imageViewer?.show()
	}

	override fun onPageVisit(isTabBarClicked: Boolean) {
		presenter.trackReviewsList()
	}

	override fun updateReviews(reviews: List<Product.Feedback.FeedbackItem>) {
		// The old footer is removed before appending, so that at most one footer remains, at the
		// end.
		this.reviews.removeAll(Collections.singleton(null))
		this.reviews.addAll(reviews)
		// A full page of 10 may have more reviews after it, so a null loader entry is appended; a
		// shorter page adds no footer. For example, [a, b, null] plus 10 new reviews becomes 12
		// reviews and a null, which map to 12 Review items and Loader(12).
		if (reviews.size == 10) this.reviews.add(null)
		reviewsAdapter.submitList(this.reviews.mapIndexed { index, item ->
			item?.let { Review(it.id, it) } ?: Loader(index.toLong())
		})
		reviewsAdapter.notifyDataSetChanged()
	}

	override fun applyNewReviews(reviews: List<Product.Feedback.FeedbackItem>) {
		// Unlike updateReviews, this replaces the buffer instead of appending to it.
		clearReviews()
		this.reviews.clear()
		this.reviews.addAll(reviews)
		recyclerView?.setVisibleIfNotEmpty(reviews)
		if (reviews.size == 10) this.reviews.add(null)
		reviewsAdapter.submitList(this.reviews.mapIndexed { index, item ->
			item?.let { Review(it.id, it) } ?: Loader(index.toLong())
		})
		reviewsAdapter.notifyDataSetChanged()
	}

	override fun updateColorTabs(byArticle: Boolean) {
		styleCard(binding.feedbackByColorTabs.cardAll, !byArticle)
		styleCard(binding.feedbackByColorTabs.cardCurrent, byArticle)
	}

	private fun setupDecorations() {
		with(binding) {
			rvPhotos.addItemDecoration(
				SpaceItemDecoration(
					8.dpToPx(),
					SpaceItemDecoration.Orientation.HORIZONTAL
				)
			)
			rvItems.addItemDecoration(
				SpaceItemDecoration(
					16.dpToPx(),
					SpaceItemDecoration.Orientation.VERTICAL
				)
			)
		}
	}

	/**
	 * Maps true to 1 and false to 0.
	 */
	private fun toFilterMode(value: Boolean) = if (value) 1 else 0

	/**
	 * The chosen rating is passed on as an Int, together with the product's first image or an
	 * empty string. The set flag is true when product.set is non-null.
	 */
	override fun showReviewDialog(product: Product) = RateDialogFragment.newInstance(
		title = product.name,
		image = product.images.firstOrNull()
			.orEmpty()
	) { value ->
		presenter.openReviewForm(
			product.productId,
			product.name,
			product.images.firstOrNull().orEmpty(),
			value.toInt(),
			product.set != null
		)
	}.show(
		childFragmentManager,
		RateDialogFragment::class.simpleName
	)

	private val photosAdapter by lazy {
		// A header photo tap sends its index with the photos copy and the loop flag true.
		ReviewPhotosAdapter({ i ->
			photosProductSubject.onNext(
				TrackImageSlider(
					i,
					binding.rvPhotos,
					photos to true,
					false
				)
			)
		})
	}

	override fun setupInsets() {
		// Shifts the toolbar down by the status bar height as a margin.
		binding.toolbar.applyInsets {
			type(statusBars = true) {
				margin()
			}
		}
	}

	private val reviewsAdapter by lazy {
		// Votes send +1 or -1 with the item position, and photo taps share the viewer subject.
		// Opening an item passes isQuestion false, and the articul falls back to an empty string.
		asyncListDifferDelegationAdapter(
			Review.delegate(
				{ item, i -> presenter.voteReview(item.id, 1, i) },
				{ item, i -> presenter.voteReview(item.id, -1, i) },
				{ i, view, images ->
					photosProductSubject.onNext(TrackImageSlider(i, view, images to true, false))
				},
				{ presenter.openReviewAnswer(it) },
				{ item ->
					presenter.openFeedbackItem(
						item = item,
						isQuestion = false,
						articul = articul.orEmpty(),
						id = productId
					)
				}
			),
			Loader.createDelegate()
		)
	}
}
