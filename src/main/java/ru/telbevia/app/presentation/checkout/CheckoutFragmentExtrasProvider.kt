/*
 * Supplies CreationExtras for a view-model lookup. The optional function's result is used first.
 * If the function is absent or returns null, the lazily resolved owner's default extras are used
 * instead, or CreationExtras.Empty when that owner does not implement
 * HasDefaultViewModelProviderFactory. The lazy owner is read only in that fallback.
 */
package ru.telbevia.app.presentation.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class CheckoutFragmentExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
    			var extras: CreationExtras? = if (function != null) function() else null
    			
    			if(extras == null) {
    	            val owner = lazy.value
    	
    	            extras = if (owner is HasDefaultViewModelProviderFactory) {
    	                owner.defaultViewModelCreationExtras
    	            } else {
    	                CreationExtras.Empty
    	            }
    			}
    			
    			return extras
    		}
}
