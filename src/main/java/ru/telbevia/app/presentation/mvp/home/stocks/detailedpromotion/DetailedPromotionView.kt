/*
 * Moxy view contract for the detailed promotion screen; it adds no commands.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.detailedpromotion

import moxy.MvpView

interface DetailedPromotionView : MvpView
