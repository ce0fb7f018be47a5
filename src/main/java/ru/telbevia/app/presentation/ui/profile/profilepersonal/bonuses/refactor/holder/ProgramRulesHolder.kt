/*
 * Holds the program rules row and forwards a tap on its text to Callback.onRulesClick; setCallback
 * must be called before taps reach anyone.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemProgramRulesBinding

class ProgramRulesHolder(private val binding: ItemProgramRulesBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun setCallback(callback: Callback) {
        binding.text.setOnClickListener { callback.onRulesClick() }
    }

    interface Callback {
        fun onRulesClick()
    }
}
