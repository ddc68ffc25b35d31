package c.g.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for a loading button: e() starts the wait (disabled, "Please wait"), c() shows success,
 * b() shows failure and d() resets; both b() and d() give back the label and enable it again.
 */
public class a_2 extends Button {
    private CharSequence label;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public void e() {
        setEnabled(false);
        setText("Please wait");
    }

    public void c() {
        setText("Done");
    }

    public void b() {
        d();
    }

    public void d() {
        setText(label);
        setEnabled(true);
    }
}
