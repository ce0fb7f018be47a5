/*
 * Returns a new PopupState on every get. The Singletons reference is only checked for null
 * beforehand.
 */
package xyz.dramenia.ui;

public final class PopupStateSupplierImpl implements PopupStateSupplier {
    public final Singletons singletons = Singletons.InstanceHolder.instance;

    @Override
    public final PopupState get() {
        this.singletons.getClass();
        return new PopupState();
    }
}
