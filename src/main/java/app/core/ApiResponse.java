package app.core;

import com.dx.wmx.data.reponse.BaseValueReponse;

/**
 * The backend's answer envelope; data holds the encrypted business answer.
 */
public class ApiResponse extends BaseValueReponse {

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
