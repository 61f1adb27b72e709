package soils.utils;

import java.util.Arrays;
import java.util.List;

public class SoilUtils {

	/**
	 * Matching is exact and case-sensitive; a null symbol is not in the list and gives false.
	 */
	final static List<String> PALOUSE_AREAS = Arrays.asList("ID607", "ID610", "OR021", "OR049", "OR055", "OR625", 
			"OR667", "OR670", "OR673", "WA001", "WA021", "WA025", "WA043", "WA063", "WA071", "WA075", "WA603", 
			"WA605", "WA613", "WA617", "WA623", "WA639", "WA676", "WA677");

	/**
	 * Rows are half-open ranges [lower, upper) of slope percent, and they must stay in ascending
	 * order because the lookup stops at the first match.
	 */
	static double[][] LIGHTLE_WEESIES_SLOPE_LENGTH = { 
		// xLowerBound,xUpperBound,lambda
		{0.0, 0.75, 100},
		{0.75, 1.5, 200},
		{1.5, 2.5, 300},
		{2.5, 3.5, 200},
		{3.5, 4.5, 180},
		{4.5, 5.5, 160},
		{5.5, 6.5, 150},
		{6.5, 7.5, 140},
		{7.5, 8.5, 130},
		{8.5, 9.5, 125},
		{9.5, 10.5, 120},
		{10.5, 11.5, 110},
		{11.5, 12.5, 100},
		{12.5, 13.5, 90},
		{13.5, 14.5, 80},
		{14.5, 15.5, 70},
		{15.5, 17.5, 60},
		{17.5, -1., 50},
			};

	static double[][] PALOUSE_SLOPE_LENGTH = {
		// xLowerBound,xUpperBound,lambda
		{0.0, 5.5, 350},
		{5.5, 10.5, 275},
		{10.5, 15.5, 225},
		{15.5, 20.5, 175},
		{20.5, 25.5, 150},
		{25.5, 35.5, 125},
		{35.5, -1., 100},
	};

	
	public static final boolean isPalouse(String areasymbol) {
	    return PALOUSE_AREAS.contains(areasymbol);
	}
	
	/**
	 * Calculate the slope length for a given slope_r
	 * 
	 * @param slope_r the slope in percent
	 * @param isPalouse whether to use the Palouse slope length table
	 * @return slope length
	 */
	public static double calcLightleWeesieSlopeSlopeLength(double slope_r, boolean isPalouse) {
		double lambda = Double.NaN;
		double[][] slopeLength;
		if (isPalouse)
			slopeLength = PALOUSE_SLOPE_LENGTH;
		else
			slopeLength = LIGHTLE_WEESIES_SLOPE_LENGTH;
		// A slope below 0 or NaN matches no row and returns NaN; for example, slope 2.0 gives 300,
		// or 350 for Palouse.
		for (int ii = 0; ii < slopeLength.length; ii++) {
			// an upper bound of -1 marks the open-ended last row
			if (slopeLength[ii][1] != -1.) {
				if ((slope_r >= slopeLength[ii][0]) && (slope_r < slopeLength[ii][1])) {
					lambda = slopeLength[ii][2];
					break;
				}
			} else {
				if (slope_r >= slopeLength[ii][0]) {
					lambda = slopeLength[ii][2];
					break;
				}
			}
		}
		return lambda;
	}

	/**
	 * Calculate the ls factor for given slope_r an lambda
	 * 
	 * @param slope_r the slope in percent
	 * @param slope_length slope length
	 * @return lsFact
	 */
	public static double calcLsFactor(double slope_r, double slope_length) {
		// The exponent is 0.2 below 1%, 0.3 for [1,3), 0.4 for [3,5) and 0.5 at 5% or more.
		double nn = 0.2;
	    if ((1. <= slope_r) && (3. > slope_r)) {
	      nn = 0.3;
	    } else if ((3. <= slope_r) && (5. > slope_r)) {
	      nn = 0.4;
	    } else if (5. <= slope_r) {
	      nn = 0.5;
	    }
	    // For example, slope 5 and length 72.5 give (0.065 + 0.228 + 0.163525) * 1 = 0.456525.
	    double lsFact = (0.065 + 0.0456*slope_r + 0.006541*Math.pow(slope_r,2.0)) * Math.pow((slope_length/72.5),nn);	
		return lsFact;
	}

}
