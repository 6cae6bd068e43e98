/*
 * Holds the game ID, set by the host game, and the fixed SDK version string.
 */
package do2.if2.if2.for2;

public class SdkInfo {
    /** 游戏ID,由接入SDK的游戏设置 */
    public static String gameId;

    /**
     * SDK版本
     */
    public static String getSdkVersion() {
        return "1.0.0";
    }
}
