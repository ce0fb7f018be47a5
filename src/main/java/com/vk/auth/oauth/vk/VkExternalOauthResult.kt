/*
 * Converts an external OAuth outcome to and from an Android Intent so it can be handed back as an
 * activity result. toIntent writes an integer type tag under one key, plus the fields of the
 * chosen variant under fixed string keys. fromIntent reads the tag first and rebuilds the matching
 * variant from the same keys. Both methods must share the same keys and tag values for a round
 * trip to keep the data. Success carries the token and profile with optional OAuth code data, Fail
 * carries an error text, and Invalid carries nothing.
 */
package com.vk.auth.oauth.vk

import android.content.Intent
import com.vk.dto.common.id.UserId

/**
 * Sealed, so the when in toIntent covers every variant without an else branch.
 */
sealed class VkExternalOauthResult {

    data class Success(
        val token: String,
        val uuid: String,
        val expireTime: Long,
        val userId: UserId,
        val firstName: String,
        val lastName: String,
        val avatar: String?,
        val phone: String?,
        val oauth: OAuth?
    ) : VkExternalOauthResult()

    data class Fail(val error: String) : VkExternalOauthResult()

    object Invalid : VkExternalOauthResult()

    /**
     * Code, state and verifier of an OAuth exchange; fromIntent restores all three only together.
     */
    data class OAuth(
        val code: String,
        val state: String,
        val codeVerifier: String
    )

    companion object {

        /**
         * Tag values written under EXTRA_TYPE; TYPE_INVALID is also the default when the tag is
         * missing.
         */
        private const val TYPE_INVALID = 1
        private const val TYPE_SUCCESS = 2
        private const val TYPE_FAIL = 3

        private const val EXTRA_TYPE = "__VK_EXTERNAL_AUTH_RESULT_TYPE__"

        private const val EXTRA_TOKEN = "__VK_EXTERNAL_AUTH_RESULT_TOKEN__"
        private const val EXTRA_UUID = "__VK_EXTERNAL_AUTH_RESULT_UUID__"
        private const val EXTRA_EXPIRE_TIME = "__VK_EXTERNAL_AUTH_RESULT_EXPIRE_TIME__"
        private const val EXTRA_USER_ID = "__VK_EXTERNAL_AUTH_RESULT_USER_ID__"
        private const val EXTRA_FIRST_NAME = "__VK_EXTERNAL_AUTH_RESULT_FIRST_NAME__"
        private const val EXTRA_LAST_NAME = "__VK_EXTERNAL_AUTH_RESULT_LAST_NAME__"
        private const val EXTRA_AVATAR = "__VK_EXTERNAL_AUTH_RESULT_AVATAR__"
        private const val EXTRA_PHONE = "__VK_EXTERNAL_AUTH_RESULT_PHONE__"

        private const val EXTRA_CODE = "__VK_EXTERNAL_AUTH_RESULT_CODE__"
        private const val EXTRA_STATE = "__VK_EXTERNAL_AUTH_RESULT_STATE__"
        private const val EXTRA_CODE_VERIFIER = "__VK_EXTERNAL_AUTH_RESULT_CODE_VERIFIER__"

        private const val EXTRA_ERROR = "__VK_EXTERNAL_AUTH_RESULT_ERROR__"

        /**
         * Starts from an empty Intent, so only the tag and the chosen variant's own extras are
         * set.
         */
        fun toIntent(result: VkExternalOauthResult): Intent {
            val intent = Intent()
            when (result) {
                is Invalid -> {
                    intent.putExtra(EXTRA_TYPE, TYPE_INVALID)
                }

                is Success -> {
                    intent.putExtra(EXTRA_TYPE, TYPE_SUCCESS)
                        .putExtra(EXTRA_TOKEN, result.token)
                        .putExtra(EXTRA_UUID, result.uuid)
                        .putExtra(EXTRA_EXPIRE_TIME, result.expireTime)
                        .putExtra(EXTRA_USER_ID, result.userId)
                        .putExtra(EXTRA_FIRST_NAME, result.firstName)
                        .putExtra(EXTRA_LAST_NAME, result.lastName)
                        .putExtra(EXTRA_AVATAR, result.avatar)
                        .putExtra(EXTRA_PHONE, result.phone)
                        .putExtra(EXTRA_CODE, result.oauth?.code)
                        .putExtra(EXTRA_STATE, result.oauth?.state)
                        .putExtra(EXTRA_CODE_VERIFIER, result.oauth?.codeVerifier)
                }

                is Fail -> {
                    intent.putExtra(EXTRA_TYPE, TYPE_FAIL)
                        .putExtra(EXTRA_ERROR, result.error)
                }
            }
            return intent
        }

        fun fromIntent(intent: Intent): VkExternalOauthResult {
            // A missing tag, or any value other than 2 or 3, falls through to Invalid.
            return when (intent.getIntExtra(EXTRA_TYPE, TYPE_INVALID)) {
                TYPE_SUCCESS -> {
                    val code = intent.getStringExtra(EXTRA_CODE)
                    val state = intent.getStringExtra(EXTRA_STATE)
                    val codeVerifier = intent.getStringExtra(EXTRA_CODE_VERIFIER)
                    // OAuth data is kept only when all of its parts are present
                    val oauth = if (code != null && state != null && codeVerifier != null) {
                        OAuth(code, state, codeVerifier)
                    } else {
                        null
                    }
                    Success(
                        token = intent.getStringExtra(EXTRA_TOKEN).orEmpty(),
                        uuid = intent.getStringExtra(EXTRA_UUID).orEmpty(),
                        expireTime = intent.getLongExtra(EXTRA_EXPIRE_TIME, 0L),
                        userId = intent.getParcelableExtra<UserId>(EXTRA_USER_ID)!!,
                        firstName = intent.getStringExtra(EXTRA_FIRST_NAME).orEmpty(),
                        lastName = intent.getStringExtra(EXTRA_LAST_NAME).orEmpty(),
                        avatar = intent.getStringExtra(EXTRA_AVATAR),
                        phone = intent.getStringExtra(EXTRA_PHONE),
                        oauth = oauth
                    )
                }

                TYPE_FAIL -> {
                    Fail(
                        error = intent.getStringExtra(EXTRA_ERROR).orEmpty()
                    )
                }

                else -> Invalid
            }
        }
    }
}
