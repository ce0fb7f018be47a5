package xyz.dramenia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

public abstract class ComposeLocals {
	public companion object {
		/**
		 * Readers with no provider above them get a fresh NoOpListener.
		 */
		@JvmField
		public val LocalFieldState: ProvidableCompositionLocal<ScrollController> = compositionLocalOf { NoOpListener() }
		
	}
	
}
