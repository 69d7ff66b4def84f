/*
 * Holds a DOM Document built from an XML string. parse reads the string through a StringReader and
 * turns any failure, whether parser setup, bad syntax or a read error, into XmlParseException.
 */
package app.xml;

import org.w3c.dom.Document;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * A parsed XML text; getRoot() is its document element.
 */
public class XmlParser {

    public final Document document;

    public XmlParser(Document document) {
        this.document = document;
    }

    public static XmlParser parse(String xml) throws XmlParseException {
        try {
            // Uses the platform's default factory settings, which are not namespace-aware.
            return new XmlParser(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))));
        } catch (Exception e) {
            throw new XmlParseException(e);
        }
    }

    public XmlElement getRoot() {
        // Each call builds a new wrapper around the same document element.
        return new XmlElement(document.getDocumentElement());
    }
}
