/*
 * Shows the refund details of an order's return claims in a bottom sheet. newInstance packs the
 * order id, pre-order UID and claim ids into the arguments, and onCreate reads them back to build
 * the component that injects the presenter. The presenter then drives the sheet through the
 * loading, data, error and close callbacks. showData flattens every refund into rows for the list
 * adapter, and a scroll listener blocks dragging the sheet while the list is scrolled down.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import moxy.MvpBottomSheetDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.databinding.BottomOrderRefundInfoBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.details.refund.RefundModel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.refundinfo.RefundInfoPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.refundinfo.RefundInfoView
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.extension.parseDateTime
import ru.telbevia.app.presentation.utills.extension.formatLongDate
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast

class RefundInfoBottomSheetFragment : MvpBottomSheetDialogFragment(), RefundInfoView {

    companion object {
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"
        private const val ARG_PRE_ORDER_UID = "ARG_PRE_ORDER_UID"
        private const val ARG_CLAIM_IDS = "ARG_CLAIM_IDS"

        fun newInstance(
            orderId: String,
            preOrderUid: String?,
            claimId: List<OrderDetailModel.ReturnClaim>
        ): RefundInfoBottomSheetFragment {
            return RefundInfoBottomSheetFragment().apply {
                this.arguments = Bundle().apply {
                    putString(ARG_ORDER_ID, orderId)
                    putString(ARG_PRE_ORDER_UID, preOrderUid)
                    // Only each claim's returnClaimId is kept, and an empty claim list stores an
                    // empty array.
                    putStringArray(ARG_CLAIM_IDS, claimId.map { it.returnClaimId }.toTypedArray())
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: BottomOrderRefundInfoBinding? = null

    /**
     * Filled by injection in onCreate and handed to Moxy through providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RefundInfoPresenter

    /**
     * Falls back to an empty string when the argument is missing.
     */
    private val orderId by uiLazy {
        arguments?.getString(ARG_ORDER_ID) ?: ""
    }

    private val preOrderUID by uiLazy {
        arguments?.getString(ARG_PRE_ORDER_UID)
    }

    /**
     * A missing array gives an empty list.
     */
    private val claimIDs by uiLazy {
        arguments?.getStringArray(ARG_CLAIM_IDS)?.toList().orEmpty()
    }

    /**
     * Created once per fragment instance; it gets the sheet's dismiss function as its callback.
     */
    private val adapter: RefundItemsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RefundItemsAdapter(::dismiss)
    }

    /**
     * checkNotNull throws IllegalStateException when this is read outside the view lifecycle, for
     * example if showLoading runs before onCreateView.
     */
    private val binding: BottomOrderRefundInfoBinding get() = checkNotNull(_binding)

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    @ProvidePresenter
    fun providePresenter(): RefundInfoPresenter {
        return presenter
    }

    override fun showError(error: String) {
        showShortToast(error)
    }

    override fun showData(refundModel: RefundModel) {
        // Each refund becomes Header, Divider, its products, its services, then Status. For
        // example, two refunds with one product and one service each give ten rows. The header
        // text comes from refundModel, so it is the same for every refund.
        adapter.setItems(
            refundModel.refunds.map { refund ->
                mutableListOf<RefundItem>().apply {
                    // A null titleDate or a null parse result leaves the date part of the title
                    // empty.
                    val formatedDate = refundModel.titleDate
                        ?.parseDateTime()
                        ?.formatLongDate()
                        ?: ""
                    val title = getString(
                        R.string.order_refund_info_title_template,
                        formatedDate
                    )
                    val amount = getString(
                        R.string.order_refund_info_amount_template,
                        refundModel.returnAmount.toInt()
                    )
                    add(RefundItem.Header(title, amount))
                    add(RefundItem.Divider)
                    addAll(refund.products.map { RefundItem.Product(it) })
                    addAll(refund.services.map { RefundItem.Service(it) })
                    add(RefundItem.Status(refund.statusTitle, refund.statusColorHex))
                }
            }.flatten()
        )
    }

    override fun close() {
        dismiss()
    }

    override fun hideLoading() {
        binding.progress.hideGone()
    }

    override fun showLoading() {
        binding.progress.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the presenter is already set when the
        // superclass obtains it through providePresenter. A null pre-order UID is passed on as an
        // empty string.
        App
            .appComponent
            .getRefundInfoBuilder()
            .setPreOrderUID(preOrderUID.orEmpty())
            .setOrderId(orderId)
            .setClaimIDs(claimIDs)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the dialog attaches the root itself.
        _binding = BottomOrderRefundInfoBinding.inflate(
            requireContext().inflater(),
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            binding.items.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The sheet can be dragged only while the list is scrolled to its top
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                        behavior.isDraggable = manager.findFirstCompletelyVisibleItemPosition() == 0
                    }
                }
            })
        }
        // With nested scrolling off, the list's scrolling is not passed on to the sheet, and
        // dragging depends on the isDraggable toggle set above.
        binding.items.isNestedScrollingEnabled = false
        // The adapter outlives the view, so rows set earlier stay in it when the view is
        // recreated.
        binding.items.adapter = adapter
    }
}
