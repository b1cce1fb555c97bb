package r.g;

/** Stand-in for the Mobvista ad network's start: it only marks the network as started. */
public class Mobvista {
    public static void init() {
        Networks.started.add("mobvista");
    }
}
