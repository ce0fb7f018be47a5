/*
 * Shows a full-height bottom sheet that lists related categories and lets the user pick one and
 * apply it. newInstance packs the categories and current id into the arguments and keeps the apply
 * callback on the instance. onCreate builds the injection component from those arguments before
 * moxy attaches the presenter. onCreateDialog inflates the binding into a BottomSheetDialog, and
 * onCreateView then expands the sheet, wires the list and buttons, and tracks the screen view. Row
 * taps go to the presenter, which pushes items back through populateCategories, and Apply reads
 * the presenter's selection, reports it and closes the sheet.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetCategoriesBinding
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.presentation.mvp.catalog.categories.CategoriesButtonSheetPresenter
import ru.telbevia.app.presentation.mvp.catalog.categories.CategoriesButtonSheetView
import ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters.CategoriesBottomSheetParams
import ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters.CategorySelectionItem
import ru.telbevia.core_ui.inflater

class CategoriesBottomSheetDialog : MvpAppCompatDialogFragment(), CategoriesButtonSheetView {
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so requireBinding throws if it is read
     * outside that span.
     */
    private var binding: BottomSheetCategoriesBinding? = null

    private val requireBinding: BottomSheetCategoriesBinding
        get() = binding!!

    // Reads the params from the fragment arguments on first access
    private val sectionParams: CategoriesBottomSheetParams by lazy(LazyThreadSafetyMode.NONE) {
        val extra = arguments?.get(ARG_SECTION_PARAMS)
        // Throws when the arguments are missing or hold another type, so the fragment must be
        // built through newInstance.
        if (extra !is CategoriesBottomSheetParams) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_SECTION_PARAMS\" from type " +
                    "${CategoriesBottomSheetParams::class.java.canonicalName} was not found"
            )
        }
        extra
    }

    private var bottomSheetDialog: Dialog? = null
    /**
     * Created along with the fragment, and its row clicks only forward the tapped category to
     * presenter.selectCategory, which is injected by the time the list is shown.
     */
    private val categorySelectionAdapter = asyncListDifferDelegationAdapter(CategorySelectionItem.createDelegate(
        { item: ProductsNewModel.RelatedCategory ->
            presenter.selectCategory(item)
        }
    ))

    /**
     * Set only by newInstance and not kept in the arguments; when it is null, Apply just closes
     * the sheet.
     */
    private var onCategoryApply: ((ProductsNewModel.RelatedCategory) -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: CategoriesButtonSheetPresenter

    @ProvidePresenter
    fun provideAppListPresenter(): CategoriesButtonSheetPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because moxy's delegate runs there and reads presenter
        // through provideAppListPresenter, so the lateinit field has to be injected first.
        App.appComponent.getFilterCategory().create(
            categories = sectionParams.categories,
            categoryId = sectionParams.currentCategoryId,
        ).injectCategoriesBottomSheet(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // The layout is inflated here instead of in onCreateView and is set as the dialog's
        // content, while onCreateView returns the base result.
        binding = BottomSheetCategoriesBinding.inflate(requireContext().inflater())

        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.AdjustBottomSheetDialog)
        bottomSheetDialog.setContentView(requireBinding.root)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        this.bottomSheetDialog = bottomSheetDialog

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs after onCreateDialog, so the binding exists and its root already has a parent
        // inside the sheet.
        configureBottomSheet()
        setupRecyclerView()
        setupClickListeners()
        // Fires each time the view is created, including when it is recreated.
        presenter.trackViewModalScreenBurgerCategory(sectionParams.categories)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupClickListeners() {
        requireBinding.btnApply.setOnClickListener {
            // If nothing is selected, nothing is reported, but the sheet still closes.
            presenter.getSelectedCategory()?.let { item ->
                presenter.trackCategoryClick(item)
                onCategoryApply?.invoke(item)
            }
            cancelDialog()
        }
        // Tapping the empty space above the list closes the sheet, the same as a touch outside it.
        requireBinding.spaceTop.setOnClickListener {
            cancelDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupRecyclerView() {
        requireBinding.recycleView.adapter = categorySelectionAdapter
    }

    private fun configureBottomSheet() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Sets the root height to the full display height in pixels, for example 2340 on a
        // 1080×2340 screen, so the sheet covers the whole screen.
        requireBinding.root.layoutParams.height = displayMetrics.heightPixels
        requireBinding.root.requestLayout()

        // The parent is the sheet container that setContentView created. With skipCollapsed and
        // EXPANDED the sheet opens fully, and dragging it down hides it instead of stopping at a
        // peek height.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireBinding.root.parent as View)
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun populateCategories(items: List<CategorySelectionItem>) {
        categorySelectionAdapter.submitItems(items)
    }

    fun cancelDialog() {
        // Does nothing until onCreateDialog has stored the dialog.
        bottomSheetDialog?.cancel()
    }

    companion object {
        private const val ARG_SECTION_PARAMS = "ARG_SECTION_PARAMS"

        fun newInstance(
            categories: List<ProductsNewModel.RelatedCategory>,
            currentCategoryId: String,
            onCategoryApply: (ProductsNewModel.RelatedCategory) -> Unit,
        ): CategoriesBottomSheetDialog {
            // The categories and current id go into the arguments so that sectionParams can read
            // them back.
            return CategoriesBottomSheetDialog().also { dialog ->
                dialog.arguments = Bundle().apply {
                    putParcelable(
                        ARG_SECTION_PARAMS,
                        CategoriesBottomSheetParams(
                            categories = categories,
                            currentCategoryId = currentCategoryId
                        ))
                }
                dialog.onCategoryApply = onCategoryApply
            }
        }
    }
}
