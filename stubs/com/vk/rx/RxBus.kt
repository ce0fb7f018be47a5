// Stand-in for com.vk.rx.RxBus of the VK core libraries, which no registry serves: an event bus
// over an RxJava 3 subject.
package com.vk.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class RxBus<T : Any> {
    private val subject = PublishSubject.create<T>().toSerialized()

    fun publish(event: T) = subject.onNext(event)

    fun observe(): Observable<T> = subject
}
