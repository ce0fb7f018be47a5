/*
 * Turns a Targeting entity into a ConditionValidator.
 */
package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.Targeting;

public interface TargetingFactory {
    ConditionValidator create(Targeting targeting);
}
