// Stand-in for AppsFlyer's licence verification library (com.appsflyer:lvl), which no registry here serves and
// which the AppsFlyer SDK calls when it logs an event: there is no Play licensing service, so no licence is verified.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    /** Answers at once that the licence could not be checked. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Licence verification is not available"));
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }
}
