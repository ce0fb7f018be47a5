package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Transform
import feedback.shared.sdk.api.network.entities.TransformAction
import feedback.shared.sdk.api.network.entities.TransformData
import feedback.shared.sdk.api.network.entities.TransformScenario

/**
 * A field's answer as the transforms see it: the field's title as [key], its type and its values.
 */
data class FieldItemsState(
    val key: String,
    val type: ScreenItemType,
    val values: List<String> = emptyList()
)

fun List<FieldComposable>.toFieldItems(): List<FieldItemsState> =
    map { FieldItemsState(it.content.title, it.content.itemType, it.result.values.toList()) }

/**
 * The SHOW transforms whose target is [field].
 */
fun Array<Transform>.findTransformsFor(field: FieldComposable): List<Transform> =
    filter { it.to.action == TransformAction.SHOW && it.to.value == field.content.title }

/**
 * The scenarios whose condition fields are all known in [fields], or that hold a condition naming
 * no field.
 */
fun Transform.getScenariosFor(fields: List<FieldItemsState>): List<TransformScenario> {
    val keys = fields.map { it.key }
    return scenarios.filter { scenario ->
        scenario.conditions.all { it.from.field != null && keys.contains(it.from.field) } ||
            scenario.conditions.any { it.from.field == null }
    }
}

/**
 * Each condition of the scenario with the answer of the field it names; conditions naming no known
 * field are left out.
 */
fun TransformScenario.getConditionPairs(fields: List<FieldItemsState>): List<Pair<FieldItemsState, TransformData?>> =
    conditions.mapNotNull { condition ->
        fields.firstOrNull { it.key == condition.from.field }?.let { it to condition.transformData }
    }
