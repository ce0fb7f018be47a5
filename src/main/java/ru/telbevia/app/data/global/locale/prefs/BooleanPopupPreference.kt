/*
 * A property delegate for a boolean stored under key, paired with an IntPreference under key plus
 * "_VERSION" that holds the version at the last switch-off. Reads go through getValue, which may
 * write true back. That write-back and every assignment pass through storeValue.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Boolean flag that turns back on once the current version is higher than the version
 * saved when the flag was last switched off.
 */
class BooleanPopupPreference(
    private val pref: SharedPreferences,
    private val getCurrentVersion: () -> Int,
    private val key: String,
    private val def: Boolean = true,
) : ReadWriteProperty<Any, Boolean> {
    /**
     * The stamp reads 0 until a false is first stored, so a false flag with no stamp turns back on
     * at any current version above 0.
     */
    private val versionPref = IntPreference(pref, "${key}_VERSION", 0)
    private var version by versionPref
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return if (pref.getBoolean(key, def)) {
            true
        } else {
            // Example: switched off at version 3 leaves version at 3. A read at version 4 sees 4 >
            // 3, stores true and returns true. At version 3 it stays false.
            if (getCurrentVersion() > version) {
                storeValue(thisRef, property, true)
                true
            } else {
                false
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        storeValue(thisRef, property, value)
    }

    fun storeValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // Only a false write stamps the version. A true write leaves the old stamp, which getValue
        // does not consult while the flag reads true.
        if (value == false) {
            version = getCurrentVersion()
        }
        pref.edit { putBoolean(key, value) }
    }

    companion object
}
