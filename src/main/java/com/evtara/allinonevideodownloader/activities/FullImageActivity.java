/*
 * Shows one image full screen: Glide decodes the path or address in extra "myimgfile" to a bitmap
 * and hands the result to ImageLoadListener with argument 0, while the back button uses
 * ActionClickListener with argument 0.
 */
package com.evtara.allinonevideodownloader.activities;

import all.free.video.downloader.video.downloader.R;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ActionClickListener;
import app.callbacks.ImageLoadListener;

import com.bumptech.glide.Glide;

/**
 * Shows the image file given in the "myimgfile" extra full screen.
 */
public class FullImageActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        imageView = findViewById(R.id.full_image);
        findViewById(R.id.full_image_back).setOnClickListener(new ActionClickListener(this, 0));
        // submit() targets no view, so the bitmap reaches the screen only through the listener.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("myimgfile")).listener(new ImageLoadListener(this, 0)).submit();
    }
}
