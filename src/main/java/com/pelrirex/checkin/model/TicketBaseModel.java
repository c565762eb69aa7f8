package com.pelrirex.checkin.model;

import java.io.Serializable;

/**
 * The ticket payload of the web API's lock-ticket answer (RestResponseObject<TicketBaseModel>).
 * The app reads only whether the call succeeded, so no ticket field is mapped.
 */
public class TicketBaseModel implements Serializable
{

    // Changing this breaks Java deserialization of instances serialized with the old value.
    public static final long serialVersionUID = 5125734823906158237L;
}
