package csip;

/**
 * Stand-in for the service framework's checked exception; only the members this library calls.
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
