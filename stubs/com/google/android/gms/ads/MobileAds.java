// Stand-in for Google Mobile Ads' MobileAds, which is not served here; ads are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing; the real call starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
