/*
 * Pairs appeal status ids with color resources; parse maps a nullable id to one of the fixed
 * singletons, defaulting to IdXX.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import androidx.annotation.ColorRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.telbevia.domain.R

@Serializable
sealed class AppealStatusColorById(val id: String, @ColorRes val color: Int): Parcelable {

    /**
     * The status title doubles as the id, and parse never yields this case, so callers construct
     * it directly.
     */
    @Serializable
    @Parcelize
    data class InProgress(val statusTitle: String): AppealStatusColorById(statusTitle, R.color.a)

    @Serializable
    @Parcelize
    object Id00 : AppealStatusColorById("00", R.color.b)

    @Serializable
    @Parcelize
    object Id03 : AppealStatusColorById("03", R.color.e)

    @Serializable
    @Parcelize
    object Id06 : AppealStatusColorById("06", R.color.c)

    @Serializable
    @Parcelize
    object IdXX : AppealStatusColorById("XX", R.color.d)

    companion object {

        /* Unknown or missing ids fall back to IdXX */
        fun parse(id: String?): AppealStatusColorById = when (id) {
            // Matching on each object's own id keeps parse in step with the constructor strings.
            Id00.id -> Id00
            Id03.id -> Id03
            Id06.id -> Id06
            else -> IdXX
        }
    }
}
