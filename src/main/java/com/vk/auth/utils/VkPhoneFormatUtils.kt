/*
 * Splits a dialing code off a phone number, formats numbers one character at a time with an
 * as-you-type formatter, builds one shared PhoneNumberUtil from asset metadata, and swaps
 * asterisks in masked numbers for dot characters. formatPhone gets its default formatter from
 * getPhoneNumberUtil, so the first call without a formatter builds the shared instance through
 * AssetMetadataLoader, and later calls reuse it.
 */
package com.vk.auth.utils

import android.content.Context
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.MetadataLoader
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtilHack
import com.vk.auth.enterphone.choosecountry.Country
import java.io.InputStream

object VkPhoneFormatUtils {

    /**
     * The longest matching phoneCode wins. For example, with codes "1" and "1242", "12425551234"
     * matches both, so the result is the "1242" country and "5551234". With no match, the result
     * is null and the whole string. Among codes of equal length, the first in the collection wins.
     */
    fun splitCountryCode(countries: Collection<Country>, phone: String): Pair<Country?, String> {
        val clearPhone = PhoneNumberUtil.q(phone)
        val matchedByCode = countries
            .filter { clearPhone.startsWith(it.phoneCode) }

        // This is 0 when nothing matches, so the substring below keeps the whole string.
        val countryCodeToReplace = matchedByCode
            .maxByOrNull { it.phoneCode.length }
            ?.phoneCode
            ?.length
            ?: 0

        val country = matchedByCode.find { it.phoneCode.length == countryCodeToReplace }
        val phoneWithoutCode = clearPhone.substring(countryCodeToReplace)
        return country to phoneWithoutCode
    }

    /**
     * prefixes are tested in order, and the first one that starts the phone is replaced once by
     * dialPrefix. For example, RUSSIAN_SPECIFIC turns "89161234567" into "+79161234567". DEFAULT
     * has no prefixes, so it leaves input unchanged.
     */
    enum class PhoneFormatterMode(val prefixes: List<String>, val dialPrefix: String) {
        DEFAULT(emptyList(), ""),

        // Filter and replace ones
        RUSSIAN_SPECIFIC(
            prefixes = listOf("7", "8"),
            dialPrefix = "+7"
        ),
    }

    fun formatPhone(
        context: Context,
        phone: String,
        formatter : AsYouTypeFormatter = getPhoneNumberUtil(context).getAsYouTypeFormatter(""),
        clearFormatter : Boolean = false,
        mode: PhoneFormatterMode = PhoneFormatterMode.DEFAULT
    ): String {
        // replaceFirst hits the leading occurrence, because the phone is known to start with that
        // prefix.
        val insetPhone = mode.prefixes.find { phone.startsWith(it) }
            ?.let { phone.replaceFirst(it, mode.dialPrefix) }
            ?: phone
        try {
            var formatted = ""
            // Only digits and '+' reach the formatter, and the result is the last value it
            // returned. If the formatter throws or yields null, the raw string is returned. Empty
            // input gives "".
            for (char in insetPhone.indices) {
                val cphone = insetPhone[char]
                if (cphone.isDigit() || cphone == '+') {
                    formatted = runCatching { formatter.n(cphone) }
                        .getOrNull()
                        ?: return insetPhone
                }
            }
            return formatted
        } finally {
            // This runs on every return path, including the early one, and any exception from
            // formatter.h() is ignored.
            if (clearFormatter) {
                runCatching { formatter.h() }
            }
        }
    }

    /**
     * Together with the synchronized block below, this makes sure the instance is built once and
     * is visible to all threads.
     */
    @Volatile
    private var phoneNumberUtil: PhoneNumberUtil? = null

    fun getPhoneNumberUtil(context: Context): PhoneNumberUtil {
        return phoneNumberUtil ?: synchronized(this) {
            phoneNumberUtil ?: run {
                val loader = AssetMetadataLoader(context)
                PhoneNumberUtil.createInstance(loader).also {
                    PhoneNumberUtilHack.a(it)
                    // The field is published only after PhoneNumberUtilHack.a has run on the
                    // instance.
                    phoneNumberUtil = it
                }
            }
        }
    }

    private class AssetMetadataLoader(context: Context) : MetadataLoader {
        /**
         * The application context is kept instead of the given one.
         */
        private val context: Context = context.applicationContext
        override fun loadMetadata(metadataFileName: String): InputStream? {
            return try {
                // Only the last path segment is looked up, under the assets folder
                // "phone-metadata". On any exception, it falls back to a classpath resource with
                // the full name, which may be null.
                val name = metadataFileName.split('/').last()
                context.assets.open("phone-metadata/$name")
            } catch (e: Exception) {
                // Fallback
                AssetMetadataLoader::class.java.getResourceAsStream(metadataFileName)
            }
        }
    }

    /**
     * A null phone stays null.
     */
    fun toMiddleDotMask(phone: String?): String? {
        return phone?.replace('*', '·')
    }

    fun toBulletMask(phone: String?): String? {
        return phone?.replace('*', '•')
    }

}
