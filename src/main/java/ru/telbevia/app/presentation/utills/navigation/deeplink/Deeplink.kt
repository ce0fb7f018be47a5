/*
 * Base class for deeplink handlers. Subclasses implement open and use
 * subscribeOnFirstFragmentAttachedToTab to reach the first BaseFragment inside a given tab
 * container. The lookup goes from tabFragment to the child TabContainerFragment whose screenKey
 * matches the tag, then to that container's BaseFragment children. When a level is not attached
 * yet, fragment lifecycle callbacks wait on the parent's manager and unregister after their first
 * match. If tabFragment is null, nothing is registered and result never runs.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.core.TabContainerFragment

abstract class Deeplink {

    var needClearAfterOpen = true //по умолчанию считаем, что диплинк после открытия надо зачистить
    /**
     * This is the root for every lookup below. It must be set before subscribing.
     */
    var tabFragment: MainFlowFragment? = null

    /**
     * Takes the first BaseFragment in the container's child fragment list, in that list's order.
     */
    private fun getFirstVisibleFragmentAttachedToTab(tag: ContainerTag): BaseFragment? =
        getTabFragmentAt(tag)
            ?.childFragmentManager?.fragments?.filterIsInstance<BaseFragment>()
            ?.firstOrNull()

    /**
     * Returns null when tabFragment is null or no container with a matching screenKey is attached
     * yet.
     */
    private fun getTabFragmentAt(tag: ContainerTag): TabContainerFragment? =
        tabFragment
            ?.childFragmentManager?.fragments?.filterIsInstance<TabContainerFragment>()
            ?.firstOrNull { it.screenKey == tag.tag }


    //находит и отдаёт в result фрагмент, который приаттачился в таб
    fun subscribeOnFirstFragmentAttachedToTab(
        tag: ContainerTag,
        result: (BaseFragment) -> Unit
    ) {
        this.getFirstVisibleFragmentAttachedToTab(tag)
            ?.let {
                result(it)
                // Returning here means result is delivered once, never also from a callback.
                return
            } //такой фрагмент уже есть

        //ждём, пока в таб приаттачится первый BaseFragment
        fun registerOnTabChildAttach(tabFragmentFm: FragmentManager) {
            // recursive is false, so only direct children of the container count. Non-BaseFragment
            // children are ignored. Unregistering after the first match keeps result to one call.
            tabFragmentFm.registerFragmentLifecycleCallbacks(object :
                FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    super.onFragmentAttached(fm, f, context)
                    if (f is BaseFragment) {
                        result(f)
                        tabFragmentFm.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            }, false)
        }

        // The container exists but holds no BaseFragment yet, so the code waits on its child
        // manager.
        this.getTabFragmentAt(tag)?.let{tabFragment ->
            registerOnTabChildAttach(tabFragment.childFragmentManager)
            return
        }

        //контейнера таба ещё нет — ждём, пока он приаттачится
        this.tabFragment?.let { fragment ->
            val mainFlowFm = fragment.childFragmentManager
            // Two-stage wait: first for the matching container, then the inner callback takes over
            // and this outer one removes itself.
            mainFlowFm.registerFragmentLifecycleCallbacks(object :
                FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    super.onFragmentAttached(fm, f, context)
                    if (f is TabContainerFragment && f.screenKey == tag.tag) {
                        registerOnTabChildAttach(f.childFragmentManager)
                        mainFlowFm.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            }, false)
        }
    }

    abstract fun open(fragment: BaseFragment)
}
