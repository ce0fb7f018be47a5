/*
 * Builds and drives the subscriptions screen: it loads the profile once, caches its subscriptions
 * and email contact flags, and turns them into a list of diffable UI blocks held in the screen
 * state. The cached fields are the single source for every rebuild, so each `updateState()` call
 * recomputes the whole list from them plus the current system notification setting. A switch
 * toggle runs under a mutex: it builds a one-item request from the cache, submits it, flips the
 * cached flag only after the submit returns, then rebuilds. Failures in loading or toggling go
 * through the UI error handler on the main dispatcher, which offers a retry of the same operation.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.profile.subscriptions.SubscriptionsContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.subscriptions.SubscriptionsInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.app.presentation.utills.extension.areNotificationsFullyEnabled
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.ProfileBff
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Starts loading on construction through `init`, so the first state is EMPTY until the profile
 * fetch finishes or fails.
 */
class SubscriptionsViewModel(
    private val context: Context,
    private val prefs: PreferenceStorage,
    private val subscriptionsInteractor: SubscriptionsInteractor,
    private val resourceManager: ResourceManager,
    private val errorHandler: UiErrorHandler
) : BaseFlowViewModel<SubscriptionsState, SubscriptionsAction, SubscriptionsEvent>(
    SubscriptionsState.EMPTY
) {

    /**
     * Both flags stay false until a profile with an email contact is fetched; they decide the
     * email channel button and whether email subscriptions get a switch.
     */
    private var emailFilled = false
    private var emailConfirmed = false

    /**
     * Cached copy of the profile's subscriptions; replaced on fetch, patched in place after each
     * successful toggle, and read by the marketing block and by request building.
     */
    private var subscriptions: List<ProfileBff.Subscription> = emptyList()

    /**
     * Serializes toggles so each request is built from the list as left by the previous toggle,
     * not from a stale snapshot.
     */
    private val subscriptionsMutex = Mutex()

    init { setInitialState() }

    private suspend fun fetchProfile() {
        val profile = subscriptionsInteractor.getProfile()
        subscriptions = profile.data.subscriptions

        // Only the first contact whose type contains "EMAIL" counts; if there is none, both flags
        // keep their previous values rather than being reset.
        profile.data.contacts?.firstOrNull { it.contactType?.contains("EMAIL") == true }?.let {
            emailFilled    = it.contactValue.isNotNullOrEmpty()
            emailConfirmed = it.isConfirmed == true
        }
    }

    /**
     * Branch order matters: an empty email shows "not specified" even if its confirmed flag is
     * true, and only a filled, confirmed email yields the disabled button with no event.
     */
    private fun buildEmailOption(): SubscriptionOption.SubscriptionsChannelButton = when {
        !emailFilled -> SubscriptionOption.SubscriptionsChannelButton(
            title = resourceManager.getString(R.string.subscriptions_order_status_email_not_specified),
            isEnabled = true,
            event = SubscriptionsEvent.OnFillEmailClicked
        )
        !emailConfirmed -> SubscriptionOption.SubscriptionsChannelButton(
            title = resourceManager.getString(R.string.subscriptions_order_status_email_not_confirmed),
            isEnabled = true,
            event = SubscriptionsEvent.OnConfirmEmailClicked
        )
        else -> SubscriptionOption.SubscriptionsChannelButton(
            title = resourceManager.getString(R.string.subscriptions_order_status_email_confirmed),
            isEnabled = false
        )
    }

    /**
     * Returns null when notifications are fully enabled; `buildItems` then drops it with
     * `filterNotNull`, so the banner disappears after permission is granted and the state is
     * rebuilt.
     */
    private fun buildInformationBlock(): Diffable<*>? {
        if (context.areNotificationsFullyEnabled()) return null
        return InformationBlockItem(
            title = resourceManager.getString(R.string.subscriptions_information_block_title),
            buttonText = resourceManager.getString(R.string.subscriptions_information_block_turn_on_button),
            subtitle = resourceManager.getString(R.string.subscriptions_information_block_subtitle),
            imgRes = R.drawable.ic_update_app_notification,
            event = SubscriptionsEvent.OnRequestPushPermissionClicked
        )
    }

    /**
     * `nameUUIDFromBytes` is deterministic, so the section id stays the same on every rebuild and
     * the diff treats it as the same item.
     */
    private fun buildItems(): List<Diffable<*>> = listOf(
        buildInformationBlock(),
        BlockSubscriptionsSection(
            id = UUID.nameUUIDFromBytes("BLOCK_ORDERS_SUBSCRIPTIONS_ID".toByteArray(Charsets.UTF_8)).mostSignificantBits,
            subscriptionOptions = listOf(
                buildOrderStatusTitle(),
                buildPushOption(),
                buildEmailOption(),
                buildSmsOption()
            )
        )
    ).filterNotNull()

    private fun buildMarketingBlock() = BlockSubscriptionsSection(
        id = UUID.nameUUIDFromBytes("BLOCK_MARKETING_SUBSCRIPTIONS_ID".toByteArray(Charsets.UTF_8)).mostSignificantBits,
        subscriptionOptions = buildRecommendationItems(subscriptions)
    )

    private fun buildOrderStatusTitle() = SubscriptionOption.SubscriptionsTitleSection(
        title = resourceManager.getString(R.string.subscriptions_order_status_title),
        subtitle = resourceManager.getString(R.string.subscriptions_order_status_subtitle)
    )

    /**
     * Reads the system setting at call time, so re-running `updateState()` after returning from
     * settings updates this row without refetching.
     */
    private fun buildPushOption() = when {
        context.areNotificationsFullyEnabled() ->
            SubscriptionOption.SubscriptionsChannelButton(
                title = resourceManager.getString(R.string.subscriptions_order_status_push),
                isEnabled = false
            )
        else ->
            SubscriptionOption.SubscriptionsChannelButton(
                title = resourceManager.getString(R.string.subscriptions_order_status_push_not_allowed),
                isEnabled = true,
                event = SubscriptionsEvent.OnRequestPushPermissionClicked
            )
    }

    /**
     * Example: subscriptions [PUSH, EMAIL, SMS] with notifications off and email unconfirmed yield
     * title, SMS switch, hint; the title and hint are present even when the list is empty.
     */
    private fun buildRecommendationItems(
        subscriptions: List<ProfileBff.Subscription>
    ): List<SubscriptionOption> {
        val title = SubscriptionOption.SubscriptionsTitleSection(
            title = resourceManager.getString(R.string.subscriptions_recommendations_title),
            subtitle = resourceManager.getString(R.string.subscriptions_recommendations_subtitle)
        )

        val switches = subscriptions.mapNotNull { sub ->
            when (sub.deliveryType) {
                ProfileBff.DeliveryType.PUSH ->
                    if (context.areNotificationsFullyEnabled()) sub.toChannelSwitch() else null
                ProfileBff.DeliveryType.EMAIL ->
                    if (emailConfirmed) sub.toChannelSwitch() else null
                ProfileBff.DeliveryType.SMS ->
                    sub.toChannelSwitch()
            }
        }

        val hint = SubscriptionOption.SubscriptionsHint(
            text = resourceManager.getString(R.string.subscriptions_changes_will_be_applied_later)
        )

        return listOf(title) + switches + hint
    }

    /**
     * Always disabled and without an event, unlike the push and email buttons.
     */
    private fun buildSmsOption() = SubscriptionOption.SubscriptionsChannelButton(
        title = resourceManager.getString(R.string.subscriptions_order_status_sms),
        isEnabled = false
    )

    /**
     * Runs the fetch on IO; any exception skips `updateState()` and lands in the handler, which
     * hops to Main, reports through the error handler with a retry that restarts this whole load,
     * and then replaces the state with an empty, non-loading list.
     */
    private fun setInitialState() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                viewModelScope.launch(Dispatchers.Main) {
                    errorHandler.handleError(
                        exception,
                        onError = { _ ->
                            updateState { it.copy(isLoading = false) }
                            dispatchAction(SubscriptionsAction.ShowErrorAction(
                                resourceManager.getString(R.string.subscriptions_operation_error)
                            ))
                        },
                        onRetry = { setInitialState() }
                    )
                    updateState { SubscriptionsState(isLoading = false, delegationItems = emptyList()) }
                }
            } + Dispatchers.IO
        ) {
            fetchProfile()
            updateState()
        }
    }

    private fun ProfileBff.Subscription.toChannelSwitch() =
        SubscriptionOption.SubscriptionsChannelSwitch(
            subscriptionId = subscriptionId,
            title = subscriptionDescription,
            isChecked = isActive
        )

    /**
     * Returns null when the id is not in the cached list. Since `active` is found by the same id,
     * `isSwitched` here always returns the inverted flag, so the request asks for the opposite of
     * the cached state.
     */
    private fun findRequest(
        subscriptions: List<ProfileBff.Subscription>,
        subscriptionIdToSwitch: String
    ): SubscriptionsContract.Request? {
        val active = subscriptions.firstOrNull { it.subscriptionId == subscriptionIdToSwitch } ?: return null

        // Location comes from the stored city id if it parses as an Int, else from the
        // subscription itself, else from a fixed literal; `runCatching` turns any exception from
        // the preference read into a fallthrough.
        val safeLocationId = runCatching { prefs.cityId?.toIntOrNull() }.getOrNull()
            ?: active.locationId
            ?: runCatching { "19".toIntOrNull() }.getOrNull()

        return SubscriptionsContract.Request(
            subscriptions = listOf(
                SubscriptionsContract.Request.Subscription(
                    subscriptionId          = active.subscriptionId,
                    subscriptionName        = active.subscriptionName,
                    subscriptionDescription = active.subscriptionDescription,
                    deliveryType            = active.deliveryType.toDeliveryTypeResponse(),
                    isActive                = isSwitched(
                        subscriptionIdToSwitch, active.subscriptionId, active.isActive
                    ),
                    subscriptionPoint       = active.subscriptionPoint,
                    channel                 = active.channel,
                    locationId              = safeLocationId
                )
            )
        )
    }

    /**
     * Maps by constant name, so `valueOf` throws IllegalArgumentException if the response enum
     * lacks a matching name; inside `updateSubscription` that reaches the coroutine exception
     * handler.
     */
    private fun ProfileBff.DeliveryType.toDeliveryTypeResponse() =
        SubscriptionsContract.Request.Subscription.DeliveryTypeResponse.valueOf(name)

    private fun isSwitched(
        subscriptionIdToSwitch: String,
        subscriptionId: String,
        isActive: Boolean
    ) = if (subscriptionId == subscriptionIdToSwitch) !isActive else isActive

    /**
     * Rebuilds every block from cached fields and current settings; it never fetches, so it is
     * cheap to call after any local change.
     */
    private fun updateState() {
        updateState {
            SubscriptionsState(
                isLoading = false,
                delegationItems = buildItems() + buildMarketingBlock()
            )
        }
    }

    /**
     * The cached flag is flipped only after `submitRequest` returns; if it throws, the handler
     * rebuilds from the unchanged cache, so the switch shows its previous value again.
     */
    private fun updateSubscription(subscriptionId: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                viewModelScope.launch(Dispatchers.Main) {
                    errorHandler.handleError(
                        throwable = exception,
                        onError = { _ ->
                            updateState { it.copy(isLoading = false) }
                            dispatchAction(SubscriptionsAction.ShowErrorAction(
                                resourceManager.getString(R.string.subscriptions_operation_error)
                            ))
                        },
                        onRetry = { updateSubscription(subscriptionId) }
                    )
                    updateState()  // ← всегда возвращаемся в рабочее состояние
                }
            } + Dispatchers.IO
        ) {
            subscriptionsMutex.withLock {
                val request = findRequest(subscriptions, subscriptionId)
                // An unknown id reports an error and redraws, so a switch the user moved returns
                // to its cached position.
                if (request == null) {
                    dispatchAction(SubscriptionsAction.ShowErrorAction(
                        resourceManager.getString(R.string.subscriptions_operation_error)
                    ))
                    updateState()
                    // Returning from inside `withLock` still releases the mutex, since `withLock`
                    // unlocks in a finally block.
                    return@launch
                }
                subscriptionsInteractor.submitRequest(request)
                // Flips the cached flag locally rather than refetching the profile.
                subscriptions = subscriptions.map {
                    if (it.subscriptionId == subscriptionId) it.copy(isActive = !it.isActive) else it
                }
                updateState()
            }
        }
    }

    override fun onEvent(event: SubscriptionsEvent) {
        when (event) {
            is SubscriptionsEvent.OnSwitchClicked ->
                updateSubscription(event.subscriptionId)

            // Both email button events lead to the same action.
            SubscriptionsEvent.OnFillEmailClicked ->
                dispatchAction(SubscriptionsAction.FillEmailAction)

            SubscriptionsEvent.OnConfirmEmailClicked ->
                dispatchAction(SubscriptionsAction.FillEmailAction)

            // No refetch here; only the push-related rows and the banner change, because they read
            // the notification setting during the rebuild.
            SubscriptionsEvent.OnPushPermissionGranted,
            SubscriptionsEvent.OnReturnFromSettingsScreen ->
                updateState()

            SubscriptionsEvent.OnRequestPushPermissionClicked ->
                dispatchAction(SubscriptionsAction.RequestPushPermissionsAction)
        }
    }

    companion object
}
