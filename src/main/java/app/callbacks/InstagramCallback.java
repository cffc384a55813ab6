/*
 * Handles a Retrofit JSON response for one of two screens, picked by the type code. Type 0 appends
 * a page of profile posts to BulkDownloaderProfileActivity, and any other value builds a fresh
 * user list for InstagramBulkDownloaderSearch. Both paths clear the progress indicator first, then
 * parse the body with Gson and catch any parse exception. owner is cast to the activity the type
 * expects on every call, so a mismatch throws ClassCastException.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evtara.allinonevideodownloader.activities.BulkDownloaderProfileActivity;
import com.evtara.allinonevideodownloader.activities.InstagramBulkDownloaderSearch;
import com.evtara.allinonevideodownloader.models.bulkdownloader.UserProfileDataModelBottomPart;
import com.evtara.allinonevideodownloader.models.bulkdownloader.UserUser;

import java.util.ArrayList;

import app.holders.BulkUserAdapter;
import app.base.BaseActivity;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class InstagramCallback implements Callback<JsonObject> {

    /**
     * 0 selects the profile-posts path; any other value selects the user-search path.
     */
    public final int type;
    public final BaseActivity owner;
    @Override
    public final void onResponse(Call call, Response response) {
        switch (type)
        {
            case 0:
                // The progress bar is hidden before parsing, so it goes away even when the body
                // cannot be parsed.
                BulkDownloaderProfileActivity.getBinding((BulkDownloaderProfileActivity)owner).progressBar.setVisibility(View.GONE);

                System.out.println("hvjksdhfhdkd userpkid vv " + BulkDownloaderProfileActivity.getUserPk((BulkDownloaderProfileActivity)owner) + " username");

                try {
                    // Retrofit's body() is null for a non-2xx response, so json.toString() throws
                    // and the catch skips the update.
                    JsonObject json = (JsonObject)response.body();

                    UserProfileDataModelBottomPart jk = new Gson().fromJson(json.toString(),UserProfileDataModelBottomPart .class);

                    // New edges are appended to the existing post list, so the list grows page by
                    // page instead of being replaced.
                    BulkDownloaderProfileActivity.getPostList((BulkDownloaderProfileActivity)owner).addAll( jk.getData().getUser().getEdge_owner_to_timeline_media().getEdges());
                    // The end cursor lives in a static field shared by all instances, and it is
                    // overwritten only when parsing gets this far.
                    BulkDownloaderProfileActivity.INSTAGRAM_endcursorval=jk.getData().getUser().getEdge_owner_to_timeline_media().getPage_info().getEnd_cursor();

                }catch (Exception e)
                {
                    System.out.println("hvjksdhfhdkd eeee  vv errrrrrrr" + e);
                }

                ((BulkDownloaderProfileActivity)owner).listAllProfilePostsInstagramUserAdapter.notifyDataSetChanged();

                break;

            default:
                Object response1122334455 = response;
                System.out.println("response1122334455_jsomobj:   " + response1122334455);

                // The progress dialog may not exist, hence the null check before it is dismissed.
                if (InstagramBulkDownloaderSearch.getProgressDialog((InstagramBulkDownloaderSearch)owner) != null) {
                    InstagramBulkDownloaderSearch.getProgressDialog((InstagramBulkDownloaderSearch) owner).dismiss();
                }

                ArrayList<UserUser> allDataList = new ArrayList<>();
                UserUser userUserGetSet;
                try {

                    JsonObject json = (JsonObject)response.body();

                    // Expects a top-level users array whose entries each wrap a profile in a user
                    // object. For example, {users:[{user:{...}},{user:{...}}]} gives two UserUser
                    // items.
                    JsonArray jArray = json.getAsJsonArray("users");


                    for (int i = 0; i < jArray.size(); i++) {

                        JsonElement profileincomedataString=jArray.get(i);
                        userUserGetSet = new Gson().fromJson(profileincomedataString.getAsJsonObject().get("user").getAsJsonObject().toString(), UserUser.class);

                        allDataList.add(userUserGetSet);

                        System.out.println("hvjksdhfhdkd " + userUserGetSet.is_verified);

                    }
                    // A new layout manager and a new adapter are installed on each response,
                    // replacing the earlier result list instead of adding to it.
                    InstagramBulkDownloaderSearch.getBinding((InstagramBulkDownloaderSearch)owner).recyclerView.setLayoutManager(new LinearLayoutManager((InstagramBulkDownloaderSearch) owner));

                    InstagramBulkDownloaderSearch.setUserAdapter((InstagramBulkDownloaderSearch)owner,new BulkUserAdapter(allDataList, (InstagramBulkDownloaderSearch) owner));
                    InstagramBulkDownloaderSearch.getBinding((InstagramBulkDownloaderSearch)owner).recyclerView.setAdapter(InstagramBulkDownloaderSearch.getUserAdapter((InstagramBulkDownloaderSearch)owner));
                    InstagramBulkDownloaderSearch.getUserAdapter((InstagramBulkDownloaderSearch)owner).notifyDataSetChanged();
                } catch (Exception e) {
                    // A missing users key or a malformed entry aborts the whole list, so nothing
                    // new is shown for this response.
                    e.printStackTrace();
                }

        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (type)
        {
            case 0:
                // Type 0 hides its progress view on failure; other types dismiss the search dialog.
                BulkDownloaderProfileActivity.getBinding((BulkDownloaderProfileActivity)owner).progressBar.setVisibility(View.GONE);
                System.out.println("hvjksdhfhdkd eeee  vv " + th.getLocalizedMessage());

                break;
            default:
                System.out.println("response1122334455:   Failed" + 0);
                if (InstagramBulkDownloaderSearch.getProgressDialog((InstagramBulkDownloaderSearch) owner) != null) {
                    InstagramBulkDownloaderSearch.getProgressDialog((InstagramBulkDownloaderSearch) owner).dismiss();
                }
        }
    }

    /**
     * obj must be a BulkDownloaderProfileActivity when the type is 0, and an
     * InstagramBulkDownloaderSearch otherwise.
     */
    public InstagramCallback(BaseActivity obj,int __type) {
        this.type=__type;
        this.owner=obj;
    }
}
