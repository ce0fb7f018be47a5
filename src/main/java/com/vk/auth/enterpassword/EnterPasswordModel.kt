/*
 * Checks a candidate password through the account API, sending it along with the email, nickname,
 * birthday and phone held in SignUpDataHolder.
 */
package com.vk.auth.enterpassword

import com.vk.auth.main.SignUpDataHolder
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.bridges.apiBridge

import io.reactivex.rxjava3.core.Single

class EnterPasswordModel(
    private val signUpData: SignUpDataHolder
) {
    /**
     * A missing birthday is passed as null, otherwise as its toString() value.
     */
    fun checkPassword(password: String): Single<AccountCheckPasswordResponse> {
        return apiBridge.getAccountApi().checkPassword(
            password,
            signUpData.email,
            signUpData.nickname,
            signUpData.birthday?.toString(),
            signUpData.phone
        )
    }
}
