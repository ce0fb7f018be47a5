/*
 * Turns any Throwable into an ErrorWrapper for the UI and records most failures in Crashlytics
 * with "message" and "code" custom keys. Auth exceptions and connection failures map straight to
 * fixed wrappers. For an HttpException the error body is read once and given to both parsers, and
 * the result is picked by status range and then by what the parsers found. An ApiException uses
 * its own message and status code, and anything else becomes Unknown.
 */
package ru.telbevia.app.library.coreimpl.common

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Headers
import retrofit2.HttpException
import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.library.coreimpl.network.error.parser.NetworkBffErrorParser
import ru.telbevia.app.library.coreimpl.network.error.parser.NetworkErrorParser
import ru.telbevia.app.library.coreimpl.network.exception.ApiException
import ru.telbevia.app.library.coreimpl.network.exception.AuthException
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isNotNullOrEmpty
import timber.log.Timber
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.UnknownHostException

class ErrorHandlerImpl internal constructor(
  private val errorParser: NetworkErrorParser,
  private val bffErrorParser: NetworkBffErrorParser,
  private val resourceManager: ResourceManager
) : ErrorHandler {

  /**
   * Resolved on first use and then reused for every later fallback message.
   */
  private val defaultMessage by lazy {
    resourceManager.getString(R.string.request_unknown_error_message)
  }

  override fun mapError(throwable: Throwable): ErrorWrapper {
    // Every throwable goes to Timber before mapping, whichever branch it takes.
    Timber.e(throwable, throwable.message)
    return when (throwable) {
      is AuthException.AuthRequiredException -> {
        // A null message skips the Crashlytics record, but the result is always Unauthorized with
        // 401.
        throwable.message?.let { logError(it, CODE_UNAUTHORIZED, throwable) }
        ErrorWrapper.Unauthorized(CODE_UNAUTHORIZED)
      }
      is AuthException.AuthRequiredQratorException -> {
        throwable.message?.let {
          logError(
            throwable.message,
            CODE_UNAUTHORIZED,
            throwable
          )
        }
        // Carries the URL held by the exception.
        ErrorWrapper.QratorError(CODE_UNAUTHORIZED, throwable.url)
      }
      is ConnectException -> {
        // Connection failures are not sent to Crashlytics.
        ErrorWrapper.NoConnection
      }
      is UnknownHostException -> {
        ErrorWrapper.NoConnection
      }
      is HttpException -> {
        // The body is read into one string because an OkHttp response body can be consumed only
        // once, and both parsers need it.
        val strBody = throwable.response()?.errorBody()?.string()
        val parsedNetworkError = errorParser.parse(strBody)
        val parsedBffError = bffErrorParser.parse(strBody)
        when {
          // Inclusive range 400..499.
          throwable.code() in clientErrorRange -> {
            // A 403 whose network response has the X-Qrator-QAuth-Response header set to
            // "forbidden" or "auth-required" returns early, before any parsed body is looked at.
            if (throwable.code() == HttpURLConnection.HTTP_FORBIDDEN) {
              val headers = throwable.response()?.raw()?.networkResponse?.headers
              if (headers.isQratorResponse()) {
                return ErrorWrapper.QratorError(
                  HttpURLConnection.HTTP_FORBIDDEN,
                  throwable.response()?.raw()?.request?.url?.toString()
                )
              }
            }
            when {
              // The code checks come before isBusiness, so a business error with code 83 still
              // becomes EmptyResponseError, with an empty message if none was parsed; these first
              // three cases are not logged.
              parsedNetworkError?.getCode() == 83 -> {
                ErrorWrapper.EmptyResponseError(
                  parsedNetworkError.getMessage() ?: "",
                  parsedNetworkError.getCode()
                    ?: throwable.code()
                )
              }
              parsedNetworkError?.getCode() == 94 -> {
                ErrorWrapper.MessagedError(
                  parsedNetworkError.getMessage() ?: defaultMessage,
                  parsedNetworkError.getCode()
                    ?: throwable.code()
                )
              }
              parsedNetworkError?.isBusiness() == true -> {
                ErrorWrapper.BusinessError(
                  parsedNetworkError.getMessage()
                    ?: resourceManager.getString(R.string.request_unknown_error_message),
                  parsedNetworkError.getCode()
                    ?: throwable.code()
                )
              }
              // Any other parsed error is logged, falling back to the default text and to the HTTP
              // status.
              parsedNetworkError != null -> {
                val message = parsedNetworkError.getMessage() ?: defaultMessage
                val code = parsedNetworkError.getCode() ?: throwable.code()
                logError(message, code, throwable)
                ErrorWrapper.MessagedError(message, code)
              }
              // The BFF result is used only when the standard parser returned null.
              parsedBffError != null -> {
                when {
                  // Non-empty errorCodes, or this exact code, yield UIHighlightError, which
                  // carries the whole parsed object.
                  parsedBffError.errorCodes.isNullOrEmpty().not() || parsedBffError.code == "MOBECBFF.01441" -> {
                    val message = parsedBffError.message
                    // status is a string; "422" gives 422, while a non-numeric value gives null
                    // and the HTTP status is used instead.
                    val code = kotlin.runCatching { parsedBffError.status.toInt() }.getOrNull()
                    logError(message, code ?: throwable.code(), throwable)
                    ErrorWrapper.UIHighlightError(parsedBffError)
                  }
                  else -> {
                    val message = parsedBffError.message
                    val code = kotlin.runCatching { parsedBffError.status.toInt() }.getOrNull()
                    logError(message, code ?: throwable.code(), throwable)
                    ErrorWrapper.MessagedError(
                      message,
                      code ?: throwable.code()
                    )
                  }
                }
              }
              else -> {
                // Neither parser recognised the body, so the HTTP message and status are used as
                // they are.
                logError(throwable.message, throwable.code(), throwable)
                ErrorWrapper.MessagedError(
                  throwable.message(),
                  throwable.code()
                )
              }
            }
          }
          // Server errors are not logged to Crashlytics.
          throwable.code() in serverErrorRange -> {
            when {
              parsedBffError != null -> {
                ErrorWrapper.ServerBffError(parsedBffError)
              }
              else -> {
                ErrorWrapper.ServerError(
                  throwable.message(),
                  throwable.code()
                )
              }
            }
          }
          else -> {
            // Statuses outside 400..599, e.g. 302, end here.
            logError(null, null, throwable)
            ErrorWrapper.Unknown
          }
        }
      }
      is ApiException -> {
        when {
          // An empty or null message sends the exception to Unknown.
          throwable.message.isNotNullOrEmpty() -> {
            val message = throwable.message ?: defaultMessage
            val code = throwable.statusCode.intOrZero()
            logError(message, code, throwable)
            ErrorWrapper.MessagedError(message, code)
          }
          else -> {
            logError(null, null, throwable)
            ErrorWrapper.Unknown
          }
        }
      }
      else -> {
        logError(null, null, throwable)
        ErrorWrapper.Unknown
      }
    }
  }

  /**
   * Custom keys are set only for non-null values and then the exception is recorded.
   */
  private fun logError(message: String?, code: Int?, t: Throwable) {
    FirebaseCrashlytics.getInstance().apply {
      message?.let { setCustomKey(MESSAGE, it) }
      code?.let { setCustomKey(CODE, it) }
      recordException(t)
    }
  }

  companion object {

    private const val CODE_UNAUTHORIZED = 401
    private const val MESSAGE = "message"
    private const val CODE = "code"

    /**
     * Both ranges are inclusive, so 499 is a client error and 500 a server error.
     */
    private val clientErrorRange = 400..499
    private val serverErrorRange = 500..599

    /**
     * Null headers or a missing header give false.
     */
    fun Headers?.isQratorResponse(): Boolean {
      return this?.get("X-Qrator-QAuth-Response").let {
        it == "forbidden" || it == "auth-required"
      }
    }
  }
}
