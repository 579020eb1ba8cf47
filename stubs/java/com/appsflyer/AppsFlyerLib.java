// Stand-in for the AppsFlyer SDK: attribution is off here; calls are only logged.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        return this;
    }

    /**
     * The real SDK sends the launch and calls onSuccess when that works; this stub always calls
     * onError.
     */
    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (listener != null) listener.onError(-1, "AppsFlyer is not available");
    }

    public void logAdRevenue(AFAdRevenueData data, Map<String, Object> additionalParameters) {
        Log.d("AppsFlyer", "ad revenue " + data.getRevenue() + " " + data.getCurrencyIso4217Code());
    }
}
