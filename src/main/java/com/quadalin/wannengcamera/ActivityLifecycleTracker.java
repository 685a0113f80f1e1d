/*
 * Holds every live activity in a static list in creation order, and keeps a static count of
 * activities started but not yet stopped. The first start from a count of zero tells
 * LocationCompliance the app came back to the foreground. A stop that brings the count to zero or
 * below tells it the app went to the background. Both fields are static, so a second registered
 * instance would add each activity, and count each start, twice.
 */
package com.quadalin.wannengcamera;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadalin.wannengcamera.utils.LocationCompliance;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps created activities in creation order and removes them when destroyed. Counts starts to
 * report foreground and background changes to LocationCompliance.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The last element is the newest activity not yet destroyed, which is not always the one on
     * screen.
     */
    private static final List<Activity> activityStack = new ArrayList<>();

    private static int resumedCount = 0;

    /**
     * Returns the live list rather than a copy, so a caller's edits change the tracker's state.
     */
    public static List<Activity> getActivityStack() {
        return activityStack;
    }

    public static boolean containsActivity(Activity activity) {
        return activityStack.contains(activity);
    }

    /**
     * Compares getSimpleName only, so same-named classes in different packages both match; stops
     * at the first match.
     */
    public static boolean hasActivityNamed(String className) {
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i).getClass().getSimpleName().equals(className))
                return true;
        }
        return false;
    }

    public static boolean isInForeground() {
        return resumedCount > 0;
    }

    /**
     * With no activity tracked, the index is -1 and get throws IndexOutOfBoundsException.
     */
    public static Activity getTopActivity() {
        return activityStack.get(activityStack.size() - 1);
    }

    public static void finishAllActivities() {
        for (int i = 0; i < activityStack.size(); i++) {
            // finish() only requests destruction; removal happens later in onActivityDestroyed, so
            // the list does not shrink during this loop.
            activityStack.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (resumedCount == 0) {
            LocationCompliance.onReturnToForeground();
        }
        resumedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // For example, a count of 1 becomes 0 and reports background. A stray stop at 0 gives -1,
        // is reset to 0 and reports background again.
        resumedCount--;
        if (resumedCount <= 0) {
            resumedCount = 0;
            LocationCompliance.onEnterBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activityStack.remove(activity);
    }
}
