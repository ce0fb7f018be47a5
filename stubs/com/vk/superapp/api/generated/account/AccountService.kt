// Stand-in for com.vk.superapp.api.generated.account.AccountService of VK SuperApp Kit's generated API services,
// which the repo does not carry: the account section's methods. None is called by the carried code.
package com.vk.superapp.api.generated.account

interface AccountService
