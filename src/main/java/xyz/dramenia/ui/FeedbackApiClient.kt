/*
 * Sends feedback network calls through one Volley queue, exposing the two uploads as RxJava
 * Singles and the three fetches as suspending functions. Each call asks urlBuilderFactory for a
 * builder for its ApiEndpoint, fills any placeholders, builds the URL and enqueues a request
 * object. That object's callbacks then complete the emitter or continuation. The three lateinit
 * properties must be assigned before any call, and applicationContext before requestQueue is first
 * read.
 */
package xyz.dramenia.ui

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import feedback.shared.sdk.api.network.entities.CheckAttributesResponse
import feedback.shared.sdk.api.network.entities.GetCampaignsResponse
import feedback.shared.sdk.api.network.entities.GetTogglesResponse
import feedback.shared.sdk.api.network.entities.PostScreenshotResponse
import feedback.shared.sdk.api.network.entities.PostVisitsRequest
import feedback.shared.sdk.api.network.entities.PostVisitsResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine

class FeedbackApiClient {
    lateinit var urlBuilderFactory: PopupFactory

    lateinit var settings: ViewSettings

    lateinit var applicationContext: Context

    /**
     * Created on first access and then shared by every request; reading it before
     * applicationContext is assigned throws UninitializedPropertyAccessException.
     */
    val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(applicationContext)
    }

    /**
     * Runs once per subscription to postScreenshots, so each subscriber triggers its own upload.
     */
    private fun uploadScreenshotsEmitter(screenshots: Pair<*, *>, emitter: SingleEmitter<PostScreenshotResponse>) {
        val uploadRequest = ScreenshotUploadRequest(
            screenshots,
            urlBuilderFactory.create(ApiEndpoint.POST_SCREENSHOTS),
            { data -> onScreenshotSuccess(emitter, data) },
            { error -> onScreenshotError(emitter, error) },
        )
        requestQueue.add(uploadRequest)
    }

    private fun onScreenshotError(emitter: SingleEmitter<PostScreenshotResponse>, e: VolleyError) {
        // After disposal the result is dropped here; RxJava would otherwise pass an undeliverable
        // error to its global error handler.
        if (!emitter.isDisposed) {
            emitter.onError(e.fillInStackTrace())
        }
    }

    // Success is reported with a fixed status; the parsed response body is not passed on
    private fun onScreenshotSuccess(
        emitter: SingleEmitter<PostScreenshotResponse>,
        response: PostScreenshotResponse
    ) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(PostScreenshotResponse("ok"))
        }
    }
    /**
     * The Int is wrapped into the PostVisitsRequest body rather than into the URL.
     */
    private fun postVisitsEmitter(path: Int, emitter: SingleEmitter<PostVisitsResponse>) {
        val visitsRequest = VisitsUploadRequest(
            urlBuilderFactory.create(ApiEndpoint.POST_VISITS),
            PostVisitsRequest(path),
            { data -> onVisitsSuccess(emitter, data) },
            { error -> onVisitsError(emitter, error) },
        )
        requestQueue.add(visitsRequest)
    }

    private fun onVisitsSuccess(
        emitter: SingleEmitter<PostVisitsResponse>,
        response: PostVisitsResponse
    ) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(response)
        }
    }

    private fun onVisitsError(emitter: SingleEmitter<PostVisitsResponse>, e: VolleyError) {
        if (!emitter.isDisposed) {
            emitter.onError(e.fillInStackTrace())
        }
    }

    /**
     * Cold Single: nothing is sent until subscription, and subscribing twice posts twice.
     */
    fun postVisits(screenPath: Int): Single<PostVisitsResponse> =
        Single.create { emitter -> postVisitsEmitter(screenPath, emitter) }

    fun postScreenshots(screenshots: Pair<*, *>): Single<PostScreenshotResponse> =
        Single.create { emitter -> uploadScreenshotsEmitter(screenshots, emitter)}

    suspend fun checkAttributes(
        screenValues: List<Int>,
        visitValues: List<Pair<String, Any>>
    ): CheckAttributesResponse = suspendCancellableCoroutine { cont ->
        val urlBuilder = urlBuilderFactory.create(ApiEndpoint.CHECK_ATTRIBUTES)
        // Placeholders in the endpoint template are substituted when the URL is built
        urlBuilder.placeholders["{debug}"] = settings.isEnabled.toString()
        // The {debug} value is the string "true" or "false", read from settings.isEnabled on each
        // call.
        val url = urlBuilder.build()

        // The request receives the continuation and is what resumes it; both lists are copied into
        // new ArrayLists first.
        requestQueue.add(CheckAttributesRequest(ArrayList(screenValues), ArrayList(visitValues), url, cont))
    }

    suspend fun getCampaigns(): GetCampaignsResponse = suspendCancellableCoroutine { cont ->
        val urlBuilder = urlBuilderFactory.create(ApiEndpoint.GET_CAMPAIGNS)
        urlBuilder.placeholders["{uid}"] = getDeviceId(applicationContext)
        // The language tag is read per call, e.g. "en-US", so a locale change affects the next
        // fetch.
        urlBuilder.placeholders["{language}"] = Locale.getDefault().toLanguageTag()
        val url = urlBuilder.build()

        requestQueue.add(CampaignsRequest(url, cont))
    }

    /**
     * No placeholders are filled, so the URL is used exactly as the factory's builder produces it.
     */
    suspend fun getToggles(): GetTogglesResponse = suspendCancellableCoroutine { cont ->
        val url = urlBuilderFactory.create(ApiEndpoint.GET_TOGGLES)
            .build()

        requestQueue.add(GetTogglesRequest(url, cont))
    }
}
