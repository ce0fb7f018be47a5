/*
 * Holds a best price and a promo tag that Jackson reads from best_price and promo_tag.
 */
package ru.telbevia.app.data.global.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BestPrice {
    @JsonProperty("best_price")
    private String bestPrice;

    @JsonProperty("promo_tag")
    private String promoTag;

    /**
     * Returns an empty string for a missing price, so callers never get null.
     */
    public String getBestPrice() {
        return bestPrice == null ? "" : bestPrice;
    }

    public String getPromoTag() {
        return promoTag;
    }

    public void setBestPrice(String bestPrice) {
        this.bestPrice = bestPrice;
    }

    public void setPromoTag(String promoTag) {
        this.promoTag = promoTag;
    }
}
