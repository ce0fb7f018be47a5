/*
 * Row with the program-rules text. A tap on the text is passed to the Callback given in
 * bindCallback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoProgramRulesBinding

class ProfileBonusMoreInfoProgramRulesHolder(private val binding: ItemProfileBonusMoreInfoProgramRulesBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * The text reacts to taps only after this is called. Calling it again replaces the earlier
     * listener, so the latest callback wins.
     */
    fun bindCallback(callback: Callback) {
        binding.programRulesTextView.setOnClickListener { dispatchClick(callback, it) }
    }

    private fun dispatchClick(callback: Callback, view: View) {
        callback.onRulesClick()
    }

    interface Callback {

        fun onRulesClick()
    }
}
