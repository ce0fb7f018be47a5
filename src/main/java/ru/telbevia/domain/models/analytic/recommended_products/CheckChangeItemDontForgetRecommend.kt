/*
 * Analytics event data about one recommended product. subcategory and markupId are the only
 * nullable fields.
 */
package ru.telbevia.domain.models.analytic.recommended_products

data class CheckChangeItemDontForgetRecommend(
    val categoryId: String,
    val category: String,
    val subcategory: String?,
    val discount: Int,
    val id: String,
    val name: String,
    val price: Int,
    val rating: Float,
    val markupId: String?,
)
