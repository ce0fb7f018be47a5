/*
 * Shows filter options as checkable chips, reports taps through ItemClickedListener, and limits
 * the group to a fixed number of rows. updateItems either rebinds existing chips in place when the
 * item count is unchanged or rebuilds them, inflating at most 50. After every layout pass,
 * onLayout calls checkMaxLines, which removes chips placed below the allowed rows and tells the
 * caller through the stored callback whether any options are hidden.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.chip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telbevia.app.R
import ru.telbevia.app.databinding.SingleChipLayoutUnmarkedBinding
import ru.telbevia.app.presentation.ui.catalog.filters.data.BaseFilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.data.FilterType
import ru.telbevia.app.presentation.ui.catalog.filters.data.chip.ColorChipFilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.utils.colorDrawableOrNull
import ru.telbevia.core_ui.getDrawableCompat

class HoffChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    private var itemClickedListener: ItemClickedListener? = null
    /**
     * Set on every updateItems call and invoked after each layout to say whether chips were cut
     * off.
     */
    private var isMuchCountCallback: ((Boolean) -> Unit)? = null
    /**
     * Only replaced when the item count changes; checkMaxLines compares its size with the child
     * count.
     */
    private var currentItems: List<BaseFilterModel> = emptyList()

    fun setItemClickedListener(listener: ItemClickedListener) {
        itemClickedListener = listener
    }

    /**
     * With an equal count, existing Chip children are rebound from copies of the new items without
     * re-inflating; otherwise all views are dropped and rebuilt from newList.
     */
    fun updateItems(newList: List<BaseFilterModel>, isMuchCountCallback: ((Boolean) -> Unit)?) {

        this.isMuchCountCallback = isMuchCountCallback
        if (newList.size == currentItems.size) {
            newList.forEachIndexed { index, _ ->
                if (!bindChipAt(index, newList[index].copy())) {
                    currentItems.toMutableList().apply {
                        removeAt(index)
                        add(index, newList[index].copy())
                    }.toList()
                }
            }
        } else {
            this.removeAllViews()
            this.currentItems = newList
            setView(newList)
        }
    }

    /**
     * Returns false after binding when the child at position is a Chip, and true when there is no
     * Chip there.
     */
    private fun bindChipAt(position: Int, item: BaseFilterModel): Boolean {
        return if (getChildAt(position) is Chip) {
            bindChip(getChildAt(position) as Chip, item)
            false
        } else {
            true
        }
    }

    private fun setView(itemList: List<BaseFilterModel>) {

        // Caps inflation at 50 chips, so checkMaxLines reports hidden items when newList is
        // longer.
        val limitedList = itemList.take(50)

        limitedList.forEach {
            val chip = SingleChipLayoutUnmarkedBinding.inflate(LayoutInflater.from(context), this, true)
            bindChip(chip.root, it)
        }
    }

    /**
     * Each bind replaces the click listener, so a reused chip always reports the current item's
     * ids.
     */
    private fun bindChip(chip: Chip, item: BaseFilterModel) = with(chip) {

        isChecked = item.isSelected
        text = item.name

        // Chip toggles its checked state before the click listener runs, so newState is the state
        // after the tap.
        setOnClickListener {
            itemClickedListener?.onItemClicked(
                filterId = item.getFilterId(),
                chipId = item.id,
                newState = this.isChecked
            )

        }

        when (item.type) {
            FilterType.COLOR_TYPE -> {
                isChipIconVisible = true
                // One fixed id or the exact name gets the multicolor drawable; other color items
                // draw their hex color, or no icon when colorDrawableOrNull returns null.
                if (item.id == 1733L || item.name == "Мультиколор") {
                    chipIcon = context.getDrawableCompat(R.drawable.ic_multicolor_circle)
                } else {
                    val hexColor = (item as? ColorChipFilterModel)?.hexColor
                    chipIcon = colorDrawableOrNull(context, hexColor)
                }
            }
            else -> { }
        }
    }

    /**
     * Walks children from the last one backward and stops at the first chip whose row is within
     * MAX_LINES, leaving the lowest index of the trailing over-limit run. Example: 10 chips with
     * 7–9 on row 3 returns 7; -1 if none.
     */
    private fun findFirstExcessChipIndex(): Int {
        var firstExcessChipIndex: Int? = null
        for (i in childCount - 1 downTo 0) {
            val chip = getChildAt(i) ?: continue

            if (getRowIndex(chip) <= MAX_LINES) break

            firstExcessChipIndex = i
        }

        return firstExcessChipIndex ?: -1
    }

    private fun checkMaxLines() {

        // Only the last child is checked, since chips fill rows in order and the last one sits on
        // the highest row.
        val lines = childCount != 0 && getRowIndex(getChildAt(childCount - 1)) > MAX_LINES

        if (lines) {
            val firstExcessChipIndex = findFirstExcessChipIndex()

            if (firstExcessChipIndex != -1) {
                // Removes the chip at the found index and every chip after it.
                removeViews(firstExcessChipIndex, childCount - firstExcessChipIndex)

                // The relayout is requested from a coroutine after a short delay rather than
                // inside the current layout pass.
                MainScope().launch {
                    delay(1)
                    requestLayout()
                }
            }
        }

        // Reports true when chips were trimmed now or when fewer chips exist than items, for
        // example 60 items with only 50 inflated.
        isMuchCountCallback?.invoke(lines || (this.childCount < currentItems.size))
    }

    fun interface ItemClickedListener {
        fun onItemClicked(filterId: Long, chipId: Long, newState: Boolean)
    }

    companion object {
        const val MAX_LINES = 2
    }

    /**
     * Row indices are known only after the parent's layout has placed the chips, so trimming must
     * follow the super call.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        checkMaxLines()
    }
}
