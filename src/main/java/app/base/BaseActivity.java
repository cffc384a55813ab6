package app.base;

import all.free.video.downloader.video.downloader.R;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evtara.allinonevideodownloader.CustomWebView;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        View view = findViewById(R.id.webViewFacebook);
        if (view instanceof CustomWebView) {
            CustomWebView webView = (CustomWebView) view;
            if (requestCode == webView.requestCode && webView.filePathCallback != null) {
                webView.filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                webView.filePathCallback = null;
            }
        }
    }
}
