/*
 * Parcelable BaseConfig holding merchant data and an environment. writeToParcel writes the
 * merchant data, then the environment's enum name. The Parcel constructor, reached through
 * CREATOR, reads them back in the same order, so changing one side alone breaks unparceling.
 * equals, hashCode and toString use only these two fields; offers and bonuses are neither compared
 * nor parceled.
 */
package com.yandex.pay.data.config

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment

class BoltConfig(
    private val merchantData: MerchantData,
    private val environment: Environment
) : BaseConfig {

    /**
     * Reads in write order. A null merchant data or environment name fails the !! with an
     * exception, and an unknown name makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<MerchantData>(MerchantData::class.java.classLoader)!!,
        Environment.valueOf(parcel.readString()!!)
    )

    private val offers: List<Any> = emptyList()

    private val bonuses: List<Any> = emptyList()
    /**
     * @return Информация о продавце.
     */
    override fun getMerchantData(): MerchantData = merchantData

    /**
     * @return Окружение.
     */
    override fun getEnvironment(): Environment = environment

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(getMerchantData(), flags)
        parcel.writeString(getEnvironment().name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoltConfig) return false

        if (merchantData != other.merchantData) return false
        if (environment != other.environment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = merchantData.hashCode()
        // Combines the same two fields that equals compares, so equal configs give equal hash
        // codes.
        result = 31 * result + environment.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoltConfig(merchantData=$merchantData, environment=$environment)"
    }

    companion object CREATOR : Parcelable.Creator<BoltConfig> {
        override fun createFromParcel(parcel: Parcel): BoltConfig {
            return BoltConfig(parcel)
        }

        override fun newArray(size: Int): Array<BoltConfig?> {
            return arrayOfNulls(size)
        }
    }
}
