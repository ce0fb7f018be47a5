/*
 * Converts the services response into ServicesModel by copying a four-level tree field for field:
 * delivery types hold service types, service types hold services, and services hold products. Each
 * level is mapped with map, so list sizes and order are kept as received. The sort fields are
 * copied, not applied, and sessid passes through unchanged. No filtering or defaulting happens at
 * any level.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ordersv2.services.DeliveryTypeResponse
import ru.telbevia.app.data.global.network.model.ordersv2.services.ServicesResponse
import ru.telbevia.domain.models.domain.DeliveryTypeModel
import ru.telbevia.domain.models.domain.ServicesModel

/**
 * Holds no state, so one instance can convert any number of responses.
 */
class ServicesResponseMapper {

    /**
     * Each nested list and qtyByCustomerLimits are read with plain property access, with no null
     * handling in this method. An empty list at any level becomes an empty list in the model.
     */
    fun toModel(response: ServicesResponse): ServicesModel {
        // Example: one delivery type holding two service types with three services each yields a
        // model with the same one, two and three shape in the same order. Every service gets a new
        // QtyByCustomerLimits with its minimum and maximum copied.
        return ServicesModel(
            delivery = ServicesModel.Delivery(
                deliveryTypeList = response.delivery.deliveryTypeList.map { deliveryType: DeliveryTypeResponse ->
                    DeliveryTypeModel(
                        deliveryTypeId = deliveryType.deliveryTypeId,
                        deliveryTypeIsDefault = deliveryType.deliveryTypeIsDefault,
                        deliveryTypeName = deliveryType.deliveryTypeName,
                        deliveryTypeRemarkInfo = deliveryType.deliveryTypeRemarkInfo,
                        deliveryTypeRemarkWarning = deliveryType.deliveryTypeRemarkWarning,
                        serviceTypeList = deliveryType.serviceTypeList.map { serviceType ->
                            DeliveryTypeModel.ServiceType(
                                serviceList = serviceType.serviceList.map { service ->
                                    DeliveryTypeModel.ServiceType.Service(
                                        hideProducts = service.hideProducts,
                                        includeDiscount = service.includeDiscount,
                                        isActive = service.isActive,
                                        isDelivery = service.isDelivery,
                                        isMandatory = service.isMandatory,
                                        priceOverall = service.priceOverall,
                                        productList = service.productList.map { product ->
                                            DeliveryTypeModel.ServiceType.Service.Product(
                                                isActive = product.isActive,
                                                productId = product.productId,
                                                productType = product.productType,
                                                qty = product.qty
                                            )
                                        },
                                        qtyByCustomer = service.qtyByCustomer,
                                        qtyByCustomerLimits = DeliveryTypeModel.ServiceType.Service.QtyByCustomerLimits(
                                            qtyByCustomerMax = service.qtyByCustomerLimits.qtyByCustomerMax,
                                            qtyByCustomerMin = service.qtyByCustomerLimits.qtyByCustomerMin
                                        ),
                                        qtyOverall = service.qtyOverall,
                                        serviceId = service.serviceId,
                                        serviceName = service.serviceName,
                                        serviceRemarkInfo = service.serviceRemarkInfo,
                                        serviceRemarkWarning = service.serviceRemarkWarning,
                                        serviceSubTypeId = service.serviceSubTypeId,
                                        serviceSubTypeName = service.serviceSubTypeName,
                                        sort = service.sort
                                    )
                                },
                                serviceTypeId = serviceType.serviceTypeId,
                                serviceTypeName = serviceType.serviceTypeName,
                                sort = serviceType.sort
                            )
                        },
                        sort = deliveryType.sort
                    )
                }
            ),
            sessid = response.sessid
        )
    }

}
