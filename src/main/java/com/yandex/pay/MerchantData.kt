package com.yandex.pay

/**
 * Information about the merchant.
 *
 * @property id Merchant identifier.
 * @property name Merchant name.
 * @property url Merchant site URL, if any.
 */
public class MerchantData(
    public val id: MerchantId,
    public val name: MerchantName,
    public val url: MerchantUrl?
) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is MerchantData -> return false
            id != other.id -> return false
            name != other.name -> return false
            url != other.url -> return false
        }

        return true
    }

    /**
     * Combines id, name and url with multiplier 31. A null url adds 0, consistent with equals
     * comparing all three.
     */
    override fun hashCode() = 31 * (31 * id.hashCode() + name.hashCode()) + (url?.hashCode() ?: 0)

    override fun toString() = "MerchantData(id=$id, name=$name, url=$url)"
}
