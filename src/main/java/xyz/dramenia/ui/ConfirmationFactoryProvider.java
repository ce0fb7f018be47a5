package xyz.dramenia.ui;

import kotlin.jvm.functions.Function0;

public final class ConfirmationFactoryProvider implements ConfirmationFactory {
    public final ConfirmationInputs deps;

    @Override
    public final CancellableTask create(ScreenshotAction2 action, Function0 onCancel) {

        // Each call fetches the host and ThemeSpec again and wraps them with the given action and
        // onCancel.
        ActivityHost host = (ActivityHost) this.deps.host.get();
        return new CancellableTask(host, (ThemeSpec) this.deps.theme.get(), action, onCancel);
    }


    public ConfirmationFactoryProvider(ConfirmationInputs deps) {
        this.deps = deps;
    }

}
