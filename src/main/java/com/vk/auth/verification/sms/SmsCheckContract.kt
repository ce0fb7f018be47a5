/*
 * Declares the view and presenter roles for the SMS code check screen.
 */
package com.vk.auth.verification.sms

import com.vk.auth.verification.base.CheckContract

interface SmsCheckContract {
    interface SmsCheckView : CheckContract.CheckView {
    }

    interface SmsCheckPresenter : CheckContract.CheckPresenter<SmsCheckView> {
    }
}
