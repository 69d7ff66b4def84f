/* Stand-in for minified commons-codec Base64: hands on to org.apache.commons.codec.binary.Base64. */
package j.a.a.a.a;

public class Base64 {

    /** Encodes without line breaks. */
    public static byte[] fa(byte[] data) {
        return org.apache.commons.codec.binary.Base64.encodeBase64(data);
    }

    public static byte[] decodeBase64(byte[] data) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(data);
    }
}
