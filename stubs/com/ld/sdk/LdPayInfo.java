// Stand-in for the LD SDK, an outside sign-in and billing service that no registry serves.
package com.ld.sdk;

public class LdPayInfo {
    public String orderId;
    public String amount;
    public String productDesc;
    public String productName;
    public String roleId;
    public String roleName;
    public String serverId;
    public String serverName;

    /** Names the first empty field, or gives null when all are set. */
    public String checkError() {
        String[][] fields = {{"orderId", orderId}, {"amount", amount}, {"productDesc", productDesc},
                {"productName", productName}, {"roleId", roleId}, {"roleName", roleName},
                {"serverId", serverId}, {"serverName", serverName}};
        for (String[] field : fields) {
            if (field[1] == null || field[1].isEmpty()) {
                return field[0] + " is empty";
            }
        }
        return null;
    }
}
