/*
 * Hosts the screen where a user rates an order, gives feedback on its items and attaches photos to
 * that feedback. User actions from the list adapter's callbacks become RateOrderEvents sent to
 * RateOrderViewModel. The view model's state is drawn by renderState, and its one-off actions show
 * messages, update the toolbar or open the success screen. The id of the item whose add-photo
 * button was last tapped is kept in currentItemId, so the later picker result and photo-load stop
 * clicks go to that item. A per-item count caps attached photos at MAX_IMAGES.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.databinding.FragmentRateOrderBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageData
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.formatOrderNumber
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.mvvm.RateOrderViewModel
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.adapterdelegate.RateOrderItem
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.filterImagesBelowSizeLimit
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.extension.setSoftInputMode2
import ru.telbevia.app.presentation.utills.extension.toMultipartPart
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class RateOrderFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the views are reachable only between
     * those two calls.
     */
    private var binding: FragmentRateOrderBinding? = null

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Set only by the add-photo callback. It stays null until the first add-photo tap, and while
     * null, picked images and stop clicks send no event.
     */
    private var currentItemId: Long? = null

    /**
     * The factory is a lateinit injected field, so this delegate must not be read before the
     * injection in onCreate.
     */
    private val viewModel by viewModels<RateOrderViewModel> {
        factory
    }

    /**
     * Read once from the arguments set by newInstance, and null if that key was absent.
     */
    private val orderUid by lazy {
        arguments?.getString(ORDER_UID_KEY)
    }

    private val preOrderUid by lazy {
        arguments?.getString(PREORDER_UID_KEY)
    }

    private val clipboardManager by lazy {
        App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    // Number of images already attached, per rated item
    private val imageCounts = mutableMapOf<Long?, Int>()

    private val autoTransition by lazy { AutoTransition() }

    /**
     * Filled by updateToolbarItem and passed to the success screen. If no UpdateToolbar action has
     * arrived yet, these keep their initial values.
     */
    private var orderNumber: String = ""
    private var orderDate: String = ""

    private val permissionLauncher = requestPermissionsForFragment(
        arrayOf(Manifest.permission.CAMERA),
        eventGranted = { openImagePicker() },
        eventElse = { showGalleryPermissionMessage() },
    )

    private val delegationAdapter: AsyncListDifferDelegationAdapter<Diffable<*>> =
        asyncListDifferDelegationAdapter(
            RateOrderItem.delegate(
                onPhotoLoadStopClicked = { uri: ImageData ->
                    currentItemId?.also {
                        // The stop click carries no item id, so the count of the last item given a
                        // new photo is lowered. The floor of zero keeps a repeated removal from
                        // making it negative.
                        imageCounts[it] = (imageCounts.getOrDefault(it, 0) - 1).coerceAtLeast(0)
                        viewModel.handleEvent(RateOrderEvents.DeleteFile(it, uri))
                    }
                },
                onPhotoDeleteClicked = { id: Long, uri: ImageData ->
                    imageCounts[id] = (imageCounts.getOrDefault(id, 0) - 1).coerceAtLeast(0)
                    viewModel.handleEvent(
                        RateOrderEvents.DeleteFile(
                            id,
                            uri,
                        ),
                    )
                },
                onPhotoAddClicked = { id: Long ->
                    currentItemId = id
                    requestCameraPermission()
                    currentItemId?.also {
                        // This sends an upload error with a null message for the item right after
                        // the permission request starts.
                        viewModel.handleEvent(
                            RateOrderEvents.UploadFileError(it, null),
                        )
                    }
                },
                onRatingChanged = { id: Long, rating: Float ->
                    viewModel.handleEvent(
                        RateOrderEvents.OnRatingUpdate(
                            id,
                            rating,
                        ),
                    )
                },
                onInputChanged = { id, name, email, feedback ->
                    viewModel.handleEvent(
                        RateOrderEvents.OnInputsUpdate(id, name, email, feedback),
                    )
                },
                onLeaveFeedbackClicked = { id ->
                    viewModel.handleEvent(RateOrderEvents.OnLeaveFeedbackClicked(id))
                },
                onRatingClickedAfterRated = { showMessage(messageRes = "", isHint = true) },
                onCommentInputClicked = { viewModel.handleEvent(RateOrderEvents.OnCommentInputSelected) },
                showError = { showMessage(messageRes = getString(it)) },
                openLinkInBrowser = { router2.navigateTo(screens.toExternalUrlScreen(it)) },
            ),
        )

    /**
     * Injection has to come first: the Init event on the next line reads viewModel, and creating
     * it needs the injected factory. The order and preorder uids go both to the component factory
     * and to Init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.getRateOrderFactory().create(orderUid, preOrderUid)
            .inject(this)
        viewModel.handleEvent(RateOrderEvents.Init(orderUid, preOrderUid))
        activity?.setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRateOrderBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The toolbar and list are set up before setupUI starts collecting, so the first state and
     * actions find a configured adapter and toolbar.
     */
    override fun initView() {
        setupToolbar()
        setupRecyclerView()
        setupUI()
    }

    /**
     * The toolbar gets top padding for the status bar, and the list gets bottom padding for the
     * navigation bar.
     */
    override fun setupInsets() {
        requireBinding().froToolbar.applyInsets {
            type(statusBars = true) { padding(top = true) }
        }
        requireBinding().froRV.applyInsets {
            type(navigationBars = true) { padding(bottom = true) }
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        viewModel.trackScreen()
    }

    /**
     * EasyImage reads the picker result here. Only chosen files reach onImagesPicked, and its
     * items all go to the item in currentItemId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        EasyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            activity,
            object : DefaultCallback() {
                override fun onImagesPicked(
                    imagesFiles: List<File>,
                    source: EasyImage.ImageSource,
                    type: Int,
                ) {
                    // The cap is enforced here. Oversized files are dropped and reported first,
                    // then at most MAX_IMAGES minus the current count are kept, and that number is
                    // added to the count. For example, with 7 already attached and 5 small files
                    // picked, take(3) keeps three and the count becomes 10. A later pick then
                    // takes 0.
                    val uploadedCount = imageCounts.getOrDefault(currentItemId, 0)
                    imagesFiles
                        .filterImagesBelowSizeLimit { showMaxSizeError(currentItemId, it) }
                        .take(
                            MAX_IMAGES - uploadedCount,
                        ).also { imageCounts[currentItemId] = uploadedCount + it.size }
                        .forEach {
                            // The count update above also runs when currentItemId is null, storing
                            // it under the null key, but no upload event is sent then.
                            currentItemId?.also { itemId ->
                                viewModel.handleEvent(
                                    RateOrderEvents.UploadFile(
                                        itemId,
                                        it.toMultipartPart(),
                                        it,
                                    ),
                                )
                            }
                        }
                }
            },
        )
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed(): Boolean {
        router2.exit()
        return true
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): FragmentRateOrderBinding = binding!!

    private fun showGalleryPermissionMessage() {
        showShortToast(getString(R.string.need_permission_to_gallery))
    }

    /**
     * The picker is opened only from the camera permission callback when permission is granted.
     */
    private fun openImagePicker() {
        EasyImage.openChooserWithGallery(this, getString(R.string.photo_format_rule), 0)
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    private fun setupRecyclerView() = requireBinding().froRV.apply {
        // Item changes from new list states are not animated.
        itemAnimator = null
        adapter = delegationAdapter
        layoutManager = LinearLayoutManager(context)
    }

    private fun setupToolbar() = requireBinding().apply {
        froToolbar.configure(getString(R.string.rate_order_title), backButtonListener = ::onBackPressed)
    }

    private fun setupUI() = requireBinding().apply {
        viewModel.stateFlow.collectOnLifecycle(viewLifecycleOwner) {
            it.renderState(binding = this@apply, fragment = this@RateOrderFragment)
        }
        viewModel.events.collectOnLifecycle(viewLifecycleOwner) {
            // Actions other than these three are ignored.
            when (it) {
                is RateOrderActions.ShowError -> showMessage(it.message)
                is RateOrderActions.NavigateToSuccessScreen -> {
                    // This screen is left first, then the success screen opens. It gets the
                    // toolbar texts saved by updateToolbarItem plus the rate-more button label.
                    router2.exit()
                    router2.navigateTo(
                        screens.toQuestionSuccess(
                            from = FeedbackType.REVIEW,
                            additionalParams = hashMapOf(
                                "ARG_TOOLBAR_TITLE" to orderNumber,
                                "ARG_TOOLBAR_SUBTITLE" to orderDate,
                                "ARG_BTN_TEXT" to getString(R.string.rate_order_more),
                            ),
                        ),
                    )
                }

                is RateOrderActions.UpdateToolbar -> updateToolbarItem(it.order)
                else -> return@collectOnLifecycle
            }
        }
    }

    /**
     * The copied animation starts only when the copied view is hidden, so repeated taps on the
     * copy icon do not start it again while it shows.
     */
    private fun showCopiedMessage() = requireBinding().apply {
        if (froViewCopied.isVisible().not()) {
            lifecycleScope.launch(Dispatchers.Main) {
                showCopiedAnimation()
            }
        }
    }

    @Suppress("LongMethod")
    private fun showMessage(messageRes: String, isHint: Boolean = false) = requireBinding().apply {
        // Only one message shows at a time. While the hint card is visible, new messages are
        // dropped, not queued.
        if (froHint.root.isVisible()) return@apply
        // Hint mode uses the completed icon and green colours, and the error mode uses the warning
        // ones. The same choice is made for the icon tint, text and card background below.
        froHint.warningImage.setImageResource(if (isHint) R.drawable.ic_completed_circle else R.drawable.ic_error_auth)
        froHint.closeImage.setOnClickListener {
            froHint.root.hideGone()
        }
        froHint.closeImage.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (isHint) {
                    R.color.green_087666
                } else {
                    R.color.warning_text_color_new
                },
            ),
        )
        froHint.message.text = if (isHint) {
            getString(R.string.rate_order_already_rated)
        } else {
            messageRes
        }
        froHint.message.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isHint) {
                    R.color.green_087666
                } else {
                    R.color.warning_text_color_new
                },
            ),
        )
        froHint.root.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (isHint) {
                    R.color.green_DDF3F0
                } else {
                    R.color.warning_background_new
                },
            ),
        )
        // The delayed transition on the list animates the layout change from showing the hint card
        // on the next line.
        TransitionManager.beginDelayedTransition(
            froRV,
            autoTransition,
        )
        froHint.root.show()
        // The animation coroutine runs only while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            showErrorAnimation()
        }
    }

    /**
     * With a null item id the error is not sent. Otherwise the names of the oversized files are
     * joined into the item's error text.
     */
    private fun showMaxSizeError(currentItemId: Long?, bigFiles: List<String>) {
        currentItemId?.also { itemId ->
            viewModel.handleEvent(
                RateOrderEvents.UploadFileError(
                    itemId,
                    getString(
                        R.string.rate_order_photo_loading_max_size_error,
                        bigFiles.joinToString(),
                    ),
                ),
            )
        }
    }

    /**
     * The order number is built from the order and preorder ids and shown as the title, and the
     * date becomes the subtitle. Tapping the title icon copies the number to the clipboard.
     */
    private fun updateToolbarItem(order: OrderDetailModel) = requireBinding().apply {
        orderNumber = formatOrderNumber(resources, order.orderID, order.preOrderID)
        // The bill time wins over the order date, and the string is chosen to match. With no bill
        // time but a date, order_detail_order_from is filled with that date's day, month, year,
        // hour and minute. With neither, orderDate keeps its earlier value.
        val date = order.billDateTime ?: order.date
        date?.also {
            orderDate = getString(
                if (order.billDateTime == null) {
                    R.string.order_detail_order_from
                } else {
                    R.string.order_detail_purhcase_from
                },
                it.dayOfMonth,
                it.mouth,
                it.year,
                it.hour,
                it.minute,
            )
        }
        froToolbar.configure(
            title = orderNumber,
            subTitle = orderDate,
            backButtonListener = { onBackPressed() },
            titleRightIcon = requireContext().getDrawableCompat(R.drawable.ic_copy_16),
            titleRightIconListener = {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", orderNumber))
                showCopiedMessage()
            },
            maxLines = 1,
        )
    }

    companion object {
        private const val ORDER_UID_KEY = "ORDER_UID"
        private const val PREORDER_UID_KEY = "PREORDER_UID"
        /**
         * Upper limit on photos attached to one rated item, enforced in onImagesPicked.
         */
        private const val MAX_IMAGES = 10

        /**
         * Both uids may be null. They are stored under the keys read by the lazy orderUid and
         * preOrderUid.
         */
        fun newInstance(orderNumber: String?, preOrderNumber: String?) =
            RateOrderFragment().apply {
                val bundle = Bundle()
                bundle.putString(ORDER_UID_KEY, orderNumber)
                bundle.putString(PREORDER_UID_KEY, preOrderNumber)
                arguments = bundle
            }
    }
}
