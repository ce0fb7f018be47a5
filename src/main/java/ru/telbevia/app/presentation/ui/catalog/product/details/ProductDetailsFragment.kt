/*
 * Shows a product's details page. onCreate builds a DI component from the fragment arguments and
 * injects into the fragment. The view then sets up the recycler list, the toolbar with search plus
 * share and favourite items, a geo popup, a footer and a stream button. The presenter drives the
 * screen by calling the ProductDetailsView methods here: body items, favourite icon, footer,
 * progress, errors, popups and bottom sheets. User gestures return as presenter calls, or as
 * UiActions from the adapter. binding exists only between onCreateView and onDestroyView, so most
 * view methods skip their work when it is null. Opening AR goes through a camera permission check
 * that stores the pending link.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltazo.sdkv2.EyezonSDKActivity
import com.caltazo.sdkv2.EyezonSDKData
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.databinding.BottomPromoInfoBinding
import ru.telbevia.app.databinding.FragmentProductDetailsBinding
import ru.telbevia.app.domain.screens.catalog.product.details.ArInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsView
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.ProductDetailsAdapterDelegate
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.ProductDetailsItemDecoration
import ru.telbevia.app.presentation.ui.catalog.product.nested.ar.ArAdvertisingOnboardingBottomSheetDialog
import ru.telbevia.app.presentation.ui.catalog.product.nested.ar.ArInstructionsBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.minibanner.MiniBannerBottomDialog
import ru.telbevia.app.presentation.ui.catalog.product.nested.personal_price.PersonalPriceBSFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.RateDialogFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.set.baseitems.SetBaseItemsDialogFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.special_property.SpecialPropertyDetailsBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.home.locationselectdialog.LocationSelectDialogFragment
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.app.presentation.utills.extension.repeatOnViewStarted
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.dialPhone
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.shareText
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.NavigateFrom
import ru.telbevia.insets.applyInsets

/**
 * The MVP product screen: the same layout as [ProductDetailsMVVMFragment], driven by
 * [ProductDetailsPresenter] through [ProductDetailsView].
 */
class ProductDetailsFragment : BaseFragment(), ProductDetailsView {

    @InjectPresenter
    lateinit var presenter: ProductDetailsPresenter

    @Inject
    lateinit var resourceManager: ResourceManager

    /**
     * Used only by openDeeplink, which passes this fragment to it.
     */
    @Inject
    lateinit var deeplinkService: DeeplinkService

    /**
     * Hands Moxy the current value of presenter instead of building a new one. Reading it before
     * anything has assigned it throws UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    fun providePresenter(): ProductDetailsPresenter = presenter

    /**
     * Non-null only between onCreateView and onDestroyView. Methods the presenter may call while
     * no view exists read it with ?. or return early.
     */
    private var binding: FragmentProductDetailsBinding? = null
    /**
     * Looked up once when the menu is inflated in onViewCreated and cleared in onDestroyView.
     * updateHeader does nothing while it is null.
     */
    private var favoriteMenuItem: MenuItem? = null

    /**
     * Resolved on the first scroll call through binding!!, so that call needs a live view. The as
     * cast throws ClassCastException if the list's layout manager is not a LinearLayoutManager.
     */
    private val layoutManager by lazy { binding!!.productDetails.layoutManager as LinearLayoutManager }

    /**
     * Created on first access in onViewCreated. Every UiAction that the list items emit goes
     * straight to presenter.onUiAction.
     */
    private val adapter by lazy {
        ProductDetailsAdapterDelegate.newInstance { action -> presenter.onUiAction(action) }
    }

    /** The AR link waiting for the camera permission result. */
    private var pendingPreviewAr: String? = null

