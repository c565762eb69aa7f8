package com.pelrirex.checkin.ui;

import java.util.ArrayList;

/**
 * Class that represents a Command Invoker.
 * It contains some helper methods that allow you to execute, add or execute and add a given command.
 * <p>
 * NOTE: This class stores all commands that are added or run and stored through itself.
 */
public class Invoker {

    /**
     * Stores all Commands added or run and stored through this invoker.
     */
    public final ArrayList<ICommand> history = new ArrayList<>();

    /**
     * Static method that simply executes the given command.
     *
     * @param command {@link ICommand}
     */
    public static void run(final ICommand command) {
        // Runs the command without adding it to any history, so a later runAll never repeats it.
        command.execute();
    }

    /**
     * Simply adds the given Command to the internal List of Commands,
     * without executing it.
     *
     * @param command {@link ICommand}
     */
    public void add(final ICommand command) {
        // Duplicates are kept, so a command added twice runs twice in runAll.
        this.history.add(command);
    }

    /**
     * Executes all Commands that are currently stored in this Command Invoker.
     */
    public void runAll() {
        // A command that adds to this invoker while runAll iterates makes the ArrayList iterator
        // throw ConcurrentModificationException.
        for (ICommand command : this.history) {
            command.execute();
        }
    }

    /**
     * Adds the given Command to the internal list of this Command Invoker,
     * and executes it at the same time.
     *
     * @param command {@link ICommand}
     */
    public void runAndStore(final ICommand command) {
        // Stored before it runs, so the command stays in history even if execute throws.
        this.history.add(command);
        command.execute();
    }
}
