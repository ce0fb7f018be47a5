/*
 * Feeds failures into the handler that the app graph registers as appErrorHandler, and records
 * which callback it chose and with what text. HTTP failures are Retrofit HttpExceptions wrapped
 * around an OkHttp error response. The 400 case carries a JSON body with a message. The 500 case
 * has an empty body and expects the response's status message instead. The last test uses
 * Robolectric's connectivity shadow to make the device look offline, and shows that an unknown
 * exception is then reported as a lost connection.
 */
package ru.telbevia.app.library.coreui.error

import android.net.ConnectivityManager
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException
import retrofit2.Response
import ru.telbevia.app.ScreenTest
import java.net.ConnectException

/** The App's error handler gives each kind of failure the message the screens show. */
@RunWith(RobolectricTestRunner::class)
class UiErrorHandlerTest : ScreenTest() {

    /**
     * This is a getter, so the handler is looked up in the graph on each access rather than stored
     * in the test instance.
     */
    private val handler get() = graph<UiErrorHandler>("appErrorHandler")

    /**
     * Every response built here has the status message Internal Server Error, whatever the code.
     * It also has a request, which OkHttp's builder needs before build succeeds.
     */
    private fun http(code: Int, body: String) = HttpException(
        Response.error<Any>(
            body.toResponseBody(),
            okhttp3.Response.Builder().code(code).message("Internal Server Error").protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url("http://localhost/api").build()).build(),
        )
    )

    /** What [handleError] hands to onError ("error") or onRetryableError ("retry"). */
    private fun messageOf(error: Throwable): String {
        // If neither callback runs, the result has no error: or retry: prefix, so any expectation
        // in these tests fails.
        var message = ""
        // Reading message straight after this call only works because handleError calls one of its
        // callbacks before it returns.
        handler.handleError(error, onError = { message = "error: $it" }, onRetryableError = { message = "retry: $it" })
        return message
    }

    @Test
    fun `a server's business message is shown as it is`() {
        assertEquals("error: Товар закончился", messageOf(http(400, """{"code":12,"message":"Товар закончился"}""")))
    }

    @Test
    fun `a server failure can be retried`() {
        assertEquals("retry: Internal Server Error", messageOf(http(500, "")))
    }

    @Test
    fun `a lost connection can be retried`() {
        assertEquals("retry: Нет соединения", messageOf(ConnectException()))
    }

    @Test
    fun `an unknown failure is a lost connection only while the device is offline`() {
        // With Robolectric's default connectivity the device counts as online, so an unknown
        // exception gets the generic message that cannot be retried.
        assertEquals("error: Неизвестная ошибка", messageOf(IllegalStateException()))

        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Empty capabilities have no internet capability, so the active network now looks offline
        // to any code that checks it.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())

        assertEquals("retry: Нет соединения", messageOf(IllegalStateException()))
    }
}
