/*
 * Commands the rate-app presenter sends to its screen: a loading pair, an error message, two
 * success outcomes and store navigation.
 */
package ru.telbevia.app.presentation.mvp.profile.settings.rateapp

import android.net.Uri
import moxy.MvpView

interface RateAppView: MvpView {
    fun showError(error: String)
    fun openAppPageInPlayMarket(storeAppLink: Uri)
    fun showNegativeSuccess()
    fun startLoad()
    fun finishLoad()
    fun showPositiveSuccess()
}
