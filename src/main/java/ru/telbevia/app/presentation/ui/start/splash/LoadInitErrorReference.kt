package ru.telbevia.app.presentation.ui.start.splash

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards an init error message to showErrorFrom. The receiver must be a SplashLoadActivity.
 */
internal class LoadInitErrorReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, SplashLoadActivity::class.java, "onError", "onError(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {

    override fun invoke(message: String) {
        (receiver as SplashLoadActivity).showErrorFrom(message)
    }
}
