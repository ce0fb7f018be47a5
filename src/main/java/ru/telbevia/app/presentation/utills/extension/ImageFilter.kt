/*
 * Predicate that accepts only files whose extension matches an image type.
 */
package ru.telbevia.app.presentation.utills.extension

import java.io.File

val ImageFilter: ((File) -> Boolean) = { it.isImage() }
