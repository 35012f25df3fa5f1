package io.github.belnono;

/**
 * The command that ran against the table.
 */
public enum CommandType {

    /**
     * rows inserted
     */
    INSERT,

    /**
     * rows updated
     */
    UPDATE,

    /**
     * rows deleted
     */
    DELETE
}
