package app.download.tasks;

import androidx.core.provider.FontsContractCompat;

/**
 * The pending font request whose callback TaskRunnable kind 0 delivers to.
 */
public final class FontRequestHolder {
    public FontsContractCompat.FontRequestCallback request;
}
