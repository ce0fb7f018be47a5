package ru.telbevia.app.data.global.network.model

import ru.telbevia.app.domain.global.models.DeeplinkNetModel

/**
 * The "attributes" a push link carries: the same keys as a deeplink's data.
 */
typealias Attr = DeeplinkNetModel.DeeplinkData
