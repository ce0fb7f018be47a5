// Stands in for the outside party-suggestion service the checkout asks for a company's details by its name
// (suggestions/api/4_1/rs/suggest/party), which can't be had: a small table of companies, the customers' own and
// seed.json's `companies`, answered in the service's record shape.
package ru.telbevia.backend

import ru.telbevia.app.data.global.network.model.EntitySuggestionNet
import ru.telbevia.app.data.global.network.model.EntitySuggestionsDetailsNet
import ru.telbevia.app.data.global.network.model.EntitySuggestionsResponseNet

internal class Companies(seed: Seed) {

    private val table = seed.customers.mapNotNull { it.company } + seed.companies

    /** The first [count] companies whose name or INN holds [query]; none for a blank one. */
    fun suggest(query: String?, count: Int): EntitySuggestionsResponseNet {
        val text = query.orEmpty().trim()
        val found = if (text.isEmpty()) emptyList() else table.filter { it.name.contains(text, ignoreCase = true) || it.inn.startsWith(text) }
        return EntitySuggestionsResponseNet(
            found.take(count).map {
                EntitySuggestionNet(
                    EntitySuggestionsDetailsNet(
                        kpp = it.kpp,
                        inn = it.inn,
                        ogrn = it.ogrn,
                        addressDetails = EntitySuggestionsDetailsNet.EntitySuggestionAddressNet(it.address, it.address),
                        nameDetails = EntitySuggestionsDetailsNet.EntitySuggestionNameDetailsNet(it.name),
                    )
                )
            }
        )
    }
}
