/*
 * Shows a short toast when the launcher reports, through the pin request's callback, that a
 * shortcut was added.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.vk.superapp.browser.R

class ShortcutSuccessReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Toast.makeText(context, R.string.shortcut_added, Toast.LENGTH_SHORT).show()
    }

}
