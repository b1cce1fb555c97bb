package r.g;

/** Stand-in for the DuApps ad network's start: it only marks the network as started. */
public class DuApps {
    public static void init() {
        Networks.started.add("duapps");
    }
}
