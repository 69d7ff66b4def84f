/* Stand-in for butterknife's Unbinder (not served as a jar): releases a view binding. */
package butterknife;

public interface Unbinder {

    void unbind();
}
