/*
 * Builds the UI side of phone validation for a presenter: error alerts, short toasts, progress
 * around Rx streams, and a bottom sheet asking the user to confirm a phone number. The view builds
 * the sheet but does not show it. It hands the builder, with a type string, to the injected
 * modalDialogsShower. Each sheet button and the cancel action call back into the presenter with
 * the same metaInfo the sheet was built from. Required confirmations get a full-width sheet that
 * ignores back press and outside touches, while optional ones skip those settings.
 */
package com.vk.auth.validation.internal

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import com.vk.auth.base.VkAuthModalDialogDelegate
import com.vk.auth.common.R
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.core.extensions.wrapObservableWithProgress
import com.vk.superapp.core.extensions.wrapSingleWithProgress
import com.vk.superapp.core.ui.VkDialogInterface
import com.vk.superapp.ext.withSuperappBridge
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class PhoneValidationView(
    private val activity: Activity,
    private val presenter: PhoneValidationContract.Presenter,
    private val verifyMessage: CharSequence,
    private val modalDialogsShower: (builder: ModalBottomSheet.Builder, type: String) -> Unit
) : PhoneValidationContract.View {

    /**
     * Shared by wrapSingle and wrapObservable. Each invocation asks the UI router bridge for a new
     * dialog for the given activity, so streams do not share one dialog instance.
     */
    private val dialogFactory: (Activity) -> VkDialogInterface = { activity ->
        uiRouterBridge.createDialog(activity, true)
    }

    companion object {
        /**
         * Passed to modalDialogsShower next to the builder. showValidationDialog picks one by
         * metaInfo.isOptional.
         */
        private const val ALERT_TYPE_OPTIONAL_DIALOG = "optionalConfirmation"
        private const val ALERT_TYPE_REQUIRED_DIALOG = "requiredConfirmation"
    }

    /**
     * Shows an alert with the localized error title, the given message as subtitle and a single OK
     * action.
     */
    override fun showErrorDialog(message: String) {
        val title = activity.getString(R.string.vk_auth_error)
        val okBtn = activity.getString(R.string.vk_ok)

        uiRouterBridge.showAlert(
            activity = activity,
            data = VkAlertData.Dialog(
                title = title,
                subtitle = message,
                positive = VkAlertData.Action(okBtn)
            ),
            callback = object : SuperappUiRouterBridge.OnAlertClickCallback {
                override fun onActionClick(action: VkAlertData.Action) {
                }

                override fun onDismiss() {
                    super.onDismiss()
                }
            })
    }

    /**
     * Hands this view's activity and dialogFactory to the progress extension, so callers get a
     * stream of the same type back.
     */
    override fun <T> wrapSingle(single: Single<T>): Single<T> {
        return single.wrapSingleWithProgress(activity = activity, dialogFactory = dialogFactory)
    }

    override fun <T> wrapObservable(observable: Observable<T>): Observable<T> {
        return observable.wrapObservableWithProgress(activity = activity, dialogFactory = dialogFactory)
    }

    override fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showValidationDialog(negativeText: String, metaInfo: PhoneValidationContract.ValidationDialogMetaInfo) {
        // One delegate per sheet. It is given to the builder and captured by the button listener,
        // so the sheet and its clicks report through the same object.
        val eventDelegate = VkAuthModalDialogDelegate(SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER, false)
        // All three buttons share this listener, and onDialogButtonClick tells them apart by the
        // which code.
        val dialogButtonClickListener = ModalDialogInterface.OnClickListener { which ->
            onDialogButtonClick(eventDelegate, this@PhoneValidationView, metaInfo, which)
        }
        // The title shows the phone through the mask helper rather than the raw metaInfo.phone.
        val title = VkPhoneFormatUtils.toMiddleDotMask(metaInfo.phone)
        val dialogBuilder = ModalBottomSheet.Builder(activity, eventDelegate).withSuperappBridge()
            .setIconRes(R.drawable.ic_phone_validation, attrRes = R.attr.phone_validation_icon_tint)
            .setTitle(activity.getString(R.string.phone_validation_title, title))
            .setMessage(verifyMessage)
            .setNeutralButtonRes(R.string.phone_validation_neutral_button, dialogButtonClickListener)
            .setPositiveButtonRes(R.string.phone_validation_positive_button, dialogButtonClickListener)
            .setNegativeButton(negativeText, dialogButtonClickListener)
            .setCancelable(false)
            .setScrollable(true)
            .setCancelAction { presenter.onCancel(metaInfo) }
            .run {
                // A required confirmation can't be dismissed by back press or outside touch
                if (!metaInfo.isOptional) {
                    setFullWidth().setCancelableOnBack(false).setCancelableOnOutside(false)
                } else {
                    this
                }
            }

        // For example, metaInfo.isOptional == false sends "requiredConfirmation" together with the
        // full-width, non-dismissable builder.
        modalDialogsShower(
            dialogBuilder,
            if (metaInfo.isOptional)
                ALERT_TYPE_OPTIONAL_DIALOG
            else
                ALERT_TYPE_REQUIRED_DIALOG
        )
    }

    private fun onDialogButtonClick(
        eventDelegate: VkAuthModalDialogDelegate,
        view: PhoneValidationView,
        metaInfo: PhoneValidationContract.ValidationDialogMetaInfo,
        which: Int
    ) {
        // Runs for every click before dispatch. A which value other than positive, negative or
        // neutral is only tracked and reaches no presenter method.
        eventDelegate.trackCancel()
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> view.presenter.onPositiveClick(metaInfo)
            DialogInterface.BUTTON_NEGATIVE -> view.presenter.onNegativeClick(metaInfo)
            DialogInterface.BUTTON_NEUTRAL -> view.presenter.onNeutralClick(metaInfo)
        }
    }

    override fun showError(e: VkAuthErrorsUtils.VkError) {
        super.showError(e)
    }
}
