package com.valteno.creatuaplicacion.ui.animation;

import android.view.animation.Animation;

/**
 * AnimationListener for callers that act when an animation starts. The end and repeat callbacks do
 * nothing unless overridden.
 */
public abstract class StartAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
