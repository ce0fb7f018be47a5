package ru.telbevia.services.push

/**
 * The push service that delivered a token or a message.
 */
enum class ServiceProvider {
    GOOGLE,
    HUAWEI
}
