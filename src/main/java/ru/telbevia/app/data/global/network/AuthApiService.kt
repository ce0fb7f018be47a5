/*
 * Declares the Retrofit endpoints for authentication, all as suspend functions, so they must be
 * called from a coroutine. Most calls are form-encoded POSTs to the single "auth" path, told apart
 * by a "type" field whose value each method sets by default. VK and Yandex login and the JWT calls
 * use their own paths. Replies are parsed into CheckContact, BaseResponse, Profile or JwtResponse.
 */
package ru.telbevia.app.data.global.network

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.telbevia.app.data.global.network.model.auth.CheckContact
import ru.telbevia.domain.models.data.BaseResponse
import ru.telbevia.domain.models.data.JwtResponse
import ru.telbevia.domain.models.domain.Profile

interface AuthApiService {

    /**
     * Phone and email are both nullable, and Retrofit leaves out form fields whose value is null,
     * so a caller can send just one of them.
     */
    @POST("auth")
    @FormUrlEncoded
    suspend fun checkContact(
        @Field("type") type: String = "check_contact",
        @Field("phone") phone: String?,
        @Field("email") email: String?,
    ): CheckContact

    /**
     * This uses the same type, "confirm_phone", as confirmSmsCode. The two requests differ only in
     * whether an smscode field is present.
     */
    @POST("auth")
    @FormUrlEncoded
    suspend fun sendSmsCode(
        @Field("type") type: String = "confirm_phone",
        @Field("phone") phone: String?,
    ): BaseResponse

    @POST("auth")
    @FormUrlEncoded
    suspend fun sendEmailCode(
        @Field("type") type: String = "confirm_email",
        @Field("email") email: String?,
    ): BaseResponse

    /**
     * The code field here is named "smscode", while the email confirmation below sends "code".
     */
    @POST("auth")
    @FormUrlEncoded
    suspend fun confirmSmsCode(
        @Field("type") type: String = "confirm_phone",
        @Field("phone") phone: String?,
        @Field("smscode") smsCode: String?,
    ): Profile

    @POST("auth")
    @FormUrlEncoded
    suspend fun confirmEmailCode(
        @Field("type") type: String = "confirm_email",
        @Field("email") email: String?,
        @Field("code") code: String?,
    ): Profile

    /**
     * No type field is sent, so the request carries only the phone and smscode.
     */
    @POST("auth")
    @FormUrlEncoded
    suspend fun signInByPhone(
        @Field("phone") phone: String?,
        @Field("smscode") smsCode: String?,
    ): Profile

    @POST("auth")
    @FormUrlEncoded
    suspend fun signInByEmail(
        @Field("email") email: String?,
        @Field("code") code: String?,
    ): Profile

    @POST("auth")
    @FormUrlEncoded
    suspend fun setNewPassword(
        @Field("type") type: String = "set_password",
        @Field("email") email: String?,
        @Field("password") password: String,
    ): Profile

    /**
     * This posts the authorization code together with its code_verifier and state, plus the device
     * id, to a separate path.
     */
    @POST("vk_auth")
    @FormUrlEncoded
    suspend fun loginByVk(
        @Field("device_id_vk") deviceId: String,
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("state") state: String,
    ): Profile

    @POST("yandex_id")
    @FormUrlEncoded
    suspend fun loginByYandex(
        @Field("ya_token") token: String,
        @Field("device_name") deviceName: String,
        @Field("device_id") deviceId: String,
    ): Profile

    @POST("jwt/refresh")
    suspend fun refreshJwtToken(
        @Query("refreshToken") refreshToken: String
    ): JwtResponse

    @GET("jwt/token")
    suspend fun getJwtToken(): JwtResponse

}
