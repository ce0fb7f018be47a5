/*
 * Wraps two location API calls as Rx Singles subscribed on the provider's IO scheduler; searching
 * returns raw models, while changing the location maps the reply through ChangeOrderMapper.
 */
package ru.telbevia.app.data.screens.shoplocation

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import ru.telbevia.app.data.global.mappers.ChangeOrderMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.ChangeOrderModel

class ShopLocationRepository(private val api: ApiService,
                             private val schedulers: SchedulersProvider,
                             private val bonusCardPolicyChecks: BonusCardPolicyChecks,
                             private val changeOrderMapper: ChangeOrderMapper) {

    /**
     * All three arguments pass to the API unchanged, null coordinates included; rxSingle is cold,
     * so every subscription makes a fresh call.
     */
    fun getLocation(type: String, query: String, coordinates: String?): Single<List<ShopLocationModel>> =
        rxSingle { api.getLocation(type, query, coordinates) }
        .subscribeOn(schedulers.getIoScheduler())

    /**
     * Sends 1 when getBonusCardChecked is true, else 0, and reads the flag only once the Single is
     * subscribed.
     */
    fun setLocation(locationId: String): Single<ChangeOrderModel> =
        rxSingle { api.changeLocation(locationId, if (bonusCardPolicyChecks.getBonusCardChecked) 1 else 0) }
        .map { changeOrderMapper.toChangeOrderModel(it) }
        .subscribeOn(schedulers.getIoScheduler())
}
