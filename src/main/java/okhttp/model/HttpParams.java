/*
 * Collects a request's form values by name, keeping the names in insertion order and every value
 * given for a name; files have a map of their own.
 */
package okhttp.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/** A request's form values and files, by name. */
public class HttpParams {

    public final Map<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final Map<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    /**
     * Repeated keys add to the same list: put("a","1") then put("a","2") leaves a = [1, 2].
     */
    public void put(String key, String value) {
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public static class FileWrapper {
        public File file;
        public String fileName;
        public MediaType contentType;
    }
}
