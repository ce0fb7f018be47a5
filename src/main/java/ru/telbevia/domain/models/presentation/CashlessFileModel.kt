/*
 * Plain value pair of a numeric id and a file name, compared by value.
 */
package ru.telbevia.domain.models.presentation

data class CashlessFileModel(val id: Int, val name: String)
