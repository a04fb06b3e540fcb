// Stand-in for the LD SDK, an outside sign-in and billing service that no registry serves.
package com.ld.sdk;

public class LdInfo {
    public String channel;
    public String sunChannel;
    public String gameId;
    public String appSecret;
}
