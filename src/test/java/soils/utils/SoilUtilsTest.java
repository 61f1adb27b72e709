/*
 * Checks the slope-length table, where the Palouse flag gives longer lengths and a negative slope
 * gives NaN, and the LS factor, whose length exponent steps with slope.
 */
package soils.utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SoilUtilsTest {

    @Test
    void lightleWeesieSlopeLengthUsesThePalouseTableForPalouseSurveys() {
        assertTrue(SoilUtils.isPalouse("WA075"));
        assertFalse(SoilUtils.isPalouse("IA169"));
        assertFalse(SoilUtils.isPalouse(null));
        // Slope 2 gives 300 and 2.5 drops to 200; Palouse gives 350 and 100 where the plain table
        // gives 300 and 50.
        assertEquals(300.0, SoilUtils.calcLightleWeesieSlopeSlopeLength(2.0, false));
        assertEquals(200.0, SoilUtils.calcLightleWeesieSlopeSlopeLength(2.5, false));
        assertEquals(350.0, SoilUtils.calcLightleWeesieSlopeSlopeLength(2.0, true));
        assertEquals(50.0, SoilUtils.calcLightleWeesieSlopeSlopeLength(40.0, false));
        assertEquals(100.0, SoilUtils.calcLightleWeesieSlopeSlopeLength(40.0, true));
        assertTrue(Double.isNaN(SoilUtils.calcLightleWeesieSlopeSlopeLength(-1.0, false)));
    }

    @Test
    void lsFactorExponentStepsWithSlope() {
        // At length 72.5 the length term is 1, so LS is the slope polynomial alone: 0.065 +
        // 0.0456·5 + 0.006541·25 = 0.456525.
        assertEquals(0.456525, SoilUtils.calcLsFactor(5.0, 72.5), 1e-9);
        double steepness = 0.065 + 0.0456 * 2.0 + 0.006541 * 4.0;
        // 290 ÷ 72.5 = 4, so the length term is 4 raised to 0.2 at slope 0, 0.3 at slope 2 and 0.4
        // at slope 4.
        assertEquals(steepness * Math.pow(4.0, 0.3), SoilUtils.calcLsFactor(2.0, 290.0), 1e-9);
        assertEquals(0.065 * Math.pow(4.0, 0.2), SoilUtils.calcLsFactor(0.0, 290.0), 1e-9);
        double at4 = 0.065 + 0.0456 * 4.0 + 0.006541 * 16.0;
        assertEquals(at4 * Math.pow(4.0, 0.4), SoilUtils.calcLsFactor(4.0, 290.0), 1e-9);
    }
}
