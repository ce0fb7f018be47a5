/*
 * Shows one product's details screen, driven by ProductDetailsViewModel. User input becomes
 * actions sent through viewModel.handleAction. The view model's state flow (Loading, Content,
 * Error) is drawn into a RecyclerView, a Compose footer and the toolbar's favorite icon, and its
 * side-effect flow becomes dialogs, bottom sheets, toasts, permission requests and external
 * activities. Dagger injection in onCreate has to finish before anything reads viewModel, because
 * its factory comes from that injection. Bottom sheets send their results back as fragment results
 * under fixed string keys, and each result is turned into a view-model action.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.caltazo.sdkv2.EyezonSDKActivity
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogInfoBinding
import ru.telbevia.app.databinding.BottomDialogPersmissionRequestForEyezoneBinding
import ru.telbevia.app.databinding.FragmentProductDetailsBinding
import ru.telbevia.app.domain.screens.catalog.product.details.ArInteractor
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.catalog.product.common.compose.footer
import ru.telbevia.core_ui.theme.HoffTheme
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCallManagerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRecordFormConsultationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddMainItemClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnToCartClick
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.mvvm.catalog.product.details.HeaderState
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsArgs
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsState
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnArOpened
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnBackPressed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCertificateDocumentClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCheckArCameraPermissionResult
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCloseArInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnConfirmLocationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnContinueAddReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneConnectClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezonePermissionsAgreed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezonePermissionsDisagreed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromBnplClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromMiniBannerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromTagDetailsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLinkClickFromSpecialProperty
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMainProductFavoriteClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPageVisit
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewArClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelatedProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnResume
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScreenScroll
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSearchCleared
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSearchClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSelectLocationCLick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnServiceClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShareClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowArInstructionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToBaseSetClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToBasketFromRelatedDialogClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToFavoritesClickFromSnack
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CallPhone
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CheckArCameraPermission
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CheckPermissionForEyezone
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CopyArticul
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.HideEyezoneStreamButton
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.HideGeoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.LaunchAr
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.OpenDeeplink
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ScrollToItemByType
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.Share
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowAddReviewPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowArAdvertisingOnboardingPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowArInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowArOnboardingPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowBaseItemsPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowBnplInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowCreditInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowDeliveryInformerPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowEyezone
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowEyezoneInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowEyezoneStreamButton
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowGeoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowImageSlider
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowMattressHardnessPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowMiniBannerPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowPersonalPriceInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowProductCertificatesPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowRelatedProductsPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSelectLocationPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowServicesInfoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSnackFavoriteStatusChanged
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSpecialPropertyPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSuitablePopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowTagDetailsPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowToastWithResId
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowWarning
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowYTPHintPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowYandexBonusesPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.SwitchTabToCart
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.SyncPermission
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ToBasket
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.ProductDetailsAdapterDelegate
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.ProductDetailsItemDecoration
import ru.telbevia.app.presentation.ui.catalog.product.nested.ar.ArAdvertisingOnboardingBottomSheetDialog
import ru.telbevia.app.presentation.ui.catalog.product.nested.ar.ArInfoBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.ar.ArInstructionsBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.certificates.ProductCertificatesBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.CreditInfoBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.eyezone_info.EyezoneInfoBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.mattress_hardness.MattressHardnessInfoBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.minibanner.MiniBannerBottomDialog
import ru.telbevia.app.presentation.ui.catalog.product.nested.personal_price.PersonalPriceBSFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.RateDialogFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.services.ServicesBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.set.baseitems.SetBaseItemsDialogFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.special_property.SpecialPropertyDetailsBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.SplitPayInfoBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.tag_details.TagDetailsBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.yandex_bonuses_info.YandexBonusesInfoBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.ytpdetails.YTPDetailsBS
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.core.getSecondTabId
import ru.telbevia.app.presentation.ui.home.locationselectdialog.LocationSelectDialogFragment
import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType
import ru.telbevia.app.presentation.utills.extension.buildImageSlider
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.app.presentation.utills.extension.repeatOnViewStarted
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.extension.setOnScrollListener
import ru.telbevia.app.presentation.utills.imageviewer.common.extensions.setAnimatorListener
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.dialPhone
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.shareText
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.withTransition
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.insets.applyInsets

/**
 * Hooks into BaseFragment through router, parentBaseFragment, onBackPressed, onPageVisit and
 * setupInsets. Every other decision is left to the view model: this fragment only forwards actions
 * and carries out side effects.
 */
class ProductDetailsMVVMFragment : BaseFragment() {

    /**
     * Injected in onCreate. Its build() result is the ViewModelProvider factory for viewModel, so
     * it must be set before viewModel is first read.
     */
    @Inject lateinit var factory: ProductDetailsViewModel.ProductDetailsViewModelFactory.Factory

    /**
     * Used only by openDeeplink, which hands it this fragment.
     */
    @Inject lateinit var deeplinkService: DeeplinkService

    /**
     * Created lazily on first access by the viewModels delegate and scoped to this fragment, so it
     * is kept across configuration changes. The factory lambda runs only on that first access,
     * which therefore has to come after injection.
     */
    private val viewModel: ProductDetailsViewModel by viewModels { factory.build() }

