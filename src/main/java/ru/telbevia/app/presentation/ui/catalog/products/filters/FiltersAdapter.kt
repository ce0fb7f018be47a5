/*
 * Shows catalog filters in a RecyclerView. Each filter gets one kind of row, picked from its
 * filter variation: a slider range, colors, yes/no switches, a list or a checkbox. When the user
 * makes a choice, the holder writes it straight into the shown FilterModel.Filter and then passes
 * that filter to filterChanged. Focusing, clicking or typing in the slider fields reports the row
 * position through onFocused. Every bind records its holder in viewHolders, so resetHolders and
 * rebindFilter can later reach those holders to clear their filter and request a rebind with
 * notifyItemChanged.
 */
package ru.telbevia.app.presentation.ui.catalog.products.filters

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView

import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.appyvet.materialrangebar.RangeBar

import ru.telbevia.app.data.mappers.FilterMapper
import ru.telbevia.app.databinding.ItemFilterCheckboxBinding
import ru.telbevia.app.databinding.ItemFilterColorBinding
import ru.telbevia.app.databinding.ItemFilterListNewBinding
import ru.telbevia.app.databinding.ItemFilterRadioBinding
import ru.telbevia.app.databinding.ItemFilterSliderNewBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.floatOrZero
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.app.presentation.utills.extension.addNumberFormatter as setupNumberInput
import ru.telbevia.app.presentation.utills.extension.formatNumberRu as toFormattedString
import ru.telbevia.core_ui.inflater

/**
 * filterChanged receives a filter after a holder has already changed it in place. onFocused
 * receives the layout position of a slider row whose input gained focus, was clicked or was
 * edited.
 */
