// Stand-in for the AppsFlyer SDK: mediation network of an ad-revenue event.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB, IRONSOURCE, APPLOVIN_MAX, CUSTOM_MEDIATION
}
