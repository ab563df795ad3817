package com.valteno.creatuaplicacion.ui.animation;

import android.view.animation.Animation;

/**
 * AnimationListener for callers that act when an animation ends. The start and repeat callbacks do
 * nothing unless overridden.
 */
public abstract class EndAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
