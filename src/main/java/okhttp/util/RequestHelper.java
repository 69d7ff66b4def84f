/*
 * Builds OkHttp request parts from the app's parameter holders: a request body from HttpParams, a
 * query string appended to a URL, and a Request.Builder preloaded with headers from HeaderMap.
 * Each method works on its own input alone and shares no state with the others.
 */
package okhttp.util;

import okhttp.model.HeaderMap;
import okhttp.model.HttpParams;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class RequestHelper {
    /**
     * 根据Params，创建requestBody对象
     */
    public static RequestBody buildRequest(HttpParams params) {

        //如果有上传文件，则用MPFD提交，否则用普通表单提交
        if (params.fileParamsMap.isEmpty()) {
            // A key can hold several values, and each becomes its own field under that key; for
            // example, id with [1, 2] gives id=1&id=2.
            FormBody.Builder builder = new FormBody.Builder();
            //遍历所有的key, 给builder增加元素
            for (String key : params.urlParamsMap.keySet()) {
                for (String str : params.urlParamsMap.get(key)) {
                    builder.add(key, str);
                }
            }
            return builder.build();
        } else {
            // Once any file is present the whole body is multipart, so text parameters go as
            // form-data parts rather than urlencoded fields.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            //'文本信息'区
            if (!params.urlParamsMap.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                    for (String value : entry.getValue()) {
                        builder.addFormDataPart(entry.getKey(), value);
                    }
                }
            }
            //'文件信息'区
            for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
                for (HttpParams.FileWrapper fileWrapper : entry.getValue()) {
                    // Each file part takes its own content type and is sent under the entry's key
                    // with its fileName as the filename.
                    RequestBody requestFileBody = RequestBody.create(fileWrapper.contentType, fileWrapper.file);
                    builder.addFormDataPart(entry.getKey(), fileWrapper.fileName, requestFileBody);
                }
            }
            return builder.build();
        }
    }

    public static String buildUrlWithParams(String url, Map<String, List<String>> params) {

        try {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    String value_encoded = URLEncoder.encode(value, "UTF-8");
                    sb.append(entry.getKey()).append("=").append(value_encoded).append("&");
                }
            }
            // Drops the trailing separator: the last & after the pairs, or the lone ? or & when
            // params is empty, so an empty map returns url unchanged.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            DebugLog.logError(e);
        }

        // Reached only if UTF-8 is reported as unsupported; url is then returned without any
        // parameters.
        return url;
    }

    /**
     * Returns a new Request.Builder carrying the given headers; with an empty map the builder is
     * returned with no headers set.
     */
    public static Request.Builder buildHeaders(HeaderMap headers) {
        Request.Builder requestBuilder = new Request.Builder();
        if (headers.headersMap.isEmpty()) {
            return requestBuilder;
        }
        Headers.Builder tmp = new Headers.Builder();
        // Headers.Builder.add throws on an invalid name or value. The error is logged, headers
        // added before it are still applied, and the remaining ones are dropped.
        try {
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                tmp.add(entry.getKey(), entry.getValue());
            }
        } catch (Exception ex) {
            DebugLog.logError(ex);
        }

        requestBuilder.headers(tmp.build());
        return requestBuilder;
    }
}
