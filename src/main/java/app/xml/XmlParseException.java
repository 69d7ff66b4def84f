/*
 * Checked exception that carries any XML parsing or XPath failure as its cause.
 */
package app.xml;

public class XmlParseException extends Exception {

    public XmlParseException(Throwable cause) {
        super(cause);
    }
}
