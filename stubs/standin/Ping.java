/*
 * Stand-in for the device's ping command (not on this machine; ICMP needs privileges here): run as
 * "java standin.Ping -c N host[:port]", it probes the address N times with a TCP connection (port 7,
 * echo, unless given; a bare host that refuses it is up, as for ICMP) and prints what iputils ping
 * prints: a line per answer, then the statistics with the packet loss and the round-trip times. An
 * unknown host is reported on stderr, exit 2.
 */
package standin;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Locale;

public class Ping {

    public static void main(String[] args) throws InterruptedException {
        int count = 4;
        String address = null;
        for (int i = 0; i < args.length; i++) {
            if ("-c".equals(args[i]) && i + 1 < args.length) {
                count = Integer.parseInt(args[++i]);
            } else {
                address = args[i];
            }
        }
        if (address == null) {
            System.err.println("usage: ping -c count host[:port]");
            System.exit(2);
        }
        int colon = address.lastIndexOf(':');
        String host = colon > 0 ? address.substring(0, colon) : address;
        int port = colon > 0 ? Integer.parseInt(address.substring(colon + 1)) : 7;
        InetAddress ip;
        try {
            ip = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            System.err.println("ping: " + host + ": Name or service not known");
            System.exit(2);
            return;
        }
        System.out.println("PING " + host + " (" + ip.getHostAddress() + ") 56(84) bytes of data.");
        long started = System.nanoTime();
        int received = 0;
        double min = Double.MAX_VALUE, max = 0, sum = 0, sumSquares = 0;
        for (int seq = 1; seq <= count; seq++) {
            long t0 = System.nanoTime();
            try (Socket socket = new Socket()) {
                try {
                    socket.connect(new InetSocketAddress(ip, port), 1000);
                } catch (ConnectException refused) {
                    // a bare host is up, as for ICMP, when it refuses the connection
                    if (colon > 0 || !String.valueOf(refused.getMessage()).contains("refused")) {
                        throw refused;
                    }
                }
                double ms = (System.nanoTime() - t0) / 1e6;
                received++;
                min = Math.min(min, ms);
                max = Math.max(max, ms);
                sum += ms;
                sumSquares += ms * ms;
                System.out.println(String.format(Locale.ROOT, "64 bytes from %s: icmp_seq=%d ttl=64 time=%.3f ms",
                        ip.getHostAddress(), seq, ms));
            } catch (IOException lost) {
                // no answer: the packet counts as lost
            }
            if (seq < count) {
                Thread.sleep(200);
            }
        }
        long total = (System.nanoTime() - started) / 1000000;
        System.out.println();
        System.out.println("--- " + host + " ping statistics ---");
        System.out.println(count + " packets transmitted, " + received + " received, "
                + (count - received) * 100 / count + "% packet loss, time " + total + "ms");
        if (received > 0) {
            double avg = sum / received;
            double mdev = Math.sqrt(Math.max(0, sumSquares / received - avg * avg));
            System.out.println(String.format(Locale.ROOT, "rtt min/avg/max/mdev = %.3f/%.3f/%.3f/%.3f ms", min, avg, max, mdev));
        }
        System.exit(received > 0 ? 0 : 1);
    }
}
