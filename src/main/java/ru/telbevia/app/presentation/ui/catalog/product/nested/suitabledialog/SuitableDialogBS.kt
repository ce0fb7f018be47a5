/*
 * Shows a bottom sheet of bed bases that suit a product, and picks one of two layouts by whether
 * the product's suitable-products popup has any items. The product and page type travel in the
 * arguments bundle from newInstance. onCreate feeds them into the injected component before
 * super.onCreate. onViewCreated then asks the presenter for the popup, and the presenter calls
 * back showContent and the button, basket and favorite updates. A product tap sets
 * isProductClicked before dismissing, which suppresses the close analytics that dismiss and
 * onCancel otherwise send through the presenter.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import io.reactivex.Completable
import moxy.MvpBottomSheetDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogSuitableHasItemsBinding
import ru.telbevia.app.databinding.BottomDialogSuitableNoItemsBinding
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.suitabledialog.SuitableDialogPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.suitabledialog.SuitableDialogView
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

class SuitableDialogBS :
    MvpBottomSheetDialogFragment(),
    SuitableDialogView {
    /**
     * providePresenter returns this same field, so it must already hold an instance when the
     * binder asks for it; that is why onCreate runs the component injection before super.onCreate.
     */
    @InjectPresenter
    lateinit var presenter: SuitableDialogPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Null when the dialog is not a BottomSheetDialog. The value is computed on first use, so it
     * must not be read before the dialog exists.
     */
    private val modalBottomSheetBehavior: BottomSheetBehavior<*>? by uiLazy {
        (dialog as? BottomSheetDialog)?.behavior
    }

    private val product: Product? by uiLazy { requireArguments().readProduct() }
    private val pageType: PageType? by uiLazy { requireArguments().readPageType() }
    /**
     * False for a null product, a null popup, null items or an empty list. onCreateView and
     * showContent both branch on this value, so the binding that gets written is always the one
     * that was inflated.
     */
    private val hasItems: Boolean by uiLazy {
        !product
            ?.suitableProductsPopup
            ?.items
            .isNullOrEmpty()
    }

    /**
     * The grid has two columns. Every callback is forwarded to the presenter, which performs the
     * basket and favorite changes.
     */
    private val productsAdapter: ProductsAdapter by uiLazy {
        // A product tap sets the flag first, so dismiss skips its analytics. The choice then goes
        // out twice: to a parent fragment that implements Callback, and as a fragment result under
        // ON_PRODUCT_CLICK_KEY, which the companion getters read.
        ProductsAdapter(
            columnsNumber = 2,
            favorites = object : ProductsAdapter.UpdateFavorites {
                override fun onFavoriteChanged(product: ProductSmall, isDelete: Boolean, blockName: String?) {
                    // The adapter reports removal, and the presenter expects the new state, so
                    // isDelete = true becomes false.
                    presenter.trackFavoriteChange(product, !isDelete)
                }

                override fun updateFavorite(productId: String, articul: String?, isDelete: Boolean): Completable {
                    presenter.updateFavoriteStatus(
                        productId = productId,
                        articul = articul,
                        newStatus = !isDelete,
                    )
                    // The adapter receives a Completable that has already completed, so nothing in
                    // its chain waits for the presenter's update.
                    return Completable.complete()
                }
            },
            addToBasketClicked = { product ->
                presenter.addCartItems(product, BED_BASE_BLOCK_NAME)
            },
            removeFromBasketClicked = { product ->
                presenter.decrementCartItems(product)
            },
            onProductClick = { _, id, articul, _, _, _, _ ->
                isProductClicked = true
                dismiss()
                findCallback()?.onProductSelected(
                    id = id,
                    articul = articul,
                    blockName = BED_BASE_BLOCK_NAME,
                    pinSource = PIN_SOURCE_VALUE,
                )
                setFragmentResult(
                    ON_PRODUCT_CLICK_KEY,
                    bundleOf(
                        ID to id,
                        ARTICUL to articul,
                        BLOCK_NAME to "Основание к кровати",
                        PIN_SOURCE to PIN_SOURCE_VALUE,
                    ),
                )
            },
        )
    }

    /**
     * After onCreateView exactly one of these is non-null, chosen by hasItems.
     */
    private var hasItemsBinding: BottomDialogSuitableHasItemsBinding? = null
    private var noItemsBinding: BottomDialogSuitableNoItemsBinding? = null

    /**
     * These throw when used for the layout that was not inflated, so only the bind methods behind
     * a hasItems check call them.
     */
    private val requireHasItemsBinding get() = hasItemsBinding!!
    private val requireNoItemsBinding get() = noItemsBinding!!

    /**
     * Stays false until a product is tapped. Once set, it suppresses both closing analytics paths.
     */
    private var isProductClicked: Boolean = false

    /**
     * Null when there is no parent fragment or the parent does not implement Callback; the tap
     * then reaches listeners only through the fragment result.
     */
    private fun findCallback(): Callback? = parentFragment as? Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace measures the injection together with super.onCreate.
        val trace: Trace =
            FirebasePerformance
                .startTrace("onCreateSuitableDialog")

        // This first read of pageType triggers its lazy load. The product is read from the
        // arguments again, separately from the lazy product property.
        App
            .appComponent
            .getSuitableDialogBuilder()
            .setFragment(this)
            .setProduct(requireArguments().readProduct())
            .setPageType(pageType)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated with attachToRoot false, and the dialog adds the returned root
        // itself.
        val binding =
            when (hasItems) {
                true ->
                    BottomDialogSuitableHasItemsBinding
                        .inflate(inflater, container, false)
                        .also { hasItemsBinding = it }

                false ->
                    BottomDialogSuitableNoItemsBinding
                        .inflate(inflater, container, false)
                        .also { noItemsBinding = it }
            }

        // This has to run after the when block, because setupViews relies on the binding field
        // that block has just set.
        setupViews()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The popup is requested only once a view exists, because its results write into the
        // bindings.
        presenter.showPopup()
    }

    // Only one of the two layouts is inflated, so both bindings are optional here
    private fun setupViews() {
        // Both layouts have a btBuyBase, and either one simply closes the sheet, which goes
        // through dismiss and its analytics.
        hasItemsBinding?.rvBedBases?.adapter = productsAdapter
        hasItemsBinding?.btBuyBase?.setOnClickListener { dismiss() }
        noItemsBinding?.btBuyBase?.setOnClickListener { dismiss() }
    }

    private fun bindHasItems(
        title: String,
        subTitle: String,
        products: List<ProductSmall>,
    ) {
        requireHasItemsBinding.apply {
            tvBedBaseTitle.text = title
            tvBedBaseSubtitle.text = subTitle
        }

        productsAdapter.submitList(products)
        // Once the grid is filled, the sheet is opened fully; if there is no behavior, the state
        // is left as it was.
        modalBottomSheetBehavior?.state = STATE_EXPANDED
    }

    private fun bindNoItems(title: String) {
        requireNoItemsBinding.apply {
            tvBedBaseTitle.text = title
        }
    }

    override fun showContent(
        title: String,
        subTitle: String,
        products: List<ProductSmall>,
    ) {
        // Branching on the same hasItems as onCreateView keeps each require getter pointing at the
        // binding that exists.
        when (hasItems) {
            true -> bindHasItems(title, subTitle, products)
            false -> bindNoItems(title)
        }
    }

    /**
     * Only the item with this articul is refreshed, so its basket state reflects the completed
     * change.
     */
    override fun onBasketChangeCompleted(articul: String) {
        productsAdapter.refreshArticul(articul)
    }

    /**
     * This and updateProducts both swap in the whole list, and the adapter works out what changed.
     */
    override fun updateFavorites(products: List<ProductSmall>) {
        productsAdapter.submitList(products)
    }

    override fun updateProducts(products: List<ProductSmall>) {
        productsAdapter.submitList(products)
    }

    override fun showError(message: String) {
        showShortToast(message)
    }

    companion object {
        private const val ARG_PRODUCT = "ARG_PRODUCT"
        private const val ARG_PAGE_TYPE = "ARG_PAGE_TYPE"
        private const val ON_PRODUCT_CLICK_KEY = "ON_PRODUCT_CLICK_KEY"
        private const val ID = "ID"
        private const val ARTICUL = "ARTICUL"
        private const val BLOCK_NAME = "BLOCK_NAME"
        private const val PIN_SOURCE = "PIN_SOURCE"
        private const val PIN_SOURCE_VALUE = "pop_up_basebed"
        private const val BED_BASE_BLOCK_NAME = "Основание к кровати"
        private const val TYPE_KIT = "set"

        /**
         * Each getter returns an empty string when its key is missing, for example when the bundle
         * did not come from this dialog's result.
         */
        fun getBlockName(bundle: Bundle): String = bundle.getString(BLOCK_NAME) ?: ""

        fun getPinSource(bundle: Bundle): String = bundle.getString(PIN_SOURCE) ?: ""

        fun getArticul(bundle: Bundle): String = bundle.getString(ARTICUL) ?: ""

        fun getId(bundle: Bundle): String = bundle.getString(ID) ?: ""

        /**
         * The product is stored as a Parcelable and the page type as a Serializable. A null page
         * type is stored as null and comes back as null.
         */
        fun newInstance(
            product: Product,
            pageType: PageType?,
        ) = SuitableDialogBS().apply {
            arguments =
                Bundle().apply {
                    putParcelable(ARG_PRODUCT, product)
                    putSerializable(ARG_PAGE_TYPE, pageType)
                }
        }

        private const val SPACING = 8

        private fun Bundle.readProduct() = getParcelable<Product>(ARG_PRODUCT)

        /**
         * On SDK 33 and later the type-checked getSerializable is used. On older versions any
         * value that is not a PageType turns into null through the safe cast.
         */
        private fun Bundle.readPageType(): PageType? =
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable(ARG_PAGE_TYPE, PageType::class.java)
            } else {
                getSerializable(ARG_PAGE_TYPE) as? PageType
            }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    /**
     * Only the has-items layout is restyled, and nothing happens when the no-items layout is
     * showing. The text comes from a resource id.
     */
    override fun changeButtonTextAsContinue(textId: Int) {
        val button = hasItemsBinding?.btBuyBase ?: return

        button.apply {
            text = getString(textId)
            background = requireContext().getDrawableCompat(R.drawable.round_red_fill)
            TextViewCompat.setTextAppearance(
                this,
                R.style.BedBaseActiveButtonTextStyle,
            )
        }
    }

    /**
     * Both layouts get the text, but only the has-items button switches to the outlined background
     * and the plain text style.
     */
    override fun changeButtonTextAsBuyWithout(text: String) {
        noItemsBinding?.btBuyBase?.text = text

        hasItemsBinding?.btBuyBase?.apply {
            this.text = text
            background = requireContext().getDrawableCompat(R.drawable.background_rounded_black_stroke)
            TextViewCompat.setTextAppearance(
                this,
                R.style.BedBaseButtonTextStyle,
            )
        }
    }

    /**
     * Cancel comes from back or an outside tap. If the cart has items, the popup-open event is
     * reported; otherwise a CLOSE click is reported.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isProductClicked) {
            if (presenter.hasCartItems()) {
                presenter.trackPopupOpen()
            } else {
                presenter.trackBedBaseClick(BedBase.BedBaseType.CLOSE)
            }
        }
    }

    /**
     * Dismiss is reached from both buttons and from a product tap. Outside a product tap it
     * reports popup-open when the cart has items, and a CONTINUE click otherwise.
     */
    override fun dismiss() {
        super.dismiss()
        if (!isProductClicked) {
            when {
                (presenter.hasCartItems()) -> presenter.trackPopupOpen()
                else -> presenter.trackBedBaseClick(BedBase.BedBaseType.CONTINUE)
            }
        }
    }

    /**
     * Implemented by the parent fragment to receive the chosen product directly, alongside the
     * fragment result.
     */
    interface Callback {
        fun onProductSelected(
            id: String,
            articul: String?,
            blockName: String,
            pinSource: String?,
        )
    }
}
