/*
 * A list item holding an expand key, plus a delegate whose button sends that key to the caller's
 * onHide callback when tapped.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemAppealHideAllBinding

data class HideAll(
    override val id: Long,
    private val expandId: String
) : Diffable<Long> {

    fun getExpandId() = expandId

    companion object {
        /**
         * The delegate only reports the key; any collapsing of the list is left to onHide.
         */
        fun createDelegate(onHide: (String) -> Unit): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<HideAll, ItemAppealHideAllBinding>(
                ItemAppealHideAllBinding::inflate
            ) { item, _, _ -> item is HideAll }
            // The stable id is the item's id, not its expandId.
            builder.stableId { it.id }
            builder.init {
                // The item is read at click time, so the current one is reported
                binding.showExchange.setOnClickListener {
                    onHide(item.getExpandId())
                }
            }
            return builder.build()
        }
    }
}
