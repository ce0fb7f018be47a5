/*
 * Parcelable bundle of one service type with its services, its raw quotes and the quotes in mapped
 * form. All five fields are required, and the nested classes hold plain strings for dates and
 * times.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuotasServiceModel(
    val serviceType: String,
    val services: List<Service>,
    val quoteList: List<Quote>,
    val quoteMappedList: List<QuoteMapped>,
    val serviceTypeCode: String,
) : Parcelable {

    @Parcelize
    data class Service(
        val serviceId: String,
        val serviceSubType: String,
    ) : Parcelable

    /**
     * Raw quote: the service detail with its date and time range, all as strings.
     */
    @Parcelize
    data class Quote(
        val detailService: String,
        val date: String,
        val timeFrom: String,
        val timeTo: String,
    ) : Parcelable

    /**
     * time and the two lists are mutable, and the lists start empty. Changing them affects every
     * holder of the same instance.
     */
    @Parcelize
    data class QuoteMapped(
        val detailService: String,
        val date: String,
        val timeFrom: String,
        val timeTo: String,
        var time: String,
        val formatDate: String,
        val serviceIds: List<String>,
        val times: MutableList<String> = mutableListOf(),
        val quotasList: MutableList<Quote> = mutableListOf(),
    ) : Parcelable
}
