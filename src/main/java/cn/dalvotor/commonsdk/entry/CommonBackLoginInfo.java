/*
 * Process-wide holder of the current user id. MainActivity writes the uid on login success and
 * writes null on logout.
 */
package cn.dalvotor.commonsdk.entry;

/**
 * The logged-in user, shared by the game and the channel.
 */
public class CommonBackLoginInfo {
    private static final CommonBackLoginInfo INSTANCE = new CommonBackLoginInfo();
    public String userId;

    public static CommonBackLoginInfo getInstance() {
        return INSTANCE;
    }
}
