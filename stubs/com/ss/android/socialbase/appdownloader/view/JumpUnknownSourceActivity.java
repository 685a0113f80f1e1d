// Stand-in for the Pangle download library's JumpUnknownSourceActivity (ad SDK activity, not available here).
package com.ss.android.socialbase.appdownloader.view;

public class JumpUnknownSourceActivity extends android.app.Activity {
}
