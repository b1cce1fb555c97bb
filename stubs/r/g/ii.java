package r.g;

/** Stand-in for the Mobvista ad network's start: it only marks the network as started. */
public class ii {
    public static void a() {
        Networks.started.add("mobvista");
    }
}
