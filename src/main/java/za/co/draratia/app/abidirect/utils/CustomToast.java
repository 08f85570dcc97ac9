/*
 * Keeps a toast visible for a chosen number of seconds by re-showing a short toast once a second
 * until a countdown ends.
 */
package za.co.draratia.app.abidirect.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

public class CustomToast extends Toast {

    boolean mShowing = false;
    int mDuration;

    public CustomToast(Context context, int duration) {
        super(context);
        mDuration = duration;
    }


    @Override
    public void setDuration(int duration) {
        super.setDuration(Toast.LENGTH_SHORT);
        mDuration = (duration < 2) ? 2 : duration;
    }

    @Override
    public void show() {
        super.show();
        if (mShowing) {
            return;
        }

        final Toast thisToast = this;
        mShowing = true;
        // Counts down only the seconds beyond the first two, re-showing each second. For example,
        // a duration of 5 gives a 3000 ms timer. mShowing makes repeated show calls during the
        // countdown just redisplay, not start extra timers.
        new CountDownTimer((mDuration - 2) * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                thisToast.show();
            }

            public void onFinish() {
                thisToast.show();
                mShowing = false;
            }
        }.start();
    }

}
