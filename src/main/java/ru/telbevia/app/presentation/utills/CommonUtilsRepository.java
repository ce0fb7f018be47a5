/*
 * Collects identifiers and version facts about the device and the app, plus whether notifications
 * and Google Play services are available. Each lookup goes through the application context stored
 * at construction. The string lookups return an empty string rather than null when the system has
 * no value.
 */
package ru.telbevia.app.presentation.utills;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Device and app facts sent along with push registration and sign-in requests.
 */
public class CommonUtilsRepository {

    /**
     * Codes that getDeviceType reports: 1 when CommonUtils.isPhone is true, 2 otherwise.
     */
    private static final int DEVICE_TYPE_PHONE = 1;
    private static final int DEVICE_TYPE_TABLET = 2;

    private final Context context;

    public CommonUtilsRepository(Context context) {
        // Keeping the application context instead of the one passed in means an Activity is never
        // held by this object.
        this.context = context.getApplicationContext();
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be absent, so callers get an empty string instead of null.
        return id != null ? id : "";
    }

    public int getDeviceType() {
        return CommonUtils.isPhone(context) ? DEVICE_TYPE_PHONE : DEVICE_TYPE_TABLET;
    }

    public String getPlatform() {
        return "android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        // A null versionName and a package the manager cannot find both give an empty string.
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version != null ? version : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean isPushDisabled() {
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public boolean checkGooglePlayServices() {
        // Only ConnectionResult.SUCCESS counts. Any other status, such as an install that needs
        // updating or is disabled, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
