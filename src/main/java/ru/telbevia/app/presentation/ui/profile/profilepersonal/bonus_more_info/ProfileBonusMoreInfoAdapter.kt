/*
 * A RecyclerView adapter for the bonus more-info list, whose items are ProfileBonusInfoMorePart
 * values compared by ProfileBonusMoreInfoDiff. Each item's type ordinal is used as its view type.
 * onCreateViewHolder maps that ordinal back to a layout and holder, and onBindViewHolder passes
 * the item's data and the shared callback to the holder that matches the item's subclass. Holders
 * that implement ViewHolderUnbind are unbound when they are recycled.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemBonusNetworkErrorBinding
import ru.telbevia.app.databinding.ItemBonusQuestionShimmerBinding
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoBonusRateBinding
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoProgramRulesBinding
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoQuestionListBinding
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoRecyclerBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.ViewHolderUnbind
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder.ProfileBonusMoreInfoBonusRateHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder.ProfileBonusMoreInfoListHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder.ProfileBonusMoreInfoProgramRulesHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder.ProfileBonusMoreInfoQuestionHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder.ProfileBonusMoreInfoQuestionListHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder.ProfileBonusMoreInfoStatementHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder.ProfileBonusMoreInfoStatementListHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.NetworkErrorHolder

/**
 * The callback is not used here directly; it is handed to holders at bind time.
 */
class ProfileBonusMoreInfoAdapter(
    private val callback: Callback
) : ListAdapter<ProfileBonusInfoMorePart, RecyclerView.ViewHolder>(ProfileBonusMoreInfoDiff()) {

    /**
     * A single implementer handles the events of the question, program-rules, network-error and
     * statement holders.
     */
    interface Callback :
        ProfileBonusMoreInfoQuestionHolder.Callback,
        ProfileBonusMoreInfoProgramRulesHolder.Callback,
        NetworkErrorHolder.Callback,
        ProfileBonusMoreInfoStatementHolder.Callback

    override fun getItemViewType(position: Int): Int {
        // The ordinal is turned back into a Type in onCreateViewHolder by indexing entries, so
        // both directions rely on the same enum order.
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The as? casts mean a holder of an unexpected class is skipped rather than bound. Loading
        // and BonusRate items bind no data, and ProgramRules receives only the callback.
        when (val item = getItem(position)) {
            is ProfileBonusInfoMorePart.Statements.StatementsItems -> (holder as? ProfileBonusMoreInfoStatementListHolder)?.bind(
                item.items,
                callback
            )

            is ProfileBonusInfoMorePart.Questions.QuestionsItems -> (holder as? ProfileBonusMoreInfoQuestionListHolder)?.bind(
                item.items,
                callback
            )

            is ProfileBonusInfoMorePart.Questions.Loading,
            is ProfileBonusInfoMorePart.BonusRate -> {
            }

            is ProfileBonusInfoMorePart.Info.InfoItems -> (holder as? ProfileBonusMoreInfoListHolder)?.bind(
                item.items
            )

            is ProfileBonusInfoMorePart.ProgramRules ->
                (holder as? ProfileBonusMoreInfoProgramRulesHolder)?.bindCallback(
                    callback
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Indexing entries throws if the view type is out of range. Every Type entry maps to its
        // own holder here.
        return when (ProfileBonusInfoMorePart.Type.entries[viewType]) {
            ProfileBonusInfoMorePart.Type.QUESTIONS -> {
                val binding =
                    ItemProfileBonusMoreInfoQuestionListBinding.inflate(inflater, parent, false)
                ProfileBonusMoreInfoQuestionListHolder(binding)
            }

            ProfileBonusInfoMorePart.Type.QUESTIONS_LOADING -> {
                val binding = ItemBonusQuestionShimmerBinding.inflate(inflater, parent, false)
                // The shimmer layout is shown as it is inflated; QuestionLoadingHolder adds no
                // binding logic.
                QuestionLoadingHolder(binding)
            }

            ProfileBonusInfoMorePart.Type.PROGRAM_RULES -> {
                val binding =
                    ItemProfileBonusMoreInfoProgramRulesBinding.inflate(inflater, parent, false)
                ProfileBonusMoreInfoProgramRulesHolder(binding)
            }

            ProfileBonusInfoMorePart.Type.STATEMENTS -> {
                // STATEMENTS and INFO inflate the same layout binding but wrap it in different
                // holders.
                val binding =
                    ItemProfileBonusMoreInfoRecyclerBinding.inflate(inflater, parent, false)
                ProfileBonusMoreInfoStatementListHolder(binding)
            }

            ProfileBonusInfoMorePart.Type.INFO -> {
                val binding =
                    ItemProfileBonusMoreInfoRecyclerBinding.inflate(inflater, parent, false)
                ProfileBonusMoreInfoListHolder(binding)
            }

            ProfileBonusInfoMorePart.Type.BONUS_RATE -> {
                val binding =
                    ItemProfileBonusMoreInfoBonusRateBinding.inflate(inflater, parent, false)
                ProfileBonusMoreInfoBonusRateHolder(binding)
            }

            ProfileBonusInfoMorePart.Type.ERROR -> {
                val binding = ItemBonusNetworkErrorBinding.inflate(inflater, parent, false)
                NetworkErrorHolder(binding)
            }
        }
    }

    /**
     * Only holders that implement ViewHolderUnbind get unbind when their view goes back to the
     * pool; others are left untouched.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? ViewHolderUnbind)?.unbind()
    }

    /**
     * Wraps only the root view of the shimmer layout.
     */
    inner class QuestionLoadingHolder(binding: ItemBonusQuestionShimmerBinding) :
        BaseViewHolder<Any>(binding.root)
}
