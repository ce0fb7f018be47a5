/*
 * Shows up to 50 text and checked pairs as chips and keeps the group to three rows. setItems
 * rebinds the existing chips in place when the item count is unchanged, and otherwise rebuilds
 * every chip. A click on a chip reports its text and current checked state to the listener. After
 * each layout, checkMaxLines removes chips placed beyond row index 2 and schedules another layout.
 * It then tells the count callback whether some items are hidden.
 */
package ru.telbevia.app.presentation.ui.inspiration.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telbevia.app.databinding.InspirationsSingleChipLayoutUnmarkedBinding

@StabilityInferred(parameters = 0)
class HoffTextChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    /**
     * Gets the chip's checked state at the moment of the click, not the state the chip was bound
     * with.
     */
    private var itemClickedListener: ((Pair<String, Boolean>) -> Unit)? = null

    private var items: List<Pair<String, Boolean>> = emptyList()
    /**
     * Replaced on every setItems call and invoked after each layout with true or false.
     */
    private var muchCountCallback: ((Boolean) -> Unit)? = null

    private fun checkMaxLines() {
        // Row indexes start at 0, so a last child on index 3 or later means more than three rows
        // are in use.
        val isFail = childCount != 0 && getRowIndex(getChildAt(childCount - 1)) > 2

        if (isFail) {
            val childPos = findOverflowIndex()

            if (childPos != -1) {
                val childCount = this.childCount
                removeViews(childPos, childCount - childPos)

                // The follow-up layout runs in a coroutine after 1 ms, outside the current
                // onLayout pass.
                MainScope().launch {
                    delay(1)
                    requestLayout()
                }
            }
        }

        // Example: 60 items inflate only 50 chips, so childCount is less than items.size and true
        // is reported even when nothing overflows.
        if (isFail || childCount < items.size) {
            muchCountCallback?.invoke(true)
        } else {
            muchCountCallback?.invoke(false)
        }
    }

    private fun bindChip(chip: Chip, item: Pair<String, Boolean>) {
        chip.isChecked = item.second
        chip.text = item.first
        chip.setOnClickListener {
            onChipClicked(item, chip, it)
        }
    }

    private fun onChipClicked(item: Pair<String, Boolean>, chip: Chip, view: View) {
        itemClickedListener?.invoke(item.first to chip.isChecked)
    }

    private fun bindChipAt(position: Int, tag: Pair<String, Boolean>): Boolean {
        // Returns true when no Chip exists at that position, which makes setItems skip that item.
        val chip = getChildAt(position) as? Chip ?: return true

        bindChip(chip, tag)
        return false
    }

    private fun setView(itemList: List<Pair<String, Boolean>>) {
        // Each chip is inflated straight into this group, and items after the first 50 get no
        // chip.
        itemList.take(50).forEach {
            val viewHolder = InspirationsSingleChipLayoutUnmarkedBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            ).root
            bindChip(viewHolder, it)
        }
    }

    // Index of the first child, counted from the end, that lies beyond the third row
    private fun findOverflowIndex(): Int {
        var result = -1

        // Example: if children 10 through 12 sit on row 3 and child 9 on row 2, the scan stops at
        // 9 and returns 10.
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i) ?: continue
            val rowIndex = getRowIndex(view)

            if (rowIndex <= 2) {
                break
            }

            result = i
        }

        return result
    }

    fun setItems(
        newList: List<Pair<String, Boolean>>,
        isMuchCountCallback: ((Boolean) -> Unit)? = null
    ) {
        muchCountCallback = isMuchCountCallback

        // With equal sizes, existing chips only get new text and checked state, and no views are
        // inflated.
        if (newList.size == items.size) {
            newList.forEachIndexed { index, item ->
                if (bindChipAt(index, item)) {
                    return@forEachIndexed
                }

                items.toMutableList().apply {
                    removeAt(index)
                    add(index, item.copy())
                }.toList()
            }
        } else {
            // Any change in size removes all chips and inflates a fresh set from the new list.
            removeAllViews()

            items = newList
            setView(newList)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Running after super.onLayout lets row indexes reflect the positions just laid out.
        checkMaxLines()
    }

    fun setItemClickedListener(onTagClick: (Pair<String, Boolean>) -> Unit) {
        itemClickedListener = onTagClick
    }

    companion object
}
