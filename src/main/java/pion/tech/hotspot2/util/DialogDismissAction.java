package pion.tech.hotspot2.util;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind, including unknown ones, dismisses target, then runs delegate when one was given,
 * and returns Unit. invoke throws if target is null.
 */
public final class DialogDismissAction implements Function0<Unit> {
    public final Dialog target;

    public final int kind;

    /** Run after the dismiss (the exit dialog's onCancel); null for the 2-arg constructor. */
    public final Function0 delegate;

    public DialogDismissAction(Dialog target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.delegate = null;
    }

    public DialogDismissAction(Dialog target, Function0 delegate, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public Unit invoke() {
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
        if (this.delegate != null) {
            this.delegate.invoke();
        }
        return Unit.INSTANCE;
    }
}
