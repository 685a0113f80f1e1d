/*
 * Handles the reply to the add-collect request: it updates the popup's collect icon, reports the
 * new state through the holder's update listener when one is set, and dismisses the popup when the
 * request finishes.
 */
package com.quadalin.wannengcamera.sensitometry;

import com.blankj.utilcode.util.ToastUtils;
import com.quadalin.wannengcamera.R;
import com.http.httputils.HttpCallbacks;

class CollectResponseCallback implements HttpCallbacks.HttpCallback {
    final CollectClickListener clickListener;

    final String state;


    CollectResponseCallback(final CollectClickListener clickListener,final String str) {
        this.clickListener = clickListener;
        this.state = str;
    }


    /**
     * 错误回调
     *
     * @param code    错误码
     * @param msg     错误信息
     */
    @Override
    public void onError(int code, String msg, String[] tags) {
        // A message containing "已收藏" is treated as already collected: the icon turns to the
        // collected image and the listener gets the raw requested state, "1" or "2", unlike
        // onSuccess, which reports "1" or "0".
        if (msg.contains("已收藏")) {
            ToastUtils.showShort("已收藏该水印");
            clickListener.ivCollect.setImageDrawable(clickListener.context.getDrawable(R.mipmap.collect_p));
            if (clickListener.holder.updateListener != null) {
                clickListener.holder.updateListener.onCollectChanged(clickListener.id, state);
            }
        }
        else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 最终回调
     */
    @Override
    public void onFinal() {
        // Dismissing here closes the popup after a collect click, because CollectClickListener
        // itself never dismisses it.
        clickListener.popWindow.dismiss();
    }

    /**
     * 成功回调
     *
     * @param data    返回的数据
     */
    @Override
    public void onSuccess(String data, String[] tags) {
        // A requested state of "1" means collect, giving the collected icon and "1"; any other
        // state, which is "2" from the listener, gives the uncollected icon and "0".
        if ("1".equals(state)) {
            clickListener.ivCollect.setImageDrawable(clickListener.context.getDrawable(R.mipmap.collect_p));
            if (clickListener.holder.updateListener != null) {
                clickListener.holder.updateListener.onCollectChanged(clickListener.id, "1");
            }
        }
        else {
            clickListener.ivCollect.setImageDrawable(clickListener.context.getDrawable(R.mipmap.collect_n));
            if (clickListener.holder.updateListener != null) {
                clickListener.holder.updateListener.onCollectChanged(clickListener.id, "0");
            }
        }
    }
}
