/*
 * Wraps the profile-screen server calls and the local logout reset. Most methods return the
 * ApiService reactive stream with subscribeOn set to the IO scheduler, so the request runs off the
 * subscriber's thread. getProfileBff is a suspend call that moves to the IO dispatcher through
 * withContext. getProfileUpdates is passed straight through from profileGlobalFetcher.
 * clearSession is the only method that changes state: it resets the preference storage, the
 * bonus-card policy checks and the injected ProfileGlobal.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal

import io.reactivex.Completable
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import ru.telbevia.app.data.ProfileGlobalFetcher
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.mappers.AppealsMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.data.global.network.model.AppealDetailsDataRequest
import ru.telbevia.app.data.global.network.model.AppealProfileDataRequest
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.data.ProfileBffResponse
import ru.telbevia.domain.models.domain.ProfileGlobal

/**
 * clearSession clears the injected ProfileGlobal instance in place, so any other holder of that
 * same instance sees it emptied as well.
 */
class ProfileRepository(
    private val apiServiceV2: ApiService,

    private val bffApiService: BffApiService,

    /**
     * [SharedPreferenceStorage] для работы с SharedPreferences
     */
    private val prefs: SharedPreferenceStorage,

    /**
     * [SchedulersProvider] для работы с потоками
     */
    private val schedulersProvider: SchedulersProvider,

    private val dispatchers: DispatcherProvider,

    /**
     * [ProfileGlobal] где хранятся данные о пользователе в приложении
     */
    private var profileGlobal: ProfileGlobal,

    /**
     * [BonusCardPolicyChecks] для работы с политикой бонусных карт в приложении
     */
    private val bonusCardPolicyChecks: BonusCardPolicyChecks,

    /**
     * [AppealsMapper] для маппинга обращений в приложении
     */
    private val appealsMapper: AppealsMapper,

    private val profileGlobalFetcher: ProfileGlobalFetcher
) {

    /**
     * subscribeOn only chooses the thread the request is subscribed on, and the caller still
     * decides where results are observed.
     */
    fun confirmPhone(phone: String) = apiServiceV2.confirmPhone(
        phone = phone
    ).subscribeOn(schedulersProvider.getIoScheduler())

    fun confirmPhoneSmsCode(
        smsCode: String,
        phone: String
    ) = apiServiceV2.confirmPhoneSmsCode(
        smsCode = smsCode,
        phone = phone
    ).subscribeOn(schedulersProvider.getIoScheduler())

    /**
     * The request runs on the IO dispatcher.
     */
    suspend fun getProfileBff(): ProfileBffResponse = withContext(dispatchers.io) {
        bffApiService.getProfile()
    }

    fun loadAppealDetails(id: String) = apiServiceV2.loadAppealDetails(
        appealDetailsRequestModel = AppealDetailsDataRequest(id)
    ).subscribeOn(schedulersProvider.getIoScheduler())

    /**
     * Because subscribeOn is applied after map, the appealsMapper conversion runs on whatever
     * thread emits the response, not on the caller's thread.
     */
    fun loadAppeals(profileModel: AppealProfileDataRequest) = apiServiceV2.loadAppeals(
        profileModel
    ).map {
        return@map appealsMapper.mapAppeals(it)
    }.subscribeOn(schedulersProvider.getIoScheduler())

    /**
     * No scheduler is applied here, so the emission thread is whatever observeProfile uses.
     */
    fun getProfileUpdates() = profileGlobalFetcher.observeProfile()

    fun loadWriteUsModel() = apiServiceV2.getWriteUsModel()
        .subscribeOn(schedulersProvider.getIoScheduler())

    /**
     * Runs synchronously on the caller's thread. List preferences get fresh empty ArrayLists, and
     * string fields like favorites and basket become "". Token, phone and testingHost become null,
     * and the logged status is set to the NOT_LOGIN enum value. The bonus-card checks and
     * in-memory profile are reset after the preferences are written.
     */
    fun clearSession() {
        prefs.favoritesList = ArrayList()
        prefs.searchHistoryList = ArrayList()
        prefs.favorites = ""
        prefs.token = null
        prefs.basket = ""
        prefs.isLogged = false
        prefs.userPhone = null
        prefs.userLoggedStatus = UserLoggedEnum.NOT_LOGIN.value
        prefs.testingHost = null
        prefs.isBonusAfterSignShowed = false
        bonusCardPolicyChecks.reset()
        profileGlobal.clear()
    }

    fun rateApp(rating: Int, comment: String): Completable {
        return apiServiceV2.rateApp(
            rating,
            comment
        ).subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * Picks the multipart overload only when an image is supplied. Both calls pass the fields in
     * the order email, name, lastName, phone, which differs from this method's parameter order.
     * Null text fields are forwarded unchanged.
     */
    fun updateMe(
        name: String?,
        lastName: String?,
        email: String?,
        phone: String?,
        imageFile: MultipartBody.Part?
    ) = if (imageFile != null) {
        apiServiceV2.updateMe(
            email,
            name,
            lastName,
            phone,
            imageFile
        ).subscribeOn(schedulersProvider.getIoScheduler())
    } else {
        apiServiceV2.updateMe(email, name, lastName, phone)
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * Every file value is turned into text with toString, so {"doc" to 5} is sent as {"doc" to
     * "5"} and a null value becomes the string "null". city is passed as the cityShop argument.
     */
    fun sendFeedback(
        name: String,
        phone: String,
        email: String,
        comment: String,
        communicationChannel: String,
        city: String,
        shop: String,
        messageSubject: String,
        orderNumber: String?,
        articul: String?,
        files: Map<String, *>
    ) = apiServiceV2.sendFeedback(
        messageSubject = messageSubject,
        cityShop = city,
        shop = shop,
        orderNumber = orderNumber,
        articul = articul,
        name = name,
        phone = phone,
        email = email,
        comment = comment,
        communicationMethod = communicationChannel,
        files = files.mapValues { it.value.toString() }
    ).subscribeOn(schedulersProvider.getIoScheduler())

    /**
     * The upload stream is returned without mapping, subscribed on the IO scheduler like the other
     * calls.
     */
    fun uploadFile(file: MultipartBody.Part) = apiServiceV2.uploadFile(
        file = file
    ).subscribeOn(schedulersProvider.getIoScheduler())

}