    /**
     * Created when the fragment is constructed. On grant it opens the AR link that
     * checkCameraPermission saved in pendingPreviewAr, and does nothing if none was saved. Any
     * other result shows a toast saying AR needs the camera.
     */
    private val cameraPermissionLauncher = requestPermissionsForFragment(
        arrayOf(Manifest.permission.CAMERA),
        eventGranted = { pendingPreviewAr?.let { launchAr(it) } },
        eventElse = { showShortToast(R.string.product_details_ar_for_this_fun_need_camera) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so Moxy's providePresenter finds the presenter set.
        val arguments = requireArguments()
        // Absent discount id, articul and product id become empty strings through orEmpty, while
        // the other strings stay null, and a missing navigateFrom falls back to
        // NavigateFrom.OTHER. ARG_SOURCE feeds source, origin and last screen source alike,
        // ARG_BLOCK_NAME feeds the retail source, and the 360 model is always set to null.
        App.appComponent.getProductDetailsBuilder()
            .setRouter(router)
            .setDiscountId(arguments.getString(ARG_DISCOUNT_ID).orEmpty())
            .setArticul(arguments.getString(ARG_ARTICUL).orEmpty())
            .setProductId(arguments.getString(ARG_PRODUCT_ID).orEmpty())
            .setAction(arguments.getString(ARG_ACTION))
            .setActionId(arguments.getString(ARG_ACTION_ID))
            .setNavigateFrom(arguments.getParcelable<NavigateFrom>(ARG_NAVIGATE_FROM) ?: NavigateFrom.OTHER)
            .setSearchQuery(arguments.getString(ARG_SEARCH_QUERY))
            .setMarkupId(arguments.getString(ARG_MARKUP_ID))
            .setPinSource(arguments.getString(ARG_PIN_SOURCE))
            .setBlockId(arguments.getString(ARG_BLOCK_ID))
            .setBannerBlockId(arguments.getString(ARG_BANNER_BLOCK_ID))
            .setRetailSource(arguments.getString(ARG_BLOCK_NAME))
            .setOpenView360Model(null)
            .setSource(arguments.getString(ARG_SOURCE))
            .setRetailRocketType(arguments.getSerializable(ARG_RETAIL_BLOCK) as? RetailRocketType)
            .setOrigin(arguments.getString(ARG_SOURCE))
            .setLastScreenSource(arguments.getString(ARG_SOURCE))
            .setBannerBlockName(arguments.getString(ARG_BANNER_BLOCK_NAME))
            .build()
            .injectProductDetails(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Stores the inflated binding for the later lifecycle methods. The view is not attached to
     * container here, because the fragment manager attaches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentProductDetailsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local non-null copy; onViewCreated runs after onCreateView has set binding.
        val binding = binding!!
        binding.productDetails.adapter = adapter
        binding.productDetails.addItemDecoration(ProductDetailsItemDecoration(requireContext()))
        binding.toolbar.configure(backButtonListener = { presenter.onBackPressed() })
        binding.toolbar.configureSearch(
            isSearchButtonEnabled = true,
            searchQuery = null,
            onSearchClicked = { presenter.onSearchClick() },
            onSearchClosed = { presenter.onSearchCleared() },
        )
        // The menu is inflated only when the toolbar has no items yet, so a toolbar that already
        // has a menu gets no second copy. The favourite item lookup and the click listener are
        // also set up only on this path.
        if (binding.toolbar.menu.size().isNullOrZero()) {
            binding.toolbar.inflateMenu(R.menu.menu_product_details_kt3)
            favoriteMenuItem = binding.toolbar.menu.findItem(R.id.action_to_favorites)
            binding.toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_share -> shareProduct()
                    R.id.action_to_favorites -> presenter.onFavoriteClick()
                }
                // Returning true marks every menu click as handled, including clicks on items
                // other than share and favourite.
                true
            }
        }
        binding.toStreamButton.setOnClickListener { presenter.onStreamButtonClick() }
    }

    /**
     * Both view references are dropped before super, so nothing keeps the destroyed view alive.
     * Later presenter calls see null and skip their work.
     */
    override fun onDestroyView() {
        binding = null
        favoriteMenuItem = null
        super.onDestroyView()
    }

