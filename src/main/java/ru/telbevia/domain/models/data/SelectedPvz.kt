/*
 * Bundles a schedule text and a short address with an optional OrderRegistrationUiModel, made
 * Parcelable by the code that @Parcelize generates.
 */
package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

@Parcelize
data class SelectedPvz(
    var orderRegistrationUiModel: OrderRegistrationUiModel? = null,
    val schedulePvz: String,
    val addressShort: String
) : Parcelable
