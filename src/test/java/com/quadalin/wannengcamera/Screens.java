/*
 * Renders a view tree into a bitmap and lists the texts it shows, so tests can store a screen as a
 * PNG and check its words. capture idles the main looper, gives a root that was never laid out a
 * fixed 1080x1920 layout, then draws it. writePng stores any bitmap, and texts walks the tree
 * depth-first through collect.
 */
package com.quadalin.wannengcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Draws an activity's window into a PNG and lists the texts it shows (needs GraphicsMode NATIVE). */
public final class Screens {
    private Screens() {}

    public static Bitmap capture(View root) {
        // Pending posts run first, so layout and text changes they queue are part of the drawing.
        shadowOf(Looper.getMainLooper()).idle();
        // A root with no size would need a zero-sized bitmap, which createBitmap rejects; instead
        // it is measured at exactly 1080x1920 and laid out from the origin.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap capture(Activity activity) {
        return capture(activity.getWindow().getDecorView().getRootView());
    }

    public static File writePng(Bitmap bitmap, File file) throws IOException {
        // The absolute form gives even a bare file name a parent directory; the result of mkdirs
        // is not checked, so a failure shows when the stream opens.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress signals failure by returning false, which becomes an IOException here; PNG
            // is lossless, so the quality value has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("compress failed");
        }
        return file;
    }

    /** The texts of every shown TextView under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is INVISIBLE or GONE ends the walk there, so nothing beneath it is listed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children follow their parent in index order, giving depth-first pre-order; EditText
            // and Button are TextViews too, so their text is listed.
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
