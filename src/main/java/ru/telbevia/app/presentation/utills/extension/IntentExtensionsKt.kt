/*
 * Opens other apps and system screens from fragments and activities: store pages, app settings,
 * links, mail, PDF viewers and the dialer, and it also restarts or relaunches the app. Each opener
 * builds an implicit Intent and catches only ActivityNotFoundException, then logs it or also shows
 * a toast, so other exceptions propagate. The store intent depends on AppStore.current(), and the
 * relaunch helpers start from the package's launch intent.
 */
package ru.telbevia.app.presentation.utills.extension

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.telbevia.app.R
import ru.telbevia.app.config.AppStore
import ru.telbevia.core_ui.showLongToast
import timber.log.Timber

fun createStoreIntent(): Intent {
    // Two stores get their own page; any other AppStore value falls through to the else branch.
    return when (AppStore.current()) {
        AppStore.RU_STORE -> Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://apps.rustore.ru/app/ru.telbevia.app")
        )

        AppStore.HUAWEI_APP_GALLERY -> Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://appgallery.huawei.com/#/app/YOUR_APPGALLERY_APP_ID")
        )

        else -> Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=ru.telbevia.app")
        )
    }
}

fun Activity?.getActivityReferrer(): Uri? {
    // The receiver may be null, and a null activity yields null instead of throwing.
    return this?.referrer
}

/**
 * Открывает пользователю страницу приложения в настройках устройства.
 * @return `false` если Activity с интентом не найдется и иного результата перехватить не удастся.
 * `true` в остальных случаях.
 * */
internal fun Fragment.openAppSettings(): Boolean {
    return try {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context?.packageName, null)
        }
            .also(::startActivity)
        true
    } catch (exception: ActivityNotFoundException) {
        Timber.tag("IntentExtension").d(exception)
        false
    }
}

internal fun Fragment.openUrl(url: String) {
    try {
        Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
            .also(::startActivity)
    } catch (exception: ActivityNotFoundException) {
        Log.e("IntentExtension", exception.toString())
    }
}

internal fun Fragment.openUrlWithErrorHandling(url: String) {
    try {
        Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
            .also(::startActivity)
    } catch (exception: ActivityNotFoundException) {
        // An empty url gets the incorrect-url message; for any other url the failure is reported
        // as a missing browser app.
        showLongToast(
            when (url.isEmpty()) {
                true -> R.string.open_browser_error_incorrect_url
                false -> R.string.open_browser_error_app_not_found
            }
        )
        Timber.tag("IntentExtension").d(exception)
    }
}

internal fun Fragment.sendEmail(email: String?) {
    try {
        Intent().apply {
            action = Intent.ACTION_SENDTO
            // String interpolation turns a null email into the text null, which then becomes the
            // address in the URI.
            data = Uri.parse("mailto:$email")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also(::startActivity)
    } catch (exception: ActivityNotFoundException) {
        showLongToast(R.string.appeal_detail_error_not_found_email_app)
        Timber.tag("IntentExtension").d(exception)
    }
}

internal fun Fragment.openPdf(uri: Uri) {
    try {
        val intent = Intent().apply {
            // This lets the receiving app read the content URI without its own permission; the URI
            // also goes into EXTRA_STREAM for apps that read it from there.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            action = Intent.ACTION_VIEW
            setDataAndType(
                uri,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")
            )
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        // A chooser lets the user pick the viewer each time.
        startActivity(Intent.createChooser(intent, "Открыть файл"))
    } catch (exception: ActivityNotFoundException) {
        Log.e("IntentExtension", exception.toString())
    }
}

internal fun Fragment.dialPhone(phone: String?) {
    try {
        Intent().apply {
            action = Intent.ACTION_DIAL
            // Uri.fromParts encodes the number as the opaque part, so characters such as # are
            // kept, while dialPhoneUri below parses the raw string. ACTION_DIAL only fills in the
            // dialer and places no call.
            data = Uri.fromParts("tel", phone, null)
        }
            .also(::startActivity)
    } catch (exception: ActivityNotFoundException) {
        showLongToast(R.string.appeal_detail_error_not_found_phone_app)
        Timber.tag("IntentExtension").d(exception)
    }
}

internal fun Fragment.dialPhoneUri(phone: String) {
    try {
        Intent().apply {
            action = Intent.ACTION_DIAL
            data = Uri.parse("tel:$phone")
        }
            .also(::startActivity)
    } catch (exception: ActivityNotFoundException) {
        Log.e("IntentExtension", exception.toString())
    }
}

fun Application.restartApp() {
    val mainIntent = packageManager?.getLaunchIntentForPackage(packageName)
    // The restart task starts before the process exits with status 0, so the new launch outlives
    // this process.
    startActivity(Intent.makeRestartActivityTask(mainIntent?.component))
    Runtime.getRuntime().exit(0)
}

internal fun Fragment.relaunchFromFragment() {
    activity?.relaunchMainActivity()
}

fun FragmentActivity.relaunchMainActivity(
    deepLinkUri: Uri? = null,
    notificationArgumentsBundle: Bundle? = null
) {
    val intent = packageManager?.getLaunchIntentForPackage(packageName.toString())
    intent?.apply {
        // флаг убирает из стека activity над запускаемой
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // флаг запускает новый task если его нет
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // передаём deep link в intent
        data = deepLinkUri
        // прокидываем бандл с данными нотификации
        notificationArgumentsBundle?.let { notificationArguments ->
            putExtras(notificationArguments)
        }
    }

    // The current activity finishes before the launch intent starts. CLEAR_TOP and NEW_TASK bring
    // the main activity to the top of a task, carrying the deep link and any notification extras.
    finish()
    startActivity(intent)
}
