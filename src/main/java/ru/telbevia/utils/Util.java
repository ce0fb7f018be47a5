/*
 * Static Android UI helpers: reading the device's ANDROID_ID, a tablet check by smallest screen
 * width, one-button alert dialogs, a single shared progress dialog and a custom toast with an
 * optional negative icon. Every helper that takes an activity does nothing when it is null or
 * finishing. The progress dialog lives in one static field that seeProgressDialog creates, shows
 * and clears. seeAlertDialogInformationWithoutFinish dismisses that dialog before showing its own
 * alert, so callers mixing the two should expect the spinner to disappear.
 */
package ru.telbevia.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class Util {

    /**
     * Holds at most one progress dialog for the whole process, and every code path here that drops
     * it also sets it to null, so the next call builds a fresh one.
     */
    private static ProgressDialog waitForDetectLocationDialog;

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    private static int getSmallestScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp;
    }

    public static boolean isTablet(Context context) {
        // Example: a smallest width of 600 dp gives true and 599 dp gives false. Because the
        // smallest width does not depend on orientation, rotating the device does not change the
        // answer.
        return getSmallestScreenWidthDp(context) >= 600;
    }

    public static void seeAlertDialogInformationWithAction(Activity activity, String text, IOnClickPositiveAlertDialog callback) {
        // Skipping a null or finishing activity keeps the dialog off a window that is going away.
        if (activity != null && !activity.isFinishing()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
            // Because the dialog is not cancelable, back presses and outside touches are ignored,
            // and the single button is the only way to close it.
            builder.setMessage(text)
                    .setCancelable(false)
                    .setNegativeButton("\u041e\u043a", (dialog, which) -> {
                        dialog.dismiss();
                        // The dialog is dismissed before the callback runs, so the callback can
                        // open another dialog or finish the activity without this one still on
                        // screen.
                        callback.onClickPositive();
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public static void seeAlertDialogInformationWithoutFinish(Activity activity, String text) {
        if (activity != null && !activity.isFinishing()) {

            // Any open progress dialog is closed first so the alert does not stack with the
            // spinner. The field is cleared so that seeProgressDialog starts over.
            if (waitForDetectLocationDialog != null) {
                waitForDetectLocationDialog.dismiss();
                waitForDetectLocationDialog = null;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
            // The button only cancels the dialog, and no callback is offered here.
            builder.setMessage(text)
                    .setCancelable(false)
                    .setNegativeButton("\u041e\u043a", (dialog, which) -> dialog.cancel());

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Synchronized on Util because the single progress dialog lives in a static field. A dialog
     * that already exists is reused only for the activity it was built on.
     */
    public static synchronized void seeProgressDialog(Activity activity, boolean isShow) {
        if (activity != null && !activity.isFinishing()) {

            // A dialog built for another activity is not reused. It is dismissed only while its
            // owner still exists, because dismissing after the window is gone can throw, and the
            // reference is dropped in every case, including a null owner.
            if (waitForDetectLocationDialog != null && waitForDetectLocationDialog.getOwnerActivity() != activity) {
                Activity owner = waitForDetectLocationDialog.getOwnerActivity();
                if (owner != null && !owner.isDestroyed()) {
                    waitForDetectLocationDialog.dismiss();
                }
                waitForDetectLocationDialog = null;
            }

            if (waitForDetectLocationDialog == null) {
                waitForDetectLocationDialog = new ProgressDialog(activity, R.style.CianDialogMobile);
                // Recording the owner is what lets the check above recognise this dialog on later
                // calls.
                waitForDetectLocationDialog.setOwnerActivity(activity);
                waitForDetectLocationDialog.setMessage(activity.getResources().getString(R.string.please_wait));
                waitForDetectLocationDialog.setCanceledOnTouchOutside(false);
            }

            // Example: calling with false when nothing is shown first builds a dialog in the block
            // above, then dismisses and clears it, leaving the field null.
            if (isShow) {
                waitForDetectLocationDialog.show();
            } else {
                if (waitForDetectLocationDialog != null) {
                    waitForDetectLocationDialog.dismiss();
                    waitForDetectLocationDialog = null;
                }
            }
        }
    }

    public static void showToastImage(Activity activity, boolean positive, String text) {

        if (activity != null && !activity.isFinishing()) {

            LayoutInflater inflater = activity.getLayoutInflater();
            // The layout is inflated with the view whose id is relativeLayout_toast as its parent.
            // If that view is absent, findViewById returns null and the layout is inflated without
            // a parent.
            View layout = inflater.inflate(R.layout.toast_layout_positive, (ViewGroup) activity.findViewById(R.id.relativeLayout_toast));

            // The icon is replaced with the negative drawable only when positive is false;
            // otherwise the layout's own icon stays.
            if (!positive) {
                ImageView image = layout.findViewById(R.id.icon_toast);
                image.setImageDrawable(activity.getResources().getDrawable(R.drawable.negative));
            }

            TextView textView = layout.findViewById(R.id.text_toast);

            textView.setText(text);

            Toast toast = new Toast(activity);
            toast.setView(layout);
            // The toast is centered on screen with no x or y offset.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Invoked after the button in seeAlertDialogInformationWithAction has dismissed its dialog.
     */
    public interface IOnClickPositiveAlertDialog {
        void onClickPositive();
    }

    public enum CardBonus{
        LOYALTY_CHECK_BALANCE, GIFT_CHECK_BALANCE, AUTH, ADD_CARD, REG_CARD_LOYALTY
    }

}
