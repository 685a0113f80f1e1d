package com.quadalin.wannengcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric (not a test: Surefire's patterns don't pick it up). Creates the
 * Application from the manifest, launches the LAUNCHER activity as a phone would, lets the main
 * looper run, saves a PNG of each screen to target/screens/ and prints the activity and its texts.
 *
 *   mvn -q test -Dtest=LaunchApp [-Dscreen=ActivityName] [-Dtaps=view_id,view_id] [-Dfollow=true]
 *
 * screen: an activity to open next (simple name under activity/ or a full class name); taps: view ids
 * tapped by finger in turn on the dialog or screen shown; follow: open each activity the screen starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    private int shots;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // the app's server: the stand-in on this machine, reached through the base-URL setting
        server.AppServer appServer = server.AppServer.start();
        com.quadalin.wannengcamera.base.core.BaseApplication.putString("baseacturl", appServer.baseUrl());
        System.out.println("server: " + appServer.baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        Activity activity = open(main);
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            String name = screen.contains(".") ? screen : app.getPackageName() + ".activity." + screen;
            activity = open(new Intent().setClassName(app, name));
        }
        boolean follow = Boolean.getBoolean("follow");
        for (String id : System.getProperty("taps", "").split(",")) {
            if (id.isEmpty()) continue;
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            View v = root.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
            System.out.println("tap " + id + (v == null ? ": no such view shown" : ""));
            if (v != null) Finger.tap(v);
            for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && follow) activity = open(next);
            else report(activity);
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = ExitTrap.setup(Robolectric.buildActivity(cls, intent)).get();
        System.out.println("activity: " + cls.getName());
        if (ExitTrap.exitTrapped) System.out.println("licence check: refused (the process would end here; going on behind it)");
        ExitTrap.exitTrapped = false;
        report(activity);
        return activity;
    }

    private void report(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String base = "target/screens/" + (++shots) + "-" + activity.getClass().getSimpleName();
        File png = Screens.writePng(Screens.capture(activity), new File(base + ".png"));
        System.out.println("screen: " + png.getPath() + " texts: " + Screens.texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View root = dialog.getWindow().getDecorView();
            File d = Screens.writePng(Screens.capture(root), new File(base + "-dialog.png"));
            System.out.println("dialog: " + dialog.getClass().getName() + " " + d.getPath() + " texts: " + Screens.texts(root));
        }
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) System.out.println("started: " + next.getComponent());
    }
}
