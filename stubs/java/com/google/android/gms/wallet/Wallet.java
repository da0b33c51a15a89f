// Stand-in for Google Pay (play-services-wallet): makes a payments client that takes no payment.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {}

    /**
     * This stub ignores the activity, and the client it returns only keeps the environment and
     * reaches no payment service, unlike play-services-wallet.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    public static final class WalletOptions {
        final int environment;

        private WalletOptions(int environment) { this.environment = environment; }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() { return new WalletOptions(environment); }
        }
    }
}
