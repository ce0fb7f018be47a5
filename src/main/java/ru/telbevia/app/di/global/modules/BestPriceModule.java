/*
 * Holds a package-private method that builds a new BestPrice on every call and caches nothing.
 */
package ru.telbevia.app.di.global.modules;

import ru.telbevia.app.data.global.network.model.BestPrice;

public class BestPriceModule {

    BestPrice createBestPrice() {
        return new BestPrice();
    }
}
