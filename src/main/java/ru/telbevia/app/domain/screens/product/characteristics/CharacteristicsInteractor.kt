/*
 * Gives the product characteristics screen its cart, characteristics, set contents, catalog
 * listing and quantity calls by passing each one to the products or catalog repository and moving
 * its result onto the main scheduler. File download is the one method with logic of its own. It
 * subscribes the caller to progress events from the tracker and then runs the repository download.
 * It writes the response body through saveStream to a single PDF in the app's external files
 * directory, and stops forwarding progress once the response arrives or the stream ends.
 */
package ru.telbevia.app.domain.screens.product.characteristics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import org.reactivestreams.Subscriber
import ru.telbevia.app.data.screens.catalog.CatalogRepository
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.domain.global.models.Characteristics
import ru.telbevia.app.domain.global.models.GoodsInSetModel
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.utills.downloadfileprogress.LoadProgressTracking
import ru.telbevia.app.presentation.utills.downloadfileprogress.ProgressEvent
import ru.telbevia.domain.models.domain.ChangeOrderModel
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.SortParams
import timber.log.Timber

class CharacteristicsInteractor(
    private val productsRepository: ProductsRepository,
    private val catalogRepository: CatalogRepository,
    private val schedulersProvider: SchedulersProvider,
    private var loadProgressTracking: LoadProgressTracking,
    private val resourceManager: AndroidResourceManager
) {

    /**
     * Only the delivery thread changes here, so any error from the repository reaches the caller
     * unchanged, on the main scheduler.
     */
    fun addToCart(productId: String, articul: String?): Completable =
        productsRepository.addToCart(productId, articul)
            .observeOn(schedulersProvider.getMainScheduler())

    fun deleteFromCart(productId: String, articul: String?): Completable =
        productsRepository.deleteFromCart(productId, articul)
            .observeOn(schedulersProvider.getMainScheduler())

    fun getCharacteristics(productId: String, articul: String?): Single<Characteristics> =
        productsRepository.getCharacteristics(productId, articul)
            .observeOn(schedulersProvider.getMainScheduler())

    fun getGoodsInSet(
        productId: String,
        articul: String?,
        hardId: String?
    ): Single<List<GoodsInSetModel>> =
        productsRepository.getGoodsInSet(productId, articul, hardId)
            .observeOn(schedulersProvider.getMainScheduler())

    /**
     * Without overrides this asks for offset 0 and limit 40, sorted by the POPULAR name, with no
     * sort type or discount. filterMap has no default and is passed on as given.
     */
    fun getProducts(
        id: String?,
        sortBy: String = SortParams.POPULAR.name,
        sortType: String? = null,
        offset: Int = 0,
        limit: Int = 40,
        filterMap: HashMap<String, String>,
        discount: String? = null
    ): Single<ProductsNewModel> =
        catalogRepository.getProducts(
            id,
            sortBy,
            sortType,
            offset,
            limit,
            filterMap,
            discount
        )
            .observeOn(schedulersProvider.getMainScheduler())

    /**
     * Starts forwarding progress events to the subscriber before the request, so download progress
     * reaches it. Emits the saved file, or completes empty when the response has no body.
     */
    fun loadFile(url: String, header: String, subscriber: Subscriber<ProgressEvent>) =
        loadProgressTracking.listen(
            ProgressEvent::class.java
        )
            .subscribeBy(
                onError = { t ->
                    subscriber.onError(t)
                    Timber.tag("PDF_DOWNLOAD").d(t)
                },
                onComplete = { subscriber.onComplete() },
                onNext = { subscriber.onNext(it) })
            .let { disposableProgressEvents ->
                productsRepository.loadFile(url, header)
                    .flatMap { response ->
                        return@flatMap try {
                            // Progress forwarding stops as soon as the response arrives, before
                            // the body is read, so bytes copied by saveStream are not reported to
                            // the subscriber. Disposing again in doFinally has no further effect.
                            disposableProgressEvents.dispose()
                            val body = response.body()
                            // A missing body completes without a file rather than with an error.
                            body?.byteStream()
                                ?.let {
                                    // saveStream runs inside flatMap on whatever thread the
                                    // repository emits on, because the switch to the main
                                    // scheduler comes only afterwards. An IOException from the
                                    // copy becomes an error emission through the catch below.
                                    val pdf = this.saveStream(it)
                                    Observable.just<File?>(pdf)
                                } ?: Observable.empty<File?>()
                        } catch (e: IOException) {
                            Observable.error(e)
                        }
                    }
                    .doFinally { disposableProgressEvents.dispose() }
                    .observeOn(schedulersProvider.getMainScheduler())
            }


    /**
     * Only the operation value of the optional retail type is sent, and a null type sends null.
     */
    fun setQuantity(articul: String, quantity: Int, retailType: RetailRocketType?): Single<ChangeOrderModel> =
        catalogRepository.setQuantity(articul, quantity, retailType?.operation)
            .observeOn(schedulersProvider.getMainScheduler())

    /**
     * Copies the stream into Storefront.pdf in the app's external files directory and overwrites
     * any earlier file of that name. Each download therefore replaces the last one.
     */
    private fun saveStream(inputStream: InputStream): File {
        try {
            val dir = resourceManager.context.getExternalFilesDir(null).toString()
            val pdf = File(dir + File.separator + "Storefront.pdf")

            try {
                // Reads up to 4096 bytes per pass. For a 10000-byte body the loop writes 4096,
                // 4096 and then 1808 bytes, after which read returns -1 and the loop ends.
                val buffer = ByteArray(4096)
                val fileReader = inputStream.let { inStream ->
                    FileOutputStream(pdf).use { out ->
                    do {
                        val read = inStream.read(buffer)
                        if (read == -1) break
                        out.write(buffer, 0, read)
                    } while (true)

                    out.flush()
                    out.close()
                    }

                    pdf
                }
                return fileReader
            } catch (e: IOException) {
                // Logs and rethrows, so the outer handler logs the same exception a second time
                // before it reaches the catch in loadFile.
                Timber.tag("PDF_DOWNLOAD").d(e)
                throw e
            } finally {
                // Runs whether or not copying succeeded, so the response body stream is released
                // even after a partial write.
                inputStream.close()
            }
        } catch (e: IOException) {
            Timber.tag("PDF_DOWNLOAD").d(e)
            throw e
        }
    }

    private companion object
}
