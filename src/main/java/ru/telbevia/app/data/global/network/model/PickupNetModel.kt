package ru.telbevia.app.data.global.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Сетевая модель на пункт самовывоза
 *
 * @param id           ID из 1С.
 * @param name         Наименование.
 * @param address      АдресПолный.
 * @param price        Цена.
 * @param schedule     График работы.
 * @param location     Местоположение.
 * @param moreDetails  Описание.
 * @param xmlId        ID пункта самовывоза из СД.
 * @param link         Ссылка.
 * @param subway       Массив станций метро.
 * @param mark         Тип адреса (пункт выдачи, пвз постамат)
 * @param deliveryTime Стоимость/Сроки доставки
 * @param moveTime     Время в пути
 * */
data class PickupNetModel(
    @JsonProperty("id")
    @get:JsonProperty("id")
    val id: String,

    @JsonProperty("name")
    @get:JsonProperty("name")
    val name: String,

    @JsonProperty("address")
    @get:JsonProperty("address")
    val address: String,

    @JsonProperty("price")
    @get:JsonProperty("price")
    val price: Int?,

    @JsonProperty("schedule")
    @get:JsonProperty("schedule")
    val schedule: String?,

    @JsonProperty("location")
    @get:JsonProperty("location")
    val location: LocationModel,

    @JsonProperty("moreDetails")
    @get:JsonProperty("moreDetails")
    val moreDetails: MoreDetails?,

    @JsonProperty("xml_id")
    @get:JsonProperty("xml_id")
    val xmlId: String?,

    @JsonProperty("link")
    @get:JsonProperty("link")
    val link: String?,

    @JsonProperty("subway")
    @get:JsonProperty("subway")
    val subway: List<String>?,

    @JsonProperty("mark")
    @get:JsonProperty("mark")
    val mark: String,

    @JsonProperty("deliveryTime")
    @get:JsonProperty("deliveryTime")
    val deliveryTime: String?,

    @JsonProperty("move_time")
    @get:JsonProperty("move_time")
    val moveTime: String?,
) {

    /**
     * @param latitude   Широта.
     * @param longitude  Долгота.
     * */
    data class LocationModel(
        @JsonProperty("latitude")
        @get:JsonProperty("latitude")
        val latitude: Float,

        @JsonProperty("longitude")
        @get:JsonProperty("longitude")
        val longitude: Float,
    )

    /**
     * @param picture      Изображение.
     * @param description  Полное описание.
     * @param phone        Телефон.
     * @param paymentTypes Методы оплаты.
     * */
    data class MoreDetails(
        @JsonProperty("picture")
        @get:JsonProperty("picture")
        val picture: String?,

        @JsonProperty("description")
        @get:JsonProperty("description")
        val description: String?,

        @JsonProperty("phone")
        @get:JsonProperty("phone")
        val phone: String?,

        @JsonProperty("payment_types")
        @get:JsonProperty("payment_types")
        val paymentTypes: java.util.ArrayList<String>?,
    )
}
