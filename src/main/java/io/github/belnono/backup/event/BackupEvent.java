/*
 * Contract for backup events: the payload is BackupMetadata, and all share one fixed event-type
 * string.
 */
package io.github.belnono.backup.event;

import io.github.belnono.backup.meta.BackupMetadata;
import io.github.belnono.event.Event;

public interface BackupEvent extends Event<BackupMetadata> {


    String EVENT_UNIQUE = "backupEvent";

    String getUniqueCode();

    @Override
    default String getEventUnique() {
        return EVENT_UNIQUE;
    }
}
