// Stand-in for the AppsFlyer SDK: result listener of an AppsFlyer request.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String errorDesc);
}
