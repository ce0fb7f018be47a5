/*
 * Extends the mini-app view contract with game screens (request dialogs, app info, errors and
 * score results) and narrows its Presenter's view to this type so presenters can call them.
 */
package com.vk.superapp.browser.internal.delegates

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebApiApplication

internal interface VkHtmlGameView : VkUiView {
    fun showRequestDialog(uid: UserId, message: String, requestKey: String)

    fun showAppInfo(app: WebApiApplication)

    fun showGameError(app: WebApiApplication)

    fun showGameResult(app: WebApiApplication, userResult: Int, global: Int)

    interface Presenter : VkUiView.Presenter {
        override val view: VkHtmlGameView
    }
}
