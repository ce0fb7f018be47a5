/*
 * Sorts Transform objects by one key per transform: 1 if any condition in any scenario has a null
 * source field, 0 otherwise. A transform with no scenarios or no conditions gets 0. For example,
 * if a's second scenario holds a condition with a null field, a scores 1. If every condition of b
 * names a field, b scores 0, and compare returns a positive value, placing a after b.
 */
package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.Transform;
import feedback.shared.sdk.api.network.entities.TransformCondition;
import feedback.shared.sdk.api.network.entities.TransformScenario;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders transforms so that those having a condition without a source field come last.
 */
public final class TransformComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        // 1 when any scenario holds a condition whose source field is null, otherwise 0
        int aValue = 0;
        // The cast requires every compared element to be a Transform, or compare throws
        // ClassCastException.
        List<TransformScenario> aScenarios = ((Transform) a).getScenarios();
        scanA:
        for (TransformScenario scenario : aScenarios) {
            List<TransformCondition> conditions = scenario.getConditions();
            for (TransformCondition condition : conditions) {
                // getFrom must not return null here, or the check throws NullPointerException.
                if (condition.getFrom().getField() == null) {
                    aValue = 1;
                    // The labelled break leaves both loops at the first match, since one match
                    // already fixes the key at 1.
                    break scanA;
                }
            }
        }
        Integer aResult = aValue;

        int bValue = 0;
        List<TransformScenario> bScenarios = ((Transform) b).getScenarios();
        scanB:
        for (TransformScenario scenario : bScenarios) {
            List<TransformCondition> conditions = scenario.getConditions();
            for (TransformCondition condition : conditions) {
                if (condition.getFrom().getField() == null) {
                    bValue = 1;
                    break scanB;
                }
            }
        }

        // compareValues compares the boxed keys, giving negative, zero or positive for 0 versus 1,
        // equal keys, or 1 versus 0.
        return ComparisonsKt.compareValues(aResult, bValue);
    }


}
