package app.holders;

/**
 * The long-pressed gallery item handed to DialogClickListener 2/3.
 */
public final class FileListHolder {
    public final MediaItemLongClickListener item;

    public FileListHolder(MediaItemLongClickListener item) {
        this.item = item;
    }
}
