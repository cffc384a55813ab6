package items;

/** One choice offered to the user: its label and the URL it stands for. */
public class MediaItem {
    public String label;
    public String url;
}
