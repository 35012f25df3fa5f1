/*
 * Immutable backup event that holds the metadata payload, a phase, a unique code and a creation
 * time, with its event-type string inherited from BackupEvent.
 */
package io.github.belnono.backup.event;

import io.github.belnono.backup.meta.BackupMetadata;
import io.github.belnono.event.EventPhase;

public class DefaultBackupEvent implements BackupEvent{

    private static final long serialVersionUID = -1442338090335043699L;

    private final BackupMetadata source;
    private final EventPhase eventPhase;

    private final String uniqueCode;

    private final long timestamp;

    public DefaultBackupEvent(final BackupMetadata source, final EventPhase eventPhase,
                              final String uniqueCode) {
        // Stamps the event with the current epoch milliseconds at construction time.
        this(source, eventPhase, uniqueCode, System.currentTimeMillis());
    }

    /**
     * Takes an explicit timestamp; no argument is null-checked, so the getters can return null.
     */
    public DefaultBackupEvent(final BackupMetadata source, final EventPhase eventPhase,
                              final String uniqueCode, final long timestamp) {
        this.source = source;
        this.eventPhase = eventPhase;
        this.uniqueCode = uniqueCode;
        this.timestamp = timestamp;
    }

    @Override
    public String getUniqueCode() {
        return uniqueCode;
    }

    @Override
    public BackupMetadata getSource() {
        return source;
    }

    public EventPhase getEventPhase() {
        return eventPhase;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
