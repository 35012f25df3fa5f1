package io.github.belnono.event.publisher;

import io.github.belnono.event.Event;

/**
 * Hands events on to their receivers.
 *
 * @param <E> the type of event published
 */
public interface EventPublisher<E extends Event<?>> {

    /**
     * publish the event
     */
    void publishEvent(final E event);
}
