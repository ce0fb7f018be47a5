/*
 * Shows a bottom sheet explaining split-payment options for one product price, with one tab per
 * payment system and a list holding the details of the selected one. newInstance stores a
 * parcelable info bundle and the starting system's enum name as arguments. onCreate reads back the
 * system, and onViewCreated wires the tabs, fills the list through selectSystem and expands the
 * sheet. Tab visibility follows flags in the bundle. A link tapped in the Sber item is published
 * as a fragment result, which getLink reads, and is also passed to a parent fragment implementing
 * IOpenLinkCallback.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogSplitPayInfoBinding
import ru.telbevia.app.domain.constants.productdetails.validRange
import ru.telbevia.app.presentation.ui.catalog.product.details.IOpenLinkCallback
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.items.SplitPayPlateItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.items.SplitPaySberItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.items.SplitPayYandexItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.model.BnplInfoBundle
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.model.BnplSystem
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.setVisibleOrGone

class SplitPayInfoBS : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; the non-null getter below throws if it is used before that.
     */
    private var _binding: BottomDialogSplitPayInfoBinding? = null
    private val binding: BottomDialogSplitPayInfoBinding
        get() = _binding!!
    /**
     * Placeholder until onCreate replaces it with the system named in the arguments.
     */
    private var selectedSystem: BnplSystem = BnplSystem.YANDEX

    /**
     * Null when the argument is absent; the null-safe reads below then treat every flag as false
     * and the price as 0.
     */
    private val bnplInfoBundle: BnplInfoBundle? by uiLazy {
        requireArguments().getParcelable(ARG_SPLIT_PAY_INFO_BUNDLE)
    }
    private val spacing by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_16) }

    /**
     * Built when the fragment is constructed, so the Sber delegate's click lambda reads
     * linkCallback at click time rather than capturing a parent.
     */
    private val itemsAdapter = asyncListDifferDelegationAdapter(
        SplitPayYandexItem.createDelegate(),
        SplitPaySberItem.createDelegate { link ->
            setFragmentResult(ON_LINK_CLICK_FROM_BNPL_FRAGMENT_RESULT, bundleOf(LINK to link))
            // Runs after the fragment result is set, so the link reaches both a result listener
            // and a parent callback, if either exists.
            linkCallback?.onLinkOpenedInApp(link)
        },
        SplitPayPlateItem.createDelegate(),
    )

    /**
     * Re-evaluated on each access; null whenever the parent fragment does not implement
     * IOpenLinkCallback.
     */
    private val linkCallback: IOpenLinkCallback?
        get() = parentFragment as? IOpenLinkCallback

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectedSystemName = requireArguments().getString(ARG_SPLIT_PAY)
        // valueOf throws for a name that is not an enum constant. newInstance always writes
        // bnplSystem.name, so that value round-trips, and a missing key falls back to YANDEX.
        selectedSystem = selectedSystemName?.let { BnplSystem.valueOf(it) } ?: BnplSystem.YANDEX
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        BottomDialogSplitPayInfoBinding.inflate(inflater, container, false).apply {
            _binding = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Must follow binding creation: it attaches the adapter before selectSystem submits the
        // first list and paints the tabs.
        setupItems()
        setupSheet()
    }

    private fun setupViews() {
        binding.tvSplitSber.setOnClickListener(::onSberTabClick)
        binding.tvSplitYandex.setOnClickListener(::onYandexTabClick)
        binding.tvSplitPlate.setOnClickListener(::onPlateTabClick)
        binding.tvSplitSber.setVisibleOrGone(bnplInfoBundle?.isSberSplitPayActive.orFalse())
        binding.tvSplitYandex.setVisibleOrGone(bnplInfoBundle?.isYandexSplitPayActive.orFalse())
        // The plate tab needs its flag, plus a non-null price inside validRange, e.g. a price
        // outside that range hides the tab even when the flag is true.
        binding.tvSplitPlate.setVisibleOrGone(
            bnplInfoBundle?.isPlateSplitPayActive.orFalse()
                    && bnplInfoBundle?.price in validRange
                    && bnplInfoBundle?.price != null
        )
    }

    private fun onSberTabClick(view: View) {
        selectSystem(BnplSystem.SBER)
    }

    private fun onYandexTabClick(view: View) {
        selectSystem(BnplSystem.YANDEX)
    }

    private fun onPlateTabClick(view: View) {
        selectSystem(BnplSystem.PLATE)
    }

    /**
     * Each branch records the system, highlights exactly one tab, clears the other two and
     * replaces the list with a single item. A null bundle or price becomes a total of 0.
     */
    private fun selectSystem(system: BnplSystem) {
        when (system) {
            BnplSystem.PLATE -> {
                selectedSystem = BnplSystem.PLATE
                setTabUnselected(binding.tvSplitSber)
                setTabUnselected(binding.tvSplitYandex)
                setTabSelected(binding.tvSplitPlate)
                // The formatted price fills the item_product_price string, and the raw value below
                // is passed alongside it.
                val price = resources.getString(R.string.item_product_price, bnplInfoBundle?.price?.formatNumberRu())
                val totalPrice = bnplInfoBundle?.price.orZeroInt()
                itemsAdapter.submitList(listOf(SplitPayPlateItem(price, totalPrice)))
            }
            BnplSystem.SBER -> {
                selectedSystem = BnplSystem.SBER
                setTabSelected(binding.tvSplitSber)
                setTabUnselected(binding.tvSplitPlate)
                setTabUnselected(binding.tvSplitYandex)
                val totalPrice = bnplInfoBundle?.price.orZeroInt()
                itemsAdapter.submitList(listOf(SplitPaySberItem(totalPrice, "https://platichastyami.ru/")))
            }
            BnplSystem.YANDEX -> {
                selectedSystem = BnplSystem.YANDEX
                setTabUnselected(binding.tvSplitSber)
                setTabUnselected(binding.tvSplitPlate)
                setTabSelected(binding.tvSplitYandex)
                val totalPrice = bnplInfoBundle?.price.orZeroInt()
                itemsAdapter.submitList(listOf(SplitPayYandexItem(totalPrice)))
            }
        }
    }

    private fun setTabSelected(tab: AppCompatTextView) {
        tab.setBackgroundResource(R.drawable.bg_split_pay_tab_selected)
    }

    private fun setTabUnselected(tab: AppCompatTextView) {
        tab.setBackgroundResource(R.drawable.bg_split_pay_tab)
    }

    private fun setupItems() {
        binding.rvItems.adapter = itemsAdapter
        // Gives every item spacing pixels on the left and right, taken from dimen_16, with top and
        // bottom untouched.
        binding.rvItems.addOffsetDecoration { rect, _, _, _ ->
            rect.left = spacing
            rect.right = spacing
        }
        // Draws the tab chosen from the arguments, even when setupViews has hidden that tab.
        selectSystem(selectedSystem)
    }

    private fun setupSheet() {
        binding.btnOk.setOnClickListener(::onCloseClick)
        // The cast yields null if the dialog is not a BottomSheetDialog, and the state change is
        // then skipped.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {

        private const val ARG_SPLIT_PAY_INFO_BUNDLE = "ARG_SPLIT_PAY_INFO_BUNDLE"
        private const val ARG_SPLIT_PAY = "ARG_SPLIT_PAY"
        /**
         * Listeners must register with this string value, which differs from the constant's name.
         */
        private const val ON_LINK_CLICK_FROM_BNPL_FRAGMENT_RESULT = "ON_LINK_CLICK_FROM_BNPL_KEY"
        private const val LINK = "LINK"

        /**
         * Reads the link from a result bundle sent by this sheet; returns null when the key is
         * absent.
         */
        fun getLink(bundle: Bundle): String? = bundle.getString(LINK)

        /**
         * Stores the system by name so onCreate can rebuild it with valueOf.
         */
        fun newInstance(bnplInfoBundle: BnplInfoBundle, bnplSystem: BnplSystem): SplitPayInfoBS =
            SplitPayInfoBS().apply {
                arguments = bundleOf(
                    ARG_SPLIT_PAY_INFO_BUNDLE to bnplInfoBundle,
                    ARG_SPLIT_PAY to bnplSystem.name,
                )
            }
    }
}
