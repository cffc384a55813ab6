package app.holders;

/**
 * The tapped gallery item handed to DialogClickListener 4/5.
 */
public final class GalleryItemHolder {
    public final MediaItemClickListener item;

    public GalleryItemHolder(MediaItemClickListener item) {
        this.item = item;
    }
}
