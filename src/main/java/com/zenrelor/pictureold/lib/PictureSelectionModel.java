/*
 * Gathers pick options through chained setters that each return the same model, and only forResult
 * acts: it builds a fresh request on the served PictureSelector from the fields as they stand and
 * starts it. Options changed after a forResult call affect only later calls. Every request uses
 * the shared Glide engine below to draw its thumbnails and previews.
 */
package com.zenrelor.pictureold.lib;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The options of one pick, handed to the served PictureSelector when forResult(requestCode) starts it:
 * mimeType, imageSpanCount (grid columns), maxSelectNum (most items), selectionMode. The result comes
 * back to the activity's onActivityResult with that request code.
 */
public class PictureSelectionModel {
    /**
     * The owner the selector is started from when no fragment is given.
     */
    private final Activity activity;
    /**
     * When set, the pick is started from this fragment rather than from the activity.
     */
    private androidx.fragment.app.Fragment fragment;
    /**
     * Defaults used when no setter is called: at least one item, at most 9, a 4-column grid.
     */
    private int minSelectNum = 1;
    private int mimeType = 1;
    private int spanCount = 4;
    private int maxSelectNum = 9;
    private int selectionMode = 2;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    PictureSelectionModel(androidx.fragment.app.Fragment fragment) {
        // requireActivity throws IllegalStateException if the fragment is not attached yet.
        this(fragment.requireActivity());
        this.fragment = fragment;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) { this.minSelectNum = minSelectNum; return this; }

    public PictureSelectionModel mimeType(int mimeType) { this.mimeType = mimeType; return this; }

    public PictureSelectionModel imageSpanCount(int spanCount) { this.spanCount = spanCount; return this; }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) { this.maxSelectNum = maxSelectNum; return this; }

    public PictureSelectionModel selectionMode(int selectionMode) { this.selectionMode = selectionMode; return this; }

    // Appearance and behaviour switches of the old picker (style, camera, gif, compression ...);
    // the served picker keeps its own defaults for them.
    public PictureSelectionModel P(int style) { return this; }

    /**
     * Each of these returns this without storing its argument, so calls change nothing that
     * forResult hands over.
     */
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

    public PictureSelectionModel a(boolean value) { return this; }

    public PictureSelectionModel f(boolean value) { return this; }

    public PictureSelectionModel j(boolean value) { return this; }

    public PictureSelectionModel q(boolean value) { return this; }

    public PictureSelectionModel r(boolean value) { return this; }

    public PictureSelectionModel K(boolean value) { return this; }

    public PictureSelectionModel L(boolean value) { return this; }

    public PictureSelectionModel M(boolean value) { return this; }

    public PictureSelectionModel I(int value) { return this; }

    public PictureSelectionModel F(Object selected) { return this; }

    public PictureSelectionModel k(int width, int height) { return this; }

    public PictureSelectionModel T(int aspectX, int aspectY) { return this; }

    /** forResult */
    public void forResult(int requestCode) {
        // Each call builds a new request from the current fields.
        options().forResult(requestCode);
    }

    /** forResult through an activity result launcher */
    public void forResult(androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher) {
        options().forResult(launcher);
    }

    private com.luck.picture.lib.basic.PictureSelectionModel options() {
        // With no fragment, the activity is cast to AppCompatActivity, so create(activity) needs
        // one or the cast throws ClassCastException.
        return (fragment != null ? PictureSelector.create(fragment) : PictureSelector.create((AppCompatActivity) activity))
                .openGallery(mimeType)
                .setMinSelectNum(minSelectNum)
                .setImageEngine(GLIDE)
                .setImageSpanCount(spanCount)
                .setMaxSelectNum(maxSelectNum)
                .setSelectionMode(selectionMode);
    }

    /**
     * One stateless engine shared by every pick; each call starts a Glide load bound to the given
     * context.
     */
    private static final ImageEngine GLIDE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override caps the decoded size at the given width and height.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers and grid cells are cropped to fill their square views.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Stops Glide loads for the context, for instance while the grid scrolls fast;
            // resumeRequests below restarts them.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };
}
