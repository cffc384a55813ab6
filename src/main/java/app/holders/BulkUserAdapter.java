/*
 * Binds a list of user records to RecyclerView rows. Each row shows the profile picture loaded by
 * Glide, the full name, the username, and verified and private badges. Tapping a row hands that
 * user to a DownloadClickListener in mode 0, which opens BulkDownloaderProfileActivity with the
 * user's username and pk as extras.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.evtara.allinonevideodownloader.models.bulkdownloader.UserUser;

import java.util.List;

public final class BulkUserAdapter extends RecyclerView.Adapter {

    /**
     * Glide uses this context here. DownloadClickListener also reads it directly to start the
     * profile activity.
     */
    public Context context;
    /**
     * Held by reference, so item count and binding always read the list's current contents. The
     * adapter is not told about changes on its own.
     */
    public List<UserUser> users;

    public BulkUserAdapter(List<UserUser> users, Context applicationContext){
        this.users = users;
        this.context = applicationContext;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new ProfileRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_row_bulk_downloader_layout,parent,false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        ProfileRowViewHolder profileHolder = (ProfileRowViewHolder) holder;
        final UserUser user = users.get(position);

        System.out.println("fhjsdfjks "+user.is_verified);
        Glide.with(context).load(user.profile_pic_url).into(profileHolder.profileImage);
        profileHolder.fullName.setText(user.fullName);
        profileHolder.username.setText(user.username);


        // Both branches set visibility because row views are recycled. A row reused after a
        // verified user would otherwise keep showing the badge.
        if(!user.is_verified){
            profileHolder.verifiedIcon.setVisibility(View.GONE);
        }else{
            profileHolder.verifiedIcon.setVisibility(View.VISIBLE);
        }

        if(!user.is_private){
            profileHolder.privateIcon.setVisibility(View.GONE);
        }else{
            profileHolder.privateIcon.setVisibility(View.VISIBLE);
        }

        // A new listener is created on every bind and captures this position's user. A recycled
        // row therefore opens the profile of the user it now shows.
        profileHolder.clickTarget.setOnClickListener(new DownloadClickListener(this,user,0));
    }

    @Override
    public final int getItemCount(){
        return users.size();
    }
}
