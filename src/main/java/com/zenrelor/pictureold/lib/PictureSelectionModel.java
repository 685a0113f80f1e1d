package com.zenrelor.pictureold.lib;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The options of one pick, handed to the served PictureSelector when h(requestCode) starts it:
 * l(mime type), n(grid columns), t(most items), G(selection mode). The result comes back to the
 * activity's onActivityResult with that request code.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private int mimeType = 1;
    private int spanCount = 4;
    private int maxSelectNum = 9;
    private int selectionMode = 2;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel l(int mimeType) { this.mimeType = mimeType; return this; }

    public PictureSelectionModel n(int spanCount) { this.spanCount = spanCount; return this; }

    public PictureSelectionModel t(int maxSelectNum) { this.maxSelectNum = maxSelectNum; return this; }

    public PictureSelectionModel G(int selectionMode) { this.selectionMode = selectionMode; return this; }

    // Appearance and behaviour switches of the old picker (style, camera, gif, compression ...);
    // the served picker keeps its own defaults for them.
    public PictureSelectionModel P(int style) { return this; }

    public PictureSelectionModel v(int value) { return this; }

    public PictureSelectionModel l(boolean value) { return this; }

    public PictureSelectionModel A(boolean value) { return this; }

    public PictureSelectionModel B(boolean value) { return this; }

    public PictureSelectionModel g(boolean value) { return this; }

    public PictureSelectionModel o(boolean value) { return this; }

    public PictureSelectionModel s(boolean value) { return this; }

    public PictureSelectionModel b(boolean value) { return this; }

    public PictureSelectionModel O(boolean value) { return this; }

    public PictureSelectionModel w(boolean value) { return this; }

    public PictureSelectionModel p(boolean value) { return this; }

    /** forResult */
    public void h(int requestCode) {
        PictureSelector.create((AppCompatActivity) activity)
                .openGallery(mimeType)
                .setImageEngine(GLIDE)
                .setImageSpanCount(spanCount)
                .setMaxSelectNum(maxSelectNum)
                .setSelectionMode(selectionMode)
                .forResult(requestCode);
    }

    private static final ImageEngine GLIDE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };
}
