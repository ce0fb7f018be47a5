/*
 * Shows the name, masked phone and avatar of an account and takes a password for it. Each button
 * and the hint pass the user's action to a VkAskPasswordPresenter. The presenter calls back
 * through the VkAskPasswordContract.View methods here to show errors, loading state, toasts and
 * user info. The presenter is created in init with the hosting activity as its router, it is
 * attached and detached with the window, and setAskPasswordData forwards the data it works on. The
 * show and hide password-input callbacks do nothing here.
 */
package com.vk.auth.ui.password.migrationpassword

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.client.R
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.password.askpassword.VkAskPasswordContract
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.ui.password.askpassword.VkAskPasswordForLoginData
import com.vk.auth.ui.password.askpassword.VkAskPasswordPresenter
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.activity
import com.vk.core.extensions.hide
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.show
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.uiImageBridge
import com.vk.superapp.utils.styledContext

internal class VkcMigrationPasswordView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx.styledContext(), attrs, defStyleAttr), VkAskPasswordContract.View {

    private val presenter: VkAskPasswordPresenter
    private val nameView: TextView
    private val phoneView: TextView
    private val errorView: TextView
    private val passwordView: VkAuthPasswordView
    private val avatarController: VKImageController<View>
    private val nextButton: VkLoadingButton

    init {
        LayoutInflater.from(context).inflate(R.layout.vkc_migration_password_view, this, true)
        presenter = VkAskPasswordPresenter(
            context = context,
            view = this,
            router = context.activity as VkAskPasswordContract.Router)
        nameView = findViewById(R.id.name)
        phoneView = findViewById(R.id.phone)
        errorView = findViewById(R.id.error_view)
        passwordView = findViewById(R.id.password_container)
        // Tapping the password hint is treated as a skip request to the presenter.
        passwordView.setHintClickListener(onHintClick = ::onPasswordHintClick, mustRequestReturnKeyfocus = true)
        avatarController = uiImageBridge.getImageControllerFactory().create(context)
        // The placeholder in the layout is swapped for the image controller's view, which is the
        // view that loadUrl later fills.
        findViewById<VKPlaceholderView>(R.id.avatar_placeholder).replaceWith(avatarController.view)
        nextButton = findViewById(R.id.next)
        nextButton.setOnClickListener(::onNextClick)
        findViewById<VkAuthTextView>(R.id.another_account).setOnClickListener(::onAnotherAccountClick)
    }

    private fun onPasswordHintClick(view: View) {
        presenter.onSkipClick()
    }

    private fun onNextClick(view: View) {
        // The raw entered text is passed on, and any checking of it is left to the presenter.
        presenter.onPasswordEntered(passwordView.password)
    }

    private fun onAnotherAccountClick(view: View) {
        presenter.onBackClick()
    }

    override fun showError(text: String) {
        errorView.text = text
        errorView.show()
        // showError marks the field with the error background, and hideError removes it by passing
        // null.
        passwordView.setPasswordBackgroundId(R.drawable.vk_auth_bg_edittext_error)
    }

    override fun hideLoading() = nextButton.setLoading(false)

    override fun showLoading() = nextButton.setLoading(true)

    override fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT)
            .show()
    }

    override fun hideError() {
        errorView.hide()
        passwordView.setPasswordBackgroundId(null)
    }

    override fun showPasswordInput() {
        // do nothing
    }

    override fun setUserInfo(fullName: String?, phone: String?, avatar: String?, canChangeAccount: Boolean) {
        nameView.text = fullName
        // The phone is shown through toMiddleDotMask rather than as given.
        phoneView.text = VkPhoneFormatUtils.toMiddleDotMask(phone)
        avatarController.loadUrl(avatar, VkAuthViewUtils.createAvatarImageParams(context))
    }

    override fun hidePasswordInput() {
        // do nothing
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is attached only while the view is in a window, and it is detached before
        // the superclass detach runs.
        presenter.attach()
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }

    fun setAskPasswordData(askPasswordData: VkAskPasswordData) {
        presenter.setAskPasswordData(askPasswordData)
        // Only login data with no user gets extra handling, and every other case just forwards the
        // data.
        if (askPasswordData is VkAskPasswordForLoginData) {
            when {
                askPasswordData.user != null -> Unit
                else -> {
                    val login = askPasswordData.login
                    val textString = context.getString(R.string.vk_auth_enter_password_by_email, login)
                    // The span start depends on the login appearing in the formatted string. If it
                    // does not, indexOf returns -1 and setSpan rejects the range.
                    val loginIndex = textString.indexOf(login)
                    SpannableString(textString)
                        .apply {
                            val color = context.resolveColor(R.attr.vk_accent)
                            // The span covers the login's characters, with an exclusive end. For
                            // example, a login of length 5 at index 10 colors indices 10 to 14
                            // with the accent color.
                            setSpan(ForegroundColorSpan(color), loginIndex, loginIndex + login.length, 0)
                        }
                }
            }
        }
    }

}
