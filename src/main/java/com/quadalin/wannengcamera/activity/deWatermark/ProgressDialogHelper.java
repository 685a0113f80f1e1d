/*
 * Wraps a spinner ProgressDialog that Back cannot dismiss and shows processing text, optionally
 * with a percentage. show must run before any method except cancel, because the others use the
 * dialog directly.
 */
package com.quadalin.wannengcamera.activity.deWatermark;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogHelper {

    private ProgressDialog progressDialog;

    boolean isShowing(){
        return progressDialog.isShowing();
    }

    public void cancel(){
        if (progressDialog != null){
            progressDialog.cancel();
        }
    }

    public void setPercent(int percent){
        // Values outside 0 to 100 leave the current message unchanged.
        if(percent < 0 || percent > 100){
            return;
        }
        progressDialog.setMessage("正在处理中："+String.valueOf(percent)+"%");
    }

    public void setPercentWithMessage(int percent, String msg){
        if(percent < 0 || percent > 100){
            return;
        }
        progressDialog.setMessage(msg+String.valueOf(percent)+"%");
    }

    public void setProcessingMessage(String percent){
        progressDialog.setMessage("正在处理中："+percent);
    }

    public void setMessage(String msg){
        progressDialog.setMessage(""+msg);
    }

    public void updatePercent(int percent, Activity activity){
        // Brings the dialog back when it is hidden, which creates a new one, and then writes the
        // percentage.
        if (!progressDialog.isShowing()){
            show(activity);
        }
        progressDialog.setMessage("正在处理中："+String.valueOf(percent)+"%");
    }

    public void show(final Activity activity){
        // Each call replaces the reference, so cancel only reaches the newest dialog.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条：STYLE_SPINNER
        progressDialog.setMessage("正在处理中...");// 设置提示信息
        progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        progressDialog.show();
    }
}
