/*
 * A single callback object whose int kind chooses the behaviour and whose Object target holds the
 * context that behaviour casts to. It acts as a Glide resource transformer, URL, playback and
 * ad-load callback, and extraction result handler. It also forwards Audience Network activity
 * lifecycle calls to the target activity. Extraction results, whether raw JSON of formats or
 * subtitles or a ready list, end at the ExtractionListener of the request's client as either
 * onLinksFound or onExtractionFailed. A finished ad load is stored in an AdCache under its ad unit
 * id. Callers must pair kind and target so the target's runtime type matches what the called
 * method casts it to, or a ClassCastException follows.
 */
package app.downloader.callbacks;

import com.bumptech.glide.load.engine.Resource;

import fragments.FragmentCallback;

import all.free.video.downloader.video.downloader.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;


import app.download.ExtractionListener;

import app.download.tasks.TaskRunnable;

import app.media.ui.FragmentHost;
import app.media.ui.MediaGridFragment;
import app.media.ui.MediaListFragment;
import app.media.ui.SongsScreen;

import com.androidnetworking.error.ANError;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.models.SongInfo;

import okhttp3.ConnectionPool;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import files.RequestFailureListener;

import items.MediaItem;

import app.checks.NullChecks;

import app.listeners.PathCallback;

import ads.AdLoader;
import ads.AdUnit;

import adcache.AdCache;

import displayads.BannerEntry;
import displayads.InterstitialEntry;

import nativeads.NativeBannerEntry;
import nativeads.NativeEntry;

import app.mediation.RewardedAdListenerHolder;
import rewardedads.RewardedEntry;

import subtitles.SubtitleRequest;

import loaders.LoadJob;

import sources.SourceProvider;

import app.media.MediaSaver;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.Options;

import playback.PlaybackCallback;

import extraction.ExtractorClient;

import requests.ExtractionRequest;

public final class DownloadCallbackHandler implements ResourceTransformer, FragmentCallback, AudienceNetworkActivityApi, PlaybackCallback, RequestFailureListener, PathCallback, AdLoader, OnUserEarnedRewardListener {
    /** Selects which of the shared behaviours this instance performs. */
    public int kind;
    /**
     * The runtime type must match what the called method expects, e.g. Resources for kind 0,
     * LoadJob for kind 13, ConnectionPool for kind 23.
     */
    public Object target;

