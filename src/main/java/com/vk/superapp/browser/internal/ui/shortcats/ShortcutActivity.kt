/*
 * Hosts a mini app opened from a home-screen shortcut. onCreate reads the app id extra and hands
 * it to ShortcutPresenter, which calls back into this activity to open auth, toggle the error view
 * or show the resolved app. The app runs inside a VkBrowserFragment added to
 * R.id.fragment_container. The presenter is stopped in onDestroy, so no load result or auth
 * callback reaches a destroyed activity.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.SuperappContext
import com.vk.superapp.bridges.authBridge
import com.vk.superapp.bridges.internalUiBridge
import com.vk.superapp.bridges.uiDesignBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.utils.WebLogger

class ShortcutActivity : AppCompatActivity(), ShortcutContract.View {

    private lateinit var errorContainer: ViewGroup
    private lateinit var presenter: ShortcutPresenter

    companion object {

        private const val APP_ID_EXTRA_NAME = "app_id"

        /**
         * Builds a launch intent that carries only the app id, and NEW_TASK lets it be started
         * from a non-activity context.
         */
        fun createIntent(context: Context, app: WebApiApplication): Intent {
            return Intent(context, ShortcutActivity::class.java)
                .putExtra(APP_ID_EXTRA_NAME, app.id)
                .setAction(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    }

    override fun openAuth(appId: Long) {
        authBridge.openAuth(
            this,
            "ShortcutAuth",
            SuperappContext.MiniApp(appId)
        )
    }

    override fun showError() {
        errorContainer.setVisible()
    }

    override fun hideError() {
        errorContainer.setGone()
    }

    override fun showApp(resolvingResult: ResolvingResult) {
        // This check stops a second browser fragment from being added when showApp runs again
        // after a retry or a login, or when the fragment was restored after recreation.
        // commitAllowingStateLoss is used because the load result can arrive after the state is
        // saved, and a plain commit would then throw.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container,
                    VkBrowserFragment
                        .newInstance(
                            app = resolvingResult.app,
                            url = resolvingResult.embeddedUrl.url,
                            ref = intent?.getStringExtra("ref")
                        ),
                    "shortcut_open"
                )
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView, so the inflated views pick it
        // up.
        setTheme(internalUiBridge.getThemeRes(uiDesignBridge))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shortcut)

        if (!intent.hasExtra(APP_ID_EXTRA_NAME)) {
            WebLogger.logError("App id is required param!")
            finish()
        }

        presenter = ShortcutPresenter(
            view = this,
            appId = intent.getLongExtra(APP_ID_EXTRA_NAME, -1L)
        )

        errorContainer = findViewById(R.id.error)
        // Retry reruns the presenter's load, which first hides this error view again.
        findViewById<View>(R.id.error_retry).setOnClickListener {
            presenter.retry()
        }

        presenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

}
