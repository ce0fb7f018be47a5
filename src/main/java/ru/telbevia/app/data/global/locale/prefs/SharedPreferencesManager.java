/*
 * Static access to one private, app-wide preferences file, opened once when the class is first
 * loaded, through the App singleton. Getters return fixed defaults when a key is missing: null
 * appeal steps, an empty set of days, an empty region, a default city, and -1.0 for coordinates
 * and session times. The two setters write with apply, so their writes are asynchronous. Doubles
 * are kept under long keys as raw bit patterns and read back with longBitsToDouble, so a value
 * stored under those keys as any other type makes getLong throw ClassCastException.
 */
package ru.telbevia.app.data.global.locale.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ru.telbevia.app.App;

/**
 * Предпочтения общие для всего приложения
 */
public abstract class SharedPreferencesManager {
    /**
     * Ключи к хранилищу
     */
    private static final String PREF_DAYS_USING = "PREF_DAYS_USING";
    private static final String PREF_APPEAL_STEPS = "PREF_APPEAL_STEPS";
    public static final String PREF_REGION_NAME = "PREF_REGION_NAME";
    public static final String PREF_LAST_LATITUDE = "PREF_LAST_LATITUDE";
    public static final String PREF_LAST_LONGITUDE = "PREF_LAST_LONGITUDE";

    private static final String CITY_NAME = "CITY_NAME";

    public static final String SESSION_START_TIME_DOUBLE = "SESSION_START_TIME_DOUBLE";
    public static final String SESSION_END_TIME_DOUBLE = "SESSION_END_TIME_DOUBLE";
    private static final String SHARED_PREFERENCES_FILE_COMMON = "SHARED_PREFERENCES_FILE_COMMON";

    /**
     * Runs at class load, so App.getInstance must already return the live application before any
     * method here is first called.
     */
    private static final SharedPreferences prefs =
            App.getInstance().getSharedPreferences(SHARED_PREFERENCES_FILE_COMMON, Context.MODE_PRIVATE);

    /**
     * Установить шаги по обращению в поддержку, null удаляет сохранённое значение
     */
    public static void setAppealSteps(String appealSteps) {
        // Removing on null lets getAppealSteps fall back to its null default instead of returning
        // a stale value.
        if (appealSteps == null)
            prefs.edit().remove(PREF_APPEAL_STEPS).apply();
        else
            prefs.edit().putString(PREF_APPEAL_STEPS, appealSteps).apply();
    }

    /**
     * Получение шагов обращения в поддержку
     */
    public static String getAppealSteps() {
        return prefs.getString(PREF_APPEAL_STEPS, null);
    }

    /**
     * Добавить дату использования приложения к существующим
     */
    public static void addDayUsing(String dayUsing) {
        // Copies the stored set before adding, because the set from getStringSet must not be
        // modified and saving the same instance back may not be persisted.
        Set<String> days = new HashSet<>(getDaysUsing());

        // Adding a day already present returns false, so nothing is written.
        if (days.add(dayUsing)) {
            prefs.edit().putStringSet(PREF_DAYS_USING, days).apply();
        }
    }

    /**
     * Получение дат использования приложения
     */
    public static Set<String> getDaysUsing() {
        // Returns an empty set when nothing has been stored; callers must not modify the returned
        // set.
        return prefs.getStringSet(PREF_DAYS_USING, Collections.<String>emptySet());
    }

    /**
     * Получение названия региона пользователя
     */
    public static String getRegionName() {
        return prefs.getString(PREF_REGION_NAME, "");
    }

    /**
     * Получение уникального идентификатора устройства
     */
    public static String getAndroidId() {
        // Read on each call from the system secure settings, not from the preferences file.
        return Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * -1.0d, если не определена
     */
    public static Double getLastLatitude() {
        // The default is the bit pattern of -1.0, so an unset key decodes to exactly -1.0; for
        // example, a stored 55.75 comes back unchanged because the bits round-trip.
        return Double.longBitsToDouble(prefs.getLong(PREF_LAST_LATITUDE, Double.doubleToRawLongBits(-1d)));
    }

    /**
     * -1.0d, если не определена
     */
    public static Double getLastLongitude() {
        return Double.longBitsToDouble(prefs.getLong(PREF_LAST_LONGITUDE, Double.doubleToRawLongBits(-1d)));
    }

    /**
     * Время начала сессии, -1.0d, если не задано
     */
    public static Double getSessionStartTime() {
        return Double.longBitsToDouble(prefs.getLong(SESSION_START_TIME_DOUBLE, Double.doubleToRawLongBits(-1d)));
    }


    /**
     * Время конца сессии, -1.0d, если не задано
     */
    public static Double getSessionEndTime() {
        return Double.longBitsToDouble(prefs.getLong(SESSION_END_TIME_DOUBLE, Double.doubleToRawLongBits(-1d)));
    }

    public static String getCityName() {
        // Falls back to a fixed city name when none is stored; no method in this class writes
        // CITY_NAME.
        return prefs.getString(CITY_NAME, "Москва");
    }

}
