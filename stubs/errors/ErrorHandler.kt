// Stand-in for errors.ErrorHandler of VK's core libraries, which no registry serves: the error
// consumer SerializerCache's background writes subscribe with. Its logger has no member to hand an
// error to, so the error ends here.
package errors

import com.vk.common.serialize.SerializerCache
import io.reactivex.rxjava3.functions.Consumer

class ErrorHandler(private val logger: SerializerCache.ErrorLogger) : Consumer<Throwable> {
    override fun accept(error: Throwable) = Unit
}
