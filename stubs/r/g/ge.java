package r.g;

/** Stand-in for the DuApps ad network's start: it only marks the network as started. */
public class ge {
    public static void a() {
        Networks.started.add("duapps");
    }
}
