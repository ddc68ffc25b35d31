package c.e.a.a;

import android.location.Location;

/** Stand-in for a location library's listener: a fix, or a message when none can be had. */
public interface e_2 {
    void a(Location location);

    void a(String message);
}
