package r.g;

public class Rewards {
    static int coins;

    public static void pay() {
        if (kr.a != null && coins > 0) {
            kr.a.onReward(coins);
            coins = 0;
        }
    }
}
