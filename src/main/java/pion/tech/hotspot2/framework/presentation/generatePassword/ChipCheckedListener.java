/*
 * Checked-change listener for the password generator's switches. Modes 0 to 3 each recolour the
 * track of one switch in the fragment's binding: number, capital letter, lowercase letter and
 * symbol. Each uses one fixed colour when checked and another when unchecked. Any other mode
 * treats the target as a Chip, reads the listener stored in its private field and forwards the
 * event to it. The target's required type therefore depends on the mode.
 */
package pion.tech.hotspot2.framework.presentation.generatePassword;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

import app.binding.FragmentGeneratePasswordBinding;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 is the number switch, 1 capital letter, 2 lowercase letter and 3 symbol; any other value
     * forwards to a chip's listener.
     */
    public final int mode;
    /**
     * Must be a GeneratePasswordFragment for modes 0 to 3, otherwise the casts below throw
     * ClassCastException, and must be a Chip for any other mode.
     */
    public final Object target;

    public ChipCheckedListener(@NonNull Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0 -> {
                // The binding is fetched again on every event rather than cached, and only the
                // track tint of the switch is changed.
                if (isChecked) {
                    ((FragmentGeneratePasswordBinding) ((GeneratePasswordFragment) target).getBinding()).switchNumber.setTrackTintList(ColorStateList.valueOf(Color.parseColor("#006FFD")));
                } else {
                    ((FragmentGeneratePasswordBinding) ((GeneratePasswordFragment) target).getBinding()).switchNumber.setTrackTintList(ColorStateList.valueOf(Color.parseColor("#D4D6DD")));
                }
            }
            case 1 -> {
                if (isChecked) {
                    ((FragmentGeneratePasswordBinding) ((GeneratePasswordFragment) target).getBinding()).switchCapitalLetter.setTrackTintList(ColorStateList.valueOf(Color.parseColor("#006FFD")));
                } else {
                    ((FragmentGeneratePasswordBinding) ((GeneratePasswordFragment) target).getBinding()).switchCapitalLetter.setTrackTintList(ColorStateList.valueOf(Color.parseColor("#D4D6DD")));
                }
            }
            case 2 -> {
                if (isChecked) {
                    ((FragmentGeneratePasswordBinding) ((GeneratePasswordFragment) target).getBinding()).switchLowercaseLetter.setTrackTintList(ColorStateList.valueOf(Color.parseColor("#006FFD")));
                } else {
                    ((FragmentGeneratePasswordBinding) ((GeneratePasswordFragment) target).getBinding()).switchLowercaseLetter.setTrackTintList(ColorStateList.valueOf(Color.parseColor("#D4D6DD")));
                }
            }
            case 3 -> {
                if (isChecked) {
                    ((FragmentGeneratePasswordBinding) ((GeneratePasswordFragment) target).getBinding()).switchSymbol.setTrackTintList(ColorStateList.valueOf(Color.parseColor("#006FFD")));
                } else {
                    ((FragmentGeneratePasswordBinding) ((GeneratePasswordFragment) target).getBinding()).switchSymbol.setTrackTintList(ColorStateList.valueOf(Color.parseColor("#D4D6DD")));
                }
            }
            default -> {
                // The chip keeps this listener in a private field, so it is read by reflection.
                CompoundButton.OnCheckedChangeListener listener = null;
                try {
                    // The field is looked up on Chip itself, not on the runtime class. A missing
                    // field raises NoSuchFieldException, which is caught below and leaves listener
                    // null.
                    java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
                    field.setAccessible(true);
                    // The value read is cast to the listener interface and may itself be null if
                    // the chip has no listener set.
                    listener = (CompoundButton.OnCheckedChangeListener) field.get(target);
                } catch (ReflectiveOperationException ignored) {
                }
                // When the field could not be read or holds no listener, the event is dropped
                // silently instead of failing.
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
            }
        }
    }

}
