package com.pelrirex.checkin.model;

/**
 * Base of the generated realtime-database models; adds nothing to RTBaseModel.
 */
public abstract class NoSqlRTBaseModel extends RTBaseModel {

    public static final long serialVersionUID = -1180467744271519365L;
}
