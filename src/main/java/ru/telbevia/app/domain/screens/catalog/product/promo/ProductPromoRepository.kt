package ru.telbevia.app.domain.screens.catalog.product.promo

/**
 * Репозиторий для получения требуемых данных на экран промо-акции на экране товара
 */
interface ProductPromoRepository
