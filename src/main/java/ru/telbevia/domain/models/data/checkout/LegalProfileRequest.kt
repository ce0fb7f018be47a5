package ru.telbevia.domain.models.data.checkout

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 *
 *{
*    "legalProfileCard": [
*        "00-00000000-0000-0000-0000-000000000000"
*    ],
*    "name": "ООО Ромашка",
*    "address": "г. Москва, ул. Пушкина, д. 17",
*    "ogrn": "1234567890987",
*    "inn": "1234567890",
*    "kpp": "1234567890"
*}

*/

@Serializable
data class LegalProfileRequest(
    val legalProfile: LegalProfile
) {
    // Every field is always written, even when it holds its default value
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class LegalProfile(
        @EncodeDefault val name: String = "",
        @EncodeDefault val address: String = "",
        @EncodeDefault val ogrn: String = "",
        @EncodeDefault val inn: String = "",
        @EncodeDefault val kpp: String = "",
        @EncodeDefault val legalProfileCard: List<String> = emptyList()
    )
}
