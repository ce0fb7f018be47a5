package ru.telbevia.app.domain.global.enums

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Each state is a parcelable object, and parcelize restores objects as the same instance, so
 * equality checks still hold after unparcelling.
 */
@Parcelize
sealed class BSheetBonusCardABTestState: Parcelable {
    /**
     * Блок "Баланс бонусов" не отображается
     */
    @Parcelize
    object A : BSheetBonusCardABTestState()
    /**
     * В блоке отображаются вместе цифры активных и неодобренных бонусов
     */
    @Parcelize
    object B : BSheetBonusCardABTestState()
    /**
     * Блок "Баланс бонусов разделен" на два. Отдельно для активных и для неодобренных
     */
    @Parcelize
    object C : BSheetBonusCardABTestState()
}
