/*
 * Drives a multi-step form for filing an appeal about an order, then sends it to the backend. The
 * selection step use cases report choices through router callbacks, and every callback goes
 * through updateSteps. That method changes the shared steps list, publishes a snapshot on
 * stepsSubject and writes a JSON copy to shared preferences, which restoreState reads back at
 * init. save() runs a chain of Single stages: build and diff the payload, validate, create the
 * draft, wait for uploads and post the comment, storing the interim result in appealData after
 * each. Appeal ids per order come from the profile at startup and from each successful save.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.telbevia.app.data.global.locale.prefs.SharedPreferencesManager
import ru.telbevia.app.data.global.network.model.AppealProfileDataRequest
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.CreateAppealRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManager
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectPlaceStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProblemStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.ProfileGlobal

class CreateAppealInteractor(
    private val stepsFactory: StepsFactory,
    private val createAppealRepository: CreateAppealRepository,
    private val profileRepository: ProfileRepository,
    private val profileGlobal: ProfileGlobal,
    private val schedulersProvider: SchedulersProvider,
    private val attachmentsManager: AttachmentsManager
) {

    /**
     * Result of the last pipeline stage that ran, including the appealId once a draft exists.
     * prepareData compares new input against it to decide which stages to repeat, and addFiles and
     * removeFile read its appealId.
     */
    private var appealData: CreateAppealData? = null
    /**
     * Order passed to start. stepsAfterProblem pre-fills the SelectOrder step with it, and
     * hasOrderId reports whether it is set.
     */
    private var orderId: SelectOrderStepContract.OrderId? = null
    /**
     * These two flags are set by start and only read back through isOrderNotPayed and
     * isCacheAndCarry.
     */
    private var orderNotPayed: Boolean = false
    private var orderCacheAndCarry: Boolean = false
    private val disposables = CompositeDisposable()

    /**
     * The one mutable list of current form steps. Change it only through updateSteps so the
     * subject and the preferences cache stay in line with it.
     */
    private val steps = mutableListOf<Step>()
    /**
     * Replays the latest steps snapshot to each new subscriber of observeSteps.
     */
    private val stepsSubject = BehaviorSubject.create<List<Step>>()
    /**
     * Has no initial value, so appealsSubject emits nothing until refreshAppeals delivers its
     * first map. loadAppealedOrders turns failures into an empty map, so that first emission still
     * happens on error.
     */
    private val appealedOrdersSubject = BehaviorSubject.create<Map<String, String>>()
    /**
     * Empty starting map for appealIdsSubject, and the fallback in save when the subject holds no
     * value.
     */
    private val appealIdsByOrder = mapOf<String, String>()
    private val appealIdsSubject = BehaviorSubject.createDefault<Map<String, String>>(appealIdsByOrder)
    /**
     * A default MutableSharedFlow has no replay and no buffer. emitFlag suspends until every
     * current collector has taken the value, and a value emitted while nothing collects is
     * dropped.
     */
    private val flagsFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    // Appeals loaded from the profile combined with appeals created in this session
    private val appealsSubject: Observable<Map<String, String>> = Observable.combineLatest(
        appealedOrdersSubject,
        appealIdsSubject,
        BiFunction<Map<String, String>, Map<String, String>, Map<String, String>> { loaded, created -> loaded + created },
    )

    /**
     * Read-only view of flagsFlow, so callers can collect it but not emit to it.
     */
    fun appealEvents(): SharedFlow<Boolean> = flagsFlow.asSharedFlow()

    /**
     * Looks up the order's appeal id in the merged map on each emission, and orEmpty gives an
     * empty string when the order has no orderId or no entry. When a key is in both maps, the id
     * created in this session wins because it is on the right-hand side of the plus.
     */
    fun observeOrderAppealIdSubject(orderId: SelectOrderStepContract.OrderId): Observable<String> {
        return appealsSubject.map { appeals -> orderId.orderId?.let { appeals[it] }.orEmpty() }
    }

    suspend fun emitFlag(flag: Boolean) {
        flagsFlow.emit(flag)
    }

    /**
     * hide() stops callers from casting back to the subject and pushing their own lists.
     */
    fun observeSteps(): Observable<List<Step>> {
        return stepsSubject.hide()
    }

    /**
     * Resets all per-appeal state for a new form. attachmentsManager.clear and clearCache run
     * first, so old files and old cached steps do not carry into the new appeal. Dropping
     * appealData makes the next prepareData treat the body as new and create a fresh draft.
     */
    fun start(
        orderId: SelectOrderStepContract.OrderId? = null,
        isOrderNotPayed: Boolean = false,
        isOrderCacheAndCarry: Boolean = false,
    ) {
        attachmentsManager.clear()
        clearCache()
        this.appealData = null
        this.orderId = orderId
        this.orderNotPayed = isOrderNotPayed
        this.orderCacheAndCarry = isOrderCacheAndCarry
        // The steps list is cleared too, so the empty list is published and persisted.
        updateSteps { it.clear() }
    }

    /**
     * Each stage gets the data and change flags from prepareData, and invalidateData stores the
     * latest data after each stage. If a later stage fails, appealData still holds the draft's
     * appealId, so a retry with an unchanged body skips createAppeal. Any error, including failed
     * validation, comes back as CreateAppealResult.Error rather than as a Single error. On
     * success, an order with an orderId has its appealId recorded, which
     * observeOrderAppealIdSubject then reports.
     */
    fun save(): Single<CreateAppealResult> {
        return this.prepareData()
            .validatePayload()
            .invalidateData()
            .createDraft()
            .invalidateData()
            .uploadAttachments()
            .invalidateData()
            .createComment()
            .invalidateData()
            .map { it.first }
            .map { data ->
                data.body.orderId?.let { id ->
                    id.orderId?.let { orderId ->
                        appealIdsSubject.onNext(
                            (appealIdsSubject.value ?: appealIdsByOrder).toMutableMap().apply {
                                // Builds from the ids already saved in this session, so
                                // appealIdsSubject keeps every order saved successfully.
                                this[orderId] = data.appealId ?: throw IllegalStateException("appealId is null")
                            },
                        )
                    }
                }

                // The cast widens the type so onErrorReturn can return the Error case from the
                // same Single.
                CreateAppealResult.Success(data)
                    as CreateAppealResult
            }
            .doOnSuccess { updateSuccessSteps(it) }
            .onErrorReturn { CreateAppealResult.Error(it) }
    }

    /**
     * Creates or reuses the draft with no validation, uploads or comment. Unlike save, errors
     * reach the subscriber as Completable errors, so a failed prepareData, such as one with no
     * claim selected, fails this at once.
     */
    fun submitDraft(): Completable {
        return prepareData()
            .invalidateData()
            .createDraft()
            .invalidateDataComplete()
    }

    /**
     * Files go to the attachments manager under the current draft's appealId. The upload states
     * that follow come back through the subscription in init into the SelectAttachments step.
     */
    fun addFiles(files: List<AttachmentsManagerContract.LocalFile>) {
        attachmentsManager.addFiles(appealData?.appealId.orEmpty(), files.map { it.key to it.file })
    }

    /**
     * Gives the step use case the current claim, if any, as its initial selection.
     */
    fun createSelectClaimStep(): SelectClaimStepContract.UseCase {
        val item = steps.firstOrNull { it is Step.SelectClaim } as Step.SelectClaim?
        return stepsFactory.createSelectClaimUseCase(
            currentClaim = item?.reason,
            router = object : SelectClaimStepContract.Router {
                override fun submitSelection(selectedItems: List<SelectClaimStepContract.Item>) {
                    // An empty selection leaves the list unchanged, but updateSteps still
                    // publishes and persists it again.
                    updateSteps { list ->
                        val claim = selectedItems.firstOrNull() ?: return@updateSteps
                        // Computed before list.clear because, for a claim with no problems,
                        // stepsAfterClaim carries over the comment step from this same list. Every
                        // other later step is dropped when a claim is picked.
                        val nextSteps = stepsAfterClaim(claim)
                        list.clear()
                        list.add(Step.SelectClaim(claim))
                        list.addAll(nextSteps)
                    }
                }
            },
        )
    }

    /**
     * Gives the order use case the currently selected order id as its starting selection.
     */
    fun createSelectOrderStep(): SelectOrderStepContract.UseCase {
        val step = steps.firstOrNull { it is Step.SelectOrder } as Step.SelectOrder?
        return stepsFactory.createSelectOrderUseCase(
            selection = step?.orderId,
            router = object : SelectOrderStepContract.Router {
                override fun onItemsSelected(selectedItems: List<SelectOrderStepContract.Item>) {
                    // replaceSteps only swaps an existing SelectOrder entry, so the list is
                    // unchanged until the problem step has added one. An empty selection stores a
                    // step with a null id.
                    updateSteps { list ->
                        list.replaceSteps(Step.SelectOrder(selectedItems.firstOrNull()?.id)) { it is Step.SelectOrder }
                    }
                }
            },
        )
    }

    fun createSelectPlaceStep(): SelectPlaceStepContract.UseCase {
        val item = steps.firstOrNull { it is Step.SelectPlace } as Step.SelectPlace?
        return stepsFactory.createSelectPlaceUseCase(
            selection = item?.reason,
            router = object : SelectPlaceStepContract.Router {
                override fun onItemsSelected(selectedItems: List<SelectPlaceStepContract.Item>) {
                    // Same replacement rule as the order step: nothing changes until
                    // stepsAfterProblem has inserted a SelectPlace entry.
                    updateSteps { list ->
                        list.replaceSteps(Step.SelectPlace(selectedItems.firstOrNull())) { it is Step.SelectPlace }
                    }
                }
            },
        )
    }

    /**
     * Requires a selected claim and throws IllegalStateException when the SelectClaim step is
     * missing or has no reason, because the problem choices are built from that claim.
     */
    fun createSelectProblemStep(): SelectProblemStepContract.UseCase {
        val claimStep = steps.firstOrNull { it is Step.SelectClaim } as Step.SelectClaim?
            ?: throw IllegalStateException("Step ${Step.SelectClaim::class.java} does not exists")
        val claimId = claimStep.reason ?: error("Step.SelectClaim is absent!")
        val problemId = (steps.firstOrNull { it is Step.SelectProblem } as Step.SelectProblem?)?.reason
        return stepsFactory.createSelectProblemUseCase(
            claimReason = claimId,
            selection = problemId,
            router = object : SelectProblemStepContract.Router {
                override fun onItemsSelected(selectedItems: List<SelectProblemStepContract.Item>) {
                    updateSteps { list ->
                        val problem = selectedItems.firstOrNull() ?: return@updateSteps
                        // As with the claim step, the comment is read before the list is cleared.
                        // The list is rebuilt from claim and problem, so any order, products or
                        // place chosen earlier are dropped, and the order step is filled again
                        // from the orderId given to start.
                        val nextSteps = stepsAfterProblem(claimId, problem)
                        list.clear()
                        list.add(Step.SelectClaim(claimId))
                        list.add(Step.SelectProblem(problem))
                        list.addAll(nextSteps)
                    }
                }
            },
        )
    }

    /**
     * The current* getters never return null: a missing step gives a blank instance of that step
     * type.
     */
    fun currentClaimStep(): Step.SelectClaim =
        steps.firstOrNull { it is Step.SelectClaim } as Step.SelectClaim? ?: Step.SelectClaim()

    fun currentCommentStep(): Step.SelectComment =
        steps.firstOrNull { it is Step.SelectComment } as Step.SelectComment? ?: Step.SelectComment()

    /**
     * Only replaces an existing SelectComment entry, so text entered before the claim or problem
     * step has added one is not stored.
     */
    fun updateComment(comment: String) {
        updateSteps { list ->
            list.replaceSteps(Step.SelectComment(comment)) { it is Step.SelectComment }
        }
    }

    fun currentOrderStep(): Step.SelectOrder =
        steps.firstOrNull { it is Step.SelectOrder } as Step.SelectOrder? ?: Step.SelectOrder()

    /**
     * Needs a SelectOrder step with a filled orderId and throws otherwise, because the products to
     * choose from belong to that order.
     */
    fun createSelectProductsStep(): SelectProductsStepContract.UseCase {
        val orderStep = steps.firstOrNull { it is Step.SelectOrder } as Step.SelectOrder?
            ?: throw IllegalStateException("Step ${Step.SelectOrder::class.java} does not exists")
        val orderId = orderStep.orderId ?: error("Step.SelectOrder is absent or not filled!")
        val products = (steps.firstOrNull { it is Step.SelectProducts } as Step.SelectProducts?)?.products

        return stepsFactory.createSelectProductsUseCase(
            orderId = orderId,
            selection = products,
            router = object : SelectProductsStepContract.Router {
                override fun submitSelection(selectedItems: List<SelectProductsStepContract.Item>) {
                    // Stores the chosen product ids in the order the use case returns them.
                    // prepareData later compares their artucul values in that same order.
                    updateSteps { list ->
                        list.replaceSteps(Step.SelectProducts(selectedItems.map { it.id })) { it is Step.SelectProducts }
                    }
                }
            },
        )
    }

    /**
     * Mirrors addFiles: the removal is keyed by the current draft's appealId.
     */
    fun removeFile(file: File) {
        attachmentsManager.removeFile(
            appealId = appealData?.appealId.orEmpty(),
            file = file,
        )
    }

    fun currentProblemStepItem(): Step.SelectProblem =
        steps.firstOrNull { it is Step.SelectProblem } as Step.SelectProblem? ?: Step.SelectProblem()

    fun hasOrderId() = orderId != null

    fun isCacheAndCarry() = orderCacheAndCarry

    fun isOrderNotPayed() = orderNotPayed

    /**
     * A claim with sub-problems goes on to the problem step. A claim without them goes straight to
     * the comment step and reuses the comment already entered.
     */
    private fun stepsAfterClaim(claimReason: SelectClaimStepContract.Item): List<Step> {
        return if (claimReason.problem.isNotEmpty()) {
            listOf(Step.SelectProblem())
        } else {
            listOf(currentCommentStep())
        }
    }

    /**
     * Builds the steps that follow a chosen problem. A claim with needItem and a problem with
     * needAttachment give order, products, place, comment and attachments. A claim without
     * needItem and a problem without needAttachment give just place and comment.
     */
    private fun stepsAfterProblem(
        claim: SelectClaimStepContract.Item,
        problem: SelectProblemStepContract.Item,
    ): List<Step> {
        val descriptionInfo = Step.SelectAttachments.DescriptionInfo(claim, problem)
        val needAttachment = problem.needAttachment
        val result = mutableListOf<Step>()
        if (claim.needItem) {
            result.add(Step.SelectOrder(orderId))
            result.add(Step.SelectProducts())
        }
        result.add(Step.SelectPlace())
        result.add(currentCommentStep())
        if (needAttachment) {
            result.add(Step.SelectAttachments(description = descriptionInfo))
        }
        return result
    }

    /**
     * Builds the payload from the current steps and decides which server calls are needed. It runs
     * inside fromCallable, so a thrown CreateAppealInteractorError becomes a Single error instead
     * of escaping to the caller.
     */
    private fun prepareData(): Single<Pair<CreateAppealData, CreateAppealRequest>> {
        return Single.fromCallable {
            // A claim is the only selection required here. Problem, place and order may be absent,
            // and each then maps to a null id.
            val claim = (steps.firstOrNull { it is Step.SelectClaim } as Step.SelectClaim?)?.reason
                ?: throw CreateAppealInteractorError.SubjectIsEmpty()
            val problem = (steps.firstOrNull { it is Step.SelectProblem } as Step.SelectProblem?)?.reason
            val place = (steps.firstOrNull { it is Step.SelectPlace } as Step.SelectPlace?)?.reason
            val orderId = (steps.firstOrNull { it is Step.SelectOrder } as Step.SelectOrder?)?.orderId
            val products = (steps.firstOrNull { it is Step.SelectProducts } as Step.SelectProducts?)?.products
                ?: emptyList()
            // A missing comment step fails with CommentIsEmpty. A step that exists but has no text
            // gives an empty string, which validatePayload rejects with the same error.
            val comment = (
                steps.firstOrNull { it is Step.SelectComment } as Step.SelectComment?
                    ?: throw CreateAppealInteractorError.CommentIsEmpty()
                ).comment.orEmpty()
            val needAttachment = problem?.needAttachment ?: false
            // Attachments are gathered only for problems that need them. The uploaded values are
            // the second element of each item pair, and a missing item list gives an empty
            // message.
            val attachments = if (needAttachment) {
                val attachmentsStep = steps.firstOrNull { it is Step.SelectAttachments } as Step.SelectAttachments?
                MessageModel.OutgoingAttachmentMessage(
                    attachments = attachmentsStep?.items?.map { it.second } ?: emptyList(),
                )
            } else {
                null
            }
            // A claim that needs items must have at least one product chosen.
            if (products.isEmpty() && claim.needItem) {
                throwError(CreateAppealInteractorError.ProductsIsEmpty())
            }

            CreateAppealData(
                body = CreateAppealData.Body(
                    subjectId = claim.id,
                    problemTypeId = problem?.id,
                    issuePointId = place?.id,
                    orderId = orderId,
                    products = products,
                    needAttachments = problem?.needAttachment ?: false,
                ),
                comment = comment,
                attachments = attachments,
            )
        }.map { newData ->
            val prevData = appealData
            // Products are compared by artucul in list order, so a previous [A, B] against a new
            // [B, A] counts as a change and sends the body again.
            val prevProducts = prevData?.body?.products?.map { it.artucul } ?: emptyList()
            val newProducts = newData.body.products.map { it.artucul }

            // The body is sent again when there is no draft yet, or when the subject, problem,
            // issue point or products differ.
            val updateBody = when {
                prevData?.appealId == null -> true
                prevData.body.subjectId != newData.body.subjectId -> true
                prevData.body.problemTypeId != newData.body.problemTypeId -> true
                prevData.body.issuePointId != newData.body.issuePointId -> true
                prevProducts != newProducts -> true
                else -> false
            }

            // A new body always sends the comment again. Otherwise the comment is posted only when
            // its text changed, so saving twice with the same input makes no second comment call.
            val updateComment = when {
                updateBody -> true
                prevData?.comment != newData.comment -> true
                else -> false
            }

            val updateAttachments = when {
                updateBody -> true
                prevData?.attachments == newData.attachments -> false
                else -> true
            }

            // Carries the existing draft id forward, so createDraft can skip the server call and
            // createComment still has an id when the body is unchanged.
            newData.copy(
                appealId = prevData?.appealId,
            ) to CreateAppealRequest(
                updateBody = updateBody,
                updateComment = updateComment,
                updateAttachments = updateAttachments
            )
        }
    }

    private fun Single<Pair<CreateAppealData, CreateAppealRequest>>.validatePayload():
        Single<Pair<CreateAppealData, CreateAppealRequest>> {
        // Runs right after prepareData, so a validation failure stops the chain before any server
        // call and surfaces through save's onErrorReturn.
        return flatMap { params ->
            Single.fromCallable {
                val data = params.first
                if (data.comment.isEmpty()) {
                    throwError(CreateAppealInteractorError.CommentIsEmpty())
                }

                // A null attachments message counts as not empty here. It only occurs when
                // needAttachments is false, so the check below is consistent with it.
                val attachmentsIsEmpty = data.attachments?.attachments?.isEmpty().orFalse()
                if (data.body.needAttachments && attachmentsIsEmpty) {
                    throwError(CreateAppealInteractorError.AttachmentsIsEmpty())
                }

                params
            }
        }
    }

    private fun Single<Pair<CreateAppealData, CreateAppealRequest>>.createDraft():
        Single<Pair<CreateAppealData, CreateAppealRequest>> {
        // With updateBody set, a new appeal is created on the server and the id it returns
        // replaces the carried one. Otherwise the data passes through untouched.
        return flatMap { (data, request) ->
            if (request.updateBody) {
                createAppealRepository.createAppeal(
                    subjectId = data.body.subjectId,
                    problemTypeId = data.body.problemTypeId,
                    issuePointId = data.body.issuePointId,
                    orderUID = data.body.orderId?.orderUID,
                    preOrderUID = data.body.orderId?.preOrderUID,
                    products = data.body.products,
                )
                    .map { appealId ->
                        data.copy(appealId = appealId) to request
                    }
            } else {
                Single.just(data to request)
            }
        }
    }

    // Waits until the attachments manager reports the upload as finished
    private fun Single<Pair<CreateAppealData, CreateAppealRequest>>.uploadAttachments():
        Single<Pair<CreateAppealData, CreateAppealRequest>> {
        // An empty item list satisfies all() at once, so appeals without files continue
        // immediately. The map then passes the original data on and ignores the state.
        return flatMap { (data, request) ->
            Single.fromObservable(
                attachmentsManager.observeState()
                    .map { state -> state }
                    .filter { state -> state.items.all { it.second != null } }
                    .take(1),
            ).map { data to request }
        }
    }

    private fun Single<Pair<CreateAppealData, CreateAppealRequest>>.createComment():
        Single<Pair<CreateAppealData, CreateAppealRequest>> {
        // Needs an appealId, which createDraft or prepareData's carry-over has supplied by this
        // point. The comment's Completable is followed by the unchanged data.
        return flatMap { (data, request) ->
            if (request.updateComment) {
                createAppealRepository.createComment(
                    data.appealId ?: throw IllegalStateException("appealId is null"),
                    data.comment,
                ).andThen(Single.just(data to request))
            } else {
                Single.just(data to request)
            }
        }
    }

    private fun Single<Pair<CreateAppealData, CreateAppealRequest>>.invalidateData():
        Single<Pair<CreateAppealData, CreateAppealRequest>> {
        // Stores each stage's data as a side effect during the chain, so the progress made
        // survives a failure in a later stage.
        return flatMap {
            appealData = it.first
            Single.just(it)
        }
    }

    /**
     * Completable counterpart of invalidateData, used to end submitDraft.
     */
    private fun Single<Pair<CreateAppealData, CreateAppealRequest>>.invalidateDataComplete(): Completable {
        return flatMapCompletable {
            appealData = it.first

            Completable.complete()
        }
    }

    private fun updateSuccessSteps(result: CreateAppealResult) {
        when (result) {
            is CreateAppealResult.Error -> {
                appealData = null
                return
            }
            is CreateAppealResult.Success -> {
                // A save without attachments leaves the steps as they are. Otherwise the
                // SelectAttachments items are rebuilt, pairing each local file with the uploaded
                // value at the same index.
                val attachments = result.data.attachments ?: return

                updateSteps { list ->
                    val step = steps.firstOrNull { it is Step.SelectAttachments } as Step.SelectAttachments?
                        ?: return@updateSteps
                    val filesToItems = step.items?.map { it.first } ?: emptyList()
                    val uploadItems = attachments.attachments.mapIndexed { index, item ->
                        (
                            filesToItems[index] ?: throw IllegalStateException(
                                "Property ${AttachmentsManagerContract.LocalFile::class.java} does not exists",
                            )
                            ) to item
                    }
                    val newStep = step.copy(
                        items = uploadItems,
                    )
                    list.replaceSteps(replaceWith = newStep) { it is Step.SelectAttachments }
                }
            }
        }
    }

    /**
     * Asks the profile repository for this user's appeals by every known identifier: phone, email
     * and each loyalty card number. Failures become an empty map, so appealsSubject still starts
     * emitting.
     */
    private fun loadAppealedOrders(): Single<Map<String, String>> {
        val filters = mutableListOf<AppealProfileDataRequest.ProfileProperty>()
        filters.add(
            AppealProfileDataRequest.ProfileProperty(
                clientIDType = "Phone",
                clientIDValue = profileGlobal.phone.normalize(),
            ),
        )
        filters.add(
            AppealProfileDataRequest.ProfileProperty(
                clientIDType = "Email",
                clientIDValue = profileGlobal.email,
            ),
        )
        profileGlobal.cardNumber?.forEach {
            filters.add(
                AppealProfileDataRequest.ProfileProperty(
                    clientIDType = "LoyaltyCard",
                    clientIDValue = it,
                ),
            )
        }

        return profileRepository.loadAppeals(
            profileModel = AppealProfileDataRequest(filters),
        )
            .map(AppealedOrdersMapper)
            .onErrorReturn { emptyMap() }
    }

    /**
     * Strips one leading 7, and only from values longer than nine characters. An eleven-character
     * value starting with 7 loses its first character, a nine-character value is kept as is, and
     * removePrefix leaves a value that does not start with 7 unchanged.
     */
    private fun String.normalize(): String {
        return if (this.length > 9) {
            this.removePrefix("7")
        } else {
            this
        }
    }

    /**
     * Starts the load without waiting for it and keeps the subscription in disposables. Emission
     * happens on the IO scheduler, so observers of appealsSubject receive the loaded map there.
     */
    private fun refreshAppeals() {
        loadAppealedOrders()
            .observeOn(schedulersProvider.getIoScheduler())
            .subscribeOn(schedulersProvider.getIoScheduler())
            .doOnSuccess { appealedOrdersSubject.onNext(it) }
            .subscribe()
            .also(disposables::add)
    }

    /**
     * Every change to steps passes through here. toList publishes a snapshot, so subscribers never
     * see later in-place edits. persistSteps then writes the preferences cache again, even when
     * body returned without changing anything.
     */
    private fun updateSteps(body: (MutableList<Step>) -> Unit) {
        body.invoke(steps)
        stepsSubject.onNext(steps.toList())
        persistSteps()
    }

    /**
     * Caches only claim, problem, place, order and products. Comment text and attachments are not
     * written, so they do not come back on restore.
     */
    private fun persistSteps() {
        val cache = StepCache(
            claimStep = (steps.firstOrNull { it is Step.SelectClaim } as Step.SelectClaim?)?.reason
                ?.let { StepCache.ToCache.toClaim(it) },
            problemStep = (steps.firstOrNull { it is Step.SelectProblem } as Step.SelectProblem?)?.reason
                ?.let { StepCache.ToCache.toProblem(it) },
            placeStep = (steps.firstOrNull { it is Step.SelectPlace } as Step.SelectPlace?)?.reason
                ?.let { StepCache.ToCache.toPlace(it) },
            orderStep = (steps.firstOrNull { it is Step.SelectOrder } as Step.SelectOrder?)?.orderId
                ?.let { StepCache.ToCache.toOrderId(it) },
            productsStep = (steps.firstOrNull { it is Step.SelectProducts } as Step.SelectProducts?)?.products
                ?.map { StepCache.ToCache.toProduct(it) },
        )
        SharedPreferencesManager.setAppealSteps(Json.encodeToString(cache))
    }

    /**
     * Called from init. It restores the cached steps in the fixed order claim, problem, place,
     * order, products, and leaves the list empty when nothing is cached. Because it goes through
     * updateSteps, the decoded state is published and written back straight away.
     */
    private fun restoreState() {
        val encoded = SharedPreferencesManager.getAppealSteps()
        val cache: StepCache? = if (encoded != null) Json.decodeFromString<StepCache>(encoded) else null
        updateSteps { list ->
            list.clear()
            if (cache != null) {
                list.addAll(
                    listOfNotNull(
                        cache.claimStep?.let { Step.SelectClaim(StepCache.ToStep.toClaimItem(it)) },
                        cache.problemStep?.let { Step.SelectProblem(StepCache.ToStep.toProblemItem(it)) },
                        cache.placeStep?.let { Step.SelectPlace(StepCache.ToStep.toPlaceItem(it)) },
                        cache.orderStep?.let { Step.SelectOrder(StepCache.ToStep.toOrderId(it)) },
                        cache.productsStep?.map { StepCache.ToStep.toProductId(it) }?.let { Step.SelectProducts(it) },
                    ),
                )
            }
        }
    }

    /**
     * Stores null under the steps key. start then writes an empty cache through updateSteps.
     */
    private fun clearCache() {
        SharedPreferencesManager.setAppealSteps(null)
    }

    /**
     * Overwrites every element that matches predicate with replaceWith and never inserts one, so
     * the call does nothing when no matching step exists. Returns the same list.
     */
    private fun <T> MutableList<T>.replaceSteps(replaceWith: T, predicate: (T) -> Boolean): MutableList<T> {
        listIterator().apply {
            while (hasNext()) {
                if (predicate(next())) {
                    set(replaceWith)
                }
            }
        }

        return this
    }

    /**
     * Placed after all property declarations, so steps, the subjects and disposables are
     * initialized before they are used. Appeals are requested first, then the cached steps are
     * restored, and only then is the attachments state followed.
     */
    init {
        refreshAppeals()
        restoreState()

        // Copies each upload state into the SelectAttachments step on the main scheduler. States
        // that arrive while no such step exists are ignored.
        attachmentsManager.observeState()
            .observeOn(
                schedulersProvider.getMainScheduler(),
            )
            .subscribeBy(
                onNext = { state ->
                    val step = steps.firstOrNull { it is Step.SelectAttachments } as Step.SelectAttachments?
                    if (step != null) {
                        updateSteps { list ->
                            list.replaceSteps(step.copy(items = state.items)) { it is Step.SelectAttachments }
                        }
                    }
                },
            )
            .also(disposables::add)
    }

    /**
     * Serializable snapshot of the step selections kept in shared preferences, with ToCache and
     * ToStep converting to and from the step contract items. Every top-level field defaults to
     * null, so an empty form encodes as a cache with no steps.
     */
    @Serializable
    private data class StepCache(
        val claimStep: Claim? = null,
        val problemStep: Problem? = null,
        val placeStep: Place? = null,
        val orderStep: OrderId? = null,
        val productsStep: List<Product>? = null,
    ) {
        /**
         * Nests the full Problem list so a restored claim still offers its problems. needTreatment
         * defaults to true when the field is missing from stored JSON, and ToStep also maps an
         * explicit null to true.
         */
        @Serializable
        data class Claim(
            val id: String,
            val name: String,
            val needItem: Boolean,
            val needTreatment: Boolean? = true,
            val problem: List<Problem>,
        )

        @Serializable
        data class Problem(
            val id: String,
            val problemName: String,
            val needAttachment: Boolean,
            val attachmentHelpHtml: String,
            val needItem: Boolean,
        )

        @Serializable
        data class Place(
            val id: String,
            val name: String,
        )

        @Serializable
        data class OrderId(
            val orderId: String? = null,
            val orderUID: String? = null,
            val preOrderUID: String? = null,
            val preOrderId: String? = null,
        )

        @Serializable
        data class Product(
            val id: String,
            val artucul: String,
            val title: String,
        )

        /**
         * Rebuilds step contract items from cached values, field by field.
         */
        object ToStep {
            fun toClaimItem(item: Claim) = SelectClaimStepContract.Item(
                id = item.id,
                name = item.name,
                needItem = item.needItem,
                needTreatment = item.needTreatment ?: true,
                problem = item.problem.map { toProblemItem(it) },
            )

            fun toProblemItem(item: Problem) = SelectProblemStepContract.Item(
                id = item.id,
                problemName = item.problemName,
                needAttachment = item.needAttachment,
                attachmentHelpHtml = item.attachmentHelpHtml,
                needItem = item.needItem,
            )

            fun toPlaceItem(item: Place) = SelectPlaceStepContract.Item(
                id = item.id,
                name = item.name,
            )

            fun toOrderId(item: OrderId) = SelectOrderStepContract.OrderId(
                orderId = item.orderId,
                orderUID = item.orderUID,
                preOrderUID = item.preOrderUID,
                preOrderId = item.preOrderId,
            )

            fun toProductId(item: Product) = SelectProductsStepContract.ProductId(
                id = item.id,
                artucul = item.artucul,
                title = item.title,
            )
        }

        object ToCache {
            fun toClaim(item: SelectClaimStepContract.Item) = Claim(
                id = item.id,
                name = item.name,
                needItem = item.needItem,
                needTreatment = item.needTreatment,
                problem = item.problem.map { toProblem(it) },
            )

            fun toProblem(item: SelectProblemStepContract.Item) = Problem(
                id = item.id,
                problemName = item.problemName,
                needAttachment = item.needAttachment,
                attachmentHelpHtml = item.attachmentHelpHtml,
                needItem = item.needItem,
            )

            fun toPlace(item: SelectPlaceStepContract.Item) = Place(
                id = item.id,
                name = item.name,
            )

            fun toOrderId(item: SelectOrderStepContract.OrderId) = OrderId(
                orderId = item.orderId,
                orderUID = item.orderUID,
                preOrderUID = item.preOrderUID,
                preOrderId = item.preOrderId,
            )

            fun toProduct(item: SelectProductsStepContract.ProductId) = Product(
                id = item.id,
                artucul = item.artucul,
                title = item.title,
            )
        }

    }

    /**
     * Returning Nothing lets the compiler treat each call as the end of its branch.
     */
    private fun throwError(error: Throwable): Nothing {
        throw error
    }

    /**
     * Change flags computed in prepareData that tell the later stages which server calls to
     * repeat.
     */
    private data class CreateAppealRequest(
        val updateBody: Boolean,
        val updateComment: Boolean,
        val updateAttachments: Boolean,
    )
}
