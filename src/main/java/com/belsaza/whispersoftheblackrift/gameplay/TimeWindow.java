/*
 * Classifies a day time by its remainder modulo 24000: MORNING covers 0..5999, NIGHT covers
 * 13000..22999, and ANYTIME matches everything.
 */
package com.belsaza.whispersoftheblackrift.gameplay;

public enum TimeWindow {
    MORNING,
    NIGHT,
    ANYTIME;

    public boolean matches(long dayTime) {
        // A negative day time leaves a negative remainder (-1000 % 24000 = -1000), which matches
        // neither MORNING nor NIGHT.
        long time = dayTime % 24000L;
        return switch (this) {
            case MORNING -> time >= 0L && time < 6000L;
            case NIGHT -> time >= 13000L && time < 23000L;
            case ANYTIME -> true;
        };
    }

    public static boolean isMorning(long dayTime) {
        return MORNING.matches(dayTime);
    }

    public static boolean isNight(long dayTime) {
        return NIGHT.matches(dayTime);
    }
}
