/*
 * Shows the captcha bottom sheet inside a transparent activity with its open and close transitions
 * turned off. start packs the captcha into intent extras. onCreate reuses the sheet that the
 * fragment manager restored under its tag, or builds a new one from those extras, and closing the
 * sheet finishes the activity.
 */
package com.vk.auth.captcha

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vk.api.sdk.VKApiValidationHandler
import com.vk.superapp.bridges.internalUiBridge
import com.vk.superapp.bridges.uiDesignBridge

internal class SakCaptchaActivity : AppCompatActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(0,0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and see-through background are applied before super.onCreate so the window is
        // built with them.
        setTheme(
            internalUiBridge.resolveTheme(
                uiDesignBridge
            )
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        overridePendingTransition(0,0)
        val restoredFragment =
            supportFragmentManager.findFragmentByTag("SAK_CAPTCHA") as? SakCaptchaFragment
        val captchaFragment = restoredFragment ?:
            SakCaptchaFragment.newInstance(
                intent.getStringExtra("url")!!,
                intent.getIntExtra("height", -1),
                intent.getIntExtra("width", -1)
            )
        // Attached to new and restored sheets alike, so a sheet closed after recreation still
        // finishes the activity.
        captchaFragment.setOnDismissAction {
            finish()
        }
        // A restored sheet is already in the fragment manager, so it is not shown a second time.
        if (restoredFragment == null) {
            captchaFragment.show(supportFragmentManager, "SAK_CAPTCHA")
        }
    }

    companion object {
        fun start(context: Context, captcha: VKApiValidationHandler.Captcha) {
            context.startActivity(Intent(context, SakCaptchaActivity::class.java).apply {
                // Needed when the context is not an activity, such as the application.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("url", captcha.b())
                putExtra("height", captcha.a() ?: -1)
                putExtra("width", captcha.c() ?: -1)
            })
        }
    }

}
