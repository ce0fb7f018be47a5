package com.vk.auth.oauth.ui

import android.view.View
import android.view.ViewGroup

/**
 * Builds the view to host in parent; shouldShow decides whether it appears.
 */
interface CustomOauthViewProvider {

    /**
     * Controls whether the view should be shown
     */
    fun shouldShow(params: ProvideParams): Boolean

    fun createView(parent: ViewGroup): View

    /**
     * @property oauthCount number of oauth services
     */
    class ProvideParams(val oauthCount: Int)
}