    /**
     * A null URL means no link could be obtained and shows the error toast; otherwise the URL goes
     * to MediaSaver.download on the fragment's activity. Kinds 10 and 11 pass false as the last
     * argument, and every other kind passes true.
     */
    public final void onUrlResult(String str) {
        switch (this.kind) {
            case 10:
                if (str == null) {
                    Toast.makeText(((MediaListFragment) this.target).requireActivity(), ((MediaListFragment) this.target).requireActivity().getString(R.string.error_occ), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    MediaSaver.download(((MediaListFragment) this.target).requireActivity(), str, false);
                    return;
                }
            case 11:
                if (str == null) {
                    Toast.makeText(((MediaGridFragment) this.target).requireActivity(), ((MediaGridFragment) this.target).requireActivity().getString(R.string.error_occ), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    MediaSaver.download(((MediaGridFragment) this.target).requireActivity(), str, false);
                    return;
                }
            // Every kind other than 10 and 11 lands here, so target must be a FragmentHost whose
            // own target is a fragment; for example, kind 12 with a MediaListFragment target would
            // throw ClassCastException.
            default:
                if (str == null) {
                    Toast.makeText(((FragmentHost) this.target).target.requireActivity(), ((FragmentHost) this.target).target.requireActivity().getString(R.string.error_occ), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    MediaSaver.download(((FragmentHost) this.target).target.requireActivity(), str, true);
                    return;
                }
        }
    }

    @Override
    public final void onLoginEvent() {
        ((InstagramLoginActivity) this.target).handleLoginEvent();
    }

    /**
     * The ANError details are not passed on; the client's listener only learns that extraction
     * failed.
     */
    @Override
    public final void onRequestFailed(ANError aNError) {
        ((ExtractionListener) ((ExtractionRequest) this.target).client).onExtractionFailed();
    }

    @Override
    public final Resource applyResources(Resource resource, Options req) {
        // Uses the Resources held by kind 0 instances to wrap the decoded resource as a lazily
        // built BitmapDrawable resource; the options are ignored.
        return LazyBitmapDrawableResource.obtain((Resources) this.target, resource);
    }

    /**
     * Ends with kind 23 and a ConnectionPool target.
     */
    public DownloadCallbackHandler() {
        // Default pool keeps up to 5 idle connections for up to 5 minutes, built through the
        // three-argument constructor.
        this(5, 5L, TimeUnit.MINUTES);
        this.kind = 23;
    }

    /**
     * Expects a JSON object mapping a quality key to a URL; for example {"720":"u1","480":"u2"}
     * yields items labelled "720p" and "480p", in the order the JSONObject iterates its keys.
     */
    @Override
    public final void parseFormats(String str) {
        ArrayList arrayList = new ArrayList();
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                MediaItem mediaItem = new MediaItem();
                mediaItem.label = next + "p";
                mediaItem.url = jSONObject.getString(next);
                arrayList.add(mediaItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Null marks a parse failure, which is kept apart from an empty object that leaves an
            // empty but non-null list.
            arrayList = null;
        }
        if (arrayList != null) {
            // More than one item passes a copy with true; one item passes the list itself with
            // false. An empty object also takes the false branch, so it reports onLinksFound with
            // zero links rather than a failure.
            if (arrayList.size() > 1) {
                ((ExtractionListener) ((ExtractionRequest) this.target).client).onLinksFound(NullChecks.copyList(arrayList), true);
            } else {
                ((ExtractionListener) ((ExtractionRequest) this.target).client).onLinksFound(arrayList, false);
            }
        } else {
            ((ExtractionListener) ((ExtractionRequest) this.target).client).onExtractionFailed();
        }
    }

    // The AudienceNetworkActivityApi methods call the activity's own super implementations.
    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.target, str, fileDescriptor, printWriter, strArr);
    }

    @Override
    public final void finish(int i) {
        // The int argument is not forwarded; the accessor receives only the activity.
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.target, i, i2, intent);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.target, configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.target, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.target);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.target);
    }

    /**
     * Target must be a RewardedAdListenerHolder; the RewardItem's type and amount are dropped, so
     * the holder's listener only learns that a reward was earned.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardedAdListenerHolder) this.target).listener.onUserEarnedReward();
    }

    @Override
    public final String toString() {
        // Kinds 1 and 2 append the target, giving a string like
        // "DownloadCallbackHandler@1a2b{fragment=...}"; all other kinds return the default Object
        // text.
        String base = super.toString();
        switch (this.kind) {
            case 1:
                return base + "{fragment=" + this.target + "}";
            case 2:
                return base + "{fragment=" + this.target + "}";
            default:
                return base;
        }
    }

    /**
     * Kind 0 instance, used by applyResources.
     */
    public DownloadCallbackHandler(Resources resources) {
        this.kind = 0;
        this.target = resources;
    }

    /**
     * General constructor: the caller must choose a target whose type matches what the methods for
     * kind i cast it to.
     */
    public DownloadCallbackHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    /**
     * Kind 13 wraps the source and the request in a new LoadJob, so target is the LoadJob and not
     * the request itself.
     */
    public DownloadCallbackHandler(SourceProvider source, SubtitleRequest request) {
        this.kind = 13;
        this.target = new LoadJob(source, request);
    }

    /**
     * Kind 23 instance holding the connection pool as its target.
     */
    public DownloadCallbackHandler(ConnectionPool idlePool) {
        this.kind = 23;
        this.target = idlePool;
    }

    /**
     * Ad-ready events go straight to registerListener, so target must be set up as that method
     * expects.
     */
    public void onAdReady() {
        registerListener();
    }

    /** Stores the loaded ad of the pending task in its cache under the ad unit's id. */
    public final void registerListener() {
        // Target must be a TaskRunnable whose owner is an AdCache, whose payload is an AdUnit and
        // whose own target is the loaded entry. Kinds 15 to 19 pick the entry type for the cast,
        // and any other kind casts it to RewardedEntry.
        switch (this.kind) {
            case 15:
                ((AdCache) ((TaskRunnable) this.target).owner).entries.put(((AdUnit) ((TaskRunnable) this.target).payload).id, (BannerEntry) ((TaskRunnable) this.target).target);
                return;
            case 16:
                ((AdCache) ((TaskRunnable) this.target).owner).entries.put(((AdUnit) ((TaskRunnable) this.target).payload).id, (InterstitialEntry) ((TaskRunnable) this.target).target);
                return;
            case 17:
                ((AdCache) ((TaskRunnable) this.target).owner).entries.put(((AdUnit) ((TaskRunnable) this.target).payload).id, (NativeEntry) ((TaskRunnable) this.target).target);
                return;
            case 18:
                ((AdCache) ((TaskRunnable) this.target).owner).entries.put(((AdUnit) ((TaskRunnable) this.target).payload).id, (NativeBannerEntry) ((TaskRunnable) this.target).target);
                return;
            case 19:
                ((AdCache) ((TaskRunnable) this.target).owner).entries.put(((AdUnit) ((TaskRunnable) this.target).payload).id, (RewardedEntry) ((TaskRunnable) this.target).target);
                return;
            default:
                ((AdCache) ((TaskRunnable) this.target).owner).entries.put(((AdUnit) ((TaskRunnable) this.target).payload).id, (RewardedEntry) ((TaskRunnable) this.target).target);
                return;
        }
    }

    /**
     * A null list means failure; any non-null list, even an empty one, is passed on as a copy with
     * true.
     */
    public final void deliverList(ArrayList arrayList) {
        if (arrayList != null) {
            ((ExtractionListener) ((ExtractionRequest) this.target).client).onLinksFound(NullChecks.copyList(arrayList), true);
        } else {
            ((ExtractionListener) ((ExtractionRequest) this.target).client).onExtractionFailed();
        }
    }

    /**
     * Builds the pool from the maximum idle connection count and keep-alive duration; the timeUnit
     * check runs only after the pool has been built from it.
     */
    public DownloadCallbackHandler(int i, long j, TimeUnit timeUnit) {
        this(new ConnectionPool(i, j, timeUnit));
        this.kind = 23;
        NullChecks.checkNotNull(timeUnit, "timeUnit");
    }

    /**
     * Expects a JSON array of objects with "src", "label" and "lang"; each entry becomes the label
     * "label,LANG", e.g. {"src":"a.vtt","label":"English","lang":"en"} gives "English,EN". A null
     * input reports failure without parsing.
     */
    public final void parseSubtitles(String str) {
        ArrayList arrayList = new ArrayList();
        if (str != null) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                for (int i = 0; i < jSONArray.length(); i++) {
                    String string = jSONArray.getJSONObject(i).getString("src");
                    String string2 = jSONArray.getJSONObject(i).getString("label");
                    String string3 = jSONArray.getJSONObject(i).getString("lang");
                    // An empty lang stays empty, giving labels such as "English,".
                    if (string3 != null && !string3.isEmpty()) {
                        string3 = string3.toUpperCase();
                    }
                    String str2 = string2 + "," + string3;
                    // Skip labels that are already in the list
                    boolean duplicate = false;
                    // Linear scan with a case-insensitive match, so "English,EN" and "english,en"
                    // count as the same and only the first is kept.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        if (((MediaItem) it.next()).label.equalsIgnoreCase(str2)) {
                            duplicate = true;
                            break;
                        }
                    }
                    if (!duplicate && !(string == null || str2 == null)) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.url = string;
                        mediaItem.label = str2;
                        arrayList.add(mediaItem);
                    }
                }
                // A non-empty list is passed on as a copy with true; an empty array, or one whose
                // entries were all skipped, reports failure instead.
                if (arrayList.size() != 0) {
                    ((ExtractionListener) (ExtractorClient) ((SubtitleRequest) this.target).client).onLinksFound(NullChecks.copyList(arrayList), true);
                    return;
                } else {
                    ((ExtractionListener) (ExtractorClient) ((SubtitleRequest) this.target).client).onExtractionFailed();
                    return;
                }
            } catch (JSONException unused) {
                ((ExtractionListener) (ExtractorClient) ((SubtitleRequest) this.target).client).onExtractionFailed();
                return;
            }
        } else {
            ((ExtractionListener) (ExtractorClient) ((SubtitleRequest) this.target).client).onExtractionFailed();
        }
    }

    /**
     * The button's text decides the action: if it shows the stop label, the current player is torn
     * down and the button reset to play. Otherwise any other running player is released first, and
     * a task for this song is scheduled on the screen's handler.
     */
    public final void togglePlayback(Button button, SongInfo songInfo) {
        try {
            if (button.getText().equals(((SongsScreen) this.target).getString(R.string.stop_btn))) {
                ((SongsScreen) this.target).player.stop();
                ((SongsScreen) this.target).player.reset();
                ((SongsScreen) this.target).player.release();
                ((SongsScreen) this.target).player = null;
                button.setText(((SongsScreen) this.target).getString(R.string.play));
                return;
            }
            // Another song's player may still be running when a different button is pressed;
            // releasing it first keeps at most one player alive.
            if (((SongsScreen) this.target).player != null) {
                ((SongsScreen) this.target).player.stop();
                ((SongsScreen) this.target).player.reset();
                ((SongsScreen) this.target).player.release();
                ((SongsScreen) this.target).player = null;
            }
            Object obj = this.target;
            // The task gets this handler, the song and the button, is stored on the screen as
            // playTask, and runs after a 100 ms delay.
            TaskRunnable task = new TaskRunnable(this, songInfo, button, 10);
            ((SongsScreen) obj).playTask = task;
            ((SongsScreen) obj).handler.postDelayed(((SongsScreen) obj).playTask, 100L);
        } catch (Exception unused) {
            // Any exception during teardown or scheduling leaves the button showing the play
            // label.
            button.setText(((SongsScreen) this.target).getString(R.string.play));
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The activity's own touch handling decides the returned consumed flag.
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.target, motionEvent);
    }
}
