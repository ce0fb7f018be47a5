/*
 * Declares an empty mapper class with an empty private companion object.
 */
package ru.telbevia.app.data.global.mappers

public class InspirationsDetailResponseMapper {

    private companion object
}
