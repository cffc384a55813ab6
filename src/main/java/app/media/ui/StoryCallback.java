/*
 * Handles network replies for BlankFragment in one of two modes set at construction. Mode 0 parses
 * the reply into storyList and shows it in a three-column grid. Any other mode parses a
 * StoryResponse and shows its items in a horizontal list whose item events go to a
 * StoryItemListener. Each success and error path hides spinnerB. Adapters and lists are written
 * straight into the fragment's fields, so its binding must still exist when the reply arrives.
 */
package app.media.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.error.ANError;
import com.evtara.allinonevideodownloader.fragments.BlankFragment;

import org.json.JSONObject;

import adapters.StoryGridAdapter;
import app.holders.UserStoryAdapter;
import data.StoryParser;
import data.StoryResponse;
import app.utils.ToastUtils;
import network.ResponseListener;

public final class StoryCallback implements ResponseListener {

    public final BlankFragment fragment;
    public final int mode;

    public StoryCallback(BlankFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (mode) {
            case 0:
                try {
                    Log.e("tag55", response.toString());
                    // A parse failure jumps to the catch, which shows a toast and hides the
                    // spinner. The previous adapter stays on recentList.
                    fragment.storyList = StoryParser.parseBulk(response.toString());


                    fragment.storyAdapter = new StoryGridAdapter(fragment.hostActivity, fragment.storyList);
                    // The 3 is the grid's span count, so stories fill rows of three.
                    fragment.binding.recentList.setLayoutManager(new GridLayoutManager(fragment.hostActivity, 3));
                    fragment.binding.recentList.setAdapter(fragment.storyAdapter);
                    fragment.binding.spinnerB.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(fragment.hostActivity, "Failed to load stories");
                    fragment.binding.spinnerB.setVisibility(View.GONE);
                }
                break;
            default:
                Log.e("tag55", response.toString());
                // A null parse result skips the list update but still reaches the spinner hide
                // below.
                StoryResponse storyResponse = StoryResponse.parse(response.toString());


                if (storyResponse != null) {

                    Log.e("tag1", "data succeed");

                    try {
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means items
                        // are not laid out in reverse.
                        fragment.binding.resultList.setLayoutManager(new LinearLayoutManager(fragment.hostActivity, 0, false));
                        fragment.userAdapter = new UserStoryAdapter(fragment.hostActivity, storyResponse.items, new StoryItemListener(fragment));
                        fragment.binding.resultList.setAdapter(fragment.userAdapter);
                        fragment.binding.spinnerB.setVisibility(View.GONE);
                    } catch (Exception ignored) {

                    }

                }

                // Hides the spinner again outside the try, which covers the null-response and
                // swallowed-exception paths.
                fragment.binding.spinnerB.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public void onError(ANError error) {
        switch (mode) {
            case 0:
                // Only mode 0 shows a toast on error. Other modes only log and hide the spinner.
                ToastUtils.showToast(fragment.hostActivity, "Failed to load stories");
                Log.e("tag1", "data faild" + error);
                fragment.binding.spinnerB.setVisibility(View.GONE);
                break;
            default:
                Log.e("tag1", "data faild" + error);
                fragment.binding.spinnerB.setVisibility(View.GONE);
                break;
        }

    }

}
