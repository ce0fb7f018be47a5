/*
 * Renders a numeric range filter as a list card with a two-thumb slider and two text fields, all
 * backed by one mutable RangeModel. The delegate's bind step clears the slider's old listeners and
 * then applies style, title, field texts, new listeners and finally the slider bounds and values.
 * Dragging the slider writes into the model and mirrors the values into the fields on every
 * change, but notifies ChangedRangeDelegateListener only when the touch ends. Each field is
 * emptied on focus; when focus leaves, its input is parsed, clamped against the other field,
 * written to the model, reported and pushed back into the slider.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.delegate

import android.view.inputmethod.EditorInfo
import androidx.core.math.MathUtils
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.RangeSlider
import kotlin.math.round
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.DelegateItemRangeBinding
import ru.telbevia.app.presentation.ui.catalog.filters.data.RangeModel
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.base.BaseDelegateItem
import ru.telbevia.app.presentation.ui.catalog.filters.utils.ChangedRangeDelegateListener
import ru.telbevia.app.presentation.utills.extension.addNumberFormatter
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.hideSoftInput

public data class RangeCardItem(
    override val id: Long,
    override var name: String,
    val filterId: String,
    val rangeModel: RangeModel
) : BaseDelegateItem {

    /**
     * Diffing identifies the card by its filter id, not by the numeric id.
     */
    override val key: String
        get() = filterId

    /**
     * A changed range model is handed over as the payload; any other difference falls back to the
     * base rule.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        if (other is RangeCardItem && other.rangeModel != rangeModel){
            return rangeModel
        }
        return super.getChangePayload(other)
    }

    /**
     * The new item gets rangeModel.copy() rather than the same reference, because the bound
     * listeners mutate the model in place.
     */
    override fun copy(): RangeCardItem = RangeCardItem(id, name, filterId, rangeModel.copy())

    companion object {

        // Only slider listeners are cleared here; the field listeners set below use setters, so
        // each bind replaces them.
        private fun DelegateItemRangeBinding.releaseListeners() {
            rangeSlider.clearOnChangeListeners()
            rangeSlider.clearOnSliderTouchListeners()
        }

        private fun DelegateItemRangeBinding.bindSliderStyle() {
            rangeSlider.isTickVisible = false
            rangeSlider.setCustomThumbDrawable(R.drawable.thumb_range_tick)
            rangeSlider.labelBehavior = LabelFormatter.LABEL_GONE
        }

        private fun DelegateItemRangeBinding.bindTitle(item: RangeCardItem) {
            val filterName = item.name
            // For example, unit "kg (net)" splits into "kg " and "net)", so the labels show "kg "
            // and the title shows "Name, kg (net)"; an empty unit gives one empty piece, so the
            // title is the name alone.
            val splitUnit = item.rangeModel.unit.split(",", "(")
            // The price filter always shows the ruble sign, whatever the unit text is.
            val unitFrom = if (item.filterId == "price") "₽" else splitUnit.firstOrNull().orEmpty()
            val unitTo = unitFrom
            val finalName = when {
                unitFrom == "₽" -> "$filterName, $unitFrom"
                unitFrom.isNotEmpty() -> "$filterName, ${item.rangeModel.unit}"
                else -> filterName
            }
            title.text = finalName
            unitTextFrom.text = unitFrom
            unitTextTo.text = unitTo
        }

        private fun DelegateItemRangeBinding.bindValueTexts(rangeModel: RangeModel) {
            sliderValueFrom.setText(rangeModel.currentMinValue.toInt().formatNumberRu())
            sliderValueTo.setText(rangeModel.currentMaxValue.toInt().formatNumberRu())
        }

        private fun DelegateItemRangeBinding.setupListeners(
            rangeModel: RangeModel,
            changedRangeListener: ChangedRangeDelegateListener
        ) {
            rangeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {}

                // The listener is told only once the finger is lifted, with both thumb values.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    val values = slider.values

                    changedRangeListener.onRangeChanged(
                        filterId = rangeModel.getFilterId(),
                        left = values[0],
                        right = values[1]
                    )
                }
            })
            // Fires for drags and for programmatic value sets; it syncs the model and fields but
            // sends no notification.
            rangeSlider.addOnChangeListener { _, _, _ ->
                val values = rangeSlider.values
                rangeModel.currentMinValue = values[0]
                rangeModel.currentMaxValue = values[1]
                updateInputFields(values)
            }
            // The field is cleared on focus; its previous text is used if it is left empty.
            var lastMin = ""
            sliderValueFrom.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sliderValueFrom.context.hideSoftInput(sliderValueFrom.rootView)
                    sliderValueFrom.clearFocus()
                }
                true
            }
            // Leaving the field commits it: blank input falls back to the text it had before
            // focus, then to minValue. Spaces from the number formatter are removed before
            // parsing. The value is clamped to minValue and the current To field; for example,
            // with To at "5 000", typing 7000 gives 5000.
            sliderValueFrom.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    var newMin = sliderValueFrom.text.toString()
                    if(newMin.isBlank()){
                        newMin = lastMin
                    }
                    val maxLength = if (newMin.isBlank()) {
                        rangeModel.minValue
                    } else {
                        newMin.replace("\\s".toRegex(), "").toFloat()
                    }
                    val maxNum = if (sliderValueTo.text.toString().isBlank()) {
                        rangeModel.maxValue
                    } else {
                        sliderValueTo.text.toString().replace("\\s".toRegex(), "").toFloat()
                    }
                    val clampToRange = MathUtils.clamp(maxLength, rangeModel.minValue, maxNum)
                    rangeModel.currentMinValue = clampToRange
                    sliderValueFrom.setText(clampToRange.toInt().formatNumberRu())
                    changedRangeListener.onRangeChanged(
                        filterId = rangeModel.getFilterId(),
                        left = clampToRange,
                        right = rangeModel.currentMaxValue
                    )
                    // Moving the slider fires the change listener, which rewrites both fields from
                    // the slider values.
                    setSliderValues(clampToRange, rangeSlider.values[1])
                } else {
                    // The current text is saved so it can be restored if the user leaves the field
                    // empty.
                    lastMin = sliderValueFrom.text.toString()
                    sliderValueFrom.setText("")
                }
            }
            sliderValueFrom.addNumberFormatter()

            var lastMax = ""
            sliderValueTo.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sliderValueTo.context.hideSoftInput(sliderValueTo.rootView)
                    sliderValueTo.clearFocus()
                }
                true
            }
            // Mirrors the From field: the new maximum is clamped between the From field value and
            // maxValue; for example, with From at "2 000" and maxValue 10000, typing 1500 gives
            // 2000.
            sliderValueTo.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    var newMax = sliderValueTo.text.toString()
                    if(newMax.isBlank()){
                        newMax = lastMax
                    }
                    val minNum = if (sliderValueFrom.text.toString().isBlank()) {
                        rangeModel.minValue
                    } else {
                        sliderValueFrom.text.toString().replace("\\s".toRegex(), "").toFloat()
                    }
                    val maxNum = if (newMax.isBlank()) {
                        rangeModel.maxValue
                    } else {
                        newMax.replace("\\s".toRegex(), "").toFloat()
                    }
                    val clampToRange = MathUtils.clamp(maxNum, minNum, rangeModel.maxValue)
                    rangeModel.currentMaxValue = clampToRange
                    sliderValueTo.setText(clampToRange.toInt().formatNumberRu())
                    changedRangeListener.onRangeChanged(
                        filterId = rangeModel.getFilterId(),
                        left = rangeModel.currentMinValue,
                        right = clampToRange
                    )
                    setSliderValues(rangeSlider.values[0], clampToRange)
                } else {
                    lastMax = sliderValueTo.text.toString()
                    sliderValueTo.setText("")
                }
            }
            sliderValueTo.addNumberFormatter()
        }

        // Bounds are set before the values so the rounded current values are checked against the
        // new range. Setting the values here also fires the change listener attached just before,
        // which writes the rounded values back into the model and both fields.
        private fun DelegateItemRangeBinding.bindSlider(rangeModel: RangeModel) {
            rangeSlider.isTickVisible = false
            rangeSlider.setCustomThumbDrawable(R.drawable.thumb_range_tick)
            rangeSlider.labelBehavior = LabelFormatter.LABEL_GONE
            rangeSlider.valueFrom = rangeModel.minValue
            rangeSlider.valueTo = rangeModel.maxValue
            rangeSlider.values =
                listOf(
                    round(rangeModel.currentMinValue),
                    round(rangeModel.currentMaxValue)
                )
        }

        // Shows whole numbers only; fractional parts are dropped by toInt.
        private fun DelegateItemRangeBinding.updateInputFields(values: List<Float>) {
            sliderValueFrom.setText(values[0].toInt().formatNumberRu())
            sliderValueTo.setText(values[1].toInt().formatNumberRu())
        }

        private fun DelegateItemRangeBinding.setSliderValues(
            minValue: Float,
            maxValue: Float
        ) {
            rangeSlider.values = listOf(minValue, maxValue)
        }

        // Builds the adapter delegate; the shared listener receives range updates from every card
        // it binds.
        public fun delegate(
            changedRangeListener: ChangedRangeDelegateListener
        ): AdapterDelegate<Diffable<*>> {
            // The lambda matches every RangeCardItem in the list to this layout.
            val builder = DelegateBuilder<RangeCardItem, DelegateItemRangeBinding>(
                DelegateItemRangeBinding::inflate
            ) { item, _, _ -> item is RangeCardItem }

            builder.stableId { it.id as Long }

            builder.bind {
                with(binding) {
                    // Clearing first stops listeners from an earlier item on a recycled view from
                    // firing or writing into the wrong model. The slider is bound last so that its
                    // value change runs through the freshly attached listeners.
                    releaseListeners()
                    bindSliderStyle()
                    bindTitle(item)
                    bindValueTexts(item.rangeModel)
                    setupListeners(item.rangeModel, changedRangeListener)
                    bindSlider(item.rangeModel)
                }
            }
            return builder.build()
        }
    }
}
