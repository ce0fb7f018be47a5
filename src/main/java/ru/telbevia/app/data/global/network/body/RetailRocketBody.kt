/*
 * Holds an array of block ids taken from RetailRocketType. When no array is passed, the default
 * holds six ids in a fixed order.
 */
package ru.telbevia.app.data.global.network.body

import ru.telbevia.domain.models.domain.RetailRocketType

class RetailRocketBody(

    val blocks: Array<String> = arrayOf(
        RetailRocketType.VIEWED_PRODUCTS.id,
        RetailRocketType.PERSONAL_RECOMMENDATION.id,
        RetailRocketType.VISITOR_INTEREST.id,
        RetailRocketType.BESTSELLERS_1.id,
        RetailRocketType.BESTSELLERS_2.id,
        RetailRocketType.BESTSELLERS_3.id,
    )

)
