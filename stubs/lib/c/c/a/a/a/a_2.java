package c.c.a.a.a;

/** Stand-in for a dialog library's button closure. */
public interface a_2 {
    void a();
}
