package mvvm;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main looper from any thread. The runnable always runs later, even when called
 * from the main thread.
 */
public class Dispatcher {

    public static void runOnUIthread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runOnUIthread(Runnable runnable, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
