/*
 * Holder pairing a numeric userId with a token.
 */
package com.dx.wmx.data.request;

public class StickRequest {
    public StickRequest() {
    }

    public int userId;
    public String token;
}
