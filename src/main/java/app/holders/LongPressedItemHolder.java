package app.holders;

/**
 * The long-pressed gallery item handed to DialogClickListener 2/3.
 */
public final class LongPressedItemHolder {
    public final MediaItemLongClickListener item;

    public LongPressedItemHolder(MediaItemLongClickListener item) {
        this.item = item;
    }
}
