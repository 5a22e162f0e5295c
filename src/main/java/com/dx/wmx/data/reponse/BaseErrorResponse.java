/*
 * Error reply holder with a sucess flag, status code, message and user type.
 */
package com.dx.wmx.data.reponse;

public class BaseErrorResponse {

    public boolean sucess;
    public int status;
    public String message;
    public int userType;



}
