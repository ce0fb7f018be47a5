package ru.telbevia.localstorage_api

/**
 * One entry of PreferenceStorage.completePurchaseSentList, stored there as JSON.
 */
class ProductPurchaseContent
