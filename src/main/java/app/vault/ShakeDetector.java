/*
 * Turns each accelerometer reading into a force in units of standard gravity and reacts only above
 * 2.7 g. A shake within 500 ms of the last counted one is ignored. A gap of more than 3000 ms
 * starts the count again at 1, and each counted shake passes the running count to the listener.
 */
package app.vault;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

/**
 * Tells its listener when the accelerometer reports a shake: a force well above gravity, counted
 * while the shakes follow each other closely.
 */
public class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    private static final long SHAKE_SLOP_MS = 500;
    private static final long SHAKE_COUNT_RESET_MS = 3000;

    public OnShakeListener listener;
    private long lastShake;
    private int shakeCount;

    public interface OnShakeListener {
        void onShake(int count);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener == null || event.values.length < 3) {
            return;
        }
        float gX = event.values[0] / 9.80665f;
        float gY = event.values[1] / 9.80665f;
        float gZ = event.values[2] / 9.80665f;
        // At rest, for example (0, 0, 9.81), this is about 1 g; a reading needs a combined
        // acceleration above about 26.5 m/s².
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = SystemClock.elapsedRealtime();
            // This ignores the further readings of a single shake.
            if (lastShake + SHAKE_SLOP_MS > now) {
                return;
            }
            // For example, shakes at 0 ms, 1000 ms and 5000 ms report the counts 1, 2 and then 1.
            if (lastShake + SHAKE_COUNT_RESET_MS < now) {
                shakeCount = 0;
            }
            lastShake = now;
            shakeCount++;
            listener.onShake(shakeCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
