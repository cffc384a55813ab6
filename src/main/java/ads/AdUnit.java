package ads;

public class AdUnit {
    public String id;

    public AdUnit(String id) {
        this.id = id;
    }
}
