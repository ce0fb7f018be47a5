/*
 * Queues each loadUrl call as a command tagged loadUrl under AddToEndSingleStrategy, so only the
 * latest address is kept and is loaded again when a view attaches. With no view attached, the
 * address is not forwarded yet.
 */
package ru.telbevia.app.presentation.mvp.urlwebview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `UrlWebVIew$$State` : MvpViewState<UrlWebVIew>(), UrlWebVIew {

    override fun loadUrl(url: String) {
        val command = LoadUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.loadUrl(url)
        }
        viewCommands.afterApply(command)
    }

    inner class LoadUrlCommand(
        val url: String
    ) : ViewCommand<UrlWebVIew>("loadUrl", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UrlWebVIew) {
            view.loadUrl(url)
        }
    }
}
