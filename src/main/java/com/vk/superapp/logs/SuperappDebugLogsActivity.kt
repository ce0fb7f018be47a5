/*
 * Shows the debug settings fragment inside an activity themed from the UI bridges.
 */
package com.vk.superapp.logs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vk.superapp.R
import com.vk.superapp.bridges.internalUiBridge
import com.vk.superapp.bridges.uiDesignBridge

class SuperappDebugLogsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = internalUiBridge.getThemeResId(uiDesignBridge)
        // The theme is applied before setContentView so that the inflated layout picks it up.
        setTheme(theme)
        setContentView(R.layout.superapp_debug_logs_activity)
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on the first creation.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SuperappDebugSettingsFragment())
                .commit()
        }
    }
}
