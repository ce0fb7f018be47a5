/*
 * Builds an AccountService as an anonymous object that declares no members.
 */
package com.vk.superapp.api.generated.account

fun createAccountService(): AccountService = object : AccountService {

}
