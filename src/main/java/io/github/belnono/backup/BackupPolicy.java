package io.github.belnono.backup;

/**
 * Backup Policy rule type;All rule types are backed up, thrown upon modification, and processed thereafter
 *
 */
public enum BackupPolicy {

    /**
     * backup whenever inserted
     */
    INSERT,

    /**
     * collect new or old data whenever updated
     */
    UPDATE,

    /**
     * collect old whenever deleted
     */
    DELETE,

    /**
     * collect old whenever inserted, updated, or deleted
     */
    ALL;






}
