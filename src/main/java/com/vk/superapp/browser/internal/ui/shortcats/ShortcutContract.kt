/*
 * Splits the shortcut screen into a passive view, which only shows auth, errors or the app, and a
 * presenter that drives it.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import com.vk.superapp.api.dto.app.ResolvingResult

interface ShortcutContract {

    interface View {

        fun openAuth(appId: Long)

        fun showError()
        fun hideError()

        fun showApp(resolvingResult: ResolvingResult)

    }

    interface Presenter {

        fun start()
        fun stop()

        fun retry()

    }
}
