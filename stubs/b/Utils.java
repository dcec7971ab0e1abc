/*
 * Stand-in for the ECG recorder SDK's obfuscated helper b.Utils (not served by the Maven
 * registry): the take time of the 24-hour recording (epoch ms), which the recorder starts from.
 */
package b;

public final class Utils {

    private static long takeTime;

    public static void setTakeTime(long time) {
        takeTime = time;
    }

    public static long getTakeTime() {
        return takeTime;
    }
}
