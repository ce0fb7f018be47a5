/*
 * Supplies a ContextHolder; ContextSupplierImpl builds a new one on each call.
 */
package xyz.dramenia.ui;

public interface ContextSupplier {

    public ContextHolder get();
}
