/*
 * Converts Yandex MapKit search results and suggestions into the app's address models. mapResponse
 * drops entries that lack an object, a non-blank name or a point. It then fills AddressNew from
 * toponym metadata, picking the first or last component of each kind.
 */
package ru.telbevia.app.data.screens.basket

import com.yandex.mapkit.search.Address
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.ToponymObjectMetadata
import ru.telbevia.app.data.global.network.model.AddressSuggestItem
import ru.telbevia.domain.models.domain.AddressNew

object YandexMapkitAddressMapper {

    private fun List<Address.Component>.findComponentForward(kind: Address.Component.Kind): String? =
        firstOrNull { it.kinds.contains(kind) }?.name

    /**
     * This lookup is used only for region. With components [PROVINCE "A", PROVINCE "B"], region is
     * "B", whereas a forward search would give "A".
     */
    private fun List<Address.Component>.findComponentBackward(kind: Address.Component.Kind): String? =
        findLast { it.kinds.contains(kind) }?.name

    fun mapResponse(response: Response): List<AddressNew> {
        return response.collection.children.mapNotNull { item ->
            val geoObject = item.obj ?: return@mapNotNull null
            val name = geoObject.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val metadata = geoObject.metadataContainer
                .getItem(ToponymObjectMetadata::class.java)

            // The first geometry entry that has a point supplies the coordinates, so results with
            // only non-point geometry are skipped.
            val point = geoObject.geometry.firstNotNullOfOrNull { it.point } ?: return@mapNotNull null

            // Without metadata, every component field becomes null. fullAddress then falls back to
            // descriptionText and name, with blanks dropped and the rest joined by a comma: "A"
            // and "B" give "A, B".
            val components: List<Address.Component> = metadata?.address?.components ?: emptyList()

            // Positional arguments 7-14 are always passed with fixed empty/false values
            AddressNew(
                id = null,
                coordinates = AddressNew.Coordinates(
                    latitude = point.latitude,
                    longitude = point.longitude
                ),
                fullAddress = metadata?.address?.formattedAddress?.takeIf { it.isNotBlank() }
                    ?: listOfNotNull(geoObject.descriptionText, name)
                        .filter { it.isNotBlank() }
                        .joinToString(", "),
                apartment = components.findComponentForward(Address.Component.Kind.APARTMENT),
                house = components.findComponentForward(Address.Component.Kind.HOUSE),
                door = components.findComponentForward(Address.Component.Kind.ENTRANCE),
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                postalCode = metadata?.address?.postalCode,
                countryCode = metadata?.address?.countryCode,
                country = components.findComponentForward(Address.Component.Kind.COUNTRY),
                region = components.findComponentBackward(Address.Component.Kind.PROVINCE),
                area = components.findComponentForward(Address.Component.Kind.AREA),
                city = components.findComponentForward(Address.Component.Kind.LOCALITY),
                street = components.findComponentForward(Address.Component.Kind.STREET)
            )
        }
    }

    fun mapSuggestItems(items: List<SuggestItem>): List<AddressSuggestItem> {
        // Order and count are kept, and a null subtitle gives a null subTitle.
        return items.map { item ->
            AddressSuggestItem(
                displayText = item.displayText,
                title = item.title.text,
                subTitle = item.subtitle?.text
            )
        }
    }
}
