/*
 * Downloads a playlist over HTTP and turns its segment lines into a list of names; any failure
 * gives null rather than an exception.
 */
package player.overlay;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class PlaylistFetcher {

    public static List<String> fetchSegmentList(String str) {
        try {
            HttpResponse fetchResponse = fetchResponse((str));
            // Null here covers both a non-200 status and a request that threw.
            if (fetchResponse == null) {
                return null;
            }
            List<String> arrayList = new ArrayList<>();
            InputStream content = fetchResponse.getEntity().getContent();
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(content));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    } else if (!readLine.startsWith("#") && readLine.length() > 0 && readLine.contains(".ts")) {
                        // Only non-comment lines that contain .ts are used. The name runs from
                        // index 4 up to the first dot, so "abcd1234.ts" gives "1234". A line whose
                        // first dot comes before index 4 throws, and then the whole call returns
                        // null.
                        arrayList.add(readLine.substring(4, readLine.indexOf(".")));
                    }
                }
            } finally {
                content.close();
            }
            return arrayList;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public static HttpResponse fetchResponse(String str) {
        try {
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse execute = client.execute(new HttpGet(str.trim()));
            // Only a 200 response is returned, still open for reading; any other status shuts the
            // client down.
            if (execute.getStatusLine().getStatusCode() == 200) {
                return execute;
            }
            client.getConnectionManager().shutdown();
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
