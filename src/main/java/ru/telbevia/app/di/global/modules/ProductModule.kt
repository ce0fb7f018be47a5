/*
 * Wires the product-screen repositories. Each provider passes the API services and mappers it
 * receives straight into a repository implementation and returns it under its domain interface, so
 * callers depend only on that interface. No state is kept, and every call builds a new repository.
 */
package ru.telbevia.app.di.global.modules

import ru.telbevia.app.data.global.mappers.DeliveryMapper
import ru.telbevia.app.data.global.mappers.ProductMapper
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.mappers.PromoMapper
import ru.telbevia.app.data.global.mappers.SummaryMapper
import ru.telbevia.app.data.global.mappers.catalog.product.credit.CreditInfoMapper
import ru.telbevia.app.data.global.mappers.catalog.product.loyalty.LoyaltyMapper
import ru.telbevia.app.data.global.mappers.catalog.product.minikt.ProductMiniModelMapper
import ru.telbevia.app.data.global.network.catalog.CatalogApiService
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceBff
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceV3
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceV4
import ru.telbevia.app.data.global.network.catalog.product.feedback.ProductFeedbackApiService
import ru.telbevia.app.data.global.network.catalog.product.feedback.ProductSummaryApiService
import ru.telbevia.app.data.global.network.catalog.product.promo.PromoApiService
import ru.telbevia.app.data.global.network.catalog.recblocks.RecBlocksApiService
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsResponseMapper
import ru.telbevia.app.data.screens.catalog.product.details.ProductDetailsRepositoryImpl
import ru.telbevia.app.data.screens.catalog.product.feedback.ProductFeedbackRepositoryIml
import ru.telbevia.app.data.screens.catalog.product.feedback.ProductSummaryRepositoryImpl
import ru.telbevia.app.data.screens.catalog.product.promo.ProductPromoRepositoryIml
import ru.telbevia.app.data.screens.catalog.recblocks.RecBlocksRepositoryImpl
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsRepository
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductFeedbackRepository
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductSummaryRepository
import ru.telbevia.app.domain.screens.catalog.product.promo.ProductPromoRepository
import ru.telbevia.app.domain.screens.catalog.reckblocks.RecBlocksRepository
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

class ProductModule {

    fun provideProductDetailsRepository(
        apiV3: ProductDetailsApiServiceV3,
        apiV4: ProductDetailsApiServiceV4,
        apiBff: ProductDetailsApiServiceBff,
        dispatchers: DispatcherProvider,
        productMapper: ProductMapper,
        deliveryMapper: DeliveryMapper,
        creditInfoMapper: CreditInfoMapper,
        loyaltyMapper: LoyaltyMapper,
        productMiniModelMapper: ProductMiniModelMapper
    ): ProductDetailsRepository {
        // Arguments are passed by position, so their order must follow the
        // ProductDetailsRepositoryImpl constructor. The repository receives the v3, v4 and Bff
        // product-detail services together, and any choice among those endpoints is made inside it
        // rather than here.
        return ProductDetailsRepositoryImpl(apiV3, apiV4, apiBff, dispatchers, productMapper, deliveryMapper, creditInfoMapper, loyaltyMapper, productMiniModelMapper)
    }

    fun provideProductFeedbackRepository(
        api: ProductFeedbackApiService,
        feedbackMapper: ReviewsAndQuestionsResponseMapper
    ): ProductFeedbackRepository {
        // The feedback repository pairs the feedback API with ReviewsAndQuestionsResponseMapper.
        // That mapper comes from the reviews data package, not the global mappers package that the
        // other providers draw on.
        return ProductFeedbackRepositoryIml(api, feedbackMapper)
    }

    fun providePromoRepository(
        api: PromoApiService,
        promoMapper: PromoMapper
    ): ProductPromoRepository {
        return ProductPromoRepositoryIml(api, promoMapper)
    }

    fun provideProductSummaryRepository(
        api: ProductSummaryApiService,
        summaryMapper: SummaryMapper
    ): ProductSummaryRepository {
        // Only the summary API and SummaryMapper are needed. The implementation's constructor
        // takes them in this order.
        return ProductSummaryRepositoryImpl(
            api,
            summaryMapper
        )
    }

    /**
     * This repository is the only one here built from two separate services, CatalogApiService and
     * RecBlocksApiService, and ProductSmallMapper is the only mapper it receives.
     */
    fun provideRecBlocksRepository(
        catalogApi: CatalogApiService,
        recBlocksApi: RecBlocksApiService,
        smallProductsMapper: ProductSmallMapper
    ): RecBlocksRepository {
        return RecBlocksRepositoryImpl(catalogApi, recBlocksApi, smallProductsMapper)
    }
}
