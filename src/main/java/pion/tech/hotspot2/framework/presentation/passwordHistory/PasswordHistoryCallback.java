package pion.tech.hotspot2.framework.presentation.passwordHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.hotspot.ui.HotspotUtils;


public final class PasswordHistoryCallback implements Function0 {
    public final int kind;
    public final PasswordHistoryFragment fragment;

    public PasswordHistoryCallback(PasswordHistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads the fragment's binding (which throws once the view is gone); every other kind pops the fragment's
        // back stack. Both return Unit.
        switch (kind) {
            case 0: {
                fragment.getBinding();
                return Unit.INSTANCE;
            }
            default: {
                HotspotUtils.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
