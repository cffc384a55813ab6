package app.mediation;

/** Holds the listener that a rewarded ad reports to. */
public class RewardedAdListenerHolder {
    public Listener listener;

    public interface Listener {
        void onRewardedAdClosed();

        void onRewardedAdFailedToShow(int code, String message);

        void onAdImpression();

        void onRewardedAdOpened();

        void onUserEarnedReward();
    }
}
