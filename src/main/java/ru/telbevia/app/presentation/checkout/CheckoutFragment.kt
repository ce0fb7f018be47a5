/*
 * Runs the checkout screen. It renders a CheckoutViewModel's state as one list of delegate-built
 * items plus a single payment footer button, and it turns taps, picked files, chosen dates and
 * payment callbacks back into view-model calls. State arrives through renderCheckoutState, which
 * branches on CheckoutState and, on success, on OrderingState. One-off events arrive through
 * applyUiAction. Most error paths find an item in the adapter's current list, smooth-scroll to it,
 * then reset ordering or checkout state in the view model. The binding exists only between
 * onCreateView and onDestroyView, and injection must finish before super.onCreate runs.
 */
package ru.telbevia.app.presentation.checkout

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.launch
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetHalvaDetailsBinding
import ru.telbevia.app.databinding.FragmentCheckoutBinding
import ru.telbevia.app.domain.global.enums.SamsungPayStatus
import ru.telbevia.app.library.coreimpl.network.error.BffError
import ru.telbevia.app.library.coreimpl.network.error.FieldCodeError
import ru.telbevia.app.presentation.basket.datepicker.QuotasDatePickerDialogFragment
import ru.telbevia.app.presentation.checkout.adapterdelegates.AssemblyServiceInfoItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.BonusCardItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.BonusInfoItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.CheckoutUnavailableLoyaltyItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.CouponItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.DataTextFieldItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.DeliveryItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.FirstOrderCouponItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.FooterItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.GiftCardItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.HalvaPartPaymentItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.HeaderItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.LocationItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.PaymentMethodItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.PriceItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.RecyclerProductItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ServiceDatePickerItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ServiceHeaderItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ServiceInfoItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ServiceItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.ServiceSlotMessageItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.SubServiceHeaderItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.SubServiceItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.TotalPriceItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.UnavailablePaymentMethodsInformerItem
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.basket.orderregistration.AdapterDeliveryButtons
import ru.telbevia.app.presentation.ui.basket.orderregistration.AdapterPickupButtons
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.QR_PAGER
import ru.telbevia.app.presentation.ui.core.TAB_MAIN_FRAGMENT
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentBottomFragment
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentSheetCallback
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import ru.telbevia.app.presentation.utills.extension.DocMimeType
import ru.telbevia.app.presentation.utills.extension.ImageMimeType
import ru.telbevia.app.presentation.utills.extension.animateVisibilityWithFooterButtonBlock
import ru.telbevia.app.presentation.utills.extension.toMultipartPart
import ru.telbevia.app.presentation.utills.extension.copyUriToTempFile
import ru.telbevia.app.presentation.utills.extension.isWithinSizeLimit
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.prepareForAnimation
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isFirstVisibleChildFragment
import ru.telbevia.core_ui.createLazyNone
import ru.telbevia.core_ui.openUrl
import ru.telbevia.core_ui.scrollToPositionWithCallback
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.presentation.SlotUiModel
import ru.telbevia.insets.applyInsets
import ru.telbevia.localstorage_api.PreferenceStorage
import timber.log.Timber

/**
 * Implements ConsentSheetCallback to receive onConsentConfirmed. Implements IQuotasCallback to
 * receive the chosen date or time slot from QuotasDatePickerDialogFragment through onDateConfirmed
 * and onTimeConfirmed.
 */
