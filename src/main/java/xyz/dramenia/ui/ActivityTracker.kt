/*
 * Keeps a weak reference to the activity that is currently tracked, so other code can reach it
 * through ActivityHost, and it hosts the media picker launchers for every ComponentActivity.
 * Lifecycle callbacks registered on the application do the work. On create, each activity gets two
 * launchers stored under its hashCode. On start or resume, a rule is resolved and the activity may
 * become current. On destroy, the listener is notified and the launchers are released. Destroy
 * notifications fire only for the activity whose hash getActivityReference last stored, so that
 * method must be called first.
 */
package xyz.dramenia.ui

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import ru.ixrenia.pub.sdk.UxFbLifecycleActivity
import ru.ixrenia.pub.sdk.UxFbLifecycleRule

/**
 * Отслеживает активности в приложении
 * реализует [ActivityHost]
 */
class ActivityTracker(
    application: Application,
    private val settings: SettingsHolder
) : ActivityHost {

    /**
     * Set when the remembered activity is destroyed without finishing. It is cleared, with a call
     * to listener.onStop, once the next tracked activity's view runs its posted task.
     */
    private var pending = false

    /**
     * Each holds only the latest callback passed to registerForResult or registerPermissions.
     * UriListResultCallback and UriResultCallback invoke them when a pick returns.
     */
    internal var uriListCallback: ((List<Uri>) -> Unit)? = null
    internal var uriCallback: ((Uri?) -> Unit)? = null

    private var listener: ScreenLifecycle? = null

    /** хеш текущей активности */
    private var activityHash = 0

    /** текущая активность */
    private var currentActivity: WeakReference<Activity?> = WeakReference(null)

    /**
     * Keyed by activity.hashCode(). Entries are added in onActivityCreated and removed in
     * onActivityDestroyed.
     */
    private val multiPickLaunchers: MutableMap<Int, ActivityResultLauncher<*>> = mutableMapOf()
    private val pickLaunchers: MutableMap<Int, ActivityResultLauncher<*>> = mutableMapOf()

    init {
        Int.empty()

        activityHash = 0
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // регистрируем лаунчеры для выбора медиафайлов
                if (activity is ComponentActivity) {
                    // Registering in onActivityCreated happens before the activity is started,
                    // which registerForActivityResult requires.
                    multiPickLaunchers[activity.hashCode()] = activity.registerForActivityResult(
                        PickMultipleWithLimitContract(),
                        UriListResultCallback(this@ActivityTracker)
                    )
                    pickLaunchers[activity.hashCode()] = activity.registerForActivityResult(
                        ActivityResultContracts.PickVisualMedia(),
                        UriResultCallback(this@ActivityTracker)
                    )
                }
            }

            // The annotation's rule wins. The ruleByClassName lookup is used only without one,
            // keyed by qualified name, or by the hash string when the class has none. For example,
            // an annotated ON_RESUME activity is skipped here and is tracked in onActivityResumed.
            override fun onActivityStarted(activity: Activity) {
                // отслеживаем activity по указанной аннотации или по правилу для её класса
                ((activity::class.java.annotations.firstOrNull { it is UxFbLifecycleActivity } as? UxFbLifecycleActivity)?.lifecycleRule
                    ?: ruleByClassName[activity::class.qualifiedName ?: activity.hashCode().toString()])?.let {
                    when (it) {
                        UxFbLifecycleRule.ON_START -> {
                            trackActivity(activity)
                        }

                        else -> {

                        }
                    }
                    // если правила нет, применяем глобальное правило
                } ?: settings.settings.defaultLifecycleActivityRule?.let {
                    // The default applies only when both lookups return null. A found rule that
                    // does not match still stops here, because let yields Unit.
                    if (it == UxFbLifecycleRule.ON_START) {
                        trackActivity(activity)
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // отслеживаем activity по указанной аннотации или по правилу для её класса
                ((activity::class.java.annotations.firstOrNull { it is UxFbLifecycleActivity } as? UxFbLifecycleActivity)?.lifecycleRule
                    ?: ruleByClassName[activity::class.qualifiedName ?: activity.hashCode().toString()])?.let {
                    when (it) {
                        UxFbLifecycleRule.ON_RESUME -> {
                            trackActivity(activity)
                        }

                        else -> {

                        }
                    }
                    // если правила нет, применяем глобальное правило
                } ?: settings.settings.defaultLifecycleActivityRule?.let {
                    if (it == UxFbLifecycleRule.ON_RESUME) {
                        trackActivity(activity)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            // Only the annotation is checked here, not ruleByClassName. An annotated activity
            // whose rule is neither ON_START nor ON_RESUME sends no notification, but its
            // launchers are still released below.
            override fun onActivityDestroyed(activity: Activity) {
                // уведомляем слушателя об уничтожении отслеживаемой активности
                (activity::class.java.annotations.firstOrNull { it is UxFbLifecycleActivity } as? UxFbLifecycleActivity)?.let {
                    when (it.lifecycleRule) {
                        UxFbLifecycleRule.ON_START, UxFbLifecycleRule.ON_RESUME -> {
                            // When the activity is not finishing, it will be recreated, so pending
                            // marks that onStop is due after the new instance is tracked.
                            if (!activity.isFinishing) {
                                if (activityHash == activity.hashCode()) {
                                    pending = true
                                    listener?.onDestroy()
                                }
                            } else {
                                // A finishing activity that is still remembered sends onStart to
                                // the listener instead.
                                if (activityHash == activity.hashCode()) {
                                    listener?.onStart()
                                }
                            }
                        }

                        else -> {

                        }
                    }

                } ?: run {
                    if (!activity.isFinishing) {
                        if (activityHash == activity.hashCode()) {
                            pending = true
                            listener?.onDestroy()
                        }
                    } else {
                        if (activityHash == activity.hashCode()) {
                            listener?.onStart()
                        }
                    }
                }
                // отключаем лаунчеры выбора файлов
                multiPickLaunchers[activity.hashCode()]?.unregister()
                // The launcher is unregistered before it is removed, so it no longer delivers
                // results to a dead activity.
                multiPickLaunchers.remove(activity.hashCode())
                pickLaunchers[activity.hashCode()]?.unregister()
                pickLaunchers.remove(activity.hashCode())
            }
        })
    }

    /**
     * отслеживает текущую ативити
     * @param activity - отслеживаемая активити
     */
    private fun trackActivity(activity: Activity) {
        // A new WeakReference replaces the old one even if it is the same activity. activityHash
        // is not changed here.
        currentActivity = WeakReference(activity)
        currentActivity.get()?.let { activity ->
            activity.window?.decorView?.rootView?.post {
                // post queues this on the view's message queue, so onStop runs after the current
                // lifecycle callback returns.
                if (pending) {
                    pending = false
                    listener?.onStop()
                }
            }
        }
    }

    /**
     * requestCode must equal the hashCode of an activity that is still alive, or null is returned.
     * The callback is stored even then.
     */
    override fun registerForResult(
        requestCode: Int,
        callback: ((List<Uri>) -> Unit)
    ): ActivityResultLauncher<*>? {
        uriListCallback = callback
        return multiPickLaunchers[requestCode]
    }

    /**
     * This works like registerForResult, but for the single-image picker and uriCallback.
     */
    override fun registerPermissions(
        requestCode: Int,
        callback: ((Uri?) -> Unit)
    ): ActivityResultLauncher<*>? {
        uriCallback = callback
        return pickLaunchers[requestCode]
    }

    override fun setListener(listener: ScreenLifecycle?) {
        this.listener = listener
    }

    override fun getActivity(): Activity {
        // Throws when nothing was tracked or the activity was garbage collected.
        return (getTopActivity()) ?: throw IllegalStateException("Activity not found")
    }

    /**
     * The check `is AppCompatActivity?` is true for null too. So this returns null either when
     * nothing is tracked or when the activity is of another type.
     */
    override fun getAppCompatActivity(): AppCompatActivity? {
        // Возвращаем активность, только если её нет или она AppCompatActivity
        return if (getTopActivity() is AppCompatActivity?) {
            currentActivity.get() as AppCompatActivity?
        } else {
            null
        }
    }

    /**
     * запоминает хеш текущей активности и возвращает ссылку на неё
     */
    override fun getActivityReference(): WeakReference<Activity?> {
        // Stores the hash, or 0 when empty, that onActivityDestroyed compares against.
        activityHash = currentActivity.get()?.hashCode() ?: 0
        return currentActivity
    }

    override fun getTopActivity(): Activity? {
        return currentActivity.get()
    }

    /**
     * ruleByClassName is shared by all trackers. It is read on start and resume, and may be filled
     * before activities start.
     */
    companion object {

        /**
         * правила жизненного цикла активити по имени класса
         */
        @JvmField
        val ruleByClassName = mutableMapOf<String, UxFbLifecycleRule>()
    }
}
