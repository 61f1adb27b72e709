/*
 * Converts values between JDBC result sets, JSON inputs and SQL text, using a sentinel for
 * "empty": NaN for double and float, Integer.MAX_VALUE for int, the empty string for String and
 * false for Boolean. The ResultSet getters turn SQL NULL into these sentinels, and the JSON
 * getters read the "value" key with the sentinels as fallbacks. The write methods turn a sentinel
 * back into the literal NULL, using the test methods to recognise it. All members are static and
 * hold no state.
 */
package soils.utils;

import csip.ServiceException;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.codehaus.jettison.json.JSONObject;

public class EvalResult {
  private static final double DEFAULT_EMPTY_DOUBLE = Double.NaN;
  private static final float DEFAULT_EMPTY_FLOAT = Float.NaN;
  private static final String DEFAULT_EMPTY_STRING = "";
  /**
   * Because this is the int sentinel, a stored 2147483647 reads back as empty and is written as
   * NULL.
   */
  private static final int DEFAULT_EMPTY_INTEGER = Integer.MAX_VALUE;
  private static final Boolean DEFAULT_EMPTY_BOOLEAN = false;
  /**
   * Text written in place of an empty string, double or integer when building SQL text.
   */
  private static final String DEFAULT_EMPTY_STRING_WRITE_VALUE = "NULL";
  private static final String DEFAULT_EMPTY_DOUBLE_WRITE_VALUE = "NULL";
  private static final String DEFAULT_EMPTY_INTEGER_WRITE_VALUE = "NULL";
  /**
   * JSON key read by all four getXxxValue methods.
   */
  private static final String DEFAULT_VALUE_STRING = "value";

  /***************************
   * Begin EvalResult handling
   ***************************/

  public static double getDefaultDouble() {
    return DEFAULT_EMPTY_DOUBLE;
  } // end getDefaultDouble

  public static int getDefaultInteger() {
    return DEFAULT_EMPTY_INTEGER;
  } // end getDefaultInteger

  public static float getDefaultFloat() {
    return DEFAULT_EMPTY_FLOAT;
  } // end getDefaultFloat()

  public static String getDefaultString() {
    return DEFAULT_EMPTY_STRING;
  } // end getDefaultString

  public static Boolean getDefaultBoolean() {
    return DEFAULT_EMPTY_BOOLEAN;
  } // end getDefaultBoolean

  public static double getDouble(ResultSet result, String name) throws SQLException {
    double ret_val = result.getDouble(name);
    // wasNull reports on the most recent column read, so it must follow the getDouble call. JDBC
    // returns 0.0 for NULL, which is why NaN replaces it here.
    if (result.wasNull()) {
      ret_val = DEFAULT_EMPTY_DOUBLE;
    } // end if
    return ret_val;
  } // end getDouble method

  public static int getInteger(ResultSet result, String name) throws SQLException {
    int ret_val = result.getInt(name);
    if (result.wasNull()) {
      // JDBC returns 0 for NULL, so without this step an empty column would look like a real zero.
      ret_val = DEFAULT_EMPTY_INTEGER;
    } // end if
    return ret_val;
  } // end getInteger method

  public static float getFloat(ResultSet result, String name) throws SQLException {
    float ret_val = result.getFloat(name);
    if (result.wasNull()) {
      ret_val = DEFAULT_EMPTY_FLOAT;
    } // end if
    return ret_val;
  } // end getFloat method

  public static Boolean getBoolean(ResultSet result, String name) throws SQLException {
    String value = result.getString(name);
    // Case-insensitive mapping: "1" or "YES" gives true, "0" or "no" gives false, and anything
    // else goes to Boolean.parseBoolean. For example, "TRUE" gives true and "y" gives false.
    Boolean ret_val = (null != value)
        ? (value.equalsIgnoreCase("1") || value.equalsIgnoreCase("yes")) ? true
            : (value.equalsIgnoreCase("0") || value.equalsIgnoreCase("no")) ? false : Boolean.parseBoolean(value)
        : false;
    if (result.wasNull()) {
      ret_val = DEFAULT_EMPTY_BOOLEAN;
    } // end if
    return ret_val;
  } // end getBoolean method

  public static String getString(ResultSet result, String name) throws SQLException {
    String ret_val = result.getString(name);
    if (result.wasNull()) {
      ret_val = DEFAULT_EMPTY_STRING;
    } // end if
    return ret_val;
  } // end getString method

  public static String getStringValue(JSONObject inputJSON) throws ServiceException {
    String ret_val = DEFAULT_EMPTY_STRING;
    if (null != DEFAULT_VALUE_STRING) {
      if (null != inputJSON) {
        // optString falls back to the empty string when the key is absent.
        ret_val = inputJSON.optString(DEFAULT_VALUE_STRING, DEFAULT_EMPTY_STRING);
      } else {
        throw new ServiceException("No input JSON provided for value in SOILS_DATA.EvalResult.getString()");
      }
    } else {
      throw new ServiceException("No input parameter value name provided in SOILS_DATA.EvalResult.getString()");
    }
    return ret_val;
  }

  public static double getDoubleValue(JSONObject inputJSON) throws ServiceException {
    double ret_val = DEFAULT_EMPTY_DOUBLE;
    if (null != DEFAULT_VALUE_STRING) {
      if (null != inputJSON) {
        // A missing "value" key yields NaN, so testDefaultDouble treats the result as empty.
        ret_val = inputJSON.optDouble(DEFAULT_VALUE_STRING, DEFAULT_EMPTY_DOUBLE);
      } else {
        throw new ServiceException("No input JSON provided for value in SOILS_DATA.EvalResult.getDouble()");
      }
    } else {
      throw new ServiceException("No input parameter value name provided in SOILS_DATA.EvalResult.getDouble()");
    }
    return ret_val;
  }

