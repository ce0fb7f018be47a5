/*
 * Declares a list item that holds a section's subscription options and builds the adapter delegate
 * that shows them as a nested list. The delegate's init step decorates the inner RecyclerView with
 * two divider drawables. Each bind builds a nested async-diff adapter from four child delegates,
 * installs it on the inner list and submits the options. Click and switch callbacks given to
 * createDelegate are passed on to the child delegates.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockSubscriptionSectionBinding
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.getDrawableCompat

/**
 * Элемент с секцией разделов подписок
 *
 * @param [subscriptionOptions] секции подписок
 * */
data class BlockSubscriptionsSection(
    override val id: Long,
    val subscriptionOptions: List<SubscriptionOption>
) : Diffable<Long> {

    companion object {

        /**
         * Отображение delegate
         *
         * @param [onSubscriptionEvent] событие нажатия по подписке
         * @param [onSubscriptionIdSwitched] событие переключения подписки по ее идентификатору
         * @return объект [AdapterDelegate] для отображения
         * */
        fun createDelegate(
            onSubscriptionEvent: (SubscriptionsEvent) -> Unit,
            onSubscriptionIdSwitched: (String) -> Unit
        ): AdapterDelegate<Diffable<*>> = stableIdDelegate<BlockSubscriptionsSection, BlockSubscriptionSectionBinding>(
            viewBinding = BlockSubscriptionSectionBinding::inflate
        ) {
            // The decoration is added in init rather than bind because addItemDecoration appends,
            // so adding it on every bind would stack decorations.
            init {
                val recyclerView = binding.contentList
                val dividerDrawable = recyclerView.context.getDrawableCompat(R.drawable.divider_f1f1f1_1dp)
                val sectionDrawable = recyclerView.context.getDrawableCompat(R.drawable.divider_f1f1f1_8dp)
                // Both drawables go to SubscriptionsItemDecoration, which decides where each one
                // is drawn.
                recyclerView.addItemDecoration(SubscriptionsItemDecoration(dividerDrawable, sectionDrawable))
            }
            bind {
                // This delegated property is local to bind, so every bind creates a fresh adapter
                // whose differ starts empty and receives the whole list rather than a diff against
                // the last one.
                val delegationAdapter by uiLazy {
                    asyncListDifferDelegationAdapter(
                        SubscriptionsTitleSectionItem.delegate(),
                        SubscriptionsChannelButtonItem.createDelegate { event ->
                            onSubscriptionEvent(event)
                        },
                        SubscriptionsChannelSwitchItem.createDelegate { subscriptionId ->
                            onSubscriptionIdSwitched(subscriptionId)
                        },
                        SubscriptionsHintItem.createDelegate()
                    )
                }
                // Setting the adapter replaces whatever adapter the previous bind installed on
                // this inner list.
                binding.contentList.adapter = delegationAdapter
                // Each option is converted through toDiffable, so an empty subscriptionOptions
                // list leaves the inner list empty.
                delegationAdapter.submitList(item.subscriptionOptions.map { it.toDiffable() })
            }
        }
    }
}
