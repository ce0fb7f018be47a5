/*
 * Turns entity suggestion responses into flat EntitySuggestion records by lifting inn, kpp, ogrn,
 * both address fields and fullName out of the nested entity, address and name details.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.EntitySuggestionsResponseNet
import ru.telbevia.app.domain.global.models.EntitySuggestion

class EntitySuggestionsMapper {

    // region Global
    fun mapSuggestions(
        model: EntitySuggestionsResponseNet
    ): List<EntitySuggestion> = model.suggestions.map { suggestion ->
        EntitySuggestion(
            inn = suggestion.entityDetails.inn,
            kpp = suggestion.entityDetails.kpp,
            ogrn = suggestion.entityDetails.ogrn,
            address = suggestion.entityDetails.addressDetails.address,
            unrestrictedAddress = suggestion.entityDetails.addressDetails.unrestrictedAddress,
            fullName = suggestion.entityDetails.nameDetails.fullName
        )
    }
    // endregion
}
