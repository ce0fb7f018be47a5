/*
 * Shows a set's base items in a bottom sheet and reports which one the user picks. The Product.Set
 * comes in through the arguments written by newInstance and is read lazily. onCreateDialog
 * inflates the binding, builds the dialog and fills the list, and the show listener then opens the
 * sheet fully expanded. A pick goes to the parent when it implements ICallback and is also posted
 * as a fragment result, whose bundle getArticul reads; the sheet then closes.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.set.baseitems

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetSetBaseItemsBinding
import ru.telbevia.app.presentation.ui.catalog.product.nested.set.baseitems.delegates.SetBaseBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.set.baseitems.delegates.toBlockItems
import ru.telbevia.app.presentation.utills.GridSpacingItemDecoration
import ru.telbevia.core_ui.InflateExtensionsUtils
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.domain.models.domain.Product

class SetBaseItemsDialogFragment :
        BottomSheetDialogFragment() {

    // binding

    private var binding: BottomSheetSetBaseItemsBinding? = null

    /**
     * Throws IllegalArgumentException when the arguments are missing or hold something other than
     * a Product.Set under the key. This means the fragment has to be created through newInstance.
     * NONE skips locking, and the value is first read in setupViews.
     */
    private val setValue: Product.Set by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_SET_VALUE)
        if (value !is Product.Set) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_SET_VALUE\" from type " +
                    Product.Set::class.java.canonicalName + " was not found"
            )
        }
        value
    }

    /**
     * Null when there is no parent fragment or it does not implement ICallback; the fragment
     * result below is sent either way.
     */
    private val callback by lazy { parentFragment as? ICallback }

    // adapter

    private val adapter by lazy {
        asyncListDifferDelegationAdapter(
            SetBaseBlockItem.delegate {
                callback?.onArticulSelected(it)
                setFragmentResult(ON_OPEN_SET_BASE_CLICK_RESULT, bundleOf(RESULT_ARTICUL to it))
                dismissAllowingStateLoss()
            }
        )
    }

    // lifecycle

    private var dialog: Dialog? = null

    private var behavior: BottomSheetBehavior<View>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog made here is discarded; the returned dialog is the styled
        // BottomSheetDialog built below.
        super.onCreateDialog(savedInstanceState)

        binding = BottomSheetSetBaseItemsBinding.inflate(InflateExtensionsUtils.layoutInflater(requireContext()))

        dialog = BottomSheetDialog(requireContext(), R.style.AdjustBottomSheetDialog).apply {
            // Sizing and expanding the sheet wait for onDialogShow, which looks up the sheet
            // container inside the shown dialog.
            setOnShowListener { onDialogShow(it) }
        }

        dialog?.setContentView(binding!!.root)

        setupViews()

        return requireNotNull(dialog)
    }

    private fun setupViews() {
        with(binding!!) {
            closeButton.setOnClickListener(this@SetBaseItemsDialogFragment::onCloseClick)

            recyclerProducts.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val listAdapter = this@SetBaseItemsDialogFragment.adapter
                // The list is built from the set's baseItems and submitted before the adapter is
                // attached; with the async differ, rows can appear slightly after attachment.
                listAdapter.submitList(setValue.baseItems.toBlockItems())
                adapter = listAdapter

                // Adds the 16dp spacing at most once per RecyclerView, so running the setup again
                // does not stack extra gaps.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingItemDecoration(1, context.getDimenPixelSize(R.dimen.dimen_16), false))
                }
            }
        }
    }

    // listeners

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Finds the Material sheet container and makes it wrap its content. It then sets the behaviour
     * to expanded with the collapsed state skipped, so the sheet opens at full content height and
     * dragging it down hides it rather than stopping halfway. If any step fails (not a
     * BottomSheetDialog, container missing or not a FrameLayout), behavior stays null and the
     * defaults apply.
     */
    private fun onDialogShow(di: DialogInterface) {
        (di as? BottomSheetDialog)
                ?.findViewById<View>(R.id.design_bottom_sheet)
                ?.let { if (it is FrameLayout) it else null }
                ?.apply { layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT }
                ?.let { BottomSheetBehavior.from<View>(it) }
                ?.also {
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                    it.skipCollapsed = true
                }
                ?.let { behavior = it }
    }

    interface ICallback {
        fun onArticulSelected(articul: String)
    }

    companion object {

        private const val ARG_SET_VALUE = "SET_VALUE"

        private const val ON_OPEN_SET_BASE_CLICK_RESULT = "ON_OPEN_SET_BASE_CLICK"

        private const val RESULT_ARTICUL = "ARTICUL"

        fun getArticul(bundle: Bundle): String? = bundle.getString(RESULT_ARTICUL)

        fun newInstance(set: Product.Set): SetBaseItemsDialogFragment = SetBaseItemsDialogFragment().apply {
            arguments = Bundle().apply {
                // Product.Set must be Parcelable here; setValue reads it back under the same key
                // and rejects any other type.
                putParcelable(ARG_SET_VALUE, set)
            }
        }
    }
}
