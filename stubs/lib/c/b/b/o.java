package c.b.b;

import com.android.volley.Request;

/** Stand-in for a networking library's request priority, handed on to Volley's priorities. */
public enum o {
    LOW(Request.Priority.LOW), MEDIUM(Request.Priority.NORMAL), HIGH(Request.Priority.HIGH), IMMEDIATE(Request.Priority.IMMEDIATE);

    public final Request.Priority volleyPriority;

    o(Request.Priority volleyPriority) {
        this.volleyPriority = volleyPriority;
    }
}