    /**
     * Back is always consumed here. The presenter decides what back does, the same path the
     * toolbar arrow takes.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * binding!! requires the view to exist when the base class calls setupInsets. The toolbar is
     * padded by the status bar height, while the geo popup is moved down by a top margin of the
     * same height.
     */
    override fun setupInsets() {
        binding!!.toolbar.applyInsets {
            type(statusBars = true) { padding(top = true) }
        }
        binding!!.popupGeo.root.applyInsets {
            type(statusBars = true) { margin(top = true) }
        }
    }

    /** The parent tab container, for callers outside this class (the footer's "to cart"). */
    fun getBaseFragmentFrom(): BaseFragment = parentBaseFragment

    /**
     * Returns a new lambda on each call. The lambda reads currentProduct when it runs, not when it
     * is created, and dials only if the product's discount data has a manager phone.
     */
    fun footerAction1(): () -> Unit = {
        presenter.currentProduct?.discountData?.managerPhone?.let { requireContext().dialPhone(number = it) }
    }

    /**
     * Like footerAction1, the result is a lambda that reaches the presenter only when invoked.
     */
    fun footerAction2(): () -> Unit = { presenter.onRecordFormConsultationClick() }

    fun footerAction3(): () -> Unit = { presenter.onAddToCartClick() }

    private fun shareProduct() {
        // With no current product or no URL, the share item does nothing. If sharing cannot be
        // started, a toast reports the error.
        val url = presenter.currentProduct?.url ?: return
        requireContext().shareText(
            text = url,
            onShareError = { showShortToast(R.string.appeal_message_send_error) }
        )
    }

    /**
     * Returns early when there is no view or the popup is already visible, so repeated calls
     * neither reset the text nor restart the slide. The popup starts shifted up by
     * popup_geo_transition_y and animates to 0; for example, with a 100 px dimension it starts at
     * -100 and slides down to 0.
     */
    override fun showGeoPopup(cityName: String) {
        val binding = binding ?: return
        if (binding.popupGeo.root.isVisible) return
        binding.popupGeo.tvCityName.text = cityName
        // The no button hides the popup first and then asks the presenter to open the location
        // picker. The yes button confirms with a null location id, unlike the picker dialog, which
        // passes the chosen id.
        binding.popupGeo.btnNo.setOnClickListener {
            hideGeoPopup()
            presenter.onSelectLocationClick()
        }
        binding.popupGeo.btnYes.setOnClickListener { presenter.onConfirmLocationClick(null) }
        val transitionY = resources.getDimension(R.dimen.popup_geo_transition_y)
        binding.popupGeo.root.translationY = -transitionY
        binding.popupGeo.root.isVisible = true
        binding.popupGeo.root.animate().translationY(0f)
    }

    /**
     * Returns early when the popup is already gone. The view is hidden only in the end action
     * after it slides up. That action reads this.binding again because the view may be destroyed
     * before the animation ends.
     */
    override fun hideGeoPopup() {
        val binding = binding ?: return
        if (binding.popupGeo.root.isGone) return
        val transitionY = resources.getDimension(R.dimen.popup_geo_transition_y)
        binding.popupGeo.root.animate()
            .translationY(-transitionY)
            .withEndAction { this.binding?.popupGeo?.root?.isVisible = false }
    }

    /**
     * Entries that are not ShopLocationModel are dropped before the dialog is built. The result
     * listener is registered on the dialog fragment under LocationSelectDialogFragmentKey. The
     * chosen id goes to onConfirmLocationClick, or null when the bundle has no location_id.
     */
    override fun showSelectLocationDialog(cities: List<*>) {
        val dialogFragment = LocationSelectDialogFragment.newInstance(cities.filterIsInstance<ShopLocationModel>())
        dialogFragment.show(childFragmentManager, "LocationSelectDialogFragment")
        dialogFragment.setFragmentResultListener("LocationSelectDialogFragmentKey") { _, resultBundle ->
            presenter.onConfirmLocationClick(resultBundle.getString("location_id"))
        }
    }