  public static int getIntegerValue(JSONObject inputJSON) throws ServiceException {
    int ret_val = DEFAULT_EMPTY_INTEGER;
    if (null != DEFAULT_VALUE_STRING) {
      if (null != inputJSON) {
        // A missing key yields Integer.MAX_VALUE, which writeInteger later writes as NULL.
        ret_val = inputJSON.optInt(DEFAULT_VALUE_STRING, DEFAULT_EMPTY_INTEGER);
      } else {
        throw new ServiceException("No input JSON provided for value in SOILS_DATA.EvalResult.getInteger()");
      }
    } else {
      throw new ServiceException("No input parameter value name provided in SOILS_DATA.EvalResult.getInteger()");
    }
    return ret_val;
  }

  public static Boolean getBooleanValue(JSONObject inputJSON) throws ServiceException {
    Boolean ret_val = DEFAULT_EMPTY_BOOLEAN;
    if (null != DEFAULT_VALUE_STRING) {
      if (null != inputJSON) {
        // A missing key yields false, the same result as an explicit false.
        ret_val = inputJSON.optBoolean(DEFAULT_VALUE_STRING, DEFAULT_EMPTY_BOOLEAN);
      } else {
        throw new ServiceException("No input JSON provided for value in SOILS_DATA.EvalResult.getBoolean()");
      }
    } else {
      throw new ServiceException("No input parameter value name provided in SOILS_DATA.EvalResult.getBoolean()");
    }
    return ret_val;
  }

  public static String writeDouble(double value) {
    String ret_val = DEFAULT_EMPTY_DOUBLE_WRITE_VALUE;
    // NaN becomes "NULL", and 2.5 becomes "2.5" through Double.toString.
    if (!testDefaultDouble(value)) {
      ret_val = Double.toString(value);
    } // end if (!testDefaultDouble(double value))
    return ret_val;
  } // end writeDouble(double value) method

  public static String writeDouble(double value, String format) {
    String ret_val = DEFAULT_EMPTY_DOUBLE_WRITE_VALUE;
    if (null == format) {
      // A null format falls back to the plain Double.toString path rather than passing null to
      // String.format.
      return writeDouble(value);
    }
    if (!testDefaultDouble(value)) {
      // For example, format "%.2f" with 3.14159 gives "3.14", while NaN still gives "NULL".
      ret_val = String.format(format, value);
    } // end if (!testDefaultDouble(double value))
    return ret_val;
  } // end writeDouble(double value, String format) method

  public static String writeInteger(int value) {
    String ret_val = DEFAULT_EMPTY_INTEGER_WRITE_VALUE;
    if (!testDefaultInteger(value)) {
      ret_val = Integer.toString(value);
    } // end if (!testDefaultInteger(int value))
    return ret_val;
  } // end writeInteger(int value) method

  public static String writeBoolean(Boolean value) {
    // The Boolean is unboxed, so a null argument throws NullPointerException. There is no NULL
    // output for booleans, so false is written as "false".
    return Boolean.toString(value);
  } // end writeBoolean(Boolean value) method

  public static String writeString(String value) {
    String ret_val = DEFAULT_EMPTY_STRING_WRITE_VALUE;
    // Both null and "" are written as NULL, so an empty string cannot be stored as an empty value.
    // For example, "abc" stays "abc".
    if ((null != value) && (!value.equals(DEFAULT_EMPTY_STRING))) {
      ret_val = value;
    } // end if
    return ret_val;
  } // end writeString(String value) method

  public static boolean testDefaultDouble(double testVal) {
    boolean ret_val = false;
    // NaN never equals itself under ==, so a NaN sentinel must be matched with isNaN. With the
    // current default, every NaN counts as empty.
    if (Double.isNaN(DEFAULT_EMPTY_DOUBLE)) {
      ret_val = Double.isNaN(testVal);
    } else {
      ret_val = (DEFAULT_EMPTY_DOUBLE == testVal);
    }
    return ret_val;
  } // end testDefaultDouble method

  public static boolean testDefaultFloat(float testVal) {
    boolean ret_val = false;
    // Same NaN rule as testDefaultDouble, applied to the float sentinel.
    if (Float.isNaN(DEFAULT_EMPTY_FLOAT)) {
      ret_val = Float.isNaN(testVal);
    } else {
      ret_val = (DEFAULT_EMPTY_FLOAT == testVal);
    }
    return ret_val;
  } // end testDefaultFloat method

  public static boolean testDefaultInteger(int testVal) {
    // Plain equality works here because the int sentinel is an ordinary value.
    return (DEFAULT_EMPTY_INTEGER == testVal);
  } // end testDefaultInteger method

  /**
   * Uses the regex-based replaceAll, but a single quote has no special meaning in either the
   * pattern or the replacement.
   */
  public static String cleanStringForSQL(String value) {
    // Make the string SQL friendly.
    // Doubles every quote, so O'Brien_x becomes O''Brien_x; a null value throws
    // NullPointerException.
    return value.replaceAll("'", "''");
  } // end cleanStringForSQL
  /*************************
   * End EvalResult handling
   *************************/
} // end EvalResult class
