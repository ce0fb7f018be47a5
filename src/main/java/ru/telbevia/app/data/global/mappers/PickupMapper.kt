/*
 * Turns pickup-point data into domain Pickup objects, and turns a chosen point into the
 * PickupRequestModel that wraps a SelectedShop. Network shops go through toPickup or toPickupList,
 * and the private toPaymentType resolves their payment-type strings. A point reaches a request in
 * one of two ways: as a Pickup picked from the list, or as point-detail data together with a
 * storage period and a delivery time. The class holds no state, so its methods can be called in
 * any order.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.PickupNetModel
import ru.telbevia.app.data.global.network.model.servicevgh.PointDetailResponse
import ru.telbevia.domain.models.data.pickup.PickupRequestModel
import ru.telbevia.domain.models.data.pickup.SelectedShop
import ru.telbevia.domain.models.domain.PaymentTypesForAddress
import ru.telbevia.domain.models.domain.Pickup

class PickupMapper {
	fun toPickupList(shops: List<PickupNetModel>): List<Pickup> {
		// The capacity is set to the input size because exactly one Pickup is added per shop, so
		// the output keeps the input's count and order.
		val transferList = ArrayList<Pickup>(shops.size)

		// Each element is built with the same field mapping as toPickup.
		shops.forEach {
			transferList.add(
				Pickup(
					id = it.id,
					name = it.name,
					address = it.address,
					price = it.price,
					schedulers = it.schedule,
					location = Pickup.Location(it.location.latitude, it.location.longitude),
					moreDetails = Pickup.MoreDetails(
						phone = it.moreDetails?.phone,
						description = it.moreDetails?.description,
						picture = it.moreDetails?.picture,
						paymentTypes = it.moreDetails?.paymentTypes?.map { type -> toPaymentType(type) } ?: emptyList()
					),
					xmlId = it.xmlId,
					link = it.link,
					subway = it.subway ?: emptyList(),
					mark = it.mark,
					deliveryTime = it.deliveryTime,
					moveTime = it.moveTime
				)
			)
		}

		return transferList
	}

	fun toPickup(shop: PickupNetModel): Pickup {
		// moreDetails is always created. When the network model has none, its phone, description
		// and picture are null and paymentTypes is empty. A null subway list becomes an empty
		// list.
		return Pickup(
			id = shop.id,
			name = shop.name,
			address = shop.address,
			price = shop.price,
			schedulers = shop.schedule,
			location = Pickup.Location(shop.location.latitude, shop.location.longitude),
			moreDetails = Pickup.MoreDetails(
				phone = shop.moreDetails?.phone,
				description = shop.moreDetails?.description,
				picture = shop.moreDetails?.picture,
				paymentTypes = shop.moreDetails?.paymentTypes?.map { type -> toPaymentType(type) } ?: emptyList()
			),
			xmlId = shop.xmlId,
			link = shop.link,
			subway = shop.subway ?: emptyList(),
			mark = shop.mark,
			deliveryTime = shop.deliveryTime,
			moveTime = shop.moveTime
		)
	}

	/**
	 * map is always [latitude, longitude] in that order, and
	 * storagePeriod is always null for a shop chosen from the list.
	 */
	fun toSelectedPickupRequest(shop: Pickup): PickupRequestModel {
		return PickupRequestModel(
			SelectedShop(
				id = shop.id,
				name = shop.name,
				address = shop.address,
				map = listOf(shop.location.latitude.toDouble(), shop.location.longitude.toDouble()),
				mark = shop.mark,
				description = shop.moreDetails?.description,
				phone = shop.moreDetails?.phone,
				xmlId = shop.xmlId,
				link = shop.link,
				subway = shop.subway,
				schedule = shop.schedulers,
				deliveryTime = shop.deliveryTime,
				moveTime = shop.moveTime,
				storagePeriod = null
			)
		)
	}

	fun toPickupRequest(
			point: PointDetailResponse.Data,
			storagePeriod: String?,
			deliveryTime: String?
	): PickupRequestModel {
		// For a detail point, operatorId fills mark, and description, xmlId, link and moveTime are
		// null. A missing metroStation gives a one-element subway list holding an empty string,
		// not an empty list.
		return PickupRequestModel(
			SelectedShop(
				id = point.pointId,
				name = point.nameInternalFull,
				address = point.addressFull,
				map = listOf(point.latitude, point.longitude),
				mark = point.operatorId,
				description = null,
				phone = point.phone,
				xmlId = null,
				link = null,
				subway = listOf(point.metroStation ?: ""),
				schedule = point.schedule,
				deliveryTime = deliveryTime,
				moveTime = null,
				storagePeriod = storagePeriod
			)
		)
	}

	/**
	 * Compares the raw string with each listed type's own type value in turn. Any string that
	 * matches none of the six falls back to Cash.
	 */
	private fun toPaymentType(type: String): PaymentTypesForAddress {
		return when (type) {
			PaymentTypesForAddress.SberPay.type -> PaymentTypesForAddress.SberPay
			PaymentTypesForAddress.BankCard.type -> PaymentTypesForAddress.BankCard
			PaymentTypesForAddress.Cashless.type -> PaymentTypesForAddress.Cashless
			PaymentTypesForAddress.GooglePay.type -> PaymentTypesForAddress.GooglePay
			PaymentTypesForAddress.SamsungPay.type -> PaymentTypesForAddress.SamsungPay
			PaymentTypesForAddress.Credit.type -> PaymentTypesForAddress.Credit
			else -> PaymentTypesForAddress.Cash
		}
	}
}
