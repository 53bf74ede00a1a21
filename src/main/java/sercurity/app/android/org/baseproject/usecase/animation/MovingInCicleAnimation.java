/*
 * View animation that offsets its view along a circle; Android calls applyTransformation each
 * frame with a time from 0 to 1.
 */
package sercurity.app.android.org.baseproject.usecase.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the view once round a circle of the given radius per cycle, starting where it stands.
 */
public class MovingInCicleAnimation extends Animation {
    private final int radius;

    public MovingInCicleAnimation(View view, int radius) {
        this.radius = radius;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        double angle = 2 * Math.PI * interpolatedTime;
        // Time 0 gives offset (0, 0) and 0.5 gives (-2r, 0): the circle's centre is r to the left,
        // and positive y is downward.
        t.getMatrix().setTranslate((float) (radius * Math.cos(angle)) - radius, (float) (radius * Math.sin(angle)));
    }
}
