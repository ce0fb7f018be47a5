/*
 * Defines one singleton per network, each bundling a web link, an Android package name and its
 * SocialNetworkType; sealed keeps the set closed.
 */
package ru.telbevia.domain.models.domain

sealed class SocialNetworks(val link: String, val packageName: String, val type: SocialNetworkType) {
    object Vk : SocialNetworks("https://vk.example/store_club", "com.vkontakte.android", SocialNetworkType.VK)
    object Ok : SocialNetworks("https://ok.example/store_page", "ru.ok.android", SocialNetworkType.OK)
    object Telegram : SocialNetworks("https://t.example/store_channel", "org.telegram.messenger", SocialNetworkType.TELEGRAM)
}
