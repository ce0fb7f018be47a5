/*
 * Declares an empty RecommendedBlockMapper class with no members or constructor parameters.
 */
package ru.telbevia.app.data.global.mappers

class RecommendedBlockMapper
