package c.b.f;

/** Stand-in for a networking library's string reply listener. */
public interface p {
    void a(String response);

    void a(c.b.d.a_2 error);
}
