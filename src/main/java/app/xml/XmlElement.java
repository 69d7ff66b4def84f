package app.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

/**
 * An element of a parsed XML text.
 */
public class XmlElement {

    public final Element element;

    public XmlElement(Element element) {
        this.element = element;
    }

    /** The first element the XPath expression selects, or null. */
    public Object selectNode(String path) throws XmlParseException {
        try {
            Node node = (Node) XPathFactory.newInstance().newXPath().evaluate(path, element, XPathConstants.NODE);
            return node instanceof Element ? new XmlElement((Element) node) : null;
        } catch (Exception e) {
            throw new XmlParseException(e);
        }
    }

    /** The attribute of that name, or null when the element has none. */
    public Attribute attribute(String name) {
        return element.hasAttribute(name) ? new Attribute(element.getAttribute(name)) : null;
    }

    public static class Attribute {
        public final String value;

        public Attribute(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
