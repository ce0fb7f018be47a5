/*
 * Wraps one SelectedShop under the JSON key selected_shop, for Jackson to read and write.
 */
package ru.telbevia.domain.models.data.pickup

import com.fasterxml.jackson.annotation.JsonProperty

data class PickupRequestModel(
    @JsonProperty("selected_shop")
    @get:JsonProperty("selected_shop")
    val selectedShop: SelectedShop
)
