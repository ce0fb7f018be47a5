// Stand-in for com.vk.superapp.browser.internal.cache.AppCache of VK SuperApp Kit, which no registry serves: a mini app's cached browser entry, which the kit's browser (not built here) makes; the carried cache only keeps and hands it on, so the type name only.
package com.vk.superapp.browser.internal.cache

import android.view.View
import android.webkit.WebChromeClient

internal class AppCache {

    /** The full-screen video view and its callback that a mini app's page shows, kept with its entry. */
    class ChromeSettings(val view: View?, val callback: WebChromeClient.CustomViewCallback?)
}