/*
 * Declares a shimmer placeholder entry for the profile order list, plus its adapter delegate. The
 * delegate inflates a fixed layout and binds no data. Its id defaults to an empty string.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.DelegateProfileOrderShimBinding

data class ProfileOrderShimDelegateItem(
    override val id: String = ""
) : Diffable<String> {

    companion object {

        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            // The delegate is matched by the item's type alone, and no bind block is supplied.
            return DelegateBuilder<ProfileOrderShimDelegateItem, DelegateProfileOrderShimBinding>(
                bindingInflater = DelegateProfileOrderShimBinding::inflate,
                isForViewType = { item, _, _ -> item is ProfileOrderShimDelegateItem }
            ).build()
        }
    }
}
