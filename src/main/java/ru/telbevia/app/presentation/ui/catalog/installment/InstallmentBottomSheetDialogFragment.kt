/*
 * Shows one installment product in a bottom-sheet dialog, lets the user buy it through the
 * injected presenter, and reports the outcome to listeners supplied by the caller. newInstance
 * stores the product in the arguments, and onCreate reads it back, builds the DI component with it
 * and injects the presenter before the Moxy delegate runs. onCreateDialog then inflates the
 * binding, creates the sheet and fills the views. The presenter drives the view through
 * showLoading, hideLoading, the error callbacks and onSuccessAddToBasket. The isCompleted flag is
 * shared by onSuccessAddToBasket and onCancel so that a successful purchase does not also fire the
 * cancel listener.
 */
package ru.telbevia.app.presentation.ui.catalog.installment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentInstallmentBinding
import ru.telbevia.app.domain.global.models.InstallmentProduct
import ru.telbevia.app.presentation.mvp.catalog.installment.InstallmentPresenter
import ru.telbevia.app.presentation.mvp.catalog.installment.InstallmentView
import ru.telbevia.app.presentation.utills.extension.clearText
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProductStatus

class InstallmentBottomSheetDialogFragment : MvpAppCompatDialogFragment(), InstallmentView,
    View.OnClickListener {

    @InjectPresenter
    lateinit var presenter: InstallmentPresenter

    /**
     * Set only once the sheet has been shown; the drag callback reads it to snap the sheet back to
     * expanded.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var _binding: FragmentInstallmentBinding? = null
    /**
     * Valid only after onCreateDialog assigns _binding; any earlier access throws.
     */
    private val binding get() = _binding!!
    private var dialog: Dialog? = null

    private var cancelListener: (() -> Unit)? = null
    private var successListener: (() -> Unit)? = null
    private var isCompleted = false

    /**
     * Null when the argument is missing or is not an InstallmentProduct; onCreate rejects that
     * case before anything else uses it.
     */
    private val product by uiLazy {
        requireArguments().getParcelable<Parcelable>(ARG_PRODUCT) as? InstallmentProduct
    }

    private fun initViews() {
        setClickListeners()
        bindProductData()
    }

    private fun setClickListeners() {
        binding.buyByInstallment.setOnClickListener(this)
        binding.close.setOnClickListener(this)
    }

    private fun bindProductData() {
        val product = this.product ?: return
        // One third of the screen height, so a 2400 px tall screen gives an 800 px image.
        val imageHeight = resources.displayMetrics.heightPixels / 3
        binding.apply {
            name.text = product.name
            installmentPlan.text = getString(
                R.string.installment_plan_title,
                "%",
                "|",
                product.installment.type?.toString() ?: ""
            )
            buyByInstallment.text = getString(R.string.installment_buy_btn_title, product.installment.perMonth.formatNumberRu())
            productImage.setSize(height = imageHeight)
            Coil.imageLoader(productImage.context).enqueue(
                ImageRequest.Builder(productImage.context)
                    .data(product.imageUrl)
                    .target(productImage)
                    .build()
            )
            // Unavailable products get a gray button. Its text becomes the not-available string
            // unless the status is RECORD_FORM_FOR_CONSULTATION, which keeps the monthly price
            // text.
            if (!product.status.isInstallmentAvailable()) {
                buyByInstallment.setBackgroundResource(
                    R.drawable.round_gray_c0c0c0_fill_by_eight
                )
                if (product.status !== ProductStatus.RECORD_FORM_FOR_CONSULTATION) {
                    buyByInstallment.setText(R.string.item_product_in_basket_not_available)
                }
            }
        }
    }

    private fun onBottomSheetShow(di: DialogInterface) {
        // Runs from the show listener because the sheet container is looked up only after the
        // dialog is shown; returns silently if the container is not found.
        val v = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout ?: return
        val layoutParams = v.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        val bottomSheetBehavior = BottomSheetBehavior.from(v)
        // Half of the screen height, for example 1200 px on a 2400 px screen; with isFitToContents
        // off and the state forced to expanded, the sheet opens at full height.
        bottomSheetBehavior.peekHeight = resources.displayMetrics.heightPixels / 2
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keeps the sheet expanded instead of letting it be dragged
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    this@InstallmentBottomSheetDialogFragment.bottomSheetBehavior?.state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        this.bottomSheetBehavior = bottomSheetBehavior
    }

    @ProvidePresenter
    fun createPresenter(): InstallmentPresenter {
        // Returns the instance Dagger already injected in onCreate, so Moxy reuses it instead of
        // building its own.
        return presenter
    }

    fun setSuccessListener(listener: () -> Unit) {
        successListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    override fun showErrorResource(messageRes: Int) {
        showShortToast(messageRes)
    }

    override fun onSuccessAddToBasket() {
        // Set before cancel() so that the resulting onCancel sees it and skips the cancel
        // listener.
        isCompleted = true
        dialog?.cancel()
        successListener?.invoke()
    }

    override fun showError(message: String) {
        showShortToast(message)
    }

    override fun hideLoading() {
        // Restores the text that showLoading cleared; falls back to an empty amount if product is
        // null.
        val monthlyPayment = product?.installment?.perMonth?.formatNumberRu() ?: ""
        binding.buyByInstallment.text =
            getString(R.string.installment_buy_btn_title, monthlyPayment)
        binding.buyByInstallment.enable()
        binding.progressBar.hideGone()
    }

    override fun showLoading() {
        binding.buyByInstallment.clearText()
        binding.buyByInstallment.disable()
        binding.progressBar.show()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached from the close button and from any other cancel of the dialog; only a cancel
        // that did not follow a successful purchase is reported.
        if (!isCompleted) {
            cancelListener?.invoke()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buyByInstallment -> presenter.onBuyClicked()

            R.id.close -> dialog?.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val product = this.product
        if (product == null) {
            throw IllegalArgumentException("Product model should not be null")
        }
        // Must run before super.onCreate, where the Moxy delegate asks createPresenter for the
        // presenter.
        App.appComponent.installmentComponentBuilder()
            .setProduct(product)
            .build()
            .injectInstallmentBottomSheet(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        _binding = FragmentInstallmentBinding.inflate(requireContext().inflater())
        dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
            .apply { setOnShowListener(::onBottomSheetShow) }
        // The binding is inflated and attached here, so initViews is safe only after this point.
        dialog?.setContentView(binding.root)
        initViews()
        return requireNotNull(dialog)
    }

    override fun onDestroy() {
        // Drops the caller's lambdas so the destroyed fragment keeps no references to them.
        cancelListener = null
        successListener = null
        super.onDestroy()
    }

    companion object {

        private const val ARG_PRODUCT = "ARG_PRODUCT"

        fun newInstance(product: InstallmentProduct): InstallmentBottomSheetDialogFragment {
            val args = Bundle().apply {
                // The key must match the one the product lazy reads back in onCreate.
                putParcelable(ARG_PRODUCT, product)
            }
            return InstallmentBottomSheetDialogFragment().apply { arguments = args }
        }

    }

}
