// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

public class z implements Runnable {

    private final k listener;

    public z(k listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.o, null);
    }
}
