/* Stand-in for minified okhttp3.Dns: the system resolver under the names the code reads. */
package h;

import okhttp3.Dns;

public interface t extends Dns {
    Dns Afc = Dns.SYSTEM;
    Dns ofc = Dns.SYSTEM;
}
