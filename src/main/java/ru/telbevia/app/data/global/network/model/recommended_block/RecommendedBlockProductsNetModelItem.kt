/*
 * JSON model of one recommended block, carrying its ids, name, total count, status, errors and
 * products. Keys map the same way on read and write.
 */
package ru.telbevia.app.data.global.network.model.recommended_block

import com.fasterxml.jackson.annotation.JsonProperty
import ru.telbevia.app.library.coreimpl.network.error.ApiError

/**
 * All properties are non-null and have no defaults, so each key is expected in the JSON. articuls
 * is a single String, while products is a list of ProductsItem.
 */
data class RecommendedBlockProductsNetModelItem(
	@JsonProperty("blockId")
	@get:JsonProperty("blockId")
	val blockId: String,
	@JsonProperty("name")
	@get:JsonProperty("name")
	val name: String,
	@JsonProperty("totalCount")
	@get:JsonProperty("totalCount")
	val totalCount: Int,
	@JsonProperty("markupId")
	@get:JsonProperty("markupId")
	val markupId: String,
	@JsonProperty("errors")
	@get:JsonProperty("errors")
	val errors: List<ApiError>,
	@JsonProperty("status")
	@get:JsonProperty("status")
	val status: Int,
	@JsonProperty("articuls")
	@get:JsonProperty("articuls")
	val articuls: String,
	@JsonProperty("products")
	@get:JsonProperty("products")
	val products: List<ProductsItem>
)
