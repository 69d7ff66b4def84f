/*
 * Stand-in for the Dolit P2P engine's P2PTrans (native engine, not served as a jar): no engine runs
 * here, so it accepts the calls and answers as an engine with no streams, peers or connections.
 */
package cn.dolit.p2ptrans;

import java.util.ArrayList;
import java.util.List;

public class P2PTrans {
    /** Result code for a task the engine does not know. */
    public static final int NO_TASK = -1;

    public static int stopAllStream(int port) {
        return 0;
    }

    public static int enableTracker(int port, String trackerUrl, String query) {
        return 0;
    }

    /** No tracker has answered, so there is no auth result. */
    public static String getTrackerAuthCallBack() {
        return "";
    }

    public static PeersResult getPeersResult(int port, String streamId) {
        return new PeersResult(new ArrayList<>());
    }

    public static DLConnectionsResult getHttpConnectionsResult(int taskId, String url) {
        return new DLConnectionsResult(NO_TASK, null);
    }

    public static class Peer {
    }

    public static class PeersResult {
        private final List<Peer> peers;

        public PeersResult(List<Peer> peers) {
            this.peers = peers;
        }

        public List<Peer> getPeers() {
            return peers;
        }
    }

    public static class DLConnection {
        private final String url;

        public DLConnection(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class DLConnectionsResult {
        private final int code;
        private final List<DLConnection> connections;

        public DLConnectionsResult(int code, List<DLConnection> connections) {
            this.code = code;
            this.connections = connections;
        }

        public int getCode() {
            return code;
        }

        public List<DLConnection> getConnections() {
            return connections;
        }
    }
}
