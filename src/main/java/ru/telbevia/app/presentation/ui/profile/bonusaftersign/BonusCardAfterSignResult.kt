/*
 * Parcelable outcomes of the post-sign-in bonus card sheet, carried in fragment result bundles.
 */
package ru.telbevia.app.presentation.ui.profile.bonusaftersign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class BonusCardAfterSignResult : Parcelable {

	@Parcelize
	object Open : BonusCardAfterSignResult()

	@Parcelize
	object Close : BonusCardAfterSignResult()
}