    /**
     * Reads the parcelable that newInstance stores under "ARGS". The !! throws if the fragment was
     * created without that bundle entry. NONE skips synchronization; the value is first read in
     * onCreate, on the main thread.
     */
    private val args: ProductDetailsArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<ProductDetailsArgs>("ARGS")!!
    }

    /**
     * Set in onCreateView and then dereferenced with !! almost everywhere. Those call sites assume
     * the fragment's view exists; only hideGeoPopup checks for null.
     */
    private var binding: FragmentProductDetailsBinding? = null
    /**
     * Stays null until setupMenu inflates the toolbar menu. Until then updateHeaderIcon silently
     * does nothing.
     */
    private var favoriteMenuItem: MenuItem? = null

    /**
     * The cast assumes the RecyclerView's layout manager is a LinearLayoutManager and throws
     * otherwise. Because of lazy, the first instance read is cached for all later scroll calls.
     */
    private val layoutManager by lazy { binding!!.productDetails.layoutManager as LinearLayoutManager }

    /**
     * Every click or event raised by a list item goes straight to handleAction, so the adapter
     * holds no screen logic of its own.
     */
    private val adapter by lazy {
        ProductDetailsAdapterDelegate.newInstance { action ->
            viewModel.handleAction(action)
        }
    }

    /**
     * Registered while the fields initialize, because the Activity Result API requires
     * registration before the fragment is created. The result map goes to
     * onEyezonePermissionsResultPlaceholderKostyl.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onEyezonePermissionsResultPlaceholderKostyl(permissions)
        }

    /**
     * Reads the clipboard service from App.instance, so it does not depend on this fragment's
     * context being attached.
     */
    private val clipboardManager by lazy {
        App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Requests CAMERA only. The granted callback reports isGranted = true and the other callback
     * reports false, so the view model gets exactly one result action per request.
     */
    private val cameraPermissionLauncher = requestPermissionsForFragment(
        arrayOf(android.Manifest.permission.CAMERA),
        eventGranted = {
            viewModel.handleAction(OnCheckArCameraPermissionResult(isGranted = true))
        },
        eventElse = {
            viewModel.handleAction(OnCheckArCameraPermissionResult(isGranted = false))
        },
    )

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so factory and deeplinkService are set before any
        // later lifecycle step can read viewModel. The component gets this fragment's router and
        // the args read from "ARGS".
        App.appComponent.getProductDetailsMVVMBuilder().setRouter(router)
            .setArgs(args)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        FragmentProductDetailsBinding.inflate(inflater, container, false).also {
            // Kept so the setup and render methods can reach views after onCreateView returns.
            binding = it
        }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs before the observers. The adapter and decoration are attached and
        // favoriteMenuItem exists before the first state reaches renderContentState and
        // updateHeaderIcon.
        setupRecyclerView()
        setupToolbar()
        setupSearch()
        setupMenu()
        // State, side-effect and search-query collection are all tied to viewLifecycleOwner, so
        // collection ends when the view is destroyed.
        observeState()
        observeSideEffects()
        observeSearchQuery()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returning from AR, Eyezone, settings or share
        // activities, so the view model can refresh what may have changed meanwhile.
        viewModel.handleAction(OnResume)
    }

    override fun onBackPressed(): Boolean {
        // System back and the toolbar back button both send the same action, so the view model
        // alone decides where navigation goes.
        viewModel.handleAction(OnBackPressed)
        // Always reports the press as handled.
        return true
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // isTabBarClicked is ignored. Every visit is reported with PageType.ItemDetails.
        viewModel.handleAction(OnPageVisit(PageType.ItemDetails))
    }

    override fun setupInsets() {
        // The toolbar gets top padding equal to the status bar height, so its contents sit below
        // the status bar.
        binding!!.toolbar.applyInsets {
            type(statusBars = true) { padding(top = true) }
        }
        // The geo popup is moved down with a top margin instead of padding, so its own background
        // starts below the status bar.
        binding!!.popupGeo.root.applyInsets {
            type(statusBars = true) { margin(top = true) }
        }
    }

    // -------------------------------------------------------------------------
    // Eyezone
    // -------------------------------------------------------------------------

    private fun hideEyezoneStreamButton() {
        // GONE, so the button also stops taking layout space.
        binding!!.toStreamButton.isGone = true
    }

    /**
     * Turns the multi-permission result into a single agreed or disagreed action. Example:
     * {CAMERA=true, RECORD_AUDIO=false, MODIFY_AUDIO_SETTINGS=true} stops at RECORD_AUDIO and
     * sends OnEyezonePermissionsDisagreed. An all-true map sends OnEyezonePermissionsAgreed.
     */
    private fun onEyezonePermissionsResultPlaceholderKostyl(
        permissions: Map<String, @JvmSuppressWildcards Boolean>
    ) {
        // An empty map, which RequestMultiplePermissions returns when the request is interrupted,
        // skips the loop and is reported as agreed.
        if (permissions.isNotEmpty()) {
            for (permission in permissions) {
                if (!permission.value) {
                    viewModel.handleAction(OnEyezonePermissionsDisagreed)
                    // Returning here keeps a single false entry from also sending the agreed
                    // action below.
                    return
                }
            }
        }
        // Reached only when the map is empty or every entry is true.
        viewModel.handleAction(OnEyezonePermissionsAgreed)
    }

    private fun showEyezonePermissionDialog() {
        // Built by hand rather than as a DialogFragment, so it is not restored after recreation
        // and no result listener is involved.
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        val dialogBinding = BottomDialogPersmissionRequestForEyezoneBinding.inflate(layoutInflater)
        with(dialog) {
            setContentView(dialogBinding.root)
            // The transparent window background lets the layout's own background be the only one
            // drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            with(dialogBinding.btnToSettings) {
                // Opening settings leaves this dialog open and sends no action. The view model
                // learns of any change only through later checks, for example after OnResume.
                setOnClickListener {
                    run {
                        openAppSettings()
                    }
                }
            }
            with(dialogBinding.btnCancel) {
                // Cancelling only dismisses. Nothing is reported to the view model.
                setOnClickListener { dismiss() }
            }
            show()
        }
    }

    private fun showEyezoneStreamButton() {
        binding!!.toStreamButton.isGone = false
    }

    private fun startEyezone(
        action: ShowEyezone
    ) {
        // The SDK builds its launch intent from the payload the view model placed in the effect.
        // It starts through the context, not an activity-result launcher, so no result comes back
        // here.
        val intent = EyezonSDKActivity.createIntent(requireContext(), action.data)
        requireContext().startActivity(intent)
    }

    // -------------------------------------------------------------------------
    // Observers
    // -------------------------------------------------------------------------

    private fun observeSearchQuery() {
        // Collected with viewLifecycleOwner and CREATED. Each emitted query is written into the
        // toolbar's search field, so the toolbar mirrors the view model.
        viewModel.searchQuery().collectOnLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.CREATED
        ) { searchQuery ->
            binding!!.toolbar.setSearchQuery(searchQuery)
        }
    }

    private fun observeSideEffects() {
        // Each side-effect type maps to exactly one handler. Adding a new effect type means adding
        // a branch here, or that effect is never acted on.
        viewModel.sideEffects().collectOnLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.CREATED
        ) { effect ->
            when (effect) {
                is CallPhone -> callPhone(effect)
                is CheckArCameraPermission -> checkArCameraPermission(effect)
                is CheckPermissionForEyezone -> checkEyezonePermissions(effect)
                is CopyArticul -> copyArticul(effect)
                is HideEyezoneStreamButton -> hideEyezoneStreamButton()
                is HideGeoPopup -> hideGeoPopup(effect)
                is LaunchAr -> launchAr(effect)
                is OpenDeeplink -> openDeeplink(effect)
                is ScrollToItemByType -> scrollToItemByType(effect)
                is Share -> share(effect)
                is ShowAddReviewPopup -> showAddReviewPopup(effect)
                is ShowArAdvertisingOnboardingPopup -> showArAdvertisingOnboardingPopup(effect)
                is ShowArInfoPopup -> showArInfoPopup(effect)
                is ShowArOnboardingPopup -> showArOnboardingPopup(effect)
                is ShowBaseItemsPopup -> showBaseItemsPopup(effect)
                is ShowBnplInfoPopup -> showBnplInfoPopup(effect)
                is ShowCreditInfoPopup -> showCreditInfoPopup(effect)
                is ShowDeliveryInformerPopup -> showDeliveryInformer(effect)
                is ShowEyezone -> startEyezone(effect)
                is ShowEyezoneInfoPopup -> showEyezoneInfoPopup(effect)
                is ShowEyezoneStreamButton -> showEyezoneStreamButton()
                is ShowGeoPopup -> showGeoPopup(effect)
                is ShowImageSlider -> showImageSlider(effect)
                is ShowMattressHardnessPopup -> showMattressHardnessPopup(effect)
                is ShowMiniBannerPopup -> showMiniBannerPopup(effect)
                is ShowPersonalPriceInfoPopup -> showPersonalPriceInfoPopup(effect)
                is ShowProductCertificatesPopup -> showProductCertificatesPopup(effect)
                is ShowRelatedProductsPopup -> showRelatedProductsPopup(effect)
                is ShowSelectLocationPopup -> showSelectLocationPopup(effect)
                is ShowServicesInfoPopup -> showServicesInfoPopup(effect)
                is ShowSnackFavoriteStatusChanged -> showFavoriteSnack(effect)
                is ShowSpecialPropertyPopup -> showSpecialPropertyPopup(effect)
                is ShowSuitablePopup -> showSuitablePopup(effect)
                is ShowTagDetailsPopup -> showTagDetailsPopup(effect)
                is ShowToastWithResId -> showToast(effect)
                is ShowWarning -> showWarning(effect)
                is ShowYTPHintPopup -> showYtpHintPopup(effect)
                is ShowYandexBonusesPopup -> showYandexBonusesPopup(effect)
                is SwitchTabToCart -> switchTabToCart(effect)
                // The screen holds no permission state: each Eyezone or AR check reads it anew.
                is SyncPermission -> Unit
                is ToBasket -> toBasket(effect)
            }
        }
    }

    private fun observeState() {
        // The three state types each map to one render method. Content and Error both hide the
        // progress overlay; Loading shows it.
        viewModel.state.collectOnLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.CREATED
        ) { state ->
            when (state) {
                is ProductDetailsState.Content -> renderContentState(state)
                is ProductDetailsState.Error -> renderErrorState(state)
                is ProductDetailsState.Loading -> renderLoadingState()
            }
        }
    }

    // -------------------------------------------------------------------------
    // Render State
    // -------------------------------------------------------------------------

    private fun renderContentState(state: ProductDetailsState.Content) {
        // withTransition wraps the visibility change so that hiding the progress overlay is
        // animated rather than instant.
        binding!!.root.withTransition {
            binding!!.progress.root.hideGone()
        }

        // Only body elements that implement Diffable reach the adapter; any others are dropped
        // silently. The adapter diffs the new list against the current one.
        adapter.submitItems(state.body.filterIsInstance<Diffable<*>>())
        // The Compose footer content is set again on every Content state, so the footer always
        // shows the latest FooterState.
        updateFooter(state.footer)
        updateHeaderIcon(state.header)
    }

    private fun renderErrorState(state: ProductDetailsState.Error) {
        binding!!.root.withTransition {
            binding!!.progress.root.hideGone()
        }

        // Errors reuse the temporary warning bar by wrapping the state's message in a ShowWarning.
        // Whatever list content is already shown stays in place.
        showWarning(ShowWarning(message = state.message))
    }

    private fun renderLoadingState() {
        binding!!.root.withTransition {
            // Loading only shows the overlay. The list and footer keep their previous content
            // underneath.
            binding!!.progress.root.show()
        }
    }

    private fun updateFooter(footerState: FooterState) {
        // setContent replaces the composition each time. Add-to-cart and increment both send
        // OnAddMainItemClick(); decrement sends the same action with isRemove = true.
        binding!!.buttonsFooter.setContent {
            HoffTheme {
                footer(
                    state = footerState,
                    onCallManagerClick = { viewModel.handleAction(OnCallManagerClick) },
                    onRecordFormConsultationClick = { viewModel.handleAction(OnRecordFormConsultationClick) },
                    onAddToCartClick = { viewModel.handleAction(OnAddMainItemClick()) },
                    onIncrementQuantityClick = { viewModel.handleAction(OnAddMainItemClick()) },
                    onDecrementQuantityClick = { viewModel.handleAction(OnAddMainItemClick(isRemove = true)) },
                    onToCartClick = { viewModel.handleAction(OnToCartClick) },
                )
            }
        }
        // The footer is made visible on the first Content state and stays visible afterwards,
        // including during Loading or Error.
        binding!!.buttonsFooter.show()
    }

    private fun updateHeaderIcon(state: HeaderState) {
        // Returns early while the menu is not inflated. The local val shadows the field so the
        // smart cast to non-null holds.
        val favoriteMenuItem = favoriteMenuItem ?: return
        favoriteMenuItem.setIcon(
            requireContext().getDrawableCompat(state.favoriteIconRes)
        )
    }

    // -------------------------------------------------------------------------
    // Side Effects
    // -------------------------------------------------------------------------

    private fun callPhone(
        action: CallPhone
    ) = requireContext().dialPhone(number = action.phone)

    private fun copyArticul(
        action: CopyArticul
    ) {
        // The articul or product id is used both as the clip label and as the copied text.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                action.articulOrProductId,
                action.articulOrProductId
            )
        )
        // Confirms the copy with a fixed string resource, whatever value was copied.
        showShortToast(getString(R.string.product_details_copy_articul))
    }

    /**
     * Three outcomes. Both CAMERA and RECORD_AUDIO already granted sends
     * OnEyezonePermissionsAgreed at once. Otherwise, if the effect's flag is set, the settings
     * dialog opens. Otherwise the system prompt is launched.
     */
    private fun checkEyezonePermissions(action: CheckPermissionForEyezone) {
        val isPermissionCameraGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        val isPermissionRecordAudioGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        // Only CAMERA and RECORD_AUDIO are checked here. MODIFY_AUDIO_SETTINGS is requested only
        // in the system prompt below.
        if (isPermissionCameraGranted && isPermissionRecordAudioGranted) {
            viewModel.handleAction(OnEyezonePermissionsAgreed)
            return
        }

        // When the view model sets shouldShowPermissionsPopupForEyezone, the user is sent toward app settings
        // instead of the system prompt. No agreed or disagreed action is dispatched on this path.
        if (action.shouldShowPermissionsPopupForEyezone) {
            showEyezonePermissionDialog()
            return
        }

        // The answer comes back asynchronously through permissionsLauncher and is reduced by
        // onEyezonePermissionsResultPlaceholderKostyl.
        permissionsLauncher.launch(
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.MODIFY_AUDIO_SETTINGS
            )
        )
    }

    private fun checkArCameraPermission(
        action: CheckArCameraPermission
    ) {
        // If the camera permission is missing, the system prompt is launched and its answer
        // arrives through cameraPermissionLauncher's callbacks. If it is already granted, the
        // granted result is sent at once, so the view model sees the same action either way.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        } else {
            viewModel.handleAction(OnCheckArCameraPermissionResult(isGranted = true))
        }
    }

    private fun hideGeoPopup(
        action: HideGeoPopup
    ) {
        // Does nothing when there is no view, unlike most handlers, which use !!.
        val binding = binding ?: return
        // An already hidden popup is not animated again.
        if (binding.popupGeo.root.isGone) return

        // Slides the popup up by the popup_geo_transition_y dimension and makes it invisible only
        // when the animation ends, so it stays visible while moving.
        val transitionY = requireContext().resources.getDimension(R.dimen.popup_geo_transition_y)
        binding.popupGeo.root.animate()
            .translationY(-transitionY)
            .setAnimatorListener(
                onAnimationEnd = {
                    binding.popupGeo.root.isVisible = false
                }
            )
    }

    private fun launchAr(
        action: LaunchAr
    ) {
        val activity = activity ?: return
        // Errors can arrive two ways: through the interactor's callback, or as an exception thrown
        // from the calls below. Both go to onFailure, which toasts the localized message, or empty
        // text when that message is null.
        val interactor = ArInteractor(activity)
        val onFailure: (Exception) -> Unit = { exception ->
            showShortToast(exception.localizedMessage.orEmpty())
        }
        interactor.setCallback { onFailure(it as Exception) }
        try {
            // If AR support is not installed, a fixed toast is shown and no intent is built.
            if (interactor.ensureArInstalled()) {
                val intent = interactor.buildSceneViewerIntent(action.arUrl)
                // OnArOpened is sent before startActivity. If starting the activity throws, the
                // view model has already received it and the catch below shows the error.
                viewModel.handleAction(OnArOpened)
                startActivity(intent)
            } else {
                showShortToast(R.string.ar_exception_install_services)
            }
        } catch (failure: Exception) {
            onFailure(failure)
        }
    }

    private fun openDeeplink(
        action: OpenDeeplink
    ) = deeplinkService.openDeeplink(this)

    /**
     * Opens the system details page for this app's package, where permissions can be changed.
     * NEW_TASK starts that page in its own task.
     */
    private fun openAppSettings() =
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

    private fun scrollToItemByType(
        action: ScrollToItemByType
    ) {
        // Reads the list the adapter currently shows. If the adapter is not an
        // AsyncListDifferDelegationAdapter, the list is empty and nothing scrolls.
        val adapter = binding!!.productDetails.adapter as? AsyncListDifferDelegationAdapter<*>
        val items = adapter?.currentList?.toList().orEmpty()

        // Matches by exact runtime class, so a subclass of the requested type does not match.
        // Example: items [Header, Gallery, Reviews] with type Reviews::class gives index 2, and
        // that item is scrolled to the top with offset 0. No match gives -1 and no scroll.
        val index = items.indexOfFirst { it!!::class == action.type }
        if (index >= 0) {
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    private fun share(
        action: Share
    ) {
        // Shares only the URL as plain text. If sharing fails, a fixed error toast is shown.
        requireContext().shareText(
            text = action.url,
            onShareError = {
                showShortToast(requireContext().getString(R.string.appeal_message_send_error))
            }
        )
    }

    private fun showAddReviewPopup(
        action: ShowAddReviewPopup
    ) {
        // Shown in childFragmentManager, so the dialog belongs to this fragment.
        val dialogFragment = RateDialogFragment.newInstance(action.name, action.image)
        dialogFragment.show(childFragmentManager, RateDialogFragment::class.simpleName)
        // The extension registers on the dialog's parent manager, here childFragmentManager, with
        // the dialog as lifecycle owner, so the listener goes away with the dialog. toInt
        // truncates the rating: 4.0 gives 4 and 3.5 gives 3.
        dialogFragment.setFragmentResultListener("KEY_ON_CONTINUE_CLICK") { _, data ->
            viewModel.handleAction(
                OnContinueAddReviewClick(
                    name = action.name,
                    image = action.image,
                    rating = RateDialogFragment.getRating(data).toInt(),
                )
            )
        }
    }

    private fun showArAdvertisingOnboardingPopup(
        action: ShowArAdvertisingOnboardingPopup
    ) {
        // The only behavior passed in is a callback that sends OnPreviewArClick with the
        // AR_INFO_POPUP source.
        ArAdvertisingOnboardingBottomSheetDialog(requireContext()) {
            viewModel.handleAction(
                OnPreviewArClick(source = OnPreviewArClick.Source.AR_INFO_POPUP)
            )
        }
    }

    private fun showArInfoPopup(
        action: ShowArInfoPopup
    ) {
        // One sheet can send three results under separate keys: show instructions, open AR, or
        // close. Each key maps to its own action.
        val dialogFragment = ArInfoBS()
        dialogFragment.show(childFragmentManager, ArInfoBS::class.simpleName)
        dialogFragment.setFragmentResultListener(
            "SHOW_AR_INSTRUCTIONS_CLICK_KEY"
        ) { _, _ ->
            viewModel.handleAction(OnShowArInstructionsClick)
        }
        dialogFragment.setFragmentResultListener(
            "OPEN_AR_FROM_INFO_KEY",
        ) { _, _ ->
            viewModel.handleAction(OnPreviewArClick(source = OnPreviewArClick.Source.AR_INFO_POPUP))
        }
        dialogFragment.setFragmentResultListener(
            "CLOSE_AR_INFO_KEY"
        ) { _, _ ->
            viewModel.handleAction(OnCloseArInfoClick)
        }
    }

    private fun showArOnboardingPopup(
        action: ShowArOnboardingPopup
    ) {
        // isFirstOpen is passed through so the sheet can tell a first-time open from a repeat one.
        val dialogFragment = ArInstructionsBS.newInstance(action.isFirstOpen)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
        dialogFragment.setFragmentResultListener(
            "OPEN_AR_KEY",
        ) { _, _ ->
            viewModel.handleAction(OnPreviewArClick(source = OnPreviewArClick.Source.AR_INFO_POPUP))
        }
    }

    private fun showBaseItemsPopup(
        action: ShowBaseItemsPopup
    ) {
        // The basket item from the effect becomes the sheet's argument.
        val dialogFragment = SetBaseItemsDialogFragment.newInstance(action.basketItem)
        dialogFragment.show(childFragmentManager, SetBaseItemsDialogFragment::class.simpleName)
        dialogFragment.setFragmentResultListener("ON_OPEN_SET_BASE_CLICK") { _, data ->
            val id = SetBaseItemsDialogFragment.getArticul(data)
            // A result without an articul is ignored, so ToBaseSetClick always carries a non-null
            // id.
            if (id != null) {
                viewModel.handleAction(
                    ToBaseSetClick(articul = id)
                )
            }
        }
    }

    private fun showBnplInfoPopup(
        action: ShowBnplInfoPopup
    ) {
        // Both the BNPL system and its info bundle come unchanged from the effect.
        val dialogFragment = SplitPayInfoBS.newInstance(
            bnplSystem = action.bnplSystem,
            bnplInfoBundle = action.bnplInfoBundle,
        )
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
        dialogFragment.setFragmentResultListener("ON_LINK_CLICK_FROM_BNPL_KEY") { _, bundle ->
            val id = SplitPayInfoBS.getLink(bundle)
            // Only a non-null link is forwarded as OnLickFromBnplClick. A null result sends
            // nothing.
            if (id != null) {
                viewModel.handleAction(
                    OnLickFromBnplClick(link = id)
                )
            }
        }
    }

    private fun showCreditInfoPopup(
        action: ShowCreditInfoPopup
    ) {
        // Informational only: no result listener, so nothing comes back to the view model.
        val dialogFragment = CreditInfoBS.newInstance(action.creditId)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
    }

    private fun showDeliveryInformer(
        action: ShowDeliveryInformerPopup
    ) {
        // A plain BottomSheetDialog with no result path; closing it sends no action.
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        val dialogBinding = BottomDialogInfoBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The effect's description fills titleText, which is hidden when description is null or
        // empty. The effect's title fills messageText.
        dialogBinding.titleText.text = action.description.orEmpty()
        dialogBinding.titleText.isVisible = !action.description.isNullOrEmpty()
        dialogBinding.messageText.text = action.title
        dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showEyezoneInfoPopup(
        action: ShowEyezoneInfoPopup
    ) {
        // Connecting from this sheet sends OnEyezoneConnectClick with the "popup" source string.
        val dialogFragment = EyezoneInfoBS.newInstance(action.eyezon)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
        dialogFragment.setFragmentResultListener("KEY_ON_CONNECT_CLICK") { _, _ ->
            viewModel.handleAction(OnEyezoneConnectClick("popup"))
        }
    }

    private fun showGeoPopup(
        action: ShowGeoPopup
    ) {
        // Returns early if the popup is already visible, so repeated effects do not restart the
        // animation or change the title.
        val binding = binding!!
        if (binding.popupGeo.root.isVisible) return

        val transitionY = resources.getDimension(R.dimen.popup_geo_transition_y)

        // Starts the popup above its resting place by the same dimension hideGeoPopup uses, so the
        // slide-in mirrors the slide-out.
        binding.popupGeo.root.run {
            translationY = -transitionY
        }

        binding.popupGeo.tvTitle.text = action.title

        // Becomes visible when the animation starts and slides down to translationY 0.
        binding.popupGeo.root.animate()
            .translationY(0f)
            .setAnimatorListener(
                onAnimationStart = {
                    binding.popupGeo.root.isVisible = true
                }
            )

        // Both click listeners are set again on every show. "No" hides the popup here and asks the
        // view model to open location selection.
        binding.popupGeo.btnNo.setOnClickListener {
            hideGeoPopup(HideGeoPopup)
            viewModel.handleAction(OnSelectLocationCLick)
        }
        // "Yes" confirms the detected location as AUTOMATIC without hiding the popup here. Hiding
        // is left to a later HideGeoPopup effect.
        binding.popupGeo.btnYes.setOnClickListener {
            viewModel.handleAction(OnConfirmLocationClick(citySelectionType = CitySelectionType.AUTOMATIC))
        }
    }

    private fun showImageSlider(
        action: ShowImageSlider
    ) {
        // Each swipe's position is passed back through the effect's own onSwipe callback, not
        // through handleAction.
        buildImageSlider(
            images = action.images,
            startPosition = action.startPosition,
            onSwipe = { _, position -> action.onSwipe(position) },
        )
    }

    private fun showMattressHardnessPopup(
        action: ShowMattressHardnessPopup
    ) {
        // Takes no data from the effect and sends no result back.
        val dialog = MattressHardnessInfoBS.newInstance()
        dialog.show(childFragmentManager, dialog::class.simpleName)
    }

    private fun showMiniBannerPopup(
        action: ShowMiniBannerPopup
    ) {
        // A non-null link from the banner sheet is forwarded as OnLickFromMiniBannerClick; a null
        // link is ignored.
        val dialogFragment = MiniBannerBottomDialog.newInstance(action.data)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
        dialogFragment.setFragmentResultListener("ON_LINK_CLICK_KEY") { _, bundle ->
            val id = MiniBannerBottomDialog.getLink(bundle)
            if (id != null) {
                viewModel.handleAction(
                    OnLickFromMiniBannerClick(link = id)
                )
            }
        }
    }

    private fun showWarning(
        action: ShowWarning
    ) {
        // Inside repeatOnViewStarted the bar shows the message, waits 3000 ms in the coroutine,
        // then goes GONE. Each call runs its own block.
        repeatOnViewStarted {
            binding!!.warning.message.text = action.message
            binding!!.warning.root.show()
            delay(3_000)
            binding!!.warning.root.hideGone()
        }
    }

    private fun showPersonalPriceInfoPopup(arg: ShowPersonalPriceInfoPopup) {
        // The effect's bundle becomes the sheet's argument; no result is read back.
        val dialogFragment = PersonalPriceBSFragment.newInstance(arg.bundle)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
    }

    private fun showYtpHintPopup(
        action: ShowYTPHintPopup
    ) {
        // Shows the YTP hint text from the effect. The sheet is informational only.
        val dialog = YTPDetailsBS.newInstance(action.hint)
        dialog.show(childFragmentManager, dialog::class.simpleName)
    }

    private fun showProductCertificatesPopup(
        action: ShowProductCertificatesPopup
    ) {
        val dialogFragment = ProductCertificatesBS.newInstance(action.certificates)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
        // Only a non-null certificate link becomes OnCertificateDocumentClick. A missing link
        // sends nothing.
        dialogFragment.setFragmentResultListener("ON_CERTIFICATE_LINK_CLICK_KEY") { _, result ->
            val data = ProductCertificatesBS.getCertificateLink(result)

            if (data != null) {
                viewModel.handleAction(
                    OnCertificateDocumentClick(
                        url = data
                    )
                )
            }
        }
    }

    private fun showYandexBonusesPopup(
        action: ShowYandexBonusesPopup
    ) {
        // Takes no data from the effect and sends no result back.
        val dialogFragment = YandexBonusesInfoBS.newInstance()
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
    }

    private fun showRelatedProductsPopup(
        action: ShowRelatedProductsPopup
    ) {
        // PageType.ItemDetails tells the related-products sheet which screen opened it.
        val dialogFragment = RelatedProductsBottomSheetFragment.newInstance(
            product = action.product,
            screenType = PageType.ItemDetails,
        )
        dialogFragment.show(
            childFragmentManager,
            RelatedProductsBottomSheetFragment::class.simpleName
        )
        // The sheet's "to basket" result carries no data and maps directly to
        // ToBasketFromRelatedDialogClick.
        dialogFragment.setFragmentResultListener("ON_TO_BASKET_FROM_RELATED_DIALOG_CLICK_KEY") { _, _ ->
            viewModel.handleAction(
                ToBasketFromRelatedDialogClick
            )
        }
        // argsFrom may return null, and then nothing is sent. Otherwise its fields are copied one
        // for one into OnRelatedProductClick.
        dialogFragment.setFragmentResultListener("ON_RELATED_PRODUCT_CLICK") { _, bundle ->
            val args = RelatedProductsBottomSheetFragment.argsFrom(bundle)
            if (args != null) {
                viewModel.handleAction(
                    action = OnRelatedProductClick(
                        id = args.id,
                        articul = args.articul,
                        pinSource = args.pinSource,
                        blockName = args.blockName,
                        retailType = args.retailType,
                    )
                )
            }
        }
    }

    private fun showServicesInfoPopup(
        action: ShowServicesInfoPopup
    ) {
        val dialogFragment = ServicesBS.newInstance(action.services)
        dialogFragment.show(childFragmentManager, ServicesBS::class.simpleName)
        // Unlike the other sheets, a missing code, name or link does not suppress the action: each
        // becomes an empty string.
        dialogFragment.setFragmentResultListener("ON_SERVICE_CLICK_KEY") { _, data ->
            viewModel.handleAction(
                action = OnServiceClick(
                    code = ServicesBS.getCode(data) ?: "",
                    name = ServicesBS.getName(data) ?: "",
                    link = ServicesBS.getLink(data) ?: "",
                )
            )
        }
    }

    private fun showFavoriteSnack(
        action: ShowSnackFavoriteStatusChanged
    ) {
        // The snack stays for 3000 ms. Its link listener is replaced on every call, so the link
        // always refers to the product from the latest effect.
        binding!!.favoritesSnackView.show(3000L)
        binding!!.favoritesSnackView.setOnLinkClickListener {
            viewModel.handleAction(
                action = ToFavoritesClickFromSnack(item = action.product)
            )
        }
    }

    private fun showSelectLocationPopup(
        action: ShowSelectLocationPopup
    ) {
        // A fixed tag and request key are used. Because the tag is a string literal rather than a
        // class name, any change to it must also change every lookup by tag.
        val dialogFragment = LocationSelectDialogFragment.newInstance(action.cities)
        dialogFragment.show(childFragmentManager, "LocationSelectDialogFragment")
        dialogFragment.setFragmentResultListener(
            requestKey = "LocationSelectDialogFragmentKey"
        ) { _, resultBundle ->
            viewModel.handleAction(
                action = OnConfirmLocationClick(
                    locationsId = resultBundle.getString("location_id"),
                    citySelectionType = CitySelectionType.MANUAL
                )
            )
        }
    }

    private fun showSpecialPropertyPopup(
        action: ShowSpecialPropertyPopup
    ) {
        // The effect's special property becomes the sheet's argument.
        val dialogFragment = SpecialPropertyDetailsBS.newInstance(action.specialPropery)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
        dialogFragment.setFragmentResultListener("KEY_ON_URL_CLICK") { _, result ->
            val article = SpecialPropertyDetailsBS.getUrl(result)
            // Only a non-null URL becomes OnLinkClickFromSpecialProperty.
            if (article != null) {
                viewModel.handleAction(
                    OnLinkClickFromSpecialProperty(link = article)
                )
            }
        }
    }

    private fun showSuitablePopup(
        action: ShowSuitablePopup
    ) {
        // The product and pageType from the effect both go to the sheet.
        val dialogFragment = SuitableDialogBS.newInstance(action.product, action.pageType)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
        // All four values are sent as read, including nulls; no field is required before
        // OnProductClick is sent.
        dialogFragment.setFragmentResultListener("ON_PRODUCT_CLICK_KEY") { _, data ->
            val id = SuitableDialogBS.getId(data)
            val articul = SuitableDialogBS.getArticul(data)
            val blockName = SuitableDialogBS.getBlockName(data)
            val pinSource = SuitableDialogBS.getPinSource(data)
            viewModel.handleAction(
                action = OnProductClick(
                    articul,
                    id,
                    blockName = blockName,
                    pinSource = pinSource,
                )
            )
        }
    }

    private fun showTagDetailsPopup(
        action: ShowTagDetailsPopup
    ) {
        // The tag parameters arrive as a ready-made bundle from the effect.
        val dialogFragment = TagDetailsBS.newInstance(action.tagParamsBundle)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
        dialogFragment.setFragmentResultListener("ON_LINK_CLICK_FROM_TAG_DETAILS_KEY") { _, bundle ->
            val id = TagDetailsBS.getLinkFromResult(bundle)
            // Only a non-null link becomes OnLickFromTagDetailsClick.
            if (id != null) {
                viewModel.handleAction(
                    OnLickFromTagDetailsClick(link = id)
                )
            }
        }
    }

    private fun showToast(
        toast: ShowToastWithResId
    ) {
        // The effect carries a string resource id, which is resolved here against this fragment's
        // resources.
        showShortToast(getString(toast.resId))
    }

    private fun switchTabToCart(
        action: SwitchTabToCart
    ) {
        // Switches the parent's tab to the id from getSecondTabId, passing the "FAKE_CLICK"
        // string.
        parentBaseFragment.switchTab(getSecondTabId(), "FAKE_CLICK")
    }

    private fun toBasket(
        action: ToBasket
    ) {
        // Same tab switch as switchTabToCart, with the same id and "FAKE_CLICK" string.
        parentBaseFragment.switchTab(getSecondTabId(), "FAKE_CLICK")
    }

    // -------------------------------------------------------------------------
    // Menu
    // -------------------------------------------------------------------------

    private fun setupMenu() {
        // Inflates only while the toolbar menu is empty, so calling this again on the same toolbar
        // does not add duplicate items.
        if (binding!!.toolbar.menu.size().isNullOrZero()) {
            binding!!.toolbar.inflateMenu(R.menu.menu_product_details_kt3)
            // Kept so updateHeaderIcon can swap the favorite icon whenever a Content state
            // arrives.
            favoriteMenuItem = binding!!.toolbar.menu.findItem(R.id.action_to_favorites)
            binding!!.toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Share and favorite each map to one action. The view model decides the
                    // favorite toggle and reports the new icon through HeaderState.
                    R.id.action_share -> viewModel.handleAction(OnShareClick)
                    R.id.action_to_favorites -> viewModel.handleAction(OnMainProductFavoriteClick)
                }
                // Every menu click is reported as handled, including ids not matched above.
                true
            }
        }
    }

    // -------------------------------------------------------------------------
    // Setup UI
    // -------------------------------------------------------------------------

    private fun setupRecyclerView() {
        // The lazily created adapter is reused, so its action callback stays the same across
        // calls.
        binding!!.productDetails.adapter = adapter
        // Each call adds another decoration instance, so this should run once per view.
        binding!!.productDetails.addItemDecoration(ProductDetailsItemDecoration(requireContext()))
        // Every scroll reports the last visible adapter position, which can be
        // RecyclerView.NO_POSITION (-1) when nothing is laid out.
        binding!!.productDetails.setOnScrollListener { _, _, _ ->
            viewModel.handleAction(
                action = OnScreenScroll(
                    position = layoutManager.findLastVisibleItemPosition(),
                )
            )
        }
    }

    private fun setupSearch() {
        // Starts with no query. The text is filled in afterwards by observeSearchQuery, and
        // opening or closing search is forwarded as OnSearchClick and OnSearchCleared.
        binding!!.toolbar.configureSearch(
            isSearchButtonEnabled = true,
            searchQuery = null,
            onSearchClicked = {
                viewModel.handleAction(OnSearchClick)
            },
            onSearchClosed = {
                viewModel.handleAction(OnSearchCleared)
            },
        )
    }

    private fun setupToolbar() {
        // The toolbar back button sends the same OnBackPressed as system back, so both follow one
        // navigation path.
        binding!!.toolbar.configure(
            backButtonVisible = true,
            backButtonListener = {
                viewModel.handleAction(OnBackPressed)
            },
            customNavIcon = R.drawable.ic_back_kt3,
        )
    }

    companion object {
        /**
         * Stores args under "ARGS", the key that the args property reads back with
         * requireArguments.
         */
        fun newInstance(args: ProductDetailsArgs): ProductDetailsMVVMFragment {
            val fragment = ProductDetailsMVVMFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGS", args)
            fragment.arguments = bundle
            return fragment
        }
    }
}
