/*
 * Drives the splash activity under Robolectric through its start paths: a refused licence check,
 * the first-start consent dialog accepted or declined twice, a later start with consent already
 * stored, and a start with no active network. Each test gets a fresh AppServer. Its base URL is
 * stored under "baseacturl" before the activity is built, and the server is stopped afterwards.
 * The helpers share one pattern: idle the main looper so posted work runs, then read the latest
 * dialog or the next started Intent. nextStarted also sleeps between idles so answers from the
 * server's threads can arrive.
 */
package com.quadalin.wannengcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import com.quadalin.wannengcamera.activity.BasicsPhotoMainActivity;
import com.quadalin.wannengcamera.activity.MainActivity;
import com.quadalin.wannengcamera.activity.StartupPageActivity;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.utils.toolbox.AppUtils;
import com.utils.toolbox.LicenseChecker;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.AppServer;

/** The app's start: the splash screen, the licence check, consent, no network. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Installed as a rule so every test runs inside the exit trap; launch passes each activity
     * controller through ExitTrap.setup, and the licence test reads ExitTrap.exitTrapped.
     */
    @Rule public ExternalResource exitTrap = ExitTrap.rule();

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Stored before any activity is built in a test, so the app finds the local server's
        // address under this key from its first request.
        BaseApplication.putString("baseacturl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static StartupPageActivity launch() {
        return ExitTrap.setup(Robolectric.buildActivity(StartupPageActivity.class)).get();
    }

    private static Dialog shownDialog() {
        // Dialogs are shown from posted work, so the looper is idled first; getLatestDialog
        // returns the newest dialog, and the asserts fail the test when none is showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        assertNotNull(view);
        Finger.tap(view);
    }

    /** Lets the main looper and the server's answers run until the activity starts another one. */
    private static ComponentName nextStarted(Activity activity) throws InterruptedException {
        // At most 300 rounds with 20 ms sleeps, about 6 s. peek leaves the Intent queued. If
        // nothing starts, null comes back and the caller's getClassName throws.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) return next.getComponent();
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void licenceCheckRefusesAndTheProcessWouldEnd() {
        Context app = RuntimeEnvironment.getApplication();
        // Precondition: the checker refuses the app's licence data in this environment, so the
        // launch below is expected to take the refusing path.
        assertFalse(new LicenseChecker(app, AppUtils.licenseData).isValid());
        StartupPageActivity activity = launch();
        assertTrue("the licence check ended the process", ExitTrap.exitTrapped);
        // initContent ran before the check: the splash screen is built
        assertNotNull(activity.findViewById(android.R.id.content));
    }

    @Test
    public void appStartsAndAsksForConsentOnFirstStart() {
        launch();
        // The application Robolectric created must be the one MyApplication.getInstance returns
        // once startup has run.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        Dialog dialog = shownDialog();
        assertNotNull(dialog.findViewById(R.id.agreement_sure));
    }

    @Test
    public void acceptingGoesThroughTheConsentPathToTheMainScreen() throws Exception {
        StartupPageActivity activity = launch();
        // One tap on the agreement's confirm button must both store consent in PrefsStore and,
        // once the looper and server answers have run, lead to MainActivity.
        click(shownDialog(), R.id.agreement_sure);
        assertTrue(PrefsStore.getInstance(activity).isPrivacyAgreed());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getClassName());
    }

    @Test
    public void decliningTwiceOpensTheBasicCamera() throws Exception {
        StartupPageActivity activity = launch();
        // The first decline brings up a second dialog; shownDialog reads the latest dialog again,
        // so the second tap goes to that one.
        click(shownDialog(), R.id.agreement_cancel);
        click(shownDialog(), R.id.agreement_cancel);
        // Declining twice sends the user to BasicsPhotoMainActivity and leaves consent unset.
        assertEquals(BasicsPhotoMainActivity.class.getName(), nextStarted(activity).getClassName());
        assertFalse(PrefsStore.getInstance(activity).isPrivacyAgreed());
    }

    @Test
    public void laterStartWithConsentStoredSkipsTheAgreement() throws Exception {
        PrefsStore prefs = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        // Simulates a returning user: both flags are written to the same PrefsStore the activity
        // reads, before launch.
        prefs.markFirstStartDone();
        prefs.savePrivacyAgreed(true);
        StartupPageActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when no dialog was shown at all (getLatestDialog returns null) or when the dialog
        // shown is not the agreement.
        assertTrue(dialog == null || dialog.findViewById(R.id.agreement_sure) == null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getClassName());
    }

    @Test
    public void withoutNetworkTheAlertShows() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow ConnectivityManager reports no connection; the
        // alert's texts are gathered from its whole decor view, so nesting does not matter.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        List<String> texts = Screens.texts(shownDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("请检查手机网络连接是否正常"));
    }
}
