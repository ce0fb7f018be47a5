/*
 * Defines validRange, an inclusive Int range from 10 through 150,000.
 */
package ru.telbevia.app.domain.constants.productdetails

val validRange = 10..150_000
