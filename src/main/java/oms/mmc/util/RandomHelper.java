/*
 * Draws random values from one Random shared by all callers.
 */
package oms.mmc.util;

import java.util.Random;

public final class RandomHelper {

	private static Random random = new Random();

	public static float randomFloat(float bound) {
		// Lies in [0, bound) for a positive bound.
		return random.nextFloat() * bound;
	}

	public static int randomInt(int bound) {
		// Random.nextInt throws IllegalArgumentException when bound is not positive.
		return random.nextInt(bound);
	}

	public static long randomLong(long min, long max) {
		long rlong = random.nextLong();
		// Example with min 10 and max 20: nextLong % 10 lies in -9..9, abs gives 0..9 and adding
		// min gives 10..19, so max itself is never returned.
		return Math.abs(rlong % (max - min)) + min;
	}
}
