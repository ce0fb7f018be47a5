/*
 * Starts a local HTTP server, points the app's API origin at it through a system property, and
 * asks the real products repository from the App's Dagger component for a product. Each test first
 * sets the status and body the server will answer with. It then collects the single error from the
 * repository's stream and checks both the raw exception and what the shared ErrorHandler maps it
 * to. The property has to be set before any test runs, and Firebase is cleared after each test so
 * that the next test's App can start again.
 */
package ru.telbevia.app.data.screens.products

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import dagger.internal.Provider
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.serialization.SerializationException
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException
import ru.telbevia.app.App
import ru.telbevia.app.di.global.modules.NetworkModule
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.network.ErrorWrapper

/**
 * A failed product request, through the App graph's repository, Retrofit and OkHttp against a tiny
 * local server, reaches the caller as the error the screens' error handler knows.
 */
@RunWith(RobolectricTestRunner::class)
class ProductsRepositoryErrorsTest {

    /**
     * The port is chosen once for the class, so every test's server binds the same address that
     * the property names.
     */
    companion object {
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun pointApiAtTheServer() {
            port = ServerSocket(0).use { it.localPort }
            System.setProperty(NetworkModule.API_ORIGIN_PROPERTY, "http://127.0.0.1:$port")
        }

        @AfterClass
        @JvmStatic
        fun forgetApiOrigin() {
            // Clearing the property keeps later test classes from sending requests to a server
            // that is gone.
            System.clearProperty(NetworkModule.API_ORIGIN_PROPERTY)
        }
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    /**
     * Each test replaces this status and body pair before it makes its request. The default is 200
     * with an empty JSON object.
     */
    private var answer = 200 to "{}"

    @Before
    fun start() {
        // A single context on "/" answers every path, so the test doesn't depend on the product
        // endpoint's exact URL.
        server.createContext("/") { exchange ->
            val body = answer.second.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpServer that there is no body, which is the case for the
            // empty 503 answer. Any other answer sends its exact byte count.
            exchange.sendResponseHeaders(answer.first, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The active network gets the internet capability, so code that checks the connection sees
        // the device as online.
        val connectivity = App.instance.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun stop() {
        server.stop(0)
        // clearInstancesForTest removes the FirebaseApp instances, so the next test's App can
        // initialise Firebase again.
        FirebaseApp.clearInstancesForTest()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> graph(name: String): T {
        val component = App.appComponent
        val value = component.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(component)
        return (if (value is Provider<*>) value.get() else value) as T
    }

    private fun productError(): Throwable =
        graph<ProductsRepository>("productsRepository").getProduct(null, "1001", null).test().await().errors().single()

    /**
     * mapError is the same mapping the screens use to turn an exception into an ErrorWrapper.
     */
    private fun mapped(error: Throwable) = graph<ErrorHandler>("errorHandlerImplProvider").mapError(error)

    @Test
    fun `a business error answer reaches the caller as an HTTP error carrying the server's message`() {
        // With a 400 and a JSON code and message, the caller gets HttpException 400, and the
        // mapper gives BusinessError("Товар снят с продажи", 12).
        answer = 400 to """{"code": 12, "message": "Товар снят с продажи"}"""
        val error = productError()
        assertEquals(400, (error as HttpException).code())
        assertEquals(ErrorWrapper.BusinessError("Товар снят с продажи", 12), mapped(error))
    }

    @Test
    fun `a server failure reaches the caller as a server error with its code`() {
        // A 503 without a body still reaches the caller as an HttpException, and the mapper turns
        // it into ServerError with code 503.
        answer = 503 to ""
        val error = productError()
        assertEquals(503, (error as HttpException).code())
        assertTrue(mapped(error).let { it is ErrorWrapper.ServerError && it.code == 503 })
    }

    @Test
    fun `a malformed body reaches the caller as a decoding error`() {
        // The JSON is cut off after "price", so decoding fails with SerializationException even
        // though the status is 200. The mapper has no specific case for that and gives Unknown.
        answer = 200 to """{"name": "Диван", "price": """
        val error = productError()
        assertTrue(error.toString(), error is SerializationException)
        assertEquals(ErrorWrapper.Unknown, mapped(error))
    }
}