class CheckoutFragment :
    BaseFragment(),
    ConsentSheetCallback,
    QuotasDatePickerDialogFragment.IQuotasCallback {

    companion object {
        /**
         * Takes no arguments. Everything the screen shows is loaded through the injected view
         * model after the view is ready.
         */
        fun newInstance() = CheckoutFragment()
    }

    /**
     * Filled by the component call in onCreate. The viewModel delegate calls factory.build() on
     * first access, so nothing may touch viewModel before injection has run.
     */
    @Inject
    lateinit var factory: CheckoutViewModel.CheckoutViewModelFactory.Factory

    /**
     * Read once, when the delegation adapter is first built, to pass splitDiscount to the
     * PaymentMethodItem delegate. That value stays in the adapter for as long as this fragment
     * instance lives.
     */
    @Inject
    lateinit var prefs: PreferenceStorage

    /**
     * Its launcher is registered against this fragment in onViewReady. A LaunchYandexPay event
     * later starts a payment through it, and its result callbacks feed back into the view model.
     */
    @Inject
    lateinit var yandexPayService: YandexPayService

    /**
     * Scoped to the fragment rather than the view, so state and pending work survive a view
     * rebuild while the binding does not.
     */
    private val viewModel: CheckoutViewModel by viewModels { factory.build() }

    /**
     * The delivery or pickup chooser currently on screen. Both button adapters dismiss it after a
     * selection. Each showPickupDialog call replaces the reference without dismissing the previous
     * dialog.
     */
    private var pickupDialog: Dialog? = null
    /**
     * Each of the five flags carries the state returned by animateVisibilityWithFooterButtonBlock
     * for one footer button. showPaymentBlock passes it back in on the next render. onDestroyView
     * resets all of them to false for the next view.
     */
    private var inBasketAnimated = false
    private var sbpPayAnimated = false
    private var yaPayAnimated = false
    private var yaSplitAnimated = false
    private var sberSplitAnimated = false

    private var _binding: FragmentCheckoutBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created on first use and kept for the life of the fragment, not the view. Its delegate
     * lambdas capture this fragment's viewModel and the prefs value. onDestroyView only detaches
     * it from the RecyclerView.
     */
    private val delegationAdapter by createLazyNone {
        initDelegationAdapter()
    }

    /**
     * Shared by every delivery chooser dialog. A tap passes the button label to selectDelivery,
     * with null turned into an empty string, and then closes the dialog.
     */
    private val adapterDeliveryButtons by createLazyNone {
        AdapterDeliveryButtons { button ->
            viewModel.selectDelivery(button.orEmpty())
            pickupDialog?.dismiss()
        }
    }

    /**
     * Counterpart for the pickup chooser. It routes the label to selectDeliveryType instead of
     * selectDelivery.
     */
    private val adapterPickupButtons by createLazyNone {
        AdapterPickupButtons { button ->
            viewModel.selectDeliveryType(button.orEmpty())
            pickupDialog?.dismiss()
        }
    }

    /**
     * Built on the first showHalvaPaymentDialog call and reused afterwards. Later calls only
     * replace its adapter and total text.
     */
    private val halvaInfoBottomSheetDialog by createLazyNone {
        halvaDetailsSheet()
    }

    /**
     * Chooses what photoPermissionLauncher does once permission is granted: CAPTURE opens the
     * camera, and anything else opens the image picker.
     */
    private enum class PhotoAction { PICK, CAPTURE }

    /**
     * The MediaStore entry the camera writes into. It is kept so onCameraResult can read the image
     * back, and it is cleared there on every outcome.
     */
    private var cameraUri: Uri? = null
    private var photoAction: PhotoAction? = null

    /**
     * All three launchers stay null until onViewReady assigns them. Calls before that go through
     * ?. and do nothing.
     */
    private var galleryLauncher: ActivityResultLauncher<Array<String>>? = null
    private var cameraLauncher: ActivityResultLauncher<Uri>? = null
    private var documentLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * On API 33 and later the media-images permission takes the place of the storage permission in
     * the photo request. Camera is requested on every API level.
     */
    private val photoPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Documents need only storage access: media images on API 33 and later, read and write
     * external storage below that.
     */
    private val documentPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * When photoAction is CAPTURE, a MediaStore URI is created before the camera starts, and
     * failing to create it ends the flow with a toast. Any other photoAction, including null,
     * opens the picker restricted to JPEG and PNG. Denial only shows a toast.
     */
    private val photoPermissionLauncher =
        requestPermissionsForFragment(
            photoPermissions,
            {
                if (photoAction == PhotoAction.CAPTURE) {
                    val uri = createCameraImageUri()
                    if (uri == null) {
                        showShortToast(R.string.order_registration_file_not_loaded)
                    } else {
                        cameraUri = uri
                        cameraLauncher?.launch(uri)
                    }
                } else {
                    galleryLauncher?.launch(arrayOf(ImageMimeType.JPEG.value, ImageMimeType.PNG.value))
                }
            },
            { showShortToast(R.string.request_for_camera_and_storage) },
        )

    /**
     * When granted, opens the document picker filtered to the same six MIME types that
     * onDocumentPicked later accepts. Denial shows a storage toast.
     */
    private val documentPermissionLauncher =
        requestPermissionsForFragment(
            documentPermissions,
            { documentLauncher?.launch(getDocumentMimeTypes()) },
            { showShortToast(R.string.request_for_storage) },
        )

    /**
     * Puts status-bar padding on the toolbar, side navigation-bar padding on the content, and
     * bottom navigation-bar padding on the pay buttons, so none of them sits under system bars.
     */
    override fun setupInsets() {
        binding.toolbar.applyInsets { type(statusBars = true) { padding(top = true) } }
        binding.contentContainer.applyInsets { type(navigationBars = true) { padding(horizontal = true) } }
        binding.buttonsContainer.applyInsets { type(navigationBars = true) { padding(bottom = true) } }
    }

    /**
     * The adapter is attached before observeViewModel starts collecting, so the first emitted
     * state renders into it. observeViewModel also issues the first getOrderRegistration request.
     * The three result launchers are registered last.
     */
    override fun onViewReady() {
        initPaymentsClient()
        setupToolbar()
        setupAdapter()
        observeViewModel()
        viewModel.initListeners()
        preparePaymentButtons()
        setupSwipeRefresh()
        setupClickListeners()
        initYandexPayLauncher()
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.OpenDocument(),
        ) { uri ->
            onGalleryPicked(uri)
        }
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture(),
        ) { saved ->
            onCameraResult(saved)
        }
        documentLauncher = registerForActivityResult(
            ActivityResultContracts.OpenDocument(),
        ) { uri ->
            onDocumentPicked(uri)
        }
    }

    /**
     * Every page visit asks for a fresh order registration, on top of the request made when the
     * view is set up.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        viewModel.getOrderRegistration()
    }

    override fun onTabSelected(tabPos: Int) {
        super.onTabSelected(tabPos)
        // The tab bar stays hidden while the QR pager tab is selected.
        if (tabPos == QR_PAGER) {
            showTabBar(false)
        }
    }

    override fun showTabBar(show: Boolean) {
        // Visibility is delegated to the parent flow fragment, which owns the tab bar.
        flowParentFragment.showTabBar(show)
    }

    /**
     * paymentsClient is lateinit in MainActivity. If it is not yet set, the access throws
     * UninitializedPropertyAccessException, which is logged, and the Google Pay readiness check is
     * skipped. A host that is not MainActivity throws ClassCastException, which is not caught
     * here.
     */
    private fun initPaymentsClient() {
        try {
            val client = (activity as MainActivity).paymentsClient
            viewModel.checkGooglePayReady(client)
        } catch (e: UninitializedPropertyAccessException) {
            Timber.tag("PaymentsClient").d(e)
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.configure(
            getString(R.string.checkout_ordering),
            menuEnabled = true,
            backButtonVisible = false,
            maxLines = 1,
        )
        // The menu is inflated only when it is empty. On a repeated setup the existing menu and
        // its listener stay as they are.
        if (toolbar.menu.size() <= 0) {
            toolbar.inflateMenu(R.menu.close_window)
            toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_close) {
                    // Closing first goes through onBackPressed, which releases the view model, and
                    // then resets checkout state. The handler returns true so the click counts as
                    // consumed.
                    onBackPressed()
                    viewModel.resetCheckoutState()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setupAdapter() {
        binding.checkoutRecyclerView.adapter = delegationAdapter
    }

    private fun observeViewModel() {
        // Each state emission re-renders the whole screen. Events are cast to CheckoutUiAction;
        // anything else becomes null and applyUiAction ignores it.
        viewModel.state.collectOnLifecycle(viewLifecycleOwner) { renderCheckoutState(it) }
        viewModel.events.collectOnLifecycle(viewLifecycleOwner) { applyUiAction(it as? CheckoutUiAction) }
        viewModel.getOrderRegistration()
    }

    private fun setupSwipeRefresh() {
        binding.swipeContainer.run {
            setColorSchemeResources(R.color.red)
            // The swipe spinner is cleared at once. Loading progress then comes from the Loading
            // state's overlay, not from the refresh indicator.
            setOnRefreshListener {
                viewModel.getOrderRegistration()
                isRefreshing = false
            }
        }
        // Logged once for each time the view is set up, not on each refresh.
        viewModel.logScreenView()
    }

    private fun setupClickListeners() {
        binding.run {
            // These two buttons are only reachable on the full-screen server error layout: retry
            // reloads the order, and the other switches to the main tab.
            serverErrorLayout.updateScreenButton.setOnClickListener {
                viewModel.getOrderRegistration()
            }
            serverErrorLayout.goCatalogButton.setOnClickListener {
                flowParentFragment.selectTab(TAB_MAIN_FRAGMENT)
            }
            // Five of the footer buttons place the order directly. The Google Pay and Samsung Pay
            // buttons first validate checkout data through their own handlers.
            inBasketContainer.inBasket.setOnClickListener {
                viewModel.makeOrder()
            }
            inBasketWithSBPPayContainer.inBasketWithSbpPay.setOnClickListener {
                viewModel.makeOrder()
            }
            inBasketWithYaPayContainer.inBasketWithYaPay.setOnClickListener {
                viewModel.makeOrder()
            }
            inBasketWithYaSplitContainer.inBasketWithYaSplit.setOnClickListener {
                viewModel.makeOrder()
            }
            inBasketWithSberSplitContainer.inBasketWithSberSplit.setOnClickListener {
                viewModel.makeOrder()
            }
            inBasketWithGooglePayContainer.inBasketWithGooglePay.setOnClickListener {
                handleGooglePay()
            }
            inBasketWithSamsungPayContainer.inBasketWithSamsungPay.setOnClickListener {
                handleSamsungPay()
            }
        }
    }

    /**
     * Readies only the five footer buttons that showPaymentBlock animates. The Google Pay and
     * Samsung Pay buttons are shown and hidden without animation.
     */
    private fun preparePaymentButtons() {
        with(binding) {
            inBasketContainer.inBasket.prepareForAnimation()
            inBasketWithSBPPayContainer.inBasketWithSbpPay.prepareForAnimation()
            inBasketWithYaPayContainer.inBasketWithYaPay.prepareForAnimation()
            inBasketWithYaSplitContainer.inBasketWithYaSplit.prepareForAnimation()
            inBasketWithSberSplitContainer.inBasketWithSberSplit.prepareForAnimation()
        }
    }

    /**
     * The first callback reports the order as paid with oneClickInfo. The second completes
     * baseOrder. The third completes it with the extra flag set to true. Each callback reads
     * state.value when it fires, not when it was registered.
     */
    private fun initYandexPayLauncher() =
        yandexPayService.registerLauncher(
            this,
            {
                viewModel.onOrderPaid(viewModel.state.value.oneClickInfo, true)
            },
            {
                viewModel.completeOrder(viewModel.state.value.baseOrder)
            },
            {
                viewModel.completeOrder(viewModel.state.value.baseOrder, true)
            },
        )

    /**
     * Builds one delegate per list item type, each wired with lambdas that route UI events to the
     * view model or to dialogs in this fragment. The coupon delegates pass a source tag to
     * setCoupon, either "manual_entry" or "banner_tap", so the view model can tell the two entry
     * points apart.
     */
    private fun initDelegationAdapter() =
        asyncListDifferDelegationAdapter<Diffable<*>>(
            HeaderItem.createDelegate(),
            CouponItem.createDelegate(
                { viewModel.setCoupon("manual_entry", it) },
                { viewModel.deleteCoupon(it) },
            ),
            FirstOrderCouponItem.createDelegate(
                { viewModel.setCoupon("banner_tap", it) },
                { viewModel.trackPromo(it) },
            ),
            BonusCardItem.createDelegate(
                { useBonuses: Boolean, from: Int, to: Int ->
                    viewModel.trackBonusBalance()
                    // The first two bonus callbacks do the same thing: track the balance view,
                    // then open the bonus screen with the given range and toggle.
                    viewModel.openBonusScreen(useBonuses, from, to)
                },
                { useBonuses: Boolean, from: Int, to: Int ->
                    viewModel.trackBonusBalance()
                    viewModel.openBonusScreen(useBonuses, from, to)
                },
                { cardNumber: String, position: Int ->
                    viewModel.trackBonusBalance()
                    // Write-off confirmation passes the card number and the item's list position
                    // straight through to the view model.
                    viewModel.confirmBonusCardWriteOff(cardNumber, position)
                },
                { code: String ->
                    viewModel.trackBonusBalance()
                    viewModel.applyBonusCard(code)
                },
                { showBonusRulesDialog() },
                { url: String -> openLegalUrl(url) },
                { url: String -> openLegalUrl(url) },
                { isChecked: Boolean -> viewModel.onCheckedToggled(isChecked) },
                { },
                { isChecked: Boolean -> viewModel.onCheckedToggled(isChecked) },
                viewModel::setChecked,
            ),
            CheckoutUnavailableLoyaltyItem.createDelegate {
                // Retrying an unavailable loyalty block reloads the whole order registration, not
                // just that item.
                viewModel.getOrderRegistration()
            },
            LocationItem.createDelegate {
                showCitySelectionDialog()
            },
            DeliveryItem.createDelegate(
                { viewModel.chooseDeliveryOption(false) },
                { viewModel.chooseDeliveryOption(true) },
                { viewModel.selectDelivery(it) },
                { viewModel.selectDeliveryType(it) },
                { openDeliveryDatePicker(true) },
                { openDeliveryDatePicker(false, it) },
                {
                    // The delivery and pickup choosers share one dialog layout. Only the title and
                    // the adapter plugged into its list differ.
                    showPickupDialog(getString(R.string.delivery)) { recycler ->
                        recycler.adapter = adapterDeliveryButtons
                    }
                },
                {
                    showPickupDialog(getString(R.string.pickup)) { recycler ->
                        recycler.adapter = adapterPickupButtons
                    }
                },
                { type: String -> viewModel.chooseDeliveryOption(type == "pickup") },
            ),
            AssemblyServiceInfoItem.delegate(),
            ServiceHeaderItem.delegate(),
            ServiceInfoItem.delegate(),
            ServiceItem.delegate { serviceId: String, isChecked: Boolean ->
                viewModel.selectService(serviceId, null, isChecked)
            },
            SubServiceHeaderItem.createDelegate(),
            SubServiceItem.createDelegate { serviceId: String, productId: String, isChecked: Boolean ->
                viewModel.selectService(serviceId, productId, isChecked)
            },
            ServiceDatePickerItem.createDelegate(
                { openServiceDatePicker(true) },
                { openServiceDatePicker(false, it) },
            ),
            ServiceSlotMessageItem.delegate(),
            PaymentMethodItem.createDelegate(
                prefs.splitDiscount,
                ::requestReceipt,
                ::showHalvaPaymentDialog,
                viewModel::addCashlessProp,
                viewModel::removeOptionalProp,
                { showDocumentTypesDialog() },
                viewModel::removePaymentFile,
                viewModel::getSuggestions,
                viewModel::applyEntitySuggestion,
                ::openLegalUrl,
                { fieldType: DataTextFieldItem.TextFieldType, newPropCode: String, newPropValue: String ->
                    viewModel.updateTextField(fieldType, newPropCode, newPropValue, showLoading = false, isLegalProfile = true)
                    // Each edit reaches the view model twice: once through updateTextField with
                    // isLegalProfile true and no loading indicator, then through putProps as a
                    // single-entry map of the changed code and value.
                    viewModel.putProps(mapOf(newPropCode to newPropValue))
                },
                viewModel::trackField,
            ),
            UnavailablePaymentMethodsInformerItem.delegate(),
            GiftCardItem.delegate(
                viewModel::openRecoveredOrder,
                viewModel::openGiftCards,
            ),
            DataTextFieldItem.delegate(
                viewModel::addPersonalData,
                viewModel::removeOpenedProp,
                viewModel::trackField,
                { fieldType: DataTextFieldItem.TextFieldType, newPropCode: String, newPropValue: String ->
                    viewModel.updateTextField(fieldType, newPropCode, newPropValue, showLoading = false, isLegalProfile = false)
                    // Same two-step update as for the legal profile, with isLegalProfile false for
                    // personal data fields.
                    viewModel.putProps(mapOf(newPropCode to newPropValue))
                },
                requestImeNextFocus = ::imeOptionsNextInRV,
            ),
            RecyclerProductItem.createDelegate(),
            TotalPriceItem.createDelegate(),
            PriceItem.delegate(),
            BonusInfoItem.delegate {
                showBonusesInfoDialog()
            },
            FooterItem.delegate {
                openLegalUrl(it)
            },
        )

    /**
     * Idle and any unlisted state render nothing, so the screen keeps whatever it showed before.
     */
    private fun renderCheckoutState(state: CheckoutViewState) {
        when (val checkoutState = state.checkoutState) {
            is CheckoutState.Idle -> Unit
            is CheckoutState.Loading -> showLoadingState()
            is CheckoutState.Success -> renderSuccessState(state)
            is CheckoutState.ErrorState.ScreenError -> showScreenErrorState()
            is CheckoutState.ErrorState.ItemError -> handleItemError(state)
            is CheckoutState.ErrorState.PopupError -> showPopupError(
                checkoutState.message,
                checkoutState.buttonText,
                checkoutState.buttonClick,
            )
            is CheckoutState.ErrorState.CompoundError -> handleCompoundError(state)
            else -> Unit
        }
    }

    /**
     * Hides the progress overlay, submits the list, runs any pending ordering-error handler, then
     * refreshes the footer.
     */
    private fun renderSuccessState(state: CheckoutViewState) {
        with(binding) {
            progressCheckout.root.isVisible = false
            // The footer item is dropped while canPlaceOrder is false. For example, items Header,
            // Delivery, Footer with canPlaceOrder false are submitted as Header, Delivery.
            val filteredItems =
                if (state.canPlaceOrder()) {
                    state.items
                } else {
                    state.items.filter { it !is FooterItem }
                }
            delegationAdapter.submitItems(filteredItems)
            // Each ordering-error branch points the user at the faulty part of the form and then
            // resets ordering state in the view model.
            when (state.orderingState) {
                is OrderingState.ErrorState.AddressError -> showAddressError()
                is OrderingState.ErrorState.QuoteDeliveryNotFound -> showDeliveryMethodError()
                is OrderingState.ErrorState.QuotaServiceNotFound -> showServiceSlotError()
                is OrderingState.ErrorState.PaymentMethodError -> showPaymentMethodError()
                is OrderingState.ErrorState.UnavailablePaymentMethodError -> showUnavailablePaymentMethodsError()
                is OrderingState.ErrorState.PersonalDataNotFilled -> showPersonalDataError()
                is OrderingState.ErrorState.FillEntityDataError -> showFillEntityDataError()
                is OrderingState.ErrorState.PhoneNotValid -> showPhoneNotValidError()
                else -> Unit
            }
            // The footer is rebuilt on every successful render, so a change of payment method or
            // total shows up immediately.
            showPaymentBlock(state.currentPaymentId, state.canPlaceOrder(), state.totalCost)
        }
    }

    /**
     * Address problems scroll to the delivery block and show a toast, unlike quota errors, which
     * use the in-screen popup.
     */
    private fun showAddressError() {
        scrollToDeliveryItem()
        showShortToast(getString(R.string.error_click_checkout_delivery_type))
        viewModel.resetOrderingState()
    }

    private fun showDeliveryMethodError() {
        scrollToDeliveryItem()
        showPopupError(getString(R.string.order_registration_quote_delivery_select_error))
        viewModel.resetOrderingState()
    }

    /**
     * A missing service slot scrolls to the service date picker and explains the problem in the
     * popup.
     */
    private fun showServiceSlotError() {
        scrollToServiceDatePicker()
        showPopupError(getString(R.string.order_registration_quote_select_error))
        viewModel.resetOrderingState()
    }

    private fun showPaymentMethodError() {
        scrollToPaymentMethodItem()
        showShortToast(getString(R.string.error_click_checkout_payment_type))
        viewModel.resetOrderingState()
    }

    /**
     * Only scrolls to the informer item; the informer itself carries the explanation.
     */
    private fun showUnavailablePaymentMethodsError() {
        scrollToUnavailablePaymentItem()
        viewModel.resetOrderingState()
    }

    /**
     * Scrolls to the first text field flagged by isError or isBffError. With no flagged field the
     * id is null, no item matches, and nothing scrolls, but ordering state is still reset.
     */
    private fun showPersonalDataError() {
        with(binding) {
            val firstInvalidFieldId =
                delegationAdapter.currentList
                    .filterIsInstance<DataTextFieldItem>()
                    .firstOrNull { it.isError || it.isBffError }
                    ?.id
            val position =
                delegationAdapter.currentList
                    .indexOfFirst { (it.id as Number).toLong() == firstInvalidFieldId }
            if (position >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(position)
            }
        }
        viewModel.resetOrderingState()
    }

    /**
     * Scrolls to the first Phone field, if there is one, and then shows a non-cancelable dialog
     * explaining the phone validation error.
     */
    private fun showPhoneNotValidError() {
        with(binding) {
            val phoneFieldId =
                delegationAdapter.currentList
                    .filterIsInstance<DataTextFieldItem>()
                    .firstOrNull { item ->
                        item.type == DataTextFieldItem.TextFieldType.Phone
                    }
                    ?.id
            val position =
                delegationAdapter.currentList
                    .indexOfFirst { (it.id as Number).toLong() == phoneFieldId }
            if (position >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(position)
            }
        }
        val helper = AlertDialogHelper(
            view?.context!!,
            getString(R.string.order_registration_dear_guest_dialog_title),
            false,
            getString(R.string.order_registration_phone_validation_error),
            true,
        )
        helper.setPositiveButton(getString(R.string.ok))
        helper.create().show()
        viewModel.resetOrderingState()
    }

    /**
     * Locates the payment item whose paymentId is "jurPerson" and scrolls to it. Without such an
     * item nothing scrolls.
     */
    private fun showFillEntityDataError() {
        with(binding) {
            val legalEntityId =
                delegationAdapter.currentList
                    .filterIsInstance<PaymentMethodItem>()
                    .firstOrNull { it.paymentId == "jurPerson" }
                    ?.id
            val position =
                delegationAdapter.currentList
                    .indexOfFirst { (it.id as Number).toLong() == legalEntityId }
            if (position >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(position)
            }
        }
        viewModel.resetOrderingState()
    }

    /**
     * Shows the server message in the popup. It then routes only the first entry of errorCodes to
     * field-specific handling; the remaining entries are not examined.
     */
    private fun handleCompoundError(state: CheckoutViewState) {
        val bffError = (state.checkoutState as? CheckoutState.ErrorState.CompoundError)?.error ?: return
        // This error code closes the checkout instead of showing a popup
        if (bffError.code == "MOBECBFF.01441") {
            onBackPressed()
            viewModel.resetCheckoutState()
            return
        }
        with(binding) {
            progressCheckout.root.isVisible = false
            // The popup here keeps whatever confirm text was set by an earlier showPopupError
            // call, and its confirm button only hides the popup.
            layoutPopup.run {
                root.isVisible = true
                confirmButton.setOnClickListener {
                    root.isVisible = false
                }
                closeIcon.setOnClickListener {
                    root.isVisible = false
                }
                notificationMessage.text = bffError.message
            }
        }
        // With no error codes the popup is the only feedback.
        val errorCode = bffError.errorCodes?.firstOrNull() ?: return
        val fieldError = errorCode.error
        when (fieldError) {
            // Customer name, email and phone errors flag the matching text fields and scroll to
            // the first flagged one.
            FieldCodeError.Checkout.Customer.FirstName,
            FieldCodeError.Checkout.Customer.LastName,
            FieldCodeError.Checkout.Customer.Email,
            FieldCodeError.Checkout.Customer.Phone,
            ->
                highlightInvalidTextFields(fieldError)
            // Delivery errors hand their message to the view model and reset checkout state as
            // well as scrolling.
            FieldCodeError.Checkout.Delivery.DeliveryRoot,
            FieldCodeError.Checkout.Delivery.SelectedPointId,
            ->
                showDeliveryItemError(errorCode.message)
            FieldCodeError.Checkout.Delivery.SelectedDeliverySlot -> showDeliverySlotError(errorCode.message)
            FieldCodeError.Checkout.Services.RelatedSlotId -> showServiceDatePickerError(errorCode.message)
            FieldCodeError.Checkout.Services.ServicesRoot -> showServicesHeaderError(errorCode.message)
            FieldCodeError.Checkout.PaymentMethods.MethodsRoot -> scrollToPaymentMethodItem()
            // Every legal profile field error flags the single "jurPerson" payment item.
            // CompanyDetails uses its own flag; the others share isFullDataError.
            FieldCodeError.Checkout.PaymentMethods.LegalProfile.Company,
            FieldCodeError.Checkout.PaymentMethods.LegalProfile.CompanyAdr,
            FieldCodeError.Checkout.PaymentMethods.LegalProfile.CompanyOgrn,
            FieldCodeError.Checkout.PaymentMethods.LegalProfile.Inn,
            FieldCodeError.Checkout.PaymentMethods.LegalProfile.Kpp,
            FieldCodeError.Checkout.PaymentMethods.LegalProfile.CompanyDetails,
            ->
                highlightLegalProfileErrors(fieldError)
            FieldCodeError.Checkout.Coupon.CouponRoot -> handleCouponError(errorCode, state)
            FieldCodeError.Checkout.Loyalty.LoyaltyRoot -> handleLoyaltyError(errorCode, state)
            FieldCodeError.Unknown -> Timber.w("Unsupported error type")
            else -> Unit
        }
    }

    /**
     * Returns early when the list has no CouponItem. Otherwise it stores the message in the view
     * model, submits state.items again, and scrolls to the coupon's position, matched by the id
     * captured before resubmission.
     */
    private fun handleCouponError(
        error: BffError.ErrorCode,
        state: CheckoutViewState,
    ) {
        val couponItem =
            delegationAdapter.currentList
                .filterIsInstance<CouponItem>()
                .firstOrNull() ?: return
        viewModel.setCouponMessage(error.message)
        delegationAdapter.submitItems(state.items)
        with(binding) {
            val couponPosition =
                delegationAdapter.currentList.indexOfFirst { (it.id as Number).toLong() == couponItem.id }
            if (couponPosition >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(couponPosition)
            }
        }
    }

    /**
     * Unlike the coupon path, a missing BonusCardItem does not stop it. The message is still
     * stored and the items resubmitted, but the position search matches nothing, so no scroll
     * happens.
     */
    private fun handleLoyaltyError(
        error: BffError.ErrorCode,
        state: CheckoutViewState,
    ) {
        val loyaltyItem =
            delegationAdapter.currentList
                .filterIsInstance<BonusCardItem>()
                .firstOrNull()
        viewModel.setBonusCardMessage(error.message)
        delegationAdapter.submitItems(state.items)
        with(binding) {
            val loyaltyPosition =
                delegationAdapter.currentList.indexOfFirst {
                    loyaltyItem != null && (it.id as Number).toLong() == loyaltyItem.id
                }
            if (loyaltyPosition >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(loyaltyPosition)
            }
        }
    }

    /**
     * Shows the items as they are. The footer item is not filtered and the payment block is not
     * refreshed on this path.
     */
    private fun handleItemError(state: CheckoutViewState) {
        binding.progressCheckout.root.isVisible = false
        delegationAdapter.submitItems(state.items)
    }

    /**
     * The confirm text defaults to chooser_ok. A supplied buttonClick runs before the popup hides,
     * while the close icon only hides it. Listeners are replaced on each call, so only the latest
     * action is kept.
     */
    private fun showPopupError(
        errorMessage: String,
        buttonText: String? = null,
        buttonClick: (() -> Unit)? = null,
    ) {
        with(binding) {
            progressCheckout.root.isVisible = false
            layoutPopup.run {
                root.isVisible = true
                confirmButton.text = buttonText ?: resources.getString(R.string.chooser_ok)
                confirmButton.setOnClickListener {
                    buttonClick?.invoke()
                    root.isVisible = false
                }
                closeIcon.setOnClickListener {
                    root.isVisible = false
                }
                notificationMessage.text = errorMessage
            }
        }
    }

    /**
     * The server error layout covers the list. showLoadingState is what hides it again.
     */
    private fun showScreenErrorState() {
        with(binding) {
            progressCheckout.root.isVisible = false
            serverErrorLayout.root.isVisible = true
        }
    }

    private fun showLoadingState() {
        with(binding) {
            serverErrorLayout.root.isVisible = false
            progressCheckout.root.isVisible = true
        }
    }

    /**
     * Runs only after the view model has validated checkout data. If Google Pay is not enabled, an
     * error dialog replaces the payment sheet.
     */
    private fun handleGooglePay() {
        viewModel.validateCheckoutData {
            if (!viewModel.state.value.isGooglePayEnabled) {
                showGooglePayError()
                return@validateCheckoutData
            }
            // The amount is sent as a whole-number string. For example, a totalCost of 2599
            // becomes 2599.0, then 2599, then "2599".
            val googlePayPaymentsRequestString =
                viewModel.state.value.totalCost.toDouble().roundToLong().toString()
            showGooglePayment(googlePayPaymentsRequestString)
        }
    }

    /**
     * Runs only after validation, then goes through the Samsung Pay status check before
     * startSamsungPay.
     */
    private fun handleSamsungPay() {
        viewModel.validateCheckoutData {
            checkPayWithSamsungPay { viewModel.startSamsungPay() }
        }
    }

    /**
     * Refreshes the Samsung and Sber Pay status first, then reads it from state. Unsupported,
     * needs-activation and needs-update each get a dialog; any other status runs the given action.
     */
    private fun checkPayWithSamsungPay(action: () -> Unit) {
        viewModel.checkSamsungAndSberPay {
            when (viewModel.state.value.samsungPayStatus) {
                SamsungPayStatus.NOT_SUPPORTED -> showSamsungPayNotSupported()
                SamsungPayStatus.NEED_ACTIVATE -> showSamsungPayNeedActivate()
                SamsungPayStatus.NEED_UPDATE -> showSamsungPayNeedUpdate()
                else -> action()
            }
        }
    }

    /**
     * MainActivity drives the payment sheet. Its result message and error flag go straight into
     * makeOrder.
     */
    private fun showGooglePayment(price: String) {
        val mainActivity = activity as MainActivity
        mainActivity.startGooglePayment(price) { msg: String, isError: Boolean ->
            viewModel.makeOrder(msg, isError)
        }
    }

    private fun showSamsungPayNotSupported() {
        val helper = AlertDialogHelper(
            view?.context!!,
            getString(R.string.spay_status_is_not_supported_title),
            false,
            getString(R.string.spay_status_is_not_supported_subtitle),
            true,
        )
        helper.setPositiveButton(getString(R.string.spay_status_is_not_supported_positive_button))
        helper.create().show()
    }

    /**
     * The dialog has an empty message. Its positive button calls startSamsungPay and its negative
     * button only closes it.
     */
    private fun showSamsungPayNeedActivate() {
        val helper = AlertDialogHelper(
            view?.context!!,
            getString(R.string.spay_status_is_need_activate),
            false,
            "",
            true,
        )
        helper.setPositiveButton(getString(R.string.spay_status_is_need_activate_positive_button)) {
            viewModel.startSamsungPay()
        }
        helper.setNegativeButton(getString(R.string.spay_status_is_need_activate_negative_button))
        helper.create().show()
    }

    /**
     * Its positive button calls releaseSamsungPay rather than retrying the payment.
     */
    private fun showSamsungPayNeedUpdate() {
        val helper = AlertDialogHelper(
            view?.context!!,
            getString(R.string.spay_status_is_need_update),
            false,
            "",
            true,
        )
        helper.setPositiveButton(getString(R.string.spay_status_is_need_update_positive_button)) {
            viewModel.releaseSamsungPay()
        }
        helper.setNegativeButton(getString(R.string.spay_status_is_need_update_negative_button))
        helper.create().show()
    }

    private fun showGooglePayError() {
        val helper = AlertDialogHelper(
            view?.context!!,
            getString(R.string.order_registration_google_pay_error_title),
            false,
            getString(R.string.order_registration_google_pay_error_desc),
            true,
        )
        helper.setPositiveButton(getString(R.string.order_registration_google_pay_error_btn))
        helper.create().show()
    }

    /**
     * The dialog has a single entry, so only index 0 leads to the document permission request.
     */
    private fun showDocumentTypesDialog() {
        val items = arrayOf(getString(R.string.checkout_available_document_types))
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.checkout_upload_dialog_title))
        builder.setItems(items) { _, which ->
            if (which == 0) {
                documentPermissionLauncher.launch(documentPermissions)
            }
        }
        builder.show()
    }

    /**
     * A cancelled picker returns null and nothing happens. An unknown content type becomes an
     * empty string, which fails the MIME check. Copy or upload failures are logged and reported
     * with a toast.
     */
    private fun onDocumentPicked(uri: Uri?) {
        if (uri == null) return
        try {
            val mimeType = requireContext().contentResolver.getType(uri) ?: ""
            if (mimeType !in getDocumentMimeTypes()) {
                showShortToast(getString(R.string.file_not_support_format))
                return
            }
            uploadFile(copyUriToTempFile(uri))
        } catch (e: Exception) {
            Timber.tag("CheckoutFragment").e(e, "Error creating document file from URI: $uri")
            showShortToast(getString(R.string.order_registration_file_not_loaded))
        }
    }

    /**
     * The content type is checked again after the picker, accepting only PNG or JPEG, before the
     * file is copied to a temporary file and uploaded.
     */
    private fun onGalleryPicked(uri: Uri?) {
        if (uri == null) return
        try {
            val mimeType = requireContext().contentResolver.getType(uri) ?: ""
            if (mimeType != ImageMimeType.PNG.value && mimeType != ImageMimeType.JPEG.value) {
                showShortToast(getString(R.string.file_not_support_format))
                return
            }
            uploadFile(copyUriToTempFile(uri))
        } catch (e: Exception) {
            Timber.tag("CheckoutFragment").e(e, "Error creating file from URI: $uri")
            showShortToast(getString(R.string.order_registration_file_not_loaded))
        }
    }

    /**
     * cameraUri is cleared on every path, so a later capture always starts with a new MediaStore
     * entry. A missing URI after a successful capture returns without a message.
     */
    private fun onCameraResult(saved: Boolean) {
        if (saved) {
            val uri = cameraUri ?: return
            try {
                val mimeType = requireContext().contentResolver.getType(uri) ?: ""
                if (mimeType == ImageMimeType.PNG.value || mimeType == ImageMimeType.JPEG.value) {
                    uploadFile(copyUriToTempFile(uri))
                } else {
                    showShortToast(getString(R.string.file_not_support_format))
                }
            } catch (e: Exception) {
                Timber.tag("CheckoutFragment").e(e, "Error handling captured image from URI: $uri")
                showShortToast(getString(R.string.order_registration_file_not_loaded))
            } finally {
                cameraUri = null
            }
        } else {
            cameraUri = null
        }
    }

    /**
     * Files within the limit are uploaded as a multipart part and left in place. Oversized files
     * are deleted, with a failed delete only logged, and the size dialog is shown either way.
     */
    private fun uploadFile(file: File) {
        if (file.isWithinSizeLimit()) {
            viewModel.uploadPaymentFile(file.toMultipartPart())
            return
        }
        runCatching { file.delete() }
            .onSuccess { wasDeleted ->
                if (!wasDeleted) {
                    Timber.tag("CheckoutFragment")
                        .w("Failed to delete oversized temp file: ${file.absolutePath}")
                }
            }
            .onFailure { deleteError ->
                Timber
                    .tag("CheckoutFragment")
                    .i(deleteError, "Failed to delete oversized temp file: ${file.absolutePath}")
            }
        showFileSizeError()
    }

    /**
     * One list serves both as the picker filter and as the check in onDocumentPicked, so the two
     * stay in step.
     */
    private fun getDocumentMimeTypes(): Array<String> =
        arrayOf(
            DocMimeType.PDF.mimeType,
            DocMimeType.DOC.mimeType,
            DocMimeType.DOCX.mimeType,
            DocMimeType.TXT.mimeType,
            DocMimeType.XLS.mimeType,
            DocMimeType.XLSX.mimeType,
        )

    private fun showFileSizeError() {
        val title = getString(R.string.checkout_upload_dialog_title)
        // The size shown in the message is the literal 8 passed as the format argument.
        val message = getString(R.string.checkout_upload_file_max_size_limit, 8)
        val helper = AlertDialogHelper(
            view?.context!!,
            title,
            false,
            message,
            true,
        )
        helper.setPositiveButton(getString(R.string.checkout_dialog_close))
        helper.create().show()
    }

    /**
     * The selection is tracked before the dialog opens. Accept and decline are both reported to
     * the view model, which decides what changes.
     */
    private fun showCitySelectionDialog() {
        viewModel.trackSelectedLocation()
        val helper = AlertDialogHelper(
            view?.context!!,
            getString(R.string.attention),
            false,
            getString(R.string.order_registration_select_city_warning),
            true,
        )
        helper.setPositiveButton(getString(R.string.dialog_yes_change)) {
            viewModel.acceptDialog()
        }
        helper.setNegativeButton(getString(R.string.dialog_no_leave)) {
            viewModel.declineDialog()
        }
        helper.create().show()
    }

    /**
     * The sheet opens fully expanded with a peek height equal to the screen height, and its window
     * background is transparent so only the layout's own background shows. Item spacing is 20dp
     * converted to pixels; at a density of 2.75 that is 55px.
     */
    private fun halvaDetailsSheet() =
        BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).also { dialog ->
            val binding = BottomSheetHalvaDetailsBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(binding.root)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.peekHeight = dialog.context.resources.displayMetrics.heightPixels
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.halvaPaymentBottomRecycler.addItemDecoration(
                SpaceItemDecoration((Utils.getDensity() * 20).toInt(), SpaceItemDecoration.Orientation.VERTICAL),
            )
            binding.continueBtn.setOnClickListener { dialog.dismiss() }
        }

    /**
     * Each call builds a new adapter for the payment items, sets the formatted total and shows the
     * shared sheet. The lookups use ?., so a missing view is skipped rather than failing.
     */
    private fun showHalvaPaymentDialog(paymentItems: List<Diffable<*>>, totalPrice: Int) {
        val recycler = halvaInfoBottomSheetDialog.findViewById<RecyclerView>(R.id.halvaPaymentBottomRecycler)
        val totalPriceText = halvaInfoBottomSheetDialog.findViewById<TextView>(R.id.totalPriceTextView)
        totalPriceText?.text =
            requireContext().getString(R.string.item_product_price, totalPrice.formatNumberRu())
        val adapter = asyncListDifferDelegationAdapter(HalvaPartPaymentItem.create(false))
        adapter.submitItems(paymentItems)
        recycler?.adapter = adapter
        halvaInfoBottomSheetDialog.show()
    }

    /**
     * Resets checkout state, not ordering state, after handing the message to the view model.
     */
    private fun showDeliveryItemError(message: String) {
        scrollToDeliveryItem()
        viewModel.showServicesInfo(message)
        viewModel.resetCheckoutState()
    }

    /**
     * FirstName and LastName both map to the Fio field. Matching items are flagged in place, and
     * showPersonalDataError then scrolls to the first flagged field. Any other error maps to Unit,
     * which equals no field type, so nothing is flagged.
     */
    private fun highlightInvalidTextFields(error: FieldCodeError) {
        val fieldType: Any =
            when (error) {
                FieldCodeError.Checkout.Customer.FirstName,
                FieldCodeError.Checkout.Customer.LastName,
                -> DataTextFieldItem.TextFieldType.Fio
                FieldCodeError.Checkout.Customer.Email -> DataTextFieldItem.TextFieldType.Email
                FieldCodeError.Checkout.Customer.Phone -> DataTextFieldItem.TextFieldType.Phone
                else -> {
                    Timber.w("Unsupported error type")
                    Unit
                }
            }
        delegationAdapter.currentList
            .filterIsInstance<DataTextFieldItem>()
            .filter { it.type == fieldType }
            .forEach { it.isError = true }
        showPersonalDataError()
    }

    /**
     * Sets the flag on the item object already in the adapter's list without submitting a new
     * list. It then scrolls to that item if it exists.
     */
    private fun highlightLegalProfileErrors(error: FieldCodeError) {
        with(binding) {
            val legalItem =
                delegationAdapter.currentList
                    .filterIsInstance<PaymentMethodItem>()
                    .firstOrNull { it.paymentId == "jurPerson" }
            if (error is FieldCodeError.Checkout.PaymentMethods.LegalProfile.CompanyDetails) {
                legalItem?.companyDetailError = true
            } else {
                legalItem?.isFullDataError = true
            }
            val position =
                delegationAdapter.currentList.indexOfFirst {
                    legalItem != null && (it.id as Number).toLong() == legalItem.id
                }
            if (position >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(position)
            }
        }
    }

    private fun showDeliverySlotError(message: String) {
        scrollToDeliveryItem()
        viewModel.showServicesError(message)
        viewModel.resetCheckoutState()
    }

    /**
     * Scrolls to the service date picker, passes the message to the view model, and resets
     * checkout state.
     */
    private fun showServiceDatePickerError(message: String) {
        scrollToServiceDatePicker()
        viewModel.showPaymentError(message)
        viewModel.resetCheckoutState()
    }

    private fun showServicesHeaderError(message: String) {
        scrollToServiceHeader()
        viewModel.showServicesError(message)
        viewModel.resetCheckoutState()
    }

    /**
     * Shown as a child fragment, so the sheet belongs to this fragment's child fragment manager.
     */
    private fun showConsentSheet() =
        ConsentBottomFragment
            .newInstance()
            .show(
                childFragmentManager,
                ConsentBottomFragment::class.simpleName,
            )

    /**
     * After consent is confirmed, a fixed link is opened. It matches no special case in
     * openLegalUrl, so it goes to openUrl.
     */
    override fun onConsentConfirmed() = openLegalUrl("https://shop.example/services/perechen_tretikh_storon/")

    /**
     * The two legal page links open through the view model's public offer flow, and one specific
     * code value opens the consent sheet. Anything else is handed to openUrl, which is skipped
     * when the fragment has no context.
     */
    private fun openLegalUrl(url: String) {
        when (url) {
            "https://shop.example/legal/pravila_dostavki/",
            "https://shop.example/legal/pravila_torgovli/",
            -> viewModel.openPublicOffer(url)
            "1980334" -> showConsentSheet()
            else -> context?.openUrl(url)
        }
    }

    /**
     * All of these scroll helpers scroll to the first item of their type and do nothing when it is
     * absent from the current list.
     */
    private fun scrollToDeliveryItem() {
        with(binding) {
            val position = delegationAdapter.currentList.indexOfFirst { it is DeliveryItem }
            if (position >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(position)
            }
        }
    }

    private fun scrollToPaymentMethodItem() {
        with(binding) {
            val position = delegationAdapter.currentList.indexOfFirst { it is PaymentMethodItem }
            if (position >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(position)
            }
        }
    }

    private fun scrollToUnavailablePaymentItem() {
        with(binding) {
            val position = delegationAdapter.currentList.indexOfFirst { it is UnavailablePaymentMethodsInformerItem }
            if (position >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(position)
            }
        }
    }

    private fun scrollToServiceHeader() {
        with(binding) {
            val position = delegationAdapter.currentList.indexOfFirst { it is ServiceHeaderItem }
            if (position >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(position)
            }
        }
    }

    private fun scrollToServiceDatePicker() {
        with(binding) {
            val position = delegationAdapter.currentList.indexOfFirst { it is ServiceDatePickerItem }
            if (position >= 0) {
                checkoutRecyclerView.smoothScrollToPosition(position)
            }
        }
    }

    /** Moves focus to the next text field after the one with [currentId], or to the first one. */
    private fun imeOptionsNextInRV(currentId: Long?) {
        // Runs in lifecycleScope. It stops without action when currentId is not a text field, is
        // the last one, or when there are no fields. For example, with field ids 10, 11 and 12,
        // currentId 11 gives 12, and currentId 12 stops.
        lifecycleScope.launch {
            val fields = delegationAdapter.currentList.filterIsInstance<DataTextFieldItem>()
            val nextId: Long? =
                if (currentId != null) {
                    val index = fields.indexOfFirst { it.id == currentId }
                    if (index == -1) return@launch
                    fields.getOrNull(index + 1)?.id ?: return@launch
                } else {
                    fields.firstOrNull()?.id
                }
            if (nextId == null) return@launch
            val position =
                delegationAdapter.currentList.indexOfFirst { (it.id as Number).toLong() == nextId }
            if (position == -1) return@launch
            val layoutManager = binding.checkoutRecyclerView.layoutManager as? LinearLayoutManager
            // Items up to the last completely visible position get focus at once; later ones are
            // scrolled into view first. Without a LinearLayoutManager the bound is 0, so only
            // position 0 is focused without scrolling.
            if (position <= (layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0)) {
                focusInput(binding.checkoutRecyclerView.findViewHolderForItemId(nextId))
                return@launch
            }
            binding.checkoutRecyclerView.scrollToPositionWithCallback(position) {
                focusInput(binding.checkoutRecyclerView.findViewHolderForItemId(nextId))
            }
        }
    }

    /**
     * Only direct EditText children of the item view are searched. Focus is requested in a post,
     * after focusable-in-touch-mode is enabled, so it applies once the view's queue runs.
     */
    private fun focusInput(viewHolder: RecyclerView.ViewHolder?) {
        val group = viewHolder?.itemView as? ViewGroup ?: return
        val input = group.children.firstOrNull { it is EditText } ?: return
        input.post {
            input.isFocusableInTouchMode = true
            input.requestFocus()
        }
    }

    /**
     * The flag from the picker is passed through unchanged, so the view model knows whether the
     * date is for a service or a delivery.
     */
    override fun onDateConfirmed(date: String, isServicesSlot: Boolean) {
        viewModel.setSlotDate(date, isServicesSlot)
    }

    override fun onTimeConfirmed(slot: SlotUiModel.Slot, isServicesSlot: Boolean) {
        viewModel.setTimeQuota(slot, isServicesSlot)
    }

    /**
     * Passes the payment id and receipt type to setPayMethod.
     */
    private fun requestReceipt(paymentId: String, receiptType: String) =
        viewModel.setPayMethod(paymentId, receiptType)

    /**
     * Inserts a JPEG entry with a name built from the current time in milliseconds. An exception
     * is logged and gives null; a null result from insert is also passed back as null.
     */
    private fun createCameraImageUri(): Uri? =
        try {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.MIME_TYPE, ImageMimeType.JPEG.value)
                put(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    "IMG_${System.currentTimeMillis()}.jpg",
                )
            }
            requireContext()
                .contentResolver
                .insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues,
                )
        } catch (e: Exception) {
            Timber.tag("CheckoutFragment").e(e, "Error creating MediaStore URI for camera")
            null
        }

    /**
     * Builds a new dialog on every call and stores it in pickupDialog so the button adapters can
     * dismiss it. window is read with !! after show. The divider is added to the dialog's own new
     * list, so decorations do not pile up.
     */
    private fun showPickupDialog(
        dialogTitle: String,
        setAdapter: (RecyclerView) -> Unit,
    ) {
        pickupDialog = Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_btns_pickup)
        }
        pickupDialog?.show()
        pickupDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val recycler = pickupDialog?.findViewById<RecyclerView>(R.id.recyclerPickupDialogButton)
        val title = pickupDialog?.findViewById<TextView>(R.id.textTitleDialog)
        val closeButton = pickupDialog?.findViewById<ImageView>(R.id.imgCloseDialogButton)
        title?.text = dialogTitle
        closeButton?.setOnClickListener { pickupDialog?.dismiss() }
        if (recycler != null) {
            recycler.addItemDecoration(DividerItemDecoration(recycler.context, DividerItemDecoration.VERTICAL))
            recycler.isNestedScrollingEnabled = false
            setAdapter(recycler)
        }
    }

    /**
     * Both info sheets are built anew on each call, and the apply button only closes them.
     */
    private fun showBonusRulesDialog() =
        BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).also { dialog ->
            dialog.setContentView(R.layout.checkout_bottom_bonuses_rules_dialog)
            dialog.findViewById<View>(R.id.applyButton)?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

    private fun showBonusesInfoDialog() =
        BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).also { dialog ->
            dialog.setContentView(R.layout.bottom_bonuses_info_dialog)
            dialog.findViewById<View>(R.id.applyButton)?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

    /**
     * The login button opens the promo code screen and closes the sheet. The back button only
     * closes it.
     */
    private fun showAuthorizationRestrictionDialog() =
        BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).also { dialog ->
            dialog.setContentView(R.layout.bottom_authorization_restriction_dialog)
            dialog.findViewById<View>(R.id.LoginButton)?.setOnClickListener {
                viewModel.openPromoCodeScreen()
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.BackButton)?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

    /**
     * null covers both a missing event and a non-CheckoutUiAction event, so both are ignored.
     */
    private fun applyUiAction(action: CheckoutUiAction?) {
        when (action) {
            null -> Unit
            is CheckoutUiAction.ShowAuthDialog -> showAuthorizationRestrictionDialog()
            is CheckoutUiAction.LaunchYandexPay -> launchYandexPay(action.paymentUrl)
        }
    }

    private fun launchYandexPay(url: String) {
        yandexPayService.startPayment(url)
    }

    /**
     * All seven footer containers are hidden first, then exactly one is shown according to
     * paymentType. For example, "qrCode" with invalid fields shows the SBP container with the
     * fill-required-fields text. The Samsung and Google variants get no price text, and unknown
     * types fall back to the plain button. The returned binding is not used here.
     */
    private fun showPaymentBlock(
        paymentType: String,
        allFieldsValid: Boolean,
        totalCost: Int,
    ): FragmentCheckoutBinding {
        with(binding) {
            inBasketContainer.root.hideGone()
            inBasketWithSamsungPayContainer.root.hideGone()
            inBasketWithSBPPayContainer.root.hideGone()
            inBasketWithYaPayContainer.root.hideGone()
            inBasketWithYaSplitContainer.root.hideGone()
            inBasketWithSberSplitContainer.root.hideGone()
            inBasketWithGooglePayContainer.root.hideGone()

            val price =
                if (allFieldsValid) {
                    getString(R.string.item_product_price, totalCost.formatNumberRu())
                } else {
                    getString(R.string.order_registration_fill_required_fields)
                }

            when (paymentType) {
                "samsungPay", "samsungPay_cb", "samsungPay_sb" -> {
                    inBasketWithSamsungPayContainer.root.show()
                }
                "qrCode" -> {
                    inBasketWithSBPPayContainer.textCheckoutDesc.text = price
                    inBasketWithSBPPayContainer.root.show()
                    sbpPayAnimated = inBasketWithSBPPayContainer.inBasketWithSbpPay
                        .animateVisibilityWithFooterButtonBlock(allFieldsValid, sbpPayAnimated, true)
                }
                "yandexPay" -> {
                    inBasketWithYaPayContainer.textCheckoutDesc.text = price
                    inBasketWithYaPayContainer.root.show()
                    yaPayAnimated = inBasketWithYaPayContainer.inBasketWithYaPay
                        .animateVisibilityWithFooterButtonBlock(allFieldsValid, yaPayAnimated, true)
                }
                "yandexSplit" -> {
                    inBasketWithYaSplitContainer.textCheckoutDesc.text = price
                    inBasketWithYaSplitContainer.root.show()
                    yaSplitAnimated = inBasketWithYaSplitContainer.inBasketWithYaSplit
                        .animateVisibilityWithFooterButtonBlock(allFieldsValid, yaSplitAnimated, true)
                }
                "sberSplit" -> {
                    inBasketWithSberSplitContainer.textCheckoutDesc.text = price
                    inBasketWithSberSplitContainer.root.show()
                    sberSplitAnimated = inBasketWithSberSplitContainer.inBasketWithSberSplit
                        .animateVisibilityWithFooterButtonBlock(allFieldsValid, sberSplitAnimated, true)
                }
                "googlePay", "googlePay_cb", "googlePay_sb" -> {
                    inBasketWithGooglePayContainer.root.show()
                }
                else -> {
                    inBasketContainer.textCheckoutDesc.text = price
                    inBasketContainer.root.show()
                    inBasketAnimated = inBasketContainer.inBasket
                        .animateVisibilityWithFooterButtonBlock(allFieldsValid, inBasketAnimated, true)
                }
            }
        }
        return binding
    }

    /**
     * Releases the view model and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        viewModel.release()
        return true
    }

    /**
     * Injection happens before super.onCreate so the factory and the other lateinit fields are set
     * before the base class or restored children can reach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App
            .appComponent
            .getCheckoutFactory()
            .create(router)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter outlives the view, so it is detached here. Samsung Pay is cancelled, the
     * animation flags reset, and the binding nulled only after super.onDestroyView.
     */
    override fun onDestroyView() {
        inBasketAnimated = false
        sbpPayAnimated = false
        yaPayAnimated = false
        yaSplitAnimated = false
        sberSplitAnimated = false
        binding.checkoutRecyclerView.adapter = null
        viewModel.cancelSamsungPay()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Samsung Pay is restarted if the view model needs it, and the tab bar is hidden only when
     * this is the first visible child fragment.
     */
    override fun onResume() {
        super.onResume()
        viewModel.restartSamsungPayIfNeeded()
        if (isFirstVisibleChildFragment()) {
            showTabBar(false)
        }
    }

    /**
     * Slots come from the order's service slots, or an empty list when any link in that chain is
     * null. The date variant is opened with no date; the time variant gets the chosen date.
     */
    private fun openServiceDatePicker(isDatePicker: Boolean, date: String? = null) {
        val slots =
            viewModel.state.value.orderRegistration?.services?.serviceSlot?.map { serviceSlot ->
                SlotUiModel.Slot(serviceSlot.relatedSlotId, serviceSlot.date, serviceSlot.time)
            } ?: emptyList()

        QuotasDatePickerDialogFragment
            .newInstance(isDatePicker, true, SlotUiModel(slots), date)
            .show(childFragmentManager, QuotasDatePickerDialogFragment::class.simpleName)
    }

    /**
     * Only the first available delivery option's slots are offered. With no options the picker
     * opens with an empty slot list.
     */
    private fun openDeliveryDatePicker(isDatePicker: Boolean, date: String? = null) {
        val deliverySlot =
            viewModel.state.value.orderRegistration?.delivery?.available?.delivery?.firstOrNull()?.deliverySlot
        val slots =
            deliverySlot?.slot?.map {
                SlotUiModel.Slot(it.deliverySlotId, it.date, it.time)
            } ?: emptyList()

        QuotasDatePickerDialogFragment
            .newInstance(isDatePicker, quotas = SlotUiModel(slots), selectedDateQuota = date)
            .show(childFragmentManager, QuotasDatePickerDialogFragment::class.simpleName)
    }
}
