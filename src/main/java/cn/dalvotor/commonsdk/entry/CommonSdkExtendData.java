/*
 * Holds the role report passed to platformApi.submitExtendData. roleName is the only field with a
 * setter, so the other fields stay null on instances the shown code builds.
 */
package cn.dalvotor.commonsdk.entry;

/**
 * Role data that the game reports to the channel.
 */
public class CommonSdkExtendData {
    /**
     * MainActivityTest expects the server name to arrive as null in the enterGame log line,
     * because nothing here can set it.
     */
    private String servceId;
    private String servceName;
    private String roleId;
    private String roleName;
    private String profession;
    private String roleLevel;

    public String getServceId() {
        return servceId;
    }

    public String getServceName() {
        return servceName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getProfession() {
        return profession;
    }

    public String getRoleLevel() {
        return roleLevel;
    }
}
