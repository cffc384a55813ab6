/*
 * Hands a file chooser's result back to the page that asked for it, when the screen holds a
 * CustomWebView whose pending request code matches.
 */
package app.base;

import all.free.video.downloader.video.downloader.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evtara.allinonevideodownloader.CustomWebView;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the id is missing or the view is not a CustomWebView, the result is ignored.
        View view = findViewById(R.id.webViewFacebook);
        if (view instanceof CustomWebView) {
            CustomWebView webView = (CustomWebView) view;
            // Without a pending callback, the result belongs to another request and is left alone.
            if (requestCode == webView.requestCode && webView.filePathCallback != null) {
                // What FileChooserParams.parseResult gives, without needing the WebView provider.
                Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
                webView.filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
                // Clearing the callback keeps a later result from answering the same request
                // twice.
                webView.filePathCallback = null;
            }
        }
    }
}
