package ru.telbevia.app.data.global.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Сетевая модель для карты ПВЗ.
 *
 * @param pvzPlacemarks массив ПВЗ
 * */
data class PvzMapNetModel(
    @JsonProperty("pvz_placemarks")
    @get:JsonProperty("pvz_placemarks")
    val pvzPlacemarks: List<PvzPlaceMark>
) {

    /**
     * @param id          ID ПВЗ
     * @param name        Название ПВЗ
     * @param phone       Телефон ПВЗ
     * @param address     Адрес ПВЗ
     * @param coordinates Координаты ПВЗ
     * @param shedule     Режим работы ПВЗ
     * @param mark        Тип точки
     * */
    data class PvzPlaceMark(
        @JsonProperty("id")
        @get:JsonProperty("id")
        val id: String,

        @JsonProperty("Name")
        @get:JsonProperty("Name")
        val name: String?,

        @JsonProperty("phone")
        @get:JsonProperty("phone")
        val phone: String?,

        @JsonProperty("address")
        @get:JsonProperty("address")
        val address: String?,

        @JsonProperty("coordinates")
        @get:JsonProperty("coordinates")
        val coordinates: List<Double>,

        @JsonProperty("shedule")
        @get:JsonProperty("shedule")
        val shedule: String?,

        @JsonProperty("mark")
        @get:JsonProperty("mark")
        val mark: String?,
    )
}
