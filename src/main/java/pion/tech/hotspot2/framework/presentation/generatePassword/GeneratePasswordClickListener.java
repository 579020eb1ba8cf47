/*
 * Click listener that asks the fragment's view model to update the generate model through a
 * GenerateModelUpdater built for this click. The click id is remapped before use: 0 gives updater
 * code 2, 1 gives 3, 2 gives 1, and any other id gives 0.
 */
package pion.tech.hotspot2.framework.presentation.generatePassword;

import android.view.View;

import androidx.annotation.NonNull;

public final class GeneratePasswordClickListener implements View.OnClickListener {

    public final GeneratePasswordFragment fragment;
    /**
     * Every value above 2, or below 0, takes the default branch, so ids 3 and 7 both build
     * GenerateModelUpdater(fragment, 0).
     */
    public final int clickId;

    public GeneratePasswordClickListener(@NonNull GeneratePasswordFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (clickId) {
            case 0 -> fragment.getViewModel().updateGenerateModel((kotlin.jvm.functions.Function1) new GenerateModelUpdater(fragment, 2));
            case 1 -> fragment.getViewModel().updateGenerateModel((kotlin.jvm.functions.Function1) new GenerateModelUpdater(fragment, 3));
            case 2 -> fragment.getViewModel().updateGenerateModel((kotlin.jvm.functions.Function1) new GenerateModelUpdater(fragment, 1));
            default -> fragment.getViewModel().updateGenerateModel((kotlin.jvm.functions.Function1) new GenerateModelUpdater(fragment, 0));
        }
    }
}
