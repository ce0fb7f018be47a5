/*
 * Drives the form for leaving a product review, asking a question, or answering or commenting on
 * an existing feedback item. onCreate builds the dependency component from the fragment arguments
 * and injects the presenter before super.onCreate. The overridden view methods then inflate one of
 * the header ViewStubs (and, for reviews, the photo stub) and set up the titles, footer and header
 * for the chosen mode. Rx text streams keep the submit button in step with field validity, and the
 * button hands the trimmed-or-not raw texts to presenter.submitFeedback. Photos flow from the Add
 * tile through the camera permission and the EasyImage chooser to onActivityResult, which uploads
 * each file through the presenter; the presenter then pushes the current list back through
 * updatePhotosState. All bindings are nullable fields that onDestroyView clears, and the stub
 * bindings exist only after their inflate method has run.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import coil.imageLoader
import coil.request.ImageRequest
import com.google.firebase.perf.FirebasePerformance
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentLeaveFeedbackBinding
import ru.telbevia.app.databinding.ViewstubProductFeedbackHeaderAnswerBinding
import ru.telbevia.app.databinding.ViewstubProductFeedbackHeaderReviewOrQuestionBinding
import ru.telbevia.app.databinding.ViewstubProductFeedbackPhotosOptionsBinding
import ru.telbevia.app.presentation.global.adapters.ReviewPhotosAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.leavefeedback.LeaveFeedBackPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.leavefeedback.LeaveFeedBackView
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Add
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Image
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageData
import ru.telbevia.app.presentation.utills.extension.addToArrayList
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.filterImagesBelowSizeLimit
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.app.presentation.utills.extension.loadCompoundDrawable
import ru.telbevia.app.presentation.utills.extension.openUrl
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.extension.setDrawablesFromResIds
import ru.telbevia.app.presentation.utills.extension.toMultipartPart
import ru.telbevia.app.presentation.utills.filters.addLetterFilter
import ru.telbevia.app.presentation.utills.filters.setNameInputType
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.clearText
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isInvalidName
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.insets.applyInsets

class LeaveFeedbackFragment : BaseFragment(), LeaveFeedBackView {

    /**
     * Assigned through the generated presenter binder, which takes its instance from
     * providePresenter. That function returns this same field, so the injection in onCreate must
     * have filled it before Moxy asks for a presenter.
     */
    @InjectPresenter
    lateinit var presenter: LeaveFeedBackPresenter

    private var _binding: FragmentLeaveFeedbackBinding? = null

    /**
     * Do not hold strong ViewBinding.
     * Always cleanup into onDestroyView()
     * */
    private val binding get() = _binding!!

    /**
     * Each stays null until the matching inflate*ViewStub call has run, and all are reset in
     * onDestroyView. The answer and review headers share viewStubHeader, and a ViewStub inflates
     * only once, so at most one of _answerBinding and _headerBinding is set for a given view.
     */
    private var _photosOptionsBinding: ViewstubProductFeedbackPhotosOptionsBinding? = null
    private var _answerBinding: ViewstubProductFeedbackHeaderAnswerBinding? = null
    private var _headerBinding: ViewstubProductFeedbackHeaderReviewOrQuestionBinding? = null

    /**
     * Read in initListeners to prefill name and email, so it must be assigned before onViewReady
     * or access throws UninitializedPropertyAccessException.
     */
    lateinit var profileGlobal: ProfileGlobal

    /**
     * Left gap between photo tiles, applied to every tile except the first.
     */
    private val space8 by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_8) }
    private val autoTransition by lazy { AutoTransition() }

    /**
     * Created on first use. Image tiles route their two callbacks to the presenter's deleteImage
     * and onDeleteClick, and the Add tile starts the camera permission request.
     */
    private val adapterPhotos by lazy {
        asyncListDifferDelegationAdapter(
            Image.createDelegate(
                { imageData: ImageData -> presenter.deleteImage(imageData) },
                { imageData: ImageData -> presenter.onDeleteClick(imageData) }
            ),
            Add.createDelegate { requestCameraPermission() }
        )
    }

    /**
     * Built at construction time. The first callback opens the picker and the second shows the
     * permission toast.
     */
    private val permissionRequest = requestPermissionsForFragment(
        arrayOf(Manifest.permission.CAMERA),
        { openImagePicker() },
        { showGalleryPermissionMessage() }
    )

    @ProvidePresenter
    fun providePresenter(): LeaveFeedBackPresenter = presenter

    override fun showBottomNavigation(show: Boolean) {
        parentBaseFragment.showBottomNavigation(show)
    }

    private fun showGalleryPermissionMessage() {
        val message = getString(R.string.need_permission_to_gallery)
        showShortToast(message)
    }

    private fun openImagePicker() {
        // The chooser result comes back through onActivityResult, where EasyImage decodes it.
        EasyImage.openChooserWithGallery(
            this,
            getString(R.string.photo_format_rule),
            0
        )
        presenter.trackCancel()
    }

    private fun requestCameraPermission() {
        permissionRequest.launch(arrayOf(Manifest.permission.CAMERA))
    }

    private fun validateFields(
        name: String,
        email: String,
        commentText: String
    ): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
                && commentText.trim().isNotEmpty()
                && !isInvalidName(name)

    /**
     * Fills an inflated answer header with the feedback item being answered. It also replaces the
     * comment field with the answer pattern built from the item's client name, which erases any
     * text already typed.
     */
    fun showReview(
        review: Product.Feedback.FeedbackItem,
        binding: ViewstubProductFeedbackHeaderAnswerBinding
    ) {
        with(binding) {

            when {
                // A verified user gets the check icon even when an avatar URL exists. The avatar
                // is loaded only for unverified users, and otherwise old drawables are cleared.
                review.isVerifiedUser -> authorName.setDrawablesFromResIds(
                    null,
                    null,
                    R.drawable.ic_check_green
                )
                !review.avatarUrl.isNullOrEmpty() -> authorName.loadCompoundDrawable(
                    review.avatarUrl,
                    R.dimen.dimen_24
                )
                else -> authorName.clearDrawables()
            }

            authorName.text = review.client
            date.text = review.date
            content.text = review.comment
            // The qualifier is needed because the parameter named binding shadows the fragment's
            // own binding property.
            this@LeaveFeedbackFragment.binding.commentEdit.setText(
                getString(R.string.answer_pattern, review.client)
            )

            // A null rating or option hides its view. A present value never re-shows a view hidden
            // earlier.
            review.rating
                ?.let { ratingBar.rating = it.toFloat() }
                ?: run { ratingBar.visibility = View.GONE }

            review.option
                ?.let { reviewSubtitle.text = it }
                ?: run { reviewSubtitle.visibility = View.GONE }

            with(images) {
                addItemDecoration(
                    SpaceItemDecoration(
                        resources.getDimenPixelSizeRes(R.dimen.dimen_8),
                        SpaceItemDecoration.Orientation.HORIZONTAL
                    )
                )
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The list is submitted even when empty. The recycler is then hidden for both null
                // and empty image lists.
                adapter = ReviewPhotosAdapter {}.apply {
                    submitList(review.images)
                }
                if (review.images.isNullOrEmpty()) {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun initToolbar(titleRes: Int) {
        binding.toolbar.configure(getString(titleRes), backButtonListener = { onBackPressed() })
    }

    private fun setHeaderTitle(titleRes: Int) = with(binding) {
        commentTitle.text = getString(titleRes)
    }

    private fun setFooterButtonTitle(titleRes: Int) = with(binding) {
        leaveQuestionsFooter.footerButton.text = getString(titleRes)
    }


    override fun onViewReady() {
        val onViewReadyTrace = FirebasePerformance.startTrace("initLeaveFeedback")
        initListeners()
        onViewReadyTrace.stop()
    }

    private fun initListeners() = with(binding) {

        // Prefilling the name and email also emits the initial values into the Rx streams below.
        nameEdit.addLetterFilter().setNameInputType().setText(profileGlobal.name)
        emailEdit.setText(profileGlobal.email)

        // combineLatest emits only once all three fields have emitted. RxTextView.textChanges
        // emits the current text on subscription, so the button state is set right away from the
        // prefilled values.
        Observable.combineLatest(
            RxTextView.textChanges(nameEdit),
            RxTextView.textChanges(emailEdit),
            RxTextView.textChanges(commentEdit),
            Function3 { name, email, comment ->
                validateFields(name.toString(), email.toString(), comment.toString())
            }
        ).subscribeBy(
            onNext = { enable -> binding.leaveQuestionsFooter.footerButton.isEnabled = enable }
        ).addTo(disposables)

        // The counter turns red only at exactly 1000 characters; 999 characters stays gray. The
        // count text is refreshed on every change.
        RxTextView.textChanges(commentEdit)
            .subscribeBy(
                onNext = {
                    if (it.length == 1000) {
                        commentWordCount.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red_hoff
                            )
                        )
                    } else {
                        commentWordCount.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_797979
                            )
                        )
                    }
                    commentWordCount.text =
                        getString(R.string.leave_question_count, it.length)
                }
            ).addTo(disposables)


        // Sends the raw field texts. Trimming happens only in validation, not here.
        leaveQuestionsFooter.footerButton.setOnClickListener {
            presenter.submitFeedback(
                nameEdit.getTextString(),
                emailEdit.getTextString(),
                commentEdit.getTextString(),
                null
            )
        }

        leaveQuestionsFooter.publishingRulesReview.makeLinksClickable({ link ->
            presenter.openUrl(link)
        })
        leaveQuestionsFooter.publishingRulesAnswer.makeLinksClickable({ link ->
            presenter.openUrl(link)
        })
    }

    /**
     * The warning appears with an animated transition and hides again after 3 seconds. The
     * coroutine is tied to the view lifecycle and runs only while started, so it is cancelled with
     * the view.
     */
    override fun showError(message: String) {
        with(binding) {
            TransitionManager.beginDelayedTransition(nestedScrollLayout, autoTransition)
            warningLayout.message.text = message
            warningLayout.root.show()

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3_000)
                TransitionManager.beginDelayedTransition(nestedScrollLayout, autoTransition)
                warningLayout.root.hideGone()
            }
        }
    }

    /**
     * If the photos stub was never inflated, the recycler setup is skipped. Even then, the empty
     * list is still submitted to the adapter.
     */
    private fun initRecyclerPhotoOptions() {
        _photosOptionsBinding?.fileRecycler?.run {
            requestLayout()
            addOffsetDecoration { outRect, view, parent, _ ->
                if (parent.getChildAdapterPosition(view).isNullOrZero()) return@addOffsetDecoration
                outRect.left = space8
            }
            adapter = adapterPhotos
        }
        updatePhotosState(emptyList())
    }

    /**
     * Wraps each photo as an Image tile and appends an Add tile while fewer than MAX_PHOTOS_COUNT
     * photos exist; the Add hint shows only with no photos. For example, 3 photos give 4 items
     * with no hint, while 10 photos give 10 items and no Add tile. notifyDataSetChanged then
     * forces a full rebind after the diffed submit.
     */
    override fun updatePhotosState(photos: List<ImageData>) {
        val images: MutableList<Diffable<*>> = photos.mapTo(mutableListOf<Diffable<*>>()) { Image(it) }
        if (images.size < MAX_PHOTOS_COUNT) {
            images.addToArrayList(Add(showHint = images.isEmpty()))
        }
        adapterPhotos.submitList(images)
        adapterPhotos.notifyDataSetChanged()
    }

    /**
     * The inflate listener and layoutResource must be set before inflate so the binding is
     * captured. A second inflate of the same stub throws IllegalStateException.
     */
    override fun inflateAnswerHeaderViewStub() {
        binding.viewStubHeader.setOnInflateListener { _, inflated ->
            _answerBinding = ViewstubProductFeedbackHeaderAnswerBinding.bind(inflated)
        }
        binding.viewStubHeader.layoutResource = R.layout.viewstub_product_feedback_header_answer
        binding.viewStubHeader.inflate()
    }

    override fun inflatePhotosOptionsViewStub() {
        binding.viewStubOptions.setOnInflateListener { _, inflated ->
            _photosOptionsBinding = ViewstubProductFeedbackPhotosOptionsBinding.bind(inflated)
        }
        binding.viewStubOptions.layoutResource = R.layout.viewstub_product_feedback_photos_options
        binding.viewStubOptions.inflate()
    }

    override fun inflateAnonOptionsViewStub() {
    }

    override fun inflateReviewHeaderViewStub() {
        binding.viewStubHeader.setOnInflateListener { _, inflated ->
            _headerBinding =
                ViewstubProductFeedbackHeaderReviewOrQuestionBinding.bind(inflated)
        }
        binding.viewStubHeader.layoutResource =
            R.layout.viewstub_product_feedback_header_review_or_question
        binding.viewStubHeader.inflate()
    }

    /**
     * The receiver is the nullable header binding, so every header access is a safe call. Without
     * an inflated review header, only the toolbar, title and footer change. The review rules link
     * is shown while the answer rules link becomes invisible but keeps its space.
     */
    private fun initQuestionProduct(
        productName: String?,
        productImage: String?
    ) = with(_headerBinding) {
        initToolbar(R.string.leave_question_toolbar_title)
        setHeaderTitle(R.string.leave_question_header)
        setFooterButtonTitle(R.string.leave_question_button_title)
        binding.leaveQuestionsFooter.publishingRulesAnswer.makeInvisible()
        binding.leaveQuestionsFooter.publishingRulesReview.show()

        this?.productRating?.hideGone()

        this?.productImage?.run {
            // The unqualified productImage inside data refers to the String parameter, because
            // parameters take precedence over members of the implicit receiver. The ImageView is
            // reached only through this.
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(productImage)
                    .target(this)
                    .crossfade(true)
                    .build()
            )
        }

        this?.productName?.text = productName
    }

    /**
     * The review is shown only when the answer stub is inflated and the item is non-null. The hint
     * is set in every case. Unlike the other answer modes, this one leaves the rules links as they
     * are.
     */
    override fun initReviewAnswer(itemReview: Product.Feedback.FeedbackItem?) {
        with(binding) {
            initToolbar(R.string.review_answer_title)
            setHeaderTitle(R.string.answer_header)
            setFooterButtonTitle(R.string.answer_btn_title)

            _answerBinding?.run {
                if (itemReview != null) {
                    showReview(itemReview, this)
                }
            }

            commentEdit.hint = getString(R.string.leave_question_answer_hint)
        }
    }

    /**
     * After showReview, the rating bar and subtitle are hidden regardless of what showReview
     * chose. The footer text is set directly here rather than through setFooterButtonTitle.
     */
    private fun initQuestionAnswerProduct(itemReview: Product.Feedback.FeedbackItem?) = with(binding) {
        initToolbar(R.string.answer_title)
        setHeaderTitle(R.string.answer_header)

        leaveQuestionsFooter.footerButton.text = getString(R.string.send_comment)

        leaveQuestionsFooter.publishingRulesAnswer.show()
        leaveQuestionsFooter.publishingRulesReview.makeInvisible()

        _answerBinding?.run {
            if (itemReview != null) {
                showReview(itemReview, this)
            }
            ratingBar.makeInvisible()
            reviewSubtitle.hideGone()
        }

        commentEdit.hint = getString(R.string.leave_question_answer_hint)
    }

    /**
     * Same header handling as initQuestionAnswerProduct, but the publishing rules links are left
     * untouched.
     */
    private fun initCommentQuestionProduct(itemReview: Product.Feedback.FeedbackItem?) = with(binding) {
        initToolbar(R.string.comment_title)
        setHeaderTitle(R.string.answer_header)
        leaveQuestionsFooter.footerButton.text = getString(R.string.send_comment)

        _answerBinding?.run {
            if (itemReview != null) {
                showReview(itemReview, this)
            }
            ratingBar.makeInvisible()
            reviewSubtitle.hideGone()
        }

        commentEdit.hint = getString(R.string.leave_question_answer_hint)
    }

    override fun initQuestionAnswer(itemReview: Product.Feedback.FeedbackItem?) {
        initQuestionAnswerProduct(itemReview)
    }

    override fun initReview(
        productName: String?,
        productImage: String?,
        productRating: Int
    ) {
        initReviewProduct(
            productName,
            productImage,
            productRating
        )
    }

    /**
     * Expects the review header and photos stubs to be inflated first; otherwise their parts are
     * silently skipped. The rating comes from the argument, so a rating of 4 shows 4.0 stars.
     */
    private fun initReviewProduct(
        productName: String?,
        productImage: String?,
        productRating: Int
    ) {
        with(binding) {
            initToolbar(R.string.leave_feedback_toolbar_title)
            setHeaderTitle(R.string.leave_feedback_header)
            setFooterButtonTitle(R.string.leave_feedback_btn_title)

            initRecyclerPhotoOptions()

            _headerBinding?.run {
                this.productRating.show()

                this.productImage.run {
                    // The unqualified productImage in data here is the String parameter, while
                    // this is the header's ImageView.
                    context.imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(productImage)
                            .target(this)
                            .crossfade(true)
                            .build()
                    )
                }

                this.productName.text = productName
                this.productRating.rating = productRating.toFloat()
            }
        }
    }

    override fun initQuestion(productName: String?, productImage: String?) {
        initQuestionProduct(
            productName,
            productImage
        )
    }

    override fun initCommentQuestionAnswer(itemReview: Product.Feedback.FeedbackItem?) {
        initCommentQuestionProduct(itemReview)
    }

    override fun hideLoading() {
        with(binding.leaveQuestionsFooter) {
            footerProgress.hideGone()
            footerButton.enable()
        }
    }

    /**
     * Clears the button text and disables the button while the progress indicator shows.
     */
    override fun showLoading() {
        with(binding.leaveQuestionsFooter) {
            footerProgress.show()
            footerButton.clearText()
            footerButton.disable()
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackPageView()
    }

    override fun openLinkInBrowser(link: String) {
        openUrl(link)
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(false, false, true) { padding() }
        }
        binding.root.applyInsets {
            type(true, true, true) { padding() }
        }
    }

    /**
     * Only the files that filterImagesBelowSizeLimit keeps are uploaded, each sent as a multipart
     * part together with its File. Larger picks are dropped without a message here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {

            override fun onImagesPicked(
                files: MutableList<File>,
                imageSource: EasyImage.ImageSource,
                type: Int
            ) {
                val filteredPhotos = files.filterImagesBelowSizeLimit()
                filteredPhotos.forEach {
                    presenter.uploadFile(it.toMultipartPart(), it)
                }
            }
        })
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returning true consumes the back press, and the presenter handles navigation.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }


    /**
     * Injection runs before super.onCreate so the presenter exists when it is requested. ARG_FROM
     * is cast to a non-null FeedbackType, so arguments that did not come from create make this
     * throw. A missing string becomes an empty string, and a missing rating becomes 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val onCreateTraceLeave = FirebasePerformance.startTrace("onCreateLeaveFeedback")

        App.appComponent.run {
            getReviewsAndQuestionsBuilder()
                .setRouter(router)
                .setFeedbackType(arguments?.getSerializable(ARG_FROM) as FeedbackType)
                .setAnswerType(arguments?.getSerializable(ARG_ANSWER_TYPE) as AnswerType?)
                .setArticul(arguments?.getString(ARG_ARTICUL).orEmpty())
                .setParentId(arguments?.getString(ARG_PARENT_ID).orEmpty())
                .setProductId(arguments?.getString(ARG_PRODUCT_ID).orEmpty())
                .setProductName(arguments?.getString(ARG_PRODUCT_NAME).orEmpty())
                .setProductImage(arguments?.getString(ARG_PRODUCT_IMAGE).orEmpty())
                .setProductRating(arguments?.getInt(ARG_PRODUCT_RATING) ?: 0)
                .setFeedbackItem(arguments?.getParcelable("review"))
                .setSet(arguments?.getBoolean(ARG_IS_SET) ?: false)
                .setFragment(this@LeaveFeedbackFragment)
                .build()
                .injectLeaveFeedback(this@LeaveFeedbackFragment)
        }

        super.onCreate(savedInstanceState)

        onCreateTraceLeave.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val onInflateTraceLeave = FirebasePerformance.startTrace("onInflateLeaveFeedback")

        // The binding is not attached to the container here, and it is held until onDestroyView.
        _binding = FragmentLeaveFeedbackBinding.inflate(inflater, container, false)

        onInflateTraceLeave.stop()
        return binding.root
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Once this runs, any use of binding throws, because the getter force-unwraps the null field.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _photosOptionsBinding = null
        _answerBinding = null
        _headerBinding = null
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Restores the bottom navigation that onStart hid.
        showBottomNavigation(true)
    }

    override fun onResume() {
        super.onResume()
        // The presenter's onStart is triggered on every resume, not in the fragment's onStart.
        presenter.onStart()
    }

    override fun onStart() {
        super.onStart()
        showBottomNavigation(false)
    }

    companion object {

        /**
         * Photo cap: at this count updatePhotosState stops adding the Add tile.
         */
        private const val MAX_PHOTOS_COUNT = 10

        private const val ARG_FROM = "ARG_FROM"
        private const val ARG_ANSWER_TYPE = "ARG_ANSWER_TYPE"
        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"
        private const val ARG_PRODUCT_NAME = "ARG_PRODUCT_NAME"
        private const val ARG_PRODUCT_IMAGE = "ARG_PRODUCT_IMAGE"
        private const val ARG_PRODUCT_RATING = "ARG_PRODUCT_RATING"
        private const val ARG_ARTICUL = "ARG_ARTICUL"
        private const val ARG_PARENT_ID = "ARG_PARENT_ID"
        private const val ARG_IS_SET = "ARG_IS_SET"

        /**
         * Builds the arguments that onCreate reads back. A null productRating is stored as 0, and
         * the review is stored under the literal key "review", which onCreate also uses.
         */
        fun create(
            from: FeedbackType,
            answerType: AnswerType?,
            productName: String?,
            productImage: String?,
            productRating: Int?,
            productId: String,
            articul: String?,
            review: Product.Feedback.FeedbackItem?,
            parentId: String?,
            isSet: Boolean
        ) = LeaveFeedbackFragment().apply {
            arguments = bundleOf(
                ARG_FROM to from,
                ARG_ANSWER_TYPE to answerType,
                ARG_PRODUCT_NAME to productName,
                ARG_PRODUCT_IMAGE to productImage,
                ARG_PRODUCT_RATING to (productRating ?: 0),
                ARG_ARTICUL to articul,
                ARG_PARENT_ID to parentId,
                "review" to review,
                ARG_PRODUCT_ID to productId,
                ARG_IS_SET to isSet
            )
        }
    }

}
