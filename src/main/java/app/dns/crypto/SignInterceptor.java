package app.dns.crypto;

import android.text.TextUtils;

import app.dns.AppConfig;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/** Resolves a host to the address the app already resolved for it, else through the system. */
public class SignInterceptor implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ip = AppConfig.resolvedHosts.get(hostname);
        if (!TextUtils.isEmpty(ip)) {
            return Arrays.asList(InetAddress.getAllByName(ip));
        }
        return Dns.SYSTEM.lookup(hostname);
    }
}
