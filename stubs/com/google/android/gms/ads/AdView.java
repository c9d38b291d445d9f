// Stand-in for Google Mobile Ads' AdView, which is not served here; ads are not rebuilt.
// A plain view that keeps the last request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores it; the real AdView fetches an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
