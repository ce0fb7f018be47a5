/*
 * Extensions on MainFlowFragment that hand a caller a fragment belonging to one tab, whether or
 * not that tab exists yet. A tab is the TabContainerFragment in the main flow's child fragment
 * manager whose screenKey equals the tag's tag. When the container is missing, a lifecycle
 * callback on the main flow's manager waits for it to attach. A second callback on the container's
 * child manager then waits for the first BaseFragment to attach and passes it to result. Each
 * callback unregisters itself after its first match, so result runs at most once per subscription.
 */
package ru.telbevia.app.presentation.utills.extension

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.core.TabContainerFragment

/**
 * If the container already exists, result gets the container itself at once. Otherwise result
 * later gets the first BaseFragment attached inside the container, which is a different fragment.
 * result is crossinline because it runs inside the callback objects.
 */
inline fun MainFlowFragment.subscribeOnAttachedToTab(
    tag: ContainerTag,
    crossinline result: (Fragment) -> Unit
) {
    // attempt to get fragment synchronously
    findTabContainerFragment(tag)?.also { tabContainerFragment ->
        result(tabContainerFragment)
    } ?: run {
        // or subscribe on the first BaseFragment attached to the tab
        val registerOnTabChildAttach = { tabFragmentFm: FragmentManager ->
            tabFragmentFm.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    // Registered with false, so only fragments attached directly to the
                    // container's manager are seen, not their nested children.
                    override fun onFragmentAttached(
                        fm: FragmentManager,
                        fragment: Fragment,
                        context: Context
                    ) {
                        super.onFragmentAttached(fm, fragment, context)

                        // Other attachments are ignored, and the callback stays registered until a
                        // BaseFragment arrives.
                        if (fragment is BaseFragment) {
                            result(fragment)
                            // Unregistering after the first match stops result from firing again
                            // for later fragments in the tab.
                            tabFragmentFm.unregisterFragmentLifecycleCallbacks(this)
                        }
                    }
                },
                false
            )
        }

        // A found container has its child manager watched directly; otherwise the main flow's
        // manager is watched until a matching container attaches.
        findTabContainerFragment(tag)
            ?.let { registerOnTabChildAttach(it.childFragmentManager) }
            ?: childFragmentManager.let { mainFlowFm ->
                mainFlowFm.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentAttached(
                            fm: FragmentManager,
                            fragment: Fragment,
                            context: Context
                        ) {
                            super.onFragmentAttached(fm, fragment, context)

                            // Containers of other tabs attaching here are skipped by comparing
                            // screenKey with the tag.
                            if (fragment is TabContainerFragment && fragment.screenKey == tag.tag) {
                                registerOnTabChildAttach(fragment.childFragmentManager)
                                // Once the matching container attaches, watching moves to its
                                // child manager and this listener is removed.
                                mainFlowFm.unregisterFragmentLifecycleCallbacks(this)
                            }
                        }
                    },
                    false
                )
            }
    }
}

/**
 * Unlike subscribeOnAttachedToTab, this never returns the container itself: result always waits
 * for the next BaseFragment attached to the tab, even when the container already exists.
 * BaseFragments already in the tab are not reported.
 */
inline fun MainFlowFragment.subscribeOnFirstFragmentAttachedToTab(
    tag: ContainerTag,
    crossinline result: (Fragment) -> Unit
) {
    // subscribe on the first BaseFragment attached to the tab
    val registerOnTabChildAttach = { tabFragmentFm: FragmentManager ->
        tabFragmentFm.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(
                    fm: FragmentManager,
                    fragment: Fragment,
                    context: Context
                ) {
                    super.onFragmentAttached(fm, fragment, context)

                    if (fragment is BaseFragment) {
                        result(fragment)
                        tabFragmentFm.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            },
            false
        )
    }

    findTabContainerFragment(tag)
        ?.let { registerOnTabChildAttach(it.childFragmentManager) }
        ?: childFragmentManager.let { mainFlowFm ->
            mainFlowFm.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentAttached(
                        fm: FragmentManager,
                        fragment: Fragment,
                        context: Context
                    ) {
                        super.onFragmentAttached(fm, fragment, context)

                        if (fragment is TabContainerFragment && fragment.screenKey == tag.tag) {
                            registerOnTabChildAttach(fragment.childFragmentManager)
                            mainFlowFm.unregisterFragmentLifecycleCallbacks(this)
                        }
                    }
                },
                false
            )
        }
}

/**
 * Only fragments currently in the main flow's child manager are checked. Returns null when none
 * matches, and the first match if several share the key.
 */
fun MainFlowFragment.findTabContainerFragment(tag: ContainerTag): TabContainerFragment? {
    return childFragmentManager.fragments
        .filterIsInstance<TabContainerFragment>()
        .firstOrNull { it.screenKey == tag.tag }
}
