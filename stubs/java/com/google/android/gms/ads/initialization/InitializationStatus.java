// Stand-in for Google Mobile Ads: status of the SDK start (no adapters here).
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public interface InitializationStatus {
    default Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
