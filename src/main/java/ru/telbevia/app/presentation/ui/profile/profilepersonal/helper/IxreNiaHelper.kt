/*
 * Runs an action against the host activity when that activity is an IxreNiaOwner, after an
 * optional delay. The action is scheduled when the helper is attached. It is posted again whenever
 * the owner reports it is active or the fragment is shown, and it is cancelled when the owner goes
 * inactive. When the fragment is hidden or stopped, the helper cancels the action and detaches
 * from the owner. The shared `actionHandled` flag stops active-state callbacks from re-posting an
 * action that has already run, but showing the fragment again posts it without checking that flag.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.helper

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.ixrenia.IxreNiaOwner
import ru.telbevia.app.presentation.ui.ixrenia.IxreNiaType
import ru.telbevia.app.presentation.utills.extension.millis
import ru.telbevia.app.presentation.utills.perfmon.OnHiddenChangedListener
import timber.log.Timber

/**
 * Helpers для работы с IxreNia
 */
fun BaseFragment.attachLkIxreNiaHelper(screenName: String) = attachIxreNiaHelper(30L) {
    // Screen visit tracking: after a 30-second delay, starts the LK_PAGE_VISIT campaign with the
    // screen name as its only parameter.
    Timber.tag("IxreNiaHelper").d("\t - screenName = \"$screenName\"")
    startCampaignWithParams(IxreNiaType.LK_PAGE_VISIT, mapOf("screenName" to screenName))
}

/**
 * Выполняет действие с IxreNiaOwner с задержкой после подключения helper'а
 *
 * @param delaySeconds - задержка в секундах перед выполнением действия
 * @param action - действие которое будет осуществлено с IxreNiaOwner
 */
fun BaseFragment.attachIxreNiaHelper(
    delaySeconds: Long = 0L, action: IxreNiaOwner.() -> Unit
) {
    // The handler is bound to the main looper, so the action runs on the UI thread.
    // `removeCallbacks` cancels it only because every call uses the same `runAction` instance.
    val handler = Handler(Looper.getMainLooper())
    // Captured by both `runAction` and the active-state listener; once it is true, the
    // active-state listener neither re-posts nor cancels.
    var actionHandled = false

    val runAction = Runnable {
        Timber.tag("IxreNiaHelper").d("Attach IxreNia helper")
        withIxreNia(action)
        actionHandled = true
    }

    // Owner inactive before the action ran cancels the pending post; owner active again re-posts
    // it with the full delay rather than the remaining time.
    val onActiveStateListener: (Boolean) -> Unit = { isActive ->
        if (isActive && !actionHandled) {
            Timber.tag("IxreNiaHelper").d("Restore IxreNia action with delay $delaySeconds seconds")
            handler.postDelayed(runAction, delaySeconds.millis())
        } else if (!isActive && !actionHandled) {
            Timber.tag("IxreNiaHelper").d("Cancel IxreNia action with delay $delaySeconds seconds")
            handler.removeCallbacks(runAction)
        }
    }
    // If the activity is not an IxreNiaOwner, no listener is registered and only a log line is
    // written.
    withIxreNia { addListener(onActiveStateListener) }

    // A zero or negative delay runs the action synchronously, so `actionHandled` is already true
    // before this function returns.
    if (delaySeconds > 0) {
        Timber.tag("IxreNiaHelper").d("Set up IxreNia action with delay $delaySeconds seconds")
        handler.postDelayed(runAction, delaySeconds.millis())
    } else {
        runAction.run()
    }

    // Hiding removes the active-state listener, and showing does not add it back, so after a
    // hide/show cycle only this listener schedules the action.
    val hiddenListener = object : OnHiddenChangedListener {
        override fun onHiddenChanged(hidden: Boolean) {
            if (hidden) {
                Timber.tag("IxreNiaHelper").d("Detach IxreNia helper by Hidden")
                handler.removeCallbacks(runAction)
                withIxreNia {
                    detach()
                    removeListener(onActiveStateListener)
                }
            } else {
                Timber.tag("IxreNiaHelper").d("Set up IxreNia action with delay $delaySeconds seconds")
                handler.postDelayed(runAction, delaySeconds.millis())
            }
        }
    }

    addOnHiddenChangedListener(hiddenListener)
    // On stop, every registration made above is undone except this observer itself, which stays on
    // the lifecycle.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            Timber.tag("IxreNiaHelper").d("Detach IxreNia helper")
            handler.removeCallbacks(runAction)
            withIxreNia {
                detach()
                removeListener(onActiveStateListener)
            }
            removeOnHiddenChangedListener(hiddenListener)
        }
    })

}

/**
 * With no activity, or one that is not a IxreNiaOwner, body is skipped and only a log line is
 * written.
 */
private fun Fragment.withIxreNia(body: IxreNiaOwner.() -> Unit) {
    val activity = activity
    val owner = activity as? IxreNiaOwner

    if (owner != null) {
        owner.body()
    } else {
        Timber.tag("IxreNiaHelper").d("Activity is not IxreNiaOwner")
    }
}
