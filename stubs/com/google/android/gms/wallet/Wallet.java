// Stand-in for Google Pay's wallet API (com.google.android.gms:play-services-wallet), which no registry serves: it makes the PaymentsClient and holds the options it is given.
package com.google.android.gms.wallet;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class Wallet {

    private Wallet() {
    }

    @NonNull
    public static PaymentsClient getPaymentsClient(@NonNull Activity activity, @NonNull WalletOptions options) {
        // The activity and options are ignored, unlike Google Pay, whose client works in the
        // environment that the options set.
        return new PaymentsClient();
    }

    public static final class WalletOptions {

        public final int environment;
        public final int theme;

        private WalletOptions(Builder builder) {
            environment = builder.environment;
            theme = builder.theme;
        }

        public static final class Builder {
            private int environment = 3;
            private int theme = 1;

            @NonNull
            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            @NonNull
            public Builder setTheme(int theme) {
                this.theme = theme;
                return this;
            }

            @NonNull
            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
