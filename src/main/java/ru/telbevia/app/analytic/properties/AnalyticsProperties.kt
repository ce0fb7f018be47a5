/*
 * Keeps the current page type and screen name as process-wide state; each setter overwrites the
 * previous value.
 */
package ru.telbevia.app.analytic.properties

import ru.telbevia.domain.models.domain.PageType

object AnalyticsProperties {

    private var pageType: PageType? = null
    private var screenName: String = ""

    fun setPageType(pageType: PageType?) {
        this.pageType = pageType
    }

    fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

}
