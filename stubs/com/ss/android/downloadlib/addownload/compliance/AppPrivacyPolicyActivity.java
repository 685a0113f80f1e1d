// Stand-in for the Pangle download library's AppPrivacyPolicyActivity (ad SDK activity, not available here).
package com.ss.android.downloadlib.addownload.compliance;

public class AppPrivacyPolicyActivity extends android.app.Activity {
}
