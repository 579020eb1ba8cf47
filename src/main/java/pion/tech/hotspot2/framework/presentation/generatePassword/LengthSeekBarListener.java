/*
 * Seek-bar listener that copies the bar's progress into the first constructor argument of a new
 * GenerateModel. It carries over the four character-class flags from the current model.
 */
package pion.tech.hotspot2.framework.presentation.generatePassword;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

import pion.tech.hotspot2.framework.presentation.model.GenerateModel;

public final class LengthSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final GeneratePasswordFragment fragment;

    public LengthSeekBarListener(@NonNull GeneratePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every progress change, whether from the user or from code, since fromUser is not
        // checked. For example, moving to 12 yields a model whose first value is 12.
        fragment.getViewModel().updateGenerateModel(model -> new GenerateModel(progress, model.isContainNumber(),
                model.isContainCapitalizeLetter(), model.isContainLowercaseLetter(), model.isContainSymbolism()));
    }

    /**
     * Touch start and stop need no action, because only progress changes update the model.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
