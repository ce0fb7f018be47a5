/*
 * Turns a Material text input layout into a read-only picker. The end icon, a touch release and
 * gaining focus all open a suggestion list built from the stored string array. Picking an item is
 * passed to a single registered callback. Data set through setDropDownMenuData is read only when
 * showDropDown builds a fresh adapter, so new data appears the next time the list opens. The first
 * item is treated as an empty choice unless enableEmptySelection was called.
 */
package ru.telbevia.app.presentation.utills

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import ru.telbevia.app.R

class TextInputLayoutDropDown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextInputLayout(context, attrs, defStyle) {

    private var dropDownMenuData: Array<String>? = null
    private var selectListener: ((String) -> Unit)? = null
    private var allowEmptySelection:Boolean = false

    init {
        setEndIconDrawable(R.drawable.ic_arrow_down)
        endIconMode = END_ICON_CUSTOM
        // TYPE_NULL keeps the soft keyboard from opening, so the field can only be filled from the
        // list.
        editText?.inputType = InputType.TYPE_NULL


        setEndIconOnClickListener {
            showDropDown()
        }

        this.addOnEditTextAttachedListener {
            // The cast is unchecked, so the attached edit text must be an AutoCompleteTextView or
            // this throws.
            val autoCompleteTextView = it.editText as AutoCompleteTextView
            autoCompleteTextView.inputType = InputType.TYPE_NULL
            autoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
                selectListener?.let { select ->
                    var result: String? = autoCompleteTextView.adapter.getItem(position) as String

                    // With empty selection off, picking position 0 reports an empty string instead
                    // of the item text and clears focus.
                    if (position == 0 && allowEmptySelection.not()) {
                        result = null
                        autoCompleteTextView.clearFocus()
                    }

                    select.invoke(result ?: "")
                }
            }

            it.editText?.setOnTouchListener { _, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_UP -> {
                        showDropDown()
                    }
                }

                // Returning false leaves the event unconsumed, so the view's default touch
                // handling still runs.
                false
            }

            it.editText?.setOnFocusChangeListener { view, b ->
                if (b) showDropDown()
            }

            autoCompleteTextView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showDropDown()
                }
            }

            autoCompleteTextView.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        showDropDown()
                    }
                }
                false
            }
        }
    }

    fun setOnItemSelectListener(listener: (selectedItem: String) -> Unit) {
        selectListener = listener
    }

    /**
     * Разрешает выбор пустого значения (первого элемента списка)
    **/
    fun enableEmptySelection() {
        allowEmptySelection=true
    }

    fun showDropDown() {
        (editText as? AutoCompleteTextView)?.let {
            // A threshold of 1 and a new adapter on every call keep the list in step with the
            // latest data; null data gives an empty list.
            it.threshold = 1
            it.setAdapter(
                ArrayAdapter(
                    it.context,
                    R.layout.item_drop_down,
                    dropDownMenuData ?: emptyArray()
                )
            )
            it.showDropDown()
        }
    }

    fun setDropDownMenuData(data: ArrayList<String>) {
        this.dropDownMenuData = null

        this.dropDownMenuData = data.toTypedArray()
    }
}
