package pion.tech.hotspot2.framework.presentation.passwordHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.hotspot.ui.HotspotUtils;

import wifi.qr.ViewBindings;

public final class PasswordHistoryCallback implements Function0 {
    public final int kind;
    public final PasswordHistoryFragment fragment;

    public PasswordHistoryCallback(PasswordHistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls ViewBindings.bind on the fragment; every other kind pops the fragment's
        // back stack. Both return Unit.
        switch (kind) {
            case 0: {
                ViewBindings.bind(fragment);
                return Unit.a;
            }
            default: {
                HotspotUtils.findNavController(fragment).popBackStack();
                return Unit.a;
            }
        }
    }
}
