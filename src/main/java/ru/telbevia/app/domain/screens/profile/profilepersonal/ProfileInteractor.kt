/*
 * Sits between the profile screens and ProfileRepository. Each call is forwarded to the
 * repository, and any Single or Completable result is moved to the main scheduler with observeOn,
 * so subscribers get results on that thread while the upstream work runs wherever the repository
 * schedules it. Profile updates come straight from the repository as flows, and login state is
 * read from preferences. Logout clears the session and then shuts down notifications, session
 * tracking and the analytics user status.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal

import ru.telbevia.domain.models.data.BaseResponse
import ru.telbevia.domain.models.data.WriteUsNetModel
import ru.telbevia.domain.models.domain.AppealModel
import io.reactivex.Completable
import io.reactivex.Single
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

import okhttp3.MultipartBody

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.network.model.AppealProfileDataRequest
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.utills.SessionTracker

class ProfileInteractor(
    private val repository: ProfileRepository,
    private val schedulersProvider: SchedulersProvider,
    private val prefs: SharedPreferenceStorage,
    private val notificationInteractor: NotificationInteractor,
    private val sessionTracker: SessionTracker,
    private val analytics: Analytics
) {

    fun sendSmsCode(phone: String): Single<*> {
        return repository.confirmPhone(phone).observeOn(schedulersProvider.getMainScheduler())
    }

    fun confirmSmsCode(smsCode: String, phone: String): Single<*> {
        return repository.confirmPhoneSmsCode(smsCode, phone).observeOn(schedulersProvider.getMainScheduler())
    }

    fun loadAppeal(id: String): Single<AppealDetailsResponseNet> {
        return repository.loadAppealDetails(id).observeOn(schedulersProvider.getMainScheduler())
    }

    /**
     * Passes the profile request to repository.loadAppeals and emits the appeal list that call
     * returns.
     */
    fun saveProfile(profileModel: AppealProfileDataRequest): Single<List<AppealModel>> {
        return repository.loadAppeals(profileModel).observeOn(schedulersProvider.getMainScheduler())
    }

    fun observeProfile(): SharedFlow<*> {
        return repository.getProfileUpdates()
    }

    /**
     * Returns the same repository stream as observeProfile, but typed as a flow of nullable
     * errors.
     */
    fun loadProfile(): Flow<Throwable?> = repository.getProfileUpdates()

    fun isLoggedIn(): Boolean = prefs.isLogged

    fun fetchProfile(): Single<WriteUsNetModel> {
        return repository.loadWriteUsModel().observeOn(schedulersProvider.getMainScheduler())
    }

    /**
     * Clears the stored session, then stops notifications, records the session end and updates the
     * analytics user status, all synchronously on the caller's thread.
     */
    fun logout() {
        repository.clearSession()
        notificationInteractor.stop()
        sessionTracker.trackSessionEnd()
        analytics.updateUserStatus(0, true)
    }

    fun sendRating(rating: Int, comment: String): Completable {
        return repository.rateApp(rating, comment).observeOn(schedulersProvider.getMainScheduler())
    }

    fun sendFeedback(
        name: String,
        phone: String,
        email: String,
        comment: String,
        communicationChannel: String,
        messageSubject: String,
        city: String,
        shop: String,
        orderNumber: String?,
        articul: String?,
        files: Map<String, * >
    ): Single<BaseResponse> {
        // The arguments are passed by position in a different order from the parameters:
        // messageSubject moves after city and shop to match the repository signature.
        return repository.sendFeedback(
            name,
            phone,
            email,
            comment,
            communicationChannel,
            city,
            shop,
            messageSubject,
            orderNumber,
            articul,
            files
        ).observeOn(schedulersProvider.getMainScheduler())
    }

    /**
     * Uploads an already built multipart part, such as one from createProfilePicturePart, and
     * emits the repository's map of string keys to integer values.
     */
    fun uploadAvatar(file: MultipartBody.Part): Single<HashMap<String, Int>> {
        return repository.uploadFile(file).observeOn(schedulersProvider.getMainScheduler())
    }
}
