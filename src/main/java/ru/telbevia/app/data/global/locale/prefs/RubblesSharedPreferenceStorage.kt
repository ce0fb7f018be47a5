/*
 * Implements RubblesPreferenceStorage over a private SharedPreferences file by mapping each
 * interface getter and setter onto a delegated property bound to one key. Booleans and strings go
 * through BooleanPrefs and StringPrefs, and the three HashMap values go through MapPrefs with the
 * shared Gson instance. Apart from the preferences handle, the object holds no state of its own.
 * Every getter reads through its delegate, and every setter hands the value straight to its
 * delegate.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import ru.telbevia.localstorage_api.RubblesPreferenceStorage

class RubblesSharedPreferenceStorage(context: Context) :
    RubblesPreferenceStorage {

    /**
     * A single Gson instance is shared by all three map delegates.
     */
    private val gson = Gson()

    /**
     * Opened once in private mode; every key in the companion object lives in this one file.
     */
    private val pref: SharedPreferences = context.getSharedPreferences(
        PREF_RUBBLES, Context.MODE_PRIVATE
    )

    private var isInitialised by BooleanPrefs(pref, PREF_IS_INITIALISED, false)
    private var isNotificationChannelConfigure by BooleanPrefs(pref, PREF_IS_NOTIFICATION_CHANNEL_CONFIGURE, false)

    /**
     * When given null, StringPrefs removes the key, so a later read falls back to the null
     * default.
     */
    private var cookie by StringPrefs(pref, PREF_RUBBLES_USER_COOKIE, null)

    private var customerIds: HashMap<String, Any?>? by MapPrefs(pref, PREF_CUSTOMER_IDS, gson)

    private var customerProperties: HashMap<String, Any?>? by MapPrefs(pref, PREF_CUSTOMER_PROPERTIES, gson)

    private var pushExtraData: HashMap<String, Any?>? by MapPrefs(pref, PREF_PUSH_EXTRA_DATA, gson)

    private var token by StringPrefs(pref, PREF_CUSTOMER_TOKEN, null)

    private var tokenType by StringPrefs(pref, PREF_CUSTOMER_TOKEN_TYPE, null)

    private var wasLoginEver by BooleanPrefs(pref, PREF_WAS_LOGIN_EVER, false)


    override fun setRubblesSessionId(sessionId: String?) {
        // The session id is kept under PREF_CUSTOMER_TOKEN through the token delegate.
        token = sessionId
    }

    override fun setRubblesCache(cache: HashMap<String, Any?>?) {
        pushExtraData = cache
    }

    override fun setRubblesEnabled(enabled: Boolean) {
        isInitialised = enabled
    }

    override val rubblesUserId: String? get() = cookie

    override fun setRubblesFilters(filters: HashMap<String, Any?>?) {
        customerProperties = filters
    }

    override fun setRubblesRegion(region: String?) {
        cookie = region
    }

    override val isRubblesEnabled: Boolean get() = isInitialised

    override val rubblesFilters: HashMap<String, Any?>? get() {
        return customerProperties
    }

    override val rubblesCache: HashMap<String, Any?>? get() {
        return pushExtraData
    }

    override fun isRubblesSynced(): Boolean = wasLoginEver

    override fun isRubblesActive(): Boolean {
        return isNotificationChannelConfigure
    }

    override fun setRubblesSynced(synced: Boolean) {
        isNotificationChannelConfigure = synced
    }
    override fun setRubblesSettings(settings: HashMap<String, Any?>?) {
        customerIds = settings
    }

    override fun setRubblesActive(active: Boolean) {
        wasLoginEver = active
    }

    override fun setRubblesCode(code: String?) {
        tokenType = code
    }


    /**
     * The key names are part of the stored data. Renaming one leaves any value saved under the old
     * name unread.
     */
    companion object {
        private const val PREF_RUBBLES = "SHARED_PREFERENCES_FILE_RUBBLES"
        private const val PREF_IS_INITIALISED = "PREF_IS_INITIALISED"
        private const val PREF_RUBBLES_USER_COOKIE = "PREF_RUBBLES_USER_COOKIE"
        private const val PREF_CUSTOMER_IDS = "PREF_CUSTOMER_IDS"
        private const val PREF_CUSTOMER_PROPERTIES = "PREF_CUSTOMER_PROPERTIES"
        private const val PREF_CUSTOMER_TOKEN = "PREF_CUSTOMER_TOKEN"
        private const val PREF_CUSTOMER_TOKEN_TYPE = "PREF_CUSTOMER_TOKEN_TYPE"
        private const val PREF_WAS_LOGIN_EVER = "PREF_WAS_LOGIN_EVER"
        private const val PREF_IS_NOTIFICATION_CHANNEL_CONFIGURE = "PREF_IS_NOTIFICATION_CHANNEL_CONFIGURE"
        private const val PREF_PUSH_EXTRA_DATA = "PREF_PUSH_EXTRA_DATA"
    }

}
