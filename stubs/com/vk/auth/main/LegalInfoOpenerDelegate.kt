// Stand-in for com.vk.auth.main.LegalInfoOpenerDelegate of VK SuperApp Kit's auth UI, which no
// registry serves: opens a legal link of the terms text; VK's legal pages are not opened here, so the
// link goes nowhere.
package com.vk.auth.main

import android.content.Context

class LegalInfoOpenerDelegate(private val context: Context) {
    fun openLink(url: String) = Unit
}
