/*
 * Builds a ProductQueryId from either product type, keeping the articul only when it adds
 * something to the id.
 */
package ru.telbevia.domain.models.domain

import java.util.Locale

private const val TYPE_SET = "set"

fun ProductSmall.getQueryId(): ProductQueryId {
    val type = this.type ?: ""
    return when {
        // A set, matched case-insensitively, is queried by id alone; a null type counts as empty
        // and falls through.
        type.lowercase(Locale.ROOT) == TYPE_SET -> ProductQueryId(this.id)
        else -> {
            when {
                // An articul equal to the id, or a blank one, is dropped: id A1 with articul A1
                // gives ProductQueryId(A1, null).
                this.id == this.articul -> ProductQueryId(this.id)
                this.articul.isNullOrBlank() -> ProductQueryId(this.id)
                else -> ProductQueryId(this.id, this.articul)
            }
        }
    }
}

fun PromoProductSmall.getQueryId(): ProductQueryId {
    val type = this.type ?: ""
    return when {
        type.lowercase(Locale.ROOT) == TYPE_SET -> ProductQueryId(this.id)
        else -> {
            when {
                this.id == this.articul -> ProductQueryId(this.id)
                this.articul.isNullOrBlank() -> ProductQueryId(this.id)
                else -> ProductQueryId(this.id, this.articul)
            }
        }
    }
}
