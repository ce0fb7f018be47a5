/*
 * One color variant in a recommended block as a JSON model, with a Brand nested under the brand
 * key.
 */
package ru.telbevia.app.data.global.network.model.recommended_block

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks a key still builds
 * an instance with that field left null. offerSort reads the snake_case key offer_sort.
 */
data class OtherColor(
	@JsonProperty("image")
	@get:JsonProperty("image")
	val image: String? = null,
	@JsonProperty("current")
	@get:JsonProperty("current")
	val current: Boolean? = null,
	@JsonProperty("offer_sort")
	@get:JsonProperty("offer_sort")
	val offerSort: String? = null,
	@JsonProperty("color")
	@get:JsonProperty("color")
	val color: String? = null,
	@JsonProperty("price")
	@get:JsonProperty("price")
	val price: String? = null,
	@JsonProperty("discount")
	@get:JsonProperty("discount")
	val discount: Int? = null,
	@JsonProperty("id")
	@get:JsonProperty("id")
	val id: String? = null,
	@JsonProperty("articul")
	@get:JsonProperty("articul")
	val articul: Int? = null,
	@JsonProperty("brand")
	@get:JsonProperty("brand")
	val brand: Brand? = null,
	@JsonProperty("url")
	@get:JsonProperty("url")
	val url: String? = null
)
