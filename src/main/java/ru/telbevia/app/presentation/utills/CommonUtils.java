/*
 * Static helpers for short toasts, hiding the soft keyboard and reading the phone flag;
 * showToastFromResource resolves the string id and then defers to showToast.
 */
package ru.telbevia.app.presentation.utills;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import ru.telbevia.app.R;

public abstract class CommonUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastFromResource(Context context, int res) {
        showToast(context, context.getString(res));
    }


    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isPhone(Context context) {
        // The answer comes from R.bool.phone, so it follows whichever resource value the device
        // configuration selects.
        return context.getResources().getBoolean(R.bool.phone);
    }
}
