/*
 * Holds the data for one charge request. MainActivity fills in the order id, role name, product
 * name and amount, then passes the object to platformApi.charge.
 */
package cn.dalvotor.commonsdk.entry;

/**
 * One charge: the order, the product and its amount, and the role that pays.
 */
public class CommonSdkChargeInfo {
    private String orderId;
    /**
     * MainActivity parses this from the amount text field and uses 0 when the field is empty.
     */
    private int amount;
    private String productName;
    /**
     * roleId, serverId and serverName have getters but no setters and no constructor sets them, so
     * they stay null on every instance the shown code builds.
     */
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }
}
