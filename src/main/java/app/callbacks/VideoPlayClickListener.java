package app.callbacks;

import android.view.View;
import android.widget.ImageButton;

import com.evtara.allinonevideodownloader.activities.VideoPlayActivity;

/**
 * Type 0 delegates to handleButtonClick, and type 1 acts as back. Any other value hides the play
 * button, then calls start on the video view.
 */
public final class VideoPlayClickListener implements View.OnClickListener {
    public final int type;
    public final VideoPlayActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type)
        {
            case 0:
                VideoPlayActivity.handleButtonClick(activity);
                break;
            case 1:
                activity.onBackPressed();
                break;
            default:
                ((ImageButton)activity.binding.playButton).setVisibility(View.GONE);
                activity.binding.videoView.start();
        }
    }
    public VideoPlayClickListener(VideoPlayActivity obj, int __type)
    {
        this.type=__type;
        this.activity=obj;
    }
}
