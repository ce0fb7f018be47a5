/*
 * An image button that implements Checkable. Its checked flag adds state_checked to the drawable
 * state so that state-list drawables can react to it. The flag survives view state saving through
 * a BaseSavedState subclass that writes it after the superclass data.
 */
package com.vk.core.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton

class VkCheckableButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    private var checked: Boolean = false

    override fun onRestoreInstanceState(state: Parcelable) {
        // States not produced by this class go straight to the superclass.
        if (state !is CustomState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Goes through setChecked, so the drawable state is refreshed after restore.
        isChecked = state.checked()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = CustomState(super.onSaveInstanceState())
        state.checked(isChecked)
        return state
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (isChecked) {
            // One extra slot is requested so that mergeDrawableStates has room to add
            // state_checked.
            return View.mergeDrawableStates(
                    super.onCreateDrawableState(extraSpace + checkedState.size), checkedState)
        } else {
            return super.onCreateDrawableState(extraSpace)
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // Refreshing happens only on an actual change, so repeated calls with the same value do
        // nothing.
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    companion object {
        private val checkedState = intArrayOf(android.R.attr.state_checked)
    }

    private class CustomState : View.BaseSavedState {
        private var checked: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            // The read order must mirror writeToParcel: the superclass data first, then the int
            // flag.
            checked = parcel.readInt() != 0
        }

        fun checked(checked: Boolean) {
            this.checked = checked
        }

        fun checked(): Boolean {
            return checked
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The boolean is stored as 1 or 0, and the reader treats any nonzero value as checked.
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomState> = object : Parcelable.Creator<CustomState> {
                override fun createFromParcel(parcel: Parcel): CustomState {
                    return CustomState(parcel)
                }

                override fun newArray(size: Int): Array<CustomState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
