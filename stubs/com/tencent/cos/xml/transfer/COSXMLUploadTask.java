// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.COSXMLUploadTask.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLUploadTask extends COSXMLTask {
    public static class COSXMLUploadTaskResult extends CosXmlResult { }

    COSXMLUploadTask(CosXmlService service, String bucket, String key, String srcPath) {
        CosXmlRequest request = new CosXmlRequest(bucket, key);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                result.accessUrl = service.putObject(bucket, key, srcPath, (done, total) -> {
                    if (progressListener != null) progressListener.onProgress(done, total);
                });
                main.post(() -> { if (resultListener != null) resultListener.onSuccess(request, result); });
            } catch (Exception e) {
                // Every failure, HTTP errors included, comes as a client exception with
                // serviceException null; the SDK reports server error replies as
                // CosXmlServiceException.
                CosXmlClientException error = new CosXmlClientException(e.getMessage(), e);
                main.post(() -> { if (resultListener != null) resultListener.onFail(request, error, null); });
            }
        }, "cos-upload").start();
    }
}
