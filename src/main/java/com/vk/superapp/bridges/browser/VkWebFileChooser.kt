/*
 * Contract for serving WebView file chooser requests. showFileChooser receives the WebChromeClient
 * callback and params. Results return with a request code that isFileChooserRequest can match
 * before onFileChooserResult takes them.
 */
package com.vk.superapp.bridges.browser

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

interface VkWebFileChooser {

    fun isFileChooserRequest(code: Int): Boolean

    fun showFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    )

    fun onFileChooserResult(code: Int, hasResult: Boolean, data: Intent?)

    /**
     * Works from an Intent the caller has already built and passes a chosen Uri to onResult.
     */
    fun launchFileChooser(
        intent: Intent?,
        hasResult: Boolean,
        onResult: (Uri) -> Unit,
    )

}
