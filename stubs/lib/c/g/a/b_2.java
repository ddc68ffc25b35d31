package c.g.a;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for a bottom sheet dialog: a Dialog whose a() dismisses it. */
public class b_2 extends Dialog {
    public b_2(Context context) {
        super(context);
    }

    public void a() {
        dismiss();
    }
}
