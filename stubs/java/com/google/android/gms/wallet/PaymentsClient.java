// Stand-in for Google Pay's payments client: holds its environment, takes no payment (the app only stores it).
package com.google.android.gms.wallet;

public class PaymentsClient {
    final int environment;

    PaymentsClient(int environment) { this.environment = environment; }
}
