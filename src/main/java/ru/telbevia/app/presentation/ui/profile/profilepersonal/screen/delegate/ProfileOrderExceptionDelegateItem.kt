/*
 * Declares the list entry that stands for an order exception in the profile order list, plus a
 * factory for its adapter delegate. Its id defaults to an empty string, so two default instances
 * compare as equal.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.DelegateProfileOrderExceptionBinding

data class ProfileOrderExceptionDelegateItem(
    override val id: String = ""
) : Diffable<String> {

    companion object {

        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            // The delegate is chosen by a type check on the item. No bind block is registered, so
            // nothing from the item is written into the inflated view.
            return DelegateBuilder<ProfileOrderExceptionDelegateItem, DelegateProfileOrderExceptionBinding>(
                bindingInflater = DelegateProfileOrderExceptionBinding::inflate,
                isForViewType = { item, _, _ -> item is ProfileOrderExceptionDelegateItem }
            ).build()
        }
    }
}
