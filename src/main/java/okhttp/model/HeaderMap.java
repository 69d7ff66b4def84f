package okhttp.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request's headers, by name. */
public class HeaderMap {

    public final Map<String, String> headersMap = new LinkedHashMap<>();
}
