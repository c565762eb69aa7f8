package com.pelrirex.checkin.ui;

/**
 * Interface that represents all Commands.
 */
public interface ICommand {

    /**
     * Method that gets called when this command gets executed.
     */
    void execute();
}
