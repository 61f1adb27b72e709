package csip.utils;

/**
 * Stand-in for the service framework's key checks: a map-unit or component key is a positive
 * whole number.
 */
public class Validation {

    public static void checkMukey(String mukey) {
        checkKey("mukey", mukey);
    }

    public static void checkMukey(Integer mukey) {
        checkKey("mukey", null == mukey ? null : mukey.toString());
    }

    public static void checkCokey(String cokey) {
        checkKey("cokey", cokey);
    }

    public static void checkCokey(Integer cokey) {
        checkKey("cokey", null == cokey ? null : cokey.toString());
    }

    private static void checkKey(String name, String key) {
        if (null == key || !key.matches("[0-9]{1,10}") || Long.parseLong(key) <= 0 || Long.parseLong(key) > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid " + name + ": '" + key + "'");
        }
    }
}
