// Stand-in for Meta Audience Network: the ad activity's delegate interface.
package com.facebook.ads.internal.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface AudienceNetworkActivityApi {
    void onCreate(Bundle bundle);

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle bundle);

    void onBackPressed();

    void onConfigurationChanged(Configuration configuration);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onTouchEvent(MotionEvent event);

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    void finish(int reason);
}
