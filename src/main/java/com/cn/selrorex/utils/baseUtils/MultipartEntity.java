/*
 * Builds a multipart/form-data request body in memory for the Apache HTTP entity interface.
 * addPart appends a token field and one file part to a byte buffer. Each read of the length, the
 * content stream or the written body rebuilds the full body by joining a copy of that buffer with
 * the closing boundary. Since the bytes live in memory, the entity is repeatable and not
 * streaming, and all addPart calls should finish before it is sent.
 */
package com.cn.selrorex.utils.baseUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * multipart/form-data 请求体，分隔符与请求头里的 boundary=AaB03x 一致
 */
public class MultipartEntity extends AbstractHttpEntity {
    private static final String BOUNDARY = "AaB03x";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public MultipartEntity() {
        // The boundary in this header must match the one written before each part and in the
        // closing line.
        setContentType("multipart/form-data; boundary=" + BOUNDARY);
    }

    /**
     * 加入字段 token 和文件字段 name（文件名 fileName，内容读自 in）
     */
    public void addPart(String token, String name, String fileName, InputStream in) {
        try {
            // Each call writes its own token field before the file part, so two calls put two
            // token fields in the body.
            write("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token + "\r\n");
            write("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
                    + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
            byte[] buffer = new byte[4096];
            // Copies the stream in 4096-byte chunks until read returns -1; the stream is not
            // closed here.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            write("\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void write(String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Example: with 100 bytes of parts, the closing line "--AaB03x--\r\n" adds 12 bytes, so
     * getContentLength reports 112.
     */
    private byte[] body() {
        byte[] end = ("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] parts = out.toByteArray();
        byte[] body = new byte[parts.length + end.length];
        System.arraycopy(parts, 0, body, 0, parts.length);
        System.arraycopy(end, 0, body, parts.length, end.length);
        return body;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        return body().length;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(body());
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        outstream.write(body());
        outstream.flush();
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
