/*
 * Closes a Wi-Fi settings dialog and sends the user to the system Wi-Fi settings screen, working
 * as a no-argument Kotlin callback. Kind 0 and every other kind take the same steps: dismiss the
 * dialog, set AdFlowHelper.leavingApp, then start the settings activity through the fragment.
 */
package pion.tech.hotspot2.framework.presentation.passwordResult;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import p6.AdFlowHelper;

import app.ui.fragment.WifiSettingsDialog;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;

import pion.tech.hotspot2.framework.presentation.common.BaseDialogFragment;

public final class PasswordResultCallback2 implements Function0 {
    public final int kind;
    public final WifiSettingsDialog dialog;
    public final PasswordResultFragment fragment;

    public PasswordResultCallback2(WifiSettingsDialog dialog, PasswordResultFragment fragment, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BaseDialogFragment dialog = this.dialog;
        Fragment fragment = this.fragment;
        // Both actions close the dialog and open the system Wi-Fi settings.
        switch (kind) {
            case 0:
                // The dialog is dismissed first, so it closes even when the settings screen cannot
                // be opened.
                dialog.dismiss();
                try {
                    Result.Companion companion = Result.Companion;
                    // Set before startActivity, so it stays true even if that call then throws.
                    AdFlowHelper.leavingApp = true;
                    // If no activity handles this action, the exception is caught here and the
                    // callback still returns Unit.
                    fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                } catch (Throwable th) {
                    Result.Companion companion = Result.Companion;
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            default:
                dialog.dismiss();
                try {
                    Result.Companion companion = Result.Companion;
                    AdFlowHelper.leavingApp = true;
                    fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                } catch (Throwable th) {
                    Result.Companion companion = Result.Companion;
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
        }
    }
}
