/*
 * Moxy view that can show variant B or variant C of the bonus card.
 */
package ru.telbevia.app.presentation.mvp.profile.bonusaftersign

import moxy.MvpView

interface BonusAfterSignView : MvpView {
    fun showVariantB()
    fun showVariantC()
}
