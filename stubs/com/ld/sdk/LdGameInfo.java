// Stand-in for the LD SDK, an outside sign-in and billing service that no registry serves.
package com.ld.sdk;

public class LdGameInfo {
    public String uid;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleType;
    public String level;
}
