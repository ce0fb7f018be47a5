/*
 * Small extensions shared by the presentation layer: null-to-default and null checks, number
 * formatting and dp conversion, notification-channel checks, a clamped view translation, an
 * error-to-text mapping, and multi-permission requests. Permission handling has two steps.
 * requestPermissionsForActivity or requestPermissionsForFragment registers a
 * RequestMultiplePermissions launcher. When the system returns the grant map, the matching private
 * handler runs exactly one of the granted, rationale or else callbacks. The handlers keep no state
 * and work only on the requested array and the result map passed to them.
 */
package ru.telbevia.app.presentation.utills.extension

import android.app.NotificationManager.IMPORTANCE_NONE
import android.content.Intent
import android.content.res.Resources
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.math.MathUtils
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import java.io.IOException
import java.util.Locale

/**
 * Lazily initialize a value with the help of given function
 * which is calling in UI-thread if first initialization was
 * made in UI-thread or in not UI-thread otherwise
 * */
fun <T> uiLazy(operation: () -> T): Lazy<T> {
    // LazyThreadSafetyMode.NONE takes no lock, so the first read must happen on one thread;
    // concurrent first reads may run operation more than once.
    return lazy(LazyThreadSafetyMode.NONE) { operation() }
}

/**
 * The list changes only when the receiver really is an ArrayList; for any other List
 * implementation the call silently does nothing.
 */
fun <T> List<T>.insertIntoArrayList(position: Int, item: T) {
    (this as? ArrayList<T>)?.add(position, item)
}

/**
 * Unlike insertIntoArrayList, this cast is unchecked, so a receiver that is not an ArrayList
 * throws ClassCastException.
 */
fun <T> List<T>.addToArrayList(item: T) {
    (this as ArrayList<T>).add(item)
}

