/* Stand-in for the minified JSON library's JsonObject (minified name): hands on to com.google.gson.JsonObject. */
package d.i.c;

public class x extends JsonObject {

    x(com.google.gson.JsonObject tree) {
        super(tree);
    }

    /** addProperty(String, String). */
    public void H(String property, String value) {
        tree.addProperty(property, value);
    }

    /** addProperty(String, Number). */
    public void a(String property, Number value) {
        tree.addProperty(property, value);
    }
}
