/*
 * Maps a nested geocoder JSON reply onto Kotlin data classes for Jackson. The nested classes
 * mirror the JSON's nesting, from the collection of feature members down to each result's address
 * components and point. Every property is annotated on both the constructor parameter and the
 * getter, so reading and writing use the same capitalized JSON keys.
 */
package ru.telbevia.app.data.global.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Root holder. A reply without a "response" object cannot be built, because the property is
 * non-null.
 */
data class MapKitAddressNetModel(
    @JsonProperty("response")
    @get:JsonProperty("response")
    var response: Response
) {
    data class Response(
        @JsonProperty("GeoObjectCollection")
        @get:JsonProperty("GeoObjectCollection")
        var geoObjectCollection: GeoObjectCollection
    ) {
        data class GeoObjectCollection(
            @JsonProperty("featureMember")
            @get:JsonProperty("featureMember")
            var featureMember: ArrayList<FeatureMember>
        ) {
            data class FeatureMember(
                @JsonProperty("GeoObject")
                @get:JsonProperty("GeoObject")
                var geoObject: GeoObject
            ) {
                data class GeoObject(
                    @JsonProperty("metaDataProperty")
                    @get:JsonProperty("metaDataProperty")
                    var metaDataProperty: MetaDataProperty,

                    @JsonProperty("Point")
                    @get:JsonProperty("Point")
                    var point: Point
                ) {

                    data class MetaDataProperty(
                        @JsonProperty("GeocoderMetaData")
                        @get:JsonProperty("GeocoderMetaData")
                        var geocoderMetaData: GeocoderMetaData
                    ) {
                        data class GeocoderMetaData(
                            @JsonProperty("Address")
                            @get:JsonProperty("Address")
                            var address: AddressYandex?
                        ) {
                            data class AddressYandex(
                                @JsonProperty("formatted")
                                @get:JsonProperty("formatted")
                                val formatted: String,

                                @JsonProperty("Components")
                                @get:JsonProperty("Components")
                                val components: List<Component>?
                            ) {
                                data class Component(
                                    @JsonProperty("kind")
                                    @get:JsonProperty("kind")
                                    val kind: String,

                                    @JsonProperty("name")
                                    @get:JsonProperty("name")
                                    val name: String
                                )
                            }
                        }
                    }

                    data class Point(
                        @JsonProperty("pos")
                        @get:JsonProperty("pos")
                        var pos: String?
                    )
                }
            }
        }
    }
}
