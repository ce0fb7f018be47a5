/*
 * Converts network quota data into QuotasServiceModel values that keep the raw quotes and also a
 * per-date grouped form for display. For each service type, the services and quotes are copied.
 * Every quote then goes through toQuoteMapped, which adds a time-range string and a Russian
 * display date, and entries that share a date are merged. getQuoteDateFormat supplies the display
 * pattern.
 */
package ru.telbevia.app.data.global.mappers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.telbevia.app.App
import ru.telbevia.app.data.global.network.model.quotes.QuotasServiceNetModel
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.domain.models.domain.QuotasServiceModel

class QuotasMapper {

	fun toQuotasServiceModels(quotasServiceNetModel: List<QuotasServiceNetModel>): List<QuotasServiceModel> {
		return quotasServiceNetModel.map { netModel ->
			QuotasServiceModel(
				serviceType = netModel.serviceType,
				services = netModel.serviceList.map { service ->
					QuotasServiceModel.Service(
						serviceId = service.serviceId,
						serviceSubType = service.serviceSubType
					)
				},
				quoteList = netModel.quoteList?.map { quote ->
					QuotasServiceModel.Quote(
						detailService = quote.detailService,
						date = quote.date,
						timeFrom = quote.timeFrom,
						timeTo = quote.timeTo
					)
				} ?: emptyList(),
				// Quotes with the same date are merged into one entry holding all their time ranges
				quoteMappedList = mutableListOf<QuotasServiceModel.QuoteMapped>().apply {
					netModel.quoteList?.forEach { item ->
						toQuoteMapped(item, netModel.serviceList.map { it.serviceId })
							.also {
								// Example: two quotes on one date, with ranges 10:00-12:00 and
								// 14:00-16:00, give one entry whose times are both ranges. A
								// repeated range is not added twice, and the other fields come
								// from the first quote on that date.
								if (this.isNotEmpty()
									&& (this.find { find -> find.date == it.date } != null)
								) {
									this.find { find -> find.date == it.date }
										?.apply { if (!times.contains(it.time)) times.add(it.time) }
								} else {
									this.add(it.apply { times.add(it.time) })
								}
							}
					}
				},
				serviceTypeCode = netModel.serviceTypeCode
			)
		}
	}

	private fun toQuoteMapped(
		quote: QuotasServiceNetModel.Quote,
		serviceIds: List<String>
	): QuotasServiceModel.QuoteMapped {
		// A new parser and formatter are created for every quote. A date string that does not fit
		// yyyy-MM-dd makes parse throw ParseException, which is not caught here.
		val dateFormat = getQuoteDateFormat()
		val localeDate = App.instance.getLocaleOrDefault()
		return QuotasServiceModel.QuoteMapped(
			detailService = quote.detailService,
			date = quote.date,
			timeFrom = quote.timeFrom,
			timeTo = quote.timeTo,
			time = "${quote.timeFrom}-${quote.timeTo}",
			formatDate = dateFormat.format(
				SimpleDateFormat("yyyy-MM-dd", localeDate).parse(quote.date) ?: Date()
			),
			serviceIds = serviceIds
		)
	}


	/**
	 * Gives the day number, the full month name and the short weekday in Russian, whatever the
	 * device locale is.
	 */
	fun getQuoteDateFormat() = SimpleDateFormat("dd MMMM, EE", Locale("ru", "RU"))

}
