/*
 * Maps RequestType ordinals to case numbers: 1 for GET_CAMPAIGNS, 2 for POST_VISITS and 3 for
 * POST_ANSWERS. Every other constant keeps 0. Each assignment sits in its own try, so a constant
 * missing at runtime leaves only its own slot at 0.
 */
package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.RequestType;

/**
 * Switch mapping from {@link RequestType} ordinals to case numbers.
 */
public abstract class RequestTypeOrdinals {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$RequestType;

    static {
        // Sized to the current number of RequestType constants, so every ordinal indexes within
        // bounds.
        int[] ordinals = new int[RequestType.values().length];
        try {
            ordinals[RequestType.GET_CAMPAIGNS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[RequestType.POST_VISITS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[RequestType.POST_ANSWERS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$feedback$shared$sdk$api$network$entities$RequestType = ordinals;
    }
}
