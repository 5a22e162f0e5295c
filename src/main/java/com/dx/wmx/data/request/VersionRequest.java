/*
 * Version request that adds nothing to BaseRequest, so it carries only the app identity read at
 * construction.
 */
package com.dx.wmx.data.request;

public class VersionRequest extends BaseRequest{

}
