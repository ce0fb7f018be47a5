/*
 * Turns an appeal, its detail response, the set of expanded groups and a message state into the
 * flat item list for the appeal details screen. Callers push data through updateAppeal and
 * updateMessageState, and toggle groups with expand and collapse. observe combines the three
 * subjects and rebuilds the whole list on every change. Each rebuild resets the shared counters
 * before handing out numeric keys, so unchanged input yields the same keys. The key of a sale's
 * group doubles as the string id that expand and collapse store.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.content_builder

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.AddFiles
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.Description
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.ExchangeHeader
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.ExchangeItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.HideAll
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.Manager
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.Messages
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.PartItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.PartsHeader
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.ShowAll
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.Space
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.Status
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.AppealModel

class AppealDetailsContentBuilder {

    /**
     * Has no initial value, so observe emits nothing until updateAppeal has been called once;
     * messageSubject behaves the same way with updateMessageState.
     */
    private val appealSubject: BehaviorSubject<Pair<AppealModel, AppealDetailsResponseNet>> = BehaviorSubject.create()
    /**
     * Starts as an empty set, so every sale group begins collapsed and observe does not wait for a
     * first toggle.
     */
    private val expandedSubject: BehaviorSubject<Set<String>> = BehaviorSubject.createDefault(emptySet())
    private val messageSubject: BehaviorSubject<MessageState> = BehaviorSubject.create()

    /**
     * Scratch counters shared by nextGroupKey and nextItemKey during one buildItems call; they
     * carry no meaning between rebuilds.
     */
    private var groupId: Long = 0
    private var itemCounter: Long = 0

    /**
     * Reads the current set once, removes the id from a copy and pushes that copy, which triggers
     * a rebuild; an absent id still pushes an equal set and rebuilds.
     */
    fun collapse(id: String): Completable = expandedSubject
        .take(1)
        .map { expanded -> expanded.toMutableSet().apply { remove(id) } }
        .switchMapCompletable { newState -> Completable.fromCallable { expandedSubject.onNext(newState) } }

    /**
     * Adds the id to a copy of the current set; it only has an effect when it is the string form
     * of a sale's group key, such as "131072".
     */
    fun expand(id: String): Completable = expandedSubject
        .take(1)
        .map { expanded ->
            expanded.toMutableSet().apply {
                add(id)
            }
        }
        .switchMapCompletable { newState -> Completable.fromCallable { expandedSubject.onNext(newState) } }

    fun updateMessageState(unReadMessagesCount: Int, totalMessageCount: Int, readOnly: Boolean) {
        messageSubject.onNext(MessageState(unReadMessagesCount, totalMessageCount, readOnly))
    }

    fun updateAppeal(appeal: AppealModel, model: AppealDetailsResponseNet) {
        appealSubject.onNext(appeal to model)
    }

    /**
     * Emits a newly built list whenever any subject changes, once appealSubject and messageSubject
     * each hold a value.
     */
    fun observe(): Observable<List<Any>> {
        return Observable.combineLatest(
            appealSubject,
            expandedSubject,
            messageSubject,
        ) { (appealModel, appealDetails), expandState, messageState ->
            buildItems(appealModel, appealDetails, expandState, messageState)
        }
    }

    private fun buildItems(
        appealModel: AppealModel,
        appealDetails: AppealDetailsResponseNet,
        expandState: Set<String>,
        messageState: MessageState,
    ): List<Any> {
        return mutableListOf<Any>().apply {
            // Must come first, or keys would keep growing across rebuilds and stored expand ids
            // would stop matching.
            resetCounters()
            // Taken before any group key, so it falls in group 0 and gets key 1.
            add(Description(nextItemKey(), appealModel, appealDetails))
            appealDetails.exchangeSalesList?.let { exchangeSales ->
                add(ExchangeHeader(nextGroupKey()))
                exchangeSales.forEachIndexed { index, sale ->
                    val groupId = nextGroupKey()
                    add(Status(nextItemKey(), index, sale.orderStatusId, sale.orderStatus, sale.deliveryDate))
                    val groupExpanded = expandState.contains(groupId.toString())
                    when {
                        groupExpanded -> {
                            addAll(sale.lineListExchange.map { ExchangeItem(nextItemKey(), it) })
                            if (sale.lineListExchange.size > 1) {
                                add(HideAll(nextItemKey(), expandId = groupId.toString()))
                            }
                        }

                        !groupExpanded -> {
                            // A collapsed group shows only the first line. ShowAll is added only
                            // when lines are hidden, so a one-line sale has no toggle and an empty
                            // sale shows just its Status.
                            addAll(sale.lineListExchange.take(1).map { ExchangeItem(nextItemKey(), it) })
                            if (sale.lineListExchange.size > 1) {
                                add(ShowAll(nextItemKey(), expandId = groupId.toString()))
                            }
                        }
                    }
                }
            }
            // Group numbering continues after the exchange sales, so a parts group never reuses an
            // exchange expand id.
            appealDetails.sparePartSalesList?.let { sparePartSales ->
                add(PartsHeader(nextGroupKey()))
                sparePartSales.forEachIndexed { index, sale ->
                    val groupId = nextGroupKey()
                    add(Status(nextItemKey(), index, sale.orderStatusId, sale.orderStatus, sale.deliveryDate))
                    val groupExpanded = expandState.contains(groupId.toString())
                    when {
                        groupExpanded -> {
                            addAll(sale.lineListSparePart.map { PartItem(nextItemKey(), it) })
                            if (sale.lineListSparePart.size > 1) {
                                add(HideAll(nextItemKey(), expandId = groupId.toString()))
                            }
                        }

                        !groupExpanded -> {
                            addAll(sale.lineListSparePart.take(1).map { PartItem(nextItemKey(), it) })
                            if (sale.lineListSparePart.size > 1) {
                                add(ShowAll(nextItemKey(), expandId = groupId.toString()))
                            }
                        }
                    }
                }
            }
            // The manager card needs a non-empty contact name and a status id other than "06".
            if (appealDetails.treatmentStatusId != "06" && appealDetails.treatmentContactName.isNotNullOrEmpty()) {
                add(Manager(nextGroupKey(), appealModel, appealDetails))
            }
            if (messageState.readOnly.not()) {
                add(AddFiles(nextGroupKey()))
            }
            // A read-only appeal keeps the messages entry only when it has at least one message.
            if (messageState.readOnly.not() || messageState.totalMessageCount != 0) {
                add(Messages(nextGroupKey(), messageState.unReadMessagesCount, messageState.totalMessageCount))
            }
            // Always added last, in a group of its own.
            add(Space(nextGroupKey()))
        }
    }

    private fun resetCounters() {
        groupId = 0
        itemCounter = 0
    }

    // Item keys: group number in the upper bits, item number within the group in the lower 16 bits.
    private fun nextGroupKey(): Long {
        groupId++
        itemCounter = 0
        // Resets the item counter, so the first item of group 3 gets key 196608 + 1 = 196609.
        return groupId shl 16
    }

    private fun nextItemKey(): Long {
        itemCounter++
        return itemCounter or (groupId shl 16)
    }

    private data class MessageState(
        val unReadMessagesCount: Int,
        val totalMessageCount: Int,
        val readOnly: Boolean,
    )

    companion object
}
