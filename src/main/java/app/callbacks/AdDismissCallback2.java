/*
 * Routes full-screen ad lifecycle events to one of several hosts, picked by the type code given to
 * the constructor, and casts the stored host to the class that code expects. When an ad is
 * dismissed, each type runs the step that was waiting behind the ad. Types 0 to 4 open the main
 * screen, open a gallery item, save a status file, set a live wallpaper or open an AdsManager
 * item. Type 5 reloads an app-open ad, and the rest notify a listener holder. The show, impression
 * and failure callbacks add work only for types 5, 6 and 7 and otherwise just call super.
 */
package app.callbacks;

import app.holders.DownloadClickListener;
import app.holders.GalleryAdapter;
import app.holders.MediaItemClickListener;
import app.holders.StoryAdapter;
import app.wallpaper.WallpaperSetter;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evtara.allinonevideodownloader.activities.FullImageActivity;
import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.OnboardActivity;
import com.evtara.allinonevideodownloader.activities.VideoPlayActivity;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.evtara.allinonevideodownloader.models.WAStoryModel;
import com.evtara.allinonevideodownloader.utils.AppOpenManager;

import app.media.MediaSaver;
import app.ads.AdsManager;
import app.mediation.AdListenerHolder;
import app.mediation.RewardedAdListenerHolder;
import app.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * The host is held as Object and cast inside each case, so a type paired with the wrong host
 * compiles fine and only throws ClassCastException when an event arrives.
 */
