package com.norlevio.sdk.ads.api;

/**
 * Reward information.
 */
public class RewardInfo {

    /**
     * The user ID.<br>
     */
    private String userId;

    /**
     * The user's custom data.<br>
     */
    private String userCustomData;

    /**
     * The transaction ID.<br>
     */
    private String transId;

    /**
     * Get transaction id<br>
     *
     * @return the transaction id
     */
    public String getTransId() {
        return transId;
    }

    /**
     * Get user own data<br>
     *
     * @return the user own data
     */
    public String getUserCustomData() {
        return userCustomData;
    }

    /**
     * Get user id<br>
     *
     * @return the user id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Set transaction id<br>
     *
     * @param transId
     */
    public void setTransId(String transId) {
        this.transId = transId;
    }

    /**
     * Set user own data<br>
     *
     * @param userCustomData
     */
    public void setUserCustomData(String userCustomData) {
        this.userCustomData = userCustomData;
    }

    /**
     * Set user id<br>
     *
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // There is no constructor, so all three fields start null and change only through the
        // setters. A null field prints inside quotes, for example RewardInfo{userId='null',
        // userCustomData='null', transId='null'}. The output is for logging.
        final StringBuilder sb = new StringBuilder("RewardInfo{");
        sb.append("userId='").append(userId).append('\'');
        sb.append(", userCustomData='").append(userCustomData).append('\'');
        sb.append(", transId='").append(transId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
