package com.google.i18n.phonenumbers

/**
 * Lives in the library package so it can call setInstance.
 */
object PhoneNumberUtilHack {

    // Installs the given instance as the shared PhoneNumberUtil singleton.
    fun applyHack(instance: PhoneNumberUtil) {
        PhoneNumberUtil.setInstance(instance)
    }

}
