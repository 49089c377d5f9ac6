// Stand-in for the Google Mobile Ads SDK, which is not served here: the status of a finished initialization.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
