package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.Copyright;

/**
 * Holder for the campaign copyright.
 */
public final class CopyrightHolder {
    /**
     * Mutable and public; stays null until something assigns it.
     */
    public Copyright copyright;
}
