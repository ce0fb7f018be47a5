/*
 * Turns map search results into app models. Suggest items become display text, title and subtitle.
 * A geocoder reply becomes at most one AddressNew, built only from its first feature member.
 * Coordinates come from the space-separated position string. House and entrance are picked from
 * the address components by kind and stripped to digits and dots.
 */
package ru.telbevia.app.data.mappers

import com.yandex.mapkit.search.SuggestItem
import ru.telbevia.app.App
import ru.telbevia.app.data.global.network.model.AddressSuggestItem
import ru.telbevia.app.data.global.network.model.MapKitAddressNetModel
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.domain.models.domain.AddressNew

object MapKitSearchResultsMapper {

    fun mapSuggestItems(items: List<SuggestItem>): List<AddressSuggestItem> =
        items.map { item ->
            AddressSuggestItem(
                displayText = item.displayText,
                title = item.title.text,
                subTitle = item.subtitle?.run {
                    // The subtitle text is read again from item, so a null subtitle gives a null
                    // subTitle.
                    item.subtitle?.text
                }
            )
        }

    fun mapToAddressNew(model: MapKitAddressNetModel): List<AddressNew> {

        val featureMember = model.response.geoObjectCollection.featureMember.getOrNull(0)
        // With no feature member or no geo object, the result is an empty list rather than null.
        val geoObject = featureMember?.geoObject ?: return emptyList()


        val point = geoObject.point
        // Position is "longitude latitude"
        val coordinates = AddressNew.Coordinates(
            latitude = point.pos?.split(" ")?.lastOrNull()?.toDouble() ?: 0.0,
            longitude = point.pos?.split(" ")?.firstOrNull()?.toDouble() ?: 0.0
        )
        val geocoderMetaData = geoObject.metaDataProperty.geocoderMetaData
        val address = geocoderMetaData.address
        // A missing address gives an empty formatted string rather than null.
        val formattedAddress = address?.formatted ?: ""
        val house = getComponentDigits(address?.components, AddressComponentType.HOUSE)
        val entrance = getComponentDigits(address?.components, AddressComponentType.ENTRANCE)

        val addressDto = AddressNew(
            null,
            coordinates,
            formattedAddress,
            null,
            house,
            entrance,
            null,
            null,
            false,
            false,
            false,
            false,
            null,
            false
        )

        // When a geo object exists, the list always holds exactly one address.
        return listOf(addressDto)
    }

    private fun getComponentDigits(
        components: List<MapKitAddressNetModel.Response.GeoObjectCollection.FeatureMember.GeoObject.MetaDataProperty.GeocoderMetaData.AddressYandex.Component>?,
        type: AddressComponentType
    ): String? {
        return components?.firstOrNull {
            // Kind is compared with the enum name lowercased in the app locale, so HOUSE matches
            // the kind "house".
            it.kind == type.name.lowercase(App.instance.getLocaleOrDefault())
        }?.let {
            // Every character except digits and dots is removed, so a name "12/1" becomes "121".
            it.name.replace(Regex("[^\\d.]"), "")
        }

    }

    private enum class AddressComponentType {
        LOCALITY,
        HOUSE,
        COUNTRY,
        ENTRANCE
    }
}
