/*
 * Wraps product and catalog repository calls and downloads a file into local storage. The
 * favorites, variant and availability calls only move delivery onto the main scheduler. A download
 * first subscribes to progress events and relays them to the caller's subscriber, then requests
 * the file. When the response arrives, the progress subscription is disposed and the body is
 * written to one fixed PDF path, replacing any earlier file there. The returned Observable emits
 * that file, or completes empty when the body is missing.
 */
package ru.telbevia.app.domain.screens.catalog.product.characteristics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

import org.reactivestreams.Subscriber

import retrofit2.Response

import ru.telbevia.app.data.screens.catalog.CatalogRepository
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.utills.downloadfileprogress.LoadProgressTracking
import ru.telbevia.app.presentation.utills.downloadfileprogress.ProgressEvent

import timber.log.Timber

class CharacteristicsInteractor(
    private val productsRepository: ProductsRepository,
    private val catalogRepository: CatalogRepository,
    private val schedulersProvider: SchedulersProvider,
    private var loadProgressTracking: LoadProgressTracking,
    private val resourceManager: AndroidResourceManager
) {

    /**
     * Turns nullable arguments into required ones: a null sort key becomes an empty string and a
     * null filter an empty map, while sortType and discount pass on as null. "POPULAR" applies
     * only when the caller omits sortBy.
     */
    suspend fun fetchFilteredProducts(
        id: String?,
        sortBy: String? = "POPULAR",
        sortType: String? = null,
        offset: Int = 0,
        limit: Int = 40,
        filter: HashMap<String, String>?,
        discount: String? = null
    ) = catalogRepository.getProductsNew(
        id,
        sortBy.orEmpty(),
        sortType,
        offset,
        limit,
        filter ?: hashMapOf(),
        discount
    )

    /**
     * Saves the stream as a PDF file in the app's external files directory.
     */
    private fun writeStreamToFile(inputStream: InputStream): File {
        try {
            val path: String = resourceManager.getContext()
                .getExternalFilesDir(null).toString()
            val file = File(path + File.separator + "Shop" + ".pdf")
            var fileOutputStream: FileOutputStream? = null
            try {
                // Copies in 4096-byte chunks until read returns -1 at end of stream; for example,
                // a 10,000-byte body takes writes of 4096, 4096 and 1808 bytes.
                val buffer = ByteArray(4096)
                fileOutputStream = FileOutputStream(file)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
                fileOutputStream.close()
                return file
            } catch (e: IOException) {
                Timber.tag("PDF_DOWNLOAD").d(e)
                throw e
            } finally {
                inputStream.close()
                fileOutputStream?.close()
            }
        } catch (e: IOException) {
            Timber.tag("PDF_DOWNLOAD").d(e)
            throw e
        }
    }

    fun addToFavorites(productId: String, articul: String?): Completable =
        productsRepository.addToFavorites(productId, articul)
            .observeOn(schedulersProvider.getMainScheduler())

    fun removeFromFavorites(productId: String, articul: String?): Completable =
        productsRepository.removeFromFavorites(productId, articul)
            .observeOn(schedulersProvider.getMainScheduler())

    fun getProductVariant(
        productId: String,
        articul: String?,
        hardId: String?,
    ) =
        productsRepository.getGoodsInSet(productId, articul, hardId)
            .observeOn(schedulersProvider.getMainScheduler())

    fun getProductAvailability(
        productId: String?,
        articul: String?,
    ) =
        productsRepository.getSpecifications(productId, articul)
            .observeOn(schedulersProvider.getMainScheduler())

    fun downloadFile(
        url: String,
        header: String,
        subscriber: Subscriber<Any>
    ): Observable<File?> {
        // Progress is observed before the request is made. Errors, completion and each event are
        // forwarded to the subscriber, and errors are also logged.
        val killer = loadProgressTracking
            .observeEvents(ProgressEvent::class.java)
            .subscribeBy({
                subscriber.onError(it)
                Timber.tag("PDF_DOWNLOAD").d(it)
            }, {
                subscriber.onComplete()
            }) {
                subscriber.onNext(it)
            }
        // doFinally disposes the progress subscription on completion, error or disposal, which
        // covers paths where saveResponseBody never runs.
        return productsRepository.downloadFile(url, header)
            .flatMap { responseBody ->
                saveResponseBody(
                    killer,
                    responseBody
                )
            }
            .doFinally { killer.dispose() }
            .observeOn(schedulersProvider.getMainScheduler())
    }

    private fun saveResponseBody(
        disposable: Disposable,
        response: Response<ResponseBody>
    ): Observable<File?> {
        try {
            // Progress forwarding stops before the body is read, so the subscriber receives no
            // further events from this point on.
            disposable.dispose()
            var file: File? = null
            // A response without a body completes without a file rather than with an error.
            val inputStream = response.body()?.byteStream()
            if (inputStream != null) {
                file = writeStreamToFile(inputStream)
            }
            // A file exists only when the stream was present, so a missing body gives an empty
            // Observable rather than an error.
            return if (file != null) Observable.just(file) else Observable.empty()
        } catch (e: IOException) {
            return Observable.error(e)
        }
    }
}
