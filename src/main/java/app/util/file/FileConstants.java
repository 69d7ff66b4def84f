/*
 * The path separator shared by file-path code.
 */
package app.util.file;

public class FileConstants {
    public static final String PATH_SEPARATOR = "/";
}
