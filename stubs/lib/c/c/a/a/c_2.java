package c.c.a.a;

import android.content.Context;

/** Stand-in for a dialog library's error dialog builder (see b_2). */
public class c_2 extends b_2 {
    public c_2(Context context) {
        super(context);
    }
}
