package ru.telbevia.app.presentation.ui.profile.auth.delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * body runs at once, and the binding is dropped when the fragment's view is destroyed, or when the
 * fragment is if it has no view yet.
 */
fun <D : AbstractViewDelegate<*, *, *>> Fragment.attachDelegate(delegate: D, body: D.() -> Unit): D {
    body(delegate)
    (viewLifecycleOwnerLiveData.value ?: this).lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            Timber.tag("AbstractStageDelegate").d("Detach AbstractStageDelegate delegate")
            delegate.unbind()
        }
    })
    return delegate
}
