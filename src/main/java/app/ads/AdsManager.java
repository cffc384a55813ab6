package app.ads;

/** The item held back while an ad shows, and the owner that opens it afterwards. */
public class AdsManager {
    public Owner owner;
    public Object item;

    public interface Owner {
        void loadAd();

        void openItem(Object item);
    }
}
