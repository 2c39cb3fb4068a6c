package app.datepicker;

import android.animation.ValueAnimator;

import com.cyratro.ui.view.MyProgressClock;

/**
 * Each animation frame sets the clock's progress sweep to the animated angle and redraws it.
 */
public class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MyProgressClock clock;

    public ValueUpdateListener(MyProgressClock clock) {
        this.clock = clock;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        clock.progressSweep = (float) animation.getAnimatedValue();
        clock.invalidate();
    }
}
