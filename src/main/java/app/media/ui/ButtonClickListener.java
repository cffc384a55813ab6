/*
 * Routes a click to one of sixteen static handlers on DownloadMainFragment, chosen by the integer
 * given at construction, so one listener class can serve many buttons. Each handler receives the
 * stored fragment and the clicked view.
 */
package app.media.ui;

import android.view.View;

import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the handler in onClick; it is fixed at construction and never changes.
     */
    public final int clickId;
    public final DownloadMainFragment fragment;

    public ButtonClickListener(DownloadMainFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 14 map in order to the first through fifteenth handlers; for example,
        // clickId 3 calls onFourthButtonClick.
        switch (clickId) {
            case 0:
                DownloadMainFragment.onFirstButtonClick(this.fragment, view);
                break;
            case 1:
                DownloadMainFragment.onSecondButtonClick(this.fragment, view);
                break;
            case 2:
                DownloadMainFragment.onThirdButtonClick(this.fragment, view);
                break;
            case 3:
                DownloadMainFragment.onFourthButtonClick(this.fragment, view);
                break;
            case 4:
                DownloadMainFragment.onFifthButtonClick(this.fragment, view);
                break;
            case 5:
                DownloadMainFragment.onSixthButtonClick(this.fragment, view);
                break;
            case 6:
                DownloadMainFragment.onSeventhButtonClick(this.fragment, view);
                break;
            case 7:
                DownloadMainFragment.onEighthButtonClick(this.fragment, view);
                break;
            case 8:
                DownloadMainFragment.onNinthButtonClick(this.fragment, view);
                break;
            case 9:
                DownloadMainFragment.onTenthButtonClick(this.fragment, view);
                break;
            case 10:
                DownloadMainFragment.onEleventhButtonClick(this.fragment, view);
                break;
            case 11:
                DownloadMainFragment.onTwelfthButtonClick(this.fragment, view);
                break;
            case 12:
                DownloadMainFragment.onThirteenthButtonClick(this.fragment, view);
                break;
            case 13:
                DownloadMainFragment.onFourteenthButtonClick(this.fragment, view);
                break;
            case 14:
                DownloadMainFragment.onFifteenthButtonClick(this.fragment, view);
                break;
            // Any other value, including negatives and anything from 15 up, runs the sixteenth
            // handler, so an id outside 0 to 14 still dispatches rather than being ignored.
            default:
                DownloadMainFragment.onSixteenthButtonClick(this.fragment, view);
                break;
        }
    }
}
