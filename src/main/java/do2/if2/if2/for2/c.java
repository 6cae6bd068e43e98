package do2.if2.if2.for2;

public class c {
    /** 游戏ID,由接入SDK的游戏设置 */
    public static String b;

    /**
     * SDK版本
     */
    public static String a() {
        return "1.0.0";
    }
}
