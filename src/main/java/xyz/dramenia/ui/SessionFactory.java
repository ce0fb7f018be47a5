/*
 * Builds a CampaignSelector from a campaign list and a ValuesProvider.
 */
package xyz.dramenia.ui;

import java.util.List;

public interface SessionFactory {
    CampaignSelector create(List list, ValuesProvider valuesProvider);
}
