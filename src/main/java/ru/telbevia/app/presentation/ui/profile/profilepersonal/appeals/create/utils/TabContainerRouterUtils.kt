package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.utils

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.core.TabContainerFragment

/**
 * Walks up the fragment hierarchy and returns the router of the nearest [TabContainerFragment].
 */
internal fun Fragment?.findTabContainerRouter(): Router? {
    // A null receiver ends the walk, so a fragment with no tab container above it yields null.
    return when (this) {
        null -> null
        is TabContainerFragment -> router
        else -> parentFragment.findTabContainerRouter()
    }
}