public final class AdDismissCallback2 extends FullScreenContentCallback {
    /**
     * Host class expected by each value: 0 OnboardActivity, 1 MediaItemClickListener, 2
     * DownloadClickListener, 3 MainActivityLivewallpaper, 4 AdsManager, 5 AppOpenManager, 6
     * AdListenerHolder, and 7 RewardedAdListenerHolder.
     */
    public final int type;
    public final Object host;

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                // Type 0 starts MainActivity and finishes onboarding, so onboarding is no longer
                // on the back stack.
                Intent intent = new Intent(((OnboardActivity) this.host), MainActivity.class);
                ((OnboardActivity) this.host).startActivity(intent);
                ((OnboardActivity) this.host).finish();
                super.onAdDismissedFullScreenContent();
                return;
            case 1:
                ((GalleryAdapter) ((MediaItemClickListener) this.host).adapter).loadAd();
                MediaItemClickListener mediaItemClickListener = (MediaItemClickListener)this.host;
                // Paths ending in .mp4 or .webm take the video branch, and every other path goes
                // to the full image view. For example, clip.mp4 plays and photo.jpg opens as an
                // image.
                if (((File) mediaItemClickListener.item).getAbsolutePath().endsWith(".mp4") || ((File) mediaItemClickListener.item).getAbsolutePath().endsWith(".webm"))
                {
                    // A video path that also contains .gif, such as anim.gif.mp4, gets the preview
                    // toast instead of the player.
                    if (!((File)mediaItemClickListener.item).getAbsolutePath().contains(".gif")) {
                        ((GalleryAdapter) ((MediaItemClickListener) this.host).adapter).context.startActivity(new Intent(((GalleryAdapter) ((MediaItemClickListener) this.host).adapter).context, VideoPlayActivity.class).putExtra("videourl", ((File)((MediaItemClickListener) this.host).item).getAbsolutePath()));
                    } else {
                        Context context = ((GalleryAdapter) ((MediaItemClickListener) this.host).adapter).context;
                        ToastUtils.show(context, context.getString(R.string.preview_not));
                    }
                } else
                {

                    try {
                        // The image path comes from the adapter's files list at the listener's
                        // position, not from item. An out-of-range position lands in the catch and
                        // shows the error toast.
                        Intent showPhoto = new Intent(((GalleryAdapter) ((MediaItemClickListener) this.host).adapter).context, FullImageActivity.class);
                        Object obj = this.host;
                        showPhoto.putExtra("myimgfile", ((File) ((GalleryAdapter) ((MediaItemClickListener) obj).adapter).files.get(((MediaItemClickListener) obj).position)).getAbsolutePath());
                        ((GalleryAdapter) ((MediaItemClickListener) this.host).adapter).context.startActivity(showPhoto);
                    } catch (Exception e) {
                        Context context = ((GalleryAdapter) ((MediaItemClickListener) this.host).adapter).context;
                        ToastUtils.show(context, context.getResources().getString(R.string.somth_video_wrong));
                        Log.e("Errorisnewis", String.valueOf(e.getMessage()));
                    }
                }
                super.onAdDismissedFullScreenContent();
                return;
            case 2:
                ((StoryAdapter) ((DownloadClickListener)this.host).adapter).loadAd();
                ((StoryAdapter) ((DownloadClickListener)this.host).adapter).createSaveFolder();
                String origPath = ((WAStoryModel) ((DownloadClickListener)this.host).item).getPath();
                System.out.println("mypath is 0 " + origPath);
                // On API 30 (R) and above, the file goes through MediaSaver with the path as a URI
                // string. Below that, it is copied directly with commons-io. Both branches show
                // the same "saved to" toast once saving succeeded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On this branch textPath only builds the toast text; the save call receives
                    // just the context and the source path string.
                    String textPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
                    try {
                        MediaSaver.saveFile(((StoryAdapter) ((DownloadClickListener)this.host).adapter).context,Uri.parse(origPath).toString());
                    Toast.makeText(((StoryAdapter) ((DownloadClickListener)this.host).adapter).context, ((StoryAdapter) ((DownloadClickListener)this.host).adapter).context.getString(R.string.saved_to) + textPath + ((WAStoryModel) ((DownloadClickListener)this.host).item).getFilename(), Toast.LENGTH_LONG).show();
                    } catch(Exception e) {
                      // Any failure skips the toast, and the exception is only printed.
                      e.printStackTrace();
                    }
                }else {
                    File sourcePath = new File(origPath);
                    String textPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
                    File destinationPath = new File(textPath);
                    try {
                        // copyFileToDirectory keeps the source file's own name inside the
                        // destination folder. An IOException skips the toast.
                        FileUtils.copyFileToDirectory(sourcePath, destinationPath);
                    Toast.makeText(((StoryAdapter) ((DownloadClickListener)this.host).adapter).context, ((StoryAdapter) ((DownloadClickListener)this.host).adapter).context.getString(R.string.saved_to) + textPath + ((WAStoryModel) ((DownloadClickListener)this.host).item).getFilename(), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Type 2 returns without calling super.
                return;
            case 3:
                super.onAdDismissedFullScreenContent();
                // The wallpaper is set after super has run, once the ad is closed.
                WallpaperSetter.setWallpaper((MainActivityLivewallpaper) this.host);
                return;
            case 4:
                ((AdsManager) this.host).owner.loadAd();
                AdsManager adsManager = (AdsManager) this.host;
                adsManager.owner.openItem(adsManager.item);
                super.onAdDismissedFullScreenContent();
                return;
            case 5:
                AppOpenManager appOpenManager = (AppOpenManager) this.host;
                // Clears the used ad and the static showing flag before loadAd is called.
                // onAdShowedFullScreenContent sets the flag back to true.
                appOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                return;
            case 6:
                super.onAdDismissedFullScreenContent();
                ((AdListenerHolder) this.host).listener.onAdClosed();
                return;
            default:
                super.onAdDismissedFullScreenContent();
                ((RewardedAdListenerHolder) this.host).listener.onRewardedAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Types 6 and 7 forward show failures. Types 0 to 4 carry on as if the ad was dismissed.
        switch (this.type) {
            // Type 5 ignores show failures, so isShowingAd is left as it was and no reload starts.
            case 5:
                return;
            case 6:
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdListenerHolder) this.host).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 7:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedAdListenerHolder) this.host).listener.onRewardedAdFailedToShow(adError.getCode(), adError.toString());
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                // Types above 7 also end up here and then reach the rewarded-holder branch of the
                // dismissal handler.
                onAdDismissedFullScreenContent();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Only types 6 and 7 pass impressions on to a listener.
        switch (this.type) {
            case 6:
                super.onAdImpression();
                ((AdListenerHolder) this.host).listener.onAdImpression();
                return;
            case 7:
                super.onAdImpression();
                ((RewardedAdListenerHolder) this.host).listener.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 5:
                // The flag is static, so it is shared by every AppOpenManager. The type 5
                // dismissal branch clears it.
                AppOpenManager.isShowingAd = true;
                return;
            case 6:
                super.onAdShowedFullScreenContent();
                ((AdListenerHolder) this.host).listener.onAdOpened();
                return;
            case 7:
                super.onAdShowedFullScreenContent();
                ((RewardedAdListenerHolder) this.host).listener.onRewardedAdOpened();
                return;
            default:
                super.onAdShowedFullScreenContent();
                return;
        }
    }

    /**
     * obj must match the class that type expects; nothing is checked here.
     */
    public AdDismissCallback2(Object obj, int type) {
        super();
        this.type = type;
        this.host = obj;
    }
}
