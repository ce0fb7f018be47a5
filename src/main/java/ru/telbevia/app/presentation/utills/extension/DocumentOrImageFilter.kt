/*
 * Predicate that accepts files whose extension matches a document or image type.
 */
package ru.telbevia.app.presentation.utills.extension

import java.io.File

val DocumentOrImageFilter: ((File) -> Boolean) = { it.isDocument() || it.isImage() }