    /**
     * Swaps the heart icon. Before the menu exists, or after the view is gone, the call does
     * nothing and the state is not kept for later.
     */
    override fun updateHeader(isFavorite: Boolean) {
        val favoriteMenuItem = favoriteMenuItem ?: return
        favoriteMenuItem.icon = requireContext().getDrawableCompat(
            if (isFavorite) R.drawable.ic_favorite_active_kt3 else R.drawable.ic_favorite_disabled_kt3
        )
    }

    /**
     * Items that are not Diffable are dropped silently before the list is submitted to the
     * adapter.
     */
    override fun updateBody(productDetails: List<*>) {
        adapter.submitItems(productDetails.filterIsInstance<Diffable<*>>())
    }

    /**
     * Each call sets new footer content built from the given state, the product and this fragment,
     * then shows the footer. Without a view nothing happens.
     */
    override fun updateFooter(footerState: FooterState, product: Product) {
        val binding = binding ?: return
        binding.buttonsFooter.setContent {
            UpdateFooterContent(footerState, this, product).Content()
        }
        binding.buttonsFooter.show()
    }

    override fun updateSearchQuery(query: String) {
        binding?.toolbar?.setSearchQuery(query)
    }

    override fun showProgress() {
        binding?.progress?.root?.show()
    }

    override fun hideProgress() {
        binding?.progress?.root?.hideGone()
    }

    override fun showError(message: String) {
        // The warning stays up for 3 000 ms and is then hidden again.
        repeatOnViewStarted {
            // Every binding access uses ?., because the view may be destroyed during the delay.
            binding?.warning?.message?.text = message
            binding?.warning?.root?.show()
            delay(3_000)
            binding?.warning?.root?.hideGone()
        }
    }

    override fun showToast(message: Int) {
        showShortToast(message)
    }

    /**
     * The snack stays for 3000 ms with the product name as its subtitle. Its link click sends the
     * five values captured from this call back to the presenter.
     */
    override fun showSnack(articul: String, productId: String, productName: String, categoryId: String, categoryTitle: String) {
        val binding = binding ?: return
        binding.favoritesSnackView.show(3000L, subtitle = productName)
        binding.favoritesSnackView.setOnLinkClickListener {
            presenter.onFavoritesSnackClick(articul, productId, productName, categoryId, categoryTitle)
        }
    }

