/*
 * Two video hosts; lowercase constants make name() return rutube or youtube.
 */
package ru.telbevia.domain.models.domain

enum class VideoSource {
    rutube,
    youtube
}
