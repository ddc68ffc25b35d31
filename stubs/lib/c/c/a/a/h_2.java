package c.c.a.a;

import android.content.Context;

/** Stand-in for a dialog library's success dialog builder (see b_2). */
public class h_2 extends b_2 {
    public h_2(Context context) {
        super(context);
    }
}
