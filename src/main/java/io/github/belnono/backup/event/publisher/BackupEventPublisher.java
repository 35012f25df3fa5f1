/*
 * Narrows the generic EventPublisher so that implementations publish only BackupEvent instances.
 */
package io.github.belnono.backup.event.publisher;

import io.github.belnono.backup.event.BackupEvent;
import io.github.belnono.event.publisher.EventPublisher;

public interface BackupEventPublisher extends EventPublisher<BackupEvent> {


    @Override
    void  publishEvent(final BackupEvent event);

}
