/*
 * Copies a phone response into the domain BaseModelPhone field by field.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.responses.BaseModelPhoneResponse
import ru.telbevia.domain.models.domain.BaseModelPhone

class BaseModelPhoneMapper {
    /**
     * The safe call keeps a missing code as null rather than turning it into text.
     */
    fun toBaseModelPhone(response: BaseModelPhoneResponse): BaseModelPhone {
        return BaseModelPhone(
            remain = response.remain,
            code = response.code?.toString(),
            message = response.message,
            phone = response.phone
        )
    }
}
