package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.superapp.api.contract.mappers.VkWorkoutMapper
import com.vk.superapp.api.generated.utils.createUtilsService
import com.vk.superapp.api.internal.extensions.applyConfig
import com.vk.superapp.api.internal.extensions.asRequest
import com.vk.superapp.core.api.models.VkGender
import io.reactivex.rxjava3.core.Observable

/**
 * Each nested class implements one SuperappApi contract by calling the generated services.
 */
class GeneratedSuperappApi {

    class Widgets : SuperappApi.Widgets

    class VkUtils : SuperappApi.VkUtils {

        /**
         * Emits true only when the server answers OK for this first and last name; any other
         * answer maps to false.
         */
        override fun validateName(firstName: String, lastName: String): Observable<Boolean> {
            val req = createUtilsService().checkUserName(
                firstName = firstName,
                lastName = lastName,
            )
            // The config is applied before execute so that it takes effect for this request.
            return req.asRequest()
                .also { it.applyConfig() }
                .execute()
                .map { resp: BaseOkResponseDto -> resp.isOkForName() }
        }

        /**
         * Same check as validateName, but the server receives the whole name as one string.
         */
        override fun validateFullName(fullName: String): Observable<Boolean> {
            val req = createUtilsService().checkUserName(
                fullName = fullName,
            )
            return req.asRequest()
                .also { it.applyConfig() }
                .execute()
                .map { resp: BaseOkResponseDto -> resp.isOkForFullName() }
        }

        override fun guessGender(firstName: String, lastName: String): Observable<VkGender> =
            createUtilsService()
                .guessUserSex(
                    firstName = firstName,
                    lastName = lastName,
                )
                .asRequest()
                .also { it.applyConfig() }
                .execute()
                .map { resp: UtilsGuessUserSexResponseDto -> resp.toGender() }

        private fun BaseOkResponseDto.isOkForName(): Boolean = this == BaseOkResponseDto.OK

        private fun BaseOkResponseDto.isOkForFullName(): Boolean = this == BaseOkResponseDto.OK

        /**
         * The server's raw sex value is converted through VkGender.fromValue.
         */
        private fun UtilsGuessUserSexResponseDto.toGender(): VkGender =
            VkGender.fromValue(sex.value)
    }

    class VkWorkout {
        @Suppress("unused")
        private val mapper: Lazy<VkWorkoutMapper> = lazy { VkWorkoutMapper() }
    }
}
