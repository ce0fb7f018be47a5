/*
 * Each get reads the Context from the held ProviderHolder's provider and wraps it in a new
 * ContextHolder; AppComponent backs that provider with contextFactory.
 */
package xyz.dramenia.ui;

import android.content.Context;

public final class ContextSupplierImpl implements ContextSupplier {
  public final ProviderHolder providerHolder;

  public ContextSupplierImpl(ProviderHolder providerHolder) {
    this.providerHolder = providerHolder;
  }

  @Override
  public ContextHolder get() {
    Context context = (Context) providerHolder.provider.get();
    return new ContextHolder(context);
  }
}
