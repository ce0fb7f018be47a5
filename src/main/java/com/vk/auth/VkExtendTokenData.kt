/*
 * Defines two stateless auth variants that pass through Serializer as markers: nothing is written,
 * and each CREATOR returns its singleton object instead of reading fields.
 */
package com.vk.auth

import com.vk.core.serialize.Serializer

internal sealed class VkExtendTokenData : Serializer.StreamParcelable {

    /**
     * Writes nothing, so every subclass's CREATOR must read nothing; a subclass that carries state
     * needs its own override here.
     */
    override fun serializeTo(s: Serializer) {}

    object SignUp : VkExtendTokenData() {
        @JvmField
        val CREATOR = object : Serializer.Creator<SignUp> {
            override fun createFromSerializer(s: Serializer): SignUp = SignUp
            override fun newArray(size: Int): Array<SignUp?> = arrayOfNulls(size)
        }
    }

    object EnterByLoginPassword : VkExtendTokenData() {
        @JvmField
        val CREATOR = object : Serializer.Creator<EnterByLoginPassword> {
            override fun createFromSerializer(s: Serializer): EnterByLoginPassword =
                EnterByLoginPassword

            override fun newArray(size: Int): Array<EnterByLoginPassword?> =
                arrayOfNulls(size)
        }
    }
}
