/*
 * Shows a bottom sheet dialog where the user picks a numeric range for one catalog filter, using a
 * two-thumb slider or two text fields. The filter comes from the arguments and is used in onCreate
 * to build and inject a RangeFastFilterPresenter, which owns the current range. Slider, field and
 * clear inputs go to the presenter, and it pushes values back through the RangeFastFilterView
 * methods. The apply button asks the presenter for the updated filter and hands it to onApply,
 * while clearing resets the range and forwards the old left value to onClear.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.LabelFormatter
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetFastFilterSliderBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range.models.RangeModel
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.core_ui.inflater
import timber.log.Timber

class RangeFastFilterBottomSheet : MvpAppCompatDialogFragment(), RangeFastFilterView {

    private var _binding: BottomSheetFastFilterSliderBinding? = null
    /**
     * Valid only after onCreateDialog has inflated the binding; any earlier access throws.
     */
    private val binding get() = _binding!!
    /**
     * Read once from the arguments on first use, as newInstance stores it; a missing entry or one
     * of another type throws.
     */
    private val filterArgument: FilterModel.Filter by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARG_FILTER) as? FilterModel.Filter
            ?: throw IllegalArgumentException(
                "Extra with key \"$ARG_FILTER\" from type ${FilterModel.Filter::class.java.canonicalName} was not found"
            )
    }
    /**
     * Callbacks live only in fields, not in arguments. After the system recreates the fragment
     * they are null, so the recreated sheet closes in onCreate.
     */
    private var onApply: ((FilterModel.Filter) -> Unit)? = null
    private var onClear: ((FilterModel.Filter, Int) -> Unit)? = null

    private var dialog: Dialog? = null

    @InjectPresenter
    lateinit var presenter: RangeFastFilterPresenter

    @ProvidePresenter
    fun presenterForBinder(): RangeFastFilterPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because Moxy's delegate there calls
        // presenterForBinder, which returns only the lateinit field that inject sets.
        App.appComponent
            .getFastRangeFilters()
            .create(filterArgument)
            .inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Inflates the layout itself and wraps it in a BottomSheetDialog; the dialog is kept in a
     * field so the apply button can cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        _binding = BottomSheetFastFilterSliderBinding.inflate(requireContext().inflater())
        val dialog = BottomSheetDialog(requireContext(), R.style.AdjustBottomSheetDialog)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        this.dialog = dialog

        return dialog
    }

    /**
     * DialogFragment calls onCreateDialog while obtaining the layout inflater, before this method,
     * so binding already exists when the views are set up here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupTitle()
        setupViews()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Appends the unit to whatever the title shows, so it relies on setupTitle having written the
     * filter name first; both unit labels receive the unit even when it is empty.
     */
    override fun setupUnits(unit: String) {
        if (unit.isNotEmpty()) {
            binding.tvTitle.text =
                resources.getString(
                    R.string.fast_filter_title_with_comma_and_space,
                    binding.tvTitle.text.toString(),
                    unit
                )
        }
        binding.unitTextTo.text = unit
        binding.unitTextFrom.text = unit
    }

    /**
     * Bounds are set before values because the Material slider rejects values outside
     * valueFrom..valueTo; the presenter keeps the current values inside min..max, for example
     * bounds 0..1000 with thumbs at 100 and 500.
     */
    override fun setupRangeValues(model: RangeModel) {
        binding.rangeSlider.apply {
            valueFrom = model.left.toFloat()
            valueTo = model.right.toFloat()
            // Setting values here fires the slider change listener, which only rewrites the text
            // fields.
            values = listOf(model.currentLeft.toFloat(), model.currentRight.toFloat())
        }
    }

    override fun sendClearedEvent(filter: FilterModel.Filter, clearedLeftRange: Int) {
        onClear?.invoke(filter, clearedLeftRange)
    }

    override fun populateView(model: RangeModel) {
        binding.sliderValueFrom.setText(model.currentLeft.toString())
        binding.sliderValueTo.setText(model.currentRight.toString())
    }

    private fun setupViews() {
        setupSlider()
        setupEditTexts()
        setupApplyButton()
        setupClearButton()
        setupKeyboardListener()
    }

    private fun setupClearButton() {
        binding.tvClear.setOnClickListener {
            presenter.resetRange()
        }
    }

    /**
     * Hides the apply area while the soft keyboard is open; the listener is bound to this fragment
     * as its lifecycle owner.
     */
    private fun setupKeyboardListener() {
        activity?.let { activity ->
            val rootView = activity.window.decorView

            rootView.findViewTreeLifecycleOwner()?.let { lifecycle ->
                KeyboardVisibilityEvent.setEventListener(activity, this@RangeFastFilterBottomSheet) { keyboardIsVisible ->
                    binding.btnApplyContainer.isVisible = !keyboardIsVisible
                }
            }
        }
    }

    private fun setupEditTexts() {
        binding.sliderValueFrom.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.onMinInput(text.toString())
                    context.hideSoftInput(rootView)
                    // clearFocus fires the focus listener, which calls onMinInput again; the
                    // repeat is harmless because populateView has already written the bounded
                    // value into the field.
                    clearFocus()
                    binding.btnApply.isVisible = true
                    true
                } else {
                    false
                }
            }

            // Leaving the field also commits its text, so a value typed without pressing Done is
            // kept; while the field has focus the apply area stays hidden.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.btnApplyContainer.isVisible = false
                } else {
                    presenter.onMinInput(text.toString())
                }
            }
        }

        binding.sliderValueTo.apply {
            setOnEditorActionListener { _, actionId, _ ->
                Timber.d("$actionId")
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.onMaxInput(text.toString())
                    context.hideSoftInput(rootView)
                    binding.btnApplyContainer.isVisible = true
                    clearFocus()
                    binding.btnApply.isVisible = true
                    true
                } else {
                    false
                }
            }

            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.btnApplyContainer.isVisible = false
                } else {
                    presenter.onMaxInput(text.toString())
                }
            }
        }

        // A tap on the container commits both fields in one call and shows the apply area again.
        binding.vgContainer.setOnClickListener {
            if (it !is EditText) {
                context?.let { ctx -> ctx.hideSoftInput(it) }
                presenter.onRangeInput(
                    binding.sliderValueFrom.text.toString(),
                    binding.sliderValueTo.text.toString()
                )
                binding.btnApplyContainer.isVisible = true
            }
        }
    }

    private fun setupApplyButton() {
        binding.btnApply.apply {
            setOnClickListener {
                // The filter comes from the presenter's current range, which each commit has
                // already clamped to the bounds.
                val builtFilter = presenter.buildFilter()
                onApply?.invoke(builtFilter)
                dialog?.cancel()
            }
        }
    }

    private fun setupSlider() {
        // Every change reports both thumbs; the presenter only rewrites the text fields and does
        // not set the slider again, so updates do not loop back.
        binding.rangeSlider.addOnChangeListener { _, _, _ ->
            presenter.onSliderValues(binding.rangeSlider.values)
        }
    }

    private fun setupTitle() {
        binding.tvTitle.text = filterArgument.name
        configureSlider()
    }

    private fun configureSlider() {
        binding.rangeSlider.apply {
            isTickVisible = false
            setCustomThumbDrawable(R.drawable.thumb_range_tick)
            labelBehavior = LabelFormatter.LABEL_GONE
        }
    }

    companion object {

        private const val ARG_FILTER = "ARG_FILTER"

        fun newInstance(
            item: FilterModel.Filter,
            onFastFilterApply: (FilterModel.Filter) -> Unit,
            onFastFilterClear: (FilterModel.Filter, Int) -> Unit
        ):
                RangeFastFilterBottomSheet {
            val bottomSheet = RangeFastFilterBottomSheet()

            // The filter travels as a Parcelable in the arguments, where filterArgument reads it
            // back.
            bottomSheet.arguments = Bundle().apply { putParcelable(ARG_FILTER, item) }
            bottomSheet.onApply = onFastFilterApply
            bottomSheet.onClear = onFastFilterClear

            return bottomSheet
        }
    }

}
