/*
 * Specialises VkUiPresenter for a VkHtmlGameView: the view getter casts the base view, which
 * throws if it is another type, and isActive starts false.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.browser.internal.delegates.VkHtmlGameView
import com.vk.superapp.browser.internal.delegates.VkUiView

internal class VkHtmlGamePresenter(view: VkUiView, dataProvider: VkUiDataProvider) :
    VkUiPresenter(view, dataProvider), VkHtmlGameView.Presenter {

    override val view
        get() = super.view as VkHtmlGameView

    var isActive: Boolean = false
}
