/*
 * Upload states of a review photo, read by the photo delegate.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates

enum class ImageStatus { IN_PROGRESS, LOADED, ADD }
