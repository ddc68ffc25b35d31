package c.d.a;

import android.util.Log;

/** Stand-in for a crash-report service: logs what it is handed. */
public class a_2 {
    public static void a(Throwable throwable) {
        Log.e("CrashReport", "reported", throwable);
    }
}
