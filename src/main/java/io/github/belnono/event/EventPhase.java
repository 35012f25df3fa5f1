package io.github.belnono.event;

/**
 * When an event's rows were collected against the command.
 */
public enum EventPhase {

    /**
     * old rows, collected before an update or delete
     */
    BEFORE,

    /**
     * new rows, collected after an insert or update
     */
    AFTER
}
