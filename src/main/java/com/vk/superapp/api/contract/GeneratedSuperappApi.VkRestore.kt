/*
 * Calls the generated restore service for instant authorization confirmed by notification and
 * returns Single results. getRestoreInstantAuth maps the info response with a lazily created
 * RestoreMapper. confirmRestoreInstant sends the user's decision and converts the returned value
 * with VkRestoreConfirmInstantResult.fromCode.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.restore.dto.RestoreConfirmInstantAuthByNotifyIsConfirmedDto
import com.vk.superapp.api.contract.mappers.RestoreMapper
import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import com.vk.superapp.api.generated.restore.createRestoreService
import com.vk.superapp.api.internal.extensions.toApiRequest
import io.reactivex.rxjava3.core.Single

class `GeneratedSuperappApi$VkRestore` : SuperappApi.VkRestore {
    private val mapper by lazy { RestoreMapper() }

    override fun getRestoreInstantAuth(code: Int): Single<VkRestoreInstantAuth> =
        createRestoreService()
            .getInstantAuthByNotifyInfo(code)
            .toApiRequest()
            .toSingle()
            .map { mapper.mapInstantAuth(it) }

    override fun confirmRestoreInstant(
        code: Int,
        isConfirmed: Boolean
    ): Single<VkRestoreConfirmInstantResult> {
        // The service takes the decision as an enum constant rather than a Boolean: true becomes
        // ONE_ and false becomes ZERO_.
        val isConfirmedParam = if (isConfirmed) {
            RestoreConfirmInstantAuthByNotifyIsConfirmedDto.ONE_
        } else {
            RestoreConfirmInstantAuthByNotifyIsConfirmedDto.ZERO_
        }

        return createRestoreService()
            .confirmInstantAuthByNotify(code, isConfirmedParam)
            .toApiRequest()
            .toSingle()
            .map { VkRestoreConfirmInstantResult.fromCode(it) }
    }
}
