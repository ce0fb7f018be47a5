/*
 * Starts the VK SuperappKit in the background and skips when it is already set up or a setup is
 * still running. initVK subscribes to a deferred Completable on the IO scheduler. Unless it skips,
 * that Completable builds a SuperappKitConfig from string resources, the launcher icon and the
 * silent token exchanger, then hands it to SuperappKit.init. The inProgress flag is shared by the
 * pre-check in initVKInternal and the compare-and-set guard in initSuperAppKit. Errors are logged
 * and swallowed, and clear disposes outstanding subscriptions.
 */
package ru.telbevia.app.data.screens.auth

import android.app.Application
import android.content.Context

import androidx.appcompat.content.res.AppCompatResources

import com.vk.api.sdk.VK
import com.vk.auth.main.VkClientUiInfo
import com.vk.superapp.SuperappKit
import com.vk.superapp.SuperappKitConfig
import com.vk.superapp.core.SuperappConfig

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.atomic.AtomicBoolean

import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

import timber.log.Timber

/**
 * [VkInitialisationManager] отвечает за инициализацию SuperappKit.
 */
class VkInitialisationManager(
    private val context: Context,
    private val vkSilentTokenExchanger: VkSilentTokenExchangerImpl,
    private val schedulersProvider: SchedulersProvider
) {
    /**
     * Holds every subscription made by initVK so that clear can dispose them; clearing keeps the
     * container usable for later initVK calls.
     */
    private val disposables = CompositeDisposable()
    private val inProgress = AtomicBoolean(false)

    /**
     * Инициализирует сам SuperappKit.
     */
    private fun initSuperAppKit() {
        Timber.d("initSuperAppKit ${Thread.currentThread().name}")
        // Returns early so that an overlapping call does not build a second config. The flag is
        // cleared when this method finishes, whether or not the setup succeeds.
        if (!inProgress.compareAndSet(false, true)) {
            Timber.d("initSuperAppKit is in progress!")
            return
        }
        try {
        val vkAppName = context.getString(R.string.vk_app_name)
        val vkClientSecret = context.getString(R.string.vk_client_secret)
        val appIcon = AppCompatResources.getDrawable(context, R.mipmap.ic_launcher_hoff)!!
        val appInfo = SuperappConfig.AppInfo(
            vkAppName,
            VK.getDeviceId(context).toString(),
            "8.100.0"
        )
        // Throws IllegalStateException when the context is not an Application, for example an
        // Activity. That exception reaches initVKInternal, where it is logged and turned into
        // normal completion.
        checkNotNull(context as? Application) {
            "Context should be an app!"
        }.run {
            SuperappKitConfig.Builder(this)
                .setAuthModelData(vkClientSecret)
                .setAuthUiManagerData(VkClientUiInfo(appIcon, vkAppName))
                .setLegalInfoLinks(
                    context.getString(R.string.vk_service_user_agreement_link),
                    context.getString(R.string.vk_service_privacy_policy_link)
                )
                .setApplicationInfo(appInfo)
                .setSilentTokenExchanger(vkSilentTokenExchanger)
                .sslPinningEnabled(false)
                .build()
        }.let(SuperappKit::init)
        } finally {
            inProgress.set(false)
        }
    }

    /**
     * Создает [Completable], который инициализирует VK.
     */
    private fun initVKInternal(): Completable {
        // Deferred so the isInitialized and inProgress checks run at subscription time on the IO
        // thread, not when the Completable is built.
        return Completable.defer {
            Timber.d("initVKInternal")
            when {
                //Если VKID уже был инициализирован или уже в процессе - скипаем
                SuperappKit.isInitialized() || inProgress.get() -> {
                    // Two subscribers can both pass this pre-check at once; the compare-and-set in
                    // initSuperAppKit then turns the later one away.
                    Completable.defer { skipInit() }
                }

                else -> {
                    // An exception thrown inside initSuperAppKit becomes an error signal here,
                    // which the chain below logs and then converts to completion, so subscribers
                    // never see a failure.
                    Completable.fromAction { runInitSuperAppKit() }
                }
            }
        }.doOnError(Timber.Forest::e)
            .onErrorComplete()
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    private fun skipInit(): CompletableSource {
        Timber.d("initSuperAppKit skipped due to already initialized or in progress")
        return Completable.complete()
    }

    /**
     * Инициализация SuperappKit
     */
    private fun runInitSuperAppKit() {
        initSuperAppKit()
    }

    /**
     * Очищает подписки в [disposables].
     */
    fun clear() {
        Timber.d("clear")
        disposables.clear()
    }

    /**
     * Вызов инициализации VK.
     */
    fun initVK() {
        Timber.d("initVK")
        // Subscribes with no callbacks; errors are already swallowed upstream, so this
        // subscription never receives an error to handle.
        initVKInternal()
            .subscribe()
            .also(disposables::add)
    }
}
