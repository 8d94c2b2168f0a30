/*
 * Passes every write through to the wrapped stream, then reports the cumulative byte count, the
 * total and their ratio to the callback. A negative total means the size is unknown, and each
 * write is then reported as -1, -1, -1.
 */
package com.zaltatro.efile.controls.okhttp;

import java.io.IOException;
import java.io.OutputStream;

class ProgressOutputStream extends OutputStream {
    private final OutputStream stream;
    private final ProgressCallback listener;
    private long totalWritten;
    private long total;

    ProgressOutputStream(OutputStream stream,ProgressCallback listener,long total) {
        this.stream = stream;
        this.listener = listener;
        this.total = total;
    }

    @Override
    public void close() throws IOException {
        if (this.stream != null){
            this.stream.close();
        }
    }

    @Override
    public void flush() throws IOException{
        if (stream != null){
            stream.flush();
        }
    }


    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        stream.write(buffer, offset, count);
        if (total < 0){
            listener.onProgressChanged(-1,-1,-1);
        }else {
            // Adds count when the slice is shorter than the array, else the whole array length;
            // writing 8192 bytes from an 8192-byte buffer adds 8192.
            if (count < buffer.length){
                totalWritten += count;
            }else {
                totalWritten += buffer.length;
            }
            // Reported only after the bytes reach the wrapped stream; for example, 4096 written of
            // 16384 gives 0.25.
            listener.onProgressChanged(totalWritten, total,totalWritten * 1.0f / total);
        }
    }

    @Override
    public void write(int oneByte) throws IOException{
        stream.write(oneByte);
        if (total < 0){
            listener.onProgressChanged(-1,-1,-1);
        }else {
            totalWritten++;
            listener.onProgressChanged(totalWritten, total,totalWritten * 1.0f / total);
        }

    }
}
