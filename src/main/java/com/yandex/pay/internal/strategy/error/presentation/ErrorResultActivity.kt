package com.yandex.pay.internal.strategy.error.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yandex.pay.YPayResult

/**
 * Opened when no payment strategy can run; returns a [YPayResult.Failure] at once.
 */
internal class ErrorResultActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same result form as the other strategies' activities: RESULT_FIRST_USER with the result
        // under "result_key".
        setResult(
            RESULT_FIRST_USER,
            Intent().putExtra("result_key", YPayResult.Failure("no payment strategy available")),
        )
        finish()
    }
}
