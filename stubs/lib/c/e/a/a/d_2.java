package c.e.a.a;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Stand-in for a location library's tracker on android.location.LocationManager: b() asks every
 * enabled provider for updates and hands each fix to the listener, c() stops the updates.
 */
public class d_2 implements LocationListener {
    private final LocationManager manager;
    private final e_2 listener;

    public d_2(Context context, e_2 listener) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    public void b() {
        try {
            boolean started = false;
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0L, 0F, this, Looper.getMainLooper());
                started = true;
            }
            if (!started) {
                listener.a("No location provider is enabled");
            }
        } catch (SecurityException e) {
            listener.a("Location permission denied");
        }
    }

    public void c() {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        listener.a(location);
    }
}
