/*
 * Personal data fields, each tagged with a Russian-language label string held in value.
 */
package ru.telbevia.domain.models.domain

enum class BonusPersonalDataFieldType(val value: String) {
    FIRST_NAME("имя"),
    SECOND_NAME("фамилия"),
    EMAIL("имейл"),
    BIRTHDATE("дата рождения"),
}
