/*
 * Filter kind given by a type string plus nullable bounds, value, unit and values.
 */
package ru.telbevia.app.data.global.network.model

interface FilterModelType {

    val type: String
    val min: Int?
    val max: Int?
    val value: String?
    val unit: String?
    val values: List<FilterModelTypeValue>?
}
