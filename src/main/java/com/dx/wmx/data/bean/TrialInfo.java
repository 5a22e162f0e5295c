/*
 * Holds the remaining trial time in seconds.
 */
package com.dx.wmx.data.bean;

public class TrialInfo {
    public long remainTrialSecond;
}
