/* The stand-in server's routes of the settings: the one-key cruise's speed-test files. */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

public class SettingsRoutes implements StandInServer.Routes {

    @Override
    public boolean handle(StandInServer.Call call) throws IOException {
        JsonObject speedTest = call.data.getAsJsonObject("settings").getAsJsonObject("speedtest");
        String prefix = speedTest.get("path").getAsString();
        if (!call.path.startsWith(prefix) || !call.path.endsWith(".pgenc")) {
            return false;
        }
        // "<n>.pgenc" holds n blocks of the data file's block size, bytes made from the name
        String name = call.path.substring(prefix.length());
        int blocks = StandInServer.parseInt(name.substring(0, name.length() - ".pgenc".length()), -1);
        if (blocks < 0 || blocks > speedTest.get("max_blocks").getAsInt()) {
            call.json(404, "{\"code\":404,\"msg\":\"no such test file\"}");
            return true;
        }
        int blockSize = speedTest.get("block_size").getAsInt();
        byte[] block = new byte[blockSize];
        new Random(name.hashCode()).nextBytes(block);
        call.exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        call.exchange.sendResponseHeaders(200, (long) blocks * blockSize);
        try (OutputStream out = call.exchange.getResponseBody()) {
            for (int i = 0; i < blocks; i++) {
                out.write(block);
            }
        }
        return true;
    }
}
