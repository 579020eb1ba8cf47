/*
 * Animator listener where kind decides what arg is and what happens when an animation ends. With
 * kind 0, arg is a Function0 that is called on end. With every other kind, arg is a
 * SwitchButtonCustom whose animateState is advanced on end. The start, cancel and repeat callbacks
 * do no work for any kind.
 */
package pion.tech.hotspot2.framework.presentation.splash;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

import pion.tech.hotspot2.customview.SwitchButtonCustom;

public final class SplashAnimatorListener implements Animator.AnimatorListener {

    public final int kind;
    public final Object arg;

    public SplashAnimatorListener(Object arg, int kind){
        super();
        this.kind = kind;
        this.arg = arg;
    }

    private final void onFadeStart(Animator animation) {
    }

    private final void onFadeEnd(Animator animation) {
        ((Function0)this.arg).invoke();
    }

    private final void onSlideStart(Animator animation) {

    }

    private final void onSlideEnd(Animator animation) {
    }

    private final void onBounceStart(Animator animation) {

    }

    // Moves the switch button on to its next animation state once an animation ends.
    private final void onBounceEnd(Animator animation) {
        // States 3 and 4 return to 0. State 5 flips isChecked and then returns to 0; for example,
        // an unchecked switch in state 5 ends checked in state 0. State 1 moves to 2, sets
        // viewState.checkedLineColor to 0 and viewState.radius to buttonRadius. Any other state,
        // including 0 and 2, is left alone with no redraw.
        switch (((SwitchButtonCustom)this.arg).animateState) {
            default: {
                return;
            }
            case 4: {
                ((SwitchButtonCustom)this.arg).animateState = 0;
                ((SwitchButtonCustom)this.arg).postInvalidate();
                return;
            }
            case 3: {
                ((SwitchButtonCustom)this.arg).animateState = 0;
                ((SwitchButtonCustom)this.arg).postInvalidate();
                return;
            }
            case 5: {
                ((SwitchButtonCustom)this.arg).isChecked ^= true;
                ((SwitchButtonCustom)this.arg).animateState = 0;
                ((SwitchButtonCustom)this.arg).postInvalidate();
                return;
            }
            case 1: {
                ((SwitchButtonCustom)this.arg).animateState = 2;
                ((SwitchButtonCustom)this.arg).viewState.checkedLineColor = 0;
                ((SwitchButtonCustom)this.arg).viewState.radius = ((SwitchButtonCustom)this.arg).buttonRadius;
                ((SwitchButtonCustom)this.arg).postInvalidate();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                onFadeEnd(animation);
                break;
            }
            // Kind 1 also lands here, so its arg must be a SwitchButtonCustom; a Function0 would
            // throw ClassCastException.
            default: {
                onBounceEnd(animation);
            }
        }
    }

    @Override public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0: {
                onFadeStart(animation);
                break;
            }
            case 1: {
                onSlideStart(animation);
                break;
            }
            default: {
                onBounceStart(animation);
                break;
            }
        }
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationRepeat(Animator animation) {}
}
