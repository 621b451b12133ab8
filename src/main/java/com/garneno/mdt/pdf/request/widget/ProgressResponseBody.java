/*
 * Wraps an OkHttp response body so that every read reports the bytes read so far to a listener.
 * source() wraps the delegate's source once in a counting ForwardingSource and caches the buffered
 * result, so all readers share one running total. contentType and contentLength pass straight
 * through to the wrapped body.
 */
package com.garneno.mdt.pdf.request.widget;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 读取时报告下载进度的响应体。
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @NonNull
    @Override
    public BufferedSource source() {
        // Cached so the count stays single: a second wrapper would start again at zero while
        // reading from the same underlying source.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // Okio returns -1 at end of stream; the total is left unchanged then, and the
                // listener gets done = true with the final count.
                boolean done = bytesRead == -1;
                if (!done) {
                    totalBytesRead += bytesRead;
                }
                if (progressListener != null) {
                    // Called on every read, including the last one. With reads of 8192, 8192 and
                    // 1000 bytes and then -1, progress goes 8192, 16384, 17384, 17384 (done). A
                    // total of -1 means the length is unknown, so callers must check it before
                    // working out a percentage.
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength(), done);
                }
                return bytesRead;
            }
        };
    }

    public interface ProgressListener {
        /**
         * @param progress 已读字节数
         * @param total    总字节数，未知时为 -1
         * @param done     是否读完
         */
        void onProgress(long progress, long total, boolean done);
    }
}
