/*
 * Shows the appeal-creation form as a bottom sheet and renders whatever list of steps the
 * presenter pushes through showSteps. Each step row that is shown wires its click back to
 * presenter.onStepSelected. The presenter drives the view through the contract methods for steps,
 * progress, comment and attachment errors, and toasts. The fragment in turn reports comment edits,
 * file removals, the add-attachment tap and dismissals back to the presenter. Attachments fill a
 * fixed set of ten view slots from the step's items, with Glide thumbnails and video durations
 * read once per file key and cached.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create

import android.content.DialogInterface
import android.content.res.Resources
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.analytic.properties.EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen
import ru.telbevia.app.databinding.BottomAppealCreateBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.LocalFile
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract.State.SendingError
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.toSendingErrors
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel.Attachment
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.SendStatus
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.BaseStepFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.formatOrderNumber
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.core_ui.InflateExtensionsUtils
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isNullOrZero
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.stripHtmlTags

class AppealCreateBottomSheetFragment : BaseStepFragment(), AppealsCreateDialogContract.View {
    /**
     * Nullable backing field for the view binding. It is set in onCreateView and cleared in
     * onDestroyView, so the fragment does not hold the destroyed view hierarchy.
     */
    private var _binding: BottomAppealCreateBinding? = null
    /**
     * Throws if read outside the view lifecycle, so every contract method that touches views
     * assumes the presenter calls it only while the view exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: Analytics

    /**
     * Filled by the component in onCreate; Moxy obtains it through providePresenter below instead
     * of constructing its own instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AppealsCreateDialogPresenter

    @ProvidePresenter
    fun providePresenter(): AppealsCreateDialogPresenter = presenter
    /**
     * Maps a LocalFile key to its formatted duration text, so a file's media metadata is read only
     * on the first bind of that key. Entries are never removed, and a failed read stays cached as
     * an empty string.
     */
    private val durationCache = mutableMapOf<String, String>()

    override fun showCommentError() {
        binding.commentError.show()
    }

    override fun hideCommentError() {
        binding.commentError.hideGone()
    }

    override fun showAttachmentsEmptyError() {
        binding.attachmentsError.show()
        binding.attachmentsError.text = getString(R.string.create_appeal_files_empty_error)
        // The scroll is posted rather than run at once, so it runs after the newly shown error
        // text has been laid out and the scroll range includes it.
        binding.content.post {
            scrollToBottomAfterEmptyError()
        }
    }

    override fun hideAttachmentsError() {
        binding.attachmentsError.hideGone()
    }

    override fun showAttachmentErrors(errors: List<SendingError>) {
        binding.attachmentsError.show()
        // Errors are grouped by type so that each type yields one block of lines. For example, two
        // oversized files a.mp4 and b.mp4 give the template line naming "a.mp4, b.mp4" followed by
        // the max-size line. The blocks are then flattened and joined with newlines.
        val concatenated = errors.groupBy({ it.errorType }, { it }).toList()
            .map(createErrorTypeMapper(true)).flatten().joinToString("\n")
        binding.attachmentsError.text = concatenated
        binding.content.post {
            scrollToBottomAfterErrors()
        }
    }

    /**
     * Builds the function that turns one group of errors sharing a type into display lines.
     * withFileName chooses between the template listing the affected file names and a generic
     * heading. Any type other than the two handled ones maps to a single max-size line, whatever
     * files are involved.
     */
    private fun createErrorTypeMapper(withFileName: Boolean): (Pair<SendingError.ErrorType, List<SendingError>>) -> List<String> {
        return { (errorType, errors) ->
            when (errorType) {
                SendingError.ErrorType.VALIDATION_THIS_FILE_EXCEED_MAX_SIZE -> if (withFileName) listOf(
                    getString(
                        R.string.create_appeal_files_message_error_template,
                        errors.joinToString { it.file.file.name }),
                    getString(R.string.create_appeal_file_max_size_error),
                ) else listOf(
                    getString(R.string.create_appeal_files_message_error),
                    getString(R.string.create_appeal_file_max_size_error)
                )

                // Only the first error's server message is shown for the whole group; if it is
                // null, a generic upload-failure text is used instead.
                SendingError.ErrorType.MESSAGE_ERROR -> if (withFileName) listOf(
                    getString(
                        R.string.create_appeal_files_message_error_template,
                        errors.joinToString { it.file.file.name }),
                    errors.firstOrNull()?.errorMessage ?: getString(R.string.create_appeal_files_upload_error),
                ) else listOf(
                    getString(R.string.create_appeal_files_message_error),
                    errors.firstOrNull()?.errorMessage ?: getString(R.string.create_appeal_files_upload_error),
                )

                else -> listOf(getString(R.string.create_appeal_files_max_size_error))
            }
        }
    }

    /**
     * Rows are processed in a fixed order (claim, problem, order, products, place, comment,
     * attachments), whatever their order in steps, and only the first step of each kind is used.
     * Once a gated row is shown without a value, isNextStepsHidden becomes true and every later
     * gated row is hidden. Comment and attachments ignore this flag.
     */
    override fun showSteps(steps: List<Step>) {
        // Шаги после незаполненного шага не показываются
        var isNextStepsHidden = false
        // Counts the rows actually shown; if it exceeds two, the sheet is expanded at the end.
        var visibleStepsCount = 0

        val claimStep = steps.mapNotNull { step ->
            when (step) {
                is Step.SelectClaim -> step
                else -> null
            }
        }.firstOrNull()
        if (claimStep == null) {
            binding.claim.hideGone()
        } else {
            binding.claim.show()
            binding.claim.setOnClickListener {
                onClaimClick(claimStep)
            }
            binding.claimValue.text =
                claimStep.reason?.name ?: getString(R.string.create_appeal_step_empty)
            // A missing claim step does not set the flag, but a shown claim without a reason does.
            // For example, a claim with a null reason hides problem, order, products and place.
            isNextStepsHidden = claimStep.reason == null
            visibleStepsCount++
        }

        val problemStep = steps.mapNotNull { step ->
            when (step) {
                is Step.SelectProblem -> step
                else -> null
            }
        }.firstOrNull()
        if (problemStep == null || isNextStepsHidden) {
            binding.problem.hideGone()
        } else {
            binding.problem.show()
            binding.problem.setOnClickListener {
                onProblemClick(problemStep)
            }
            binding.problemValue.text =
                problemStep.reason?.problemName ?: getString(R.string.create_appeal_step_empty)
            isNextStepsHidden = isNextStepsHidden || problemStep.reason == null
            visibleStepsCount++
        }

        val orderStep = steps.mapNotNull { step ->
            when (step) {
                is Step.SelectOrder -> step
                else -> null
            }
        }.firstOrNull()
        if (orderStep == null || isNextStepsHidden) {
            binding.order.hideGone()
        } else {
            binding.order.show()
            binding.order.setOnClickListener {
                onOrderClick(orderStep)
            }
            binding.orderValue.text =
                orderStep.orderId?.let {
                    // formatOrderNumber receives the selected order's orderId and preOrderId. If
                    // the selected order is null or the formatted number is null, the empty-step
                    // placeholder is shown.
                    with(it) {
                        formatOrderNumber(resources,
                            orderId,
                            preOrderId,
                        )
                    } ?: getString(R.string.create_appeal_step_empty)
                }
                    ?: getString(R.string.create_appeal_step_empty)
            isNextStepsHidden = isNextStepsHidden || orderStep.orderId == null
            visibleStepsCount++
        }

        val productsStep = steps.mapNotNull { step ->
            when (step) {
                is Step.SelectProducts -> step
                else -> null
            }
        }.firstOrNull()
        if (productsStep == null || isNextStepsHidden) {
            binding.products.hideGone()
        } else {
            binding.products.show()
            binding.products.setOnClickListener {
                onProductsClick(productsStep)
            }
            // Zero products show the empty placeholder, exactly one shows that product's title,
            // and more show the plural quantity text formatted with the count. For example, 3
            // products give the checkout_products_count plural for 3.
            val count = productsStep.products?.size.orZeroInt()
            binding.productsValue.text = when {
                count.isNullOrZero() -> getString(R.string.create_appeal_step_empty)
                count <= 1 -> productsStep.products?.firstOrNull()?.title
                else -> resources.getQuantityString(
                    R.plurals.checkout_products_count,
                    count,
                    count
                )
            }
            // A null or empty product list counts as unfilled, which hides the place row.
            isNextStepsHidden = isNextStepsHidden || productsStep.products.orEmpty().isEmpty()
            visibleStepsCount++
        }

        val placeStep = steps.mapNotNull { step ->
            when (step) {
                is Step.SelectPlace -> step
                else -> null
            }
        }.firstOrNull()
        if (placeStep == null || isNextStepsHidden) {
            binding.place.hideGone()
        } else {
            binding.place.show()
            binding.place.setOnClickListener {
                onPlaceClick(placeStep)
            }
            binding.placeValue.text =
                placeStep.reason?.name ?: getString(R.string.create_appeal_step_empty)
            isNextStepsHidden = isNextStepsHidden || placeStep.reason == null
            visibleStepsCount++
        }

        val commentStep = steps.mapNotNull { step ->
            when (step) {
                is Step.SelectComment -> step
                else -> null
            }
        }.firstOrNull()
        // The comment row is shown whenever its step exists, even if earlier rows are unfilled.
        if (commentStep == null) {
            binding.comment.hideGone()
        } else {
            binding.comment.show()
            visibleStepsCount++
        }

        val attachmentsStep = steps.mapNotNull { step ->
            when (step) {
                is Step.SelectAttachments -> step
                else -> null
            }
        }.firstOrNull()
        if (attachmentsStep == null) {
            binding.attachments.hideGone()
        } else {
            binding.attachments.show()
            // These are parallel lists of slots: index i in each list belongs to the same
            // attachment row. All seven lists must keep the same length and order as the layout.
            val fileViews = listOf(
                binding.fileImage0,
                binding.fileImage1,
                binding.fileImage2,
                binding.fileImage3,
                binding.fileImage4,
                binding.fileImage5,
                binding.fileImage6,
                binding.fileImage7,
                binding.fileImage8,
                binding.fileImage9
            )
            val titleLabels = listOf(
                binding.titleLabel0,
                binding.titleLabel1,
                binding.titleLabel2,
                binding.titleLabel3,
                binding.titleLabel4,
                binding.titleLabel5,
                binding.titleLabel6,
                binding.titleLabel7,
                binding.titleLabel8,
                binding.titleLabel9
            )
            val statusIcons = listOf(
                binding.statusIcon0,
                binding.statusIcon1,
                binding.statusIcon2,
                binding.statusIcon3,
                binding.statusIcon4,
                binding.statusIcon5,
                binding.statusIcon6,
                binding.statusIcon7,
                binding.statusIcon8,
                binding.statusIcon9
            )
            val durations = listOf(
                binding.duration0,
                binding.duration1,
                binding.duration2,
                binding.duration3,
                binding.duration4,
                binding.duration5,
                binding.duration6,
                binding.duration7,
                binding.duration8,
                binding.duration9,
            )
            val statusOverlays = listOf(
                binding.statusOverlay0,
                binding.statusOverlay1,
                binding.statusOverlay2,
                binding.statusOverlay3,
                binding.statusOverlay4,
                binding.statusOverlay5,
                binding.statusOverlay6,
                binding.statusOverlay7,
                binding.statusOverlay8,
                binding.statusOverlay9
            )
            val removeViews = listOf(
                binding.fileRemove0,
                binding.fileRemove1,
                binding.fileRemove2,
                binding.fileRemove3,
                binding.fileRemove4,
                binding.fileRemove5,
                binding.fileRemove6,
                binding.fileRemove7,
                binding.fileRemove8,
                binding.fileRemove9
            )
            val containers = listOf(
                binding.fileContainer0,
                binding.fileContainer1,
                binding.fileContainer2,
                binding.fileContainer3,
                binding.fileContainer4,
                binding.fileContainer5,
                binding.fileContainer6,
                binding.fileContainer7,
                binding.fileContainer8,
                binding.fileContainer9
            )
            // The attachments block appears only when the step's problem description marks
            // attachments as needed. Otherwise it stays hidden and is not counted.
            if (attachmentsStep.description?.problem?.needAttachment == true) {
                val items = attachmentsStep.items
                if (!items.isNullOrEmpty()) {
                    binding.attachmentsDisclaimer.hideGone()

                    // Every slot is bound. Indexes past the last item receive null and are hidden,
                    // and items beyond the tenth have no slot.
                    fileViews.forEachIndexed { i, fileView ->
                        bindAttachment(
                            fileView,
                            titleLabels[i],
                            removeViews[i],
                            containers[i],
                            statusOverlays[i],
                            statusIcons[i],
                            durations[i],
                            items.getOrNull(i)
                        )
                    }
                    // The add button disappears once all ten slots are filled.
                    if (fileViews.size == items.size) {
                        binding.attachmentsAdd.hideGone()
                    } else {
                        binding.attachmentsAdd.show()
                    }
                } else {
                    // With no items, every slot is hidden and the disclaimer is shown in their
                    // place.
                    containers.forEach { container ->
                        container.hideGone()
                    }
                    binding.attachmentsDisclaimer.show()
                    binding.attachmentsAdd.show()
                }
                // The counter always uses 10 as the limit; for example, three items show "3/10".
                binding.attachmentsCounter.text = "${(items?.size ?: 0)}/10"
                setAttachmentDescription(attachmentsStep.description?.problem?.attachmentHelpHtml)
                // Errors derived from the current items replace any earlier error text. When there
                // are none, the error view is hidden, which also clears an empty-attachments error
                // shown earlier.
                items?.toSendingErrors()?.takeIf { it.isNotEmpty() }?.let {
                    showAttachmentErrors(it)
                } ?: hideAttachmentsError()
                visibleStepsCount++
            } else {
                binding.attachments.hideGone()
            }
        }

        // For example, shown claim, problem and comment rows give 3 and expand the sheet. Nothing
        // in this method shrinks the sheet back if fewer rows are visible later.
        if (visibleStepsCount > 2) expandBottomSheet()
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.hideGone()
    }

    override fun showErrorMessage(error: String) {
        showShortToast(error)
    }

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate because providePresenter returns the lateinit
        // presenter field, which must already be set if the base class asks for the presenter
        // during its own creation. The component also receives a local router from createRouter
        // and the shared router.
        App.appComponent.getCreateAppealBuilder()
            .setLocalRouter(createRouter())
            .setRouter(router)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        // The layout is inflated with an inflater obtained from InflateExtensionsUtils for this
        // context, not the one passed in, and is not attached to container.
        _binding = BottomAppealCreateBinding.inflate(InflateExtensionsUtils.layoutInflater(context))

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any later read of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured after creation, so listeners attach to the freshly inflated binding
        // each time the view is recreated.
        setupViews()
    }

    private fun setupViews() =
        with(binding) {
            // The save button commits through the presenter. The close button also logs a
            // dismissal of the detailed-appeal screen.
            commitButtonViewDelegate.connectWithoutProvider(binding.save, presenter)
            backButtonViewDelegate.bindButtons(binding.close, null, presenter) {
                analytics.trackDismissOnce(AppealCreationStepScreen.DETAILED_APPEAL)
            }
            // Dragging is tied to scrolling only when the dialog is a BottomSheetDialog; otherwise
            // no scroll listener is installed.
            val bottomSheetBehaviour = (dialog as? BottomSheetDialog)?.behavior
            bottomSheetBehaviour?.let {
                content.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                    updateDraggableOnScroll(bottomSheetBehaviour, scrollY)
                }
            }
            // Nested scrolling is turned off on the content, leaving the draggable flag set by the
            // scroll listener above to decide when the sheet can be dragged.
            content.isNestedScrollingEnabled = false
            // Rows start hidden until the first showSteps. Claim is only made invisible, so its
            // space stays reserved while the other rows collapse.
            hideAllSteps()
            with(commentValue) {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) = Unit

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Each change forwards the full text to the presenter and updates the counter
                    // against a 2000 limit; for example, 15 characters show "15/2000".
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        presenter.onCommentChanged(s.toString())
                        commentCounter.text = "${s?.length ?: 0}/2000"
                    }
                })
            }
            // Tapping add attachment is reported to the presenter as onContinue, not as a separate
            // add action.
            attachmentsAdd.setOnClickListener {
                onSendClick()
            }
            // Touches on container close the keyboard by passing commentError to hideSoftInput.
            // Nothing happens once context is null.
            container.ounTouchListener = {
                context?.let { context ->
                    context.hideSoftInput(binding.commentError)
                }
            }
        }

    /** Проверяет, скроллит ли пользователь вниз. Если да, то отключает возможность перетаскивать боттом шит. */
    private fun updateDraggableOnScroll(
        bottomSheetBehaviour: BottomSheetBehavior<*>,
        scrollY: Int,
    ) {
        // For example, scrollY 240 disables dragging so swipes scroll the content; back at 0, the
        // sheet can be dragged again.
        val canDrag = scrollY <= 0
        bottomSheetBehaviour.isDraggable = canDrag
    }

    private fun onSendClick() {
        presenter.onContinue()
    }

    /**
     * Every step row routes to the same presenter call; the typed parameters only restrict which
     * step each row can pass.
     */
    private fun onClaimClick(step: Step.SelectClaim) {
        presenter.onStepSelected(step)
    }

    private fun onProblemClick(step: Step.SelectProblem) {
        presenter.onStepSelected(step)
    }

    private fun onOrderClick(step: Step.SelectOrder) {
        presenter.onStepSelected(step)
    }

    private fun onProductsClick(step: Step.SelectProducts) {
        presenter.onStepSelected(step)
    }

    private fun onPlaceClick(step: Step.SelectPlace) {
        presenter.onStepSelected(step)
    }

    /**
     * Fills one slot from a LocalFile and Attachment pair, or hides the slot for null. Because
     * slots are reused across renders, the text, image, status and remove listener are reset on
     * each bind.
     */
    private fun bindAttachment(
        fileImage: AppCompatImageView,
        titleLabel: AppCompatTextView,
        removeView: View,
        container: View,
        statusOverlayView: AppCompatImageView,
        statusIconView: AppCompatImageView,
        durationView: AppCompatTextView,
        item: Pair<LocalFile, Attachment>?,
    ) {
        if (item == null) {
            container.hideGone()
            return
        }
        val file = item.first.file
        val status = item.second.status
        container.show()
        // Only files whose extension is exactly "pdf" get a label. All others, including "PDF",
        // get an empty one.
        titleLabel.text = getFileExtension(file)
        // The duration is looked up by the LocalFile key, so files sharing a key share the cached
        // text.
        durationView.text = loadDuration(Uri.fromFile(file), item.first.key)
        loadThumbnail(container, Uri.fromFile(file), fileImage)
        // With no status, both the overlay and the icon are hidden; otherwise the icon reflects
        // the status.
        if (status == null) {
            statusOverlayView.hideGone()
            statusIconView.hideGone()
        } else {
            statusOverlayView.show()
            statusIconView.show()
            statusIconView.setImageResource(getStatusIcon(status))
        }
        // Removal is by File, so the presenter identifies the attachment by its file rather than
        // by slot index.
        removeView.setOnClickListener {
            onRemoveFileClick(file)
        }
    }

    /**
     * Glide.with(container) ties the request to the lifecycle of whatever hosts that view. The
     * image is center-cropped and its corners rounded by 8 dp.
     */
    private fun loadThumbnail(container: View, uri: Uri, imageView: ImageView) {
        Glide
            .with(container)
            .load(uri)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(8.dpToPxByDensity())
                )
            )
            .into(imageView)
    }

    /**
     * getOrPut runs the block only on a cache miss. The retriever reads the duration metadata in
     * milliseconds. Any exception or missing value leaves the empty string, which is cached as
     * well.
     */
    private fun loadDuration(uri: Uri, key: String): String {
        return durationCache.getOrPut(key) {
            val retriever = MediaMetadataRetriever()
            var duration = ""
            try {
                retriever.setDataSource(context, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                    ?.let { toDurationTime(it) }
                    ?.let { duration = it }
            } catch (e: Exception) {
            } finally {
                // release is wrapped in runCatching so that a failure there cannot escape the
                // finally block and replace the computed result.
                runCatching { retriever.release() }
            }
            duration
        }
    }

    private fun onRemoveFileClick(fileToDelete: File) {
        presenter.onRemoveFile(fileToDelete)
    }

    /**
     * The when has no else branch, so a new SendStatus subtype will not compile here until it gets
     * an icon.
     */
    private fun getStatusIcon(status: SendStatus): Int {
        return when (status) {
            is SendStatus.Fail -> R.drawable.ic_send_status_error
            is SendStatus.Ok -> R.drawable.ic_send_status_ok
            is SendStatus.Sending -> R.drawable.ic_send_status_sending
        }
    }

    private fun getFileExtension(file: File): String {
        return file.extension.takeIf {
            it == "pdf"
        }.orEmpty()
    }

    private fun toDurationTime(millis: Long): String {
        // Integer division floors to whole seconds, and anything under a second becomes 1. For
        // example, 400 ms shows "00:01" and 65000 ms shows "01:05".
        val seconds = (millis / 1000).coerceAtLeast(1L)

        return DateUtils.formatElapsedTime(seconds)
    }

    private fun hideAllSteps() {
        with(binding) {
            claim.makeInvisible()
            problem.hideGone()
            order.hideGone()
            products.hideGone()
            place.hideGone()
            comment.hideGone()
            attachments.hideGone()
        }
    }

    /**
     * Turns the server's HTML help text into plain lines. A space, a digit and the following
     * character become a line break, the digit and a dot; runs of spaces collapse; tags are
     * stripped; and double dots shrink to one. For example, "Attach: 1. photo 2. video" becomes
     * "Attach:\n1. photo\n2. video". A null description falls back to a local string.
     */
    private fun setAttachmentDescription(description: String?) {
        binding.attachmentsDescription.text = description
            ?.replace(" ([0-9]).".toRegex()) { matchResult -> "\n" + matchResult.groupValues[1] + "." }
            ?.replace("( +)".toRegex(), " ")
            ?.stripHtmlTags()
            ?.replace("..", ".")
            ?: getString(R.string.create_appeal_attachments_description)
    }

    private fun expandBottomSheet() {
        // For example, a screen 2400 pixels high gives 1680. The height comes from the system
        // display metrics, not from this window.
        val height = (Resources.getSystem().displayMetrics.heightPixels * 0.7).toInt()
        binding.content.layoutParams.height = height
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Every dismissal, whatever triggered it, logs the detailed-appeal screen. The close button's
     * callback also calls trackDismissOnce with the same screen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val screen = AppealCreationStepScreen.DETAILED_APPEAL
        analytics.trackDismissOnce(screen)
    }

    /**
     * Scrolls the content to its bottom; the empty-attachments helper below does the same.
     */
    private fun scrollToBottomAfterErrors() {
        binding.content.fullScroll(View.FOCUS_DOWN)
    }

    private fun scrollToBottomAfterEmptyError() {
        binding.content.fullScroll(View.FOCUS_DOWN)
    }

    companion object {
        /**
         * Takes no arguments; all state arrives later from the presenter.
         */
        fun newInstance(): AppealCreateBottomSheetFragment {
            return AppealCreateBottomSheetFragment()
        }
    }
}
