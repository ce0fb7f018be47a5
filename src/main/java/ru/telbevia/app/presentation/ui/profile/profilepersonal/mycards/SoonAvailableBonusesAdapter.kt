/*
 * Lists upcoming bonus accruals, each row showing a date and a pluralised amount. setBonuses
 * copies the given items into the adapter's own list and redraws every row, so later changes to
 * the caller's list are not seen.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSoonAvailableBonusesBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Profile.BonusCard.SoonAvailableBonusesNet

class SoonAvailableBonusesAdapter : RecyclerView.Adapter<SoonAvailableBonusesAdapter.ViewHolder>() {

    /**
     * Created on first access without synchronization, so it must only be used from a single
     * thread.
     */
    private val bonuses by lazy(LazyThreadSafetyMode.NONE) { ArrayList<SoonAvailableBonusesNet>() }

    override fun getItemCount(): Int {
        return bonuses.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bonuses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSoonAvailableBonusesBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )
    }

    fun setBonuses(bonuses: List<SoonAvailableBonusesNet>) {
        this.bonuses.clear()
        this.bonuses.addAll(bonuses)
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemSoonAvailableBonusesBinding) :
        BaseViewHolder<SoonAvailableBonusesNet>(binding.root) {
        override fun bind(item: SoonAvailableBonusesNet) = with(binding) {
            availabilityDate.text = item.date
            // The amount, converted with toInt(), both selects the plural form and is the number
            // formatted into the text.
            bonusesAmount.text = root.context.resources.getQuantityString(
                R.plurals.my_cards_transaction_accrual_soon,
                item.amount.toInt(),
                item.amount.toInt()
            )
        }
    }
}
