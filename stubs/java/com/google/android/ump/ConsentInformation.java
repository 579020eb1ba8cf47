// Stand-in for Google User Messaging Platform (consent): no consent is required here, so ads may be requested
// (canRequestAds() is true) and every update succeeds at once.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static final int PRIVACY_OPTIONS_REQUIREMENT_STATUS_NOT_REQUIRED = 2;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    static final ConsentInformation INSTANCE = new ConsentInformation();

    public boolean canRequestAds() {
        return true;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public int getConsentStatus() {
        return 1; // NOT_REQUIRED (UMP: 0 unknown, 1 not required, 2 required, 3 obtained)
    }

    public int getPrivacyOptionsRequirementStatus() {
        return PRIVACY_OPTIONS_REQUIREMENT_STATUS_NOT_REQUIRED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public void reset() {
    }
}
