package io.github.belnono.event;

import java.io.Serializable;

/**
 * An event carrying a source; serializable, so its source must be serializable as well.
 *
 * @param <T> the type of the source
 */
public interface Event<T> extends Serializable {

    /**
     * the object the event is about
     */
    T getSource();

    /**
     * key shared by all events of one kind
     */
    String getEventUnique();
}
