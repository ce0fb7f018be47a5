/*
 * Shows the bonus-registration screen as a RecyclerView list of BonusRegistrationPart items, each
 * drawn by a holder made for its kind. The item's Type ordinal is used as the view type.
 * onCreateViewHolder turns that number back into a Type to pick a layout and holder, and
 * onBindViewHolder matches the item's subclass to pass that holder its data and the shared
 * callback. A single Callback object, which joins all the holders' callback interfaces, reaches
 * every holder that reports user actions. When a view is recycled, holders that implement
 * ViewHolderUnbind are told to unbind.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemBonusNetworkErrorBinding
import ru.telbevia.app.databinding.ItemBonusQuestionShimmerBinding
import ru.telbevia.app.databinding.ItemBonusQuestionsBinding
import ru.telbevia.app.databinding.ItemBonusRecyclerBinding
import ru.telbevia.app.databinding.ItemBonusRegistrationCardBinding
import ru.telbevia.app.databinding.ItemBonusRegistrationConfirmBinding
import ru.telbevia.app.databinding.ItemBonusRegistrationNewBinding
import ru.telbevia.app.databinding.ItemBonusRegistrationPhoneBinding
import ru.telbevia.app.databinding.ItemBonusRegistrationPromoBinding
import ru.telbevia.app.databinding.ItemProgramRulesBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.ViewHolderUnbind
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.AddHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.CardHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.ConfirmHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.InfoListHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.NetworkErrorHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.NewBonusCardHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.PhoneHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.ProgramRulesHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.PromoHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.QuestionHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.QuestionsHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.StatementHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.StatementsHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

/**
 * List updates come in through ListAdapter and are diffed with BonusRegistrationDiff off the main
 * thread, so the adapter keeps no list of its own and reads items only through getItem.
 */
class BonusRegistrationAdapter(
    private val callback: Callback
) : ListAdapter<BonusRegistrationPart, RecyclerView.ViewHolder>(BonusRegistrationDiff()) {

    /**
     * The view type is the enum ordinal. For example, an item whose Type has ordinal 3 reports
     * view type 3, and onCreateViewHolder reads values()[3] to get that same constant back.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder is reached with a safe cast, so if a holder does not match the item's
        // subclass, nothing is bound and no exception is thrown. OpenPromo and Questions.Loading
        // bind nothing, because their holders show fixed content. ProgramRules only receives the
        // callback.
        when (val item = getItem(position)) {
            is BonusRegistrationPart.Main.Add -> (holder as? AddHolder)?.bind(callback)
            is BonusRegistrationPart.Main.PhoneEnter -> (holder as? PhoneHolder)?.bind(item, callback)
            is BonusRegistrationPart.Main.ConfirmCode -> (holder as? ConfirmHolder)?.bind(item, callback)
            is BonusRegistrationPart.Main.NetworkError -> (holder as? NetworkErrorHolder)?.bind(item.message, callback)
            is BonusRegistrationPart.Statements.StatementsItems -> (holder as? StatementsHolder)?.bind(item.items, callback)
            is BonusRegistrationPart.OpenPromo -> {}
            is BonusRegistrationPart.ProgramRules -> (holder as? ProgramRulesHolder)?.setCallback(callback)
            is BonusRegistrationPart.Finish.New -> (holder as? NewBonusCardHolder)?.bind(item, callback)
            is BonusRegistrationPart.Finish.Card -> (holder as? CardHolder)?.bind(item, callback)
            is BonusRegistrationPart.Questions.QuestionsItems -> (holder as? QuestionsHolder)?.bind(item.items, callback)
            is BonusRegistrationPart.Questions.Loading -> {}
            is BonusRegistrationPart.Info.InfoItems -> (holder as? InfoListHolder)?.bind(item.items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This when is an expression over the enum, so it must cover every Type. A new Type added
        // without a holder branch here fails to compile. The lookup relies on getItemViewType
        // having produced a valid ordinal.
        return when (BonusRegistrationPart.Type.values()[viewType]) {
            BonusRegistrationPart.Type.PROMO -> PromoHolder(ItemBonusRegistrationPromoBinding.inflate(inflater, parent, false))
            // ADD uses the phone-entry layout but gives it to AddHolder, so the same view is bound
            // in two different ways depending on the item.
            BonusRegistrationPart.Type.ADD -> AddHolder(ItemBonusRegistrationPhoneBinding.inflate(inflater, parent, false))
            BonusRegistrationPart.Type.PHONE -> PhoneHolder(ItemBonusRegistrationPhoneBinding.inflate(inflater, parent, false))
            BonusRegistrationPart.Type.CONFIRM -> ConfirmHolder(ItemBonusRegistrationConfirmBinding.inflate(inflater, parent, false))
            BonusRegistrationPart.Type.CARD -> CardHolder(ItemBonusRegistrationCardBinding.inflate(inflater, parent, false))
            BonusRegistrationPart.Type.NEW -> NewBonusCardHolder(ItemBonusRegistrationNewBinding.inflate(inflater, parent, false))
            BonusRegistrationPart.Type.PROGRAM_RULES -> ProgramRulesHolder(ItemProgramRulesBinding.inflate(inflater, parent, false))
            BonusRegistrationPart.Type.QUESTIONS -> QuestionsHolder(ItemBonusQuestionsBinding.inflate(inflater, parent, false))
            BonusRegistrationPart.Type.QUESTIONS_LOADING -> QuestionLoadingHolder(ItemBonusQuestionShimmerBinding.inflate(inflater, parent, false))
            // STATEMENTS and INFO inflate the same recycler layout. Only the holder class, and so
            // the binding logic, tells them apart.
            BonusRegistrationPart.Type.STATEMENTS -> StatementsHolder(ItemBonusRecyclerBinding.inflate(inflater, parent, false))
            BonusRegistrationPart.Type.INFO -> InfoListHolder(ItemBonusRecyclerBinding.inflate(inflater, parent, false))
            BonusRegistrationPart.Type.ERROR -> NetworkErrorHolder(ItemBonusNetworkErrorBinding.inflate(inflater, parent, false))
                }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The base recycling runs first. Then only holders that implement ViewHolderUnbind release
        // what they attached in bind, so a reused view carries nothing over from its earlier item.
        super.onViewRecycled(holder)
        (holder as? ViewHolderUnbind)?.unbind()
    }

    /**
     * Joins every holder's callback interface so one implementer, passed in through the
     * constructor, can serve each holder that takes a callback.
     */
    interface Callback :
        PhoneHolder.Callback,
        ConfirmHolder.Callback,
        NewBonusCardHolder.Callback,
        CardHolder.Callback,
        AddHolder.Callback,
        StatementHolder.Callback,
        QuestionHolder.Callback,
        ProgramRulesHolder.Callback,
        NetworkErrorHolder.Callback

    /**
     * Shimmer placeholder shown while questions load. It has no bind step and no callback.
     */
    inner class QuestionLoadingHolder(binding: ItemBonusQuestionShimmerBinding) : BaseViewHolder<Any>(binding.root)
}
