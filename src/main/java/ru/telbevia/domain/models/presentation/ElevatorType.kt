/*
 * Elevator choices, each pairing an option code with a Russian label.
 */
package ru.telbevia.domain.models.presentation

enum class ElevatorType(val option: String, val text: String) {
    PASSENGER("passenger", "пассажирский"), NONE("none", "нет")
}
