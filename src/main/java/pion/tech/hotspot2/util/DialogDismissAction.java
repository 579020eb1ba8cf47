package pion.tech.hotspot2.util;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind, including unknown ones, just dismisses target and returns Unit. invoke throws if
 * target is null.
 */
public final class DialogDismissAction implements Function0 {
    public final Dialog target;

    public final int kind;

    public DialogDismissAction(Dialog target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public DialogDismissAction(Dialog target, Function0 delegate, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                this.target.dismiss();
                break;
            }
            case 1: {
                this.target.dismiss();
                break;
            }
            case 2: {
                this.target.dismiss();
                break;
            }
            case 3: {
                this.target.dismiss();
                break;
            }
            case 4: {
                this.target.dismiss();
                break;
            }
            default: {
                this.target.dismiss();

            }
        }
        return Unit.INSTANCE;
    }
}
