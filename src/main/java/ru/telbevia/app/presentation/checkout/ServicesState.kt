/*
 * Holds one immutable snapshot of the checkout services screen: error texts paired with visibility
 * flags, delivery and service quota dates with change flags, loading and price values, maps of
 * delivery and goods services, and the selected delivery and pickup point.
 */
package ru.telbevia.app.presentation.checkout

import java.util.HashMap
import ru.telbevia.domain.models.data.SelectedPvz

/**
 * Being a data class, updates are made with copy(); servicesType is the only parameter with a
 * default (null), so every other value must be passed. The star-projected maps only let readers
 * take their keys and values as Any?.
 */
data class ServicesState(
    val deliveryId: String?,

    val isDeliveryQuotasVisible : Boolean,
    val deliveryQuotasErrorText : String,
    val isDeliveryQuotasErrorVisible : Boolean,
    val deliveryTopErrorText : String,
    val isDeliveryTopErrorVisible : Boolean,
    val deliveryBottomErrorText : String,
    val isDeliveryBottomErrorVisible : Boolean,

    val deliveryDateQuota: String?,
    val isDeliveryQuoteChanged: Boolean,
    val serviceDateQuota: String?,
    val isServiceQuoteChanged: Boolean,

    val quotasRequired: Boolean,
    val isServicesLoading: Boolean,
    val deliveryPrice: String,

    val isAssemblyQuotasErrorVisible : Boolean,
    val assemblyQuotasErrorText : String,
    val isServiceBottomErrorVisible : Boolean,
    val serviceBottomErrorText : String,
    val isServiceRootErrorVisible : Boolean,
    val serviceRootErrorText : String,

    val hashOfDeliveryServices: HashMap<*, *>,
    val hashOfGoodsServices: HashMap<*, *>,

    val whichDeliverySelected: String?,
    val selectedPvz: SelectedPvz?,

    val abAddService: String?,

    val servicesType: String? = null

)
