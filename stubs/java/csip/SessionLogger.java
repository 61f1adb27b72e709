package csip;

import java.util.logging.Logger;

/**
 * Stand-in for the service framework's session logger: a plain java.util.logging.Logger.
 */
public class SessionLogger extends Logger {

    public SessionLogger(String name) {
        super(name, null);
        setParent(Logger.getLogger(""));
    }
}
