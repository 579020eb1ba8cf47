/*
 * Zero-argument callback whose behaviour depends on kind and the confirmed flag, and it always
 * returns Unit. With kind 0, target runs when not confirmed and delegate runs when confirmed. With
 * kind 1 or any other kind, target is dismissed as a Dialog and then delegate runs, but only when
 * not confirmed; when confirmed nothing happens.
 */
package pion.tech.hotspot2.framework.presentation.showPassword;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.language.ActionLambda;

import pion.tech.hotspot2.framework.presentation.setting.SettingAction;

public final class ShowPasswordAction2 implements Function0 {
    public final boolean confirmed;
    public final Object target;
    public final Function0 delegate;

    public final int kind;

    public ShowPasswordAction2(boolean confirmed, Object target, Function0 delegate, int kind){
        super();
        this.kind = kind;
        this.confirmed = confirmed;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        // The casts below set the types callers must pass: a mismatch throws ClassCastException
        // when invoke runs, not at construction.
        switch (kind) {
            case 0: {
                if (!confirmed) {
                    ((ActionLambda)this.target).invoke();
                } else {
                    ((ShowPasswordAction)this.delegate).invoke();
                }
                break;
            }
            case 1: {
                if (!confirmed) {
                    ((Dialog)this.target).dismiss();
                    ((SettingAction)this.delegate).invoke();
                }
                break;
            }
            default: {
                if (!confirmed) {
                    ((Dialog)this.target).dismiss();
                    ((ActionLambda)this.delegate).invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
