/*
 * Builds a multipart upload form with a file part, fixed and timestamp fields, and a signature
 * over those fields. createUploadBody collects the text fields in a map, adds each one as a form
 * part, then passes the same map to encrypt. The file content is not part of the signature.
 */
package com.garneno.mdt.common.utils;

import com.garneno.mdt.pdf.util.Md5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadMediaUtils {
    public static final String SIG_SALT = "YOUR_SIG_SALT";
    /**
     * 创建上传的Body
     *
     * @param imgFile 要上传的文件
     */
    public static MultipartBody createUploadBody(File imgFile) {
        Map<String, Object> fileParams = new HashMap<>();
        fileParams.put("scene", "MDT_MOMENTS");
        fileParams.put("_ts", System.currentTimeMillis());

        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MediaType mediaType = MediaType.Companion.parse("multipart/form-data");

        if (imgFile != null) {
            // A null file yields a body with only the text fields and _sig.
            requestBody.addFormDataPart("file", imgFile.getName(), RequestBody.Companion.create(imgFile, mediaType));
        }

        for (Map.Entry<String, Object> item : fileParams.entrySet()) {
            requestBody.addFormDataPart(item.getKey(), String.valueOf(item.getValue()));
        }

        requestBody.addFormDataPart("_sig", encrypt(fileParams));
        return requestBody.build();
    }

    /**
     * Keys are sorted so the result does not depend on HashMap order. Pairs are joined as "k=v"
     * with no separator, SIG_SALT is appended, and the MD5 is uppercased. For {_ts=1000,
     * scene=MDT_MOMENTS}, "_" sorts before "s", giving "_ts=1000scene=MDT_MOMENTS" plus the salt.
     */
    public static String encrypt(Map<String, Object> params) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Object> item : params.entrySet()) {
            keys.add(item.getKey());
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for(String k : keys) {
            sb.append(String.format("%s=%s", k, params.get(k)));
        }
        String sig =Md5Util.getMD5(String.format("%s%s", sb, SIG_SALT)).toUpperCase(Locale.ROOT);
        System.out.println("sig is : " + sig);
        return sig;
    }
}
