package gisobjects;

/**
 * Stand-in for the GIS library's exception: a shape that cannot be read.
 */
public class GISObjectException extends Exception {

    public GISObjectException(String message, Throwable cause) {
        super(message, cause);
    }
}
