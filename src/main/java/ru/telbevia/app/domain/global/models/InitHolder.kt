/*
 * Wraps a nullable, reassignable Init so holders can swap or clear it.
 */
package ru.telbevia.app.domain.global.models

data class InitHolder(var init: Init?)
