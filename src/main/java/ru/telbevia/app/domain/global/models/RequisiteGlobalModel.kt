/*
 * A mutable holder that pairs an optional file model with a string-to-string map, which starts
 * empty.
 */
package ru.telbevia.app.domain.global.models

import java.util.HashMap

import ru.telbevia.domain.models.domain.UniqueFileHolderModel

data class RequisiteGlobalModel(
    var fileModel: UniqueFileHolderModel? = null,
    var propsEntity: HashMap<String, String> = HashMap()
)
