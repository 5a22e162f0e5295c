/*
 * Generic reply wrapper whose data field carries a payload of any type T.
 */
package com.dx.wmx.data.reponse;

public class BaseReponse<T> {


    public int code;
    public String msg;
    public T data;





}