    /**
     * Opens AR at once when the camera permission is already granted. Otherwise it saves the link
     * for the launcher callback, which opens it only if the permission is granted.
     */
    override fun checkCameraPermission(previewAr: String) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            launchAr(previewAr)
        } else {
            // A later request overwrites the stored link, so only the newest link is opened on
            // grant.
            pendingPreviewAr = previewAr
            cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    /**
     * Returns when the fragment has no activity. Exceptions thrown by ensureArInstalled or by
     * starting the scene viewer are caught and shown as a toast. The interactor's callback shows
     * the localized message, which is empty when the error is not an Exception or has no message.
     * When AR services are missing, only a toast appears.
     */
    private fun launchAr(previewAr: String) {
        val activity = activity ?: return
        val interactor = ArInteractor(activity)
        interactor.setCallback { exception ->
            showShortToast((exception as? Exception)?.localizedMessage.orEmpty())
        }
        try {
            if (interactor.ensureArInstalled()) {
                startActivity(interactor.buildSceneViewerIntent(previewAr))
            } else {
                showShortToast(R.string.ar_exception_install_services)
            }
        } catch (failure: Exception) {
            showShortToast(failure.localizedMessage.orEmpty())
        }
    }

    /**
     * The dialog's callback leads into checkCameraPermission with the same link, so AR opens only
     * after the permission step.
     */
    override fun showArAdvertisingOnboardingDialog(previewAr: String) {
        ArAdvertisingOnboardingBottomSheetDialog(requireContext()) {
            checkCameraPermission(previewAr)
        }
    }

    /**
     * When the instructions sheet posts a result under OPEN_AR_KEY, the presenter is asked to
     * start the AR preview. The result payload is ignored.
     */
    override fun showArInstructionsOnboardingDialog(isFirstOpen: Boolean) {
        val dialogFragment = ArInstructionsBS.newInstance(isFirstOpen)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
        dialogFragment.setFragmentResultListener("OPEN_AR_KEY") { _, _ ->
            presenter.onPreviewArClick()
        }
    }

    override fun openDeeplink() {
        deeplinkService.openDeeplink(this)
    }

    /**
     * The rating read from the dialog's result is converted with toInt and sent along with the
     * same name and image that opened the dialog.
     */
    override fun showReviewDialog(name: String, image: String) {
        val dialogFragment = RateDialogFragment.newInstance(name, image)
        dialogFragment.show(childFragmentManager, RateDialogFragment::class.simpleName)
        dialogFragment.setFragmentResultListener(RateDialogFragment.KEY_ON_CONTINUE_CLICK) { _, data ->
            presenter.onContinueAddReviewClick(name, image, RateDialogFragment.getRating(data).toInt())
        }
    }

    /**
     * The description formats the promo's start and end dates into promo_info_description. The
     * apply button only dismisses the sheet.
     */
    override fun showPromoInfoBottomSheet(promo: Product.Promo) {
        val dialogBinding = BottomPromoInfoBinding.inflate(layoutInflater)
        dialogBinding.titleText.text = promo.title
        dialogBinding.descriptionText.text = getString(R.string.promo_info_description, promo.dateFrom, promo.dateTo)
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.applyButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Shows nothing itself; it hands the promo back to the presenter's onPlusServicePromoClick.
     */
    override fun showPlusServicePromoInfoBottomSheet(promo: Product.Promo) {
        presenter.onPlusServicePromoClick(promo)
    }

    override fun showPromoProductsWasAddedToBasket() {
        showShortToast(R.string.product_details_promo_products_added)
    }

    /**
     * Null data is ignored; otherwise the Eyezon SDK activity starts with it.
     */
    override fun openEyezon(data: EyezonSDKData?) {
        data ?: return
        startActivity(EyezonSDKActivity.createIntent(requireContext(), data))
    }

    override fun showStreamButton() {
        binding?.toStreamButton?.isGone = false
    }

    override fun hideStreamButton() {
        binding?.toStreamButton?.isGone = true
    }

    /**
     * Places the item at position at the top of the list, with an offset of 0.
     */
    override fun scrollToPosition(position: Int) {
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Finds the first item whose runtime class equals itemClass exactly, so subclasses do not
     * match. When no item matches, or the adapter is not an AsyncListDifferDelegationAdapter,
     * index is -1 and nothing scrolls.
     */
    override fun scrollToItemByType(itemClass: KClass<*>) {
        val adapter = binding?.productDetails?.adapter as? AsyncListDifferDelegationAdapter<*>
        val index = adapter?.currentList.orEmpty().indexOfFirst { it != null && it::class == itemClass }
        if (index >= 0) {
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    override fun showMiniBannerDetails(miniBanner: Product.MiniBanner) {
        val dialogFragment = MiniBannerBottomDialog.newInstance(miniBanner)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
    }

    /**
     * A null set is ignored and no sheet opens.
     */
    override fun openSetBaseItemsBSheet(set: Product.Set?) {
        set ?: return
        val dialogFragment = SetBaseItemsDialogFragment.newInstance(set)
        dialogFragment.show(childFragmentManager, SetBaseItemsDialogFragment::class.simpleName)
    }

    /**
     * Both the suitable and the related products sheets are opened with PageType.ItemDetails as
     * their page type.
     */
    override fun showSuitablePopup(product: Product) {
        SuitableDialogBS.newInstance(product, PageType.ItemDetails)
            .show(childFragmentManager, SuitableDialogBS::class.simpleName)
    }

    override fun showRelatedProductsView(product: ProductSmall) {
        RelatedProductsBottomSheetFragment.newInstance(product, PageType.ItemDetails)
            .show(childFragmentManager, RelatedProductsBottomSheetFragment::class.simpleName)
    }

    override fun showSpecialPropertyDetails(specialProperty: Product.SpecialProperty) {
        val dialogFragment = SpecialPropertyDetailsBS.newInstance(specialProperty)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
    }

    override fun showPersonalPriceInfoBS(bundle: PersonalPriceBSFragment.Companion.PersonalPriceInfoBundle) {
        val dialogFragment = PersonalPriceBSFragment.newInstance(bundle)
        dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
    }

    /**
     * Keys of the arguments bundle. newInstance writes them and onCreate reads them, so both must
     * use the same constants.
     */
    companion object {
        private const val ARG_ARTICUL = "articul"
        private const val ARG_PRODUCT_ID = "product_id"
        private const val ARG_DISCOUNT_ID = "ARG_DISCOUNT_ID"
        private const val ARG_SOURCE = "ARG_SOURCE"
        private const val ARG_RETAIL_BLOCK = "ARG_RETAIL_BLOCK"
        private const val ARG_PIN_SOURCE = "ARG_PIN_SOURCE"
        private const val ARG_BLOCK_NAME = "ARG_BLOCK_NAME"
        private const val ARG_MARKUP_ID = "ARG_MARKUP_ID"
        private const val ARG_BLOCK_ID = "ARG_BLOCK_ID"
        private const val ARG_NAVIGATE_FROM = "ARG_NAVIGATE_FROM"
        private const val ARG_SEARCH_QUERY = "ARG_SEARCH_QUERY"
        private const val ARG_ACTION = "ARG_ACTION"
        private const val ARG_ACTION_ID = "ARG_ACTION_ID"
        private const val ARG_BANNER_BLOCK_ID = "ARG_BANNER_BLOCK_ID"
        private const val ARG_BANNER_BLOCK_NAME = "ARG_BANNER_BLOCK_NAME"

        /**
         * Stores every argument as given, nulls included. The Serializable and Parcelable puts for
         * retailBlock and navigateFrom match the getSerializable and getParcelable reads in
         * onCreate.
         */
        fun newInstance(
            articul: String?,
            productId: String?,
            discountId: String?,
            source: String?,
            retailBlock: RetailRocketType?,
            pinSource: String?,
            blockName: String?,
            markupId: String?,
            blockId: String?,
            navigateFrom: NavigateFrom?,
            searchQuery: String?,
            action: String? = null,
            actionId: String? = null,
            bannerBlockId: String? = null,
            bannerBlockName: String? = null,
        ): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            val bundle = Bundle()
            bundle.putString(ARG_ARTICUL, articul)
            bundle.putString(ARG_PRODUCT_ID, productId)
            bundle.putString(ARG_DISCOUNT_ID, discountId)
            bundle.putString(ARG_SOURCE, source)
            bundle.putSerializable(ARG_RETAIL_BLOCK, retailBlock)
            bundle.putString(ARG_PIN_SOURCE, pinSource)
            bundle.putString(ARG_BLOCK_NAME, blockName)
            bundle.putString(ARG_MARKUP_ID, markupId)
            bundle.putString(ARG_BLOCK_ID, blockId)
            bundle.putParcelable(ARG_NAVIGATE_FROM, navigateFrom)
            bundle.putString(ARG_SEARCH_QUERY, searchQuery)
            bundle.putString(ARG_ACTION, action)
            bundle.putString(ARG_ACTION_ID, actionId)
            bundle.putString(ARG_BANNER_BLOCK_ID, bannerBlockId)
            bundle.putString(ARG_BANNER_BLOCK_NAME, bannerBlockName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
