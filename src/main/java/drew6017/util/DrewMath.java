/*
 * Rounds half up at the given decimal places through BigDecimal.valueOf, so round(2.345, 2) gives
 * 2.35.
 */
package drew6017.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DrewMath {
	public static double round(double value, int places) {
		return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
	}
}
