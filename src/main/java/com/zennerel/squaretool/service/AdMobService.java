/*
 * Loads an ad into the activity's adView; the activity's layout must already contain that view,
 * since the lookup result is used without a null check.
 */
package com.zennerel.squaretool.service;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennerel.squaretool.R;

public class AdMobService {
    public static void loadAdView(Activity activity) {
        AdView adView = (AdView)activity.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        adView.loadAd(builder.build());
    }
}
