/*
 * Converts delivery services between the order screen's UI model and the request model.
 * mapToServices flattens the first delivery type's service types into UI services.
 * mapToServiceTypeRequest regroups the checked services by service type id.
 */
package ru.telbevia.app.data.mappers

import ru.telbevia.app.data.global.network.model.ordersv2.services.ServicesRequest
import ru.telbevia.domain.models.domain.DeliveryTypeModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

object ServiceMapper {
    fun mapToServiceTypeRequest(propsServices: List<OrderRegistrationUiModel.Service>): List<ServicesRequest.ServiceTypeRequest> {
        // Only checked services are sent. A checked service whose serviceTypeId is null throws
        // from the !! operator.
        return propsServices.filter { it.checked }.groupBy(
            keySelector = { it.serviceTypeId!! },
            valueTransform = {
                ServicesRequest.ServiceTypeRequest.Service(
                    productList = it.relatedItems.map { product ->
                        ServicesRequest.ServiceTypeRequest.Service.ServiceTypeProduct(
                            product
                        )
                    },
                    qty = it.quantity,
                    serviceId = it.extId,
                )
            }
        ).map {
            ServicesRequest.ServiceTypeRequest(
                serviceList = it.value.sortedBy { it.serviceId },
                serviceTypeId = it.key
            )
        }
    }

    fun mapToServices(services: List<DeliveryTypeModel>): List<OrderRegistrationUiModel.Service>? {
        // Only the first delivery type is read, so an empty list or a null serviceTypeList returns
        // null. Delivery services keep all product ids, while others keep only active products.
        // Only delivery services carry the deliveryTypeId.
        return services.firstOrNull()?.serviceTypeList?.flatMap { serviceType ->
            serviceType.serviceList.map { service ->
                OrderRegistrationUiModel.Service(
                    checked = service.isActive,
                    delivery = service.isDelivery,
                    extId = service.serviceId,
                    name = service.serviceName,
                    price = service.priceOverall,
                    quantity = service.qtyOverall,
                    relatedItems = if (service.isDelivery) service.productList.map { it.productId } else service.productList.filter { it.isActive }
                        .map { it.productId },
                    serviceTypeId = serviceType.serviceTypeId,
                    deliveryTypeId = if (service.isDelivery) services.firstOrNull()?.deliveryTypeId?.toInt() else null
                )
            }
        }
    }
}
