/*
 * The screen fills its fields from preferenceStorage and the device's ANDROID_ID. On apply, it
 * saves the server-choice flags every time. The app restarts only when a new, non-blank host
 * differs from the stored one; otherwise the screen just closes.
 */
package ru.telbevia.app.presentation.ui.start.appsettings

import android.os.Bundle
import android.provider.Settings
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.databinding.ActivityAppSettingsBinding
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.utills.extension.restartApp

/**
 * Debug settings: shows the device id and lets the server host be chosen. Applying a new host
 * signs the user out and restarts the app on it.
 */
class AppSettingsActivity : BaseActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var binding: ActivityAppSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so sessionManager is set before any base-class
        // setup runs.
        App.appComponent.injectAppSettingsActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAppSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.configure(backButtonListener = { finish() })
        binding.androidIdText.text =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        binding.inputHost.setText(preferenceStorage.testingHost)
        binding.hostInfoText.text = preferenceStorage.testingHost
        binding.skipChooseServerNextTimeCheck.isChecked = preferenceStorage.skipChooseServerNextTime

        binding.btnApply.setOnClickListener {
            // Trimming means a host of only spaces counts as empty, so it keeps the stored host.
            val host = binding.inputHost.text.toString().trim()
            // Both flags are saved on every tap, whether or not the host changes, so the
            // server-choice step is settled even when the screen just closes.
            preferenceStorage.skipChooseServerNextTime = binding.skipChooseServerNextTimeCheck.isChecked
            preferenceStorage.shouldChooseServer = false
            // Example: the stored host is "a" and the user enters " a ". After trimming this
            // equals the stored host, so the screen finishes and the tokens are kept.
            if (host.isNotEmpty() && host != preferenceStorage.testingHost) {
                preferenceStorage.testingHost = host
                // Tokens are cleared before the restart, so the app comes back up with no session
                // from the previous host.
                sessionManager.clearTokens()
                App.instance.restartApp()
            } else {
                finish()
            }
        }
    }
}
