/*
 * Generic envelope holding a success flag, a typed Data payload, a message and an error code.
 */
package com.pelrirex.checkin.model.api;

import com.google.gson.annotations.SerializedName;

public class RestResponseObject<T> implements IRestResponseObject {

    @SerializedName("Success")
    public boolean success;

    @SerializedName("Data")
    public T data;

    @SerializedName("Message")
    public String message;

    @SerializedName("ErrorCode")
    public String errorCode;

    public RestResponseObject(T data)
    {
        this.success = true;
        this.data = data;
    }

    /**
     * Both constructors set success to true, so a failure must set it to false explicitly. Gson
     * uses this no-argument constructor, so a response with no Success key still reads as
     * successful.
     */
    public RestResponseObject()
    {
        this.success = true;
    }
}
