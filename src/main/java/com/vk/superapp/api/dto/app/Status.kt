package com.vk.superapp.api.dto.app

enum class Status {
    WAITING,
    LOADED;

    companion object {
        /**
         * Only the exact lowercase "loaded" maps to LOADED; anything else maps to WAITING.
         */
        fun fromString(string: String) = if (string == "loaded") LOADED else WAITING
    }
}
