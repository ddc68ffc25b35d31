package c.b.d;

/** Stand-in for a networking library's request error: a() the reply body, b() the HTTP code, c() the detail. */
public class a_2 extends Exception {
    private final int code;
    private final String body;

    public a_2(int code, String body, String detail) {
        super(detail);
        this.code = code;
        this.body = body;
    }

    public String a() {
        return body;
    }

    public int b() {
        return code;
    }

    public String c() {
        return getMessage();
    }
}
