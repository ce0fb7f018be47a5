/*
 * Shows a bottom-sheet dialog for one product with its quantity controls and a list of related
 * products, backed by RelatedProductsPresenter through Moxy. The product and page type come from
 * the arguments bundle built by newInstance. onCreate reads them and configures the component, and
 * onCreateDialog inflates the binding and binds the product. The presenter calls back through the
 * RelatedProductsView methods to fill or hide the list and toggle loaders. Clicks go to the
 * presenter, to the parent fragment's RelatedProductsSheetCallback, or out as fragment results,
 * and every close goes through dialog cancel so onCancel runs.
 */
package ru.telbevia.app.presentation.ui.catalog.relatedproducts

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.parcelize.Parcelize
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomRelatedProductsBinding
import ru.telbevia.app.presentation.mvp.catalog.relatedproducts.RelatedProductsPresenter
import ru.telbevia.app.presentation.mvp.catalog.relatedproducts.RelatedProductsView
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.animateTranslationY
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setMargins
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

class RelatedProductsBottomSheetFragment
	: MvpAppCompatDialogFragment(), RelatedProductsView, View.OnClickListener {

	// Set in onCreateDialog and cleared in onDestroyView, so the binding getter throws if it is
	// read outside that span.
	private var _binding: BottomRelatedProductsBinding? = null

	private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
	private var bottomSheetDialog: Dialog? = null
	private var product: ProductSmall? = null
	private var pageType: PageType? = null
	private val binding get() = _binding!!

	@InjectPresenter
	lateinit var presenter: RelatedProductsPresenter

	@ProvidePresenter
	fun providePresenter(): RelatedProductsPresenter {
		// Returns the field as it stands; onCreate calls the component's inject(this) before
		// super.onCreate, which is where Moxy asks for the presenter.
		return presenter
	}

	private val adapter by lazy(LazyThreadSafetyMode.NONE) {
		// An item click reports the product both to the parent callback and as a REQUEST_KEY
		// fragment result with the same values, then cancels the sheet, which also triggers
		// onSheetClosed through onCancel.
		RelatedProductsAdapter(
			onItemQuantityClick = { product, quantityIncreased->
				presenter.changeProductQuantity(
					product,
					blockName = binding.blockName.text.toString(),
					removeCartItem = quantityIncreased,
					fromAdapter = true
				)
			},
			onItemClicked = { articul, id ->
				val retailRocketType = RetailRocketType.BUY_WITH_THIS_PRODUCT_CART_POPUP
				val blockName = binding.blockName.text.toString()
				getCallback()?.onProductClicked(
					articul = articul.orEmpty(),
					id = id,
					pinSource = retailRocketType.operation,
					blockName = blockName,
					retailType = retailRocketType
				)
				setFragmentResult(
					REQUEST_KEY,
					bundleOf(
						RELATED_PRODUCT_ARG_KEY to RelatedProductArgs(
							articul = articul,
							id = id,
							pinSource = retailRocketType.operation,
							blockName = blockName,
							retailType = retailRocketType
						)
					)
				)
				dialog?.cancel()
			}
		)
	}

	// Returns null before the dialog exists or when the sheet container is not a FrameLayout.
	private fun getBottomSheetLayout(): FrameLayout? {
		return (bottomSheetDialog as? BottomSheetDialog)?.findViewById<View>(
			com.google.android.material.R.id.design_bottom_sheet
		) as? FrameLayout
	}

	// Null when the sheet is shown without a parent fragment or the parent does not implement the
	// callback, and then every callback call is skipped.
	private fun getCallback(): RelatedProductsSheetCallback? = parentFragment as? RelatedProductsSheetCallback

	private fun bindProductInfo() {
		binding.apply {
			productName.text = product?.name ?: ""
			product?.size?.let {
				productSizes.text = root.context.getString(R.string.bottom_sheet_related_products_product_size_title, it)
			}
			productPrice.text = root.context.getString(
				R.string.item_product_price, product?.prices?.new?.formatNumberRu()
			)
			productOldPrice.text = root.context.getString(
				R.string.item_product_price, product?.prices?.old?.formatNumberRu()
			)
			productOldPrice.paintFlags = productOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
			// The struck-through old price shows only when it differs from the new price.
			productOldPrice.setVisibleOrGone(product?.prices?.new != product?.prices?.old)
			productQuantity.text = product?.quantity.toString()
			product?.color?.let {
				productStatus.text = getString(R.string.bottom_sheet_related_products_product_color_title, it)
			}
			product?.image.let { imageUrl ->
				val imageLoader = Coil.imageLoader(productImage.context)
				val request = ImageRequest.Builder(productImage.context)
					.data(imageUrl)
					.target(productImage)
					.build()
				imageLoader.enqueue(request)
			}
			// Listeners are attached each time the product is bound, which happens once per
			// created dialog.
			setClickListeners()
		}
	}

	private fun setClickListeners() {
		binding.apply {
			continueShopping.setOnClickListener(this@RelatedProductsBottomSheetFragment)
			toBasket.setOnClickListener(this@RelatedProductsBottomSheetFragment)
			productMinus.setOnClickListener(this@RelatedProductsBottomSheetFragment)
			productPlus.setOnClickListener(this@RelatedProductsBottomSheetFragment)
			closeButton.setOnClickListener(this@RelatedProductsBottomSheetFragment)
		}
	}

	override fun applyData(products: List<ProductSmall>) {
		binding.run {
			// An empty list slides the sheet down by the list container's height over 500 ms and
			// hides the container when the animation ends, leaving only the product card.
			if (products.isEmpty()) {
				getBottomSheetLayout()?.let { layout ->
					layout.animateTranslationY(
						durationMillis = 500L,
						startPoint = layout.translationY,
						endPoint = productsContainer.height.toFloat(),
						animatorListener = object : Animator.AnimatorListener {
							override fun onAnimationCancel(animation: Animator) = Unit
							override fun onAnimationEnd(animation: Animator) = productsContainer.makeInvisible()
							override fun onAnimationRepeat(animation: Animator) = Unit
							override fun onAnimationStart(animation: Animator) = Unit
						}
					)
				}
				// Density times 12 and 8, truncated to whole pixels; at density 3.0 that is 36 px
				// bottom and 24 px sides.
				productContainer.setMargins(
					bottom = (Utils.getDensity() * 12).toInt(),
					start = (Utils.getDensity() * 8).toInt(),
					end = (Utils.getDensity() * 8).toInt()
				)
			} else {
				// The page size is logged only for a non-empty list.
				presenter.logPageAmount(products.size)
				productsRecycler.run {
					// The adapter is attached here on the first non-empty result; updateData later
					// only submits new lists to it.
					adapter = this@RelatedProductsBottomSheetFragment.adapter.apply { submitList(products) }
				}
			}
		}
	}

	override fun updateData(products: List<ProductSmall>, quantity: Int) {
		adapter.submitList(products)
		binding.productQuantity.text = quantity.toString()
		// Keeps the cached product's quantity in step with the label so the next plus or minus
		// click starts from the new value.
		product?.quantity = quantity
	}

	override fun hideAddToBasketLoading() {
		binding.run {
			productQuantity.show()
			progressQuantity.hideGone()
		}
	}

	override fun hideSkeletonLoading() {
		binding.shimmerLoading.root.hideGone()
	}

	override fun showAddToBasketLoading() {
		binding.run {
			// Invisible rather than gone, so the progress indicator takes the label's place
			// without shifting the layout.
			productQuantity.makeInvisible()
			progressQuantity.show()
		}
	}

	override fun hideProgressLoading() {
		adapter.hideProgressLoading()
	}

	override fun showError(error: String) {
		showShortToast(error)
	}

	override fun showSkeletonLoading() {
		binding.shimmerLoading.root.show()
	}

	override fun showToast(message: Int) {
		showShortToast(message)
	}

	// Every close path in this class calls dialog cancel, so the parent is told the sheet closed
	// on each of them.
	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		getCallback()?.onSheetClosed()
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			// Sends an empty-bundle result under the basket key and tells the parent the sheet was
			// shown before closing it.
			R.id.toBasket -> {
				presenter.logProductView()
				setFragmentResult(
					REQUEST_ADD_TO_BASKET_KEY,
					bundleOf()
				)
				getCallback()?.onSheetShown()
				dialog?.cancel()
			}

			R.id.continueShopping -> {
				presenter.logPageView()
				dialog?.cancel()
			}

			R.id.closeButton -> {
				presenter.logPageClose()
				dialog?.cancel()
			}

			// Minus passes removeCartItem true; plus leaves it at the presenter's default.
			R.id.productMinus -> {
				product?.let {
					presenter.changeProductQuantity(
						product = it,
						blockName = binding.blockName.text.toString(),
						removeCartItem = true
					)
				}
			}

			R.id.productPlus -> {
				product?.let {
					presenter.changeProductQuantity(
						product = it,
						blockName = binding.blockName.text.toString()
					)
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// If arguments exist but lack the product or page type, the non-null assertion or the cast
		// throws; the fallbacks below apply only when there are no arguments at all.
		arguments?.let { args ->
			product = args.getParcelable<ProductSmall>(ARG_PRODUCT)!!
			pageType = args.get(ARG_SCREEN_TYPE) as PageType
		}
		App.appComponent
			.getRelatedProductsBuilder()
			.setArticul(product?.articul ?: "")
			.setProductName(product?.name ?: "")
			.setScreenType(pageType ?: PageType.Main)
			.build()
			.inject(this)
		// Injection comes before super.onCreate so the presenter is ready when Moxy binds it.
		super.onCreate(savedInstanceState)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		super.onCreateDialog(savedInstanceState)
		// The view is inflated here, not in onCreateView, because the dialog itself hosts it as
		// content.
		_binding = BottomRelatedProductsBinding.inflate(/* inflater = */ requireContext().inflater())
		bottomSheetDialog = BottomSheetDialog(
			/* context = */ requireContext(),
			/* theme = */ R.style.CustomBottomSheetDialog
		).apply {
			setOnShowListener {
				getBottomSheetLayout()?.let { layout ->
					bottomSheetBehavior =
						BottomSheetBehavior.from(layout)
							.apply {
								// Opens fully expanded as soon as the dialog is shown.
								state = BottomSheetBehavior.STATE_EXPANDED
								addBottomSheetCallback(
									object : BottomSheetBehavior.BottomSheetCallback() {
										override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

										override fun onStateChanged(bottomSheet: View, newState: Int) {
											if (newState == BottomSheetBehavior.STATE_DRAGGING) {
												// Any drag is snapped back to expanded, so the sheet
												// cannot be dismissed by dragging it down.
												bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
											}
										}
									}
								)
							}
				}
			}
		}
		bottomSheetDialog?.setContentView(binding.root)
		bindProductInfo()

		// The dialog was just assigned above, so this check only turns the nullable field into a
		// non-null return.
		return requireNotNull(bottomSheetDialog)
	}

	override fun onDestroy() {
		// The presenter is told first, before the fragment's own teardown.
		presenter.onDestroy()
		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun closeDialog() {
		dialog?.cancel()
	}

	companion object {

		/**
		 * The product is stored as a Parcelable and the page type as Serializable under the keys
		 * onCreate reads back.
		 */
		fun newInstance(product: ProductSmall, screenType: PageType): RelatedProductsBottomSheetFragment =
			RelatedProductsBottomSheetFragment().apply {
				arguments = Bundle().apply {
					putParcelable(ARG_PRODUCT, product)
					putSerializable(ARG_SCREEN_TYPE, screenType)
				}
			}

		/**
		 * Reads the RelatedProductArgs that the item-click handler put under REQUEST_KEY; returns
		 * null if the bundle has none.
		 */
		fun argsFrom(bundle: Bundle): RelatedProductArgs? {
			return bundle.getParcelable(RELATED_PRODUCT_ARG_KEY)
		}

		private const val ARG_PRODUCT = "ARG_PRODUCT"
		private const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

		private const val REQUEST_ADD_TO_BASKET_KEY = "ON_TO_BASKET_FROM_RELATED_DIALOG_CLICK_KEY"
		private const val REQUEST_KEY = "ON_RELATED_PRODUCT_CLICK"

		private const val RELATED_PRODUCT_ARG_KEY = "RELATED_PRODUCT"
	}

	// Carries the clicked related product's details to whoever listens for REQUEST_KEY; only
	// retailType is non-null.
	@Parcelize
	data class RelatedProductArgs(
		val articul: String?,
		val id: String?,
		val pinSource: String?,
		val blockName: String?,
		val retailType: RetailRocketType
	) : Parcelable
}
