// Stand-in for the Pangle download library's DownloadTaskDeleteActivity (ad SDK activity, not available here).
package com.ss.android.socialbase.appdownloader.view;

public class DownloadTaskDeleteActivity extends android.app.Activity {
}
