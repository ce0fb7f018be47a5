/*
 * Groups a list of products under a tag id and an optional name.
 */
package ru.telbevia.landing.model

data class TagItem(

    val id: Int,
    val name: String?,
    val list: List<ProductItem>
)
