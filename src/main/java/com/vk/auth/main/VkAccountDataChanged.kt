package com.vk.auth.main

/**
 * Событие об изменении данных твоего аккаунта
 */
object VkAccountDataChanged
