package common;

import java.util.Locale;

public final class TimeFormatter {
    /**
     * Formats a time in ms as m:ss, or as h:mm:ss from one hour up. Example: 61 000 gives 1:01 and
     * 3 661 000 gives 1:01:01.
     */
    public final String format(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