class FiltersAdapter(
    private val filterChanged: (FilterModel.Filter) -> Unit,
    private val onFocused: (position: Int) -> Unit,
) :
    ListAdapter<FilterModel.Filter, RecyclerView.ViewHolder>(
        createDiffCallback()
    ) {
    /**
     * Each holder's bind adds to this list and nothing here removes from it. A holder bound
     * several times is therefore listed several times, and resets reach every listed holder.
     */
    private val viewHolders = mutableListOf<RecyclerView.ViewHolder>()

    /**
     * The view type is a FilterVariations ordinal from getItemViewType. Any ordinal other than the
     * four listed here builds a checkbox row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FilterModel.Filter> {
        return when (viewType) {
            FilterMapper.FilterVariations.SLIDER.ordinal -> {
                val binding = ItemFilterSliderNewBinding.inflate(parent.inflater(), parent, false)
                return SliderViewHolder(binding)
            }
            FilterMapper.FilterVariations.COLOR.ordinal -> {
                val binding = ItemFilterColorBinding.inflate(parent.inflater(), parent, false)
                return ColorViewHolder(binding)
            }
            FilterMapper.FilterVariations.RADIO.ordinal -> {
                val binding = ItemFilterRadioBinding.inflate(parent.inflater(), parent, false)
                return RadioViewHolder(binding)
            }
            FilterMapper.FilterVariations.LIST.ordinal -> {
                val binding = ItemFilterListNewBinding.inflate(parent.inflater(), parent, false)
                return ListViewHolder(binding)
            }
            else -> {
                val binding = ItemFilterCheckboxBinding.inflate(parent.inflater(), parent, false)
                return CheckboxViewHolder(binding)
            }
        }
    }

    /**
     * Variations other than SLIDER, COLOR, RADIO and LIST all map to the CHECKBOX ordinal, which
     * keeps this mapping in step with the else branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type.filterVariation) {
            FilterMapper.FilterVariations.SLIDER -> FilterMapper.FilterVariations.SLIDER.ordinal
            FilterMapper.FilterVariations.COLOR -> FilterMapper.FilterVariations.COLOR.ordinal
            FilterMapper.FilterVariations.RADIO -> FilterMapper.FilterVariations.RADIO.ordinal
            FilterMapper.FilterVariations.LIST -> FilterMapper.FilterVariations.LIST.ordinal
            else -> FilterMapper.FilterVariations.CHECKBOX.ordinal
        }
    }

    /**
     * Dispatch is by holder class. The notifyItemChanged calls made with a Unit payload also end
     * here, because the payload-taking overload is not overridden, so every reset leads to a full
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SliderViewHolder -> holder.bind(getItem(position))
            is ColorViewHolder -> holder.bind(getItem(position))
            is RadioViewHolder -> holder.bind(getItem(position))
            is ListViewHolder -> holder.bind(getItem(position))
            is CheckboxViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * A null id with fullReset set makes every recorded holder clear its filter's selection or
     * range and request a rebind of its row.
     */
    fun resetHolders() {
        viewHolders.forEach { (it as BaseViewHolder<*>).reset(null, true) }
    }

    /**
     * Every holder of the filter's variation is reset with the filter id. Each holder acts only
     * on a matching id.
     */
    fun rebindFilter(filter: FilterModel.Filter) {
        // Only holders of the matching class are tried. A variation outside these five cases does
        // nothing.
        when (filter.type.filterVariation) {
            FilterMapper.FilterVariations.SLIDER -> viewHolders.filterIsInstance<SliderViewHolder>().forEach { it.reset(filter.id) }
            FilterMapper.FilterVariations.COLOR -> viewHolders.filterIsInstance<ColorViewHolder>().forEach { it.reset(filter.id) }
            FilterMapper.FilterVariations.RADIO -> viewHolders.filterIsInstance<RadioViewHolder>().forEach { it.reset(filter.id) }
            FilterMapper.FilterVariations.LIST -> viewHolders.filterIsInstance<ListViewHolder>().forEach { it.reset(filter.id) }
            FilterMapper.FilterVariations.CHECKBOX -> viewHolders.filterIsInstance<CheckboxViewHolder>().forEach { it.reset(filter.id) }
            else -> Unit
        }
    }

    /**
     * Edits a numeric range with a two-pin RangeBar and two text fields, keeping the pins, the
     * labels and the filter's range string in agreement.
     */
    internal inner class SliderViewHolder(itemBinding: ItemFilterSliderNewBinding) :
        BaseViewHolder<FilterModel.Filter>(itemBinding.root) {
        private var binding = itemBinding
        private var filter: FilterModel.Filter? = null
        /**
         * Hold the current pin values as plain integer strings, without the grouping added by
         * toFormattedString. applyMinInput and applyMaxInput compare typed text against them, and
         * onPinsMoved builds the range string from them.
         */
        private var maxPinText = ""
        private var minPinText = ""

        // Set on reset so that the pin move caused by rebinding is not reported as a change
        private var skipRangeUpdate = false
        /**
         * Slider bounds taken from the filter's min and max, ordered so that minValue never
         * exceeds maxValue.
         */
        private var minValue = 0f
        private var maxValue = 0f
        /**
         * Text watchers and the number formatter would stack up if added again, so they are
         * attached only on this holder's first full bind. The other listeners are replaced on
         * every bind.
         */
        private var inputListenersAdded = false

        /**
         * Missing bounds go through floatOrZero, and swapped bounds are reordered: a server min of
         * 900 with a max of 100 gives 100..900.
         */
        private fun getRangeBounds(item: FilterModel.Filter): Pair<Float, Float> {
            val serverMax = item.type.max?.toFloat().floatOrZero()
            val serverMin = item.type.min?.toFloat().floatOrZero()

            val initialMin = minOf(serverMin, serverMax)
            val initialMax = maxOf(serverMin, serverMax)
            return Pair(initialMin, initialMax)
        }

        // The last tick shows the exact maximum
        private fun tickLabel(index: Int): String =
            if (index == ((maxValue - minValue) / binding.tickSeekBar.tickInterval).toInt() + 1 - 1) maxValue.toInt()
                .toString()
            else (index * binding.tickSeekBar.tickInterval + minValue).toInt().toString()

        /**
         * The stored range is clamped into the bounds before use. With bounds 100..900, the range
         * "50_2000" puts the pins and all four texts at 100 and 900.
         */
        private fun bindRange(item: FilterModel.Filter) {
            val (parsedMin, parsedMax) = parseRangeIndices(item)
            val clampedMin = minOf(maxOf(parsedMin, minValue.toInt()), maxValue.toInt())
            val clampedMax = maxOf(minOf(parsedMax, maxValue.toInt()), minValue.toInt())
            binding.sliderValueFrom.setText(clampedMin.toFormattedString())
            binding.sliderValueTo.setText(clampedMax.toFormattedString())
            binding.textMin.setText(clampedMin.toFormattedString())
            binding.textMax.setText(clampedMax.toFormattedString())
            binding.tickSeekBar.setRangePinsByValue(
                clampedMin.toFloat(),
                clampedMax.toFloat()
            )
            minPinText = clampedMin.toString()
            maxPinText = clampedMax.toString()
        }

        /**
         * With no stored range, the pins sit at the bounds. The pin texts then come from
         * Float.toString, so a bound of 500 is kept as "500.0" and a zero bound as an empty
         * string.
         */
        private fun bindDefaultRange() {
            binding.tickSeekBar.setRangePinsByValue(minValue, maxValue)
            binding.sliderValueFrom.setText(minValue.toInt().toFormattedString())
            binding.sliderValueTo.setText(maxValue.toInt().toFormattedString())
            binding.textMin.setText(minValue.toInt().toFormattedString())
            binding.textMax.setText(maxValue.toInt().toFormattedString())
            minPinText = if (minValue == 0f) "" else minValue.toString()
            maxPinText = if (maxValue == 0f) "" else maxValue.toString()
        }

        /**
         * Bounds below one get a tick interval of 0.1. Otherwise the bar's current interval is
         * kept.
         */
        private fun setupRangeBar(item: FilterModel.Filter) {
            binding.tickSeekBar.setTickInterval(
                if (maxValue >= 1f) {
                    binding.tickSeekBar.tickInterval
                } else {
                    0.1
                }.toFloat()
            )
            binding.tickSeekBar.tickEnd = maxValue
            binding.tickSeekBar.tickStart = minValue
            binding.tickSeekBar.setDrawTicks(false)
            // filter was set from item at the start of bind, so this tests the filter being bound.
            // On a rebind, the listener from the previous bind is still attached while the pins
            // are placed here.
            if (filter?.type?.range != null) {
                bindRange(item)
            } else {
                bindDefaultRange()
            }
            // Attached after the pins are placed, replacing the listener from the previous bind.
            binding.tickSeekBar.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
                override fun onRangeChangeListener(
                    rangeBar: RangeBar?,
                    leftPinIndex: Int,
                    rightPinIndex: Int,
                    leftPinValue: String?,
                    rightPinValue: String?
                ) {
                    onPinsMoved(leftPinIndex, rightPinIndex)
                }

                override fun onTouchEnded(rangeBar: RangeBar?) = Unit
                override fun onTouchStarted(rangeBar: RangeBar?) = Unit
            })
        }

        /**
         * The bounds must be set before setupRangeBar, which uses them for the ticks, the clamping
         * and the default pins.
         */
        private fun bindBounds(item: FilterModel.Filter) {
            binding.sliderTitle.text = item.name
            binding.unitTextFrom.text = item.type.unit
            binding.unitTextTo.text = item.type.unit
            val (initialMin, initialMax) = getRangeBounds(item)
            minValue = initialMin
            maxValue = initialMax
        }

        /**
         * Pin indices become values through tickLabel: index times the tick interval plus
         * minValue, except that the last index shows maxValue itself. With bounds 0..1050 and
         * interval 100, index 3 gives "300" and index 10 gives "1050". The texts refresh on every
         * move, but the range update and the callback are skipped once after a reset.
         */
        private fun onPinsMoved(leftPinIndex: Int, rightPinIndex: Int) {
            minPinText = tickLabel(leftPinIndex)
            maxPinText = tickLabel(rightPinIndex)
            binding.textMin.setText(minPinText.toInt().toFormattedString())
            binding.textMax.setText(maxPinText.toInt().toFormattedString())
            binding.sliderValueFrom.setText(minPinText.toInt().toFormattedString())
            binding.sliderValueTo.setText(maxPinText.toInt().toFormattedString())
            // The flag is used up by the first move after it was set, whether or not that move
            // came from the reset.
            if (skipRangeUpdate) {
                skipRangeUpdate = false
                return
            }
            // Nothing is reported until bind has stored a filter. With a filter min of "0" and max
            // of "1000", pins at 0 and 1000 store a null range, while pins at 200 and 1000 store
            // "200_1000".
            val currentFilter = filter ?: return
            // A range equal to the full bounds means no restriction
            currentFilter.type.range = if (minPinText == (currentFilter.type.min?.toFloat()?.toInt()
                    ?.toString()) && maxPinText == (currentFilter.type.max?.toFloat()?.toInt()?.toString())
            ) {
                null
            } else {
                "${minPinText}_$maxPinText"
            }
            filterChanged(currentFilter)
        }

        /**
         * Only the Done action is handled. When the field held focus, clearing it fires the focus
         * listener, so the input is applied a second time. Other actions return false and keep
         * their default handling.
         */
        private fun onMinEditorAction(text: EditText, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applyMinInput(text)
                text.context.hideSoftInput(text.rootView)
                text.clearFocus()
                return true
            }
            return false
        }

        /**
         * Leaving the field commits the typed value; entering it reports this row's position.
         */
        private fun onMinFocusChanged(text: EditText, hasFocus: Boolean) {
            if (!hasFocus) {
                applyMinInput(text)
            } else {
                onFocused(layoutPosition)
            }
        }

        private fun onMinClick() {
            onFocused(layoutPosition)
        }

        /**
         * Whitespace is stripped so that text with spaces, such as "1 500", parses, and an empty
         * field counts as 0. The value is clamped into the bounds, and an upper pin below it is
         * moved up as well. With bounds 100..900 and the upper pin at 600, typing 750 sets both
         * pins to 750, and typing 50 sets them to 100 and 600.
         */
        private fun applyMinInput(text: EditText) {
            val inputText = text.text.toString().replace("\\s".toRegex(), "")
            var inputValue = if (inputText == "") 0f else inputText.toFloat()
            val maxValueTemp: Float = if (maxPinText == "") {
                maxValue
            } else {
                maxPinText.toFloat()
            }

            inputValue = inputValue.coerceIn(minValue, maxValue)

            // This early return compares the raw stripped text, not the clamped value, with the
            // current lower pin text.
            if (minPinText == inputText) return

            // Push the upper pin along when the lower one passes it
            var newMaxValue = maxValueTemp
            if (inputValue > maxValueTemp) {
                maxPinText = inputValue.toInt().toString()
                newMaxValue = inputValue
            }

            // Only the field and the pins change here. The range string is written in onPinsMoved
            // when the bar reports a move.
            text.setText(inputValue.toInt().toFormattedString())
            binding.tickSeekBar.setRangePinsByValue(
                inputValue,
                newMaxValue
            )
        }

        private fun onMaxEditorAction(text: EditText, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applyMaxInput(text)
                text.context.hideSoftInput(text.rootView)
                text.clearFocus()
                return true
            }
            return false
        }

        private fun onMaxFocusChanged(text: EditText, hasFocus: Boolean) {
            if (!hasFocus) {
                applyMaxInput(text)
            } else {
                onFocused(layoutPosition)
            }
        }

        private fun onMaxClick() {
            onFocused(layoutPosition)
        }

        /**
         * Works like applyMinInput, but the floor of the clamp is the lower pin. The upper value
         * therefore never goes below it and the lower pin is never pushed: with the lower pin at
         * 300, typing 100 yields 300.
         */
        private fun applyMaxInput(text: EditText) {
            val inputText = text.text.toString().replace("\\s".toRegex(), "")
            var inputValue = if (inputText == "") 0f else inputText.toFloat()
            val minValueTemp: Float = if (minPinText == "") {
                minValue
            } else {
                minPinText.toFloat()
            }

            inputValue = inputValue.coerceIn(minValueTemp, maxValue)

            // As on the min side, raw text equal to the current pin text leaves the pins alone.
            if (maxPinText == inputText) return

            text.setText(inputValue.toInt().toFormattedString())
            binding.tickSeekBar.setRangePinsByValue(minValueTemp, inputValue)
        }

        /**
         * Splits a "min_max" string and orders the two numbers, so "800_200" gives 200 and 800.
         * Parts that are not integers go through intOrZero.
         */
        private fun parseRangeIndices(item: FilterModel.Filter): Pair<Int, Int> {
            val parts = item.type.range?.split("_")
            val min = parts?.firstOrNull()?.toIntOrNull().intOrZero()
            val max = parts?.lastOrNull()?.toIntOrNull().intOrZero()
            return Pair(minOf(max, min), maxOf(max, min))
        }

        /**
         * Clears the range and rebinds this row, which then places default pins through
         * bindDefaultRange. skipRangeUpdate lets the next pin move refresh the texts without
         * reporting the cleared range.
         */
        override fun reset(id: String?, fullReset: Boolean) {
            if (filter?.id == id || fullReset) {
                skipRangeUpdate = true
                filter?.type?.range = null
                this@FiltersAdapter.notifyItemChanged(bindingAdapterPosition, Unit)
            }
        }

        /**
         * Records the holder, reads the bounds and hides the row when the bounds are equal, for
         * example 500 and 500. A hidden row gets no range bar setup and no input listeners.
         */
        override fun bind(item: FilterModel.Filter) {
            filter = item
            viewHolders.add(this)

            bindBounds(item)

            if (maxValue == minValue) {
                binding.root.visibility = View.GONE
                return
            }
            binding.root.visibility = View.VISIBLE

            setupRangeBar(item)

            binding.sliderValueFrom.apply {
                setOnEditorActionListener { textView, actionId, event ->
                    onMinEditorAction(this, textView, actionId, event)
                }
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onMinFocusChanged(this, hasFocus) }
                // TextWatcher also fires on setText from code, so pin moves and the apply methods
                // report this row's position too.
                if (!inputListenersAdded) addTextChangedListener(afterTextChanged = { onFocused(layoutPosition) })

                setOnClickListener {
                    onMinClick()
                }
                if (!inputListenersAdded) setupNumberInput()
            }

            binding.sliderValueTo.apply {
                setOnEditorActionListener { textView, actionId, event ->
                    onMaxEditorAction(this, textView, actionId, event)
                }
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onMaxFocusChanged(this, hasFocus) }
                if (!inputListenersAdded) addTextChangedListener(afterTextChanged = { onFocused(layoutPosition) })

                setOnClickListener {
                    onMaxClick()
                }

                if (!inputListenersAdded) setupNumberInput()
            }
            // Set only after a full bind; a bind that hid the row leaves it false.
            inputListenersAdded = true
        }

        /**
         * Called by the radio and checkbox holders. When a slider field loses focus, its focus
         * listener applies the typed value first.
         */
        fun clearInputFocus() {
            binding.sliderValueFrom.clearFocus()
            binding.sliderValueTo.clearFocus()
        }
    }

    /**
     * Shows a filter's values through a nested ColorsAdapter.
     */
    internal inner class ColorViewHolder(itemBinding: ItemFilterColorBinding) :
        BaseViewHolder<FilterModel.Filter>(itemBinding.root) {
        private var binding = itemBinding
        /**
         * Created once per holder, on first use. The first callback passes this holder's current
         * filter to filterChanged and the second requests a rebind of this row; both ignore their
         * arguments.
         */
        private val adapterLazy = lazy {
            ColorsAdapter(
                { _, _ -> filter?.let(filterChanged) },
                { _, _ -> this@FiltersAdapter.notifyItemChanged(bindingAdapterPosition, Unit) }
            )
        }
        private var filter: FilterModel.Filter? = null

        val colorsAdapter: ColorsAdapter by adapterLazy

        /**
         * Only the holder showing this id reacts, unless fullReset is set. It clears every color
         * of this filter.
         */
        override fun reset(id: String?, fullReset: Boolean) {
            if (filter?.id == id || fullReset) {
                filter?.type?.values?.forEach { it.isSelected = false }
                this@FiltersAdapter.notifyItemChanged(bindingAdapterPosition, Unit)
            }
        }

        /**
         * The same adapter is reused across binds and receives the filter's value objects, which
         * are the same objects that reset deselects.
         */
        override fun bind(item: FilterModel.Filter) {
            filter = item
            viewHolders.add(this)
            binding.filterTitle.text = filter?.name
            binding.recyclerColors.adapter = colorsAdapter
            colorsAdapter.submitList(item.type.values)
        }
    }

    /**
     * Same pattern as ColorViewHolder but with a FilterListItemsAdapter, whose only callback
     * reports the current filter.
     */
    internal inner class ListViewHolder(itemBinding: ItemFilterListNewBinding) :
        BaseViewHolder<FilterModel.Filter>(itemBinding.root) {
        private var binding = itemBinding
        private val adapterLazy = lazy { FilterListItemsAdapter { _, _ -> filter?.let(filterChanged) } }
        private var filter: FilterModel.Filter? = null

        val listAdapter: FilterListItemsAdapter by adapterLazy

        /**
         * Clears every value of the matching filter, or of any filter on a full reset, then
         * rebinds the row.
         */
        override fun reset(id: String?, fullReset: Boolean) {
            if (filter?.id == id || fullReset) {
                filter?.type?.values?.forEach { it.isSelected = false }
                this@FiltersAdapter.notifyItemChanged(bindingAdapterPosition, Unit)
            }
        }

        override fun bind(item: FilterModel.Filter) {
            filter = item
            viewHolders.add(this)
            binding.filterTitle.text = filter?.name
            binding.recyclerItems.adapter = listAdapter
            listAdapter.submitList(item.type.values)
        }
    }

    /**
     * Two switches backed by the first and second entries of the filter's values. getOrNull skips
     * entries that are missing.
     */
    internal inner class RadioViewHolder(itemBinding: ItemFilterRadioBinding) :
        BaseViewHolder<FilterModel.Filter>(itemBinding.root) {
        private var binding = itemBinding
        private var filter: FilterModel.Filter? = null

        // "Yes" and "no" exclude each other, but both may be off
        private fun onYesClick(v: View) {
            // With yes on, tapping no turns no on and yes off, and tapping no again leaves both
            // off. The keyboard is hidden and the slider fields lose focus, committing any typed
            // value, before the change is reported and the row is rebound to redraw the switches.
            val currentFilter = filter ?: return
            val values = currentFilter.type.values
            values?.getOrNull(0)?.apply { isSelected = !isSelected }
            if (values?.getOrNull(0)?.isSelected == true) {
                values?.getOrNull(1)?.isSelected = false
            }
            binding.switchYes.context.hideSoftInput(binding.switchYes.rootView)
            viewHolders.forEach { (it as? SliderViewHolder)?.clearInputFocus() }
            filterChanged(currentFilter)
            this@FiltersAdapter.notifyItemChanged(bindingAdapterPosition, Unit)
        }

        /**
         * Mirror of onYesClick with the two entries swapped.
         */
        private fun onNoClick(v: View) {
            val currentFilter = filter ?: return
            val values = currentFilter.type.values
            values?.getOrNull(1)?.apply { isSelected = !isSelected }
            if (values?.getOrNull(1)?.isSelected == true) {
                values?.getOrNull(0)?.isSelected = false
            }
            binding.switchYes.context.hideSoftInput(binding.switchYes.rootView)
            viewHolders.forEach { (it as? SliderViewHolder)?.clearInputFocus() }
            filterChanged(currentFilter)
            this@FiltersAdapter.notifyItemChanged(bindingAdapterPosition, Unit)
        }

        /**
         * Only the holder showing this id reacts, unless fullReset is set. It turns both values
         * off.
         */
        override fun reset(id: String?, fullReset: Boolean) {
            if (filter?.id == id || fullReset) {
                filter?.type?.values?.forEach { it.isSelected = false }
                this@FiltersAdapter.notifyItemChanged(bindingAdapterPosition, Unit)
            }
        }

        override fun bind(item: FilterModel.Filter) {
            filter = item
            viewHolders.add(this)

            binding.filterRadioTitle.text = filter?.name
            // The switches show the values through their selected state, not a checked state, and
            // a missing entry shows as off.
            binding.switchYes.isSelected = filter?.type?.values?.getOrNull(0)?.isSelected ?: false
            binding.switchNo.isSelected = filter?.type?.values?.getOrNull(1)?.isSelected ?: false

            binding.switchYes.setOnClickListener { onYesClick(it) }
            binding.switchNo.setOnClickListener { onNoClick(it) }
        }
    }

    /**
     * A single switch backed by the isSelected flag on the filter type itself.
     */
    private inner class CheckboxViewHolder(itemBinding: ItemFilterCheckboxBinding) :
        BaseViewHolder<FilterModel.Filter>(itemBinding.root) {

        private var binding = itemBinding
        private var filter: FilterModel.Filter? = null

        /**
         * Writes the checked state into the filter, hides the keyboard and commits any pending
         * slider input before reporting the change.
         */
        private fun onSwitchChanged(switchView: Switch, button: CompoundButton, isChecked: Boolean) {
            val currentFilter = filter ?: return
            currentFilter.type?.isSelected = isChecked
            switchView.context.hideSoftInput(switchView.rootView)
            viewHolders.forEach { (it as? SliderViewHolder)?.clearInputFocus() }
            filterChanged(currentFilter)
        }

        /**
         * Unlike the other holders, this one clears only the single flag on the type.
         */
        override fun reset(id: String?, fullReset: Boolean) {
            if (filter?.id == id || fullReset) {
                filter?.type?.isSelected = false
                this@FiltersAdapter.notifyItemChanged(bindingAdapterPosition, Unit)
            }
        }

        override fun bind(item: FilterModel.Filter) {
            filter = item
            viewHolders.add(this)

            binding.filterCheckBoxTitle.text = filter?.name
            // The listener is removed before the checked state is restored, so showing a bound
            // filter does not run onSwitchChanged and report a change.
            binding.filterCheckBox.setOnCheckedChangeListener(null)
            binding.filterCheckBox.isChecked = filter?.type?.isSelected ?: false

            binding.filterCheckBox.setOnCheckedChangeListener { button, isChecked ->
                onSwitchChanged(binding.filterCheckBox, button, isChecked)
            }
        }
    }

    /**
     * Rows match by filter id and are rebound when the old and new filters are not equal.
     */
    companion object {
        private fun createDiffCallback(): DiffUtil.ItemCallback<FilterModel.Filter> =
            object : DiffUtil.ItemCallback<FilterModel.Filter>() {
                override fun areItemsTheSame(oldItem: FilterModel.Filter, newItem: FilterModel.Filter): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: FilterModel.Filter, newItem: FilterModel.Filter): Boolean =
                    oldItem == newItem
            }
    }
}
