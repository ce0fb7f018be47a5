/*
 * Holds a user's account settings, mapped from JSON keys by Gson's SerializedName annotations, and
 * passes them between Android components as a Parcelable. writeToParcel flattens the fields into
 * the Parcel in declaration order. Creator.createFromParcel rebuilds the object by reading that
 * same sequence back, so the two methods share one positional layout and store no field names.
 * Nullable primitives and inline nested DTOs carry a leading int presence flag, while the other
 * nested values go through writeParcelable and readParcelable. The framework finds the reader
 * through the static CREATOR field.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.audio.dto.AudioAudioDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseCityDto
import com.vk.api.generated.base.dto.BaseCountryDto
import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.api.generated.users.dto.UsersPersonalDto
import com.vk.api.generated.users.dto.UsersUserConnectionsDto
import com.vk.api.generated.users.dto.UsersUserMinDto
import com.vk.api.generated.users.dto.UsersUserRelationDto
import com.vk.dto.common.id.UserId

/**
 * @param homeTown - Home town.
 * @param status - User status.
 * @param phone - User phone number.
 */
data class AccountUserSettingsDto(
    @SerializedName("id")
    val id: UserId,
    @SerializedName("home_town")
    val homeTown: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("nick_name")
    val nickName: String?,
    @SerializedName("photo_200")
    val photo200: String?,
    @SerializedName("is_service_account")
    val isServiceAccount: Boolean?,
    @SerializedName("primary_profile")
    val primaryProfile: AccountUserSettingsDto?,
    @SerializedName("edu_signup_required")
    val eduSignupRequired: Boolean?,
    @SerializedName("edu_is_parent")
    val eduIsParent: Boolean?,
    @SerializedName("edu_parent_link_id")
    val eduParentLinkId: String?,
    @SerializedName("token_payload")
    val tokenPayload: kotlin.Any?,
    @SerializedName("user_hash")
    val userHash: String?,
    @SerializedName("deactivated")
    val deactivated: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("hidden")
    val hidden: Int?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("can_access_closed")
    val canAccessClosed: Boolean?,
    @SerializedName("is_closed")
    val isClosed: Boolean?,
    @SerializedName("is_cached")
    val isCached: Boolean?,
    @SerializedName("connections")
    val connections: UsersUserConnectionsDto?,
    @SerializedName("bdate")
    val bdate: String?,
    @SerializedName("bdate_visibility")
    val bdateVisibility: Int?,
    @SerializedName("city")
    val city: BaseCityDto?,
    @SerializedName("country")
    val country: BaseCountryDto?,
    @SerializedName("contacts")
    val contacts: AccountContactInfoDto?,
    @SerializedName("maiden_name")
    val maidenName: String?,
    @SerializedName("name_request")
    val nameRequest: AccountNameRequestDto?,
    @SerializedName("personal")
    val personal: UsersPersonalDto?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("relation")
    val relation: UsersUserRelationDto?,
    @SerializedName("relation_partner")
    val relationPartner: UsersUserMinDto?,
    @SerializedName("relation_pending")
    val relationPending: BaseBoolIntDto?,
    @SerializedName("relation_requests")
    val relationRequests: List<UsersUserMinDto>?,
    @SerializedName("screen_name")
    val screenName: String?,
    @SerializedName("sex")
    val sex: BaseSexDto?,
    @SerializedName("status_audio")
    val statusAudio: AudioAudioDto?,
    @SerializedName("interests")
    val interests: AccountUserSettingsInterestsDto?,
    @SerializedName("home")
    val home: AccountHomeDto?,
    @SerializedName("languages")
    val languages: List<String>?,
    @SerializedName("is_lovina_promotion_enabled")
    val isLovinaPromotionEnabled: Boolean?
) : Parcelable {

    // Fields are written in exactly the order createFromParcel reads them. Adding, removing or
    // reordering a write without the matching read shifts every later value and corrupts the rest
    // of the object.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // id is written with no null flag because the constructor requires it, and the reader
        // asserts it back with !!. homeTown and status below follow the same rule.
        writeParcelable(id, flags)
        writeString(homeTown)
        writeString(status)
        writeString(nickName)
        writeString(photo200)
        // Nullable Boolean encoding: null writes a single 0, false writes 1 then 0, and true
        // writes 1 then 1. The reader treats any nonzero flag as present and any nonzero second
        // int as true.
        if (isServiceAccount == null) writeInt(0) else { writeInt(1); writeInt(if (isServiceAccount) 1 else 0) }
        // A nested profile of this same type is written inline with no class header. The reader
        // rebuilds it through this class's own CREATOR, and a nested profile that has its own
        // primaryProfile recurses again.
        if (primaryProfile == null) writeInt(0) else { writeInt(1); primaryProfile.writeToParcel(this, flags) }
        if (eduSignupRequired == null) writeInt(0) else { writeInt(1); writeInt(if (eduSignupRequired) 1 else 0) }
        if (eduIsParent == null) writeInt(0) else { writeInt(1); writeInt(if (eduIsParent) 1 else 0) }
        writeString(eduParentLinkId)
        // writeValue tags the value with its runtime type so readValue can rebuild it. It accepts
        // only types that Parcel knows how to write.
        writeValue(tokenPayload)
        writeString(userHash)
        writeString(deactivated)
        writeString(firstName)
        // A nullable Int uses the same flag scheme, so hidden = 5 writes 1 then 5, and null writes
        // just 0. bdateVisibility below is encoded the same way.
        if (hidden == null) writeInt(0) else { writeInt(1); writeInt(hidden) }
        writeString(lastName)
        if (canAccessClosed == null) writeInt(0) else { writeInt(1); writeInt(if (canAccessClosed) 1 else 0) }
        if (isClosed == null) writeInt(0) else { writeInt(1); writeInt(if (isClosed) 1 else 0) }
        if (isCached == null) writeInt(0) else { writeInt(1); writeInt(if (isCached) 1 else 0) }
        // connections, contacts, nameRequest, interests and home are written inline after a flag,
        // with no class name. Each must be read back with its own CREATOR, not readParcelable.
        if (connections == null) writeInt(0) else { writeInt(1); connections.writeToParcel(this, flags) }
        writeString(bdate)
        if (bdateVisibility == null) writeInt(0) else { writeInt(1); writeInt(bdateVisibility) }
        // writeParcelable stores the class name before the object and handles null itself, so no
        // separate flag is written. The reader must use readParcelable with a class loader that
        // can load that class. city, country, personal, relation, relationPartner,
        // relationPending, sex and statusAudio all take this path.
        writeParcelable(city, flags)
        writeParcelable(country, flags)
        if (contacts == null) writeInt(0) else { writeInt(1); contacts.writeToParcel(this, flags) }
        writeString(maidenName)
        if (nameRequest == null) writeInt(0) else { writeInt(1); nameRequest.writeToParcel(this, flags) }
        writeParcelable(personal, flags)
        writeString(phone)
        writeParcelable(relation, flags)
        writeParcelable(relationPartner, flags)
        writeParcelable(relationPending, flags)
        // Presence flag, then element count, then the elements
        if (relationRequests == null) writeInt(0) else { writeInt(1); writeInt(relationRequests.size); relationRequests.forEach { writeParcelable(it, flags) } }
        writeString(screenName)
        writeParcelable(sex, flags)
        writeParcelable(statusAudio, flags)
        if (interests == null) writeInt(0) else { writeInt(1); interests.writeToParcel(this, flags) }
        if (home == null) writeInt(0) else { writeInt(1); home.writeToParcel(this, flags) }
        // writeStringList records the list size, or -1 for null, followed by each string.
        // createStringArrayList returns null for -1, so no presence flag is needed.
        writeStringList(languages)
        // This is the last field written, so a new field belongs after it and must be read at the
        // end of createFromParcel.
        if (isLovinaPromotionEnabled == null) writeInt(0) else { writeInt(1); writeInt(if (isLovinaPromotionEnabled) 1 else 0) }
    }

    // Returns 0, so no CONTENTS_FILE_DESCRIPTOR flag is reported for this object.
    override fun describeContents(): Int = 0

    // Rebuilds instances from a Parcel. It is reached through CREATOR, which is also what the
    // nested primaryProfile read calls.
    class Creator : Parcelable.Creator<AccountUserSettingsDto> {
        /**
         * Kotlin evaluates named arguments in the order they appear at the call site, and each
         * read consumes its bytes as it runs, so the argument order here is the read order and
         * must mirror writeToParcel. For relationRequests, a flag of 0 yields null. Otherwise the
         * count is read, for example 3, and then three readParcelable calls follow. Any element
         * that reads back as null is skipped rather than added, so the list can hold fewer items
         * than the count.
         */
        override fun createFromParcel(parcel: Parcel): AccountUserSettingsDto = AccountUserSettingsDto(
            id = parcel.readParcelable<UserId>(AccountUserSettingsDto::class.java.classLoader)!!,
            homeTown = parcel.readString()!!,
            status = parcel.readString()!!,
            nickName = parcel.readString(),
            photo200 = parcel.readString(),
            isServiceAccount = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            primaryProfile = parcel.readInt().let { if (it == 0) null else AccountUserSettingsDto.CREATOR.createFromParcel(parcel) },
            eduSignupRequired = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            eduIsParent = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            eduParentLinkId = parcel.readString(),
            tokenPayload = parcel.readValue(AccountUserSettingsDto::class.java.classLoader),
            userHash = parcel.readString(),
            deactivated = parcel.readString(),
            firstName = parcel.readString(),
            hidden = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            lastName = parcel.readString(),
            canAccessClosed = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            isClosed = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            isCached = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            connections = parcel.readInt().let { if (it == 0) null else UsersUserConnectionsDto.CREATOR.createFromParcel(parcel) },
            bdate = parcel.readString(),
            bdateVisibility = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            city = parcel.readParcelable(AccountUserSettingsDto::class.java.classLoader),
            country = parcel.readParcelable(AccountUserSettingsDto::class.java.classLoader),
            contacts = parcel.readInt().let { if (it == 0) null else AccountContactInfoDto.CREATOR.createFromParcel(parcel) },
            maidenName = parcel.readString(),
            nameRequest = parcel.readInt().let { if (it == 0) null else AccountNameRequestDto.CREATOR.createFromParcel(parcel) },
            personal = parcel.readParcelable(AccountUserSettingsDto::class.java.classLoader),
            phone = parcel.readString(),
            relation = parcel.readParcelable(AccountUserSettingsDto::class.java.classLoader),
            relationPartner = parcel.readParcelable(AccountUserSettingsDto::class.java.classLoader),
            relationPending = parcel.readParcelable(AccountUserSettingsDto::class.java.classLoader),
            relationRequests = parcel.readInt().let { if (it == 0) null else parcel.readInt().let { count -> ArrayList<UsersUserMinDto>(count).apply { repeat(count) { parcel.readParcelable<UsersUserMinDto>(AccountUserSettingsDto::class.java.classLoader)?.let { item -> add(item) } } } } },
            screenName = parcel.readString(),
            sex = parcel.readParcelable(AccountUserSettingsDto::class.java.classLoader),
            statusAudio = parcel.readParcelable(AccountUserSettingsDto::class.java.classLoader),
            interests = parcel.readInt().let { if (it == 0) null else AccountUserSettingsInterestsDto.CREATOR.createFromParcel(parcel) },
            home = parcel.readInt().let { if (it == 0) null else AccountHomeDto.CREATOR.createFromParcel(parcel) },
            languages = parcel.createStringArrayList(),
            isLovinaPromotionEnabled = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
        )

        /**
         * Returns an array of the requested size filled with nulls, which Parcel uses when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<AccountUserSettingsDto?> = arrayOfNulls(size)
    }

    // Hosts CREATOR so that it becomes a class-level member instead of an instance one.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountUserSettingsDto> = Creator()
    }
}