fun Number.dpToPxByDensity(): Int {
    // The receiver is truncated to Int before scaling and the product is truncated again: with
    // density 2.75, 10.7 becomes 10 and then 27.
    return (this.toInt() * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Returns false as soon as app notifications are off; otherwise it reads the channels and requires
 * that none has IMPORTANCE_NONE, so an app with no channels counts as enabled.
 */
fun Fragment.areAllChannelsEnabledForFragment() =
    NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && run {
        val channels = NotificationManagerCompat.from(requireContext()).notificationChannels
        val hasBlocked = channels.find { it.importance == IMPORTANCE_NONE }
        hasBlocked == null
    }

/**
 * Same check as the fragment version, with the activity itself as the context.
 */
fun MvpAppCompatActivity.areAllChannelsEnabledForActivity() =
    NotificationManagerCompat.from(this).areNotificationsEnabled() && run {
        val channels = NotificationManagerCompat.from(this).notificationChannels
        val hasBlocked = channels.find { it.importance == IMPORTANCE_NONE }
        hasBlocked == null
    }

fun Number.formatNumberRu(): String {
    val fraction = (this is Double || this is Float)
    // Double and Float get the pattern %,.02f, which gives grouping and two decimals; every other
    // Number gets %,d. For example, 1234.5 becomes 1 234,50 with Russian grouping and a decimal
    // comma.
    return "%,${if (fraction) ".02f" else "d"}".format(Locale("ru"), this)
}

fun Boolean?.isFalse() = this == false

/**
 * True for null, an empty string or exactly "0"; strings of spaces or "0.0" return false.
 */
fun String?.isBlankOrZero() = this == "0" || isNullOrEmpty()

fun Int?.isNullOrZero() = this == null || this == 0

fun Boolean?.isTrue() = this == true

fun View.translateYClamped(shift: Int, minHeight: Int = 0, maxHeight: Int = 0): Float {
    // Adds shift to the current translation and clamps the result to minHeight..maxHeight; 10 + 5
    // with bounds 0..12 gives 12. With both defaults the result is always 0.
    translationY = MathUtils.clamp(translationY + shift, minHeight.toFloat(), maxHeight.toFloat())
    return translationY
}

/**
 * Opens the system notification settings for this app's package; when the fragment has no context,
 * nothing is started.
 */
fun Fragment.openNotificationSettings() {
    val intent = Intent()
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
    context?.startActivity(intent)
}

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

fun Double?.orZeroDouble() = this ?: 0.0

fun Float?.orZeroFloat() = this ?: 0f

fun Int?.orZeroInt() = this ?: 0

fun Long?.orZeroLong() = this ?: 0L

fun Int?.orZero() = orZeroInt()

fun Long?.orZero() = orZeroLong()

fun Double?.orZero() = orZeroDouble()

fun Float?.orZero() = orZeroFloat()

/**
 * Any IOException subtype maps to the no-connection text; every other Throwable maps to the
 * generic error text.
 */
fun Throwable.errorMessage(resourceManager: ResourceManager): String {
    return when(this) {
        is IOException -> resourceManager.getString(R.string.no_connection)
        else -> resourceManager.getString(R.string.unexpected_error)
    }
}

// ------------ register permission -------------

fun MvpAppCompatActivity.requestPermissionsForActivity(
    requested: Array<String>,
    eventGranted: () -> Unit,
    eventElse: () -> Unit,
    eventPermissionRationale: (() -> Unit)? = null
): ActivityResultLauncher<Array<String>> {
    // Registration must happen before the activity reaches STARTED, or the Activity Result API
    // throws; callers launch the returned launcher with the permissions to ask for.
    return registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handleActivityPermissionResult(
            requested, eventGranted, eventPermissionRationale, eventElse, this, permissions
        )
    }
}

private fun handleActivityPermissionResult(
    requested: Array<String>,
    eventGranted: () -> Unit,
    eventPermissionRationale: (() -> Unit)?,
    eventElse: () -> Unit,
    activity: MvpAppCompatActivity,
    permissions: Map<String, Boolean>
) {
    // Grants are checked only when the result map holds every requested key. A map missing any of
    // them, such as the empty map from a cancelled request, goes straight to the rationale check.
    if (permissions.keys.containsAll(requested.toList())) {
        val requestedPermissions = permissions.filterKeys { it in requested }
        when {
            // An empty requested array yields an empty filtered map and is reported as granted.
            requestedPermissions.isEmpty() -> {
                eventGranted()
                return
            }
            requestedPermissions.all { it.value } -> {
                eventGranted()
                return
            }
        }
    }
    // Asks, for each requested permission, whether a rationale should be shown. A first plain
    // denial gives true and takes the rationale branch; a permanent denial gives false and falls
    // to eventElse.
    requested.map { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }.let { shouldShowRequestPermissionRationale ->
        when {
            shouldShowRequestPermissionRationale.isNotEmpty() && shouldShowRequestPermissionRationale.any { it } -> {
                // invoke() returns Unit, never null, so eventElse runs here only when no rationale
                // callback was given.
                eventPermissionRationale?.invoke() ?: eventElse()
            }
            else -> eventElse()
        }
    }
}

fun Fragment.requestPermissionsForFragment(
    requested: Array<String>,
    eventGranted: () -> Unit,
    eventElse: () -> Unit,
    eventPermissionRationale: (() -> Unit)? = null
): ActivityResultLauncher<Array<String>> {
    // As with the activity variant, this must be registered no later than the fragment's onCreate,
    // or the Activity Result API throws.
    return registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handleFragmentPermissionResult(
            requested, eventGranted, eventPermissionRationale, eventElse, this, permissions
        )
    }
}

private fun handleFragmentPermissionResult(
    requested: Array<String>,
    eventGranted: () -> Unit,
    eventPermissionRationale: (() -> Unit)?,
    eventElse: () -> Unit,
    fragment: Fragment,
    permissions: Map<String, Boolean>
) {
    // Same decision order as handleActivityPermissionResult; only the activity used for the
    // rationale query differs.
    if (permissions.keys.containsAll(requested.toList())) {
        val requestedPermissions = permissions.filterKeys { it in requested }
        when {
            requestedPermissions.isEmpty() -> {
                eventGranted()
                return
            }
            requestedPermissions.all { it.value } -> {
                eventGranted()
                return
            }
        }
    }
    requested.map {
        // requireActivity throws if the fragment is detached when the result arrives.
        ActivityCompat.shouldShowRequestPermissionRationale(
            fragment.requireActivity(),
            it
        )
    }.let { shouldShowRequestPermissionRationale ->
        when {
            shouldShowRequestPermissionRationale.isNotEmpty() && shouldShowRequestPermissionRationale.any { it } -> {
                eventPermissionRationale?.invoke() ?: eventElse()
            }
            else -> eventElse()
        }
    }
}
