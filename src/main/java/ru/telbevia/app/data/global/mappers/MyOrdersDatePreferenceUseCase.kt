/*
 * Turns service date strings from order responses into date-only DateOrder values. For services of
 * an order detail, it also decides whether to show the server's date and time or a pair saved in
 * preferenceStorage.orderDates. Date mapping parses with parseDateTime, drops the time part and
 * builds the result through parseDateOrder and buildDateOrder. The resolver methods prefer a saved
 * value that differs from the server value, and remove the saved entry once the server's date and
 * time both match it. MyOrdersMapper calls each date resolver before the matching time resolver,
 * so a removal made by the first call is seen by the second.
 */
package ru.telbevia.app.data.global.mappers

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale

import ru.telbevia.app.data.global.network.model.orders.DateOrder
import ru.telbevia.app.data.global.network.model.orders.MyOrdersResponse
import ru.telbevia.app.data.global.network.model.orders.MyOrdersShortResponse
import ru.telbevia.app.data.global.network.model.orders.OrderDetailResponse
import ru.telbevia.app.presentation.utills.extension.parseDateTime
import ru.telbevia.domain.models.data.ServiceQuotasModel
import ru.telbevia.localstorage_api.PreferenceStorage

class MyOrdersDatePreferenceUseCase(
    private val preferenceStorage: PreferenceStorage
) {

    /**
     * Builds a date-only DateOrder in which hour and minute stay empty and the month is the
     * Russian-locale name in the given style. dayOfMonth has no leading zero while raw uses the
     * dd.MM.yyyy form, so day 5 gives "5" in one and "05" in the other.
     */
    private fun buildDateOrder(date: LocalDate, textStyle: TextStyle): DateOrder {
        val orderDay = date.dayOfMonth.toString()
        val orderMonth = date.month.getDisplayName(textStyle, Locale("ru", "RU")) ?: ""
        var orderDate = ""
        val orderYear = date.year.toString()
        // Any exception from creating or applying the formatter is swallowed, so raw stays empty
        // while the other fields are still filled.
        try {
            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
            val formattedDate: String = date.format(formatter)
            orderDate = formattedDate
        } catch (e: Exception) {
            // keep an empty date when formatting fails
        }
        // The Date is midnight of that day in the device's default time zone.
        val mills = Date.from(
            date.atStartOfDay(ZoneId.systemDefault()).toInstant()
        )
        return DateOrder(
            dayOfMonth = orderDay,
            mouth = orderMonth,
            year = orderYear,
            hour = "",
            minute = "",
            raw = orderDate,
            date = mills
        )
    }

    /**
     * Returns null when parseDateTime returns null, so a string it cannot read produces no
     * DateOrder instead of an error.
     */
    private fun parseDateOrder(serviceDate: String, textStyle: TextStyle): DateOrder? {
        val localDate = serviceDate.parseDateTime()?.toLocalDate()
        return if (localDate != null) {
            buildDateOrder(localDate, textStyle)
        } else null
    }

    /**
     * Uses full month names; a null serviceDate returns null before any parsing.
     */
    fun mapOrderDate(order: MyOrdersResponse.Order): DateOrder? {
        val serviceDate = order.serviceDate ?: return null

        return parseDateOrder(serviceDate, TextStyle.FULL)
    }

    /**
     * Same rule as mapOrderDate, applied to an order of the short list response.
     */
    fun mapShortOrderDate(order: MyOrdersShortResponse.Order): DateOrder? {
        val serviceDate = order.serviceDate ?: return null

        return parseDateOrder(serviceDate, TextStyle.FULL)
    }

    fun mapServiceDate(service: OrderDetailResponse.Service): DateOrder? {
        val serviceDate = service.serviceDate

        // The server date is used when no entry is saved for this orderUID or when the saved date
        // equals it; otherwise the saved date is parsed and returned. For example, with server
        // date A and saved date B the result is B, and with saved date A it is A.
        if (serviceDate == preferenceStorage.orderDates[service.orderUID]?.serviceDate
            || preferenceStorage.orderDates[service.orderUID] == null
        ) {
            // The entry is removed only when the saved time matches as well, meaning the server
            // now holds both saved values. A matching date with a different time keeps the entry,
            // so resolveServiceTime can still return the saved time. With no entry saved, the
            // comparison is against null and remove has nothing to drop.
            if (service.serviceTime == preferenceStorage.orderDates[service.orderUID]?.serviceTime) {
                // apply changes the map read from the property, and that same map is then assigned
                // back through orderDates.
                preferenceStorage.orderDates = (
                    preferenceStorage.orderDates.apply {
                        remove(service.orderUID)
                    }
                )
            }
            return if (serviceDate != null) {
                parseDateOrder(serviceDate, TextStyle.SHORT)
            } else null
        } else {
            val savedServiceDate = preferenceStorage.orderDates[service.orderUID]?.serviceDate
            return if (savedServiceDate != null) {
                parseDateOrder(savedServiceDate, TextStyle.SHORT)
            } else null
        }
    }

    fun getOrderServiceTime(order: MyOrdersResponse.Order): String? {
        return order.serviceTime
    }

    fun resolveServiceTime(service: OrderDetailResponse.Service): String? {
        // Mirrors mapServiceDate with date and time swapped: it returns the server time unless an
        // entry exists whose time differs. When mapServiceDate has already removed the entry for
        // this service, the lookup is null and the server time is returned.
        if (service.serviceTime == preferenceStorage
                .orderDates[service.orderUID]?.serviceTime
            || preferenceStorage
                .orderDates[service.orderUID] == null
        ) {
            if (service.serviceDate == preferenceStorage
                    .orderDates[service.orderUID]?.serviceDate
            ) {
                preferenceStorage.orderDates = (
                    preferenceStorage.orderDates.apply {
                        remove(service.orderUID)
                    }
                )
            }
            return service.serviceTime
        } else {
            return preferenceStorage
                .orderDates[service.orderUID]?.serviceTime
        }
    }

    /**
     * Takes the first service of the given orderType and resolves its date against the entry saved
     * under that service's serviceItemId, not under orderUID as the per-service methods do. A
     * saved non-null date that differs from the server's is returned as a raw string, without
     * parsing.
     */
    fun resolveServiceDateByType(
        orderType: String?,
        listServicesForAll: List<OrderDetailResponse.Service>?
    ): String? {
        val id = listServicesForAll?.find {
            it.orderType == orderType
        }?.serviceItemId

        val serviceDate = listServicesForAll?.find {
            it.orderType == orderType
        }?.serviceDate

        val savedServiceDate = preferenceStorage.orderDates[id]?.serviceDate
        if (serviceDate != savedServiceDate
            && savedServiceDate != null
        ) return savedServiceDate

        // Reached only when no date is saved or the saved date equals the server date. The entry
        // is then dropped if the saved time matches too.
        if (listServicesForAll?.find {
                it.orderType == orderType
            }?.serviceTime ==
            preferenceStorage.orderDates[id]?.serviceTime
        ) {
            preferenceStorage.orderDates = (
                preferenceStorage.orderDates.apply {
                    remove(id)
                }
            )
        }
        return serviceDate
    }

    /**
     * Follows the same rules as resolveServiceDateByType with date and time swapped.
     * MyOrdersMapper calls it after the date variant, so an entry removed there makes this method
     * return the server time.
     */
    fun resolveServiceTimeByType(
        orderType: String?,
        listServicesForAll: List<OrderDetailResponse.Service>?
    ): String? {
        val id = listServicesForAll?.find {
            it.orderType == orderType
        }?.serviceItemId

        val serviceTime = listServicesForAll?.find {
            it.orderType == orderType
        }?.serviceTime

        val savedServiceTime = preferenceStorage.orderDates[id]?.serviceTime
        if (serviceTime
            != savedServiceTime
            && savedServiceTime != null
        ) return savedServiceTime

        if (listServicesForAll?.find {
                it.orderType == orderType
            }?.serviceDate ==
            preferenceStorage.orderDates[id]?.serviceDate
        ) {
            preferenceStorage.orderDates = (
                preferenceStorage.orderDates.apply {
                    remove(id)
                }
            )
        }
        return serviceTime
    }

}
