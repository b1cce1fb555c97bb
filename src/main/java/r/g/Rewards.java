/*
 * Accumulates earned coins; pay delivers them only when a task listener is set, then resets the
 * total to zero.
 */
package r.g;

public class Rewards {
    static int coins;

    public static void pay() {
        if (Promotion.taskListener != null && coins > 0) {
            Promotion.taskListener.onReward(coins);
            coins = 0;
        }
    }
}
