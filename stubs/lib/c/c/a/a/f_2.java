package c.c.a.a;

import android.content.Context;

/** Stand-in for a dialog library's info dialog builder (see b_2). */
public class f_2 extends b_2 {
    public f_2(Context context) {
        super(context);
    }
}
