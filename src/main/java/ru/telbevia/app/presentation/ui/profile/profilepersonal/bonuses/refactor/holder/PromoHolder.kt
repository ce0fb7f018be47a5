/*
 * Holds the static promo row of the bonus registration list; it binds no data and sets no
 * listeners.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemBonusRegistrationPromoBinding

class PromoHolder(binding: ItemBonusRegistrationPromoBinding)
    : RecyclerView.ViewHolder(binding.root)
