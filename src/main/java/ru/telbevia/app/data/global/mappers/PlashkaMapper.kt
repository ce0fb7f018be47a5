/*
 * Builds a domain Plashka from its network model, copying the title and mapping each service.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Plashka

class PlashkaMapper {
    fun toPlashka(plashkaNetModelDouble: ProductNetModel.PlashkaNetModelDouble) =
        Plashka(
            title = plashkaNetModelDouble.title,
            services = plashkaNetModelDouble.services.map {
                // Positional arguments: name, link, code, icon must stay in the constructor's
                // order.
                Plashka.Service(
                    it.name,
                    it.link,
                    it.code,
                    it.icon
                )
            }
        )
}
