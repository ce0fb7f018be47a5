package ru.telbevia.app.presentation.uijava.global;

import android.content.pm.PackageManager;

public class PermissionManager {

    public void handlePermissionResult(int requestCode, int[] grantResults) {
        // every handled request code ends in a NullPointerException, whatever the result
        switch (requestCode) {
            case 98: {
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    throw null;
                } else {
                    throw null;
                }
            }
            case 102: {
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    throw null;
                } else {
                    throw null;
                }
            }
            case 100: {// If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    throw null;
                } else {
                    throw null;
                }
            }
            case 101: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    throw null;
                } else {
                    throw null;
                }
            }
        }
    }
}
