/* Stand-in for the minified JSON library's JsonObject: hands on to com.google.gson.JsonObject. */
package d.i.c;

public class JsonObject {

    final com.google.gson.JsonObject tree;

    JsonObject(com.google.gson.JsonObject tree) {
        this.tree = tree;
    }

    public void addProperty(String property, String value) {
        tree.addProperty(property, value);
    }

    @Override
    public String toString() {
        return tree.toString();
    }
}
