package c.b;

/** Stand-in for a networking library's entry point: starts a POST request builder for a URL. */
public class a_2 {
    public static c.b.b.j.a_2 a(String url) {
        return new c.b.b.j.a_2(url);
    }
}
