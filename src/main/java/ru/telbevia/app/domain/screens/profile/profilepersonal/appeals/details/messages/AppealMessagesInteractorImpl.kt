/*
 * Keeps one appeal's chat as three pieces of state: the last server list, local outgoing wrappers
 * and the ids marked read. observeMessages combines these into a single list for the screen.
 * Sending and resending store a wrapper locally, call the repository, then store the returned
 * message under the same wrapper id, and emit events with analytics along the way. loadMessages
 * replaces the server list and then drops local wrappers whose status is Ok. Every
 * read-modify-write takes the current subject value with take(1) and publishes a new list.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

/**
 * Bound to one appealId and customerId, which every repository call and every send uses.
 */
internal class AppealMessagesInteractorImpl(
    private val schedulersProvider: SchedulersProvider,
    private val messagesRepository: MessagesRepository,
    private val appealId: String,
    private val customerId: String,
    private val analytics: Analytics
) : AppealMessagesInteractor {

    /**
     * Holds the server list as given to loadMessages; it starts empty, so observers get a first
     * emission before any load.
     */
    private val remoteMessagesSubject: BehaviorSubject<List<MessageModel>> =
        BehaviorSubject.createDefault(emptyList())
    /**
     * Holds locally sent or edited messages keyed by wrapper id; only the methods below replace
     * it, always with a new list.
     */
    private val localMessagesSubject: BehaviorSubject<List<MessageWrapper>> =
        BehaviorSubject.createDefault(emptyList())
    /**
     * A publish subject, so only subscribers present at emission time receive send events; nothing
     * is replayed.
     */
    private val messagesEventsSubject: PublishSubject<MessageEventModel> = PublishSubject.create()
    /**
     * Ids marked read in this session, overlaid on the remote list so messages show as read before
     * the server list is reloaded.
     */
    private val readIdsSubject: BehaviorSubject<Set<String>> = BehaviorSubject.createDefault(emptySet())

    /**
     * Collects every detached subscription.
     */
    private val disposable = CompositeDisposable()

    override fun observeMessages(): Observable<List<MessageModel>> {
        // combineLatest emits only once all three subjects have a value, which their defaults
        // guarantee, and re-emits on any change.
        return Observable.combineLatest(localMessagesSubject, remoteMessagesSubject, readIdsSubject,
            Function3<List<MessageWrapper>, List<MessageModel>, Set<String>, Triple<List<MessageWrapper>, List<MessageModel>, Set<String>>> { t1, t2, t3 ->
                Triple(t1, t2, t3)
            }
        ).map<List<MessageModel>> { (local, remote, readIds) ->
            mutableListOf<MessageModel>().apply {
                addAll(remote.map {
                    when (it) {
                        is MessageModel.IncomeTextMessage -> {
                            // Only incoming messages carry a read flag to override; outgoing ones
                            // pass through unchanged.
                            if (it.id in readIds) {
                                it.copy(isRead = true)
                            } else {
                                it
                            }
                        }
                        is MessageModel.OutgoingAttachmentMessage -> it
                        is MessageModel.OutgoingTextMessage -> it
                    }
                })
                // Local messages always follow the server ones and take the wrapper id, so ids
                // seen by the screen can be passed back to deleteMessage or resendMessage.
                addAll(local.map { it.toMessageModel() })
            }
        }.observeOn(schedulersProvider.getMainScheduler())
    }

    override fun deleteMessage(id: String): Completable {
        // Removes every local wrapper with this id; an unknown id republishes the list unchanged.
        return Single.fromObservable(localMessagesSubject.take(1))
            .map { it.toMutableList() }
            .map { it.removeIf { it.id == id };it }
            .flatMapCompletable { updateLocalMessages(it) }
            .detachFromSubscriber()
    }

    override fun resendMessage(id: String): Completable {
        // Keeps only the wrapper with this id, so at most the first match is resent; if none
        // matches, it completes without doing anything.
        return Single.fromObservable(localMessagesSubject.take(1))
            .map {
                it.toMutableList()
            }
            .map { it.removeIf { it.id != id };it }
            .flatMapCompletable {
                it.firstOrNull()?.let { resendMessage(it) } ?: Completable.complete()
            }
            .detachFromSubscriber()
    }

    override fun editMessage(message: MessageModel): Completable {
        // The new wrapper gets a fresh random id, so the edited message is added as a new local
        // entry rather than replacing an existing one.
        return enqueueMessage(appealId, customerId, MessageWrapper(message = message))
            .detachFromSubscriber()
    }

    override fun observeEvents(): Observable<MessageEventModel> {
        return messagesEventsSubject.observeOn(schedulersProvider.getMainScheduler())
    }

    override fun markAsRead(ids: List<String>): Completable {
        // Read ids are published only after the repository call succeeds; on error the overlay is
        // left untouched.
        return messagesRepository.markMessagesRead(appealId, ids)
            .andThen(publishReadMessages(ids))
            .detachFromSubscriber()
    }

    /**
     * Marks every incoming message of the last server list that is still unread.
     */
    override fun markAllAsRead(): Completable {
        // Reads the remote list once, so messages loaded later are not covered; with no unread
        // messages, markAsRead gets an empty list.
        return Single.fromObservable(remoteMessagesSubject.take(1))
            .map { messages ->
                messages.filterIsInstance<MessageModel.IncomeTextMessage>()
                    .filter { !it.isRead }
                    .map { it.id }
            }
            .flatMapCompletable { markAsRead(it) }
    }

    /**
     * Puts a server list, already loaded and mapped by the caller, in place of the remote one.
     */
    fun loadMessages(messages: List<MessageModel>): Completable {
        // The remote list is replaced first so that, when Ok wrappers are then dropped, the list
        // for the screen has already been refreshed.
        return Single.just(messages)
            .flatMapCompletable {
                Completable.defer { removeRemoteMessages(it) }.andThen(cleanUpMessages())
            }
            .detachFromSubscriber()
    }

    private fun enqueueMessage(
        appealId: String,
        customerId: String,
        wrapper: MessageWrapper
    ): Completable {
        // A single indirection to sendOutgoingMessage; editing and resending both go through it.
        return sendOutgoingMessage(appealId, customerId, wrapper)
    }

    private fun cleanUpMessages(): Completable {
        // Leaves only wrappers that are still sending or failed.
        return Single.fromObservable(localMessagesSubject.take(1))
            .map { it.toMutableList() }
            .map { it.apply { removeIf { it.message.status is SendStatus.Ok } } }
            .flatMapCompletable { updateLocalMessages(it) }
            .setUp()
    }

    private fun createUpdateMessage(message: MessageWrapper): Completable {
        return Single.fromObservable(localMessagesSubject.take(1))
            .map { it.toMutableList() }
            .map {
                // Adds the wrapper if its id is new; otherwise every wrapper with that id is
                // replaced in place, keeping its position in the list.
                val onFind = it.firstOrNull { it.id == message.id }
                if (onFind == null) {
                    it.add(message)
                } else {
                    it.apply {
                        replaceMatchingElement(it, message) { it.id == message.id }
                    }
                }
                it
            }
            .flatMapCompletable { updateLocalMessages(it) }
    }

    // Keeps the work in [disposable], so it goes on when the outer subscriber disposes.
    private fun Completable.detachFromSubscriber(): Completable = Completable.create { emitter ->
        disposable.add(setUp().subscribeBy(
        onComplete = { emitter.onComplete() },
        onError = { emitter.onError(it) }))
    }.setUp()


    private fun emitMessageEvent(eventModel: MessageEventModel): Completable {
        // Pushes the event to the screen first, then records analytics for it.
        return Completable.fromAction { messagesEventsSubject.onNext(eventModel) }
            .andThen(trackEvent(eventModel))
    }

    private fun updateLocalMessages(messages: List<MessageWrapper>): Completable {
        return Completable.fromAction { localMessagesSubject.onNext(messages) }
    }

    private fun publishReadMessages(ids: List<String>): Completable {
        // Example: current {a} plus [a, b] gives the list [a, a, b], which toSet turns back into
        // {a, b}, so duplicates collapse.
        return readIdsSubject.take(1).map { it.toMutableList() }
            .flatMapCompletable { set ->
                Completable.fromAction {
                    set.addAll(ids)
                    readIdsSubject.onNext(set.toSet())
                }
            }
    }

    private fun removeRemoteMessages(messages: List<MessageModel>): Completable {
        return Completable.fromAction {
            // Publishes a copy of the given list as the whole remote list, so later changes to the
            // caller's list do not reach observers.
            remoteMessagesSubject.onNext(messages.toList())
        }
    }

    private fun resendMessage(wrapper: MessageWrapper): Completable {
        // Keeps the wrapper's existing id, so the result replaces the failed entry instead of
        // adding a new one.
        return enqueueMessage(appealId, customerId, wrapper).setUp()
    }

    private fun sendOutgoingMessage(
        appealId: String,
        customerId: String,
        wrapper: MessageWrapper
    ): Completable {
        // Order: store the wrapper, emit started, call the repository, then store the returned
        // message and emit an event chosen by its status. If the repository Single fails, the
        // later steps are skipped and the error passes through without a fail event.
        return createUpdateMessage(wrapper)
            .andThen(
                emitMessageEvent(
                    MessageEventModel.MessageSendStarted(
                        wrapper.toMessageModel()
                    )
                )
            )
            .andThen(
                Single.defer<MessageModel> {
                    // Deferred so that the repository call is made only after the local store and
                    // the started event.
                    when (val model = wrapper.message) {
                        is MessageModel.IncomeTextMessage -> Single.error<MessageModel>(IllegalStateException("Can not send IncomeTextMessage"))
                        is MessageModel.OutgoingAttachmentMessage -> messagesRepository.sendAttachmentMessage(
                            appealId = appealId, customerId = customerId,
                            message = model
                        )
                        is MessageModel.OutgoingTextMessage -> messagesRepository.sendTextMessage(
                            appealId = appealId,
                            customerId = customerId,
                            message = model
                        )
                    }
                }
            )
            .flatMapCompletable {
                // The copy keeps the wrapper id, so the returned message replaces the pending
                // entry rather than adding another.
                createUpdateMessage(wrapper.copy(message = it))
                    .andThen(
                        emitMessageEvent(
                            when (val status = it.status) {
                                is SendStatus.Fail -> MessageEventModel.MessageSendFail(
                                    wrapper.toMessageModel(),
                                    status.error
                                )
                                SendStatus.Ok -> MessageEventModel.MessageSendDone(
                                    wrapper.toMessageModel()
                                )
                                SendStatus.Sending -> MessageEventModel.MessageSendStarted(
                                    wrapper.toMessageModel()
                                )
                            }
                        )
                    )
            }
    }

    /**
     * Work runs on the IO scheduler, and results are delivered on the main scheduler.
     */
    private fun Completable.setUp() =
        subscribeOn(schedulersProvider.getIoScheduler()).observeOn(
            schedulersProvider.getMainScheduler()
        )

    /**
     * Replaces every element the selector matches, not just the first, and returns the same list
     * it was given.
     */
    private fun <E> replaceMatchingElement(
        list: MutableList<E>,
        newElement: E,
        selector: (E) -> Boolean,
    ): MutableList<E> {
        val listIterator = list.listIterator()
        while (listIterator.hasNext()) {
            if (selector(listIterator.next())) {
                listIterator.set(newElement)
            }
        }
        return list
    }

    /**
     * The id defaults to a random UUID and is the local key for lookup, replacement and removal,
     * independent of the message's own id.
     */
    data class MessageWrapper(
        val id: String = UUID.randomUUID().toString(),
        val message: MessageModel
    )

    private fun MessageWrapper.toMessageModel(): MessageModel {
        /**
         * Copies the wrapper id onto the message, so wrappers and displayed messages share one id.
         */
        return when (val msg = this.message) {
            is MessageModel.IncomeTextMessage -> msg.copy(id = this.id)
            is MessageModel.OutgoingAttachmentMessage -> msg.copy(id = this.id)
            is MessageModel.OutgoingTextMessage -> msg.copy(id = this.id)
        }
    }

    private fun trackEvent(eventModel: MessageEventModel): Completable {
        return Completable.fromAction {
            // Only finished sends and failed sends of outgoing messages are tracked; started
            // events and incoming messages record nothing.
            when (eventModel) {
                is MessageEventModel.MessageSendDone -> {
                    when (eventModel.messageModel) {
                        is MessageModel.OutgoingAttachmentMessage -> analytics.onAppealAttachmentSent()
                        is MessageModel.OutgoingTextMessage -> analytics.onAppealMessageSent()
                        else -> {}
                    }
                }
                is MessageEventModel.MessageSendFail -> {
                    when (eventModel.messageModel) {
                        is MessageModel.OutgoingAttachmentMessage -> analytics.onAppealAttachmentSendFailed()
                        is MessageModel.OutgoingTextMessage -> analytics.onAppealMessageSendFailed()
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }
}
