// Stand-in for com.vk.auth.verification.base.CodeState of VK SuperApp Kit's auth UI (the code
// verification screens), which no registry serves: the states a code's wait can be in, with the members
// the carried controllers read; the kit's verification does not run here, so no state is ever set.
package com.vk.auth.verification.base

sealed class CodeState {

    open fun currentState(): CodeState = this

    open fun nextState(): CodeState = this

    abstract class WithTime(private val startTime: Long, private val delay: Long) : CodeState() {
        fun startTime(): Long = startTime

        fun delay(): Long = delay
    }

    class NotReceive : CodeState()

    class SmsWait(startTime: Long, delay: Long = defaultDelay()) : WithTime(startTime, delay)

    class AppWait(startTime: Long, delay: Long = defaultDelay()) : WithTime(startTime, delay)

    class VoiceCallWait(startTime: Long, delay: Long = defaultDelay()) : WithTime(startTime, delay)

    class CallResetWait(startTime: Long, private val digitsCount: Int, delay: Long = defaultDelay()) : WithTime(startTime, delay) {
        fun digitsCount(): Int = digitsCount
    }

    class CallResetWithPhoneWait(startTime: Long, private val phoneMask: String, delay: Long = defaultDelay()) : WithTime(startTime, delay) {
        fun phoneMask(): String = phoneMask
    }

    class EmailWait(startTime: Long, delay: Long = defaultDelay()) : WithTime(startTime, delay)

    class CheckAccess : CodeState()

    companion object {
        fun defaultDelay(): Long = 60_000L
    }
}
