/*
 * Keeps an editable copy of the user's profile (name, last name, email, phone, picture) on top of
 * a baseline read from the global profile fetcher, and saves it through the repository. Each
 * setter turns a value into a command for a patch handler, and four callbacks are registered with
 * that handler: reduce applies one command to the edited state, observeProfileData supplies the
 * baseline, publishState runs loads and pushes, and hasTheSameType compares two commands. The UI
 * reads the edited fields from observeState, busy and error status from observeProcessState, and
 * save completion from observeEffects, all derived from the handler's state and event flows. All
 * coroutines run on an IO scope whose supervisor job keeps one failed child from cancelling the
 * others.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal

import android.util.Patterns
import java.io.File
import java.util.regex.Pattern
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.await
import ru.telbevia.app.data.ProfileGlobalFetcher
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.BaselineModification
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.Patch
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.PatchHandlerState
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.State
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.createPatchHandler
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.utils.arePhonesSame
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.core_ui.isNotNullOrEmpty
import timber.log.Timber

@Suppress("EXPERIMENTAL_API_USAGE")
class PersonalDataInteractor(
    private val repository: ProfileRepository,
    dispatchers: DispatcherProvider,
    private val profileGlobalFetcher: ProfileGlobalFetcher,
    private val profileTracking: UpdateProfileTracking,
) {

    /**
     * Logs any uncaught exception from coroutines launched in scope, both as a printed stack trace
     * and through Timber, so a failed collector does not crash the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        Timber.e(exception)
    }

    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io + exceptionHandler)

    /**
     * Each callback is registered inside the builder, before init below is called on the handler.
     */
    private val patchHandler = createPatchHandler<ProfileDataCommands, ProfileData>(dispatchers) {
        registerStateHandler(::hasTheSameType)
        registerCancelHandler(::observeProfileData)
        registerErrorHandler(::publishState)
        registerCommandHandler(::reduce)
    }

    init {
        // Both collectors only write debug logs; the UI subscribes separately through the observe
        // methods.
        scope.launch {
            patchHandler.getEventFlow().collectLatest {
                Timber.tag("PatchHandler").d("observeHandlerState - $it")
            }
        }

        scope.launch {
            patchHandler.getStateFlow().collectLatest {
                Timber.tag("PatchHandler").d("observeState - $it")
            }
        }

        // Called after the two logging collectors are launched and after every callback has been
        // registered.
        patchHandler.init()
    }

    /**
     * Setters do no trimming or validation themselves; reduce trims the email, checks formats and
     * recomputes canSave for each command.
     */
    fun setName(value: String) {
        patchHandler.handle(ProfileDataCommands.UpdateName(value))
    }

    fun setLastName(value: String) {
        patchHandler.handle(ProfileDataCommands.UpdateLastName(value))
    }

    fun setEmail(value: String) {
        patchHandler.handle(ProfileDataCommands.UpdateEmail(value))
    }

    fun setPhone(value: String) {
        patchHandler.handle(ProfileDataCommands.UpdatePhone(value))
    }

    fun confirmEmail() {
        patchHandler.handle(ProfileDataCommands.ConfirmEmail)
    }

    fun confirmPhone() {
        patchHandler.handle(ProfileDataCommands.ConfirmPhone)
    }

    /**
     * A null file still becomes Image.Local(null), which never equals a Remote baseline image, so
     * it counts as a change.
     */
    fun setImage(value: File?) {
        patchHandler.handle(ProfileDataCommands.UpdateImage(value))
    }

    /**
     * Bypasses the handler: the refreshed profile reaches the edited state only through the
     * fetcher's flow read in observeProfileData.
     */
    fun loadPersonalData() {
        scope.launch { profileGlobalFetcher.refreshCards() }
    }

    fun retry() {
        patchHandler.push()
    }

    fun cancel() {
        patchHandler.cancel()
    }

    /**
     * Emits SaveDone for every Push modification state the handler reports, except Started and Error.
     */
    fun observeEffects(): Flow<PersonalDataContract.Effects.SaveDone> {
        return patchHandler.getEventFlow()
                .filter {
                    // The is-check smart-casts the event so command and status can be read, so a
                    // Push that has neither just started nor failed produces SaveDone.
                    it is PatchHandlerState.Modification && it.command is BaselineModification.Push &&
                            it.status != PatchHandlerState.Modification.Status.Started &&
                            it.status !is PatchHandlerState.Modification.Status.Error
                }
                .map { PersonalDataContract.Effects.SaveDone }
    }

    fun observeProcessState(): Flow<PersonalDataContract.ProcessState> {
        return patchHandler.getEventFlow()
                .map {
                    Timber.tag("personalDataInteractor").d("handlerState - $it")

                    when (it) {
                        is PatchHandlerState.Modification -> {
                            PersonalDataContract.ProcessState(
                                    isBusy = when (it.command) {
                                        BaselineModification.Push,
                                        BaselineModification.Load -> it.status == PatchHandlerState.Modification.Status.Started
                                        BaselineModification.LoadMore -> false
                                    },
                                    error = (it.status as? PatchHandlerState.Modification.Status.Error)?.throwable
                            )
                        }
                    }
                }
    }

    fun observeState(): Flow<PersonalDataContract.State> {
        return patchHandler.getStateFlow()
                .toState()
                .distinctUntilChanged()
    }

    private fun Flow<ProfileData>.toState(): Flow<PersonalDataContract.State> {
        return map {
            PersonalDataContract.State(
                    name = it.name,
                    lastName = it.lastName,
                    email = it.email,
                    emailState = PersonalDataContract.State.FieldState(
                            isConfirmed = it.emailIsConfirmed,
                            isChanged = it.emailIsChanged,
                            isValid = it.emailIsValid
                    ),
                    phone = it.phone,
                    phoneState = PersonalDataContract.State.FieldState(
                            isConfirmed = it.phoneIsConfirmed,
                            isChanged = it.phoneIsChanged,
                            isValid = it.phoneIsValid
                    ),
                    image = when (val image = it.image) {
                        is ProfileData.Image.Local -> PersonalDataContract.State.Image.Local(image.file)
                        is ProfileData.Image.Remote -> PersonalDataContract.State.Image.Remote(image.url)
                    },
                    canSave = it.canSave
            )
        }
    }

    private fun reduce(
        baseState: ProfileData,
        updatedState: ProfileData,
        command: ProfileDataCommands
    ): ProfileData {
        // baseState is the loaded profile and updatedState the edits so far; every branch copies
        // updatedState, so earlier edits to other fields survive.
        val nextState = when (command) {
            is ProfileDataCommands.UpdateName -> {
                updatedState.copy(name = command.value)
            }
            is ProfileDataCommands.UpdateLastName -> {
                updatedState.copy(lastName = command.value)
            }
            is ProfileDataCommands.UpdateEmail -> {
                updatedState.copy(
                        email = command.value.trim(),
                        emailIsConfirmed = baseState.email == command.value.trim() && baseState.emailIsConfirmed,
                        emailIsValid = isEmailValid(command.value.trim()),
                        emailIsChanged = baseState.email != command.value.trim()
                )
            }
            is ProfileDataCommands.UpdatePhone -> {
                // Equality is decided by arePhonesSame, so a phone formatted differently but
                // judged equal restores the baseline text and confirmation and is forced valid; a
                // different phone is unconfirmed and checked against PHONE_PATTERN untrimmed.
                if (arePhonesDifferent(baseState.phone, command.value)) {
                    updatedState.copy(
                            phone = command.value,
                            phoneIsConfirmed = false,
                            phoneIsChanged = true,
                            phoneIsValid = isPhoneValid(command.value)
                    )
                } else {
                    updatedState.copy(
                            phone = baseState.phone,
                            phoneIsConfirmed = baseState.phoneIsConfirmed,
                            phoneIsChanged = false,
                            phoneIsValid = true
                    )
                }
            }
            is ProfileDataCommands.UpdateImage -> {
                updatedState.copy(image = ProfileData.Image.Local(command.value))
            }
            is ProfileDataCommands.ConfirmEmail -> {
                // Confirmation only sets the flag; it checks neither that the field was changed
                // nor that it is valid.
                updatedState.copy(emailIsConfirmed = true)
            }
            is ProfileDataCommands.ConfirmPhone -> {
                updatedState.copy(phoneIsConfirmed = true)
            }
        }

        // canSave is recomputed after every command against the baseline, never carried over from
        // the previous state.
        return nextState.copy(
                canSave = nextState.hasChanges(baseState)
        )
    }

    private suspend fun publishState(
        baseState: ProfileData?,
        updatedState: ProfileData?,
        command: BaselineModification
    ) {
        // Load and LoadMore only refresh the fetcher; a Push with canSave false, or with no edited
        // state, does nothing.
        if (command == BaselineModification.Load || command == BaselineModification.LoadMore) {
            profileGlobalFetcher.refreshCards()
        } else if (command == BaselineModification.Push && updatedState?.canSave == true) {
            // Name and last name are compared before trimming, so "Ann " against baseline "Ann"
            // counts as changed and is sent as "Ann"; an unchanged field becomes null.
            val name = updatedState.name.takeIf { it != baseState?.name }?.trim()
            val lastName = updatedState.lastName.takeIf { it != baseState?.lastName }?.trim()
            // Email and phone are sent only when changed, confirmed and valid together, otherwise
            // null.
            val email =
                    updatedState.email
                            .takeIf { updatedState.emailIsChanged && updatedState.emailIsConfirmed && updatedState.emailIsValid }
                            ?.trim()
            val phone =
                    updatedState.phone
                            .takeIf { updatedState.phoneIsChanged && updatedState.phoneIsConfirmed && updatedState.phoneIsValid }
                            ?.trim()
            // A Local image with a null file and a Remote image both yield no picture part.
            val file = (updatedState.image as? ProfileData.Image.Local)?.file

            // await suspends until the update completes; if it fails, the exception leaves
            // publishState before the refresh and tracking below.
            repository.updateMe(
                    name = name,
                    lastName = lastName,
                    email = email,
                    phone = phone,
                    imageFile = file?.let { createProfilePicturePart(it) }
            ).await()

            // A profile already cached in the flow would be returned at once, so after refreshing,
            // the first value is dropped to wait for the new one; with no cached profile within
            // 100 ms, the first value is taken. If nothing arrives within 10 seconds, no tracking
            // event is published.
            val hasCurrentProfile = withTimeoutOrNull(100.milliseconds) { profileGlobalFetcher.getProfileFlow().first() } != null
            profileGlobalFetcher.refreshCards()
            withTimeoutOrNull(10.seconds) {
                (if (hasCurrentProfile) profileGlobalFetcher.getProfileFlow().drop(1) else profileGlobalFetcher.getProfileFlow()).first()
            }?.let { profileTracking.publish(UpdatedProfileModel(true, true, true)) }
        }
    }

    /**
     * Changed flags keep their false defaults and phoneIsValid its false default, so a freshly
     * loaded baseline has canSave false; an empty or null picture becomes Remote(null).
     */
    private fun observeProfileData(): Flow<ProfileData> {
        return profileGlobalFetcher.getProfileFlow()
                .map {
                    Timber.tag("observeProfileData").d("profile - $it")

                    ProfileData(
                            name = it.name,
                            lastName = it.lastName,
                            email = it.email,
                            emailIsConfirmed = it.emailConfirm,
                            emailIsValid = isEmailValid(it.email),
                            phone = it.phone,
                            phoneIsConfirmed = it.phoneConfirm,
                            image = ProfileData.Image.Remote(it.picture.takeIf { it.isNotNullOrEmpty() })
                    )
                }
                .onEach {
                    Timber.tag("observeProfileData").d("profile data- $it")
                }
    }

    /**
     * A changed email decides alone: canSave is then just emailIsConfirmed, even if name or phone
     * also changed. Example: new name plus unconfirmed new email gives false. A changed phone
     * decides next; email validity is not checked here.
     */
    private fun ProfileData.hasChanges(baseState: ProfileData): Boolean {
        val hasChanges =
                baseState.name != name ||
                        baseState.lastName != lastName ||
                        baseState.image != image ||
                        phoneIsChanged ||
                        emailIsChanged

        return when {
            emailIsChanged -> emailIsConfirmed
            phoneIsChanged -> phoneIsConfirmed
            else -> hasChanges
        }
    }

    private fun hasTheSameType(prevCommand: ProfileDataCommands, currentCommand: ProfileDataCommands): Boolean {
        // Compares only simple class names, so UpdateName("A") and UpdateName("B") count as the
        // same type.
        return prevCommand.javaClass.simpleName == currentCommand.javaClass.simpleName
    }

    private fun isEmailValid(email: String): Boolean {
        // Uses a full match of Android's EMAIL_ADDRESS pattern; an empty email fails, so a profile
        // without an email loads with emailIsValid false.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun arePhonesDifferent(phoneA: String, phoneB: String): Boolean {
        return !arePhonesSame(phoneA, phoneB)
    }

    private fun isPhoneValid(phone: String): Boolean {
        // The full string must match, so surrounding spaces or other characters make the phone
        // invalid.
        return PHONE_PATTERN?.matcher(phone)?.matches() ?: false
    }

    private sealed class ProfileDataCommands : Patch {
        data class UpdateName(val value: String) : ProfileDataCommands()
        data class UpdateLastName(val value: String) : ProfileDataCommands()
        data class UpdateEmail(val value: String) : ProfileDataCommands()
        data class UpdatePhone(val value: String) : ProfileDataCommands()
        /**
         * Both objects override toString so the debug logs show a readable command name.
         */
        object ConfirmPhone : ProfileDataCommands() {
            override fun toString(): String = "ConfirmPhone"
        }

        object ConfirmEmail : ProfileDataCommands() {
            override fun toString(): String = "ConfirmEmail"
        }

        data class UpdateImage(val value: File?) : ProfileDataCommands()
    }

    /**
     * Fields hold both the values and their flags so reduce can derive each step's canSave from
     * this object and the baseline alone.
     */
    private data class ProfileData(
            val name: String = "",
            val lastName: String = "",
            val email: String = "",
            val emailIsConfirmed: Boolean = false,
            val emailIsValid: Boolean = true,
            val emailIsChanged: Boolean = false,
            val phone: String = "",
            val phoneIsConfirmed: Boolean = false,
            val phoneIsChanged: Boolean = false,
            val phoneIsValid: Boolean = false,
            val image: Image = Image.Remote(null),
            val canSave: Boolean = false
    ) : State {

        /**
         * Local holds a user-picked file that may be null; Remote holds the server picture URL,
         * null when the profile has none.
         */
        sealed class Image {
            data class Local(val file: File?) : Image()

            data class Remote(val url: String?) : Image()
        }
    }

    private companion object {

        /**
         * Matches "+79" followed by exactly nine digits, for example "+79123456789"; forms such as
         * "89123456789" do not match.
         */
        private val PHONE_PATTERN = Pattern.compile("\\+79([0-9]{9})")
    }
}
