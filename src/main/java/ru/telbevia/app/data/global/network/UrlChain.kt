/*
 * Keeps one shared list of Url values, newest first; urls returns the live mutable list itself.
 */
package ru.telbevia.app.data.global.network

import ru.telbevia.app.domain.global.models.Url

object UrlChain {
    private val urlList = arrayListOf<Url>()

    fun addUrl(url: Url) {
        urlList.add(0, url)
    }

    val urls: ArrayList<Url>
        get() = urlList

    fun clear() {
        urlList.clear()
    }
}
