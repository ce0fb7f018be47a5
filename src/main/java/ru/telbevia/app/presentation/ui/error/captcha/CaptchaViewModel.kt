package ru.telbevia.app.presentation.ui.error.captcha

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaManager
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Shows the captcha page that CaptchaManager asks for and hands the token from the page back to
 * it; the request waiting in CaptchaInterceptor then goes on.
 */
class CaptchaViewModel(
    private val router: Router,
    private val captchaManager: CaptchaManager,
    private val prefs: PreferenceStorage
) : BaseFlowViewModel<Unit, CaptchaAction, CaptchaEvent>() {

    init {
        viewModelScope.launch {
            val required = captchaManager.states
                .filterIsInstance<CaptchaManager.CaptchaState.Required>()
                .first()
            dispatchAction(CaptchaAction.InitAction(CaptchaJsInterface(::onToken), required.header))
        }
    }

    override fun handleEvent(event: CaptchaEvent) {
        when (event) {
            is CaptchaEvent.OnBackPressed -> {
                viewModelScope.launch { captchaManager.reset() }
                close()
            }
        }
    }

    /**
     * Called by the page on a JavaBridge thread; the work goes on in viewModelScope.
     */
    private fun onToken(token: String) {
        viewModelScope.launch {
            captchaManager.submitResult(token)
            close()
        }
    }

    private fun close() {
        dispatchAction(CaptchaAction.RestoreTabBarAction)
        router.exit()
    }

    // Creates CaptchaViewModel with the dependencies it holds, and only for that class.
    class CaptchaViewModelFactory(
        private val router: Router,
        private val captchaManager: CaptchaManager,
        private val prefs: PreferenceStorage
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == CaptchaViewModel::class.java)
            return CaptchaViewModel(router, captchaManager, prefs) as T
        }

        class Factory(
            private val router: Router,
            private val captchaManager: CaptchaManager,
            private val prefs: PreferenceStorage
        ) {
            fun createViewModelFactory() = CaptchaViewModelFactory(router, captchaManager, prefs)
        }
    }
}
