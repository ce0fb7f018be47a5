/*
 * Maps a card's transaction history from and to JSON with Jackson, binding the "cardHistory" array
 * to a list of transactions.
 */
package ru.telbevia.app.data.global.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CardHistoryModel(

        @param:JsonProperty("cardHistory")
        @get:JsonProperty("cardHistory")
        val cardHistory: List<TransactionModel>

) {

        /**
         * Date stays a raw string; accrual and writeOff are nullable, so one entry may carry
         * either amount, both or neither.
         */
        data class TransactionModel(

                @param:JsonProperty("type")
                @get:JsonProperty("type")
                val type: String,

                @param:JsonProperty("date")
                @get:JsonProperty("date")
                val date: String,

                @param:JsonProperty("accrual")
                @get:JsonProperty("accrual")
                val accrual: Int?,

                @param:JsonProperty("writeOff")
                @get:JsonProperty("writeOff")
                val writeOff: Int?

        )
}
