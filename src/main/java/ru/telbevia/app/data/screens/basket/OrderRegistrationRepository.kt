package ru.telbevia.app.data.screens.basket

import android.util.Base64
import io.reactivex.Single
import ru.telbevia.app.data.global.mappers.EntitySuggestionsMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.models.EntitySuggestion
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.BaseModel

class OrderRegistrationRepository(
    private val api: ApiService,
    private val schedulers: SchedulersProvider,
    private val entitySuggestionMapper: EntitySuggestionsMapper,
) {

    fun getEntitySuggestions(query: String): Single<List<EntitySuggestion>> {
        return api.getEntitySuggestions(query).map {
            entitySuggestionMapper.mapSuggestions(it)
        }.subscribeOn(schedulers.getIoScheduler())
    }

    fun createGooglePaymentRequest(orderId: Long, token: String): Single<BaseModel> {
        // The Google token is UTF-8 bytes Base64-encoded with NO_WRAP, so the text has no line
        // breaks.
        val tokenBase64 = Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)

        return api.googlePaymentRequest(orderId, tokenBase64).subscribeOn(schedulers.getIoScheduler())
    }

    fun createSamsungPaymentRequest(orderId: Long, token: String): Single<BaseModel> {

        // The Samsung token is sent as given, without Base64 encoding.
        return api.samsungPaymentRequest(orderId, token).subscribeOn(schedulers.getIoScheduler())
    }
}
