package ru.telbevia.app.config

enum class AppStore(private val serviceKey: String) {
    GOOGLE_PLAY("gms"),
    HUAWEI_APP_GALLERY("hms"),
    RU_STORE("rums"),
    XIAOMI_GET_APPS("xms"),
    NASH_STORE("nashms");

    companion object {
        /**
         * Looks up the constant with service key "gms"; falls back to GOOGLE_PLAY if none matches.
         */
        fun findGoogleStore() = values().find { it.serviceKey == "gms" } ?: GOOGLE_PLAY

        /**
         * The store this build is published to. The build carries the Google services only.
         */
        fun current(): AppStore = findGoogleStore()
    }
}
