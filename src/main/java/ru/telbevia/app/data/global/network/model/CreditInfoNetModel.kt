/*
 * Serializable tree for credit-system info decoded from the network: each system carries a title,
 * a description, a disclaimer and blocks made of icon-and-text lines or typed lists of strings.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

/**
 * data has no default, so a payload lacking it fails to decode, while every nested field falls
 * back to null when absent.
 */
@Serializable
data class CreditInfoNetModel(
    val data: List<CreditSystemNetModel>
) {
    @Serializable
    data class CreditSystemNetModel(
        val systemTitle: String? = null,
        val systemDescription: String? = null,
        val blocks: List<InfoBlockNetModel>? = null,
        val disclaimer: String? = null
    ) {
        @Serializable
        data class InfoBlockNetModel(
            val title: String? = null,
            val infoText: List<InfoTextItemNetModel>? = null,
            val itemsBlock: ItemsBlockNetModel? = null
        ) {
            @Serializable
            data class InfoTextItemNetModel(
                val iconUrl: String? = null,
                val text: String? = null,
                val isLeft: Boolean? = null
            )

            /**
             * itemsType is kept as a raw string rather than an enum, so any value decodes.
             */
            @Serializable
            data class ItemsBlockNetModel(
                val itemsType: String? = null,
                val items: List<String>? = null
            )
        }
    }
}
