/*
 * Shows a bottom sheet listing sort options and reports the one the user taps through callbacks
 * given to create. create stores the current selection and the favorite flag in arguments, and the
 * callbacks in fields. onCreateDialog configures the sheet, onCreateView inflates the layout and
 * adds the divider, and onViewCreated attaches the adapter and submits rows built from the
 * arguments. A row click passes its SortParams to sortTypeClick and then dismisses; a back press
 * or outside touch cancels and calls onDialogCanceled instead.
 */
package ru.telbevia.app.presentation.ui.catalog.products.sort

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.LazyThreadSafetyMode
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetSortSelectionBinding
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.domain.models.domain.SortParams

class SortBottomSheetDialog : DialogFragment() {

    private var _binding: BottomSheetSortSelectionBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    /**
     * Throws IllegalArgumentException if the key is missing or holds something other than
     * SortParams, so the fragment must come from create. NONE skips locking; it is read in
     * createSortItems from onViewCreated.
     */
    private val sectionParams: SortParams by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_SECTION_PARAMS)
        if (value !is SortParams) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_SECTION_PARAMS\" from type " +
                    SortParams::class.java.canonicalName + " was not found"
            )
        }
        value
    }
    /**
     * Same checked lookup for the flag; create always stores it, defaulting to false.
     */
    private val isFromFavorite: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_IS_FROM_FAVORITE_PARAMS)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_IS_FROM_FAVORITE_PARAMS\" from type " +
                    Boolean::class.javaObjectType.canonicalName + " was not found"
            )
        }
        value
    }

    /**
     * These are set only in create and are not kept in arguments. A fragment instance made any
     * other way has them null, and the ?. calls then do nothing; one the system restores closes
     * in onViewCreated.
     */
    private var sortTypeClick: ((SortParams) -> Unit)? = null
    private var onDialogCanceled: (() -> Unit)? = null

    /**
     * The callback runs before dismiss(), and dismiss() does not trigger onCancel, so a selection
     * never also fires onDialogCanceled.
     */
    private val adapter = asyncListDifferDelegationAdapter(
        SortItem.createAdapterDelegate { sortType ->
            sortTypeClick?.invoke(sortType)
            dismiss()
        }
    )

    /**
     * Ids are list positions, and a row is checked when it equals sectionParams. For example,
     * PRICE_ASC outside favorites gives ids 0..4 with only id 1 checked, while ADD outside
     * favorites checks no row.
     */
    private fun createSortItems(): List<SortItem> {
        val sortLists = if (isFromFavorite) {
            listOf(
                SortParams.ADD, SortParams.POPULAR,
                SortParams.PRICE_ASC, SortParams.PRICE_DESC,
                SortParams.DISCOUNT, SortParams.NEW
            )
        } else {
            listOf(
                SortParams.POPULAR, SortParams.PRICE_ASC, SortParams.PRICE_DESC,
                SortParams.DISCOUNT, SortParams.NEW
            )
        }
        return sortLists.mapIndexed { index, sortParams: SortParams ->
             SortItem(index.toLong(), sortParams == sectionParams, sortParams)
        }
    }

    private fun setupDividerDecoration() {
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            R.drawable.divider,
            MARGIN_DIVIDER
        )
        binding.recycleView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Runs on back press or outside touch (enabled in onCreateDialog), not after a row click.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDialogCanceled?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        // With skipCollapsed the sheet opens fully expanded and a downward drag hides it rather
        // than stopping at a collapsed height.
        dialog.behavior.apply {
            skipCollapsed = true
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetSortSelectionBinding.inflate(inflater)
        setupDividerDecoration()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The label is needed because inside with(), the RecyclerView's own adapter property
        // shadows the fragment's field.
        with(binding.recycleView) { adapter = this@SortBottomSheetDialog.adapter }
        val listItems = createSortItems()
        adapter.submitList(listItems)
        if (savedInstanceState != null) dismiss()
    }

    companion object {

        private const val ARG_SECTION_PARAMS = "ARG_SECTION_PARAMS"
        private const val ARG_IS_FROM_FAVORITE_PARAMS = "ARG_IS_FROM_FAVORITE_PARAMS"
        private const val MARGIN_DIVIDER = 18

        /**
         * Arguments outlive recreation of the fragment, but the two lambdas live only in this
         * instance.
         */
        fun create(
            selectedSortParam: SortParams,
            isFromFavorite: Boolean = false,
            sortTypeClick: (SortParams) -> Unit,
            onDialogCanceled: () -> Unit
        ): SortBottomSheetDialog {
            return SortBottomSheetDialog().apply {
                arguments = Bundle().also {
                    it.putParcelable(ARG_SECTION_PARAMS, selectedSortParam)
                    it.putBoolean(ARG_IS_FROM_FAVORITE_PARAMS, isFromFavorite)
                }
                this.sortTypeClick = sortTypeClick
                this.onDialogCanceled = onDialogCanceled
            }
        }

    }
}
