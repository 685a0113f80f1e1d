// Stand-in for the Pangle download library's AppDetailInfoActivity (ad SDK activity, not available here).
package com.ss.android.downloadlib.addownload.compliance;

public class AppDetailInfoActivity extends android.app.Activity {
}
