package c.f.a.a;

import android.app.Activity;
import android.view.View;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/** Stand-in for a tap-target prompt, handed on to material-tap-target-prompt; b() shows it. */
public class c_2 {
    private final MaterialTapTargetPrompt prompt;

    c_2(MaterialTapTargetPrompt prompt) {
        this.prompt = prompt;
    }

    public void b() {
        if (prompt != null) {
            prompt.show();
        }
    }

    /** The prompt's builder: the first a(String) is the primary text, a later one the secondary. */
    public static class a_2 {
        private final MaterialTapTargetPrompt.Builder builder;
        private boolean hasPrimary;

        public a_2(Activity activity) {
            builder = new MaterialTapTargetPrompt.Builder(activity);
        }

        public a_2 a(String text) {
            if (hasPrimary) {
                builder.setSecondaryText(text);
            } else {
                builder.setPrimaryText(text);
                hasPrimary = true;
            }
            return this;
        }

        public a_2 a(boolean autoDismiss) {
            builder.setAutoDismiss(autoDismiss);
            return this;
        }

        public a_2 a(View target) {
            builder.setTarget(target);
            return this;
        }

        public c_2 a() {
            return new c_2(builder.create());
        }
    }
}
