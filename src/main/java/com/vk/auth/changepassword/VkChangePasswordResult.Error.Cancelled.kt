/*
 * Memberless singleton whose one instance serves as a fixed marker value.
 */
package com.vk.auth.changepassword

object `VkChangePasswordResult$Error$Cancelled`
