/*
 * Delegates a FieldComposable property to a Compose MutableState, so reads and writes go through
 * snapshot state and trigger recomposition.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public class StateDelegate(public val state: MutableState<Any?>, public val onChange: Function1<Any?, Unit>?): ReadWriteProperty<FieldComposable, Any?> {
	override fun getValue(thisRef: FieldComposable, property: KProperty<*>): Any? {
		return state.value
	}
	
	
	override fun setValue(thisRef: FieldComposable, property: KProperty<*>, value: Any?) {
		// onChange receives the new value while state still holds the old one.
		if (onChange != null) {
			onChange.invoke(value)
		}
		state.value = value
	}
	
	
}
