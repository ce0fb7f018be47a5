/*
 * Copies status, reason and suggestions from a generated email-creation response into the superapp
 * model.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.email.dto.EmailCreationResponseDto
import com.vk.superapp.api.dto.email.EmailCreationResponse

internal class EmailMapper {

    /**
     * Fields pass through unchanged, with no defaults for missing values.
     */
    fun toEmailCreationResponse(generated: EmailCreationResponseDto): EmailCreationResponse =
        EmailCreationResponse(
            status = generated.status,
            reason = generated.reason,
            suggestions = generated.suggestions,
        )
}
