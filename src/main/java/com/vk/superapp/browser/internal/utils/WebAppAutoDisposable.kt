package com.vk.superapp.browser.internal.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.vk.superapp.browser.internal.delegates.VkUiView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Links a [Disposable] with the given [VkUiView]. If only its activity is available, the disposable
 * is disposed right away when the activity is finishing, otherwise when that activity is destroyed.
 */
internal class WebAppAutoDisposable {
    /**
     * A non-null view takes precedence: the disposable joins its disposables and no lifecycle
     * callback is registered.
     */
    fun disposeWith(view: VkUiView?, disposable: Disposable) {
        val activity = view?.getActivity() as? FragmentActivity
        when {
            view != null -> view.getDisposables().add(disposable)
            activity != null -> when {
                // A destroyed activity will not report onActivityDestroyed again, so the
                // disposable is disposed right away instead of waiting.
                activity.isFinishing || activity.isDestroyed -> disposable.dispose()
                else -> with(activity) {
                    application.registerActivityLifecycleCallbacks(
                        object : ActivityCallbacksAdapter() {
                            override fun onActivityDestroyed(activity: Activity) {
                                // The callbacks are application-wide and fire for every activity,
                                // so only the activity captured here counts.
                                if (activity == this@with) {
                                    // Unregistering first stops the application from keeping this
                                    // callback, and through it the activity and disposable, after
                                    // destruction.
                                    application.unregisterActivityLifecycleCallbacks(this)
                                    disposable.dispose()
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    // No-op lifecycle callbacks, subclasses override only what they need.
    abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
